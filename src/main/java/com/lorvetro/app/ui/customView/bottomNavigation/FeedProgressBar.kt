/*
 * Shows feed reading progress as a bar with a colored position/max label, taking its numbers from
 * FeedProgressBarVM. Owners push read card ids and a page size through updateReadCards. The view
 * model calls back through onProgressUpdated after loading read card ids. Both paths recompute the
 * maximum before the position. Most public entry points do nothing, or return 0, until preferences
 * report a progress bar max value.
 */
package com.lorvetro.app.ui.customView.bottomNavigation

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import com.lorvetro.app.R
import com.lorvetro.app.databinding.FeedProgressBarLayoutBinding
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.UIUtils

class FeedProgressBar(context: Context, attrs: AttributeSet?) :
        BaseFrameLayout<FeedProgressBarLayoutBinding, FeedProgressBarVM>(context, attrs),
        FeedProgressBarNavigator {

    override fun getLayoutId() = R.layout.feed_progress_bar_layout

    override fun createViewModel() = FeedProgressBarVM(this, context)

    fun reloadReadCards() {
        if (!viewModel.preferences.hasProgressBarMaxValue()) return
        viewModel.loadCards()
    }

    /**
     * Sets max and position directly with no preference guard; with animate true the bar is then
     * animated to that same position.
     */
    fun setProgress(position: Int, max: Int, animate: Boolean = true) {
        binding.pbVmProgressBarLayout.max = max
        binding.pbVmProgressBarLayout.progress = position
        binding.tvVmLoading.text = buildProgressText(position, max)
        if (animate) {
            UIUtils.setProgressAnimated(binding.pbVmProgressBarLayout, position, animate)
        }
    }

    private fun buildProgressText(position: Int, max: Int): CharSequence {
        // For position 3 and max 8 this yields 3 followed by /8, each in its own font color.
        val positionString = "<font color=#0876DD>$position</font>"
        val maxString = "<font color=#797979>/$max</font>"
        return Html.fromHtml(positionString + maxString)
    }

    fun updateReadCards(readIds: Set<String>, doAnimate: Boolean, pageSizeOverride: Int) {
        if (!viewModel.preferences.hasProgressBarMaxValue()) return

        viewModel.readIds = readIds
        viewModel.pageSizeOverride = pageSizeOverride

        // The max must be updated first because setProgressBinding skips any position above the
        // current max.
        updateMax()
        setProgressBinding(doAnimate)
    }

    private fun setProgressBinding(doAnimate: Boolean) {
        val position = viewModel.getFeedProgress()
        if (position <= binding.pbVmProgressBarLayout.max) {
            UIUtils.setProgressAnimated(binding.pbVmProgressBarLayout, position, doAnimate)
            binding.tvVmLoading.text = buildProgressText(position, binding.pbVmProgressBarLayout.max)
            viewModel.analyticsManager.setProgress(position)
        }
    }

    override fun onProgressUpdated() {
        updateMax()
        setProgressBinding(true)
    }

    private fun updateMax() {
        binding.pbVmProgressBarLayout.max = viewModel.getMaxProgress()
    }


    fun getFeedProgress(): Int {
        if (!viewModel.preferences.hasProgressBarMaxValue()) return 0

        return viewModel.getFeedProgress()
    }
}
