/*
 * Wraps a HolidayParentView, which HolidayAdapter reads through view to bind each year page.
 */
package app.calendar;

import android.support.v7.widget.RecyclerView;

public final class HolidayParentHolder extends RecyclerView.ViewHolder {
    public final HolidayParentView view;

    public HolidayParentHolder(HolidayParentView view) {
        super(view);
        this.view = view;
    }

}
