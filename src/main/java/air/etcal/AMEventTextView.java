/*
 * Sets this TextView's font, right after construction, to the typeface kept in the static
 * CalendarSettings.typeface, so every such view shares one font object.
 */
package air.etcal;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.calendar2.CalendarSettings;

public final class AMEventTextView extends TextView {
    public final void setHoliday(boolean holiday) {
    }

    public final void setToday(boolean today) {
    }

    private final void init() {
        // The font is read from the asset only while the static is null, so the first view to
        // initialize loads it and every later one reuses it.
        if (CalendarSettings.typeface == null) {
            CalendarSettings.typeface = Typeface.createFromAsset(getContext().getResources().getAssets(), "nyala.ttf");
        }
        setTypeface(CalendarSettings.typeface);
    }

    public AMEventTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }
}
