/*
 * Converts between dates of a 13-month calendar and integer day numbers, and also holds the
 * Gregorian-to-day-number and day-number-to-Gregorian arithmetic that GregorianCalendar delegates
 * to. Encoding goes through dayNumber, with toDayNumber supplying cachedEpoch or the default
 * 1723856. Decoding goes through fromJulianDay, which works in 1461-day four-year blocks.
 * convertDate ties the two together by encoding a date, adding a shift and decoding the result.
 * toDate writes the shared monthDays[2] on every call, so the instance carries mutable state from
 * one call to the next.
 */
package app.calendar2;

import app.widget.WidgetCompatHelper;

/**
 * Converter for a calendar of twelve 30-day months plus a short 13th month, with helpers that
 * convert Gregorian dates to and from Julian day numbers.
 */
public final class EthiopianCalendar implements DateConverter {

    /**
     * GregorianCalendar.convertDate reads this field without a null check, so it must be assigned
     * first.
     */
    public static EthiopianCalendar instance;

    public static final WidgetCompatHelper INITIALIZER = new WidgetCompatHelper(9, 0);

    /**
     * A value of -1 means no epoch is cached, and toDayNumber and fromJulianDay then fall back to
     * their default epochs.
     */
    public int cachedEpoch;
    // Days per month, index 1..12; index 2 is updated for the year being converted.
    public final int[] monthDays = { 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
    /**
     * Both start as the default CalendarDate, 1/1/1. Because clamp reads their numbers, it maps
     * every year other than 1 to 1/1/1 until those numbers are changed.
     */
    public final CalendarDate minDate;
    public final CalendarDate maxDate;

    public EthiopianCalendar() {
        this.cachedEpoch = -1;
        this.minDate = new CalendarDate();
        this.maxDate = new CalendarDate();
    }

    public static int dayCount(final EthiopianCalendar calendar, final CalendarDate calendarDate) {
        int year = 0;
        int month = 0;
        int day = 0;
        // With any epoch, a null date gives -396 and the date 2/1/1 gives 365, because year 1 has
        // 365 days.
        if (calendarDate != null) {
            year = calendarDate.year;
            month = calendarDate.month;
            day = calendarDate.day;
        }
        // A null date counts as year 0, month 0, day 0. The result is the number of days from
        // 1/1/1 of this calendar.
        return calendar.toDayNumber(year, month, day) - calendar.toDayNumber(1, 1, 1);
    }

    /**
     * year/4 adds each leap day one year late, which matches the 6-day month 13 of a year with
     * year % 4 == 3: 3/13/6 gives epoch+1460 and 4/1/1 gives epoch+1461, so the two are
     * consecutive.
     */
    public static int dayNumber(final int year, final int month, final int day, final int epoch) {
        // Equals epoch + 365 + (year-1)*365 + year/4 + (month-1)*30 + (day-1). With epoch 1723856,
        // the date 1/1/1 gives 1724221.
        return month * 30 + ((year - 1) * 365 + (epoch + 365) + (int) (year / 4.0)) + day - 31;
    }

    public static int dayOfWeek(final int year, final int month, final int day) {
        int eraYear = year + 5499;
        int leapYears = 0;
        // Counts the years 0..year+5499 with y % 4 == 3. Each one adds the extra day of month 13.
        for (int y = 0; y <= eraYear; y++) {
            if (y % 4 == 3) {
                leapYears++;
            }
        }
        // The result is 0..6 whenever the sum is non-negative.
        return (day - 1 + ((month - 1) * 30 + (eraYear * 365 + leapYears)) + 3) % 7;
    }

    // Julian day number of a Gregorian date.
    public static int toJulianDay(final int year, final int month, final int day) {
        int prevYear = year - 1;
        int prevLeaps4 = (int) (prevYear / 4.0);
        int prevCenturies = (int) (prevYear / 100.0);
        // In the return, the year/4, year/100 and year/400 differences sum to 1 exactly when year
        // is a leap year: 1 for year 4, 0 for year 100 and 1 for year 400.
        int prevLeaps400 = (int) (prevYear / 400.0);
        // isJanOrFeb is 1 for months 1 and 2 and 0 from March on: (14-2)/12 truncates to 1, and
        // (14-3)/12 truncates to 0.
        int isJanOrFeb = (int) ((14 - month) / 12.0);
        // monthFactor/5 adds the extra days of earlier 31-day months counted from March: 0 for
        // March, 1 for April and May, and 2 for June.
        int monthFactor = month * 3 - 7;
        // January and February add (month-1)*31. From March on, the sum is 59 days, plus 1 in a
        // leap year, plus 30 per month and (3*month-7)/5. So 1/1/1 gives 1721426 and 1 March of
        // year 1 gives 1721485.
        return prevYear * 365 + 1721426 + prevLeaps4 - prevCenturies + prevLeaps400 + (day - 1 + (((month - 3) * 30
                + ((int) (year / 4.0) - prevLeaps4 - (int) (year / 100.0) + prevCenturies + (int) (year / 400.0) - prevLeaps400 + 59) + (int) (monthFactor / 5.0))
                * (1 - isJanOrFeb) + (month - 1) * (isJanOrFeb * 31)));
    }

    public static int floorMod(double x, double y) {
        // This truncates toward zero rather than flooring: floorMod(7, 3) = 1 but floorMod(-7, 3)
        // = -1.
        return (int) (x - y * (int) (x / y));
    }

    @Override
    public int getType() {
        // CalendarDate.julianDay takes its default branch for this value and reads these dates
        // through toDayNumber.
        return 1;
    }

    @Override
    public int[] convertDate(final int year, final int month, final int day, final int shift) {
        // Only the starting day number depends on year, month and day, and the result is [year,
        // month, day]. For example, convertDate(1, 1, 1, 365) reaches 1724586 and gives 2/1/1.
        int daynum = this.toDayNumber(year, month, day);
        int epoch = 1723856;
        // 1724221 is the day number of 1/1/1 under the default epoch. Target days before it use
        // epoch -285019.
        if (daynum + shift < 1724221)
            epoch = -285019;
        // The decoding epoch is chosen here from the target day, not from cachedEpoch, even though
        // toDayNumber encodes with cachedEpoch when one is set.
        return this.fromJulianDay(daynum + shift, epoch);
    }

    @Override
    public int getDaysInMonth(final int month, final int year) {
        // Returns the length of the month: 30 days, or for month 13, 6 days when year % 4 == 3 and
        // 5 otherwise.
        if (month == 13)
            return year % 4 == 3 ? 6 : 5;
        // Any other month number, even one outside 1..13, gets 30.
        return 30;
    }

    @Override
    public void clamp(final CalendarDate calendarDate) {
        boolean clamped = false;
        // Only the year is compared. A date in the limit year keeps its own month and day.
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
            // The month is clamped before the day because the day's upper bound depends on the
            // month.
            if (calendarDate.month < 1)
                calendarDate.month = 1;
            if (calendarDate.month > 13)
                calendarDate.month = 13;
            if (calendarDate.day < 1)
                calendarDate.day = 1;
            // In an in-range year, day 9 of month 13 becomes 6 in year 3 and 5 in year 2.
            if (calendarDate.day > this.getDaysInMonth(calendarDate.month, calendarDate.year))
                calendarDate.day = this.getDaysInMonth(calendarDate.month, calendarDate.year);
        }
    }

    public final int toDayNumber(final int year, final int month, final int day) {
        int epoch = this.cachedEpoch;
        // Only -1 marks the cache as empty; any other stored value is used as the epoch.
        return dayNumber(year, month, day, -1 == epoch ? 1723856 : epoch);
    }

    // An epoch of -9999 selects the cached epoch, or a default one when none is cached.
    public final int[] fromJulianDay(final int julianDay, final int requestedEpoch) {
        int epoch = requestedEpoch;
        if (epoch == -9999) {
            epoch = this.cachedEpoch;
            if (-1 == epoch) {
                if (julianDay >= 1724221)
                    epoch = 1723856;
                else
                    epoch = -285019;
            }
        }
        // skult is the offset within a 1461-day block. yhat is 1 only on its last day: skult 1460
        // gives year 3 of the block, month 13, day 6. With the default epoch, 1724221 gives 1/1/1.
        double days = julianDay - epoch;
        double skult = floorMod(days, 1461);
        int remainderDays = floorMod(skult, 365);
        int yhat = (int) (skult / 1460);
        double dayOfYear = yhat * 365 + remainderDays;
        // The year is four per whole block plus the years into the block, minus yhat so that the
        // 1461st day stays in year 3. Month and day come from 30-day months, so dayOfYear 364
        // gives month 13, day 5.
        return new int[]{(int) (days / 1461) * 4 + (int) (skult / 365) - yhat, (int) (dayOfYear / 30) + 1, floorMod(dayOfYear, 30) + 1};
    }

    // Gregorian date of a Julian day number.
    public final int[] toDate(final int julianDay) {
        // Counts days from 1 January of year 1, which is Julian day 1721426. A block is 146097
        // days for 400 years, 36524 for 100 and 1461 for 4.
        double epochDays = julianDay - 1721426;
        // base100 is the offset within a 400-year cycle, base4 the offset within a century, and
        // base1 the offset within a four-year block.
        int base100 = floorMod(epochDays, 146097);
        int base4 = floorMod(base100, 36524);
        double base1 = floorMod(base4, 1461);
        int n1 = floorMod(base1, 365);
        int yhat = (int) (base1 / 1460);
        int dayOfYear = yhat * 365 + n1;
        // The value is 1 in the fourth, leap year of a four-year block.
        int leapYear = (int) (base1 / 1095);
        // cycleEnd is 1 only at offset 146096 of a cycle, the last day of its 400th year. That day
        // takes the else branch below, so 1721426 + 146096 gives 31 December of year 400.
        int cycleEnd = (int) (base100 / 146096.0);
        int calYear = (int) (base4 / 1461.0) * 4 + ((int) (base100 / 36524.0) * 100 + (int) (epochDays / 146097.0) * 400)
                + (int) (base1 / 365.0) - yhat - cycleEnd + 1;
        // Gives 1 for January and February, when dayOfYear <= 58 + leapYear.
        int earlyMonths = (int) ((leapYear + 364 - dayOfYear) / 306.0);
        // For later months, dayOfYear 59 gives (59*5+13)/153 + 1 = 3, which is March.
        int month = ((int) (((dayOfYear - leapYear) * 5 + 13) / 153.0) + 1) * (1 - earlyMonths) + ((int) (dayOfYear / 31.0) + 1) * earlyMonths;
        int day = 1 - cycleEnd + dayOfYear;
        // The else branch yields 31 December.
        if (base4 != 0 || day != 0 || base100 == 0) {
            // Writes the shared monthDays[2] for calYear. The loop turns the day of the year into
            // a month and a day of the month, which also corrects the formula's month in century
            // years that are not leap years. toDate(1721426) returns 1/1/1.
            int leapTest = calYear % 4;
            if (leapTest == 0 && (calYear % 100 != 0 || calYear % 400 == 0))
                monthDays[2] = 29;
            else
                monthDays[2] = 28;
            int remaining = day;
            // For 1721485 the day of the year is 60, which the loop splits as 31 + 28 + 1, giving
            // 1 March of year 1.
            for (int m = 1; m <= 12; m++) {
                int length = monthDays[m];
                if (remaining <= length) {
                    day = remaining;
                    month = m;
                    break;
                }
                remaining -= length;
            }
        } else {
            day = 31;
            month = 12;
        }
        return new int[]{calYear, month, day};
    }
}
