/*
 * Gregorian DateConverter: convertDate encodes with EthiopianCalendar.toJulianDay and decodes with
 * EthiopianCalendar.instance.toDate, while month lengths and clamping are computed here. Its type
 * is fixed at 2, the value CalendarDate.julianDay and converterOf use to pick the Gregorian
 * formula for it.
 */
package app.calendar2;

import app.widget.WidgetCompatHelper;

/**
 * Gregorian converter that delegates its arithmetic to EthiopianCalendar.
 */
public final class GregorianCalendar implements DateConverter {

    public static final WidgetCompatHelper INITIALIZER = new WidgetCompatHelper(10, 0);

    public static GregorianCalendar instance;

    /**
     * Both start as the default CalendarDate, 1/1/1 with an Ethiopian converter; clamp reads only
     * their numbers.
     */
    public final CalendarDate minDate;
    public final CalendarDate maxDate;
    public final int type;

    public GregorianCalendar() {
        super();
        this.minDate = new CalendarDate();
        this.maxDate = new CalendarDate();
        this.type = 2;
    }

    @Override
    public int[] convertDate(int year, int month, int day, int shift) {
        // The shift is added to the day number between encoding and decoding. For example,
        // convertDate(1, 1, 1, 59) reaches 1721485 and returns [1, 3, 1], which is 1 March of year
        // 1.
        return EthiopianCalendar.instance.toDate(EthiopianCalendar.toJulianDay(year, month, day) + shift);
    }

    @Override
    public int getDaysInMonth(final int month, final int year) {
        // A year is a leap year if it is divisible by 4 but not by 100, or if it is divisible by
        // 400: year 400 gives February 29 days, and year 100 gives 28.
        boolean leap = ((year % 4 == 0) && ((year % 100 != 0) || ((year % 400 == 0))));
        switch(month) {
            case 2:
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            // Month numbers outside 1..12 also get 31.
            default:
                return 31;
        }
    }

    @Override
    public void clamp(final CalendarDate calendarDate) {
        boolean clamped = false;
        if (calendarDate.year < this.minDate.year) {
            calendarDate.year = this.minDate.year;
            calendarDate.month = this.minDate.month;
            calendarDate.day = this.minDate.day;
            clamped = true;
        }
        // This check runs after the min check, so an inverted range leaves the max date.
        if (calendarDate.year > this.maxDate.year) {
            calendarDate.year = this.maxDate.year;
            calendarDate.month = this.maxDate.month;
            calendarDate.day = this.maxDate.day;
            clamped = true;
        }
        if (!clamped) {
            if (calendarDate.month < 1)
                calendarDate.month = 1;
            // Months stop at 12 here, while EthiopianCalendar.clamp allows 13.
            if (calendarDate.month > 12)
                calendarDate.month = 12;
            if (calendarDate.day < 1)
                calendarDate.day = 1;
            // In a limit year the month and day are also kept within minDate or maxDate.
            if (calendarDate.year == this.minDate.year) {
                if (calendarDate.month < this.minDate.month)
                    calendarDate.month = this.minDate.month;
                if (calendarDate.month == this.minDate.month && calendarDate.day < this.minDate.day)
                    calendarDate.day = this.minDate.day;
            } else if (calendarDate.year == this.maxDate.year) {
                if (calendarDate.month > this.maxDate.month)
                    calendarDate.month = this.maxDate.month;
                if (calendarDate.month == this.maxDate.month && calendarDate.day > this.maxDate.day)
                    calendarDate.day = this.maxDate.day;
            }
            // Runs last because the month may have changed above.
            if (calendarDate.day > this.getDaysInMonth(calendarDate.month, calendarDate.year))
                calendarDate.day = this.getDaysInMonth(calendarDate.month, calendarDate.year);
        }
    }

    @Override
    public int getType() {
        return type;
    }
}
