/*
 * Reports drag progress with a direction and x/y deltas, then the drag's end.
 */
package com.lorvetro.app.interfaces;

import android.view.MotionEvent;

public interface OnDragInterface {
    void onDrag(MotionEvent motionEvent, int direction, float deltaX, float deltaY);

    void onDragEnd(MotionEvent motionEvent);
}
