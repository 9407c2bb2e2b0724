package com.lorvetro.app.ui.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

public class MaxIterationsPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    private Runnable action;
    private View view;
    private int remainingDraws;
    private ViewTreeObserver viewTreeObserver;

    /**
     * The caller registers it on the view as its pre-draw and attach-state listener.
     */
    public MaxIterationsPreDrawListener(View view, int remainingDraws, Runnable action) {
        this.view = view;
        this.remainingDraws = remainingDraws;
        this.action = action;
        this.viewTreeObserver = view.getViewTreeObserver();
    }

    /**
     * The cached observer can be dead after a reattach, so the view's current one is used instead.
     * Any exception is swallowed.
     */
    public void detach() {
        try {
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
            }

            view.removeOnAttachStateChangeListener(this);
        } catch (Exception e) {
            // Ignore any exception here
        }
    }

    //OnPreDrawListener
    @Override
    public boolean onPreDraw() {
        // Decremented before the check, so with remainingDraws at N the action runs N+1 times, the
        // last on the pass that detaches.
        remainingDraws--;

        if (remainingDraws < 0) {
            detach();
        }
        action.run();

        // Returning true never cancels the draw.
        return true;
    }

    //OnAttachStateChangeListener
    @Override
    public void onViewAttachedToWindow(View v) {
        viewTreeObserver = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        detach();
    }
}
