// Stands in for appcompat's package-private AppCompatTextHelper$1 (the font callback of
// AppCompatTextHelper), as ui.text.DispatchRunnable and ui.text.CallbackRunnable reach it:
// fontState = the owning helper, viewRef = a weak reference to its TextView.
package android.support.v7.widget;

import java.lang.ref.WeakReference;

/**
 * Unlike the library's callback, this is not a ResourcesCompat.FontCallback and has no
 * onFontRetrieved method; it only carries the two references.
 */
public final class AsyncFontTarget {
    public final TextFontState fontState;
    public final WeakReference viewRef;

    public AsyncFontTarget(TextFontState fontState, WeakReference viewRef) {
        this.fontState = fontState;
        this.viewRef = viewRef;
    }
}
