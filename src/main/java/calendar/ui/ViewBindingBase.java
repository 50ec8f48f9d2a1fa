/*
 * Abstract binding base for the month_view layout; it holds a MonthViewModel, and subclasses must
 * supply setViewModel to store and bind it.
 */
package calendar.ui;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.calendar2.MonthViewModel;

/**
 * Binding of the month_view layout: the month model it shows.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public MonthViewModel viewModel;

    protected ViewBindingBase(View root) {
        super(root, 0);
    }

    public abstract void setViewModel(MonthViewModel viewModel);
}
