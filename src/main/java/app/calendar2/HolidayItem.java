/*
 * Wraps a holiday for a list row at a given position and precomputes its labels. select compares
 * the row with the shared list selection in AppState and reports the result on EventBus.
 */
package app.calendar2;

import app.calendar.HolidayAdapter;

public final class HolidayItem {
    public final Holiday holiday;

    public final int index;

    public final String title;

    public final String dateText;

    public final String gregorianDateText;

    public HolidayItem(final Holiday holiday, final int index) {
        this.holiday = holiday;
        this.index = index;
        CalendarDate date = holiday.date;
        // Month names are indexed by month - 1, so date.month must be 1..12. Gregorian dates use
        // the Gregorian table.
        this.title = (date.converter instanceof GregorianCalendar ? CalendarSettings.gregorianMonthNames[date.month - 1] : CalendarSettings.monthNames[date.month - 1]) + " " + date.day;
        this.dateText = date.getDayLabel();
        this.gregorianDateText = date.convert().label();
    }

    public final void select() {
        int fieldIndex = HolidayAdapter.YEAR_INDEX.getFieldIndex(this.holiday.date);
        // When the row is already selected, matching on both list position and field index, the
        // detail event is posted instead of changing the selection.
        if (AppState.getInstance().listSelection.position == this.index && AppState.getInstance().listSelection.secondaryPosition == fieldIndex) {
            EventBus.post(AppEvent.SHOW_HOLIDAY_DETAIL, this.holiday);
            return;
        }
        AppState.getInstance().setSelectedDate(this.holiday.date);
        AppState.getInstance().listSelection.secondaryPosition = fieldIndex;
        AppState.getInstance().listSelection.position = this.index;
        EventBus.post(AppEvent.LIST_VIEW_SELECTED_DATE_CHANGED, null);
    }
}
