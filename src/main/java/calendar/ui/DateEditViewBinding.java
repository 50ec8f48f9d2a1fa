/*
 * Keeps the date_edit_view layout in step with a DatePickerViewModel. On each pass it copies the
 * three field texts, the summary and the active field into the views. The constructor maps eight
 * views, builds one click listener per value view and schedules a first pass; the listeners are
 * attached only on that pass. Changes reach the binding through onFieldChange, which sets bit 0x1.
 * The flags are swapped out under the lock, so a change that arrives during a pass leaves its bit
 * for the next one.
 */
package calendar.ui;

import air.EtCal.R;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import app.calendar.DatePickerViewModel;

/**
 * Binds a DatePickerViewModel, observed as local field 0, to the date_edit_view layout: the day,
 * month and year values (marked while they are the active field, and tapping one makes it the
 * active field) and the summary line. Every change of the view model redoes the whole pass.
 */
public final class DateEditViewBinding extends DateEditBinding {
    /**
     * Read fresh at every pass and every tap, so a replacement shows up on the next pass or click.
     */
    public DatePickerViewModel viewModel;
    /**
     * Pending work, under synchronized(this): 0x1 the view model or one of its properties changed,
     * 0x2 the first pass, which also attaches the click listeners.
     */
    public long dirtyFlags;
    private final TextView dayValue;
    private final TextView monthValue;
    private final TextView yearValue;
    private final TextView summary;
    private final View.OnClickListener dayClick;
    private final View.OnClickListener monthClick;
    private final View.OnClickListener yearClick;

    public DateEditViewBinding(View root) {
        // Index 0 is the root, 1 to 3 are the labels handed to DateEditBinding, 4 to 6 the day,
        // month and year values, and 7 the summary.
        this(root, ViewDataBinding.mapBindings(root, 8, null));
    }

    private DateEditViewBinding(View root, Object[] views) {
        // A local field count of 1 means only the view model is observed, as id 0.
        super(root, 1, (TextView) views[1], (TextView) views[2], (TextView) views[3]);
        ((View) views[0]).setTag(null);
        this.dayText.setTag(null);
        this.monthText.setTag(null);
        this.yearText.setTag(null);
        this.dayValue = (TextView) views[4];
        this.dayValue.setTag(null);
        this.monthValue = (TextView) views[5];
        this.monthValue.setTag(null);
        this.yearValue = (TextView) views[6];
        this.yearValue.setTag(null);
        this.summary = (TextView) views[7];
        this.summary.setTag(null);
        // Tags the root with this binding so the view can be mapped back to it.
        root.setTag(R.id.dataBinding, this);
        // The listeners read the view model when tapped; without one a tap does nothing.
        this.dayClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerViewModel vm = viewModel;
                if (vm != null) {
                    vm.showDayView();
                }
            }
        };
        this.monthClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerViewModel vm = viewModel;
                if (vm != null) {
                    vm.showMonthView();
                }
            }
        };
        this.yearClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerViewModel vm = viewModel;
                if (vm != null) {
                    vm.showYearView();
                }
            }
        };
        synchronized (this) {
            // Bit 0x2 makes the first pass fill the views and attach the listeners, even before a
            // view model is set.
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
        DatePickerViewModel vm = this.viewModel;
        // Both bits lead here. With no view model, every text is cleared and no field is selected.
        if ((flags & 3L) != 0L) {
            String day = null;
            String month = null;
            String year = null;
            String summaryText = null;
            boolean showDay = false;
            boolean showMonth = false;
            boolean showYear = false;
            if (vm != null) {
                day = vm.dayText;
                month = vm.monthText;
                year = vm.yearText;
                summaryText = vm.summary;
                showDay = vm.showDay;
                showMonth = vm.showMonth;
                showYear = vm.showYear;
            }
            this.dayValue.setText(day);
            // The selected state marks the active field; which one is chosen follows the view
            // model's show flags.
            this.dayValue.setSelected(showDay);
            this.monthValue.setText(month);
            this.monthValue.setSelected(showMonth);
            this.yearValue.setText(year);
            this.yearValue.setSelected(showYear);
            this.summary.setText(summaryText);
        }
        // The listeners are attached only on the first pass. They read viewModel themselves, so
        // later passes need not redo this.
        if ((flags & 2L) != 0L) {
            this.dayValue.setOnClickListener(this.dayClick);
            this.monthValue.setOnClickListener(this.monthClick);
            this.yearValue.setOnClickListener(this.yearClick);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Any property change of the observed view model (local field 0) marks it for a new pass.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, BaseObservable sender) {
        // Any property id of field 0 counts, so the next pass refreshes every view, not just the
        // one that changed.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
