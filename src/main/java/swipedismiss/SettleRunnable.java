/*
 * Advances the behavior's ViewDragHelper settle animation by one frame on each run. It reposts
 * itself on the next animation frame while continueSettling says motion remains. The chain stops
 * when settling ends or the behavior has no helper.
 */
package swipedismiss;

import android.support.design.widget.SwipeDismissBehavior;
import android.view.View;

import android.support.design.widget.SwipeDismissFields;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;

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
		final ViewDragHelper dragHelper = SwipeDismissFields.viewDragHelper(this.behavior);
		if (dragHelper != null && dragHelper.continueSettling(true))
		{
			ViewCompat.postOnAnimation(this.view, this);
		}
	}
}
