/*
 * A named holiday record with date, calendar id, kind and flags. initialize fills it and
 * normalizes the date by calendar id, and copyWithDate makes an independent record for another
 * year and month.
 */
package app.calendar2;

public final class Holiday {
    public int calendarId;
    public int kind;
    public boolean isRecurring;
    public boolean isMuslim;
    public final CalendarDate date;
    public String name;

    public Holiday() {
        super();
        this.date = new CalendarDate(1, 1, 1900, 1);
        this.name = "";
    }

    /**
     * Gives the copy its own date object and keeps the day and every other field. Note the
     * argument order: year, then month.
     */
    public final Holiday copyWithDate(final int year, final int month) {
        Holiday newHoliday = new Holiday();
        newHoliday.date.day = date.day;
        newHoliday.date.month = month;
        newHoliday.date.year = year;
        newHoliday.calendarId = calendarId;
        newHoliday.name = name;
        newHoliday.kind = kind;
        newHoliday.isRecurring = isRecurring;
        newHoliday.isMuslim = isMuslim;
        return newHoliday;
    }

    public final void initialize(final int day, final int month, final int year, final String name, final int calendarId, final int kind, final boolean recurring) {
        this.date.day = day;
        this.date.month = month;
        this.date.year = year;
        this.name = name;
        this.calendarId = calendarId;
        this.kind = kind;
        this.isRecurring = recurring;
        // Only calendars 2 and 6 keep a specific year
        if (calendarId != 2 && calendarId != 6)
            this.date.year = 1900;
        // Combined with the rule above, calendar 3 ends up as month 1 of 1900, keeping only the
        // day.
        if (calendarId == 3)
            this.date.month = 1;
    }
}
