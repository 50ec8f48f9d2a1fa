package app.calendar2;

public interface DateConverter {
    int getType();

    /**
     * Arguments run year, month, day, the same order as the returned array.
     */
    int[] convertDate(int year, int month, int day, int shift);

    int getDaysInMonth(int month, int year);

    void clamp(CalendarDate calendarDate);
}
