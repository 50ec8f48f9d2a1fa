package app.calendar;

import air.etcal.MainActivity;

import swipedismiss.DismissListener;

/**
 * Dismiss listener that holds a reference to MainActivity.
 */
public final class ActivityRef implements DismissListener {
    public final MainActivity activity;

    public ActivityRef(MainActivity activity) {
        this.activity = activity;
    }

}
