/*
 * A no-argument Kotlin function object that applies a finished MonthViewModel to the MonthView of
 * a holder; MonthLoadTask builds the model and posts this task to CalendarConstants.mainExecutor.
 */
package app.calendar;

import app.calendar2.MonthViewModel;

import kotlin.Unit;
import calendar.settings.SettingsHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MonthHolidayTask extends Lambda implements Function0 {
    public final MonthViewHolder holder;
    public final MonthViewModel viewModel;

    @Override
    public final Object invoke() {
        final MonthViewHolder currentHolder = this.holder;
        if (currentHolder != null) {
            final MonthView monthView = currentHolder.view;
            if (monthView != null) {

                final MonthViewModel viewModel = this.viewModel;
                SettingsHelper.checkParameterNotNull(viewModel, "monthViewModel");
                // The model is applied only once per view, and only if the view still shows the
                // model's month and year. A holder rebound from 3/2020 to 4/2020 ignores a model
                // for 3/2020.
                if (!monthView.getHolidaysLoaded()) {
                    if (monthView.getYear() == viewModel.year && monthView.getMonth() == viewModel.month) {
                        //The view has not changed month
                        monthView.getMbinding().setViewModel(viewModel);
                        monthView.getMbinding().executePendingBindings();
                        // Later tasks for the same view see this flag and leave it alone.
                        monthView.setHolidaysLoaded(true);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    public MonthHolidayTask(MonthViewHolder holder, MonthViewModel monthViewModel) {
        super(0);
        this.holder = holder;
        this.viewModel = monthViewModel;
    }
}
