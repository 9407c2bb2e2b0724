/*
 * ViewPager listener that turns raw page callbacks into three hooks for subclasses: target page
 * reached, page settling and scroll idle. It tracks whether a drag has moved into settling, and
 * whether a page was selected since the last idle, so that onScrollIdle can tell whether the
 * scroll ended after a selection. onPageSelected is final, so a subclass cannot skip the pending
 * flag.
 */
package com.lorvetro.app.ui.customView;

import androidx.viewpager.widget.ViewPager;

public abstract class PageChangeListener implements ViewPager.OnPageChangeListener {
    private int lastScrollState = ViewPager.SCROLL_STATE_IDLE;
    private boolean settling = false;
    private boolean pagePending = false;
    private int targetPage;
    private boolean pageReached;

    public PageChangeListener() {
        // -1 never matches a real position, so onTargetPageReached stays silent until
        // setTargetPage is called.
        this(-1);
    }

    public PageChangeListener(int targetPage) {
        this.targetPage = targetPage;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Reports the target page only once it has stayed fully in place for two consecutive callbacks
        if (position == targetPage && positionOffset == 0) {
            if (pageReached) onTargetPageReached();
            pageReached = true;
        } else {
            pageReached = false;
        }
    }

    public void onTargetPageReached() {
    }

    public void onScrollIdle(boolean pagePending) {
    }

    public void onPageSettling(int position, boolean settling) {
    }

    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
        // The reset makes a new target need its own two in-place callbacks.
        pageReached = false;
    }

    @Override
    public final void onPageSelected(int position) {
        pagePending = true;
        onPageSettling(position, settling);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // settling becomes true only for a settle that follows a drag; a settle that starts from
        // idle leaves it unchanged.
        if (lastScrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
            settling = true;
        } else if (lastScrollState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
            settling = false;
        }
        lastScrollState = state;

        if (state == ViewPager.SCROLL_STATE_IDLE) {
            onScrollIdle(pagePending);
            // Cleared after the hook, so each selection is reported to only one idle.
            pagePending = false;
        }
    }
}
