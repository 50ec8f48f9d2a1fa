package app.calendar;

import app.calendar2.DayListAdapter;
import app.calendar2.MonthViewModel;

import calendar.ui.ViewBindingBase;

import k0.a_2;

/**
 * Posted to the main thread by MonthLoadTask. It binds a finished month model to the holder's
 * view.
 */
public final class MonthHolidayTask extends m0.b_2 implements l0.a_2 {
    public final MonthViewHolder holder;
    public final MonthViewModel viewModel;

    @Override
    public final Object a() {
        final MonthViewHolder currentHolder = this.holder;
        // The holder or its view may be null. The task then does nothing.
        if (currentHolder != null) {
            final MonthView monthView = currentHolder.view;
            if (monthView != null) {

                final MonthViewModel viewModel = this.viewModel;
                m0.a_2.g(viewModel, "monthViewModel");
                // Views whose holidays are already bound are skipped.
                if (!monthView.getHolidaysLoaded()) {
                    final DayListAdapter model = (DayListAdapter) viewModel;
                    // A recycled view may now show another month. A model for a different month is
                    // dropped, not bound.
                    if (monthView.getYear() == model.year && monthView.getMonth() == model.month) {
                        //The view has not changed month
                        final ViewBindingBase mbinding = monthView.getMbinding();
                        mbinding.setMonthViewModel(viewModel);
                        monthView.getMbinding().d();
                        monthView.setHolidaysLoaded(true);
                    }
                }
            }
        }

        return a_2.a;
    }

    public MonthHolidayTask(MonthViewHolder holder, DayListAdapter monthViewModel) {
        super();
        this.holder = holder;
        this.viewModel = monthViewModel;
    }
}
