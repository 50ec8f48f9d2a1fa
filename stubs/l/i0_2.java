// Stands in for transition's package-private ViewOverlayApi14 (d = createFrom(View)), which
// app.calendar.CompatDelegate.getGroupOverlay calls. Here it wraps the framework overlay of the view.
package l;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

public class i0_2 {
    public final ViewOverlay overlay;

    public i0_2(View view) {
        this.overlay = view.getOverlay();
    }

    public static i0_2 d(View view) {
        return view instanceof ViewGroup ? new c0_2((ViewGroup) view) : new i0_2(view);
    }

    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }
}
