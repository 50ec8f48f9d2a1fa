/*
 * Binds the name TextView of a day child row to the bound HolidayEntry. The constructor sets the
 * first-pass bit and requests a rebind. executeBindings takes the flags out under the lock and
 * writes the text when either bit is set. No code here sets bit 0x1, and onFieldChange always
 * returns false, so assigning viewModel schedules nothing by itself.
 */
package app.databinding;

import air.EtCal.R;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import app.calendar2.HolidayEntry;

/**
 * Shows a HolidayEntry's holiday name.
 */
public final class DayChildViewBindingImpl extends DayChildViewBinding {
    /**
     * Pending work, under synchronized(this): 0x1 the entry changed, 0x2 the first pass.
     */
    public long dirtyFlags;
    private final TextView name;

    public DayChildViewBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null));
    }

    private DayChildViewBindingImpl(View root, Object[] views) {
        super(root, 0);
        ((View) views[0]).setTag(null);
        // views[1] is the name TextView; views[0] above only has its tag cleared.
        this.name = (TextView) views[1];
        this.name.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        HolidayEntry entry = this.viewModel;
        if ((flags & 3L) != 0L) {
            String text = null;
            // A null entry or a null holiday writes null, which leaves the TextView empty.
            if (entry != null && entry.holiday != null) {
                text = entry.holiday.name;
            }
            this.name.setText(text);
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
