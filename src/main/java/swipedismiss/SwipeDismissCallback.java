/*
 * A ViewDragHelper callback for a SwipeDismissBehavior. It captures a view only while no other
 * pointer is swiping and records the view's starting left. Dragging is limited to horizontal moves
 * within one view width of that start, allowed sides depending on swipe and layout direction. The
 * view fades as it moves right. On release it picks dismissal or return from fling velocity or
 * drag distance, starts the helper settling there and posts a SettleRunnable to keep the animation
 * going. swipePointerId and startLeft are shared state written on capture and read or cleared on
 * release.
 */
package swipedismiss;

import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.widget.ViewDragHelper;
import android.support.design.widget.SwipeDismissFields;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import android.support.v4.view.ViewCompat;

public final class SwipeDismissCallback extends ViewDragHelper.Callback
{
    public int startLeft;
    /**
     * INVALID_POINTER_ID while nothing is captured. It is set in onViewCaptured and cleared in
     * onViewReleased.
     */
    public int swipePointerId;
    public final SwipeDismissBehavior behavior;

    {
        swipePointerId = MotionEvent.INVALID_POINTER_ID;
    }

    public SwipeDismissCallback(final SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(final View child, final int pointerId) {
        final int swipePointerId = this.swipePointerId;
        boolean canCapture;
        // Only one swipe at a time: a second pointer cannot capture while one is active.
        if (swipePointerId == MotionEvent.INVALID_POINTER_ID) {
            this.behavior.getClass();
            canCapture = true;
        }
        else {
            canCapture = false;
        }
        return canCapture;
    }

    @Override
    public final int getViewHorizontalDragRange(final View child) {
        // A width above zero lets the helper treat the view as horizontally draggable. A
        // zero-width view gets no horizontal range.
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(final View view, final int activePointerId) {
        this.swipePointerId = activePointerId;
        this.startLeft = view.getLeft();
        final ViewParent parent = view.getParent();
        if (parent != null) {
            // Keeps ancestors from intercepting the rest of this gesture while the view is
            // dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(final int state) {
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(final View view, final int left, final int top, final int dx, final int dy) {
        final float originalLeft = this.startLeft;
        final float width = view.getWidth();
        final SwipeDismissBehavior behavior = this.behavior;
        behavior.getClass();
        // Fading runs from startLeft to width * alphaEndSwipeDistance to the right. With startLeft
        // 0, width 400 and alphaEndSwipeDistance 0.5, left 100 gives alpha 0.5 and left 200 or
        // more gives 0.
        final float startAlphaLeft = originalLeft + width * 0.0f;
        final float endAlphaLeft = this.startLeft + view.getWidth() * SwipeDismissFields.alphaEndSwipeDistance(behavior);
        // Any position at or left of the start keeps full opacity, so a leftward drag never fades
        // the view.
        if (left <= startAlphaLeft) {
            view.setAlpha(1.0f);
        }
        else if (left >= endAlphaLeft) {
            view.setAlpha(0.0f);
        }
        else {
            // The min and max keep alpha within 0 to 1.
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (left - startAlphaLeft) / (endAlphaLeft - startAlphaLeft)), 1.0f));
        }
    }

    @Override
    public final int clampViewPositionHorizontal(final View view, final int left, final int dx) {
    // With startLeft 0 and width 400, the allowed left ranges are: START_TO_END gives 0..400 in
    // LTR and -400..0 in RTL. END_TO_START gives -400..0 in LTR and 0..400 in RTL. Any other
    // direction gives -400..400. A left of 500 under LTR START_TO_END returns 400.
    boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    int swipeDirection = SwipeDismissFields.swipeDirection(this.behavior);
    int minLeft;
    final int maxLeft;
    if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
        int lowest;
        if (isRtl) {
            lowest = this.startLeft - view.getWidth();
            maxLeft = this.startLeft;
        }
        else {
            lowest = this.startLeft;
            maxLeft = this.startLeft + view.getWidth();
        }
        minLeft = lowest;
    }
    else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
        int span;
        if (isRtl) {
            minLeft = this.startLeft;
            span = view.getWidth();
        }
        else {
            span = view.getWidth();
            minLeft = this.startLeft - view.getWidth();
        }
        maxLeft = minLeft + span;
    }
    else {
        minLeft = this.startLeft - view.getWidth();
        maxLeft = this.startLeft + view.getWidth();
    }
    return Math.min(Math.max(minLeft, left), maxLeft);
}

    @Override
    public final int clampViewPositionVertical(final View view, final int top, final int dy) {
        // Returning the current top locks the view vertically.
        return view.getTop();
    }

    @Override
    public final void onViewReleased(final View view, final float xvel, final float yvel) {
        // Cleared first, so the next touch can capture even while this view settles.
        this.swipePointerId = MotionEvent.INVALID_POINTER_ID;
        final int width = view.getWidth();
        boolean dismiss = false;
        int targetLeft = 0;
        // Without horizontal velocity, the view dismisses only after moving dragDismissThreshold of
        // its width. With width 400 and a threshold of 0.5 that is 200 px, to the side it was
        // dragged.
        if (xvel == 0.0f) {
            final int distance = view.getLeft() - this.startLeft;
            final int threshold = Math.round(view.getWidth() * SwipeDismissFields.dragDismissThreshold(this.behavior));
            if (Math.abs(distance) < threshold) {
                targetLeft = this.startLeft;
                dismiss = false;
            }
            else {
                // A view released exactly at startLeft with no velocity only reaches this branch
                // if the threshold is 0, and then goes right.
                targetLeft = ((view.getLeft() >= this.startLeft) ? (this.startLeft + width) : (this.startLeft - width));
                dismiss = true;
            }
        }
        else {
            final boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            final int swipeDirection = SwipeDismissFields.swipeDirection(this.behavior);
            // Flung against the allowed swipe direction: settle back to the start position.
            if (swipeDirection != SwipeDismissBehavior.SWIPE_DIRECTION_ANY
                    && (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END
                            ? (isRtl ? !(xvel < 0.0f) : !(xvel > 0.0f))
                            : (swipeDirection != SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START
                                    || (isRtl ? !(xvel > 0.0f) : !(xvel < 0.0f))))) {
                targetLeft = this.startLeft;
                dismiss = false;
            }
            else {
                // An allowed fling dismisses toward the side the view sits on, not the fling's
                // sign. With startLeft 0 and width 400, a view at -10 settles to -400.
                targetLeft = ((view.getLeft() < this.startLeft) ? (this.startLeft - width) : (this.startLeft + width));
                dismiss = true;
            }
        }
        final SwipeDismissBehavior behavior = this.behavior;
        // settleCapturedViewAt returns true while motion remains, so frames are posted only when
        // the view is not already at targetLeft.
        if (SwipeDismissFields.viewDragHelper(behavior).settleCapturedViewAt(targetLeft, view.getTop())) {
            ViewCompat.postOnAnimation(view, new SettleRunnable(behavior, view, dismiss));
        }
    }
}
