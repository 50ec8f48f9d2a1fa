/*
 * Sets this LabelTextView subclass's font, once the parent constructor returns, to the shared
 * CalendarSettings.typeface.
 */
package air.etcal;

import app.calendar.LabelTextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.calendar2.CalendarSettings;

public final class AMLabel extends LabelTextView {
    private final void init() {
        // The asset is read only while the static is still null; whichever view gets there first
        // stores the font and later views reuse it.
        if (CalendarSettings.typeface == null) {
            CalendarSettings.typeface = Typeface.createFromAsset(getContext().getResources().getAssets(), "nyala.ttf");
        }
        setTypeface(CalendarSettings.typeface);
    }

    public AMLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }
}
