/*
 * Runnable wrapper that invokes a Function0. The mode records the executor that made it: 0 for the
 * main thread, 1 for the cached pool and 2 for the single thread. Each branch checks that task is
 * non-null and then invokes it; a null task throws a NullPointerException naming "$tmp0".
 */
package util.concurrent;

import calendar.settings.SettingsHelper;

import kotlin.jvm.functions.Function0;

public final class DispatchTask implements Runnable {

	public final Function0 task;
	public final int mode;
	
	public DispatchTask(Function0 task, int mode) {
		this.mode = mode;
		this.task = task;
	}
	
	public final void run() {
		switch(mode) {
			case 0: {
				SettingsHelper.checkParameterNotNull(task, "$tmp0");
				task.invoke();
				break;
			}
			case 1: {
				SettingsHelper.checkParameterNotNull(task, "$tmp0");
				task.invoke();
				break;
			}
			default: {
				SettingsHelper.checkParameterNotNull(task, "$tmp0");
				task.invoke();
				break;
			}
		}
	}
	
}
