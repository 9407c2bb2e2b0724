package com.lorvetro.app.ui.customView.streaks

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.lorvetro.app.R
import com.lorvetro.app.databinding.FeedStreakViewBinding
import com.lorvetro.app.ui.base.BaseFrameLayout

/**
 * Streak badge over the feed. HomeActivity shows it and plays the streak animation once a day:
 * the badge expands, then moves and shrinks into the settings tab whose screen bounds it is given,
 * and hides when it gets there.
 */
class FeedStreakView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameLayout<FeedStreakViewBinding, FeedStreakViewModel>(context, attrs, defStyleAttr),
    FeedStreakViewNavigator {

    override fun getLayoutId(): Int = R.layout.feed_streak_view

    override fun createViewModel(): FeedStreakViewModel = FeedStreakViewModel(this, context)

    fun playStreakAnimation(streakCount: Int, targetBounds: Rect) {
        viewModel.expanded = true
        contentDescription = streakCount.toString()
        // Posted so the badge has been laid out and its own position on screen is known.
        post {
            val location = IntArray(2)
            getLocationOnScreen(location)
            animate()
                .translationX(targetBounds.exactCenterX() - (location[0] + width / 2f))
                .translationY(targetBounds.exactCenterY() - (location[1] + height / 2f))
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(ANIMATION_DURATION_MS)
                .withEndAction {
                    visibility = View.GONE
                    translationX = 0f
                    translationY = 0f
                    scaleX = 1f
                    scaleY = 1f
                    viewModel.expanded = false
                }
                .start()
        }
    }

    /**
     * Implemented by the screen that hosts the badge.
     */
    interface FeedStreakAnimationCallback

    private companion object {
        const val ANIMATION_DURATION_MS = 600L
    }
}
