/*
 * Static entry point to shared app state: getInstance reads CalendarManager.instance on every
 * call, and two mutable statics carry a readiness flag and a size ratio.
 */
package app.calendar2;

/**
 * Static access to the one app state object, CalendarManager.instance.
 */
public final class AppState {

    /** Set last by core.InitTask on a worker thread; MainActivity waits for it. */
    public static volatile boolean ready;

    /** Size of the day circle relative to the cell. */
    public static float ratio = 0.8f;

    public static CalendarManager getInstance() {
        return CalendarManager.instance;
    }
}
