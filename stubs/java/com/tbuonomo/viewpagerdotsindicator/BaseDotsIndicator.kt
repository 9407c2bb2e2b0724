// Stand-in for com.tbuonomo:dotsindicator (not served by the registry): BaseDotsIndicator with only
// the members the magazine SDK calls. It draws no dots; it follows the attached ViewPager2.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

abstract class BaseDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Pager {
        fun setCurrentItem(item: Int, smoothScroll: Boolean)
    }

    var pager: Pager? = null

    private var clickable = true

    fun setDotsClickable(clickable: Boolean) {
        this.clickable = clickable
    }

    fun attachTo(viewPager2: ViewPager2) {
        pager = object : Pager {
            override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
                viewPager2.setCurrentItem(item, smoothScroll)
            }
        }
    }
}
