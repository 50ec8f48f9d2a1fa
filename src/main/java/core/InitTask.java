/*
 * Runs the app's one-time start-up as a Kotlin Function0 shared through instance. It loads
 * converter data, builds the CalendarManager around today, fills HolidayCalendar's three fixed
 * holiday lists and preloads today's year. The method is synchronized and checks AppState.ready
 * first, so repeated or concurrent calls do the work once. ready is set last, so a caller that
 * sees it true finds the manager and the lists in place.
 */
package core;

import app.calendar2.AppState;
import app.calendar2.CalendarConstants;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarManager;
import app.calendar2.EthiopianCalendar;
import app.calendar2.HolidayCalendar;
import app.calendar2.PreloadYearTask;
import app.holidays.HolidayList;
import app.widget.WidgetCompatHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Start-up work, run once on the serial worker: converters, app state, the fixed holiday lists
 * and the current year, then AppState.ready.
 */
public final class InitTask extends Lambda implements Function0 {

    public static final InitTask instance = new InitTask();

    public InitTask() {
        // Arity 0, matching Function0.
        super(0);
    }

    /** A second call after the state is ready does nothing. */
    @Override
    public final synchronized Object invoke() {
        if (AppState.ready) {
            return Unit.INSTANCE;
        }
        // The converters come first: every CalendarDate built later takes its converter from them.
        CalendarConstants.INITIALIZER.initializeData();

        // today and the selected date start equal but are separate objects.
        CalendarManager manager = new CalendarManager();
        manager.ethiopianCalendar = EthiopianCalendar.instance;
        CalendarDate today = WidgetCompatHelper.today();
        manager.today = today;
        manager.selectedDate = today.copy();
        // Published only after today and the selected date are set.
        CalendarManager.instance = manager;

        // buildHolidays reads these lists, so they are filled before the year is built.
        HolidayList annual = HolidayCalendar.fixedAnnualHolidays;
        // Arguments are day, month, year, name, calendar id, kind and recurring. These are kind 1,
        // so findHoliday returns them and findOrthodoxHoliday does not.
        annual.addHoliday(1, 1, 1900, "እንቁጣጣሽ - Ethiopian New Year", 1, 1, true);
        annual.addHoliday(17, 1, 1900, "መስቀል - Finding of the True Cross", 1, 1, true);
        annual.addHoliday(11, 5, 1900, "ጥምቀት - Epiphany", 1, 1, true);

        HolidayList orthodox = HolidayCalendar.fixedAnnualOrthodoxHolidays;
        // Kind 0 puts these among the fasts and feasts that findOrthodoxHoliday returns.
        orthodox.addHoliday(21, 3, 1900, "ኅዳር ጽዮን", 4, 0, true);
        orthodox.addHoliday(10, 5, 1900, "ከተራ", 4, 0, true);
        orthodox.addHoliday(12, 5, 1900, "ቃና ዘገሊላ", 4, 0, true);
        orthodox.addHoliday(13, 12, 1900, "ደብረ ታቦር (ቡሄ)", 4, 0, true);
        orthodox.addHoliday(16, 12, 1900, "ፍልሰታ ለማርያም", 4, 0, true);

        // Monthly saints' days: calendar 3 keeps only the day.
        HolidayList monthly = HolidayCalendar.fixedMonthlyOrthodoxHolidays;
        monthly.addHoliday(12, 1, 1900, "ቅዱስ ሚካኤል", 3, 0, true);
        monthly.addHoliday(19, 1, 1900, "ቅዱስ ገብርኤል", 3, 0, true);
        monthly.addHoliday(21, 1, 1900, "ቅድስት ማርያም", 3, 0, true);
        monthly.addHoliday(27, 1, 1900, "መድኃኔ ዓለም", 3, 0, true);
        monthly.addHoliday(29, 1, 1900, "ባለ ወልድ", 3, 0, true);

        // Builds, caches and makes current the holidays of today's year.
        new PreloadYearTask(today.year, 1).execute();

        // AppTest reads this flag to decide whether AppState can be reset before a launch.
        AppState.ready = true;
        return Unit.INSTANCE;
    }
}
