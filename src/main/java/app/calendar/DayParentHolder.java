package app.calendar;

import i0.p3;

/**
 * Keeps the typed view so binding needs no lookup.
 */
public final class DayParentHolder extends p3 {
    public final DayParentView view;

    public DayParentHolder(final DayParentView view) {
        super(view);
        this.view = view;
    }
}
