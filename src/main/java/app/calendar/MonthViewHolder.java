package app.calendar;

import i0.p3;

/**
 * Keeps the typed MonthView so binders don't need to cast the base view.
 */
public final class MonthViewHolder extends p3 {
    public final MonthView view;

    public MonthViewHolder(MonthView view) {
        super(view);
        this.view = view;
    }

}
