// Stands in for appcompat's package-private AppCompatTextHelper, as ui.text.DispatchRunnable
// reaches it: fontPending = mAsyncFontPending, typeface = mFontTypeface, typefaceStyle = mStyle.
package widget;

import android.graphics.Typeface;

public final class TextStyleState {
    public boolean fontPending;
    public Typeface typeface;
    public int typefaceStyle;
}
