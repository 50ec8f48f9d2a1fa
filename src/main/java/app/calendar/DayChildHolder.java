package app.calendar;

import i0.p3;

/**
 * Keeps the typed view so binding needs no lookup.
 */
public final class DayChildHolder extends p3 {
    public final DayChildView view;

    public DayChildHolder(final DayChildView view) {
        super(view);
        this.view = view;
    }
}
