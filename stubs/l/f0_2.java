// Stands in for transition's package-private anonymous ViewGroupUtilsApi14$1, the blank
// LayoutTransition that app.calendar.CompatDelegate.suppressLayout installs while layout is
// suppressed: it always reports a layout change in progress.
package l;

import android.animation.LayoutTransition;

public final class f0_2 extends LayoutTransition {
    @Override
    public boolean isChangingLayout() {
        return true;
    }
}
