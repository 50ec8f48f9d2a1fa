package app.calendar2;

import ranges.NumberProgression;
import ranges.NumberProgressionIterator;
import ranges.NumberRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A grid of rowCount by columnCount day cells. At most one position is selected, and -1 means
 * none.
 */
public final class DayListAdapter implements CalendarState2 {

    public final ArrayList items;

    public final int columnCount;

    public final int rowCount;

    public int selectedPosition;

    /**
     * Selects the cell if its title has a visible character and otherwise clears the selection to
     * -1. The position must index items or get throws.
     */
    public final void selectPosition(final int position) {
        ArrayList items = this.items;
        CalendarDayItem item2 = (CalendarDayItem) items.get(position);


        String title = item2.title;

        // Only a cell whose title is not blank can be selected.
        if (title.length() != 0) {
            NumberProgression range = new NumberRange(0, title.length() - 1);
            if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                Iterator it = range.iterator();
                // The iterator is stepped by hand, and hasNext turns false after the final index,
                // so each index from 0 to length-1 is visited once. For "ab" that is 0, then 1.
                while (((NumberProgressionIterator) it).hasNext) {
                    NumberProgressionIterator progressionIterator = (NumberProgressionIterator) it;
                    int index = progressionIterator.nextValue;
                    if (index == progressionIterator.finalElement) {
                        if (!progressionIterator.hasNext) {
                            throw new NoSuchElementException();
                        }
                        progressionIterator.hasNext = false;
                    } else {
                        progressionIterator.nextValue = progressionIterator.step + index;
                    }
                    char ch = title.charAt(index);
                    // Both checks are needed: isWhitespace misses no-break spaces, and isSpaceChar
                    // misses tabs and line breaks.
                    if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                        this.selectedPosition = position;
                        // The position is stored before the manager update and the event, so
                        // listeners see the new selection.
                        AppState.getManager().setSelectedDate(((CalendarDayItem)items.get(selectedPosition)).date);
                        EventBus.post(AppEvent.MONTH_VIEW_SELECTED_DATE_CHANGED, null);
                        return;
                    }
                }
            }
        }
        this.selectedPosition = -1;
    }

    public DayListAdapter(final int rowCount, final int columnCount) {
        super();
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.selectedPosition = -1;
        this.items = new ArrayList();
    }
}
