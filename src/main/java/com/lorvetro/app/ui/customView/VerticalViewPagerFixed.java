package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages vertically: touches are handed to the horizontal pager with x and y
 * swapped, and the page transformer lays the pages out top to bottom (a caller's transformer
 * replaces the plain vertical one and must cancel the horizontal slide and slide the pages
 * vertically itself, as ABaseTransformer does; null brings the plain one back). The transformer
 * runs as the pager scrolls and after each layout of its pages. Vertical scrolling can be switched
 * off, and paging can run without hardware layers on the pages.
 */
public class VerticalViewPagerFixed extends ViewPager {

    private boolean verticalScrollingDisabled = false;
    private boolean pagingHardwareAccelerated = true;
    private PageTransformer transformer;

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
        this.transformer = transformer != null ? transformer : new VerticalTransformer();
        super.setPageTransformer(reverseDrawingOrder, this.transformer,
                pagingHardwareAccelerated ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE);
    }

    /**
     * The base pager transforms its pages only as it scrolls; after a change of its data the pages
     * are laid out anew at other positions, so transform them again here, as the base pager does.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int clientWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount() && clientWidth > 0; i++) {
            View child = getChildAt(i);
            if (!((LayoutParams) child.getLayoutParams()).isDecor) {
                transformer.transformPage(child, (child.getLeft() - getScrollX()) / (float) clientWidth);
            }
        }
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

    /**
     * The base pager asks whether a child under the finger scrolls along the move (then the child
     * keeps it) with the swapped point and move: the move is vertical, so ask about that axis.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return canScrollAlong(v, checkV, dx, (int) (y / (float) getHeight() * getWidth()),
                (int) (x / (float) getWidth() * getHeight()));
    }

    private static boolean canScrollAlong(View v, boolean checkV, int dy, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int childX = x + v.getScrollX() - child.getLeft();
                int childY = y + v.getScrollY() - child.getTop();
                if (childX >= 0 && childX < child.getWidth() && childY >= 0 && childY < child.getHeight()
                        && canScrollAlong(child, true, dy, childX, childY)) {
                    return true;
                }
            }
        }
        // A plain view (a text clipped by its box) reports a scroll range but does not scroll by touch.
        return checkV && v instanceof ViewGroup && v.canScrollVertically(-dy);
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
