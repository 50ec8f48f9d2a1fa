/*
 * Keeps a typed DayChildView reference, so CalendarAdapter binds day rows without casting
 * itemView.
 */
package app.calendar;

import android.support.v7.widget.RecyclerView;

public final class DayChildHolder extends RecyclerView.ViewHolder {
    public final DayChildView view;

    public DayChildHolder(final DayChildView view) {
        super(view);
        this.view = view;
    }
}
