// Stands in for transition's package-private ViewGroupOverlayImpl, the overlay type
// app.calendar.CompatDelegate.getGroupOverlay returns.
package l;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface d0_2 {
    void add(Drawable drawable);

    void remove(Drawable drawable);

    void add(View view);

    void remove(View view);
}
