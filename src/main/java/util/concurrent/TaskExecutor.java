package util.concurrent;

import tasks.Task;

/**
 * Runs a Task; which thread runs it depends on the implementation.
 */
public interface TaskExecutor {

   void execute(Task task);
}
