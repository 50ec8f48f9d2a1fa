/*
 * Runnable that carries one of two deliveries, picked by kind. Kind 0 applies a loaded Typeface to
 * an AsyncFontTarget; any other kind hands payload to a PostAndReplyTask's reply callback.
 */
package ui.text;

import android.graphics.Typeface;
import android.widget.TextView;

import android.support.v7.widget.AsyncFontTarget;
import android.support.v7.widget.TextFontState;

import java.lang.ref.WeakReference;

import android.support.v4.provider.PostAndReplyTask;
import android.support.v4.provider.SelfDestructiveThread.ReplyCallback;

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
		switch(kind) {
			case 0: {
				AsyncFontTarget fontTarget = (AsyncFontTarget) target;
				Typeface result = (Typeface) payload;
				TextFontState fontState = fontTarget.fontState;
				WeakReference ref = fontTarget.viewRef;
				// The typeface is applied only while a font is still pending. The view is held
				// weakly, so a collected TextView is skipped and only the state keeps the
				// typeface.
				if(fontState.fontPending) {
					fontState.typeface = result;
					TextView view = (TextView) ref.get();
					if(view != null) {
						// The style stored in the font state is reused, so the requested style
						// survives the font swap.
						view.setTypeface(result, fontState.typefaceStyle);
					}
				}
				break;
			}
			default: {
				PostAndReplyTask replyTask = (PostAndReplyTask) target;
				ReplyCallback reply = replyTask.reply;
				reply.onReply(payload);
				break;
			}
		}
	}
	
}
