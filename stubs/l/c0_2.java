// Stands in for transition's package-private ViewGroupOverlayApi14, the group overlay that
// app.calendar.CompatDelegate.getGroupOverlay casts l.i0_2.d(group) to.
package l;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public final class c0_2 extends i0_2 implements d0_2 {
    public c0_2(ViewGroup group) {
        super(group);
    }

    @Override
    public void add(View view) {
        ((ViewGroupOverlay) overlay).add(view);
    }

    @Override
    public void remove(View view) {
        ((ViewGroupOverlay) overlay).remove(view);
    }
}
