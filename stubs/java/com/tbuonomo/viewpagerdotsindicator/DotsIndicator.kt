// Stand-in for com.tbuonomo:dotsindicator (not served by the registry): DotsIndicator with only the
// members the magazine SDK calls.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDotsIndicator(context, attrs, defStyleAttr) {
    private var selectedDotColorValue: Int = 0
    private var dotsColorValue: Int = 0

    fun setSelectedDotColor(color: Int) {
        selectedDotColorValue = color
    }

    fun setDotsColor(color: Int) {
        dotsColorValue = color
    }
}
