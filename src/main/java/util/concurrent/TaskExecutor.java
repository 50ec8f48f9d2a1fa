package util.concurrent;

import kotlin.jvm.functions.Function0;

/**
 * Runs a task; which thread runs it depends on the implementation.
 */
public interface TaskExecutor {

   void execute(Function0 task);
}
