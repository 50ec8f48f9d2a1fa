/*
 * Wraps one of five date-converter actions as a no-argument Kotlin function that can be passed as
 * a callback. Kind 0 updates the Gregorian picker from the Ethiopian one, and kind 2 does the
 * reverse. Kinds 1 and 3 close the Gregorian and Ethiopian pickers respectively. The default kind
 * stores a year's holidays in the shared HolidayCalendar cache.
 */
package app.calendar;

import air.EtCal.R;
import air.etcal.ConverterView;
import air.etcal.DateEditView;

import app.calendar2.HolidayCalendar;
import app.calendar2.YearHolidays;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * kind selects the action and fixes the type of target: ConverterView for 0 to 3, YearHolidays for
 * any other value.
 */
public final class ConverterAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ConverterAction(int kind, Object target) {
        // The Lambda superclass receives arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind runs runAction and returns the same Unit.INSTANCE value.
     */
    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                runAction();
                return result;
            case 1:
                runAction();
                return result;
            case 2:
                runAction();
                return result;
            case 3:
                runAction();
                return result;
            default:
                runAction();
                return result;
        }
    }

    public final void runAction() {
        switch (this.kind) {
            case 0: {
                // While the Ethiopian picker is being edited the Gregorian fields are blanked; otherwise both are synced
                ConverterView converterView = (ConverterView) target;
                // Blanked fields are set to "-". summary is assigned as a field, so its change is
                // announced separately with notifyPropertyChanged(5).
                if (((DateEditView) converterView.findViewCached(R.id.dt_et)).getVm().editing) {
                    DatePickerViewModel gregorianVm = ((DateEditView) converterView.findViewCached(R.id.dt_greg)).getVm();
                    gregorianVm.setMonthText("-");
                    gregorianVm.setDayText("-");
                    gregorianVm.setYearText("-");
                    gregorianVm.summary = "";
                    gregorianVm.notifyPropertyChanged(5);
                } else {
                    converterView.syncDates();
                    ((DateEditView) converterView.findViewCached(R.id.dt_greg)).getVm().updateDisplay();
                }
                return;
            }

            case 1: {
                // Closes the Gregorian picker. It is saved first, and editing is cleared before
                // onEditEnd runs. The picker then switches to view mode 1, and the Ethiopian side is
                // marked active.
                ConverterView converterView = (ConverterView) target;
                DatePickerViewModel gregorianVm = ((DateEditView) converterView.findViewCached(R.id.dt_greg)).getVm();
                gregorianVm.savePicker();
                gregorianVm.editing = false;
                gregorianVm.onEditEnd.invoke();
                ((DateEditView) converterView.findViewCached(R.id.dt_greg)).getVm().setViewMode(1);
                converterView.etActive = true;
                return;
            }

            // Mirror of kind 0 with the roles swapped: while the Gregorian picker is being edited
            // the Ethiopian fields are blanked, otherwise the dates are synced and the Ethiopian
            // display is refreshed.
            case 2: {
                ConverterView converterView = (ConverterView) target;
                if (((DateEditView) converterView.findViewCached(R.id.dt_greg)).getVm().editing) {
                    DatePickerViewModel ethiopianVm = ((DateEditView) converterView.findViewCached(R.id.dt_et)).getVm();
                    ethiopianVm.setMonthText("-");
                    ethiopianVm.setDayText("-");
                    ethiopianVm.setYearText("-");
                    ethiopianVm.summary = "";
                    ethiopianVm.notifyPropertyChanged(5);
                } else {
                    converterView.syncDates();
                    ((DateEditView) converterView.findViewCached(R.id.dt_et)).getVm().updateDisplay();
                }
                return;
            }

            // Mirror of kind 1 for the Ethiopian picker, except that etActive is set to false.
            case 3: {
                ConverterView converterView = (ConverterView) target;
                DatePickerViewModel ethiopianVm = ((DateEditView) converterView.findViewCached(R.id.dt_et)).getVm();
                ethiopianVm.savePicker();
                ethiopianVm.editing = false;
                ethiopianVm.onEditEnd.invoke();
                ((DateEditView) converterView.findViewCached(R.id.dt_et)).getVm().setViewMode(1);
                converterView.etActive = false;
                return;
            }

            default:
                // Caches the entry under its year unless one is already stored
                YearHolidays holidays = (YearHolidays) target;

                // trimCache runs with this entry's year before the lookup, so any pruning it does
                // happens before the entry is considered. The arguments 100 and 10 are passed
                // through as given.
                HolidayCalendar.trimCache(holidays.year, 100, 10);
                int year = holidays.year;
                // An existing entry for the same year wins, so a second YearHolidays for that year
                // is not stored.
                if (HolidayCalendar.yearCache.get(year) == null) {
                    HolidayCalendar.yearCache.put(year, holidays);
                }
        }
    }
}
