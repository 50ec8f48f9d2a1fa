/*
 * Runs each task on a cached thread pool, which reuses idle threads and creates new ones as
 * needed. Tasks are wrapped in a DispatchTask tagged mode 1.
 */
package util.concurrent;

import calendar.settings.SettingsHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class CachedThreadExecutor implements TaskExecutor {

   public final ExecutorService executor;

   public CachedThreadExecutor(int priority) {
      super();
      // Only a priority of 0 fails this check; ExecutorFactory passes 3.
      SettingsHelper.checkParameterNotNull(priority, "priority");
      this.executor = Executors.newCachedThreadPool();
   }

   public final void execute(Function0 task) {
      byte mode = 1;
      DispatchTask dispatchTask = new DispatchTask(task, mode);
      this.executor.execute(dispatchTask);
   }
}
