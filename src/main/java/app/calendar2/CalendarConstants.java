package app.calendar2;

import app.widget.WidgetCompatHelper;
import util.concurrent.ExecutorFactory;
import util.concurrent.MainThreadExecutor;
import util.concurrent.TaskExecutor;

/**
 * The converters' initializer and the executors shared across the package, created once when this
 * class first loads. LoadYearTask hands its results to serialExecutor.
 */
public abstract class CalendarConstants {
    /**
     * Builds the three converters when core.InitTask calls initializeData.
     */
    public static final WidgetCompatHelper INITIALIZER = new WidgetCompatHelper(7, 0);

    public static final TaskExecutor serialExecutor;

    public static final TaskExecutor concurrentExecutor;

    public static final MainThreadExecutor mainExecutor;

    static {
        serialExecutor = ExecutorFactory.createExecutor("com.etcal.serial", ExecutorFactory.KIND_SINGLE);
        concurrentExecutor = ExecutorFactory.createExecutor("com.etcal.concurrent", ExecutorFactory.KIND_MAIN);
        mainExecutor = MainThreadExecutor.INSTANCE;
    }
}
