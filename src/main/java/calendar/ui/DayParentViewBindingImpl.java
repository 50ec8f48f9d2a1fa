/*
 * Shows the title and subtitle of the DayViewItem in dayViewItem, a field of the
 * DayParentViewBinding base, and calls its selectDate when the title is tapped. The constructor
 * maps three views, builds the one click listener and schedules the first pass with bit 0x2.
 * executeBindings swaps the flags out under the lock, rewrites both texts when either bit is set,
 * and attaches the listener only on the first pass. onFieldChange observes nothing, so assigning
 * dayViewItem marks nothing dirty.
 */
package calendar.ui;

import air.EtCal.R;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import app.calendar2.DayViewItem;
import app.databinding.DayParentViewBinding;

/**
 * Shows a DayViewItem's title and subtitle; tapping the title selects that day.
 */
public final class DayParentViewBindingImpl extends DayParentViewBinding {
    /**
     * Pending work, under synchronized(this): 0x1 the day changed, 0x2 the first pass, which also
     * attaches the click listener.
     */
    public long dirtyFlags;
    private final TextView title;
    private final TextView subtitle;
    private final View.OnClickListener titleClick;

    public DayParentViewBindingImpl(View root) {
        // Index 0 is the root, 1 the title and 2 the subtitle.
        this(root, ViewDataBinding.mapBindings(root, 3, null));
    }

    private DayParentViewBindingImpl(View root, Object[] views) {
        super(root, 0);
        ((View) views[0]).setTag(null);
        this.title = (TextView) views[1];
        this.title.setTag(null);
        this.subtitle = (TextView) views[2];
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Reads the day when tapped; without one a tap does nothing.
        this.titleClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DayViewItem item = dayViewItem;
                if (item != null) {
                    item.selectDate();
                }
            }
        };
        synchronized (this) {
            // Bit 0x2 makes the first pass run even before an item is set.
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
        DayViewItem item = this.dayViewItem;
        // The mask 3 covers both bits. With no item, both texts are cleared.
        if ((flags & 3L) != 0L) {
            String titleText = null;
            String subtitleText = null;
            if (item != null) {
                titleText = item.title;
                subtitleText = item.subtitle;
            }
            this.title.setText(titleText);
            this.subtitle.setText(subtitleText);
        }
        if ((flags & 2L) != 0L) {
            // The listener reads dayViewItem at tap time, so attaching it once covers items
            // assigned later.
            this.title.setOnClickListener(this.titleClick);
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
