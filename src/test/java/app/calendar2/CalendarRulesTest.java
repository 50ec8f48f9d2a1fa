/*
 * Checks the Ethiopian, Gregorian and Hijri rules behind the app's views: conversion in both
 * directions, century leap years, the movable and Hijri feasts of one year, list order, and the
 * start-up date. Each test first waits for the start-up flag so the converters exist. Expected
 * Ethiopian dates come from ethiopian(), which counts days from the anchor with thirty-day months
 * and a five- or six-day thirteenth month. Dates are compared as text that includes the
 * converter's class name, so a date held in the wrong calendar fails even when its numbers match.
 */
package app.calendar2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import air.etcal.AppTest;

import app.holidays.HolidayList;
import app.widget.WidgetCompatHelper;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The calendar rules the month, day, list and converter views rest on, through the app's own
 * converters and holiday builder. Expected Ethiopian dates are counted here from a fixed anchor
 * (Gregorian 2024-09-11 = Meskerem 1, 2017), not with the app's converter.
 */
public class CalendarRulesTest extends AppTest {

    /** The Robolectric Application has submitted InitTask, which sets up the converters; wait for it. */
    @Before
    public void waitForStartUp() throws InterruptedException {
        // Polls every 10 ms, up to 3000 times, which gives the start-up work about 30 seconds.
        for (int i = 0; i < 3000 && !AppState.ready; i++) Thread.sleep(10);
        assertTrue("InitTask did not finish", AppState.ready);
    }

    @Test
    public void ethiopianAndGregorianConvertBothWays() {
        // Type 1 builds an Ethiopian date and type 2 a Gregorian one, and convert returns the date
        // in the other calendar.
        assertDate(11, 9, 2024, GregorianCalendar.class, new CalendarDate(1, 1, 2017, 1).convert());
        assertDate(1, 1, 2017, EthiopianCalendar.class, new CalendarDate(11, 9, 2024, 2).convert());

        // The sixth day of Pagume exists only before an Ethiopian leap-year turn (2015 % 4 == 3).
        CalendarDate ethiopian = new CalendarDate();
        new CalendarDate(11, 9, 2023, 2).convertTo(ethiopian);
        assertDate(6, 13, 2015, EthiopianCalendar.class, ethiopian);
        CalendarDate gregorian = new CalendarDate(1, 1, 1, 2);
        // Counting from the anchor, months 1 to 3 take 90 days, so month 4 day 1 is 10 December
        // 2024 and day 29 is 7 January 2025.
        new CalendarDate(29, 4, 2017, 1).convertTo(gregorian);
        assertDate(7, 1, 2025, GregorianCalendar.class, gregorian);
    }

    @Test
    public void centuryYearsFollowTheGregorianLeapRule() {
        // 2100 is not a leap year, 2000 is.
        assertArrayEquals(new int[]{2100, 3, 1}, GregorianCalendar.instance.convertDate(2100, 2, 28, 1));
        assertArrayEquals(new int[]{2100, 2, 28}, GregorianCalendar.instance.convertDate(2100, 3, 1, -1));
        assertArrayEquals(new int[]{2000, 2, 29}, GregorianCalendar.instance.convertDate(2000, 2, 28, 1));

        // The 2100 date lies about 27,500 days past the anchor, well within reach of the
        // day-by-day counter.
        int[] eth = ethiopian(LocalDate.of(2100, 3, 1));
        assertDate(1, 3, 2100, GregorianCalendar.class, new CalendarDate(eth[0], eth[1], eth[2], 1).convert());
        assertDate(eth[0], eth[1], eth[2], EthiopianCalendar.class, new CalendarDate(1, 3, 2100, 2).convert());
    }

    @Test
    public void yearHolidaysHoldTheMovableAndHijriFeasts() {
        // Holds the feasts of Ethiopian year 2016, which runs from September 2023 to September
        // 2024.
        YearHolidays year = HolidayCalendar.buildYear(2016, true);

        Holiday easter = only(year, "Easter");
        assertDate(27, 8, 2016, EthiopianCalendar.class, easter.date);
        assertDate(5, 5, 2024, GregorianCalendar.class, easter.date.convert());
        // Good Friday is two days before Easter, so 3 May against Easter's 5 May 2024.
        assertDate(3, 5, 2024, GregorianCalendar.class, only(year, "Good Friday").date.convert());
        // Gregorian 7 January falls on Tahsas 28 in the year after an Ethiopian leap year.
        assertDate(28, 4, 2016, EthiopianCalendar.class, only(year, "Christmas").date);
        assertDate(27, 9, 2023, GregorianCalendar.class, only(year, "Birth of Prophet").date.convert());
        assertDate(10, 4, 2024, GregorianCalendar.class, only(year, "Id Al Fitr").date.convert());
        assertDate(16, 6, 2024, GregorianCalendar.class, only(year, "Id Al Adha").date.convert());
        // A Hijri feast is added only inside the Gregorian range it is given.
        HijriCalendar hijri = HijriCalendar.instance;
        HolidayList april = new HolidayList();
        HolidayList may = new HolidayList();
        // Eid al-Fitr falls on 10 April 2024, so the April range adds it once and the May range
        // adds nothing.
        hijri.addHolidays(hijri.eidAlFitr, hijri.hijriYear, "Id Al Fitr", new CalendarDate(1, 4, 2024, 2), new CalendarDate(30, 4, 2024, 2), april);
        hijri.addHolidays(hijri.eidAlFitr, hijri.hijriYear, "Id Al Fitr", new CalendarDate(1, 5, 2024, 2), new CalendarDate(31, 5, 2024, 2), may);
        assertEquals(1, april.holidays.size());
        assertEquals(0, may.holidays.size());

        // The list view shows year.holidays: it includes the feasts and runs in date order.
        assertTrue(year.holidays.contains(easter));
        // Adjacent holidays must not go backwards by month, then by day, and equal dates are
        // allowed. The year is not compared, because every entry belongs to one Ethiopian year.
        for (int i = 1; i < year.holidays.size(); i++) {
            CalendarDate before = year.holidays.get(i - 1).date;
            CalendarDate after = year.holidays.get(i).date;
            assertTrue(before.month + "/" + before.day + " before " + after.month + "/" + after.day,
                    before.month < after.month || before.month == after.month && before.day <= after.day);
        }
    }

    @Test
    public void startUpSelectsTodayInTheEthiopianCalendar() throws Exception {
        // The date is read before and after the launch, so a midnight between the two reads still
        // gives an accepted answer.
        LocalDate before = LocalDate.now();
        launch();
        CalendarManager state = AppState.getInstance();
        CalendarDate widgetToday = WidgetCompatHelper.today();
        // Either day is right should the clock pass midnight meanwhile.
        List<String> today = new ArrayList<>();
        for (LocalDate date : new LocalDate[]{before, LocalDate.now()}) {
            int[] eth = ethiopian(date);
            today.add(eth[0] + "/" + eth[1] + "/" + eth[2] + " EthiopianCalendar");
        }

        assertTrue(today + " " + text(state.today), today.contains(text(state.today)));
        assertEquals(text(state.today), text(state.selectedDate));
        // today and selectedDate must be separate objects, so moving the selection can never move
        // today.
        assertNotSame(state.today, state.selectedDate);
        assertTrue(today + " " + text(widgetToday), today.contains(text(widgetToday)));
    }

    private static Holiday only(YearHolidays year, String name) {
        List<Holiday> found = new ArrayList<>();
        // Searches fixedHolidays by substring; a name matching zero or several entries fails with
        // the name as the message.
        for (Object item : year.fixedHolidays.holidays) {
            if (((Holiday) item).name.contains(name)) found.add((Holiday) item);
        }
        assertEquals(name, 1, found.size());
        return found.get(0);
    }

    private static void assertDate(int day, int month, int year, Class<?> calendar, CalendarDate actual) {
        assertEquals(day + "/" + month + "/" + year + " " + calendar.getSimpleName(), text(actual));
    }

    private static String text(CalendarDate date) {
        // The converter class name is part of the text, and assertDate compares against it.
        return date.day + "/" + date.month + "/" + date.year + " " + date.converter.getClass().getSimpleName();
    }

    /** Ethiopian {day, month, year} of a Gregorian date on or after 2024-09-11, counted day by day. */
    private static int[] ethiopian(LocalDate gregorian) {
        long days = ChronoUnit.DAYS.between(LocalDate.of(2024, 9, 11), gregorian);
        assertTrue("date before the anchor", days >= 0);
        int day = 1;
        int month = 1;
        int year = 2017;
        for (; days > 0; days--) {
            // Month 13 has 6 days when year % 4 == 3, otherwise 5. Example: 2017 % 4 == 1, so 2017
            // has 365 days and 2025-09-11 counts to Meskerem 1, 2018.
            int length = month < 13 ? 30 : (year % 4 == 3 ? 6 : 5);
            if (++day > length) {
                day = 1;
                if (++month > 13) {
                    month = 1;
                    year++;
                }
            }
        }
        return new int[]{day, month, year};
    }
}
