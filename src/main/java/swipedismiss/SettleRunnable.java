package swipedismiss;

import android.support.design.widget.SwipeDismissBehavior;
import android.view.View;

import compat.ViewUtils;
import widget.DragHelper;

/**
 * Advances the settle animation and reposts itself every animation frame until the drag helper
 * reports that it has finished.
 */
public final class SettleRunnable implements Runnable
{
	public final SwipeDismissBehavior behavior;

	public final View view;

	public SettleRunnable(final SwipeDismissBehavior swipeDismissBehavior, final View view, final boolean dismiss)
	{
		super();
		this.behavior = swipeDismissBehavior;
		this.view = view;
	}

	@Override
	public final void run()
	{
		final DragHelper dragHelper = this.behavior.a;
		// A null helper also ends the loop.
		if (dragHelper != null && dragHelper.continueSettling())
		{
			ViewUtils.postOnAnimation(this.view, this);
		}
	}
}
