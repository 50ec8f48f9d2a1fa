// Stands in for preference-v7's package-private PreferenceFragmentCompat$DividerDecoration, which
// app.calendar.PreferenceListFragment (a copy of PreferenceFragmentCompat) uses. The fragment sets the
// fields itself and invalidates the decorations after each change.
package android.support.v7.preference;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.calendar.PreferenceListFragment;

public final class PreferenceDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Assigning this field leaves dividerHeight unchanged and invalidates nothing, while the
     * library's setDivider also sets the height to the drawable's intrinsic height (0 for null)
     * and invalidates the list's item decorations.
     */
    public Drawable divider;
    public int dividerHeight;
    public boolean allowDividerAfterLastItem = true;
    public final PreferenceListFragment fragment;

    public PreferenceDividerDecoration(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (shouldDrawDividerBelow(view, parent)) {
                int top = (int) view.getY() + view.getHeight();
                divider.setBounds(0, top, width, top + dividerHeight);
                divider.draw(canvas);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (shouldDrawDividerBelow(view, parent)) {
            outRect.bottom = dividerHeight;
        }
    }

    private boolean shouldDrawDividerBelow(View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (!(holder instanceof PreferenceViewHolder && ((PreferenceViewHolder) holder).isDividerAllowedBelow())) {
            return false;
        }
        boolean nextAllowed = allowDividerAfterLastItem;
        int index = parent.indexOfChild(view);
        if (index < parent.getChildCount() - 1) {
            RecyclerView.ViewHolder next = parent.getChildViewHolder(parent.getChildAt(index + 1));
            nextAllowed = next instanceof PreferenceViewHolder && ((PreferenceViewHolder) next).isDividerAllowedAbove();
        }
        return nextAllowed;
    }
}
