/*
 * Checks that a switch turned off in Settings takes effect on the month grid only after Up. The
 * test selects a month with Orthodox feasts and counts the grid's fast dots. It then opens
 * Settings from the menu, taps the switch row and checks the stored preference. It presses Up and
 * checks both the static setting and a dot count of zero. The static flag is reset in finally
 * because it outlives the test.
 */
package air.etcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.EtCal.R;

import android.app.Activity;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.calendar2.AppEvent;
import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarSettings;
import app.calendar2.EventBus;

import org.junit.Test;

/** A switch turned off in Settings hides, after Up, the holiday kind it governs. */
public class SettingsTest extends AppTest {
    @Test
    public void monthFastsSwitchOffHidesFastDotsAfterUp() throws Exception {
        Activity main = launch();
        // Tir (month 5) always holds Orthodox feasts (Ketera on the 10th, Kana on the 12th).
        AppState.getInstance().setSelectedDate(new CalendarDate(10, 5, AppState.getInstance().today.year, 1));
        EventBus.post(AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED, null);
        settle();
        // Checking for dots first makes the later zero count mean that the switch hid them, not
        // that there were none.
        assertTrue("no fast/feast dots before", fastDots(main) > 0);
        try {
            shadowOf(main).clickMenuItem(R.id.mnuItem_settings);
            Activity settings = next(main);
            assertTrue(settings instanceof SettingsActivity);
            switchRow(settings, "Orthodox fasts and feasts").performClick();
            settle();
            assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("month_show_ortho_fasts", true));

            // android.R.id.home is the toolbar's Up action, and the change is applied on that Up.
            shadowOf(settings).clickMenuItem(android.R.id.home);
            settle();
            assertFalse(CalendarSettings.monthShowOrthoFasts);
            assertEquals("fast/feast dots still shown", 0, fastDots(main));
        } finally {
            // CalendarSettings.monthShowOrthoFasts is static, so it is set back even when an
            // assertion above fails.
            CalendarSettings.monthShowOrthoFasts = true;
        }
    }

    private static int fastDots(Activity activity) {
        int dots = 0;
        for (DayLabel cell : find(activity.getWindow().getDecorView(), DayLabel.class)) {
            // Counts every day cell in the window that carries the Orthodox fast or feast flag.
            if (cell.getIsOrthodoxFastOrFeast()) dots++;
        }
        return dots;
    }

    /** The first settings row with that title (the month one comes first). */
    private static View switchRow(Activity settings, String title) {
        RecyclerView list = find(settings.getWindow().getDecorView(), RecyclerView.class).get(0);
        // Only rows the list has laid out are searched, so the row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (TextView text : find(row, TextView.class)) {
                // contentEquals compares against the CharSequence that getText returns without
                // converting it to a String.
                if (title.contentEquals(text.getText())) return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(settings));
    }
}
