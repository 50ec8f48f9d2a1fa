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
        // setSelectedDate resets eventCacheC, so position and offset must be written after it or
        // they would be lost.
        AppState.getManager().setSelectedDate(this.date);
        AppState.getManager().eventCacheC.position = DayViewAdapter.DAY_SPAN.positionOf(this.date);
        AppState.getManager().eventCacheC.offset = 0;
        EventBus.post(AppEvent.DAY_VIEW_SELECTED_DATE_CHANGED, null);
    }

    public DayViewItem(final CalendarDate date) {
        super();
        this.items = new ArrayList();
        this.date = date;
        // Labels are computed once here and do not change with later selections.
        this.title = date.getDayLabel() + " " + date.getMonthLabel();
        this.subtitle = date.getAlternateDate().getLabel();
    }
}
