package app.calendar;

import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.DateConverter;
import app.calendar2.GregorianCalendarMath;
import app.widget.WidgetCompatHelper;
import calendar.settings.SettingsHelper;
import kotlin.jvm.functions.Function0;

/**
 * Date picker state. picker starts as the same object as AppState's selectedDate, so changes to
 * picker show up there too.
 */
public final class DatePickerViewModel extends android.databinding.a_2 {
    public boolean showDay;
    public boolean showMonth;
    public boolean showYear;
    public boolean editing;
    public Function0 startSource = ValueSupplier.ZERO;
    public Function0 endSource = ValueSupplier.ONE;
    public String dayText = "";
    public String monthText = "";
    public String yearText = "";
    public String summary = "";
    public int viewMode = 2;
    public int day = 1;
    public int month = 1;
    public int year = 1;
    public CalendarDate picker = AppState.getInstance().selectedDate;
    public String inputText = "";

    /**
     * While editing, a step commits the typed values instead of moving. Day and month modes move
     * only for -1 or 1, while year mode adds any direction.
     */
    public final void adjustValue(final int direction) {
        if (this.editing) {
            this.savePicker();
            this.editing = false;
            this.endSource.invoke();
            return;
        }
        switch (IndexMath.decrementIndex(this.viewMode)) {
            case 1: {
                final CalendarDate p1 = this.picker;
                if (direction == -1 || direction == 1) {
                    DateConverter system = p1.converter;
                    int[] shifted = system.convertDate(p1.year, p1.month, p1.day, direction);
                    int newDay = p1.day = shifted[2];
                    p1.month = shifted[1];
                    p1.year = shifted[0];
                    // A non-positive day from addDays is clamped to 1.
                    if (newDay <= 0) {
                        p1.day = 1;
                    }
                }
                this.loadFromPicker();
                break;
            }
            case 2: {
                final CalendarDate p1 = this.picker;
                if (direction == -1 || direction == 1) {
                    int newMonth = p1.month + direction;
                    p1.month = newMonth;
                    DateConverter system = p1.converter;
                    // Wrap the month into the previous or next year
                    if (system instanceof GregorianCalendarMath) {
                        if (newMonth > 0) {
                            if (newMonth == 14) {
                                p1.month = 1;
                                p1.year = p1.year + 1;
                            }
                        } else {
                            p1.month = 13;
                            p1.year = p1.year - 1;
                        }
                    } else if (newMonth > 0) {
                        if (newMonth == 13) {
                            p1.month = 1;
                            p1.year = p1.year + 1;
                        }
                    } else {
                        p1.month = 12;
                        p1.year = p1.year - 1;
                    }
                    // The day is clamped to the new month's length, e.g. day 31 moved into a
                    // 30-day month becomes 30.
                    int daysInMonth = system.getDayOfYear(p1.month, p1.year);
                    if (p1.day > daysInMonth) {
                        p1.day = daysInMonth;
                    }
                }
                this.loadFromPicker();
                break;
            }
            case 3: {
                final CalendarDate p1 = this.picker;
                final int value = p1.year + direction;
                // The year never drops below 1, e.g. year 1 with -1 stays 1.
                if (value <= 0) {
                    p1.year = 1;
                } else {
                    p1.year = value;
                }
                this.year = p1.year;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Both checks are false while editing with all fields positive.
     */
    public final boolean isDateValid() {
        return !this.editing && this.year > 0 && this.month > 0 && this.day > 0;
    }

    public final boolean isInvalid() {
        return this.editing && (this.year <= 0 || this.month <= 0 || this.day <= 0);
    }

    /**
     * This is a no-op while an edited field is non-positive or when the view is already shown.
     * Unlike showMonthView, it drops an edit without saving it.
     */
    public final void showDayView() {
        if (this.isInvalid()) {
            return;
        }
        if (this.viewMode == 2) {
            return;
        }
        this.setViewMode(2);
        this.startSource.invoke();
    }

    public final void showMonthView() {
        if (this.isInvalid()) {
            return;
        }
        if (this.viewMode == 3) {
            return;
        }
        if (this.editing) {
            this.savePicker();
            this.editing = false;
            this.endSource.invoke();
        }
        this.setViewMode(3);
        this.startSource.invoke();
    }

    public final void showYearView() {
        if (this.isInvalid()) {
            return;
        }
        if (this.viewMode == 4) {
            return;
        }
        this.setViewMode(4);
        this.startSource.invoke();
    }

    public final void savePicker() {
        final CalendarDate date = this.picker;
        // The fields are written into picker before refresh(), then read back, so they match
        // picker after refresh().
        date.year = this.year;
        date.month = this.month;
        date.day = this.day;
        date.normalize();
        this.loadFromPicker();
        this.updateDisplay();
    }

    public final void setDayText(final String value) {
        SettingsHelper.checkParameterNotNull(value, "value");
        this.dayText = value;
        this.b(1);
    }

    public final void setViewMode(final int viewMode) {
        android.databinding.m_2.b(viewMode, "value");
        // Changing the mode ends editing without saving the typed values.
        if (this.viewMode != viewMode && this.editing) {
            this.editing = false;
        }
        this.viewMode = viewMode;
        // Mode 0 is not valid, and throw null raises a NullPointerException.
        if (viewMode == 0) {
            throw null;
        }
        switch (viewMode - 1) {
            case 0:
                this.showDay = false;
                this.b(3);
                this.showMonth = false;
                this.b(10);
                this.showYear = false;
                break;
            case 1:
                this.showDay = true;
                this.b(3);
                this.showMonth = false;
                this.b(10);
                this.showYear = false;
                break;
            case 2:
                this.showDay = false;
                this.b(3);
                this.showMonth = true;
                this.b(10);
                this.showYear = false;
                break;
            case 3:
                this.showDay = false;
                this.b(3);
                this.showMonth = false;
                this.b(10);
                this.showYear = true;
                break;
            default:
                return;
        }
        this.b(14);
    }

    public final void loadFromPicker() {
        final CalendarDate date = this.picker;
        this.year = date.year;
        this.month = date.month;
        this.day = date.day;
    }

    public final void setMonthText(final String value) {
        SettingsHelper.checkParameterNotNull(value, "value");
        this.monthText = value;
        this.b(9);
    }

    public final void setYearText(final String value) {
        SettingsHelper.checkParameterNotNull(value, "value");
        this.yearText = value;
        this.b(13);
    }

    public final void updateDisplay() {
        this.setDayText(WidgetCompatHelper.twoDigits(this.day));
        this.setMonthText(WidgetCompatHelper.twoDigits(this.month));
        this.setYearText(WidgetCompatHelper.fourDigits(this.year));

        String string;
        // The summary is empty while editing or while any field is non-positive.
        if (this.isDateValid()) {
            final CalendarDate date = this.picker;
            string = date.getDayLabel() + " " + date.label();
        } else {
            string = "";
        }
        SettingsHelper.checkParameterNotNull(string, "value");
        this.summary = string;
        this.b(5);
    }
}
