/*
 * Immutable holder of a FontCallback and two ints; the constructor takes end before start.
 */
package ui.text;

import android.support.v4.content.res.ResourcesCompat.FontCallback;

public final class CallbackHolder {
	
	public final FontCallback callback;
	public final int end;
	public final int start;
	
	public CallbackHolder(FontCallback callback, int end, int start) {
		super();
		this.callback = callback;
		this.end = end;
		this.start = start;
	}
	
}
