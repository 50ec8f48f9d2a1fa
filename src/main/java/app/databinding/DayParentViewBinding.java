/*
 * Abstract data-binding base for a day parent row; the public dayViewItem field holds the day that
 * subclasses read when binding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.calendar2.DayViewItem;

/**
 * Binding of the day_parent_view layout: the day it shows.
 */
public abstract class DayParentViewBinding extends ViewDataBinding {
    public DayViewItem dayViewItem;

    protected DayParentViewBinding(View root, int localFieldCount) {
        super(root, localFieldCount);
    }
}
