package app.calendar2;

import android.util.Log;

import java.util.Date;
import java.util.GregorianCalendar;

public final class DateParts {
    
    /**
     * One calendar shared by every instance, in the default time zone. Each construction
     * overwrites its time.
     */
    public static final GregorianCalendar CALENDAR;
    
    public final int day;
    
    public final int month;
    
    public final int year;
    
    static {
        CALENDAR = new GregorianCalendar();
    }
    
    public DateParts(final Date date) {

        GregorianCalendar calendar = DateParts.CALENDAR;
        calendar.setTime(date);
        // Field 5 is DAY_OF_MONTH, 2 is the zero-based MONTH (hence +1, so March gives 3) and 1 is
        // YEAR.
        this.day = calendar.get(5);
        this.month = calendar.get(2) + 1;
        this.year = calendar.get(1);

        Log.i("NATIVE-PROB-abs", date.toString());
        Log.i("NATIVE-PROB-d", String.valueOf(this.day));
        Log.i("NATIVE-PROB-m", String.valueOf(this.month));
    }
}
