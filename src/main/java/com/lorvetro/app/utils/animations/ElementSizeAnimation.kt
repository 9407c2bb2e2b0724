package com.lorvetro.app.utils.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

/**
 * A reusable UI utility that scales a target [View] repeatedly for a given [duration]
 * within an overall [totalDuration].
 *
 * In a ping-pong repeat, each full zoom-in/zoom-out cycle takes 2 * [duration].
 * The number of one-way scale runs is computed as:
 *  repeatCount = floor(totalDuration / duration), minimum 2
 *
 * If the computed repeat count is odd, it is floored by one to make it even
 * (guaranteeing the view finishes back at [startScale]).
 *
 * **Note:** [duration] represents the half-cycle time — the animation zooms
 * to [endScale] in [duration] ms, then back to [startScale] in [duration] ms.
 *
 * @param elementReference The view to scale.
 * @param totalDuration Used to determine repeat count. Controls how long the animation
 * keeps triggering.
 * @param duration One-way scale animation time in milliseconds.
 * @param startScale Base scale for the view.
 * @param endScale Max scale during the zoom.
 * @param interpolator Easing curve applied to the whole animation.
 */
class ElementSizeAnimation(
    private val elementReference: View,
    private val totalDuration: Long,
    private val duration: Long,
    private val startScale: Float = 1f,
    private val endScale: Float = 1.5f,
    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
) {

    private var currentAnimator: Animator? = null

    /** `true` if the animation is currently running. */
    val isRunning: Boolean
        get() = currentAnimator?.isRunning == true

    /**
     * Starts the pulsing scale animation if [duration] and [totalDuration] are
     * positive and no animation is already running.
     *
     * The scale runs back and forth using [ObjectAnimator.REVERSE] repeat mode,
     * for the number of one-way runs given by [calculateRepeatCount].
     *
     * @return `true` if the animation was started, `false` if skipped (already
     * running, or [duration] or [totalDuration] is 0 or negative).
     */
    fun start(): Boolean {
        if (isRunning) return false
        // Zero or negative timings would give no useful run length, so nothing starts and the
        // view's scale is untouched.
        if (duration <= 0 || totalDuration <= 0) return false

        val repeatCount = calculateRepeatCount(totalDuration, duration)

        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, startScale, endScale)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, startScale, endScale)

        // No pivot is set here, so scaling uses the view's current pivot.
        val animator = ObjectAnimator.ofPropertyValuesHolder(elementReference, scaleX, scaleY).apply {
            this.duration = this@ElementSizeAnimation.duration
            this.interpolator = this@ElementSizeAnimation.interpolator
            repeatMode = ObjectAnimator.REVERSE
            // The animator's repeatCount counts runs after the first, so 4 one-way runs become 3.
            // An even run count ends on the reverse leg at startScale.
            this.repeatCount = repeatCount - 1
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Restoring the scale here also covers a cancel, which would otherwise leave
                    // the view mid-zoom.
                    resetScale()
                    // This listener may belong to an older animator; clearCurrentAnimator only
                    // clears the field if it still points at this one.
                    clearCurrentAnimator(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                    resetScale()
                    clearCurrentAnimator(animation)
                }
            })
        }

        currentAnimator = animator
        animator.start()
        return true
    }

    /**
     * Cancels the running animation and resets the view's scale to [startScale].
     */
    fun cancel() {
        // cancel() triggers the listener above, which may already have cleared the field.
        currentAnimator?.cancel()
        currentAnimator = null
        // Runs even with no animator, so calling cancel() always leaves the view at startScale.
        resetScale()
    }

    private fun clearCurrentAnimator(animation: Animator) {
        if (currentAnimator === animation) {
            currentAnimator = null
        }
    }

    private fun resetScale() {
        elementReference.scaleX = startScale
        elementReference.scaleY = startScale
    }

    companion object {
        /**
         * Calculates how many one-way scale runs fit in [totalDuration]
         * given a per-direction [duration].
         *
         * The result is floored to an even number so the animation reliably
         * ends back at the starting scale.
         * Minimum repeat count is 2.
         */
        fun calculateRepeatCount(totalDuration: Long, duration: Long): Int {
            // Example: 1000 ms total at 200 ms gives 5, lowered to 4 runs (800 ms). At 300 ms it
            // gives 3, lowered to 2 runs.
            val computed = if (duration > 0 && totalDuration > 0) {
                (totalDuration / duration)
                    .toInt()
                    .coerceAtLeast(2)
            } else {
                // start() never reaches this branch, but a direct call with non-positive timings
                // still gets 2.
                2
            }
            // Pick the largest even number less than or equal to computed.
            return if (computed % 2 == 0) computed else computed - 1
        }
    }
}
