/*
 * Drives the main screen's day and list tabs and the holiday detail screen end to end. Each test
 * taps a bottom-navigation item, puts a date in AppState and posts the converter's date event so
 * the shown list scrolls there, then reads the TextViews of the laid-out rows. The lookup helpers
 * find a day page, year row or holiday row by its leading or trailing text, so a row must be laid
 * out on screen before it can be found. The settings tests turn one switch off at a time and turn
 * every switch back on in a finally block.
 */
package air.etcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.EtCal.R;

import android.app.Activity;
import android.support.v7.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import app.calendar.CalendarAdapter;
import app.calendar.DayParentView;
import app.calendar.HolidayChildView;
import app.calendar.HolidayParentView;
import app.calendar2.AppEvent;
import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarSettings;
import app.calendar2.EventBus;
import app.calendar2.Holiday;

import calendar.settings.SettingsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The day tab, the holiday list tab and the holiday detail screen, shown on dates of the
 * Ethiopian year 2017 (September 2024 to September 2025), whatever day today is.
 */
public class HolidayViewsTest extends AppTest {

    /** One page per day with its title, Gregorian date and holidays; a title tap selects that day. */
    @Test
    public void dayTabShowsDayPagesAndTitleTapSelectsDay() throws Exception {
        // Day 1/1/2018 is selected before the day tab opens, so the later switch to Tir 11 2017
        // arrives from a later date.
        Activity activity = launch();
        select(1, 1, 2018);
        activity.findViewById(R.id.mnu_item_day).performClick();
        settle();
        // Coming from a later day, the list puts the newly selected day first and the next day below it.
        select(11, 5, 2017);

        // A day page's texts run in a fixed order: the title with the weekday, the Gregorian date,
        // then one entry per holiday.
        assertEquals(Arrays.asList("እሑድ ጥር 11, 2017", "ጃንዩወሪ 19, 2025", "ጥምቀት - Epiphany"), texts(dayPage(activity, "ጥር 11, 2017")));
        DayParentView next = dayPage(activity, "ጥር 12, 2017");
        assertEquals(Arrays.asList("ሰኞ ጥር 12, 2017", "ጃንዩወሪ 20, 2025", "ቅዱስ ሚካኤል", "ቃና ዘገሊላ"), texts(next));

        // Tapping the title of the second page, not the selected one, is what moves the selection
        // to the 12th.
        textView(next, "ሰኞ ጥር 12, 2017").performClick();
        settle();
        assertSelected(12, 5, 2017);
        // Each rebind gives a page a new inner adapter: only those that lists still show keep listening.
        for (Object listener : (List<?>) EventBus.listeners.get(AppEvent.DAY_VIEW_SELECTED_DATE_CHANGED)) {
            if (listener instanceof CalendarAdapter) assertSame(listener, ((CalendarAdapter) listener).recyclerView.getAdapter());
        }
    }

    /** One row per year with its name and holidays; a holiday tap selects its date. */
    @Test
    public void listTabShowsYearRowAndHolidayTapSelectsDate() throws Exception {
        Activity activity = launch();
        select(11, 5, 2017);
        activity.findViewById(R.id.mnu_item_list).performClick();
        settle();

        // Index 0 of a year row is the year number, which yearRow matches on, and index 1 is the
        // year's name.
        assertEquals("ዘመነ ማቴዎስ", texts(yearRow(activity, "2017")).get(1));
        // A holiday row reads Ethiopian month and day, name, weekday and then the Gregorian date.
        assertEquals(Arrays.asList("ጥር 11", "ጥምቀት - Epiphany", "እሑድ", "ጃንዩወሪ 19, 2025"),
                texts(holidayRow(activity, "ጥምቀት - Epiphany")));
        assertEquals(Arrays.asList("መስከረም 17", "መስቀል - Finding of the True Cross", "ዓርብ", "ሴፕቴምበር 27, 2024"),
                texts(holidayRow(activity, "መስቀል - Finding of the True Cross")));

        // Meskerem 17 sits far from the selected Tir 11, so this tap has to change the selection
        // rather than open a detail screen.
        holidayRow(activity, "መስቀል - Finding of the True Cross").performClick();
        settle();
        assertSelected(17, 1, 2017);
    }

    /** A second tap on the selected holiday opens its detail screen; Up returns to the list. */
    @Test
    public void secondTapOnHolidayShowsDetailAndUpReturns() throws Exception {
        Activity activity = launch();
        select(11, 5, 2017);
        activity.findViewById(R.id.mnu_item_list).performClick();
        settle();
        // The first tap only selects Easter, and the null check below confirms that no activity
        // was started yet.
        holidayRow(activity, "ትንሳኤ - Easter").performClick();
        settle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // The same row is tapped again now that its date is the selected one, which is the case
        // that opens the detail screen.
        holidayRow(activity, "ትንሳኤ - Easter").performClick();
        settle();

        Activity detail = next(activity);
        assertTrue(detail instanceof HolidayDetailActivity);
        // containsAll allows the detail screen to show other texts as well, and on failure the
        // message prints everything it does show.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(
                Arrays.asList("ትንሳኤ - Easter", "እሑድ ሚያዝያ 12, 2017", "ኤፕሪል 20, 2025")));

        Activity back = up(detail, activity);
        // The row is looked up again in the returned activity, because the views of the earlier
        // lookup may belong to a rebuilt list.
        assertTrue(texts(back).toString(), texts(holidayRow(back, "ትንሳኤ - Easter")).contains("ኤፕሪል 20, 2025"));

        // With no screen to start it from, the detail event is dropped.
        EtCalApplication.activity = null;
        // Nothing is asserted here: the step passes as long as post returns without throwing while
        // no activity is set.
        EventBus.post(AppEvent.SHOW_HOLIDAY_DETAIL, new Holiday());
    }

    /** Each day-view switch hides its own kind of holiday and nothing else. */
    @Test
    public void daySettingsHideOnlyTheirKind() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.mnu_item_day).performClick();
        settle();
        try {
            // Only one switch is ever off at a time; each is turned back on before the next is
            // turned off, so each result reflects a single kind.
            setting(activity, false, "day_show_ortho_fasts_saints");
            // On Miyazya 12 2017, Easter stays and every fast and saint entry of that day
            // disappears.
            assertEquals(Arrays.asList("ትንሳኤ - Easter"), dayHolidays(activity, 12, 8, 2017));
            setting(activity, true, "day_show_ortho_fasts_saints");
            setting(activity, false, "day_show_muslim_holidays");
            // Meskerem 5 2017 holds one Muslim holiday and one international day, so hiding either
            // kind leaves exactly the other.
            assertEquals(Arrays.asList("International Day of Democracy"), dayHolidays(activity, 5, 1, 2017));
            setting(activity, true, "day_show_muslim_holidays");
            setting(activity, false, "day_show_international_days");
            assertEquals(Arrays.asList("መውሊድ - Birth of Prophet Mohammed"), dayHolidays(activity, 5, 1, 2017));
            setting(activity, true, "day_show_international_days");
            setting(activity, false, "day_show_other_historical");
            assertEquals(Arrays.asList("መድኃኔ ዓለም", "World Athvalics Day"), dayHolidays(activity, 27, 8, 2017));
        } finally {
            // This runs even after a failed assertion, so later steps and tests start with all
            // four day switches on.
            setting(activity, true, "day_show_ortho_fasts_saints", "day_show_muslim_holidays",
                    "day_show_international_days", "day_show_other_historical");
        }
    }

    /** A year row names the year after its evangelist, and each list switch drops its own kind of holiday. */
    @Test
    public void listYearRowsNameTheYearAndFollowListSettings() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.mnu_item_list).performClick();
        settle();
        // The names are indexed by year minus 2018, so 2021 gets index 3, the same name that 2017
        // showed earlier, four years before.
        String[] names = {"ዘመነ ማርቆስ", "ዘመነ ሉቃስ", "ዘመነ ዮሐንስ", "ዘመነ ማቴዎስ"};
        for (int year = 2018; year <= 2021; year++) {
            // Selecting Meskerem 1 of each year scrolls the list so that year's row is laid out
            // before yearRow searches for it.
            select(1, 1, year);
            assertEquals(names[year - 2018], texts(yearRow(activity, String.valueOf(year))).get(1));
        }

        // shown() reads only the 2017 row, so the list is brought back to that year first.
        select(1, 1, 2017);
        String mawlid = "መውሊድ - Birth of Prophet Mohammed", adwa = "የአድዋ ድል መታሰቢያ - Victory of Adwa";
        String hidarTsion = "ኅዳር ጽዮን", lent = "ዓብይ ጾም (ሁዳዴ)", easter = "ትንሳኤ - Easter";
        try {
            setting(activity, false, "list_show_orth_fasts");
            // Hiding Orthodox fasts removes Hidar Tsion and Lent but keeps Easter, which stays
            // under this switch.
            assertEquals(Arrays.asList(mawlid, adwa, easter), shown(activity, mawlid, adwa, hidarTsion, lent, easter));
            setting(activity, true, "list_show_orth_fasts");
            setting(activity, false, "list_show_muslim_holidays");
            assertEquals(Arrays.asList(adwa, hidarTsion, lent, easter), shown(activity, mawlid, adwa, hidarTsion, lent, easter));
            setting(activity, true, "list_show_muslim_holidays");
            setting(activity, false, "list_show_other_historical");
            assertEquals(Arrays.asList(mawlid, hidarTsion, lent, easter), shown(activity, mawlid, adwa, hidarTsion, lent, easter));
        } finally {
            setting(activity, true, "list_show_orth_fasts", "list_show_muslim_holidays", "list_show_other_historical");
        }
    }

    /** Selects a date and posts the event the converter posts, so the shown tab scrolls to it. */
    private static void select(int day, int month, int year) throws InterruptedException {
        // The last argument 1 marks the date as Ethiopian, as the conversions in CalendarRulesTest
        // show.
        AppState.getInstance().setSelectedDate(new CalendarDate(day, month, year, 1));
        EventBus.post(AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED, null);
        settle();
    }

    /** Stores switches and applies them as SettingsActivity's Up does. */
    private static void setting(Activity activity, boolean on, String... keys) throws InterruptedException {
        // commit writes synchronously, so the values are stored before refreshSettings reads them
        // back.
        for (String key : keys) PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(key, on).commit();
        SettingsHelper.refreshSettings(activity, true);
        settle();
    }

    private static void assertSelected(int day, int month, int year) {
        CalendarDate selected = AppState.getInstance().selectedDate;
        // Both dates are joined into one string, so a failure shows the whole expected and actual
        // date.
        assertEquals(day + "/" + month + "/" + year, selected.day + "/" + selected.month + "/" + selected.year);
    }

    /** The day page whose title ends with the given date (weekday first). */
    private static DayParentView dayPage(Activity activity, String date) {
        for (DayParentView page : find(activity.getWindow().getDecorView(), DayParentView.class)) {
            // The weekday at the front of the title changes from day to day, so only the end of
            // the title is compared.
            if (texts(page).get(0).endsWith(" " + date)) return page;
        }
        throw new AssertionError("no page " + date + " in " + texts(activity));
    }

    /** The holiday names that the day tab shows for the given date once it is selected. */
    private static List<String> dayHolidays(Activity activity, int day, int month, int year) throws InterruptedException {
        select(day, month, year);
        // The month number is one-based and monthNames is zero-based, so month 5 reads
        // monthNames[4].
        List<String> page = texts(dayPage(activity, CalendarSettings.monthNames[month - 1] + " " + day + ", " + year));
        // The first two entries are the title and the Gregorian date, as on the page checked at
        // the top of the class.
        return page.subList(2, page.size());
    }

    /** Which of the given names the row of the year 2017 lists. */
    private static List<String> shown(Activity activity, String... names) {
        // The result keeps the order of the arguments, not the row's order, and leaves out names
        // the row lacks.
        List<String> row = texts(yearRow(activity, "2017"));
        List<String> shown = new ArrayList<>();
        for (String name : names) {
            if (row.contains(name)) shown.add(name);
        }
        return shown;
    }

    private static TextView textView(View root, String text) {
        // Only an exact match of the whole text counts, so a title that merely contains the string
        // is skipped.
        for (TextView view : find(root, TextView.class)) {
            if (view.getText().toString().equals(text)) return view;
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    private static HolidayParentView yearRow(Activity activity, String year) {
        for (HolidayParentView row : find(activity.getWindow().getDecorView(), HolidayParentView.class)) {
            // The first row whose first text equals the year wins.
            if (texts(row).get(0).equals(year)) return row;
        }
        throw new AssertionError("no year " + year + " in " + texts(activity));
    }

    /** The clickable root of the holiday's row in the year 2017, which a finger on the row hits. */
    private static View holidayRow(Activity activity, String name) {
        for (HolidayChildView row : find(yearRow(activity, "2017"), HolidayChildView.class)) {
            // The name may be at any position among the row's texts, and the first matching row is
            // used.
            if (texts(row).contains(name)) return row.getChildAt(0);
        }
        throw new AssertionError("no " + name + " in " + texts(activity));
    }
}
