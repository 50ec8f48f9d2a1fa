package util.concurrent;

import calendar.settings.SettingsHelper;

import tasks.Task;

public final class DispatchTask implements Runnable {

	public final Task task;
	public final int mode;
	
	public DispatchTask(Task task, int mode) {
		this.mode = mode;
		this.task = task;
	}
	
	/**
	 * All three modes run the task the same way; mode only records which executor posted it. A
	 * null task throws, naming $tmp0.
	 */
	public final void run() {
		int m = mode;
		Task t = task;
		switch(m) {
			case 0: {
				SettingsHelper.checkParameterNotNull(t, "$tmp0");
				t.run();
				break;
			}
			case 1: {
				SettingsHelper.checkParameterNotNull(t, "$tmp0");
				t.run();
				break;
			}
			default: {
				SettingsHelper.checkParameterNotNull(t, "$tmp0");
				t.run();
				break;
			}
		}
	}
	
}
