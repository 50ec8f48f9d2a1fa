package app.calendar;

import app.calendar2.CalendarConstants2;
import app.calendar2.DayListAdapter;
import app.calendar2.HolidayCalendar;
import app.calendar2.YearHolidays;

import app.widget.WidgetCompatHelper;

import k0.a_2;

/**
 * Builds one month's model from the year's holidays, then posts the binding to the main thread.
 */
public final class MonthLoadTask extends m0.b_2 implements l0.a_2 {
    public final m0.c_2 state;
    public final MonthYear request;
    public final MonthViewHolder holder;

    @Override
    public final Object a() {
        YearHolidays yearData = ((YearHolidays) this.state.a);
        final MonthYear request = this.request;
        // With no year data in state, the requested year is loaded here.
        if (yearData == null) {
            YearHolidays currentYear = HolidayCalendar.currentDate;
            yearData = HolidayCalendar.getYear(request.year);
        }

        final DayListAdapter viewModel = WidgetCompatHelper.buildMonthCells(request.month, request.year, true, yearData);
        // Binding happens in MonthHolidayTask, which checks that the holder still shows this month
        // and year.
        CalendarConstants2.mainThread.post(new MonthHolidayTask(this.holder, viewModel));
        return a_2.a;
    }

    public MonthLoadTask(m0.c_2 state, MonthYear request, MonthViewHolder holder) {
        super();
        this.state = state;
        this.request = request;
        this.holder = holder;
    }

}
