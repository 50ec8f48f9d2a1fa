/*
 * Fills three text views from the Holiday in detail: its name, its date after the weekday label,
 * and that date converted by convert(). The constructor maps the four layout views, clears their
 * tags and schedules a first pass. executeBindings takes and clears the dirty flags under the
 * lock, then rewrites all three texts.
 */
package binding;

import air.EtCal.R;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import app.calendar2.CalendarDate;
import app.calendar2.Holiday;

/**
 * Shows a Holiday: its name, its date with the weekday, and the Gregorian date.
 */
public final class HolidayDetailBindingImpl extends HolidayDetailBinding {
    /**
     * Pending work, under synchronized(this): 0x1 the holiday changed, 0x2 the first pass.
     */
    public long dirtyFlags;
    private final TextView name;
    private final TextView date;
    private final TextView gregorianDate;

    public HolidayDetailBindingImpl(View root) {
        // Index 0 is the root; 1 to 3 are the name, date and converted date views.
        this(root, ViewDataBinding.mapBindings(root, 4, null));
    }

    private HolidayDetailBindingImpl(View root, Object[] views) {
        super(root, 0);
        ((View) views[0]).setTag(null);
        this.name = (TextView) views[1];
        this.name.setTag(null);
        this.date = (TextView) views[2];
        this.date.setTag(null);
        this.gregorianDate = (TextView) views[3];
        this.gregorianDate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 makes the first executeBindings run even before any holiday is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // detail is read only here, at pass time. Assigning the field marks nothing dirty, because
        // onFieldChange observes nothing.
        Holiday holiday = this.detail;
        // The mask 3 covers both bits, so both the first pass and a change rewrite every text.
        if ((flags & 3L) != 0L) {
            String nameText = null;
            String dateText = null;
            String gregorianText = null;
            // With no holiday, all three views get null text.
            if (holiday != null) {
                CalendarDate holidayDate = holiday.date;
                nameText = holiday.name;
                dateText = holidayDate.getDayLabel() + " " + holidayDate.label();
                gregorianText = holidayDate.convert().label();
            }
            this.name.setText(nameText);
            this.date.setText(dateText);
            this.gregorianDate.setText(gregorianText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, BaseObservable sender) {
        return false;
    }
}
