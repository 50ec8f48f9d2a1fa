/*
 * Holds one date of the day view with a two-part heading. selectDate pushes the date and its
 * positions into AppState and then announces the change.
 */
package app.calendar2;

import app.calendar.DayViewAdapter;

import java.util.ArrayList;

public final class DayViewItem implements Selectable {

    public final ArrayList items;

    public final CalendarDate date;

    public final String title;

    public final String subtitle;

    @Override
    public final void selectDate() {
        // setSelectedDate resets daySelection, so both positions must be written after it or
        // they would be lost.
        AppState.getInstance().setSelectedDate(this.date);
        AppState.getInstance().daySelection.position = DayViewAdapter.DAY_INDEX.getFieldIndex(this.date);
        AppState.getInstance().daySelection.secondaryPosition = 0;
        // Posted last, so listeners see the new date and both positions already stored.
        EventBus.post(AppEvent.DAY_VIEW_SELECTED_DATE_CHANGED, null);
    }

    public DayViewItem(final CalendarDate date) {
        super();
        // Starts empty; nothing in this class fills it.
        this.items = new ArrayList();
        this.date = date;
        // The title is the date's day label, a space, then its own label. The subtitle is the
        // label of the converted date.
        this.title = date.getDayLabel() + " " + date.label();
        this.subtitle = date.convert().label();
    }
}
