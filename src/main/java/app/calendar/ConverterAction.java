package app.calendar;

import air.EtCal.R;
import air.etcal.ConverterView;
import air.etcal.DateEditView;

import app.calendar2.HolidayCalendar;
import app.calendar2.YearHolidays;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * kind selects the action and fixes the type of target: ConverterView for 0 to 3, YearEntry for
 * any other value.
 */
public final class ConverterAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ConverterAction(int kind, Object target) {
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
            case 0:
                // While the Ethiopian picker is being edited the Gregorian fields are blanked; otherwise both are synced
                ConverterView converterView = (ConverterView) target;
                if (((DateEditView) converterView.findViewCached(R.id.dt_et)).getVm().editing) {
                    DatePickerViewModel datePickerViewModel = ((DateEditView) converterView.findViewCached(R.id.dt_greg)).getVm();
                    datePickerViewModel.setMonthText("-");
                    datePickerViewModel.setDayText("-");
                    datePickerViewModel.setYearText("-");
                    datePickerViewModel.summary = "";
                    datePickerViewModel.b(5);
                } else {
                    converterView.syncDates();
                    ((DateEditView) converterView.findViewCached(R.id.dt_greg)).getVm().updateDisplay();
                }
                return;

            case 1:
                // Closes the Gregorian picker. It is saved first, and editing is cleared before
                // onClose runs. The picker then switches to view mode 1, and the Ethiopian side is
                // marked active.
                ConverterView converterView2 = (ConverterView) target;
                DatePickerViewModel datePickerViewModel2 = ((DateEditView) converterView2.findViewCached(R.id.dt_greg)).getVm();
                datePickerViewModel2.savePicker();
                datePickerViewModel2.editing = false;
                datePickerViewModel2.endSource.invoke();
                ((DateEditView) converterView2.findViewCached(R.id.dt_greg)).getVm().setViewMode(1);
                converterView2.etActive = true;
                return;

            case 2:
                // Mirror of kind 0 with the two pickers swapped.
                ConverterView converterView3 = (ConverterView) target;
                if (((DateEditView) converterView3.findViewCached(R.id.dt_greg)).getVm().editing) {
                    DatePickerViewModel datePickerViewModel3 = ((DateEditView) converterView3.findViewCached(R.id.dt_et)).getVm();
                    datePickerViewModel3.setMonthText("-");
                    datePickerViewModel3.setDayText("-");
                    datePickerViewModel3.setYearText("-");
                    datePickerViewModel3.summary = "";
                    datePickerViewModel3.b(5);
                } else {
                    converterView3.syncDates();
                    ((DateEditView) converterView3.findViewCached(R.id.dt_et)).getVm().updateDisplay();
                }
                return;

            case 3:
                // Mirror of kind 1 for the Ethiopian picker; etActive becomes false.
                ConverterView converterView4 = (ConverterView) target;
                DatePickerViewModel datePickerViewModel4 = ((DateEditView) converterView4.findViewCached(R.id.dt_et)).getVm();
                datePickerViewModel4.savePicker();
                datePickerViewModel4.editing = false;
                datePickerViewModel4.endSource.invoke();
                ((DateEditView) converterView4.findViewCached(R.id.dt_et)).getVm().setViewMode(1);
                converterView4.etActive = false;
                return;

            default:
                // Caches the entry under its year unless one is already stored
                YearHolidays currentDate = HolidayCalendar.currentDate;
                YearHolidays dateCache = (YearHolidays) target;

                // Trimming runs before the lookup. The first entry stored for a year is kept, and
                // later entries for that year are not stored.
                HolidayCalendar.trimCache(dateCache.year, 100, 10);
                LinkedHashMap dateCache2 = HolidayCalendar.dateCache;
                int i = dateCache.year;
                if (dateCache2.get(i) == null) {
                    HolidayCalendar.dateCache.put(i, dateCache);
                }
        }
    }
}
