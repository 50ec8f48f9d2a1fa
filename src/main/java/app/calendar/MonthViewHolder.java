/*
 * Wraps a MonthView, which MonthHolidayTask reaches through view.
 */
package app.calendar;

import android.support.v7.widget.RecyclerView;

public final class MonthViewHolder extends RecyclerView.ViewHolder {
    public final MonthView view;

    public MonthViewHolder(MonthView view) {
        super(view);
        this.view = view;
    }

}
