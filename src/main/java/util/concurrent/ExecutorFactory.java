/*
 * Picks a TaskExecutor from an int kind. Kind 0 throws, KIND_SINGLE gives a SingleThreadExecutor,
 * and every other value, including KIND_MAIN, gives a new CachedThreadExecutor.
 */
package util.concurrent;

import calendar.settings.SettingsHelper;

public abstract class ExecutorFactory {

   public static final int KIND_MAIN = 1;
   public static final int KIND_SINGLE = 2;

   public static final TaskExecutor createExecutor(String name, int kind) {
      SettingsHelper.checkParameterNotNull(kind, "attr");
      TaskExecutor executor;
      if(kind == KIND_SINGLE) {
         executor = new SingleThreadExecutor();
      } else {
         executor = new CachedThreadExecutor(3);
      }

      return executor;
   }
}
