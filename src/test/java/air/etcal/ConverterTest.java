/*
 * Robolectric tests of the date converter. Each opens it from the menu, taps a field of one date
 * editor, types digits on the number pad and compares the field texts of both editors, checking
 * AppState's selected date where the flow writes it. A zero in a field must hold back both the
 * conversion and moving to another field. Up and down step the active field across month and year
 * ends, and Up navigation restarts the calendar on the typed date. The helpers find fields by
 * position inside DateEditView and let queued work settle after every tap.
 */
package air.etcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.EtCal.R;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarSettings;


import org.junit.Test;

/**
 * Menu Go to opens the converter; tapping a field of one calendar and typing day, month and year on the
 * number pad shows the same day in the other calendar; up/down step the active field; Up returns to the calendar
 * on the date that was set.
 */
public class ConverterTest extends AppTest {
    /**
     * Indexed by digit, so KEYS[c - '0'] maps a typed character to its button.
     */
    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
    /**
     * Positions of the value views inside the editor's values row, as field reads them.
     */
    private static final int DAY = 0, MONTH = 1, YEAR = 2;

    @Test
    public void typedEthiopianDateShowsGregorianAndUpShowsItInTheCalendar() throws Exception {
        Activity main = launch();
        Activity converter = openGoTo(main);
        tap(converter, R.id.dt_et, DAY);
        // Two digits for the day, two for the month, four for the year; the active field moves on
        // as each one fills.
        type(converter, "01012017");
        assertEquals("01 01 2017", shown(converter, R.id.dt_et));
        assertEquals("11 09 2024", shown(converter, R.id.dt_greg));

        // Both the selected date and the month header must follow the date typed in the converter.
        Activity calendar = up(converter, main);
        CalendarDate selected = AppState.getInstance().selectedDate;
        assertEquals("1/1/2017", selected.day + "/" + selected.month + "/" + selected.year);
        assertTrue(texts(calendar).toString(), texts(calendar).contains(CalendarSettings.monthNames[0] + " 2017"));
    }

    @Test
    public void typedGregorianDateShowsEthiopian() throws Exception {
        Activity converter = openGoTo(launch());
        tap(converter, R.id.dt_greg, DAY);
        type(converter, "07012025");
        assertEquals("07 01 2025", shown(converter, R.id.dt_greg));
        assertEquals("29 04 2017", shown(converter, R.id.dt_et));
    }

    @Test
    public void aZeroFieldShowsNoConversionUntilItIsCompleted() throws Exception {
        Activity converter = openGoTo(launch());
        tap(converter, R.id.dt_et, DAY);
        type(converter, "01012017");
        tap(converter, R.id.dt_et, DAY);
        // Typing 00 leaves the day reading 0, shown without padding.
        type(converter, "00");
        tap(converter, R.id.dt_et, MONTH); // refused while the day reads 0
        assertEquals("0 01 2017", shown(converter, R.id.dt_et));
        assertTrue(field(converter, R.id.dt_et, DAY).isSelected());
        // The other editor and the selected date keep the last complete date.
        assertEquals("11 09 2024", shown(converter, R.id.dt_greg));
        assertTrue(AppState.getInstance().selectedDate.isSameDate(new CalendarDate(1, 1, 2017, 1)));

        // A single digit then completes the day, which is padded to two digits.
        type(converter, "5");
        assertEquals("05 01 2017", shown(converter, R.id.dt_et));
        assertEquals("15 09 2024", shown(converter, R.id.dt_greg));
    }

    @Test
    public void upAndDownStepTheActiveFieldAcrossMonthAndYearEnds() throws Exception {
        Activity converter = openGoTo(launch());
        tap(converter, R.id.dt_et, DAY);
        type(converter, "30012017");
        tap(converter, R.id.dt_et, DAY);
        // Stepping day 30 forward gives day 1 of the next month, so this Ethiopian month has 30
        // days.
        press(converter, R.id.btn_up);
        assertEquals("01 02 2017", shown(converter, R.id.dt_et));
        assertEquals("11 10 2024", shown(converter, R.id.dt_greg));
        // Down undoes the step exactly, on both editors.
        press(converter, R.id.btn_down);
        assertEquals("30 01 2017", shown(converter, R.id.dt_et));
        assertEquals("10 10 2024", shown(converter, R.id.dt_greg));

        // Gregorian month: December -> January of the next year, then 31 January -> 28 February.
        tap(converter, R.id.dt_greg, DAY);
        type(converter, "31122024");
        tap(converter, R.id.dt_greg, MONTH);
        // Month up from 12 rolls over to 01 and advances the year.
        press(converter, R.id.btn_up);
        assertEquals("31 01 2025", shown(converter, R.id.dt_greg));
        assertEquals("23 05 2017", shown(converter, R.id.dt_et));
        // Month 02 has no day 31, so the day is cut to that month's last day, 28 here.
        press(converter, R.id.btn_up);
        assertEquals("28 02 2025", shown(converter, R.id.dt_greg));
        assertEquals("21 06 2017", shown(converter, R.id.dt_et));
    }

    /** Menu Go to, as the system runs it: the calendar pauses, the converter starts, the calendar stops. */
    private Activity openGoTo(Activity main) throws Exception {
        assertTrue(shadowOf(main).clickMenuItem(R.id.mnuItem_goto));
        // Pausing before the converter starts and stopping after mirrors the system order, so
        // lifecycle code runs as in the app.
        controller(main).pause();
        Activity converter = next(main);
        assertTrue(converter instanceof ConverterActivity);
        controller(main).stop();
        return converter;
    }

    private static TextView field(Activity converter, int editor, int index) {
        // The editor's first child is the layout root; its child 1 holds the three value views in
        // DAY, MONTH, YEAR order.
        ViewGroup root = (ViewGroup) ((DateEditView) converter.findViewById(editor)).getChildAt(0);
        return (TextView) ((ViewGroup) root.getChildAt(1)).getChildAt(index);
    }

    /** Day, month and year as the editor shows them, e.g. "01 01 2017". */
    private static String shown(Activity converter, int editor) {
        return field(converter, editor, DAY).getText() + " " + field(converter, editor, MONTH).getText() + " "
                + field(converter, editor, YEAR).getText();
    }

    private static void tap(Activity converter, int editor, int index) throws Exception {
        // performClick returns false when no listener is attached, which would mean the binding
        // never ran its first pass.
        assertTrue(field(converter, editor, index).performClick());
        settle();
    }

    private static void press(Activity converter, int key) throws Exception {
        assertTrue(converter.findViewById(key).performClick());
        settle();
    }

    private static void type(Activity converter, String digits) throws Exception {
        // Every character must be a digit from 0 to 9, and each press settles before the next one.
        for (char c : digits.toCharArray()) press(converter, KEYS[c - '0']);
    }
}
