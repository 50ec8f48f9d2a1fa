// Stands in for the data-binding adapters library's TextViewBindingAdapter.setText (not served
// here).
package android.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets text on view unless it already shows that text. */
    public static void setText(TextView view, CharSequence text) {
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
