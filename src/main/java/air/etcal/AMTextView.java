/*
 * Sets this TextView's font, during construction, to the shared CalendarSettings.typeface.
 */
package air.etcal;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.calendar2.CalendarSettings;

public final class AMTextView extends TextView {
    private final void init() {
        // The static is filled only while null, so the nyala.ttf asset is loaded once and the same
        // Typeface object is handed to every later view.
        if (CalendarSettings.typeface == null) {
            CalendarSettings.typeface = Typeface.createFromAsset(getContext().getResources().getAssets(), "nyala.ttf");
        }
        setTypeface(CalendarSettings.typeface);
    }

    public AMTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }
}
