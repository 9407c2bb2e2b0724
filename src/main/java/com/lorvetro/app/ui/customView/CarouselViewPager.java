/*
 * A ViewPager that keeps the page transformer itself and applies it on every scroll callback.
 * setPageTransformer stores the transformer without calling super, so ViewPager's own handling
 * never sees it. onPageScrolled then calls applyTransformation, which gives each non-decor child a
 * position. Until the first pass has run, or while scrollX is 0, that position comes from the
 * child's tag or its index. After that it comes from the child's offset from the scroll, measured
 * in page widths.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A carousel effect using ViewPager
 */
public class CarouselViewPager extends ViewPager {

    // The view pager's transformer
    ViewPager.PageTransformer pageTransformer;

    /**
     * Set to true at the end of the first applyTransformation and never reset.
     */
    boolean firstLayoutDone = false;

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The reverseDrawingOrder argument is ignored; only the transformer is kept.
     */
    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer
            transformer) {
        // Keep a reference to the transformer
        this.pageTransformer = transformer;
    }

    /**
     * Handle view pager transformations
     */
    protected void applyTransformation(int position, float positionOffset, int
            positionOffsetPixels) {
        final int size = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        // If this is a transformer-aware view pager
        if (pageTransformer != null) {
            final int scrollX = getScrollX();
            final int childCount = getChildCount();

            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                if (lp.isDecor) {
                    continue;
                }

                if (firstLayoutDone && scrollX != 0) {
                    // Example: with a content width of 1000, left padding 0, a child left of 2000
                    // and scrollX 1000, the position is 1.0, one page right of the current page.
                    final float transformPos = (float) (child.getLeft() - getPaddingLeft() -
                            scrollX) / size;
                    pageTransformer.transformPage(child, transformPos);
                } else {
                    float itemPosition = i;
                    // The tag must be a String holding a float. Any other type fails the cast, and
                    // text that is not a number makes Float.valueOf throw NumberFormatException.
                    String positionTag = (String) child.getTag();
                    if (positionTag != null) {
                        itemPosition = Float.valueOf(positionTag);
                    }
                    pageTransformer.transformPage(child, itemPosition);
                }
            }
        }

        if (!firstLayoutDone) {
            firstLayoutDone = true;
        }
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        applyTransformation(position, offset, offsetPixels);
    }

}
