package app.calendar2;

import util.concurrent.ExecutorFactory;
import util.concurrent.MainThreadExecutor;
import util.concurrent.TaskExecutor;

/**
 * Executors shared across the package, created once when this class first loads. LoadYearTask
 * hands its results to serialExecutor.
 */
public abstract class CalendarConstants2 {

    public static final TaskExecutor serialExecutor;

    public static final TaskExecutor concurrentExecutor;

    public static final MainThreadExecutor mainExecutor;

    static {
        serialExecutor = ExecutorFactory.createExecutor("com.etcal.serial", ExecutorFactory.KIND_SINGLE);
        concurrentExecutor = ExecutorFactory.createExecutor("com.etcal.concurrent", ExecutorFactory.KIND_MAIN);
        mainExecutor = MainThreadExecutor.INSTANCE;
    }
}
