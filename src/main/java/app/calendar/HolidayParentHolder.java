package app.calendar;

import i0.p3;

/**
 * Keeps the typed HolidayParentView so binders don't need to cast the base view.
 */
public final class HolidayParentHolder extends p3 {
    public final HolidayParentView view;

    public HolidayParentHolder(HolidayParentView view) {
        super(view);
        this.view = view;
    }

}
