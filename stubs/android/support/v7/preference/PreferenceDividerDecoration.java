// Stands in for preference-v7's package-private PreferenceFragmentCompat$DividerDecoration, which
// app.calendar.PreferenceListFragment (an inlined PreferenceFragmentCompat) uses under this name:
// a = mDivider, b = mDividerHeight, c = mAllowDividerAfterLastItem, d = the owning fragment.
// The fragment sets the fields itself and invalidates the decorations after each change.
package c0;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.preference.PreferenceViewHolder;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.calendar.PreferenceListFragment;

public final class o_2 extends RecyclerView.ItemDecoration {
    public Drawable a;
    public int b;
    public boolean c = true;
    public final PreferenceListFragment d;

    public o_2(PreferenceListFragment fragment) {
        this.d = fragment;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (a == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (shouldDrawDividerBelow(view, parent)) {
                int top = (int) view.getY() + view.getHeight();
                a.setBounds(0, top, width, top + b);
                a.draw(canvas);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (shouldDrawDividerBelow(view, parent)) {
            outRect.bottom = b;
        }
    }

    private boolean shouldDrawDividerBelow(View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (!(holder instanceof PreferenceViewHolder && ((PreferenceViewHolder) holder).isDividerAllowedBelow())) {
            return false;
        }
        boolean nextAllowed = c;
        int index = parent.indexOfChild(view);
        if (index < parent.getChildCount() - 1) {
            RecyclerView.ViewHolder next = parent.getChildViewHolder(parent.getChildAt(index + 1));
            nextAllowed = next instanceof PreferenceViewHolder && ((PreferenceViewHolder) next).isDividerAllowedAbove();
        }
        return nextAllowed;
    }
}
