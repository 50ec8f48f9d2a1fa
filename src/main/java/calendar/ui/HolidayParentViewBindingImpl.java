/*
 * Writes a YearView's yearText and yearName into two text views. The constructor maps three views
 * (root, year, name), clears their tags and schedules the first pass with bit 0x2. executeBindings
 * swaps the flags out under the lock and rewrites both texts, or clears them when yearView is
 * null. onFieldChange observes nothing, so assigning yearView marks nothing dirty.
 */
package calendar.ui;

import air.EtCal.R;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import app.calendar2.YearView;

/**
 * Shows a YearView's year and year name.
 */
public final class HolidayParentViewBindingImpl extends HolidayParentViewBinding {
    /**
     * Pending work, under synchronized(this): 0x1 the year changed, 0x2 the first pass.
     */
    public long dirtyFlags;
    private final TextView yearText;
    private final TextView yearName;

    public HolidayParentViewBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null));
    }

    private HolidayParentViewBindingImpl(View root, Object[] views) {
        super(root, 0);
        ((View) views[0]).setTag(null);
        this.yearText = (TextView) views[1];
        this.yearText.setTag(null);
        this.yearName = (TextView) views[2];
        this.yearName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 makes the first pass run even before a year is set.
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
        YearView year = this.yearView;
        // The mask 3 covers the first pass and any marked change.
        if ((flags & 3L) != 0L) {
            String text = null;
            String name = null;
            if (year != null) {
                text = year.yearText;
                name = year.yearName;
            }
            this.yearText.setText(text);
            this.yearName.setText(name);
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
