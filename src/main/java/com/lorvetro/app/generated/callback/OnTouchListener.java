/*
 * Passes every touch event on to a shared Listener with the position fixed at construction;
 * onTouch returns the Listener's boolean as is, which tells Android whether the event was
 * consumed.
 */
package com.lorvetro.app.generated.callback;

import android.view.MotionEvent;
import android.view.View;

public final class OnTouchListener implements View.OnTouchListener {
    final Listener listener;
    final int position;

    public interface Listener {
        boolean onTouch2(int position, View view, MotionEvent motionEvent);
    }

    public OnTouchListener(Listener onTouchListener, int position) {
        this.listener = onTouchListener;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.listener.onTouch2(this.position, view, event);
    }
}
