package swipedismiss;

import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.widget.ViewDragHelper;
import android.support.design.widget.SwipeDismissFields;
import android.view.View;
import android.view.ViewParent;

import android.support.v4.view.ViewCompat;

/**
 * Drag callback for a SwipeDismissBehavior. It moves the child horizontally from its starting left
 * edge and fades it with distance.
 */
public final class SwipeDismissCallback extends ViewDragHelper.Callback
{
    public int startLeft;
    public int swipePointerId;
    public final SwipeDismissBehavior behavior;

    {
        swipePointerId = -1;
    }

    public SwipeDismissCallback(final SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(final View child, final int pointerId) {
        final int swipePointerId = this.swipePointerId;
        boolean b;
        // A view can be captured only while no swipe pointer is active, so a second pointer cannot
        // take over a running swipe.
        if (swipePointerId == -1) {
            this.behavior.getClass();
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final int getViewHorizontalDragRange(final View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(final View view, final int swipePointerId) {
        this.swipePointerId = swipePointerId;
        // Clamping, fading and the dismiss decision are all measured from this left edge.
        this.startLeft = view.getLeft();
        final ViewParent parent = view.getParent();
        if (parent != null) {
            // Stops ancestors from intercepting the gesture once the view is captured.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(final int state) {
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(final View view, final int left, final int n2, final int dx, final int dy) {
        final float n3 = this.startLeft;
        final float n4 = view.getWidth();
        final SwipeDismissBehavior behavior = this.behavior;
        behavior.getClass();
        // Fading runs from startLeft to width * behavior.e to the right. With startLeft 0, width
        // 400 and e 0.5, left 100 gives alpha 0.5 and left 200 or more gives 0.
        final float n5 = n3 + n4 * 0.0f;
        final float n6 = this.startLeft + view.getWidth() * SwipeDismissFields.alphaEndSwipeDistance(behavior);
        if (left <= n5) {
            view.setAlpha(1.0f);
        }
        else if (left >= n6) {
            view.setAlpha(0.0f);
        }
        else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (left - n5) / (n6 - n5)), 1.0f));
        }
    }

    @Override
    public final int clampViewPositionHorizontal(final View view, final int n, final int dx) {
    // Direction 1 is right-to-left.
    boolean a = ViewCompat.getLayoutDirection((View) view) == 1;
    int c = SwipeDismissFields.swipeDirection(this.behavior);
    int n2;
    final int n3;
    // Mode 0 allows only the end side, 1 only the start side, and anything else both sides, each
    // up to one view width.
    if (c == 0) {
        int n4;
        if (a) {
            n4 = this.startLeft - view.getWidth();
            n3 = this.startLeft;
        }
        else {
            n4 = this.startLeft;
            n3 =this. startLeft + view.getWidth();
        }
        n2 = n4;
    }
    else if (c == 1) {
        int n5;
        if (a) {
            n2 = this.startLeft;
            n5 = view.getWidth();
        }
        else {
            n5 = view.getWidth();
            n2 = this.startLeft - view.getWidth();
        }
        n3 = n2 + n5;
    }
    else {
        n2 = this.startLeft - view.getWidth();
        n3 =this. startLeft + view.getWidth();
    }
    return Math.min(Math.max(n2, n), n3);
}

    @Override
    public final int clampViewPositionVertical(final View view, final int n, final int dy) {
        // The vertical position never changes.
        return view.getTop();
    }

    @Override
    public final void onViewReleased(final View view, final float n, final float n2) {
        final boolean b = false;
        // Clearing the pointer lets the view be captured again.
        this.swipePointerId = -1;
        final int width = view.getWidth();
        boolean b2 = false;
        int startLeft = 0;
        // Without horizontal velocity, the view dismisses only after moving behavior.d of its
        // width. With width 400 and d 0.5 that is 200 px, to the side it was dragged.
        if (n == 0.0f) {
            final int n3 = view.getLeft() - this.startLeft;
            final int round = Math.round(view.getWidth() * SwipeDismissFields.dragDismissThreshold(this.behavior));
            if (Math.abs(n3) < round) {
                startLeft = this.startLeft;
                b2 = b;
            }
            else {
                startLeft = ((view.getLeft() >= this.startLeft) ? (this.startLeft + width) : (this.startLeft - width));
                b2 = true;
            }
        }
        else {
            final boolean b3 = ViewCompat.getLayoutDirection((View) view) == 1;
            final int c = SwipeDismissFields.swipeDirection(this.behavior);
            // Flung against the allowed swipe direction: settle back to the start position.
            if (c != 2 && (c == 0 ? (b3 ? !(n < 0.0f) : !(n > 0.0f)) : (c != 1 || (b3 ? !(n > 0.0f) : !(n < 0.0f))))) {
                startLeft = this.startLeft;
                b2 = b;
            }
            else {
                // A fling in an allowed direction dismisses toward the side the view currently
                // sits on.
                startLeft = ((view.getLeft() < this.startLeft) ? (this.startLeft - width) : (this.startLeft + width));
                b2 = true;
            }
        }
        final SwipeDismissBehavior behavior = this.behavior;
        // While the settle still has frames to run, the runnable drives it on each animation
        // frame.
        if (SwipeDismissFields.viewDragHelper(behavior).settleCapturedViewAt(startLeft, view.getTop())) {
            ViewCompat.postOnAnimation(view, new SettleRunnable(behavior, view, b2));
        }
    }
}
