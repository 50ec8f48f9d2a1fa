/*
 * Wraps a HolidayChildView, which adapters reach through the view field.
 */
package app.calendar;

import android.support.v7.widget.RecyclerView;

public final class HolidayChildHolder extends RecyclerView.ViewHolder {
    public final HolidayChildView view;

    public HolidayChildHolder(HolidayChildView view) {
        super(view);
        this.view = view;
    }
}
