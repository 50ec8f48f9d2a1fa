package app.calendar;

import air.EtCal.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.DayChildViewBinding;

import i0.c3;

import java.util.LinkedHashMap;

/**
 * Inflates day_child_view into itself and binds its first child.
 */
public final class DayChildView extends LinearLayout {
    public DayChildViewBinding mbinding;

    public DayChildView(Context context) {
        super(context);
        new LinkedHashMap<>();
        if (this.getContext() != null) {
            View.inflate(this.getContext(), R.layout.day_child_view, this);
            this.getRootView().setLayoutParams(new c3(-1, -2));
        }

        // The first child exists only when the context was non-null and the layout was inflated.
        View childAt = this.getChildAt(0);
        DayChildViewBinding bound = (DayChildViewBinding) android.databinding.d_2.a.b(childAt, R.layout.day_child_view);
        m0.a_2.e(bound, "bind(this.getChildAt(0))");
        this.mbinding = bound;
    }

    public final DayChildViewBinding getMbinding() {
        return this.mbinding;
    }

    public final void setMbinding(DayChildViewBinding mbinding) {
        m0.a_2.g(mbinding, "<set-?>");
        this.mbinding = mbinding;
    }
}
