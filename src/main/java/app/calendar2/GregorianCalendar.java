package app.calendar2;

import app.widget.WidgetCompatHelper;

/**
 * Gregorian converter that delegates its arithmetic to GregorianCalendarMath.
 */
public final class GregorianCalendar2 implements DateConverter {

    public static final WidgetCompatHelper LIMITS_KEY = new WidgetCompatHelper(10, 0);

    public static GregorianCalendar2 instance;

    public final CalendarDate minDate;
    public final CalendarDate maxDate;
    public final int dayCount;

    public GregorianCalendar2() {
        super();
        this.minDate = new CalendarDate();
        this.maxDate = new CalendarDate();
        this.dayCount = 2;
    }

    @Override
    public int[] convertDate(int year, int month, int day, int shift) {
        GregorianCalendarMath gregorianCalendarMath = GregorianCalendarMath.instance;
        return gregorianCalendarMath.toDate(GregorianCalendarMath.toJulianDay(year, month, day) + shift);
    }

    @Override
    public int getDayOfYear(final int month, final int year) {
        boolean leap = ((year % 4 == 0) && ((year % 100 != 0) || ((year % 400 == 0))));
        switch(month) {
            case 2:
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    @Override
    public void setDate(final CalendarDate calendarDate) {
        boolean clamped = false;
        final CalendarDate calendarDateVar = calendarDate;
        if (calendarDate.year < this.minDate.year) {
            calendarDateVar.year = this.minDate.year;
            calendarDate.month = this.minDate.month;
            calendarDate.day = this.minDate.day;
            clamped = true;
        }
        // This check runs after the min check, so an inverted range leaves the max date.
        if (calendarDateVar.year > this.maxDate.year) {
            calendarDateVar.year = this.maxDate.year;
            calendarDate.month = this.maxDate.month;
            calendarDate.day = this.maxDate.day;
            clamped = true;
        }
        if (!clamped) {
            if (calendarDate.month < 1)
                calendarDate.month = 1;
            if (calendarDate.month > 12)
                calendarDate.month = 12;
            if (calendarDate.day < 1)
                calendarDate.day = 1;
            // In a limit year the month and day are also kept within minDate or maxDate.
            if (calendarDateVar.year == this.minDate.year) {
                if (calendarDate.month < this.minDate.month)
                    calendarDate.month = this.minDate.month;
                if (calendarDate.month == this.minDate.month && calendarDate.day < this.minDate.day)
                    calendarDate.day = this.minDate.day;
            } else if (calendarDateVar.year == this.maxDate.year) {
                if (calendarDate.month > this.maxDate.month)
                    calendarDate.month = this.maxDate.month;
                if (calendarDate.month == this.maxDate.month && calendarDate.day > this.maxDate.day)
                    calendarDate.day = this.maxDate.day;
            }
            // Runs last because the month may have changed above.
            if (calendarDate.day > this.getDayOfYear(calendarDate.month, calendarDateVar.year))
                calendarDate.day = this.getDayOfYear(calendarDate.month, calendarDateVar.year);
        }
    }

    @Override
    public int getDayCount() {
        return dayCount;
    }
}
