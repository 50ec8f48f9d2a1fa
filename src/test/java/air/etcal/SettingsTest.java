package air.etcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.EtCal.R;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.calendar2.AppEvent;
import app.calendar2.AppState;
import app.calendar2.CacheKind;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarSettings;
import app.calendar2.EventBus;
import app.calendar2.HolidayCalendar;

import calendar.settings.SettingsHelper;

import org.junit.Test;

/** Job 8: a switch turned off in Settings hides, after Up, the holiday kind it governs. */
public class SettingsTest extends AppTest {
    private static final String ID_AL_FITR = "\u1228\u1218\u12f3\u1295 - Id Al Fitr";
    private static final String EASTER = "\u1275\u1295\u1233\u12a4 - Easter";

    @Test
    public void monthFastsSwitchOffHidesFastDotsAfterUp() throws Exception {
        Activity main = launch();
        // Tir (month 5) always holds Orthodox feasts (Ketera on the 10th, Kana on the 12th).
        AppState.getInstance().setSelectedDate(new CalendarDate(10, 5, AppState.getInstance().tempDate.year, 1));
        EventBus.post(AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED, null);
        settle();
        assertTrue("no fast/feast dots before", fastDots(main) > 0);
        try {
            shadowOf(main).clickMenuItem(R.id.mnuItem_settings);
            Activity settings = next(main);
            assertTrue(settings instanceof SettingsActivity);
            switchRow(settings, "Orthodox fasts and feasts").performClick();
            settle();
            assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("month_show_ortho_fasts", true));

            shadowOf(settings).clickMenuItem(android.R.id.home);
            settle();
            assertFalse(CalendarSettings.monthShowOrthoFasts);
            assertEquals("fast/feast dots still shown", 0, fastDots(main));
        } finally {
            CalendarSettings.monthShowOrthoFasts = true;
        }
    }

    /** A list switch must empty the cached year lists (HolidayCalendar.reset(LIST)) so the list rebuilds. */
    @Test
    public void listMuslimSwitchRebuildsCachedYearLists() throws Exception {
        Activity main = launch();
        // Ethiopian 2016 is a year the Muslim holidays are computed for.
        AppState.getInstance().setSelectedDate(new CalendarDate(1, 1, 2016, 1));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.mnu_item_list);
        settle();
        EventBus.post(AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED, null);
        settle();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        assertTrue(texts(main).contains(ID_AL_FITR));
        try {
            prefs.edit().putBoolean("list_show_muslim_holidays", false).commit();
            SettingsHelper.refreshSettings(main, true);
            settle();
            assertFalse(texts(main).contains(ID_AL_FITR));
            assertTrue(texts(main).contains(EASTER));

            prefs.edit().putBoolean("list_show_muslim_holidays", true).commit();
            SettingsHelper.refreshSettings(main, true);
            settle();
            assertTrue(texts(main).contains(ID_AL_FITR));
        } finally {
            CalendarSettings.listShowMuslimHolidays = true;
            HolidayCalendar.reset(CacheKind.LIST);
        }
    }

    private static int fastDots(Activity activity) {
        int dots = 0;
        for (DayLabel cell : find(activity.getWindow().getDecorView(), DayLabel.class)) {
            if (cell.getIsOrthodoxFastOrFeast()) dots++;
        }
        return dots;
    }

    /** The first settings row with that title (the month one comes first). */
    private static View switchRow(Activity settings, String title) {
        RecyclerView list = find(settings.getWindow().getDecorView(), RecyclerView.class).get(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (TextView text : find(row, TextView.class)) {
                if (title.contentEquals(text.getText())) return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(settings));
    }
}
