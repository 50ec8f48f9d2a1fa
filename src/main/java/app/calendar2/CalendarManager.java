package app.calendar2;

/**
 * Holds the shared selected date and the selection state of each view.
 */
public final class CalendarManager {
    public static CalendarManager instance;

    public GregorianCalendarMath calendarData;
    
    /**
     * Currently selected date.
     */
    public CalendarDate selectedDate = new CalendarDate();

    public CalendarDate tempDate = new CalendarDate();

    public final SelectionState eventCacheA = new SelectionState();

    public final SelectionState eventCacheB = new SelectionState();

    public final SelectionState eventCacheC = new SelectionState();

    public boolean updating = false;

    public final void setSelectedDate(final CalendarDate etDate) {

        int dayOfMonth = etDate.day;
        int month = etDate.month;
        int year = etDate.year;

        // All three caches are reset on every call, even when the date does not change.
        this.eventCacheA.reset();
        this.eventCacheB.reset();
        this.eventCacheC.reset();

        // Only a date that isSameDate reports as different updates the fields, runs the clamp and
        // refreshes holidays.
        if (!this.selectedDate.isSameDate(new CalendarDate(dayOfMonth, month, year, 1))) {
            this.selectedDate.day = dayOfMonth;
            this.selectedDate.month = month;
            this.selectedDate.year = year;

            GregorianCalendarMath cals = this.calendarData;

            // A year at either range edge or beyond it goes through normalize.
            if (year <= cals.minDate.year || selectedDate.year >= cals.maxDate.year) {
                selectedDate.normalize();
            }

            // Holidays follow the final year, after any clamping.
            HolidayCalendar.findCachedYear(selectedDate.year, false);
        }
    }
}
