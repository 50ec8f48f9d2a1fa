package app.calendar2;

public final class PreloadYearTask extends m0.b_2 implements l0.a_2 {
    public final int mode;
    public final int year;

    public PreloadYearTask(final int year, final int mode) {
        super();
        this.mode = mode;
        this.year = year;
    }

    @Override
    public final Object a() {
        k0.a_2 unit = k0.a_2.a;
        // Both branches do the same thing. The mode choice lives in execute.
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
                // Mode 0 only trims the cache.
                HolidayCalendar.trim(this.year, 15, 3);
                return;
            default: {
                // Any other mode builds the year, caches it and makes it current.
                YearHolidays yearHolidays = HolidayCalendar.buildYear(this.year, true);
                HolidayCalendar.cache.put(yearHolidays.year, yearHolidays);
                HolidayCalendar.current = yearHolidays;
                return;
            }
        }
    }
}
