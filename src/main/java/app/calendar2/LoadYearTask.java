package app.calendar2;

import app.calendar.ConverterAction;

public final class LoadYearTask extends m0.b_2 implements l0.a_2 {
    public final int year;
    public final boolean reload;

    public LoadYearTask(final int year, final boolean reload) {
        super();
        this.year = year;
        this.reload = reload;
    }

    @Override
    public final Object a() {
        // The year is built on the calling thread. Only the handoff runs on serialExecutor.
        YearHolidays yearData1 = HolidayCalendar.buildYear(this.year, this.reload);
        CalendarConstants2.serialExecutor.execute(new ConverterAction(4, yearData1));
        return k0.a_2.a;
    }

}
