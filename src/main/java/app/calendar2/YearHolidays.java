/*
 * Holds one year's merged holiday list, sorted by date. buildHolidays gathers four sources,
 * filters them by kind and CalendarSettings flags, sorts them by month then day, and replaces
 * holidays with the result. Annual entries are copied into this year; entries from this object's
 * own lists are added as the same objects.
 */
package app.calendar2;

import app.holidays.HolidayList;
import java.util.ArrayList;
import java.util.List;

public final class YearHolidays {
    public final int year;
    public ArrayList<Holiday> holidays;
    public HolidayList fixedHolidays;
    public HolidayList userHolidays;

    /**
     * fixedHolidays and userHolidays are created only for year 0. For other years they stay null
     * here and must be assigned before buildHolidays, which reads both.
     */
    public YearHolidays(final int year) {
        this.year = year;
        this.holidays = new ArrayList<>();
        if (this.year == 0) {
            this.fixedHolidays = new HolidayList();
            this.userHolidays = new HolidayList();
        }
    }

    public final void buildHolidays() {
        ArrayList<Holiday> list = new ArrayList<>();
        for (Holiday holiday : (List<Holiday>) HolidayCalendar.getFixedAnnualHolidays().holidays) {
            int kind = holiday.kind;
            // Kind 1 always passes. Kind 2 needs listShowOtherHistorical. Other kinds need
            // listShowOrthoFasts and isRecurring.
            if (kind != 1 && kind != 2) {
                if (!CalendarSettings.listShowOrthoFasts || !holiday.isRecurring)
                    continue;
            } else {
                if (kind == 2 && !CalendarSettings.listShowOtherHistorical)
                    continue;
            }
            // Copies the entry, so setting this year leaves the shared annual record unchanged.
            list.add(holiday.copyWithDate(this.year, holiday.date.month));
        }

        for (Holiday holiday : (List<Holiday>) this.fixedHolidays.holidays) {
            int kind = holiday.kind;
            // Same rules as above, except that kinds 1 and 2 with isMuslim are also dropped
            // when listShowMuslimHolidays is off.
            if (kind != 1 && kind != 2
                    ? !CalendarSettings.listShowOrthoFasts || !holiday.isRecurring
                    : kind == 2 && !CalendarSettings.listShowOtherHistorical || !CalendarSettings.listShowMuslimHolidays && holiday.isMuslim)
                continue;
            // Added without copying, so these entries keep their own year.
            list.add(holiday);
        }

        for (Holiday holiday : (List<Holiday>) this.userHolidays.holidays) {
            int kind = holiday.kind;
            // User holidays of kinds 1 and 2 ignore listShowOtherHistorical.
            if (kind != 1 && kind != 2 && (!CalendarSettings.listShowOrthoFasts || !holiday.isRecurring))
                continue;
            list.add(holiday);
        }

        // The Orthodox list is read only when listShowOrthoFasts is on, and only recurring kind 0
        // entries are added.
        if (CalendarSettings.listShowOrthoFasts) {
            for (Holiday holiday : (List<Holiday>) HolidayCalendar.getFixedAnnualOrthodoxHolidays().holidays) {
                if (holiday.isRecurring && holiday.kind == 0)
                    list.add(holiday.copyWithDate(this.year, holiday.date.month));
            }
        }

        // Bubble sort by month, then by day
        for (int i = list.size() - 1; i > 0; i--) {
            for (int j = 0; j < i; j++) {
                Holiday holiday = list.get(j);
                Holiday next = list.get(j + 1);
                int month = holiday.date.month;
                int nextMonth = next.date.month;
                // Swaps only when the entry is strictly later, so entries on the same day keep
                // source order. For example, 3/5 followed by 3/2 swap, while two 3/5 entries stay
                // put.
                if (month > nextMonth || month >= nextMonth && holiday.date.day > next.date.day) {
                    Holiday swap = list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, swap);
                }
            }
        }
        this.holidays = list;
    }
}
