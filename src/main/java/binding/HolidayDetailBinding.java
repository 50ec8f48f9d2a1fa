/*
 * Abstract binding base that holds the Holiday to show; subclasses read the detail field when they
 * bind.
 */
package binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.calendar2.Holiday;

/**
 * Binding of the activity_holiday_detail layout: the holiday it shows.
 */
public abstract class HolidayDetailBinding extends ViewDataBinding {
    public Holiday detail;

    protected HolidayDetailBinding(View root, int localFieldCount) {
        super(root, localFieldCount);
    }
}
