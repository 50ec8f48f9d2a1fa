/*
 * Holds the state of a day, month and year date picker. picker is the CalendarDate being changed,
 * day, month and year mirror its fields, and the text fields and summary are what the UI binds to.
 * setViewMode() chooses which part is shown and raises the matching property changes.
 * adjustValue() either commits a pending edit or steps the part chosen by viewMode on picker and
 * copies the result back. savePicker() writes the mirrored fields into picker, normalizes it,
 * reads them back and refreshes the texts through updateDisplay().
 */
package app.calendar;

import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.DateConverter;
import app.calendar2.EthiopianCalendar;
import app.widget.WidgetCompatHelper;
import calendar.settings.SettingsHelper;
import kotlin.jvm.functions.Function0;

public final class DatePickerViewModel extends android.databinding.BaseObservable {
    /**
     * setViewMode() sets at most one of these flags, and only for viewMode values 1 to 4.
     */
    public boolean showDay;
    public boolean showMonth;
    public boolean showYear;
    /**
     * True while typed values are pending. adjustValue(), showMonthView() and setViewMode() clear
     * it.
     */
    public boolean editing;
    /**
     * Run after a part view is opened and after an edit is committed. Both default to
     * ValueSupplier instances whose invoke() only returns Unit.
     */
    public Function0 onEditStart = ValueSupplier.ZERO;
    public Function0 onEditEnd = ValueSupplier.ONE;
    public String dayText = "";
    public String monthText = "";
    public String yearText = "";
    public String summary = "";
    /**
     * Starts at 2, which setViewMode() maps to the day part. 3 is month, 4 is year, 1 shows no
     * part, and 0 is rejected.
     */
    public int viewMode = 2;
    /**
     * Mirrors of picker's fields. While editing, they may hold typed values not yet written back.
     */
    public int day = 1;
    public int month = 1;
    public int year = 1;
    /**
     * Starts as the very CalendarDate object that AppState holds as selectedDate, so changes made
     * here show there while that field still refers to it.
     */
    public CalendarDate picker = AppState.getInstance().selectedDate;
    public String inputText = "";

    /**
     * Day and month move only for direction -1 or 1, though the fields are reloaded for any value.
     * The year case adds direction whatever it is, and year 1 with -1 gives 0, which is raised
     * back to 1.
     */
    public final void adjustValue(final int direction) {
        if (this.editing) {
            this.savePicker();
            this.editing = false;
            this.onEditEnd.invoke();
            return;
        }
        switch (IndexMath.decrementIndex(this.viewMode)) {
            case 1: {
                final CalendarDate date = this.picker;
                if (direction == -1 || direction == 1) {
                    DateConverter converter = date.converter;
                    // The result is read as year, month and day at indexes 0, 1 and 2.
                    int[] shifted = converter.convertDate(date.year, date.month, date.day, direction);
                    int newDay = date.day = shifted[2];
                    date.month = shifted[1];
                    date.year = shifted[0];
                    // A non-positive day from convertDate is clamped to 1.
                    if (newDay <= 0) {
                        date.day = 1;
                    }
                }
                this.loadFromPicker();
                break;
            }
            case 2: {
                final CalendarDate date = this.picker;
                if (direction == -1 || direction == 1) {
                    // For example, Ethiopian month 13 plus 1 gives 14, which becomes month 1 of
                    // the next year. Other calendars wrap at 13 instead, and month 0 becomes 12 of
                    // the previous year, or 13 for Ethiopian.
                    int newMonth = date.month + direction;
                    date.month = newMonth;
                    DateConverter converter = date.converter;
                    // Wrap the month into the previous or next year
                    if (converter instanceof EthiopianCalendar) {
                        if (newMonth > 0) {
                            if (newMonth == 14) {
                                date.month = 1;
                                date.year = date.year + 1;
                            }
                        } else {
                            date.month = 13;
                            date.year = date.year - 1;
                        }
                    } else if (newMonth > 0) {
                        if (newMonth == 13) {
                            date.month = 1;
                            date.year = date.year + 1;
                        }
                    } else {
                        date.month = 12;
                        date.year = date.year - 1;
                    }
                    // The day is lowered to fit the new month. For example, day 31 moved into a
                    // 30-day month becomes 30.
                    int daysInMonth = converter.getDaysInMonth(date.month, date.year);
                    if (date.day > daysInMonth) {
                        date.day = daysInMonth;
                    }
                }
                this.loadFromPicker();
                break;
            }
            case 3: {
                final CalendarDate date = this.picker;
                final int value = date.year + direction;
                if (value <= 0) {
                    date.year = 1;
                } else {
                    date.year = value;
                }
                // Only year is copied back here, while the day and month cases reload all three
                // through loadFromPicker().
                this.year = date.year;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads the mirrored fields, not picker. It is true only with no pending edit and all three
     * parts positive.
     */
    public final boolean isDateValid() {
        return !this.editing && this.year > 0 && this.month > 0 && this.day > 0;
    }

    /**
     * True only during an edit where some part is zero or negative. The show methods use it to
     * refuse switching.
     */
    public final boolean isInvalid() {
        return this.editing && (this.year <= 0 || this.month <= 0 || this.day <= 0);
    }

    /**
     * Does nothing if the day part is already shown. setViewMode() then drops any pending edit
     * without saving it.
     */
    public final void showDayView() {
        if (this.isInvalid()) {
            return;
        }
        if (this.viewMode == 2) {
            return;
        }
        this.setViewMode(2);
        this.onEditStart.invoke();
    }

    /**
     * Unlike the day and year versions, this commits a pending edit through savePicker() and fires
     * onEditEnd before switching.
     */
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
            this.onEditEnd.invoke();
        }
        this.setViewMode(3);
        this.onEditStart.invoke();
    }

    public final void showYearView() {
        if (this.isInvalid()) {
            return;
        }
        if (this.viewMode == 4) {
            return;
        }
        this.setViewMode(4);
        this.onEditStart.invoke();
    }

    public final void savePicker() {
        final CalendarDate date = this.picker;
        // The fields are written into picker before normalize(), then read back, so they match
        // picker after normalize().
        date.year = this.year;
        date.month = this.month;
        date.day = this.day;
        date.normalize();
        this.loadFromPicker();
        // updateDisplay() comes last, so the texts and summary show the normalized date.
        this.updateDisplay();
    }

    public final void setDayText(final String value) {
        SettingsHelper.checkParameterNotNull(value, "value");
        this.dayText = value;
        this.notifyPropertyChanged(1);
    }

    public final void setViewMode(final int viewMode) {
        SettingsHelper.checkParameterNotNull(viewMode, "value");
        // Switching to another part drops the pending edit. Selecting the same part again keeps
        // it.
        if (this.viewMode != viewMode && this.editing) {
            this.editing = false;
        }
        this.viewMode = viewMode;
        // 0 aborts with a NullPointerException after viewMode is already stored. Values above 4
        // store viewMode but leave the flags and property 14 unchanged.
        if (viewMode == 0) {
            throw null;
        }
        // For example, viewMode 3 gives case 2, where only showMonth becomes true. showYear raises
        // no change of its own; property 14 is raised after any of the four cases.
        switch (viewMode - 1) {
            case 0:
                this.showDay = false;
                this.notifyPropertyChanged(3);
                this.showMonth = false;
                this.notifyPropertyChanged(10);
                this.showYear = false;
                break;
            case 1:
                this.showDay = true;
                this.notifyPropertyChanged(3);
                this.showMonth = false;
                this.notifyPropertyChanged(10);
                this.showYear = false;
                break;
            case 2:
                this.showDay = false;
                this.notifyPropertyChanged(3);
                this.showMonth = true;
                this.notifyPropertyChanged(10);
                this.showYear = false;
                break;
            case 3:
                this.showDay = false;
                this.notifyPropertyChanged(3);
                this.showMonth = false;
                this.notifyPropertyChanged(10);
                this.showYear = true;
                break;
            default:
                return;
        }
        this.notifyPropertyChanged(14);
    }

    /**
     * Raises no property change. Here only savePicker() follows it with updateDisplay().
     */
    public final void loadFromPicker() {
        final CalendarDate date = this.picker;
        this.year = date.year;
        this.month = date.month;
        this.day = date.day;
    }

    public final void setMonthText(final String value) {
        SettingsHelper.checkParameterNotNull(value, "value");
        this.monthText = value;
        this.notifyPropertyChanged(9);
    }

    public final void setYearText(final String value) {
        SettingsHelper.checkParameterNotNull(value, "value");
        this.yearText = value;
        this.notifyPropertyChanged(13);
    }

    /**
     * The summary is picker's day label and date label joined by a space. It is empty during an
     * edit or when any part is not positive.
     */
    public final void updateDisplay() {
        this.setDayText(WidgetCompatHelper.twoDigits(this.day));
        this.setMonthText(WidgetCompatHelper.twoDigits(this.month));
        this.setYearText(WidgetCompatHelper.fourDigits(this.year));

        String text;
        if (this.isDateValid()) {
            final CalendarDate date = this.picker;
            text = date.getDayLabel() + " " + date.label();
        } else {
            text = "";
        }
        SettingsHelper.checkParameterNotNull(text, "value");
        this.summary = text;
        this.notifyPropertyChanged(5);
    }
}
