/*
 * A LinearLayout that inflates holiday_parent_view into itself and keeps that layout's data
 * binding. It also holds a map from view id to view, which HolidayAdapter fills to avoid repeated
 * findViewById calls.
 */
package app.calendar;

import air.EtCal.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import calendar.ui.HolidayParentViewBinding;

import android.support.v7.widget.RecyclerView;

import java.util.LinkedHashMap;
import calendar.settings.SettingsHelper;

public final class HolidayParentView extends LinearLayout {
    public HolidayParentViewBinding binding;
    /**
     * Starts empty; HolidayAdapter.onBindViewHolder adds the inner RecyclerView on first lookup.
     */
    public final LinkedHashMap cache;

    public final HolidayParentViewBinding getMbinding() {
        final HolidayParentViewBinding current = this.binding;
        // If throwUninitialized returns, throw null raises a NullPointerException, so callers
        // never get null.
        if (current == null) {
            SettingsHelper.throwUninitialized("mbinding");
            throw null;
        }

        return current;
    }

    public final void setMbinding(HolidayParentViewBinding value) {
        SettingsHelper.checkParameterNotNull(value, "<set-?>");
        this.binding = value;
    }

    public HolidayParentView(Context ctx) {
        super(ctx);
        this.cache = new LinkedHashMap();
        if (this.getContext() != null) {
            Context context = this.getContext();
            inflate(context, R.layout.holiday_parent_view, this);
            View rootView = this.getRootView();
            // MATCH_PARENT width and WRAP_CONTENT height, as RecyclerView item params.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
            rootView.setLayoutParams(layoutParams);
        }

        View childView = this.getChildAt(0);
        // Child 0 is the root just inflated; a null binder fails checkNotNullWithMessage before
        // the field is set.
        HolidayParentViewBinding parentBinding = (HolidayParentViewBinding)android.databinding.DataBindingUtil.mapper.getDataBinder(childView, R.layout.holiday_parent_view);
        String message = "bind(this.getChildAt(0))";
        SettingsHelper.checkNotNullWithMessage(parentBinding, message);
        this.setMbinding(parentBinding);
    }
}
