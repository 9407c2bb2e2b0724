/*
 * Hosts a dots page indicator whose style, colours and dot size are chosen at runtime from a
 * PaginatorData. applyData inflates one of three indicator layouts into this layout, colours it,
 * and scales it so its dots reach the requested size. attachViewPager then links that indicator to
 * a ViewPager2, so it must be called after applyData. The scale computed in applyData is kept and
 * later used by coerceOffset to clamp horizontal positions for the enlarged view.
 */
package com.solnotra.sdk.magazine.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.solnotra.sdk.magazine.MagazineSdk
import com.solnotra.sdk.magazine.R
import com.solnotra.sdk.magazine.base.BaseConstraintLayout
import com.solnotra.sdk.magazine.databinding.MagazinesdkPaginatorDotsIndicatorBinding
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

internal class PaginatorDotsIndicatorView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseConstraintLayout<MagazinesdkPaginatorDotsIndicatorBinding, PaginatorDotsIndicatorViewModel>(
    context, attributeSet, defStyleAttr
), PaginatorDotsIndicatorViewNavigator {
    private var indicator: BaseDotsIndicator? = null
    /**
     * Ratio from the last applyData; it stays 1 until then, which gives coerceOffset a zero
     * margin.
     */
    private var scale = 1f

    fun attachViewPager(viewPager2: ViewPager2) {
        // Does nothing while no indicator exists, and each applyData creates a new indicator that
        // must be attached again.
        indicator?.attachTo(viewPager2)
    }

    override fun createViewModel() = PaginatorDotsIndicatorViewModel(
        context.applicationContext, this
    )


    /**
     * Keeps [x] within the screen width, taking into account the extra width added by scaling
     * and the given [padding] on both sides.
     * **/
    fun coerceOffset(x: Int, padding: Int):Int{
        // Half the width gained by scaling, because scaleX grows the view about its centre by
        // default: width 100 at scale 1.5 gives 25.
        val factor = ((measuredWidth * scale) - measuredWidth).toInt() / 2
        // If padding and width push the lower bound above the upper one, coerceIn throws
        // IllegalArgumentException.
        return x.coerceIn(padding + factor, MagazineSdk.displaySecondary - padding - measuredWidth -  factor)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup
    ) = MagazinesdkPaginatorDotsIndicatorBinding.inflate(inflater, group)

    fun applyData(data: PaginatorData) {
        // Drops the indicator from any earlier call, so repeated calls replace it rather than
        // stack.
        removeAllViews()
        // Lets the scaled indicator draw past this layout's bounds.
        clipChildren = false

        // Any type other than 1 or 3 falls back to the spring style.
        val layoutId = when (data.type) {
            1 -> R.layout.magazinesdk_worm_dots_indicator
            2 -> R.layout.magazinesdk_spring_dots_indicator
            3 -> R.layout.magazinesdk_dots_indicator
            else -> R.layout.magazinesdk_spring_dots_indicator
        }

        // With attachToRoot true, inflate returns this layout, so the lookup searches it for the
        // new indicator.
        val indicator = LayoutInflater.from(context).inflate(
            layoutId, this, true
        ).findViewById<BaseDotsIndicator>(R.id.dots_indicator)
        this.indicator = indicator
        // If the layout has no dots_indicator, nothing is styled and scale keeps its previous
        // value.
        if (indicator != null) {
            when (indicator) {
                is WormDotsIndicator -> {
                    indicator.setDotIndicatorColor(data.activeColor)
                    indicator.setStrokeDotsIndicatorColor(data.inactiveColor)
                }

                is SpringDotsIndicator -> {
                    indicator.setDotIndicatorColor(data.activeColor)
                    indicator.setStrokeDotsIndicatorColor(data.inactiveColor)
                }

                is DotsIndicator -> {
                    indicator.setSelectedDotColor(data.activeColor)
                    indicator.setDotsColor(data.inactiveColor)
                }
            }

            indicator.setDotsClickable(false)
            indicator.setPadding(0, 0, 0, 0)
            val bundledSize =
                indicator.context.resources.getDimension(R.dimen.magazinesdk_paginator_dot_size)
            // For example, a size of 24 against a bundled dot dimension of 16 gives a scale of
            // 1.5.
            scale = data.size.toFloat() / bundledSize
            indicator.scaleX = scale
            indicator.scaleY = scale
        }

    }

    val pager: BaseDotsIndicator.Pager?
        get() = indicator?.pager

    override val view: View get() = this

    data class PaginatorData(
        @PaginatorType
        val type: Int,
        val activeColor: Int,
        val inactiveColor: Int,
        val size: Int
    )

    companion object {
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.FIELD)
        annotation class PaginatorType
    }
}
