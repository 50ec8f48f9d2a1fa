/*
 * A row view that inflates the day_child_view layout into itself and sizes itself to full width
 * and content height as a RecyclerView item. It keeps the data binding of the inflated content so
 * CalendarAdapter can set a view model on it and apply it.
 */
package app.calendar;

import air.EtCal.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.DayChildViewBinding;

import android.support.v7.widget.RecyclerView;

import calendar.settings.SettingsHelper;

public final class DayChildView extends LinearLayout {
    public DayChildViewBinding mbinding;

    public DayChildView(Context context) {
        super(context);
        if (this.getContext() != null) {
            View.inflate(this.getContext(), R.layout.day_child_view, this);
            this.getRootView().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }

        // The binding comes from the first child, the layout root that inflate() added. A null
        // binding fails the check with the given message.
        View child = this.getChildAt(0);
        DayChildViewBinding bound = (DayChildViewBinding) android.databinding.DataBindingUtil.mapper.getDataBinder(child, R.layout.day_child_view);
        SettingsHelper.checkNotNullWithMessage(bound, "bind(this.getChildAt(0))");
        this.mbinding = bound;
    }

    public final DayChildViewBinding getMbinding() {
        return this.mbinding;
    }

    /**
     * Rejects null, so mbinding stays set once the constructor has filled it.
     */
    public final void setMbinding(DayChildViewBinding mbinding) {
        SettingsHelper.checkParameterNotNull(mbinding, "<set-?>");
        this.mbinding = mbinding;
    }
}
