/*
 * Prepares one year's list row: a zero-padded year label, one of four fixed names chosen by the
 * year, and a HolidayItem for each holiday. The data comes from the given object or from
 * HolidayCalendar.getYear and is built on first use.
 */
package app.calendar2;

import java.util.ArrayList;

public final class YearView implements ListEntry {
    public final ArrayList<HolidayItem> holidays;
    public String yearText;
    public String yearName;

    public YearView(final int year, final YearHolidays loaded) {
        super();
        this.holidays = new ArrayList<>();
        this.yearText = "";
        this.yearName = "";
        this.yearText = String.format("%04d", year);

        // The name repeats every four years; 2016 gives 7516 % 4 = 0. The default case occurs only
        // when 5500 + year is negative, because Java's remainder keeps the sign.
        switch ((5500 + year) % 4) {
            case 0:
                this.yearName = "\u12d8\u1218\u1290 \u12ee\u1210\u1295\u1235";
                break;
            case 1:
                this.yearName = "\u12d8\u1218\u1290 \u121b\u1274\u12ce\u1235";
                break;
            case 2:
                this.yearName = "\u12d8\u1218\u1290 \u121b\u122d\u1246\u1235";
                break;
            case 3:
                this.yearName = "\u12d8\u1218\u1290 \u1209\u1243\u1235";
                break;
            default:
                this.yearName = "";
                break;
        }

        YearHolidays yearHolidays = loaded != null ? loaded : HolidayCalendar.getYear(year);
        Iterable<Holiday> list;
        // An empty holiday list is rebuilt, so a year whose filters leave nothing is rebuilt on
        // every construction.
        if (yearHolidays.year == 0) {
            list = new ArrayList<>();
        } else {
            if (yearHolidays.holidays.size() == 0)
                yearHolidays.buildHolidays();
            list = yearHolidays.holidays;
        }

        int counter = 0;
        for (Holiday holiday : list) {
            // index is the position in the sorted list, which HolidayItem.select later compares.
            HolidayItem holidayItem = new HolidayItem(holiday, counter);
            this.holidays.add(holidayItem);
            counter += 1;
        }
    }
}
