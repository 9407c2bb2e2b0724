/*
 * A RecyclerView whose touch handling can be switched off through setScrollable or the public
 * scrollEnabled field. When it is off, touch events are neither intercepted nor consumed, so they
 * fall through to other views.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public boolean scrollEnabled = true;

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports no horizontal or vertical scrollability whatever the value of scrollEnabled.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Return false if scrolling is disabled
        if (scrollEnabled) {
            // Interception only happens when scrolling is enabled. Otherwise the touch is left to
            // the child views.
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Return false if scrolling is disabled
        if (scrollEnabled) {
            return super.onTouchEvent(e);
        }
        return false;
    }

    /**
     * Writes the same public field that both touch methods read.
     */
    public void setScrollable(boolean canScroll) {
        scrollEnabled = canScroll;
    }
}
