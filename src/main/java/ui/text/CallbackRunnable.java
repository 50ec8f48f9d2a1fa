package ui.text;

import android.support.v7.widget.AsyncFontTarget;

/**
 * Holds an AsyncFontTarget; running it leaves the target untouched.
 */
public final class CallbackRunnable implements Runnable {
	
	public final AsyncFontTarget target;
	
	public CallbackRunnable(AsyncFontTarget target, int index) {
		super();
		this.target = target;
	}
	
	public final void run() {
	}
	
}
