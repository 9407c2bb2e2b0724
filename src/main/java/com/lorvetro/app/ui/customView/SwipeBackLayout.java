/*
 * A ViewDragHelper built in the constructor gets the touch stream from onInterceptTouchEvent and
 * onTouchEvent. Its callback clamps the captured child horizontally and, on release, picks a
 * target and starts settling, which computeScroll advances each frame. Every position change
 * reaches onViewPositionChanged, which reports progress and finishes the activity at the right
 * edge. The finishing flag ties that finish to the release decision.
 */
package com.lorvetro.app.ui.customView;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * FrameLayout whose content the user drags to the right to leave the screen: released past a
 * third of the width (or flung), the content slides out and the activity finishes; otherwise it
 * settles back. The listener hears the offset in pixels and as a fraction of the width. A disabled
 * layout takes no drag.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface SwipeBackListener {
        void onSwipeProgress(float progress, float scrollPercent);
    }

    /**
     * Example: on a 900 px wide layout, a release with the child's left edge past 300 px finishes.
     */
    private static final float FINISH_FRACTION = 1f / 3f;

    private final ViewDragHelper dragHelper;
    private SwipeBackListener swipeBackListener;
    /**
     * Set on each release; once true, nothing here clears it, so no later drag is captured.
     */
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return isEnabled() && !finishing;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps left within 0..width: with width 1080, -20 becomes 0 and 1200 becomes
                // 1080.
                return Math.max(0, Math.min(getWidth(), left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getWidth();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                if (swipeBackListener != null && getWidth() > 0) {
                    swipeBackListener.onSwipeProgress(left, (float) left / getWidth());
                }
                // Finishes only once a finishing settle reaches the full width; the zero
                // transition animations mean no window animation follows the slide.
                if (finishing && left >= getWidth() && getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                finishing = releasedChild.getLeft() > getWidth() * FINISH_FRACTION
                        || xvel > dragHelper.getMinVelocity() * 8;
                dragHelper.settleCapturedViewAt(finishing ? getWidth() : 0, releasedChild.getTop());
                invalidate();
            }
        });
    }

    public void setSwipeBackListener(SwipeBackListener swipeBackListener) {
        this.swipeBackListener = swipeBackListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
