/*
 * A LinearLayout for one month that inflates month_view into itself and keeps its data binding.
 * month, year and holidaysLoaded are plain state set by its users. MonthHolidayTask reads them to
 * decide whether a built model still fits this view, and sets holidaysLoaded once it has applied
 * one.
 */
package app.calendar;

import air.EtCal.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import calendar.ui.ViewBindingBase;

import android.support.v7.widget.RecyclerView;

import calendar.settings.SettingsHelper;

public final class MonthView extends LinearLayout {
    public int month;
    public int year;
    public boolean holidaysLoaded;
    public ViewBindingBase binding;

    public final int getMonth() {
        return this.month;
    }

    public final void setMonth(int value) {
        this.month = value;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setYear(int value) {
        this.year = value;
    }

    public final boolean getHolidaysLoaded() {
        return this.holidaysLoaded;
    }

    public final void setHolidaysLoaded(boolean value) {
        this.holidaysLoaded = value;
    }

    public final ViewBindingBase getMbinding() {
        final ViewBindingBase current = this.binding;
        // If throwUninitialized returns, throw null raises a NullPointerException, so getMbinding
        // never yields null.
        if (current == null) {
            SettingsHelper.throwUninitialized("mbinding");
            throw null;
        }

        return current;
    }

    public final void setMbinding(ViewBindingBase value) {
        SettingsHelper.checkParameterNotNull(value, "<set-?>");
        this.binding = value;
    }

    public MonthView(Context context) {
        super(context);
        if (this.getContext() != null) {
            Context viewContext = this.getContext();
            SettingsHelper.checkNotNull(viewContext);
            inflate(viewContext, R.layout.month_view, this);
            View rootView = this.getRootView();
            // MATCH_PARENT by WRAP_CONTENT, the params a RecyclerView item needs.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
            rootView.setLayoutParams(layoutParams);
        }

        View childView = this.getChildAt(0);
        // Child 0 is the root inflated above; a null binder fails checkNotNullWithMessage before
        // the field is set.
        ViewBindingBase monthBinding = (ViewBindingBase)android.databinding.DataBindingUtil.mapper.getDataBinder(childView, R.layout.month_view);
        String message = "bind(this.getChildAt(0))";
        SettingsHelper.checkNotNullWithMessage(monthBinding, message);
        this.setMbinding(monthBinding);
    }
}
