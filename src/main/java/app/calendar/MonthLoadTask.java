/*
 * A no-argument function object that builds the MonthViewModel for one month and posts a
 * MonthHolidayTask to CalendarConstants.mainExecutor, which applies the model to the holder's
 * view.
 */
package app.calendar;

import app.calendar2.CalendarConstants;
import app.calendar2.MonthViewModel;
import app.calendar2.HolidayCalendar;
import app.calendar2.YearHolidays;

import app.widget.WidgetCompatHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import calendar.settings.ValueHolder;

public final class MonthLoadTask extends Lambda implements Function0 {
    public final ValueHolder state;
    public final MonthYear request;
    public final MonthViewHolder holder;

    @Override
    public final Object invoke() {
        YearHolidays yearData = ((YearHolidays) this.state.value);
        final MonthYear request = this.request;
        // state.value may already hold the year's holidays; when it is null they are fetched with
        // HolidayCalendar.getYear for the requested year.
        if (yearData == null) {
            yearData = HolidayCalendar.getYear(request.year);
        }

        final MonthViewModel viewModel = WidgetCompatHelper.buildMonthCells(request.month, request.year, true, yearData);
        // The holder goes with the model so MonthHolidayTask can check that the view still shows
        // this month.
        CalendarConstants.mainExecutor.execute(new MonthHolidayTask(this.holder, viewModel));
        return Unit.INSTANCE;
    }

    public MonthLoadTask(ValueHolder state, MonthYear request, MonthViewHolder holder) {
        super(0);
        this.state = state;
        this.request = request;
        this.holder = holder;
    }

}
