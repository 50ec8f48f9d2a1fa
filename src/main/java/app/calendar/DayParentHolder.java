/*
 * Keeps a typed DayParentView reference, so an adapter can reach its binding without casting
 * itemView.
 */
package app.calendar;

import android.support.v7.widget.RecyclerView;

public final class DayParentHolder extends RecyclerView.ViewHolder {
    public final DayParentView view;

    public DayParentHolder(final DayParentView view) {
        super(view);
        this.view = view;
    }
}
