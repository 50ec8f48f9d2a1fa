package app.calendar2;

public interface DateConverter {
    int getDayCount();

    /**
     * Arguments run day, month, year, the same order addHoliday uses.
     */
    int[] convertDate(int day, int month, int year, int direction);

    int getDayOfYear(int day, int month);

    void setDate(CalendarDate calendarDate);
}
