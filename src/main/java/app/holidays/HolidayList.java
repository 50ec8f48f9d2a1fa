/*
 * Keeps Holiday entries in the order they were added and answers date lookups by scanning them
 * from the front, matching day, month and year exactly through isOn. Entries come in through add:
 * addHoliday builds one from plain fields, and addGregorianHoliday first turns a Gregorian day
 * into the matching Ethiopian date. The year and month fields are read only when a list is passed
 * as the redate argument of collectHolidays, which then stamps copies with them.
 */
package app.holidays;

import app.calendar2.CalendarDate;
import app.calendar2.Holiday;

import java.util.ArrayList;

/**
 * A list of holidays. The (year, month) form only serves as the target date of collectHolidays.
 */
public final class HolidayList {

    /**
     * Every element must be a Holiday, because each lookup casts the elements back.
     */
    public final ArrayList holidays = new ArrayList();

    /**
     * Stays 0 when the list is built with the empty constructor.
     */
    public int year;

    public int month;

    public HolidayList() {
    }

    public HolidayList(final int year, final int month) {
        this.year = year;
        this.month = month;
    }

    public final void add(final Holiday holiday) {
        holidays.add(holiday);
    }

    public final void addHoliday(final int day, final int month, final int year, final String name, final int calendarId, final int kind, final boolean recurring) {
        // Each call builds a new Holiday, so adding the same arguments twice gives two entries,
        // and lookups return the first of them.
        Holiday holiday = new Holiday();
        holiday.initialize(day, month, year, name, calendarId, kind, recurring);
        add(holiday);
    }

    /**
     * Day and month are Gregorian; the holiday goes in on the matching day of Ethiopian year
     * year, which runs from September of year + 7 to September of year + 8.
     */
    public final void addGregorianHoliday(final int day, final int month, final int year, final String name, final int kind, final boolean recurring) {
        // The first try is the Gregorian year year + 7. It only fits days from September on,
        // because that is when Ethiopian year year begins.
        CalendarDate date = new CalendarDate(day, month, year + 7, 2).convert();
        // A Gregorian day before the new year converts from year + 7 into Ethiopian year - 1, so
        // the same day of year + 8 is used instead. For example, with year 2016, January of 2023
        // gives 2015, and January of 2024 gives 2016.
        if (date.year != year) {
            date = new CalendarDate(day, month, year + 8, 2).convert();
        }
        // The entry is stored under calendar 2 with the converted Ethiopian fields, not the
        // Gregorian ones passed in.
        addHoliday(date.day, date.month, date.year, name, 2, kind, recurring);
    }

    /** The first holiday on that date that is not a fast or feast (kind 0), or null. */
    public final Holiday findHoliday(final int day, final int month, final int year) {
        // Insertion order decides which one wins when several holidays fall on the same day.
        for (Object item : holidays) {
            Holiday holiday = (Holiday) item;
            if (holiday.kind != 0 && isOn(holiday, day, month, year)) {
                return holiday;
            }
        }
        return null;
    }

    /** The first fast or feast (kind 0) on that date, or null. */
    public final Holiday findOrthodoxHoliday(final int day, final int month, final int year) {
        for (Object item : holidays) {
            Holiday holiday = (Holiday) item;
            if (holiday.kind == 0 && isOn(holiday, day, month, year)) {
                return holiday;
            }
        }
        return null;
    }

    /**
     * Appends every holiday on that date to out; with a redate list, a copy moved to its year and
     * month instead.
     */
    public final void collectHolidays(final int day, final int month, final int year, final ArrayList out, final HolidayList redate) {
        for (Object item : holidays) {
            Holiday holiday = (Holiday) item;
            if (isOn(holiday, day, month, year)) {
                // Without redate, the same Holiday object is appended and shared with this list. A
                // redate list only lends its year and month.
                out.add(redate != null ? holiday.copyWithDate(redate.year, redate.month) : holiday);
            }
        }
    }

    private static boolean isOn(final Holiday holiday, final int day, final int month, final int year) {
        CalendarDate date = holiday.date;
        // All three fields must be equal, including the year, for every entry, recurring or not.
        return date.day == day && date.month == month && date.year == year;
    }
}
