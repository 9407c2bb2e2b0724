package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages vertically: touches are handed to the horizontal pager with x and y
 * swapped, and the page transformer lays the pages out top to bottom (a caller's transformer
 * replaces the plain vertical one; null brings the plain one back). Vertical scrolling can be
 * switched off, and paging can run without hardware layers on the pages.
 */
public class VerticalViewPagerFixed extends ViewPager {

    private boolean verticalScrollingDisabled = false;
    private boolean pagingHardwareAccelerated = true;

    public VerticalViewPagerFixed(Context context) {
        this(context, null);
    }

    public VerticalViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder,
                transformer != null ? transformer : new VerticalTransformer(),
                pagingHardwareAccelerated ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE);
    }

    /**
     * With false, pages keep no hardware layer while they move (applies to transformers set
     * from now on).
     */
    public void setPagingHardwareAccelerated(boolean accelerated) {
        this.pagingHardwareAccelerated = accelerated;
    }

    public void setVerticalScrollingDisabled(boolean disabled) {
        this.verticalScrollingDisabled = disabled;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return !verticalScrollingDisabled && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (verticalScrollingDisabled) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (verticalScrollingDisabled) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    /**
     * Maps a vertical move onto the horizontal axis the base pager reads, in place.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    /**
     * Cancels the horizontal slide and moves each page by its position times the height.
     */
    private static class VerticalTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }
}
