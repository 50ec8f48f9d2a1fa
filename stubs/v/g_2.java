// Stands in for support-compat's private LayoutInflaterCompat.forceSetFactory2 (called here as
// a), which app.calendar.CompatDelegate.setFactory2 calls: it writes the inflater's mFactory2
// field by reflection, looking the field up once.
package v;

import android.util.Log;
import android.view.LayoutInflater;

import java.lang.reflect.Field;

public final class g_2 {
    private static Field factory2Field;
    private static boolean factory2FieldChecked;

    private g_2() {
    }

    public static void a(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        if (!factory2FieldChecked) {
            try {
                factory2Field = LayoutInflater.class.getDeclaredField("mFactory2");
                factory2Field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("LayoutInflaterCompatHC", "forceSetFactory2 Could not find field 'mFactory2' on class "
                        + LayoutInflater.class.getName() + "; inflation may have unexpected results.", e);
            }
            factory2FieldChecked = true;
        }
        if (factory2Field != null) {
            try {
                factory2Field.set(inflater, factory);
            } catch (IllegalAccessException e) {
                Log.e("LayoutInflaterCompatHC", "forceSetFactory2 could not set the Factory2 on LayoutInflater "
                        + inflater + "; inflation may have unexpected results.", e);
            }
        }
    }
}
