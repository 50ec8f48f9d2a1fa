/*
 * Abstract binding base that holds the YearView shown as a holiday group header; subclasses read
 * yearView when they bind.
 */
package calendar.ui;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.calendar2.YearView;

/**
 * Binding of the holiday_parent_view layout: the year it shows.
 */
public abstract class HolidayParentViewBinding extends ViewDataBinding {
    public YearView yearView;

    protected HolidayParentViewBinding(View root, int localFieldCount) {
        super(root, localFieldCount);
    }
}
