package app.calendar2;

/**
 * One cell of the month grid. It starts with blank titles and a placeholder date until filled in.
 */
public final class CalendarDayItem implements DayEntry {

    static {
        new CalendarDayItem();
    }

    /** The main title of this cell. */
    public String text = "";

    /** A secondary title of this cell.*/
    public String description = "";

    public boolean isHoliday;

    public boolean isOrthodoxFastOrFeast;

    public boolean isToday;

    public CalendarDate date = new CalendarDate(1, 1, 10001, 0, 8);

    /**
     * Compares against the manager's shared selection.
     */
    public final boolean isSelected() {
        return AppState.getInstance().selectedDate.isSameDate(this.date);
    }
}
