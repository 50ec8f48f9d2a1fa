/*
 * Abstract data-binding base for a day child row; the public viewModel field holds the entry that
 * subclasses read when binding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.calendar2.HolidayEntry;

/**
 * Binding of the day_child_view layout: the holiday entry it shows.
 */
public abstract class DayChildViewBinding extends ViewDataBinding {
    public HolidayEntry viewModel;

    protected DayChildViewBinding(View root, int localFieldCount) {
        super(root, localFieldCount);
    }
}
