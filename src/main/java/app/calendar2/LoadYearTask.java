/*
 * A Kotlin no-argument function that builds a year's holiday data on whichever thread invokes it.
 * It then hands the result to the serial executor, wrapped in a ConverterAction with code 4.
 */
package app.calendar2;

import app.calendar.ConverterAction;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LoadYearTask extends Lambda implements Function0 {
    public final int year;
    public final boolean reload;

    public LoadYearTask(final int year, final boolean reload) {
        super(0);
        this.year = year;
        this.reload = reload;
    }

    @Override
    public final Object invoke() {
        YearHolidays yearHolidays = HolidayCalendar.buildYear(this.year, this.reload);
        CalendarConstants.serialExecutor.execute(new ConverterAction(4, yearHolidays));
        return Unit.INSTANCE;
    }

}
