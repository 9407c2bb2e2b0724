/*
 * Turns vertical drags into swipe callbacks. The detector feeds touch events to a private
 * listener, which compares each scroll's start and current Y against the platform's scaled paging
 * touch slop. It then calls one of the SwipeTouchActionInterface methods. A completed single tap
 * also produces a callback, while downs, show-press, long presses and flings produce none. Every
 * handler returns false.
 */
package com.lorvetro.app.ui.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lorvetro.app.interfaces.SwipeTouchActionInterface;
import com.lorvetro.core.utility.LogUtils;

class SwipeGestureDetector extends GestureDetector {

    public SwipeGestureDetector(Context context, SwipeTouchActionInterface swipeTouchActionInterface) {
        super(context, new SwipeGestureListener(context, swipeTouchActionInterface));
    }

    private static class SwipeGestureListener implements OnGestureListener {
        private Context context;
        private SwipeTouchActionInterface listener;

        public SwipeGestureListener(Context context, SwipeTouchActionInterface listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // Not implemented
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            listener.onSwipeDown();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, final MotionEvent e2, float distanceX, float distanceY) {
            // A null e1, which the framework may pass, or any other exception in here is logged
            // rather than thrown to the touch pipeline.
            try {
                ViewConfiguration vc = ViewConfiguration.get(context);
                // The slop is read on every scroll from the context's ViewConfiguration, so it
                // already reflects screen density.
                int swipeMinDistance = vc.getScaledPagingTouchSlop();

                // e1 stays the first down of the gesture while onScroll repeats for each move, so
                // once a drag passes the slop the callback fires again on every later move. With a
                // 16 px slop, a down at y=300 and a move to y=280 gives 20 > 16 and counts as
                // upward.
                if (e1.getY() - e2.getY() > swipeMinDistance) { // Slide up
                    listener.onSwipeLeft();
                } else if (e2.getY() - e1.getY() > swipeMinDistance) { // Slide down
                    listener.onSwipeRight();
                }

            } catch (Exception e) {
                LogUtils.logErrorWithThrowable("SwipeGestureDetector", "caught exception in onScroll", e);
            }

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Not implemented
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        	return false;
        }
    }
}
