package ui.text;

import widget.TypefaceHolder;

/**
 * Holds a TypefaceHolder; running it leaves the holder untouched.
 */
public final class CallbackRunnable implements Runnable {
	
	public final TypefaceHolder holder;
	
	public CallbackRunnable(TypefaceHolder holder, int index) {
		super();
		this.holder = holder;
	}
	
	public final void run() {
	}
	
}
