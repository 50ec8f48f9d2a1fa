/*
 * Holds a mutable day, month and year plus the DateConverter that says which calendar they are in;
 * a numeric type of 2 picks GregorianCalendar.instance, 3 picks HijriCalendar.instance and any
 * other value picks EthiopianCalendar.instance. Every cross-calendar operation (convertTo,
 * compareTo, getDayLabel) first reduces a date to an integer day number through julianDay, which
 * dispatches on converter.getType(). The converter singletons must already exist, because
 * conversions call methods on them.
 */
package app.calendar2;

import app.widget.WidgetCompatHelper;

/**
 * A day, month and year in the calendar of its converter: EthiopianCalendar (type 1,
 * Ethiopian), GregorianCalendar (type 2, Gregorian) or HijriCalendar (type 3). Conversions and
 * comparisons go through the Julian day number.
 */
public final class CalendarDate {

    /** Weekday names, Sunday first. */
    private static final String[] WEEKDAY_NAMES = {"እሑድ", "ሰኞ", "ማክሰኞ", "ረቡዕ", "ሐሙስ", "ዓርብ", "ቅዳሜ"};

    public int day;

    public int month;

    public int year;

    public DateConverter converter;

    /** 1/1/1 Ethiopian. */
    public CalendarDate() {
        this(1, 1, 1, 1);
    }

    public CalendarDate(final int day, final int month, final int year, final int type) {
        setDateAndType(day, month, year, type);
    }

    /**
     * Each set bit of mask replaces one argument by its default: 1 day, 2 month, 4 year (all 1),
     * 8 type (1, Ethiopian).
     */
    public CalendarDate(final int day, final int month, final int year, final int type, final int mask) {
        // For example mask 5 (bits 1 and 4) forces day 1 and year 1, while month and type come
        // from the arguments.
        this((mask & 1) != 0 ? 1 : day, (mask & 2) != 0 ? 1 : month, (mask & 4) != 0 ? 1 : year, (mask & 8) != 0 ? 1 : type);
    }

    /**
     * The Ethiopian date dayCount days after 1/1/1, the inverse of EthiopianCalendar.dayCount.
     */
    public CalendarDate(final int dayCount) {
        // Shifts forward from 1/1/1 by dayCount; the array comes back as year, month, day, hence
        // the reversed indices below.
        int[] ymd = EthiopianCalendar.instance.convertDate(1, 1, 1, dayCount);
        setDateAndType(ymd[2], ymd[1], ymd[0], 1);
    }

    private static DateConverter converterOf(final int type) {
        switch (type) {
            case 2:
                return GregorianCalendar.instance;
            case 3:
                return HijriCalendar.instance;
            default:
                return EthiopianCalendar.instance;
        }
    }

    /** A null converter keeps the current one. */
    public final void setDate(final int day, final int month, final int year, final DateConverter converter) {
        this.day = day;
        this.month = month;
        this.year = year;
        if (converter != null) {
            this.converter = converter;
        }
    }

    public final void setDateAndType(final int day, final int month, final int year, final int type) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.converter = converterOf(type);
    }

    public final boolean isSameDate(final CalendarDate other) {
        // Compares the numbers only, not the converters, so the same numbers in two calendars
        // count as equal; compareTo compares the actual days.
        return day == other.day && month == other.month && year == other.year;
    }

    /** Clamps the date into its converter's range and valid months and days. */
    public final void normalize() {
        converter.clamp(this);
    }

    /** Writes this date into target, expressed in target's calendar. */
    public final void convertTo(final CalendarDate target) {
        int jd = julianDay(converter, year, month, day);
        // Subtracting the target's own 1/1/1 day number turns jd into a shift that convertDate
        // adds back. For a Gregorian target that number is 1721426, so the call reduces to
        // toDate(jd). The target keeps its converter.
        int[] ymd = target.converter.convertDate(1, 1, 1, jd - julianDay(target.converter, 1, 1, 1));
        target.year = ymd[0];
        target.month = ymd[1];
        target.day = ymd[2];
    }

    /** An Ethiopian date gives the Gregorian one; any other gives the Ethiopian one. */
    public final CalendarDate convert() {
        CalendarDate result = new CalendarDate(1, 1, 1, converter instanceof EthiopianCalendar ? 2 : 1);
        convertTo(result);
        return result;
    }

    public final CalendarDate copy() {
        CalendarDate result = new CalendarDate();
        // The copy shares this date's converter object; a null converter leaves the copy with the
        // default Ethiopian one.
        result.setDate(day, month, year, converter);
        return result;
    }

    /** Compares by Julian day number, so dates of different calendars compare correctly. */
    public final int compareTo(final CalendarDate other) {
        int jd = julianDay(converter, year, month, day);
        int otherJd = julianDay(other.converter, other.year, other.month, other.day);
        return jd < otherJd ? -1 : (jd == otherJd ? 0 : 1);
    }

    /** Month name, day and four-digit year, for example "መስከረም 1, 2017". */
    public final String label() {
        String[] names = converter instanceof GregorianCalendar ? CalendarSettings.gregorianMonthNames : CalendarSettings.monthNames;
        // month must be 1..12 for a Gregorian date and 1..13 otherwise, or the array index throws.
        return names[month - 1] + " " + day + ", " + WidgetCompatHelper.fourDigits(year);
    }

    /** The weekday name. */
    public final String getDayLabel() {
        // For Gregorian 1/1/1, jd is 1721426 and 1721427 % 7 is 1, which selects the second name;
        // a day number below -1 can give a negative index and throw.
        return WEEKDAY_NAMES[(julianDay(converter, year, month, day) + 1) % 7];
    }

    private static int julianDay(final DateConverter converter, final int year, final int month, final int day) {
        // The Ethiopian branch goes through toDayNumber and so follows
        // EthiopianCalendar.instance.cachedEpoch; with no epoch cached, Ethiopian 1/1/1 is
        // 1724221. A null converter throws here.
        switch (converter.getType()) {
            case 2:
                return EthiopianCalendar.toJulianDay(year, month, day);
            case 3:
                // Adding 0.5 before floor rounds HijriCalendar's value to the nearest whole day,
                // with halves going up.
                return (int) Math.floor(HijriCalendar.toJulianDay(year, month, day) + 0.5);
            default:
                return EthiopianCalendar.instance.toDayNumber(year, month, day);
        }
    }
}
