// Stand-in for the support library's non-public helper that app.calendar.CompatDelegate.setFactory2
// calls as v.g_2.a: it makes the given factory the inflater's Factory2, even where the inflater
// already has one. Nothing in the app calls setFactory2.
package v;

import android.view.LayoutInflater;

import java.lang.reflect.Field;

public final class g_2 {
    private g_2() {
    }

    public static void a(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        try {
            Field field = LayoutInflater.class.getDeclaredField("mFactory2");
            field.setAccessible(true);
            field.set(inflater, factory);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The inflater keeps the factory it has.
        }
    }
}
