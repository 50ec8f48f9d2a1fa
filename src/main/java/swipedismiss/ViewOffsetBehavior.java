/*
 * A behavior that lets the parent lay out the child normally, then reapplies a stored vertical
 * offset on top of that layout. On each layout it records the child's fresh top and left in a
 * ViewOffsetHelper, created at the first layout. An offset left in pendingOffset before then is
 * applied at the next layout and cleared.
 */
package swipedismiss;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View>
{
	public ViewOffsetHelper offsetHelper;

	public int pendingOffset;

	{
		this.pendingOffset = 0;
	}

	public ViewOffsetBehavior()
	{
	}

	public ViewOffsetBehavior(final int i)
	{
		super();
	}

	@Override
	public boolean onLayoutChild(final CoordinatorLayout parent, final View child, final int layoutDirection)
	{
		// The layout runs first so that getTop and getLeft below reflect the new position before
		// it is stored as the base.
		this.layoutChild(parent, child, layoutDirection);
		if (this.offsetHelper == null)
		{
			this.offsetHelper = new ViewOffsetHelper(child);
		}
		final ViewOffsetHelper helper = this.offsetHelper;
		final View target = helper.view;
		helper.layoutTop = target.getTop();
		helper.layoutLeft = target.getLeft();
		helper.updateOffsets();
		// Zero means no offset is queued. A queued offset equal to the current target is dropped
		// without another update.
		if (this.pendingOffset != 0)
		{
			final ViewOffsetHelper offsetHelper = this.offsetHelper;
			final int pendingOffset = this.pendingOffset;
			if (offsetHelper.offsetTarget != pendingOffset)
			{
				offsetHelper.offsetTarget = pendingOffset;
				offsetHelper.updateOffsets();
			}
			this.pendingOffset = 0;
		}
		return true;
	}

	/**
	 * Subclasses can override this to place the child differently before offsets are applied.
	 */
	public void layoutChild(final CoordinatorLayout parent, final View child, final int layoutDirection)
	{
		parent.onLayoutChild(child, layoutDirection);
	}
}
