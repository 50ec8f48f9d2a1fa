/*
 * A Kotlin no-argument function whose mode picks the job. Mode 0 trims the year cache around year.
 * Any other mode rebuilds the year with reload set, stores it in yearCache under its own year and
 * makes it currentYear. Both branches of invoke call execute.
 */
package app.calendar2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PreloadYearTask extends Lambda implements Function0 {
    public final int mode;
    public final int year;

    /**
     * The arguments are year, then mode, the reverse of the field order.
     */
    public PreloadYearTask(final int year, final int mode) {
        super(0);
        this.mode = mode;
        this.year = year;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    public final void execute() {
        switch (mode) {
            case 0:
                HolidayCalendar.trimCache(this.year, 15, 3);
                return;
            default: {
                YearHolidays yearHolidays = HolidayCalendar.buildYear(this.year, true);
                HolidayCalendar.yearCache.put(yearHolidays.year, yearHolidays);
                HolidayCalendar.currentYear = yearHolidays;
                return;
            }
        }
    }
}
