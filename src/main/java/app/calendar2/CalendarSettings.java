/*
 * Static, mutable display settings shared by the views: a typeface, the current view key,
 * month-name tables indexed by month minus one, and visibility flags that all start true.
 */
package app.calendar2;

import android.graphics.Typeface;

/**
 * Display settings shared by the views. The eight flags are loaded by
 * SettingsHelper.refreshSettings.
 */
public final class CalendarSettings {

    /** Loaded from the asset nyala.ttf by the first AM view. */
    public static Typeface typeface;

    /** "month_view", "day_view" or "list_view"; null until a view is shown. */
    public static String currentView;

    /**
     * Thirteen entries, so months 1..13 fit; CalendarDate.label uses this table for every
     * non-Gregorian converter.
     */
    public static final String[] monthNames = {"መስከረም", "ጥቅምት", "ኅዳር", "ታኅሣሥ", "ጥር", "የካቲት", "መጋቢት", "ሚያዝያ", "ግንቦት", "ሰኔ", "ሐምሌ", "ነሐሴ", "ጳጉሜ"};

    /**
     * Twelve entries, for Gregorian months 1..12.
     */
    public static final String[] gregorianMonthNames = {"ጃንዩወሪ", "ፌብሩወሪ", "ማርች", "ኤፕሪል", "ሜይ", "ጁን", "ጁላይ", "ኦገስት", "ሴፕቴምበር", "ኦክቶበር", "ኖቬምበር", "ዲሴምበር"};

    public static boolean listShowOrthoFasts = true;
    public static boolean listShowMuslimHolidays = true;
    public static boolean listShowOtherHistorical = true;
    public static boolean dayShowOrthoFastsSaints = true;
    public static boolean dayShowMuslimHolidays = true;
    public static boolean dayShowOtherHistorical = true;
    public static boolean dayShowInternationalDays = true;
    public static boolean monthShowOrthoFasts = true;
}
