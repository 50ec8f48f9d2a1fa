package app.calendar2;

/**
 * One cell of the month grid. It starts with blank titles and a placeholder date until filled in.
 */
public final class CalendarDayItem implements DayEntry {

    static {
        new CalendarDayItem();
    }

    /** The main title of this cell. */
    public String title = "";

    /** A secondary title of this cell.*/
    public String subtitle = "";

    public boolean isOtherMonth;

    public boolean isSelected;

    public boolean isToday;

    public CalendarDate date = new CalendarDate(1, 1, 10001, 0, 8);

    /**
     * Compares against the manager's shared selection, not the isSelected flag.
     */
    public final boolean isSelectedDate() {
        CalendarManager manager = AppState.getManager();
        CalendarDate date = this.date;
        return manager.selectedDate.isSameDate(date);
    }
}
