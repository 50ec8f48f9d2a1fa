// Stands in for small helpers the code reaches under this merged name (not served): a not-null
// check of an enum passed as its int value (0 = null), and a not-null check of a view.
package android.databinding;

import android.view.View;

public final class m_2 {
    private m_2() {
    }

    public static void b(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void f(View view) {
        if (view == null) {
            throw new NullPointerException();
        }
    }
}
