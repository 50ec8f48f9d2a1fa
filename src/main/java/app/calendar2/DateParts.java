/*
 * Splits a Date into day, 1-based month and year by setting it on one static GregorianCalendar and
 * reading the fields back, then logs the date, day and month.
 */
package app.calendar2;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DateParts {
    
    public static final GregorianCalendar CALENDAR;
    
    public final int day;
    
    public final int month;
    
    public final int year;
    
    static {
        // The default constructor uses the default time zone and locale. Every DateParts
        // constructor calls setTime on this one shared instance.
        CALENDAR = new GregorianCalendar();
    }
    
    public DateParts(final Date date) {

        CALENDAR.setTime(date);
        // MONTH is zero-based (hence +1, so March gives 3).
        this.day = CALENDAR.get(Calendar.DAY_OF_MONTH);
        this.month = CALENDAR.get(Calendar.MONTH) + 1;
        this.year = CALENDAR.get(Calendar.YEAR);

        Log.i("NATIVE-PROB-abs", date.toString());
        Log.i("NATIVE-PROB-d", String.valueOf(this.day));
        Log.i("NATIVE-PROB-m", String.valueOf(this.month));
    }
}
