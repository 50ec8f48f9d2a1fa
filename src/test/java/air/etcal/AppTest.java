/*
 * Base for the app's Robolectric tests. Every activity starts through start, which builds it with
 * a controller, records the controller and lets queued work run. Later helpers can then drive its
 * lifecycle, and closeAll tears everything down in reverse order. launch, next and up are the
 * three ways in: the launcher intent, the intent an activity queued, and Up navigation. find and
 * texts walk the view tree to read what is on screen.
 */
package air.etcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calendar2.AppState;
import app.calendar2.CalendarSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a user would and drives its screens. The app keeps its state in statics that
 * outlive one test, so each launch starts from today on the default tab, and every activity a test
 * started is destroyed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Kept in start order; closeAll walks it backwards so later activities close first.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the activity the manifest names as launcher, as a home screen would. */
    public Activity launch() throws Exception {
        // Clearing the saved view lets the launcher pick its default tab.
        CalendarSettings.currentView = null;
        // Guarded by ready, so the reset only touches state that start-up has already built.
        if (AppState.ready) AppState.getInstance().setSelectedDate(AppState.getInstance().today);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Starts the activity that the given one asked for last. */
    public Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return start(intent);
    }

    /**
     * The toolbar's Up, then what the system does for the parent the manifest names (Robolectric
     * leaves Activity.navigateUpTo to the test): the child and the stopped parent are finished and a
     * new parent is started.
     */
    public Activity up(Activity child, Activity parent) throws Exception {
        // clickMenuItem returns whether the item was handled; false means the activity ignored Up.
        assertTrue(shadowOf(child).clickMenuItem(android.R.id.home));
        Intent upIntent = NavUtils.getParentActivityIntent(child);
        // Checks that the manifest parent is the expected activity before restarting it.
        assertEquals(parent.getComponentName(), upIntent.getComponent());
        // The child goes through pause, stop and destroy. The parent is expected to be stopped
        // already, as openGoTo leaves it, so it only needs destroy.
        controller(child).pause().stop().destroy();
        controller(parent).destroy();
        return start(upIntent);
    }

    private Activity start(Intent intent) throws Exception {
        // Loads the class the intent names so Robolectric builds that exact activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the new activity through create, start and resume until it is visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    /** The controller that started the given activity, to drive its lifecycle. */
    public ActivityController<?> controller(Activity activity) {
        // Matched by identity.
        for (ActivityController<?> controller : started) if (controller.get() == activity) return controller;
        throw new AssertionError("not started here: " + activity);
    }

    @After
    public void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = started.get(i);
            // Activities that up has already destroyed are skipped.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // Runs whatever the teardown posted before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper has queued, giving worker threads time to post back. */
    public static void settle() throws InterruptedException {
        // Five rounds of idle plus 20 ms sleep give background threads about 100 ms to post back.
        // The final idle runs what arrived during the last sleep.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Only shown views are collected, and isShown also requires the ancestors to be visible.
        // Children are searched either way.
        if (type.isInstance(root) && root.isShown()) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(find(group.getChildAt(i), type));
        }
        return found;
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class)) {
            // Views with empty text are left out.
            if (view.getText().length() > 0) texts.add(view.getText().toString());
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
