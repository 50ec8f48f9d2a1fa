package ui.text;

import android.graphics.Typeface;
import android.widget.TextView;

import widget.TextStyleState;
import widget.TypefaceHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import font.Callback;
import font.CallbackWrapper;

/**
 * kind 0 applies a loaded Typeface to a held TextView. Any other kind passes payload to the
 * wrapped callback.
 */
public final class DispatchRunnable implements Runnable {
		
	public final int kind;
	public final Object target;
	public final Object payload;
	
	public DispatchRunnable(int kind, Object target, Object payload) {
		super();
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}
	
	public final void run() {
		int k = kind;
		Object p = payload;
		Object t = target;
		switch(k) {
			case 0: {
				TypefaceHolder holder = (TypefaceHolder) t;
				Typeface result = (Typeface) p;
				TextStyleState style = (TextStyleState) holder.style;
				Reference ref = (WeakReference) holder.viewRef;
				// The typeface is stored only while fontPending is set. The view is held weakly,
				// so once it has been collected setTypeface is skipped.
				if(style.fontPending) {
					style.typeface = result;
					TextView view = (TextView) ref.get();
					if(view != null) {
						int style2 = style.typefaceStyle;
						view.setTypeface(result, style2);
					}
				}
				break;
			}
			default: {
				CallbackWrapper cm = (CallbackWrapper) t;
				Callback callback = (Callback) cm.callback;
				callback.onResult(p);
				break;
			}
		}
	}
	
}
