/*
 * Abstract binding base that holds the HolidayItem shown by one holiday row; subclasses read
 * viewModel when they bind.
 */
package calendar.ui;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.calendar2.HolidayItem;

/**
 * Binding of the holiday_child_view layout: the holiday row it shows.
 */
public abstract class HolidayChildViewBinding extends ViewDataBinding {
    public HolidayItem viewModel;

    protected HolidayChildViewBinding(View root, int localFieldCount) {
        super(root, localFieldCount);
    }
}
