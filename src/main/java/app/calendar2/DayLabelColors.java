/*
 * Compile-time colour constants; each value's top byte is 0xFF, so every colour is fully opaque.
 */
package app.calendar2;

/** Colours of the month grid's day labels (ARGB). */
public final class DayLabelColors {
    public static final int colorBackground = 0xFFFFFFFF;
    public static final int colorNormal = 0xFF000000;
    public static final int colorHoliday = 0xFFD32F2F;
    public static final int colorSelected = 0xFF3F51B5;
    public static final int colorToday = 0xFFFFE082;
    public static final int colorFastOrFeast = 0xFF388E3C;
}
