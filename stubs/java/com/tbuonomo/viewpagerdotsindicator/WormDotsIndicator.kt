// Stand-in for com.tbuonomo:dotsindicator (not served by the registry): WormDotsIndicator with only the
// members the magazine SDK calls.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet

class WormDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDotsIndicator(context, attrs, defStyleAttr) {
    private var dotIndicatorColorValue: Int = 0
    private var strokeDotsIndicatorColorValue: Int = 0

    fun setDotIndicatorColor(color: Int) {
        dotIndicatorColorValue = color
    }

    fun setStrokeDotsIndicatorColor(color: Int) {
        strokeDotsIndicatorColorValue = color
    }
}
