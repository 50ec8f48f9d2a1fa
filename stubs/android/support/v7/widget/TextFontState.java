// Stands in for appcompat's package-private AppCompatTextHelper, as ui.text.DispatchRunnable
// reaches it: fontPending = mAsyncFontPending, typeface = mFontTypeface, typefaceStyle = mStyle.
package android.support.v7.widget;

import android.graphics.Typeface;

/**
 * This keeps only the three fields; none of the helper's methods exist here, such as the one that
 * applies an arrived font to its TextView.
 */
public final class TextFontState {
    public boolean fontPending;
    public Typeface typeface;
    public int typefaceStyle;
}
