/*
 * Returns index - 1, or for 0 throws a NullPointerException via throw null.
 */
package app.calendar;

public abstract class IndexMath {

    public static int decrementIndex(int index) {
        if (index == 0) {
            throw null;
        } else {
            return index - 1;
        }
    }
}
