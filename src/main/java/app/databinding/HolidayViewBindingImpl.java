/*
 * Binds a holiday row: four TextViews show a HolidayItem's title, holiday name, date text and
 * Gregorian date text, and the row's click listener calls select on the current item. A dirty mask
 * guarded by the instance lock drives updates: the constructor sets the first-pass bit and
 * requests a rebind, and executeBindings copies and clears the mask before applying it. The text
 * is rewritten when either bit is set, but the listener is attached only on the first pass.
 */
package app.databinding;

import air.EtCal.R;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import app.calendar2.HolidayItem;

import calendar.ui.HolidayChildViewBinding;

/**
 * Shows a HolidayItem: its month and day, name, weekday and Gregorian date. Tapping the row
 * selects the holiday (a second tap opens its detail).
 */
public final class HolidayViewBindingImpl extends HolidayChildViewBinding {
    /**
     * Pending work, under synchronized(this): 0x1 the holiday changed, 0x2 the first pass, which
     * also attaches the click listener.
     */
    public long dirtyFlags;
    private final View row;
    private final TextView title;
    private final TextView name;
    private final TextView dateText;
    private final TextView gregorianDateText;
    private final View.OnClickListener rowClick;

    public HolidayViewBindingImpl(View root) {
        // Five views are mapped: the row at index 0 and the four TextViews at 1 to 4, in the order
        // the constructor reads them.
        this(root, ViewDataBinding.mapBindings(root, 5, null));
    }

    private HolidayViewBindingImpl(View root, Object[] views) {
        super(root, 0);
        this.row = (View) views[0];
        this.row.setTag(null);
        this.title = (TextView) views[1];
        this.title.setTag(null);
        this.name = (TextView) views[2];
        this.name.setTag(null);
        this.dateText = (TextView) views[3];
        this.dateText.setTag(null);
        this.gregorianDateText = (TextView) views[4];
        this.gregorianDateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Reads the holiday when tapped; without one a tap does nothing.
        this.rowClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // viewModel is read at click time, so assigning a new item needs no new listener.
                HolidayItem item = viewModel;
                if (item != null) {
                    item.select();
                }
            }
        };
        synchronized (this) {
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
        HolidayItem item = this.viewModel;
        if ((flags & 3L) != 0L) {
            String titleText = null;
            String nameText = null;
            String date = null;
            String gregorianDate = null;
            if (item != null) {
                titleText = item.title;
                // A null holiday blanks only the name; the other three texts still come from the
                // item.
                nameText = item.holiday != null ? item.holiday.name : null;
                date = item.dateText;
                gregorianDate = item.gregorianDateText;
            }
            this.title.setText(titleText);
            this.name.setText(nameText);
            this.dateText.setText(date);
            this.gregorianDateText.setText(gregorianDate);
        }
        // Only the constructor sets bit 0x2 in this class, so the listener is attached once.
        if ((flags & 2L) != 0L) {
            this.row.setOnClickListener(this.rowClick);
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
        // With no observed local fields (0 is passed to the constructor), no field change ever
        // requests a rebind.
        return false;
    }
}
