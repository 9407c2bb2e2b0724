package com.lorvetro.app.ui.customView.cardView

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.utils.UIUtils

/**
 * Deck-8 carousel animations.
 *
 * - Text-wheel swap of three stacked cards (top, center, bottom)
 * - Elevation-based z-ordering (2 vs -2)
 * - Background color fades between the card colors
 * - Image crossfade
 */
object Deck8CarouselAnimation {

    /**
     * The colors are resolved once, when the object is first used, from the application context.
     */
    private val topColor: Int = InShortsApp.getInstance().baseContext.getColor(R.color.j1)
    private val centerColor: Int = InShortsApp.getInstance().baseContext.getColor(R.color.i1)
    private val bottomColor: Int = InShortsApp.getInstance().baseContext.getColor(R.color.h1)
    /**
     * Create background color animators for the top and bottom cards during swap.
     * - Top card: animates from topColor to bottomColor
     * - Bottom card: animates from bottomColor to centerColor
     * Cards without a GradientDrawable background get no animator.
     */
    private fun createColorFadeAnimators(
        cardTop: View,
        cardBottom: View
    ): List<Animator> {
        // listOfNotNull drops the animator for any card without a GradientDrawable background.
        return listOfNotNull(
            // Top card: BG color Top→Bottom (900ms)
            createBackgroundColorAnimator(
                view = cardTop,
                startColor = topColor,
                endColor = bottomColor,
                duration = 900L
            ),

            // Bottom card: BG color Bottom→Center (900ms)
            createBackgroundColorAnimator(
                view = cardBottom,
                startColor = bottomColor,
                endColor = centerColor,
                duration = 900L
            )
        )
    }

    private fun createBackgroundColorAnimator(
        view: View,
        startColor: Int,
        endColor: Int,
        duration: Long
    ): ValueAnimator? {
        // Views whose background is not a GradientDrawable get no color animation. The start color
        // is set right away, so the first frame is not left on an old color.
        val drawable = view.background as? android.graphics.drawable.GradientDrawable ?: return null
        drawable.setColor(startColor)

        return ValueAnimator.ofArgb(startColor, endColor).apply {
            this.duration = duration
            addUpdateListener { animator ->
                applyAnimatedColor(drawable, animator)
            }
        }
    }

    private fun applyAnimatedColor(
        drawable: android.graphics.drawable.GradientDrawable,
        animator: ValueAnimator
    ) {
        drawable.setColor(animator.animatedValue as Int)
    }

    /**
     * Play text wheel animation on the three cards, then restore their resting state.
     */
    private fun playTextWheelAnimation(
        cardTop: View,
        cardCenter: View,
        cardBottom: View,
        onEnd: () -> Unit
    ) {
        // --- 1. INITIAL SNAPSHOT ---
        val A_y_init = cardTop.y
        val B_y_init = cardCenter.y
        val C_y_init = cardBottom.y

        val A_x_init = cardTop.x
        val B_x_init = cardCenter.x
        val C_x_init = cardBottom.x

        // Each delta moves a card onto another card's resting slot. For example, with y of 0, 100
        // and 200, center moves -100 (to top), bottom moves -100 (to center), and cardTop moves
        // +200 (to bottom).
        val delta_up_y = A_y_init - B_y_init
        val delta_down_y = B_y_init - C_y_init
        val delta_bottom_to_top_y = C_y_init - A_y_init

        val delta_up_x = A_x_init - B_x_init
        val delta_down_x = B_x_init - C_x_init
        val delta_bottom_to_top_x = C_x_init - A_x_init

        // Stable baselines (do NOT read dynamic positions later)
        cardTop.setTranslationY(0f)
        // The animators all start from translation 0, and these rotations and elevation are the
        // same resting values the end listener restores.
        cardTop.setTranslationX(0f)
        cardTop.setRotation(-3.8f)

        cardCenter.setTranslationY(0f)
        cardCenter.setTranslationX(0f)
        cardCenter.setRotation(4.3f)
        cardCenter.setElevation(2f)

        cardBottom.setTranslationY(0f)
        cardBottom.setTranslationX(0f)
        cardBottom.setRotation(-2.5f)

        // --- 2. SINGLE SWAP TIMING CONTRACT ---
        val swapTotalMs = 900L
        // Segment 1 takes 522ms and segment 2 takes the remaining 378ms, so the center timeline
        // also totals 900ms. The coercions keep both durations at least 1ms if these values
        // change.
        val segment1Ms = 522L
            .coerceAtLeast(1L)
        val segment2Ms = (swapTotalMs - segment1Ms).coerceAtLeast(1L)

        // --- 3. SEGMENT 1: center moves toward the top position, overshooting 70px upward ---
        val centerTargetY = delta_up_y - 70f
        // The center's color fade lasts only segment 1, so the card already has the top color
        // before it settles. The top and bottom fades last the full 900ms.
        val animSegment1 = mutableListOf<Animator>(
            ObjectAnimator.ofFloat(cardCenter, View.TRANSLATION_Y, 0f, centerTargetY).setDuration(segment1Ms),
            ObjectAnimator.ofFloat(cardCenter, View.TRANSLATION_X, 0f, delta_up_x).setDuration(segment1Ms),
            ObjectAnimator.ofFloat(cardCenter, View.ROTATION, 4.3f, -3.8f).setDuration(segment1Ms)
        ).apply {
            createBackgroundColorAnimator(
                view = cardCenter,
                startColor = centerColor,
                endColor = topColor,
                duration = segment1Ms
            )?.let { add(it) }
        }

        val segment1Set = AnimatorSet().apply {
            playTogether(animSegment1)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    // The center card drops to elevation -2 only after segment 1, so it stays in
                    // front of the other cards during the overshoot and falls behind them while
                    // settling into the top slot.
                    cardCenter.setElevation(-2f)
                }
            })
        }

        // --- SEGMENT 2: center settles into the top position ---
        val segment2 = ObjectAnimator.ofFloat(
            cardCenter,
            View.TRANSLATION_Y,
            centerTargetY,
            delta_up_y
        ).setDuration(segment2Ms)

        val centerTimeline = AnimatorSet().apply {
            playSequentially(segment1Set, segment2)
        }

        // --- 4. CONCURRENT ANIMATIONS: Top↓, Bottom↑, Color Fade (over 900ms) ---
        val concurrentAnims = listOf<Animator>(
            ObjectAnimator.ofFloat(cardTop, View.TRANSLATION_Y, 0f, delta_bottom_to_top_y).setDuration(900L),
            ObjectAnimator.ofFloat(cardTop, View.TRANSLATION_X, 0f, delta_bottom_to_top_x).setDuration(900L),
            ObjectAnimator.ofFloat(cardTop, View.ROTATION, -3.8f, -2.5f).setDuration(900L),
            ObjectAnimator.ofFloat(cardTop, "elevation", -2f, -2f).setDuration(900L),

            ObjectAnimator.ofFloat(cardBottom, View.TRANSLATION_Y, 0f, delta_down_y).setDuration(900L),
            ObjectAnimator.ofFloat(cardBottom, View.TRANSLATION_X, 0f, delta_down_x).setDuration(900L),
            ObjectAnimator.ofFloat(cardBottom, View.ROTATION, -2.5f, 4.3f).setDuration(900L),
            ObjectAnimator.ofFloat(cardBottom, "elevation", -2f, 2f).setDuration(900L)
        )

        val colorFadeAnims = createColorFadeAnimators(cardTop, cardBottom)
        
        // --- 5. Combine ALL animations into single set ---
        val allAnimations = (listOf<Animator>(centerTimeline) + concurrentAnims + colorFadeAnims)

        val combinedAnim = AnimatorSet().apply {
            // Every child of this set lasts 900ms, so onEnd runs once all three cards have
            // finished moving.
            playTogether(allAnimations)
        }

        combinedAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit

            // Every card is put back to its resting slot, rotation, elevation and color, so the
            // next run starts from the same baseline. Android also calls onAnimationEnd after a
            // cancel, so this reset runs in that case too. onEnd is then expected to rebind the
            // content.
            override fun onAnimationEnd(animation: Animator) {
                cardTop.setTranslationY(0f)
                cardTop.setTranslationX(0f)
                cardCenter.setTranslationY(0f)
                cardCenter.setTranslationX(0f)
                cardBottom.setTranslationY(0f)
                cardBottom.setTranslationX(0f)

                cardTop.setRotation(-3.8f)
                cardCenter.setRotation(4.3f)
                cardBottom.setRotation(-2.5f)
                cardTop.setElevation(-2f)
                cardCenter.setElevation(2f)
                cardBottom.setElevation(-2f)
                (cardTop.background as? GradientDrawable)?.setColor(topColor)
                (cardCenter.background as? GradientDrawable)?.setColor(centerColor)
                (cardBottom.background as? GradientDrawable)?.setColor(bottomColor)

                onEnd()
            }
        })

        combinedAnim.start()
    }

    /**
     * Update all three text wheel views with new data.
     *
     * @param tvActiveTop The TextView for top (previous) card
     * @param tvActiveCenter The TextView for center (current) card  
     * @param tvActiveBottom The TextView for bottom (next) card
     * @param items The list of ViewPagerItem to cycle through
     * @param centerIndex The current center index in the cyclic array
     * @param showFocusColor Whether to show the focus color
     */
    fun updateTextWheelTexts(
        tvActiveTop: TextView?,
        tvActiveCenter: TextView?,
        tvActiveBottom: TextView?,
        items: List<StaticCardData.ViewPagerItem?>,
        centerIndex: Int,
        showFocusColor: Boolean
    ) {
        if (items.isNotEmpty()) {
            val safeSize = items.size
            // Adding the size keeps the index non-negative. For example, with size 5 and center 0,
            // prev is 4 and next is 1. With a single item, all three views show that item.
            val prevIndex = (centerIndex - 1 + safeSize) % safeSize
            val nextIndex = (centerIndex + 1) % safeSize

            tvActiveTop?.text = UIUtils.buildColoredText(
                items[prevIndex]?.displayText,
                showFocusColor
            )
            // getOrNull gives null text, instead of throwing, when centerIndex is outside the
            // list.
            tvActiveCenter?.text = UIUtils.buildColoredText(
                items.getOrNull(centerIndex)?.displayText,
                showFocusColor
            )
            tvActiveBottom?.text = UIUtils.buildColoredText(
                items[nextIndex]?.displayText,
                showFocusColor
            )
        }
    }

    /**
     * Run smooth image crossfade animation for Deck 8.
     */
    fun runImageCrossfade(
        imgCurrent: ImageView,
        imgNext: ImageView,
        onEnd: () -> Unit
    ) {
        // The next image is made visible at alpha 0 before the fade starts, so it never flashes at
        // full opacity.
        imgNext.visibility = View.VISIBLE
        imgNext.alpha = 0f
        imgCurrent.alpha = 1f

        val fadeOutCurrent = ObjectAnimator.ofFloat(imgCurrent, View.ALPHA, 1f, 0f)
            .setDuration(900L)
        val fadeInNext = ObjectAnimator.ofFloat(imgNext, View.ALPHA, 0f, 1f)
            .setDuration(900L)

        AnimatorSet().apply {
            playTogether(fadeOutCurrent, fadeInNext)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    /**
     * Run text wheel transition on three card views.
     *
     * @param cardTop The top card view
     * @param cardCenter The center card view
     * @param cardBottom The bottom card view
     * @param onEnd Callback when animation completes
     */
    fun runTextWheelTransition(
        cardTop: View,
        cardCenter: View,
        cardBottom: View,
        onEnd: () -> Unit
    ) {
        // Posting defers the snapshot until after layout, so x and y are the laid-out positions
        // rather than zeros.
        cardTop.post {
            playTextWheelAnimation(cardTop, cardCenter, cardBottom, onEnd)
        }
    }
}
