/*
 * A countdown overlay that keeps the user from swiping to close on a story's last page for a
 * configurable number of seconds. It shows the seconds left and a progress bar that fills toward
 * 100. configure sets the label and duration, then starts or cancels the countdown.
 * isCountingDown, remainingTime and totalTime are shared between a main-thread Handler runnable
 * and the cancel and finish paths. The caller's callbacks receive whether swiping is enabled, and
 * a root-visibility pair whose second value is true only when the countdown has run out.
 */
package com.lorvetro.app.ui.customView

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorvetro.app.databinding.NonSkippableViewLayoutBinding

/**
 * Reusable view for countdown functionality
 */
class NonSkippableViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: NonSkippableViewLayoutBinding
    private var countdownRunnable: Runnable? = null
    private var isCountingDown = false
    private var remainingTime = 3 // Default 3 seconds
    private var totalTime = 3
    private val handler = Handler(Looper.getMainLooper())
    private var canSwipeToClose = true

    private val initialSeconds = 3

    init {
        val inflater = LayoutInflater.from(context)
        binding = NonSkippableViewLayoutBinding.inflate(inflater, this, true)
    }

    fun configure(
        isStoryLastPage: Boolean,
        nonSkippableEndSeconds: String?,
        nonSkippableEndLabel:String?,
        toggleSwipe: (Boolean) -> Unit,
        toggleRootViewVisibility: (Boolean, Boolean) -> Unit
    ) {
        binding.titleText.text = nonSkippableEndLabel?.takeIf { it.isNotEmpty() } ?: "Skipping in .."
        // A missing or non-numeric value falls back to 3 seconds; for example, "5" gives a
        // 5-second count.
        remainingTime = nonSkippableEndSeconds?.toIntOrNull() ?: initialSeconds
        // It is kept so that cancel and finish can restore remainingTime, and so updateDisplay has
        // a denominator.
        totalTime = remainingTime

        if (isStoryLastPage) {
            startCountdown(toggleSwipe, toggleRootViewVisibility)
        } else {
            cancelCountdown(toggleSwipe, toggleRootViewVisibility)
        }
    }


    /**
     * Starts the countdown timer
     * Updates progress and handles countdown completion
     */
    private fun startCountdown(
        onSwipeEnabled:(Boolean)->Unit,
        onRootVisible:(Boolean,Boolean)->Unit
    ) {
        // This stops a repeated configure on the last page from posting a second runnable while
        // one is running.
        if (!canStart() || isCountingDown) return
        isCountingDown = true
        canSwipeToClose = false
        onRootVisible(true, false)


        // The full count shows at once, for example 3 with the progress bar at 0.
        updateDisplay(remainingTime)


        onSwipeEnabled(false)

        countdownRunnable = object : Runnable {
            override fun run() {
                // A run that fires after cancel or finish has cleared the flag returns without
                // doing anything.
                if (!isCountingDown ) return

                // With 3 seconds, the first tick after 0.5 s shows 2, the next after 1 s shows 1,
                // and the third reaches 0 and finishes, about 2.5 s in total.
                remainingTime--
                if (remainingTime > 0) {
                    updateDisplay(remainingTime)
                    handler.postDelayed(this, 1000)
                } else {
                    finishCountdown(onSwipeEnabled, onRootVisible)
                }
            }
        }
        handler.postDelayed(countdownRunnable!!, 500)
    }

    /**
     * Cancels the countdown timer
     * Enables interactions and hides non-skippable views
     */
    private fun cancelCountdown(
        onSwipeEnabled:(Boolean)->Unit,
        onRootVisible:(Boolean,Boolean)->Unit
    ) {
        // When no countdown is running, this returns before any callback is called, so configure
        // on a page that isn't the last does nothing.
        if (!isCountingDown ) return
        isCountingDown = false
        canSwipeToClose = true
        // Remove pending callbacks and reset
        countdownRunnable?.let { handler.removeCallbacks(it) }
        countdownRunnable = null

        onSwipeEnabled(true)

        onRootVisible(false, false)


        // The duration is restored so that the next start counts down from the full value.
        remainingTime = totalTime
    }

    /**
     * Updates countdown UI elements with remaining time
     */
    private fun updateDisplay(seconds: Int) {
        // For example, with a total of 3 and 2 seconds left, 2/3*100 truncates to 66, so the bar
        // shows 34.
        val percent = (seconds.toFloat() / totalTime * 100).toInt()
        binding.subtitleText.text = seconds.toString()
        binding.progressBarFirst.progress = 100 - percent
    }

    /**
     * Handles countdown completion
     * Closes all non-skippable views and enables interactions
     */
    private fun finishCountdown(
        onSwipeEnabled:(Boolean)->Unit,
        onRootVisible:(Boolean,Boolean)->Unit
    ) {
        isCountingDown = false
        canSwipeToClose = true
        onSwipeEnabled(true)
        // Only this path passes true as the second argument, which marks a countdown that ran to
        // the end.
        onRootVisible(false, true)

        remainingTime = totalTime
    }
    /**
     * It always returns true, so only isCountingDown decides whether startCountdown proceeds.
     */
    private fun canStart(): Boolean {
      return true
    }
}
