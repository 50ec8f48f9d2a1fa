/*
 * Keeps the selected and current dates, three selection states and an EthiopianCalendar.
 * setSelectedDate always clears all three selection states, then acts only when the day, month or
 * year differs from the current selection.
 */
package app.calendar2;

public final class CalendarManager {
    public static CalendarManager instance;

    public EthiopianCalendar ethiopianCalendar;
    
    /**
     * Currently selected date.
     */
    public CalendarDate selectedDate = new CalendarDate();

    public CalendarDate today = new CalendarDate();

    public final SelectionState monthSelection = new SelectionState();

    public final SelectionState listSelection = new SelectionState();

    public final SelectionState daySelection = new SelectionState();

    public boolean updating = false;

    /**
     * The fields of selectedDate are overwritten in place rather than the object being replaced,
     * so any holder of that reference sees the new date. ethiopianCalendar must be set before a
     * call with a changed date, or reading its range throws.
     */
    public final void setSelectedDate(final CalendarDate etDate) {

        int dayOfMonth = etDate.day;
        int month = etDate.month;
        int year = etDate.year;

        this.monthSelection.reset();
        this.listSelection.reset();
        this.daySelection.reset();

        if (!this.selectedDate.isSameDate(new CalendarDate(dayOfMonth, month, year, 1))) {
            this.selectedDate.day = dayOfMonth;
            this.selectedDate.month = month;
            this.selectedDate.year = year;

            EthiopianCalendar calendar = this.ethiopianCalendar;

            // A year at either range edge or beyond it goes through normalize.
            if (year <= calendar.minDate.year || selectedDate.year >= calendar.maxDate.year) {
                selectedDate.normalize();
            }

            // Runs only for a changed date, using the year as it stands after any normalize call.
            HolidayCalendar.findCachedYear(selectedDate.year, false);
        }
    }
}
