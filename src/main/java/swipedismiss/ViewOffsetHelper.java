package swipedismiss;

import android.view.View;

import android.support.v4.view.ViewCompat;

public final class ViewOffsetHelper
{
	public int layoutTop;

	public int layoutLeft;

	public int offsetTarget;

	public final View view;

	public ViewOffsetHelper(final View view)
	{
		super();
		this.view = view;
	}

	// Moves the view back to its laid-out position plus the target vertical offset.
	public final void updateOffsets()
	{
		// The shift is relative. With layoutTop 100, current top 130 and target 20, the shift is
		// -10 and the top ends at 120.
		ViewCompat.offsetTopAndBottom(this.view, this.offsetTarget - (this.view.getTop() - this.layoutTop));
		// The horizontal position always returns to layoutLeft.
		ViewCompat.offsetLeftAndRight(this.view, 0 - (this.view.getLeft() - this.layoutLeft));
	}

}
