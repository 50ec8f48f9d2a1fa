/*
 * A LinearLayout that inflates holiday_child_view into itself on construction and keeps the data
 * binding of that layout, which callers fill through getMbinding().
 */
package app.calendar;

import air.EtCal.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import calendar.ui.HolidayChildViewBinding;

import android.support.v7.widget.RecyclerView;

import calendar.settings.SettingsHelper;

public final class HolidayChildView extends LinearLayout {
    public HolidayChildViewBinding binding;

    public final HolidayChildViewBinding getMbinding() {
        final HolidayChildViewBinding current = this.binding;
        // A null binding never reaches the caller; if throwUninitialized returns, throw null
        // raises a NullPointerException.
        if (current == null) {
            SettingsHelper.throwUninitialized("mbinding");
            throw null;
        }

        return current;
    }

    public final void setMbinding(HolidayChildViewBinding value) {
        SettingsHelper.checkParameterNotNull(value, "<set-?>");
        this.binding = value;
    }

    public HolidayChildView(Context ctx) {
        super(ctx);
        if (this.getContext() != null) {
            Context context = this.getContext();
            inflate(context, R.layout.holiday_child_view, this);
            View rootView = this.getRootView();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height, given as
            // RecyclerView.LayoutParams for use as a list item.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
            rootView.setLayoutParams(layoutParams);
        }

        View childView = this.getChildAt(0);
        // The view starts with no children, so child 0 is the root inflated above; a null binder
        // fails checkNotNullWithMessage before the field is set.
        HolidayChildViewBinding childBinding = (HolidayChildViewBinding)android.databinding.DataBindingUtil.mapper.getDataBinder(childView, R.layout.holiday_child_view);
        String message = "bind(this.getChildAt(0))";
        SettingsHelper.checkNotNullWithMessage(childBinding, message);
        this.setMbinding(childBinding);
    }
}
