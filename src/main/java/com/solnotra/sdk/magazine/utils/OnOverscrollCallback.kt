/*
 * Reports overscroll at either end of a ViewPager2 to a wrapped listener. A drag that goes
 * straight to idle without settling fires onOverscrollTop when on the last page and
 * onOverscrollBottom when on the first page.
 */
package com.solnotra.sdk.magazine.utils

import androidx.viewpager2.widget.ViewPager2
import com.solnotra.sdk.magazine.callback.OnOverscrollListener

class OnOverscrollCallback(private val overscrollListener: OnOverscrollListener) :
    ViewPager2.OnPageChangeCallback(), OnOverscrollListener {

    companion object {
        /**
         * Unregisters first so repeated attach calls never register twice. It sets viewPager
         * before registering because the callback reads it.
         */
        fun ViewPager2.attach(callback: OnOverscrollCallback) {
            unregisterOnPageChangeCallback(callback)
            callback.viewPager = this
            registerOnPageChangeCallback(callback)
        }
    }

    override fun onOverscrollTop() {
        overscrollListener.onOverscrollTop()
    }

    override fun onOverscrollBottom() {
        overscrollListener.onOverscrollBottom()
    }

    private lateinit var viewPager: ViewPager2
    private var lastScrollState = 0



    override fun onPageScrollStateChanged(state: Int) {
        viewPager.apply {
            adapter?.itemCount?.let {
                val currentItem = viewPager.currentItem
                if (lastScrollState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_IDLE) {
                    when {
                        // This case is checked first, so with a single page only onOverscrollTop
                        // fires.
                        currentItem >= it - 1 -> {
                            onOverscrollTop()
                        }
                        currentItem <= 0 -> {
                            onOverscrollBottom()
                        }
                    }

                }
                lastScrollState = state
            }
        }
    }
}
