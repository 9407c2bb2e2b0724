/*
 * Routes a view's touch events into a SwipeGestureDetector built on the same
 * SwipeTouchActionInterface and returns the inverse of the detector's result as this listener's
 * answer.
 */
package com.lorvetro.app.ui.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lorvetro.app.interfaces.SwipeTouchActionInterface;

public class SwipeTouchListener implements View.OnTouchListener {

    private SwipeGestureDetector gestureDetector;
    private SwipeTouchActionInterface listener;

    public SwipeTouchListener(Context context, SwipeTouchActionInterface listener) {
        this.gestureDetector = new SwipeGestureDetector(context, listener);
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !gestureDetector.onTouchEvent(event);
    }
}
