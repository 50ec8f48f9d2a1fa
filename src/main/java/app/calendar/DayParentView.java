/*
 * A row view that inflates the day_parent_view layout into itself, sizes itself to full width and
 * content height as a RecyclerView item, and stores the data binding of the inflated content.
 * Access to the binding goes through getMbinding() and setMbinding(), which stop a null from being
 * read or stored.
 */
package app.calendar;

import air.EtCal.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.DayParentViewBinding;

import android.support.v7.widget.RecyclerView;

import java.util.LinkedHashMap;
import calendar.settings.SettingsHelper;

public final class DayParentView extends LinearLayout {
    public DayParentViewBinding mbinding;
    public final LinkedHashMap cache;

    public DayParentView(Context context) {
        super(context);
        this.cache = new LinkedHashMap<>();
        if (this.getContext() != null) {
            View.inflate(this.getContext(), R.layout.day_parent_view, this);
            this.getRootView().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }

        // The binding comes from the first child, the layout root that inflate() added. A null
        // result fails the check with the given message.
        View child = this.getChildAt(0);
        DayParentViewBinding bound = (DayParentViewBinding) android.databinding.DataBindingUtil.mapper.getDataBinder(child, R.layout.day_parent_view);
        SettingsHelper.checkNotNullWithMessage(bound, "bind(this.getChildAt(0))");
        this.setMbinding(bound);
    }

    /**
     * If the field is still null, the value is reported through throwUninitialized() and the call
     * then throws, so callers never receive null.
     */
    public final DayParentViewBinding getMbinding() {
        DayParentViewBinding binding = this.mbinding;
        if (binding == null) {
            SettingsHelper.throwUninitialized("mbinding");
            throw null;
        }
        return binding;
    }

    public final void setMbinding(DayParentViewBinding mbinding) {
        SettingsHelper.checkParameterNotNull(mbinding, "<set-?>");
        this.mbinding = mbinding;
    }
}
