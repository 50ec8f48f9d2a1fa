package app.calendar2;

import app.widget.WidgetCompatHelper;

public abstract class CalendarConstants {
    /**
     * One shared instance, created when the class loads.
     */
    public static final WidgetCompatHelper DEFAULT_INSETS = new WidgetCompatHelper(7, 0);
}
