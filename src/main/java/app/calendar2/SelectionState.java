/*
 * Mutable pair of view positions; reset restores both to -1, their starting value.
 */
package app.calendar2;

/**
 * Scroll and selection position of one view; -1 in both fields means none.
 */
public final class SelectionState {

    public int position = -1;

    public int secondaryPosition = -1;

    public final void reset() {
        position = -1;
        secondaryPosition = -1;
    }
}
