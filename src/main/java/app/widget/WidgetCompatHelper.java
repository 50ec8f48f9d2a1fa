/*
 * Sets up shared static calendar singletons, builds the cell models for one month view, and wraps
 * a set of Android widget operations such as tinting, button drawables and popup placement.
 * initializeData picks its work from the type given at construction and fills
 * EthiopianCalendar.instance, GregorianCalendar.instance or HijriCalendar.instance, each only
 * while it is still null. buildMonthCells reads EthiopianCalendar.instance,
 * CalendarManager.instance and the holiday tables, so those must be ready before it is called. The
 * widget helpers share static reflection caches that are looked up once per process and then
 * reused by every instance.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.calendar2.CalendarDate;
import app.calendar2.CalendarDayItem;
import app.calendar2.CalendarManager;
import app.calendar2.CalendarSettings;
import app.calendar2.DateParts;
import app.calendar2.MonthViewModel;
import app.calendar2.GregorianCalendar;
import app.calendar2.EthiopianCalendar;
import app.calendar2.HijriCalendar;
import app.calendar2.Holiday;
import app.calendar2.HolidayCalendar;
import app.calendar2.YearHolidays;
import android.support.v4.widget.TintableCompoundButton;
import android.support.v4.widget.TintableImageSourceView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPresenter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import calendar.settings.SettingsHelper;

/**
 * Also serves as a MenuPresenter.Callback whose two callbacks do nothing, apart from reporting
 * that a submenu was not handled.
 */
public class WidgetCompatHelper implements MenuPresenter.Callback {

    /**
     * Chooses the branch of initializeData: 9 and 10 each build one calendar, 7 delegates to three
     * initializers, and every other value, including the 6 fallback, runs the default branch.
     */
    public int type;

    /**
     * Shared by all instances; null means either not looked up yet or the lookup failed, and
     * windowLayoutTypeMethodFetched tells those two cases apart.
     */
    public static Method windowLayoutTypeMethod;

    /**
     * Once true, setWindowLayoutType never repeats the reflective lookup, even when the first
     * lookup found nothing.
     */
    public static boolean windowLayoutTypeMethodFetched;

    /**
     * Cached handle to CompoundButton's private mButtonDrawable; getButtonDrawable sets it back to
     * null after an access failure so later calls skip reflection.
     */
    public static Field buttonDrawableField;

    /**
     * Set after the first lookup attempt whether or not it succeeded, so a missing field is
     * searched for only once.
     */
    public static boolean buttonDrawableFieldFetched;

    /**
     * Stores t with no range check; an unknown value still works, because initializeData sends it
     * to the default branch.
     */
    public WidgetCompatHelper(int t) {
        type = t;
    }

    /**
     * The second argument is ignored. For example (12, x) keeps type 12, while (5, x) and (20, x)
     * both become 6.
     */
    public WidgetCompatHelper(int t, int ignored) {
        // Types outside 7 to 19 fall back to 6
        this(t >= 7 && t <= 19 ? t : 6);
    }

    /**
     * Each branch builds its calendar only when the static instance is still null, so calling this
     * again keeps the existing instance and its dates unchanged.
     */
    public final void initializeData() {
        switch (type) {
            case 9:
                // The null check makes this idempotent: a second call with type 9 keeps the
                // minDate and maxDate that were set first.
                if (EthiopianCalendar.instance == null) {
                    EthiopianCalendar.instance =
                            new EthiopianCalendar();
                    EthiopianCalendar.instance.minDate.
                            setDateAndType(1, 1, 1, 1);
                    EthiopianCalendar.instance.maxDate.
                            setDateAndType(6, 13, 9999, 1);
                }

                break;
            case 10:
                // Same guard as type 9; only the first call with type 10 builds the instance and
                // sets its range.
                if (GregorianCalendar.instance == null) {
                    GregorianCalendar.instance =
                            new GregorianCalendar();
                    GregorianCalendar.instance.minDate.
                            setDateAndType(27, 8, 8, 2);
                    GregorianCalendar.instance.maxDate.
                            setDateAndType(10, 11, 10007, 2);
                }

                break;
            case 7:
                // Builds no instance itself; it calls initializeData on each calendar's
                // INITIALIZER, Ethiopian and Gregorian before Hijri.
                EthiopianCalendar.INITIALIZER.initializeData();
                GregorianCalendar.INITIALIZER.initializeData();
                HijriCalendar.INITIALIZER.initializeData();
                break;
            default:
                // Order matters here. The Gregorian dates below take GregorianCalendar.instance
                // and EthiopianCalendar.instance as they are at this moment, so types 10 and 9
                // have to run first if those dates should get a non-null calendar.
                if (HijriCalendar.instance == null) {
                    // Runs only when no Hijri instance exists yet; everything below fills fields
                    // of that new object.
                    HijriCalendar.instance =
                            new HijriCalendar();
                    // minDate and maxDate are given against the Hijri calendar itself, while
                    // anchorDate and defaultDate below are given against the Gregorian instance.
                    HijriCalendar.instance.minDate.
                            setDate(1, 1, 1301, HijriCalendar.instance);
                    HijriCalendar.instance.maxDate.
                            setDate(29, 12, 1450, HijriCalendar.instance);

                    HijriCalendar.instance.anchorDate.
                            setDate(31, 10, 1883, GregorianCalendar.instance);

                    HijriCalendar.instance.defaultDate.
                            setDate(13, 5, 2029, GregorianCalendar.instance);

                    // These working dates are all set to day 1, month 1, year 1 of the Ethiopian
                    // instance; if it is still null at this point, null is what they receive.
                    HijriCalendar.instance.holidayDate.
                            setDate(1, 1, 1, EthiopianCalendar.instance);

                    HijriCalendar.instance.holidayGregDate.
                            setDate(1, 1, 1, EthiopianCalendar.instance);

                    HijriCalendar.instance.tempDate.
                            setDate(1, 1, 1, EthiopianCalendar.instance);

                    HijriCalendar.instance.calDate.
                            setDate(1, 1, 1, EthiopianCalendar.instance);

                    HijriCalendar.instance.startDate.
                            setDate(1, 1, 1, EthiopianCalendar.instance);

                    HijriCalendar.instance.endDate.
                            setDate(1, 1, 1, EthiopianCalendar.instance);

                    // gregDate, yearStart and yearEnd use the Gregorian instance, while
                    // hijriYearStart uses the Hijri one.
                    HijriCalendar.instance.gregDate.
                            setDate(1, 1, 1, GregorianCalendar.instance);

                    HijriCalendar.instance.yearStart.
                            setDate(1, 1, 1, GregorianCalendar.instance);

                    HijriCalendar.instance.hijriYearStart.
                            setDate(1, 1, 1, HijriCalendar.instance);

                    HijriCalendar.instance.yearEnd.
                            setDate(1, 1, 1, GregorianCalendar.instance);

                    // These three take year 0; only their day and month are nonzero.
                    HijriCalendar.instance.mawlid.
                            setDate(12, 3, 0, HijriCalendar.instance);

                    HijriCalendar.instance.eidAlFitr.
                            setDate(1, 10, 0, HijriCalendar.instance);

                    HijriCalendar.instance.eidAlAdha.
                            setDate(10, 12, 0, HijriCalendar.instance);

                    // leapPattern is built from 150 chunks of 12 characters, appended in this
                    // order, so each chunk's position in the final string depends on its place in
                    // this list. Because += appends, the string is extended only once per instance
                    // thanks to the null guard above.
                    HijriCalendar.instance.leapPattern += "111010010011";
                    HijriCalendar.instance.leapPattern += "011101001001";
                    HijriCalendar.instance.leapPattern += "011101100100";
                    HijriCalendar.instance.leapPattern += "101101101010";
                    HijriCalendar.instance.leapPattern += "010101110101";
                    HijriCalendar.instance.leapPattern += "010010110110";
                    HijriCalendar.instance.leapPattern += "101001010110";
                    HijriCalendar.instance.leapPattern += "101101001010";
                    HijriCalendar.instance.leapPattern += "110110100100";
                    HijriCalendar.instance.leapPattern += "110111010010";
                    HijriCalendar.instance.leapPattern += "010111011001";
                    HijriCalendar.instance.leapPattern += "001011011100";
                    HijriCalendar.instance.leapPattern += "100101011101";
                    HijriCalendar.instance.leapPattern += "010010101101";
                    HijriCalendar.instance.leapPattern += "101001010101";
                    HijriCalendar.instance.leapPattern += "101101001010";
                    HijriCalendar.instance.leapPattern += "101101101001";
                    HijriCalendar.instance.leapPattern += "010101110100";
                    HijriCalendar.instance.leapPattern += "100101110110";
                    HijriCalendar.instance.leapPattern += "010010110111";
                    HijriCalendar.instance.leapPattern += "001001010111";
                    HijriCalendar.instance.leapPattern += "010100101011";
                    HijriCalendar.instance.leapPattern += "011010010101";
                    HijriCalendar.instance.leapPattern += "011011001010";
                    HijriCalendar.instance.leapPattern += "101011010101";
                    HijriCalendar.instance.leapPattern += "010101011011";
                    HijriCalendar.instance.leapPattern += "001001011101";
                    HijriCalendar.instance.leapPattern += "100100101101";
                    HijriCalendar.instance.leapPattern += "110010010101";
                    HijriCalendar.instance.leapPattern += "110101001010";
                    HijriCalendar.instance.leapPattern += "111010100101";
                    HijriCalendar.instance.leapPattern += "011011010010";
                    HijriCalendar.instance.leapPattern += "101011010101";
                    HijriCalendar.instance.leapPattern += "010101011010";
                    HijriCalendar.instance.leapPattern += "101010101011";
                    HijriCalendar.instance.leapPattern += "010101001011";
                    HijriCalendar.instance.leapPattern += "011010100101";
                    HijriCalendar.instance.leapPattern += "011101010010";
                    HijriCalendar.instance.leapPattern += "101110101001";
                    HijriCalendar.instance.leapPattern += "001101110100";
                    HijriCalendar.instance.leapPattern += "101010110110";
                    HijriCalendar.instance.leapPattern += "010101010110";
                    HijriCalendar.instance.leapPattern += "101010101010";
                    HijriCalendar.instance.leapPattern += "110101010010";
                    HijriCalendar.instance.leapPattern += "110110101001";
                    HijriCalendar.instance.leapPattern += "010111010100";
                    HijriCalendar.instance.leapPattern += "101011101010";
                    HijriCalendar.instance.leapPattern += "010011011101";
                    HijriCalendar.instance.leapPattern += "001001101110";
                    HijriCalendar.instance.leapPattern += "100100101110";
                    HijriCalendar.instance.leapPattern += "101010100110";
                    HijriCalendar.instance.leapPattern += "110101010100";
                    HijriCalendar.instance.leapPattern += "110110101010";
                    HijriCalendar.instance.leapPattern += "010110110101";
                    HijriCalendar.instance.leapPattern += "001010110110";
                    HijriCalendar.instance.leapPattern += "100100110111";
                    HijriCalendar.instance.leapPattern += "010010011011";
                    HijriCalendar.instance.leapPattern += "101001001011";
                    HijriCalendar.instance.leapPattern += "101100100101";
                    HijriCalendar.instance.leapPattern += "101101010100";
                    HijriCalendar.instance.leapPattern += "101101101010";
                    HijriCalendar.instance.leapPattern += "010101101101";
                    HijriCalendar.instance.leapPattern += "010010101101";
                    HijriCalendar.instance.leapPattern += "101001010101";
                    HijriCalendar.instance.leapPattern += "110100100101";
                    HijriCalendar.instance.leapPattern += "111010010010";
                    HijriCalendar.instance.leapPattern += "111011001001";
                    HijriCalendar.instance.leapPattern += "011011010100";
                    HijriCalendar.instance.leapPattern += "101011101010";
                    HijriCalendar.instance.leapPattern += "010101101011";
                    HijriCalendar.instance.leapPattern += "010010101011";
                    HijriCalendar.instance.leapPattern += "011010010101";
                    HijriCalendar.instance.leapPattern += "101101001001";
                    HijriCalendar.instance.leapPattern += "101110100100";
                    HijriCalendar.instance.leapPattern += "101110110010";
                    HijriCalendar.instance.leapPattern += "010110110101";
                    HijriCalendar.instance.leapPattern += "001010111010";
                    HijriCalendar.instance.leapPattern += "100101011011";
                    HijriCalendar.instance.leapPattern += "010010101011";
                    HijriCalendar.instance.leapPattern += "010101010101";
                    HijriCalendar.instance.leapPattern += "011010110010";
                    HijriCalendar.instance.leapPattern += "011011011001";
                    HijriCalendar.instance.leapPattern += "001011101100";
                    HijriCalendar.instance.leapPattern += "100101101110";
                    HijriCalendar.instance.leapPattern += "010010101110";
                    HijriCalendar.instance.leapPattern += "101001010110";
                    HijriCalendar.instance.leapPattern += "110100101010";
                    HijriCalendar.instance.leapPattern += "110101010101";
                    HijriCalendar.instance.leapPattern += "010110101010";
                    HijriCalendar.instance.leapPattern += "101010110101";
                    HijriCalendar.instance.leapPattern += "010010111011";
                    HijriCalendar.instance.leapPattern += "001001011011";
                    HijriCalendar.instance.leapPattern += "100100101011";
                    HijriCalendar.instance.leapPattern += "101010010101";
                    HijriCalendar.instance.leapPattern += "101101001010";
                    HijriCalendar.instance.leapPattern += "101110100101";
                    HijriCalendar.instance.leapPattern += "010110101010";
                    HijriCalendar.instance.leapPattern += "101010110101";
                    HijriCalendar.instance.leapPattern += "010101010110";
                    HijriCalendar.instance.leapPattern += "101010010110";
                    HijriCalendar.instance.leapPattern += "110101001010";
                    HijriCalendar.instance.leapPattern += "111010100101";
                    HijriCalendar.instance.leapPattern += "011101010010";
                    HijriCalendar.instance.leapPattern += "011011101001";
                    HijriCalendar.instance.leapPattern += "001101101010";
                    HijriCalendar.instance.leapPattern += "101010101101";
                    HijriCalendar.instance.leapPattern += "010101010101";
                    HijriCalendar.instance.leapPattern += "101010100101";
                    HijriCalendar.instance.leapPattern += "101101010010";
                    HijriCalendar.instance.leapPattern += "101110101001";
                    HijriCalendar.instance.leapPattern += "010110110100";
                    HijriCalendar.instance.leapPattern += "100110111010";
                    HijriCalendar.instance.leapPattern += "010011011011";
                    HijriCalendar.instance.leapPattern += "001001011101";
                    HijriCalendar.instance.leapPattern += "010100101101";
                    HijriCalendar.instance.leapPattern += "101010100101";
                    HijriCalendar.instance.leapPattern += "101011010100";
                    HijriCalendar.instance.leapPattern += "101011101010";
                    HijriCalendar.instance.leapPattern += "010101101101";
                    HijriCalendar.instance.leapPattern += "010010111101";
                    HijriCalendar.instance.leapPattern += "001000111101";
                    HijriCalendar.instance.leapPattern += "100100011101";
                    HijriCalendar.instance.leapPattern += "101010010101";
                    HijriCalendar.instance.leapPattern += "101101001010";
                    HijriCalendar.instance.leapPattern += "101101011010";
                    HijriCalendar.instance.leapPattern += "010101101101";
                    HijriCalendar.instance.leapPattern += "001010110110";
                    HijriCalendar.instance.leapPattern += "100100111011";
                    HijriCalendar.instance.leapPattern += "010010011011";
                    HijriCalendar.instance.leapPattern += "011001010101";
                    HijriCalendar.instance.leapPattern += "011010101001";
                    HijriCalendar.instance.leapPattern += "011101010100";
                    HijriCalendar.instance.leapPattern += "101101101010";
                    HijriCalendar.instance.leapPattern += "010101101100";
                    HijriCalendar.instance.leapPattern += "101010101101";
                    HijriCalendar.instance.leapPattern += "010101010101";
                    HijriCalendar.instance.leapPattern += "101100101001";
                    HijriCalendar.instance.leapPattern += "101110010010";
                    HijriCalendar.instance.leapPattern += "101110101001";
                    HijriCalendar.instance.leapPattern += "010111010100";
                    HijriCalendar.instance.leapPattern += "101011011010";
                    HijriCalendar.instance.leapPattern += "010101011010";
                    HijriCalendar.instance.leapPattern += "101010101011";
                    HijriCalendar.instance.leapPattern += "010110010101";
                    HijriCalendar.instance.leapPattern += "011101001001";
                    HijriCalendar.instance.leapPattern += "011101100100";
                    HijriCalendar.instance.leapPattern += "101110101010";
                    HijriCalendar.instance.leapPattern += "010110110101";
                    HijriCalendar.instance.leapPattern += "001010110110";
                    HijriCalendar.instance.leapPattern += "101001010110";
                }

                // Ends the default branch; the switch has no other work after a case runs.
                break;
        }
    }

    /**
     * Starts from a placeholder Gregorian date, overwrites day, month and year with the device's
     * current date (the null calendar argument keeps the Gregorian one) and returns it as an
     * Ethiopian date.
     */
    public static CalendarDate today() {
        CalendarDate today = new CalendarDate(0, 0, 0, 2, 7);
        // Reads the device clock at call time, so two calls on either side of midnight give
        // different days.
        DateParts dateParts = new DateParts(new Date());
        today.setDate(dateParts.day, dateParts.month, dateParts.year, null);

        return today.convert();
    }

    /**
     * Pads only values below 10 with one zero: 7 becomes "07", while 12 and 123 are returned as
     * "12" and "123".
     */
    public static String twoDigits(int item) {
        String string = "";

        if (item < 10) {
            string = "0";
        }

        return string + item;
    }

    /**
     * Each threshold adds one zero: 5 becomes "0005", 42 becomes "0042", 999 becomes "0999", and
     * 2016 or 12345 come back unchanged.
     */
    public static String fourDigits(int item) {
        String string = "";

        if (item < 1000) {
            string = "0";
        }

        if (item < 100) {
            string += "0";
        }

        if (item < 10) {
            string += "0";
        }

        return string + item;
    }

    /**
     * Produces one MonthViewModel holding an item for each of the 42 grid cells. In-month cells
     * get text, date, flags and an optional holiday description, while outside cells get only
     * false flags. It dereferences EthiopianCalendar.instance and CalendarManager.instance, so
     * both must be non-null, or a NullPointerException follows.
     */
    public static MonthViewModel buildMonthCells(
            int month,
            int year,
            boolean addHolidays,
            YearHolidays givenHolidays) {
        YearHolidays yearHolidays;

        // Passing givenHolidays lets a caller reuse one YearHolidays for several months; with
        // null, HolidayCalendar.getYear is called on each build.
        if (givenHolidays == null) {
            yearHolidays = HolidayCalendar.getYear(year);
        } else {
            yearHolidays = givenHolidays;
        }

        MonthViewModel monthViewModel = new MonthViewModel(year, month);

        // Needs EthiopianCalendar.instance, which initializeData with type 9 creates.
        int daysInMonth = EthiopianCalendar.instance.getDaysInMonth(month, year);

        CalendarDate firstOfMonth = new CalendarDate(1, month, year, 1);

        // Shifts the dayOfWeek result by 5 and wraps at 7. For example, a result of 2 gives (2 +
        // 5) % 7 = 0, so day 1 lands in cell 1, and a result of 3 gives 1, so day 1 lands in cell
        // 2.
        int weekdayOfFirstOfMonth =
                (EthiopianCalendar.dayOfWeek(firstOfMonth.year, firstOfMonth.month, firstOfMonth.day) + 5) % 7;

        // Despite the name, this is the 1-based cell index j that holds day 1, from 1 to 7. For a
        // non-negative weekday the extra % 7 changes nothing.
        int firstCalendarRow = (weekdayOfFirstOfMonth % 7) + 1;

        // Declared outside the loop, so these strings carry over from cell to cell. Only the first
        // lookup of each block below resets them per cell, and when addHolidays is false they stay
        // "" for the whole grid.
        String holidayString = "";
        String orthodoxHolidayString = "";

        // Each flag lets at most one cell match, and once a match is found the remaining cells
        // skip that comparison.
        boolean todayFound = false;
        boolean selectionFound = false;

        // j is the cell of the 6 x 7 grid, from 1 to 42
        for (int j = 1; j < 43; j++) {
            // An item is added for every cell, blank ones included, so items gains exactly 42
            // entries in grid order.
            CalendarDayItem calendarDayItem = new CalendarDayItem();

            monthViewModel.items.add(calendarDayItem);

            // Example: with day 1 in cell 3 and 30 days, cells 3 to 32 hold days 1 to 30. The
            // latest start, cell 7 with 30 days, ends at cell 36, still inside the grid.
            if (j >= firstCalendarRow && j < daysInMonth + firstCalendarRow) {
                // Inside the actual month: i is the day of the month
                int i = j - firstCalendarRow + 1;

                calendarDayItem.text = String.valueOf(i);

                CalendarDate date = new CalendarDate(i, month, year, 1);

                if (addHolidays) {
                    Holiday fixedHoliday;
                    String holidayName;

                    // Holidays for all the years
                    fixedHoliday = HolidayCalendar.getFixedAnnualHolidays()
                            .findHoliday(date.day, date.month, 1900);

                    if (fixedHoliday != null) {
                        holidayName = fixedHoliday.name;
                    } else {
                        holidayName = "";
                    }

                    if (!SettingsHelper.equalsNullSafe(holidayName, "")) {
                        // This assignment, not an append, drops whatever the previous cell left in
                        // holidayString.
                        holidayString = holidayName + "\n";
                    } else {
                        holidayString = "";
                    }

                    // Holidays for this year
                    fixedHoliday =
                            yearHolidays.fixedHolidays.findHoliday(
                                    date.day, date.month,
                                    date.year);

                    if (fixedHoliday != null) {
                        holidayName = fixedHoliday.name;
                    } else {
                        holidayName = "";
                    }

                    if (!SettingsHelper.equalsNullSafe(holidayName, "")) {
                        // The per-year name is appended after the annual one, each ending in a
                        // newline.
                        holidayString = holidayString + holidayName + "\n";
                    }

                    // User-added holidays for this year
                    fixedHoliday =
                            yearHolidays.userHolidays.findHoliday(
                                    date.day, date.month,
                                    date.year);

                    if (fixedHoliday != null) {
                        holidayName = fixedHoliday.name;
                    } else {
                        holidayName = "";
                    }

                    if (!SettingsHelper.equalsNullSafe(holidayName, "")) {
                        // The user holiday is appended last with no trailing newline. Annual "A",
                        // per-year "B" and user "C" give "A\nB\nC", while annual "A" alone gives
                        // "A\n".
                        holidayString = holidayString + holidayName;
                    }

                    if (CalendarSettings.monthShowOrthoFasts) {
                        Holiday orthodoxHoliday;

                        // Holidays for all the years
                        orthodoxHoliday = HolidayCalendar.getFixedAnnualOrthodoxHolidays()
                                .findOrthodoxHoliday(date.day, date.month,
                                        1900);

                        if (orthodoxHoliday != null) {
                            holidayName = orthodoxHoliday.name;
                        } else {
                            holidayName = "";
                        }

                        if (!SettingsHelper.equalsNullSafe(holidayName, "")) {
                            orthodoxHolidayString = holidayName + "\n";
                        } else {
                            orthodoxHolidayString = "";
                        }

                        // Holidays for this year
                        orthodoxHoliday =
                                yearHolidays.fixedHolidays.findOrthodoxHoliday(
                                        date.day, date.month,
                                        date.year);

                        if (orthodoxHoliday != null) {
                            holidayName = orthodoxHoliday.name;
                        } else {
                            holidayName = "";
                        }

                        if (!SettingsHelper.equalsNullSafe(holidayName, "")) {
                            orthodoxHolidayString = orthodoxHolidayString + holidayName + "\n";
                        }
                    }
                }

                calendarDayItem.date = date;

                // True only when one of the three holiday lookups added a non-empty name for this
                // cell.
                boolean hasHoliday = !(holidayString.length() == 0);

                boolean hasOrthodoxHoliday = false;

                if (!(orthodoxHolidayString.length() == 0) && CalendarSettings.monthShowOrthoFasts) {
                    hasOrthodoxHoliday = true;
                }

                boolean isToday = false;

                // Only the first matching day is marked
                if (!todayFound) {
                    // Compares against CalendarManager.instance.today, which must be set before
                    // the grid is built.
                    if (CalendarManager.instance.today.isSameDate(
                            new CalendarDate(i, month, year, 1))) {
                        isToday = true;
                        todayFound = true;
                    }
                }

                if (!selectionFound) {
                    // This compares against selectedDate, unlike the today check above. It sets
                    // only the model's position, not the item's isToday flag.
                    if (CalendarManager.instance.selectedDate.isSameDate(
                            new CalendarDate(i, month, year, 1))) {
                        // Items are zero-based while j starts at 1. If no day matches,
                        // selectedPosition keeps the model's own initial value.
                        monthViewModel.selectedPosition = j - 1;
                        selectionFound = true;
                    }
                }

                // Cells with neither kind of holiday keep whatever description CalendarDayItem
                // starts with.
                if (hasHoliday) {
                    calendarDayItem.description = holidayString;
                }

                if (hasOrthodoxHoliday) {
                    if (hasHoliday) {
                        // Joins the two texts with an extra newline. Holiday "A\n" and orthodox
                        // "F\n" give "A\n\nF\n".
                        calendarDayItem.description = holidayString + "\n"
                                + orthodoxHolidayString;
                    } else {
                        calendarDayItem.description = orthodoxHolidayString;
                    }
                }

                // isToday is true for at most one cell in the grid, the one where todayFound
                // flipped.
                calendarDayItem.isToday = isToday;
                calendarDayItem.isHoliday = hasHoliday;
                calendarDayItem.isOrthodoxFastOrFeast = hasOrthodoxHoliday;
            } else {
                // Cells outside the month
                calendarDayItem.isToday = false;
                // text, date and description are not assigned for these cells; only the three
                // flags are set.
                calendarDayItem.isHoliday = false;
                calendarDayItem.isOrthodoxFastOrFeast = false;
            }
        }

        // selectedPosition is the zero-based index of the selected day, or the model's own default
        // when that day is not in this month.
        return monthViewModel;
    }

    /**
     * Returning false tells the presenter that this callback did not take over the submenu.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {

    }

    /**
     * Reads CompoundButton's private mButtonDrawable through reflection. The field lookup is tried
     * once and cached in static fields; null is returned when the field is missing or cannot be
     * read.
     */
    public Drawable getButtonDrawable(CompoundButton button) {
        if (!buttonDrawableFieldFetched) {
            try {
                // setAccessible is needed because the field is private; without it, get would
                // throw IllegalAccessException.
                buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }

            // Set after the try, so a failed lookup also counts as fetched and is never retried.
            buttonDrawableFieldFetched = true;
        }

        if (buttonDrawableField != null) {
            try {
                return (Drawable)buttonDrawableField.get(button);
            } catch (IllegalAccessException e) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
                // Clearing the cached field makes every later call go straight to returning null.
                buttonDrawableField = null;
            }
        }

        return null;
    }

    public ColorStateList getImageTintList(ImageView view) {
        // Only views implementing TintableImageSourceView expose a tint; for any other ImageView the
        // result is null.
        return view instanceof TintableImageSourceView ?
                ((TintableImageSourceView)view).getSupportImageTintList() : null;
    }

    /**
     * Same pattern as getImageTintList: the mode comes from the support interface, and any other
     * ImageView gives null.
     */
    public PorterDuff.Mode getImageTintMode(ImageView view) {
        return view instanceof TintableImageSourceView ?
                ((TintableImageSourceView)view).getSupportImageTintMode() : null;
    }

    public void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // Forwards deltaDistance to EdgeEffect.onPull.
        edgeEffect.onPull(deltaDistance);
    }

    public void setButtonTintList(CompoundButton button, ColorStateList tint) {
        // Buttons that do not implement TintableCompoundButton are left untouched, with no error.
        if (button instanceof TintableCompoundButton) {
            ((TintableCompoundButton)button).setSupportButtonTintList(tint);
        }

    }

    /**
     * Like setButtonTintList, buttons without TintableCompoundButton are left unchanged.
     */
    public void setButtonTintMode(CompoundButton button, PorterDuff.Mode tintMode) {
        if (button instanceof TintableCompoundButton) {
            ((TintableCompoundButton)button).setSupportButtonTintMode(tintMode);
        }

    }

    /**
     * setCompoundDrawables uses the drawable's bounds as they are, so setBounds must already have
     * been called; the null arguments remove any top, right and bottom drawables.
     */
    public void setStartDrawable(CheckedTextView view, Drawable drawable) {
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Uses the Context-taking setTextAppearance overload with the view's own context; the
     * annotation silences its deprecation warning.
     */
    @SuppressWarnings("deprecation")

    public void setTextAppearance(CheckedTextView view, int resId) {
        view.setTextAppearance(view.getContext(), resId);
    }

    public void setImageTintList(ImageView view, ColorStateList tint) {
        // The tint is silently dropped for views that do not implement TintableImageSourceView.
        if (view instanceof TintableImageSourceView) {
            ((TintableImageSourceView)view).setSupportImageTintList(tint);
        }

    }

    /**
     * Same guard as setImageTintList: only TintableImageSourceView views receive the mode.
     */
    public void setImageTintMode(ImageView view, PorterDuff.Mode tintMode) {
        if (view instanceof TintableImageSourceView) {
            ((TintableImageSourceView)view).setSupportImageTintMode(tintMode);
        }

    }

    public void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
    }

    /**
     * Calls PopupWindow's setWindowLayoutType(int) through reflection, with the Method looked up
     * once and cached in static fields. Exceptions from the lookup or the call are caught and
     * ignored, so the method returns quietly when the call cannot be made.
     */
    public void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        if (!windowLayoutTypeMethodFetched) {
            try {
                // Integer.TYPE selects the primitive int overload; Integer.class would not match a
                // method that takes an int.
                windowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", Integer.TYPE);
                windowLayoutTypeMethod.setAccessible(true);
            } catch (Exception e) {
            }

            windowLayoutTypeMethodFetched = true;
        }

        // Null here means the lookup failed earlier, so every later call does nothing.
        if (windowLayoutTypeMethod != null) {
            try {
                windowLayoutTypeMethod.invoke(popupWindow, layoutType);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Drops the popup below anchorView, and when the resolved gravity is right-aligned it shifts
     * the popup left so its right edge meets the anchor's right edge.
     */
    public void showDropDownAligned(PopupWindow popup, View anchorView, int xOffset, int yOffset, int gravity) {
        // getAbsoluteGravity turns START and END into LEFT or RIGHT using the anchor's layout
        // direction, and the mask keeps only the horizontal bits, so END in a right-to-left layout
        // resolves to LEFT and no shift is made.
        int horizontalGravity = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(anchorView))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        int finalXOffset = xOffset;
        if (horizontalGravity == Gravity.RIGHT) {
            // Example: a 300-pixel popup under a 100-pixel anchor with xOffset 0 gets 0 - (300 -
            // 100) = -200, moving it 200 pixels left.
            finalXOffset = xOffset - (popup.getWidth() - anchorView.getWidth());
        }

        // yOffset is passed through unchanged; only the horizontal offset is adjusted.
        popup.showAsDropDown(anchorView, finalXOffset, yOffset);
    }
}
