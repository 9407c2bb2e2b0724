/*
 * Finishes the activity on an upward fling that stays mostly vertical, and applies a custom
 * transition only when the activity is a CustomCardActivity.
 */
package com.lorvetro.app.ui.listeners

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import com.lorvetro.app.R
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.utils.extension.toPixels
import kotlin.math.abs

class FlingUpGestureListener @JvmOverloads constructor(
    private val activity: Activity,
    private val maxHorizontalDistance: Int = 100.toPixels(),
    private val minVerticalDistance: Int = 50.toPixels(),
    private val velocityThreshold: Int = 0
) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        if (abs(e1.x - e2.x) > maxHorizontalDistance) return false // too much horizontal movement
        // Screen y grows downward, so an upward fling ends higher. Starting at y 500 and ending at
        // 380 travels 120 pixels, which passes a 50-pixel minimum; the default zero threshold
        // accepts any nonzero vertical velocity.
        if (e1.y - e2.y > minVerticalDistance && abs(velocityY) > velocityThreshold) { // upward fling
            activity.finish()
            if (activity is CustomCardActivity) {
                activity.overridePendingTransition(R.anim.k, R.anim.d)
            }
            return true
        }
        return false
    }
}
