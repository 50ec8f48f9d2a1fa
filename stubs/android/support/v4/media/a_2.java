// Stands in for the data-binding adapters library's TextViewBindingAdapter.setText (not served
// here), under the merged name DayCellBinding calls it by.
package android.support.v4.media;

import android.text.Spanned;
import android.widget.TextView;

public final class a_2 {
    private a_2() {
    }

    /** Sets text on view unless it already shows that text. */
    public static void s0(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.length() == oldText.length()
                && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
