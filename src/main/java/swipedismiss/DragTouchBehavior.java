/*
 * A CoordinatorLayout behavior that spots vertical drags on its child. Subclasses decide through
 * canSwipe which children may be dragged. onInterceptTouchEvent watches a gesture until a move
 * goes past the touch slop, then returns true to claim it. onTouchEvent follows the same pointer
 * once the gesture is delivered to it. Both methods share the drag flag, the last y, the active
 * pointer id and a pooled VelocityTracker. The tracker is obtained on an accepted DOWN and
 * recycled on UP or CANCEL.
 */
package swipedismiss;

import android.support.design.widget.CoordinatorLayout;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class DragTouchBehavior extends ViewOffsetBehavior
{
	public boolean mIsDragging;

	public int mLastTouchY;

	public VelocityTracker mVelocityTracker;

	public int mActivePointerId;

	public int mTouchSlop;

	{
		// INVALID_POINTER_ID means no pointer is tracked, so MOVE events are ignored until a
		// matching DOWN records one.
		mActivePointerId = MotionEvent.INVALID_POINTER_ID;
		// -1 means the slop has not been read yet. Both touch methods read it lazily because they
		// are the first point where a Context is available.
		mTouchSlop = -1;
	}

	public DragTouchBehavior()
	{
	}

	public DragTouchBehavior(final int i)
	{
		super(0);
	}

	public abstract boolean canSwipe(View v);

	@Override
	public final boolean onInterceptTouchEvent(final CoordinatorLayout parent, final View child, final MotionEvent ev)
	{
		if (this.mTouchSlop < 0)
		{
			this.mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
		}
		// Once a drag has started, a MOVE returns true at once, so that event is not added to the
		// velocity tracker.
		if (ev.getAction() == MotionEvent.ACTION_MOVE && this.mIsDragging) { return true; }
		switch (ev.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
			{
				// The drag flag is cleared on every DOWN, even when the touch falls outside the
				// child.
				mIsDragging = false;
				final int x = (int) ev.getX();
				final int y = (int) ev.getY();
				if (this.canSwipe(child) && parent.isPointInChildBounds(child, x, y))
				{
					this.mLastTouchY = y;
					// Tracks the pointer at index 0, the first finger down.
					this.mActivePointerId = ev.getPointerId(0);
					if (this.mVelocityTracker == null)
					{
						this.mVelocityTracker = VelocityTracker.obtain();
					}
				}
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				final int activePointerId = this.mActivePointerId;
				if (activePointerId == MotionEvent.INVALID_POINTER_ID) break;
				final int pointerIndex = ev.findPointerIndex(activePointerId);
				// -1 means the tracked pointer is no longer part of this event.
				if (pointerIndex == -1) break;
				final int y = (int) ev.getY(pointerIndex);
				// With a slop of 8 and a last y of 100, a move to y 109 differs by 9 > 8, so
				// dragging starts and the last y becomes 109.
				if (Math.abs(y - this.mLastTouchY) > this.mTouchSlop)
				{
					this.mIsDragging = true;
					this.mLastTouchY = y;
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			{
				this.mIsDragging = false;
				this.mActivePointerId = MotionEvent.INVALID_POINTER_ID;
				if (this.mVelocityTracker != null)
				{
					this.mVelocityTracker.recycle();
					this.mVelocityTracker = null;
					break;
				}
				break;
			}
		}
		// On DOWN this adds the DOWN event to the tracker obtained just above. On UP or CANCEL the
		// tracker is already null, so nothing is added.
		if (this.mVelocityTracker != null)
		{
			this.mVelocityTracker.addMovement(ev);
		}
		return this.mIsDragging;
	}

	@Override
	public final boolean onTouchEvent(final CoordinatorLayout parent, final View child, final MotionEvent ev)
	{
		if (this.mTouchSlop < 0)
		{
			this.mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
		}
		switch (ev.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
			{
				final int x = (int) ev.getX();
				final int y = (int) ev.getY();
				if (parent.isPointInChildBounds(child, x, y) && this.canSwipe(child))
				{
					this.mLastTouchY = y;
					this.mActivePointerId = ev.getPointerId(0);
					if (this.mVelocityTracker == null)
					{
						this.mVelocityTracker = VelocityTracker.obtain();
					}
					break;
				}
				// A DOWN outside the child, or on a child that cannot be swiped, is not taken, and
				// the method reports false.
				return false;
			}
			case MotionEvent.ACTION_MOVE:
			{
				final int pointerIndex = ev.findPointerIndex(this.mActivePointerId);
				if (pointerIndex == -1) { return false; }
				final int y = (int) ev.getY(pointerIndex);
				// dy is positive when the finger moves up. For example, a last y of 100 and a
				// current y of 90 give 10.
				final int dy = this.mLastTouchY - y;
				if (!this.mIsDragging && Math.abs(dy) > this.mTouchSlop)
				{
					this.mIsDragging = true;
				}
				if (this.mIsDragging)
				{
					this.mLastTouchY = y;
					calendar.settings.SettingsHelper.checkNotNull(child);
					throw null;
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				if (this.mVelocityTracker != null)
				{
					this.mVelocityTracker.addMovement(ev);
					// A unit of 1000 makes the computed velocity pixels per second.
					this.mVelocityTracker.computeCurrentVelocity(1000);
					this.mVelocityTracker.getYVelocity(this.mActivePointerId);
					calendar.settings.SettingsHelper.checkNotNull(child);
					throw null;
				}
			}
			// An UP with no tracker falls through to here and gets the same reset as CANCEL.
			case MotionEvent.ACTION_CANCEL:
			{
				this.mIsDragging = false;
				this.mActivePointerId = MotionEvent.INVALID_POINTER_ID;
				if (this.mVelocityTracker != null)
				{
					this.mVelocityTracker.recycle();
					this.mVelocityTracker = null;
					break;
				}
				break;
			}
		}
		if (this.mVelocityTracker != null)
		{
			this.mVelocityTracker.addMovement(ev);
		}
		// Every event that reaches the end is reported as handled.
		return true;
	}
}
