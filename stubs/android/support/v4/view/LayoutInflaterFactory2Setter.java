// Stands in for support-compat's private LayoutInflaterCompat.forceSetFactory2, which
// app.calendar.CompatDelegate.setFactory2 calls: it makes the given factory the inflater's Factory2,
// even where the inflater already has one. Nothing in the app calls setFactory2.
package android.support.v4.view;

import android.view.LayoutInflater;

import java.lang.reflect.Field;

public final class LayoutInflaterFactory2Setter {
    private LayoutInflaterFactory2Setter() {
    }

    public static void forceSetFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        // Failures are swallowed without logging, whereas the library's method logs an error when
        // the field cannot be found or set.
        try {
            Field field = LayoutInflater.class.getDeclaredField("mFactory2");
            field.setAccessible(true);
            field.set(inflater, factory);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The inflater keeps the factory it has.
        }
    }
}
