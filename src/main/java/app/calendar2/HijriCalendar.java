/*
 * Converts between Hijri dates and day numbers with arithmetic formulas, bounds Hijri dates to a
 * configured range, and places Hijri holidays into a Gregorian window. convertDate and
 * getDaysInMonth follow a 30-year arithmetic cycle. addHolidays instead counts month lengths from
 * leapPattern, starting at anchorDate. The CalendarDate fields are allocated once, and addHolidays
 * overwrites gregDate and tempDate on every pass, so values left in them hold only until the next
 * call.
 */
package app.calendar2;

import app.holidays.HolidayList;
import app.widget.WidgetCompatHelper;

public final class HijriCalendar implements DateConverter {

    public static final WidgetCompatHelper INITIALIZER = new WidgetCompatHelper(11, 0);

    public static HijriCalendar instance;

    public int hijriYear;
    public String leapPattern;
    public final CalendarDate minDate;
    public final CalendarDate maxDate;
    public final CalendarDate anchorDate;
    public final CalendarDate defaultDate;
    public final CalendarDate holidayDate;
    public final CalendarDate holidayGregDate;
    public final CalendarDate startDate;
    public final CalendarDate endDate;
    public final CalendarDate tempDate;
    public final CalendarDate calDate;
    public final CalendarDate gregDate;
    public final CalendarDate yearStart;
    public final CalendarDate hijriYearStart;
    public final CalendarDate yearEnd;
    public final CalendarDate mawlid;
    public final CalendarDate eidAlFitr;
    public final CalendarDate eidAlAdha;

    public HijriCalendar() {
        this.leapPattern = "";
        this.minDate = new CalendarDate();
        this.maxDate = new CalendarDate();
        this.anchorDate = new CalendarDate();
        this.defaultDate = new CalendarDate();
        this.holidayDate = new CalendarDate();
        this.holidayGregDate = new CalendarDate();
        this.startDate = new CalendarDate();
        this.endDate = new CalendarDate();
        this.tempDate = new CalendarDate();
        this.calDate = new CalendarDate();
        this.gregDate = new CalendarDate();
        this.yearStart = new CalendarDate();
        this.hijriYearStart = new CalendarDate();
        this.yearEnd = new CalendarDate();
        this.mawlid = new CalendarDate();
        this.eidAlFitr = new CalendarDate();
        this.eidAlAdha = new CalendarDate();
    }

    /**
     * Day number of a Hijri date: 354 days per elapsed year, floor((11*year+3)/30) extra days,
     * ceil(29.5*(month-1)) days for elapsed months, and the day itself. For 1/1/1 this is 0 + 1 +
     * 0 + 1948439.5 - 1 = 1948439.5, the base that convertDate subtracts.
     */
    public static double toJulianDay(final int year, final int month, final int day) {
        double floor = Math.floor((11.0 * year + 3.0) / 30.0);
        double ceil = Math.ceil((month - 1.0) * 29.5);
        return (year - 1.0) * 354.0 + (ceil + day) + floor + 1948439.5 - 1.0;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int[] convertDate(final int year, final int month, int day, final int shift) {
        int[] out = new int[3];
        // Flooring and then adding 0.5 keeps the value on toJulianDay's .5 grid. Tracing 1/1/1
        // with shift 0 gives 1948439.5, year floor(10646/10631) = 1, month ceil(-29/29.5) + 1 = 1,
        // and day 0 + 1 = 1.
        double julianDay = Math.floor(toJulianDay(year, month, day) + shift) + 0.5;
        int hijriYear = (int) Math.floor(((julianDay - 1948439.5) * 30 + 10646) / 10631);
        out[0] = hijriYear;
        double monthIndex = Math.ceil((julianDay - (toJulianDay(hijriYear, 1, 1) + 29)) / 29.5);
        out[1] = (int) Math.min(12.0, monthIndex + 1);
        double dayIndex = julianDay - toJulianDay(hijriYear, out[1], 1);
        out[2] = (int) (dayIndex + 1);
        return out;
    }

    @Override
    public int getDaysInMonth(int month, final int year) {
        // Odd months have 30 days and even months 29, except that month 12 has 30 when
        // (11*year+14) % 30 < 11. Year 2 gives 36 % 30 = 6, so 30 days; year 1 gives 25, so 29.
        return month % 2 == 1 || month == 12 && (11 * year + 14) % 30 < 11 ? 30 : 29;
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
        if (calendarDate.year > this.maxDate.year) {
            calendarDate.year = this.maxDate.year;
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
            // Runs after the month is forced into 1..12, so the limit comes from a valid month;
            // day 30 of month 2 becomes 29.
            if (calendarDate.day > this.getDaysInMonth(calendarDate.month, calendarDate.year))
                calendarDate.day = this.getDaysInMonth(calendarDate.month, calendarDate.year);
        }
    }

    /**
     * Adds the holiday for the Hijri years referenceYear - 2 .. referenceYear + 2
     * whose converted date lies between beginGregDate and endGregDate.
     */
    public final void addHolidays(final CalendarDate holidayHijiriDate, final int referenceYear, final String name, final CalendarDate beginGregDate, final CalendarDate endGregDate, final HolidayList target) {
        // Each of the five candidate years is converted and tested on its own, so one window can
        // receive the holiday zero, one or several times. holidayHijiriDate.year is overwritten
        // and is left at referenceYear + 2.
        for (int delta = -2; delta <= 2; delta++) {
            holidayHijiriDate.year = referenceYear + delta;
            final CalendarDate scratch = this.gregDate;
            // Days from the anchor, using leapPattern to pick 29 or 30 days per month
            int absoluteMonth = (holidayHijiriDate.year - 1301) * 12 + holidayHijiriDate.month;
            // leapPattern must be non-empty, because charAt(0) is read unconditionally. A '1' at
            // position k makes month k, counted from month 1 of year 1301, 30 days long; months
            // past the end of the pattern count as 29.
            int leapIdx = leapPattern.charAt(0) == '1' ? 1 : 0;
            int dayOffset = 0;
            // Sums the lengths of the absoluteMonth - 1 months before the target. For year 1301,
            // month 2, one pass adds 29 plus the first flag, giving 30 for a pattern starting with
            // '1'. Targets before 1301 make no passes, so only the day is added.
            for (int m = 0; m <= absoluteMonth - 2; m++) {
                dayOffset += 29;
                dayOffset += leapIdx;
                int next = m + 1;
                leapIdx = (next < leapPattern.length() && leapPattern.charAt(next) == '1') ? 1 : 0;
            }
            dayOffset += holidayHijiriDate.day;
            // Shift the anchor date by the offset using its own converter
            scratch.year = anchorDate.year;
            scratch.month = anchorDate.month;
            scratch.day = anchorDate.day;
            DateConverter converter = scratch.converter;
            // The shift is dayOffset - 1, so day 1 of month 1 of 1301 maps onto anchorDate itself.
            // The anchor's own converter decides the calendar of the shifted date.
            int[] ymd = converter.convertDate(scratch.year, scratch.month, scratch.day, dayOffset - 1);
            scratch.day = ymd[2];
            scratch.month = ymd[1];
            scratch.year = ymd[0];
            // Both ends of the window are inclusive.
            if (scratch.compareTo(beginGregDate) >= 0 && scratch.compareTo(endGregDate) <= 0) {
                CalendarDate copy = tempDate;
                scratch.convertTo(copy);
                Holiday holiday = new Holiday();
                // initialize copies the numbers out of tempDate, so the next pass reusing it
                // leaves this holiday intact. calendarId 2 keeps the converted year.
                holiday.initialize(copy.day, copy.month, copy.year, name, 2, 1, false);
                holiday.isMuslim = true;
                target.add(holiday);
            }
        }
    }

}
