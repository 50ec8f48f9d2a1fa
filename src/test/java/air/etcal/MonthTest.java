/*
 * Covers the month tab's grid, title, holiday and selection marks, paging to neighbouring months,
 * the Today menu item, resuming on a new day, and trimming the year cache on low memory. The tests
 * reach the month list through MonthFragment's static adapter. List positions count thirteen
 * months per year from position 0 at year 1 month 1. Views are filled in over several settle
 * passes, so waitFor and waitForMonth poll until the expected month or flag appears. expectedGrid
 * builds the 42 cell texts a month should show.
 */
package air.etcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.EtCal.R;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import app.calendar.MonthFragment;
import app.calendar.MonthView;
import app.calendar2.AppEvent;
import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarManager;
import app.calendar2.CalendarSettings;
import app.calendar2.EventBus;
import app.calendar2.HolidayCalendar;
import app.widget.WidgetCompatHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The month view, menu Today, a new day and low memory, and the month-grid rules they rest on.
 * Ethiopian 1 Meskerem 2017 is Wednesday 11 September 2024; the grid is Monday-first.
 */
public class MonthTest extends AppTest {

    @Test
    public void monthViewShowsGridTitleDatesHolidaysAndNeighbours() throws Exception {
        Activity activity = launch();
        MonthView meskerem = show(activity, 1, 1, 2017);
        List<DayLabel> cells = cells(meskerem);
        // Cell 2 holds Meskerem 1, which falls on a Wednesday and is a holiday. Its flag can
        // appear only after later passes, so the test polls for it.
        waitFor(() -> cells.get(2).getIsHoliday());

        // Grid for column 2 and 30 days: cells 0 and 1 are blank, 2 to 31 hold days 1 to 30, and
        // the rest are blank.
        assertEquals(expectedGrid(2, 30), cellTexts(meskerem));
        assertTrue(texts(meskerem).contains("መስከረም 2017"));
        assertTrue(texts(meskerem).contains("ሴፕቴምበር 11, 2024"));
        assertFalse(cells.get(3).getIsHoliday());

        // Day d sits at cell firstColumn + d - 1, so day 17 is cell 18.
        DayLabel day17 = cells.get(2 + 16);
        day17.performClick();
        settle();
        assertTrue(AppState.getInstance().selectedDate.isSameDate(new CalendarDate(17, 1, 2017, 1)));
        assertTrue(day17.getIsSelected());
        assertTrue(day17.getIsHoliday());
        // The holiday name is matched with its trailing newline, exactly as the view sets its
        // text.
        assertTrue(texts(meskerem).contains("መስቀል - Finding of the True Cross\n"));
        assertTrue(texts(meskerem).contains("ሴፕቴምበር 27, 2024"));

        // One page back is Pagume 2016 (5 days from Friday), one page on Tikimt 2017 (from Friday).
        scrollTo(2016 * 13 - 1);
        assertEquals(expectedGrid(4, 5), cellTexts(waitForMonth(activity, 13, 2016)));
        scrollTo(2016 * 13 + 1);
        assertEquals(expectedGrid(4, 30), cellTexts(waitForMonth(activity, 2, 2017)));
    }

    /** Rule: day 1 lands in its weekday's column at both ends of the row; Pagume has 6 days in a leap year. */
    @Test
    public void gridPlacesMondayAndSundayStartsAndLeapPagume() throws Exception {
        Activity activity = launch();
        assertEquals(expectedGrid(0, 30), cellTexts(show(activity, 1, 7, 2017)));  // Megabit 2017: Monday 10 Mar 2025
        assertEquals(expectedGrid(6, 30), cellTexts(show(activity, 1, 10, 2017))); // Sene 2017: Sunday 8 Jun 2025
        // 2015 % 4 == 3, so Pagume has six days, the same rule that CalendarRulesTest's day
        // counter applies.
        assertEquals(expectedGrid(2, 6), cellTexts(show(activity, 1, 13, 2015)));  // Pagume 2015: Wednesday 6 Sep 2023
    }

    @Test
    public void todayMenuReturnsSelectionAndMonthListToToday() throws Exception {
        Activity activity = launch();
        CalendarDate today = AppState.getInstance().today.copy();
        // Showing a month three years back moves both the selection and the list far from today
        // before the menu item is tapped.
        show(activity, 1, 1, today.year - 3);

        shadowOf(activity).clickMenuItem(R.id.mnuItem_today);
        settle();

        assertTrue(AppState.getInstance().selectedDate.isSameDate(today));
        // Today's month must be the first visible list item, at the position computed by
        // position().
        assertEquals(position(today), firstVisible());
        // findFirst().get() throws if no cell carries the today flag.
        DayLabel todayCell = cells(waitForMonth(activity, today.month, today.year)).stream()
                .filter(DayLabel::getIsToday).findFirst().get();
        assertTrue(todayCell.getIsSelected());
        assertEquals(String.valueOf(today.day), todayCell.getText().toString());
    }

    @Test
    public void resumeOnANewDaySelectsItAndPreloadsItsYearAndLowMemoryTrims() throws Exception {
        Activity activity = launch();
        CalendarDate today = WidgetCompatHelper.today();
        CalendarManager state = AppState.getInstance();
        ActivityController<?> controller = controller(activity);
        // Stopping the activity before the state is changed means the restart below behaves like
        // returning to the app on a later day.
        controller.pause().stop();
        // The app last saw a day three years ago, whose year is the one loaded.
        CalendarDate old = new CalendarDate(1, 1, today.year - 3, 1);
        state.today = old;
        state.setSelectedDate(old);
        // The loaded year is rebuilt for the old date, and today's year is taken out of the cache,
        // so resuming has to build it again.
        HolidayCalendar.currentYear = HolidayCalendar.buildYear(old.year, false);
        HolidayCalendar.yearCache.remove(today.year);

        controller.restart().resume();
        // The loaded year catches up only after several passes, so the test waits until it matches
        // today's year.
        waitFor(() -> HolidayCalendar.currentYear.year == today.year);

        assertTrue(state.today.isSameDate(today));
        assertTrue(state.selectedDate.isSameDate(today));
        assertNotNull(HolidayCalendar.yearCache.get(today.year));

        // Fills the cache with 21 years, from ten before today's year to ten after.
        for (int year = today.year - 10; year <= today.year + 10; year++) {
            HolidayCalendar.yearCache.put(year, HolidayCalendar.buildYear(year, false));
        }
        RuntimeEnvironment.getApplication().onLowMemory();
        // Trimming finishes over later passes, so the test waits until the farthest year is gone.
        waitFor(() -> !HolidayCalendar.yearCache.containsKey(today.year + 10));
        // The years three either side of today's year stay and the years four either side are
        // gone, so the cache is cut to a seven-year window around today.
        assertTrue(HolidayCalendar.yearCache.containsKey(today.year - 3));
        assertTrue(HolidayCalendar.yearCache.containsKey(today.year + 3));
        assertFalse(HolidayCalendar.yearCache.containsKey(today.year - 4));
        assertFalse(HolidayCalendar.yearCache.containsKey(today.year + 4));
    }

    /** Sets the selection as the converter does and lets the month list scroll to it. */
    private static MonthView show(Activity activity, int day, int month, int year) throws Exception {
        // Same steps as select in HolidayViewsTest, but it returns the month view once one is laid
        // out.
        AppState.getInstance().setSelectedDate(new CalendarDate(day, month, year, 1));
        EventBus.post(AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED, null);
        return waitForMonth(activity, month, year);
    }

    private static MonthView waitForMonth(Activity activity, int month, int year) throws Exception {
        List<MonthView> found = new ArrayList<>();
        waitFor(() -> {
            // The list is cleared on every poll, so only views present in the latest scan are
            // returned.
            found.clear();
            for (MonthView view : find(activity.getWindow().getDecorView(), MonthView.class)) {
                if (view.month == month && view.year == year) found.add(view);
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // At most 100 settle passes; the final assertion fails with "timed out" if the condition
        // never becomes true.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) settle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void scrollTo(int position) throws Exception {
        // settle after scrolling lets the list lay out the newly reached pages.
        MonthFragment.monthAdapter.recyclerView.scrollToPosition(position);
        settle();
    }

    private static int firstVisible() {
        return ((LinearLayoutManager) MonthFragment.monthAdapter.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static int position(CalendarDate date) {
        // Example: Meskerem 2017 gives 2016*13 + 0 = 26208 and Pagume 2016 gives 2015*13 + 12 =
        // 26207.
        return (date.year - 1) * 13 + date.month - 1;
    }

    private static List<DayLabel> cells(MonthView view) {
        return find(view, DayLabel.class);
    }

    private static List<String> cellTexts(MonthView view) {
        List<String> texts = new ArrayList<>();
        for (DayLabel cell : cells(view)) texts.add(cell.getText().toString());
        return texts;
    }

    /** 42 cells: firstColumn blanks (Monday = 0), days 1..days, then blanks. */
    private static List<String> expectedGrid(int firstColumn, int days) {
        List<String> texts = new ArrayList<>();
        // 42 cells are six rows of seven; with expectedGrid(4, 5), cells 4 to 8 hold 1 to 5 and
        // all other cells are blank.
        for (int cell = 0; cell < 42; cell++) {
            int day = cell - firstColumn + 1;
            texts.add(day >= 1 && day <= days ? String.valueOf(day) : "");
        }
        return texts;
    }
}
