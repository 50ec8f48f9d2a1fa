package app.calendar;

import i0.p3;

/**
 * Keeps the typed HolidayChildView so binders don't need to cast the base view.
 */
public final class HolidayChildHolder extends p3 {
    public final HolidayChildView view;

    public HolidayChildHolder(HolidayChildView view) {
        super(view);
        this.view = view;
    }
}
