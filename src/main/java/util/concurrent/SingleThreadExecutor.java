/*
 * Each instance owns one worker thread, so its tasks run one at a time in submission order,
 * wrapped with mode 2.
 */
package util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class SingleThreadExecutor implements TaskExecutor {

   public final ExecutorService executor = Executors.newSingleThreadExecutor();

   public final void execute(Function0 task) {
      byte mode = 2;
      DispatchTask dispatchTask = new DispatchTask(task, mode);
      this.executor.execute(dispatchTask);
   }
}
