// Gives swipedismiss.SwipeDismissCallback and swipedismiss.SettleRunnable (copies of design's
// package-private SwipeDismissBehavior$1 and SwipeDismissBehavior$SettleRunnable) the
// package-private SwipeDismissBehavior fields they read. Lives in the library's package to reach
// them.
package android.support.design.widget;

import android.support.v4.widget.ViewDragHelper;

public final class SwipeDismissFields {
    private SwipeDismissFields() {
    }

    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior behavior) {
        return behavior.viewDragHelper;
    }

    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }

    public static float dragDismissThreshold(SwipeDismissBehavior behavior) {
        return behavior.dragDismissThreshold;
    }

    public static float alphaEndSwipeDistance(SwipeDismissBehavior behavior) {
        return behavior.alphaEndSwipeDistance;
    }
}
