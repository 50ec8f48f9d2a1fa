/*
 * Posts tasks to a Handler bound to the main Looper, so they run on the main thread in posting
 * order. Both the instance and the handler are static and shared.
 */
package util.concurrent;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainThreadExecutor implements TaskExecutor {
	
	public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	public final void execute(Function0 task) {
		int mode = 0;
		DispatchTask dispatchTask = new DispatchTask(task, mode);
		mainHandler.post(dispatchTask);
	}
	
}
