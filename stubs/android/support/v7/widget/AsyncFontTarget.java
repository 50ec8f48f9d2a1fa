// Stands in for appcompat's package-private AppCompatTextHelper$1 (the font callback of
// AppCompatTextHelper), as ui.text.DispatchRunnable and ui.text.CallbackRunnable reach it:
// style = the owning helper, viewRef = a weak reference to its TextView.
package widget;

import java.lang.ref.WeakReference;

public final class TypefaceHolder {
    public final TextStyleState style;
    public final WeakReference viewRef;

    public TypefaceHolder(TextStyleState style, WeakReference viewRef) {
        this.style = style;
        this.viewRef = viewRef;
    }
}
