/*
 * Holds the cell items of one month grid and the selected cell. selectPosition accepts a cell only
 * when its text has a non-blank character. It then records the position, hands the cell's date to
 * the CalendarManager through AppState and posts MONTH_VIEW_SELECTED_DATE_CHANGED; otherwise it
 * clears the selection to -1 without notifying anyone. The constructor leaves items empty, so
 * cells are added by callers.
 */
package app.calendar2;

import util.range.IntProgression;
import util.range.IntProgressionIterator;
import util.range.IntRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The day cells of one month (year, month). At most one position is selected, and -1 means
 * none.
 */
public final class MonthViewModel implements MonthEntry {

    public final ArrayList items;

    public final int month;

    public final int year;

    /**
     * selectPosition only ever stores -1 or the position it was given.
     */
    public int selectedPosition;

    /**
     * Selects the cell if its title has a visible character and otherwise clears the selection to
     * -1. The position must index items or get throws.
     */
    public final void selectPosition(final int position) {
        // Every element must be a CalendarDayItem or the cast throws; a null text then fails at
        // length().
        CalendarDayItem item = (CalendarDayItem) items.get(position);


        String title = item.text;

        // Only a cell whose title is not blank can be selected.
        if (title.length() != 0) {
            IntProgression range = new IntRange(0, title.length() - 1);
            // The emptiness test applies only if the range is a Collection; otherwise iteration
            // starts directly.
            if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                Iterator it = range.iterator();
                // The iterator is stepped by hand, and hasNext turns false after the final index,
                // so each index from 0 to length-1 is visited once. For "ab" that is 0, then 1.
                while (((IntProgressionIterator) it).hasRemaining) {
                    IntProgressionIterator progressionIterator = (IntProgressionIterator) it;
                    int index = progressionIterator.next;
                    if (index == progressionIterator.last) {
                        if (!progressionIterator.hasRemaining) {
                            throw new NoSuchElementException();
                        }
                        progressionIterator.hasRemaining = false;
                    } else {
                        progressionIterator.next = progressionIterator.step + index;
                    }
                    char ch = title.charAt(index);
                    // Both checks are needed: isWhitespace misses no-break spaces, and isSpaceChar
                    // misses tabs and line breaks.
                    if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                        this.selectedPosition = position;
                        // The position is stored before the manager update and the event, so
                        // listeners see the new selection.
                        AppState.getInstance().setSelectedDate(((CalendarDayItem)items.get(selectedPosition)).date);
                        EventBus.post(AppEvent.MONTH_VIEW_SELECTED_DATE_CHANGED, null);
                        return;
                    }
                }
            }
        }
        // Reached for an empty title or one made only of blank characters, such as two spaces; the
        // manager's selected date is left unchanged and no event is posted.
        this.selectedPosition = -1;
    }

    public MonthViewModel(final int year, final int month) {
        super();
        this.year = year;
        this.month = month;
        this.selectedPosition = -1;
        this.items = new ArrayList();
    }
}
