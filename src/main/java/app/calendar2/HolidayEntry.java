/*
 * Pairs a Holiday with an int index chosen by the caller. Both are fixed at construction.
 */
package app.calendar2;

public final class HolidayEntry {
    public final Holiday holiday;

    public final int index;

    public HolidayEntry(final Holiday holiday, final int holidayIndex) {
        super();
        this.holiday = holiday;
        this.index = holidayIndex;
    }
}
