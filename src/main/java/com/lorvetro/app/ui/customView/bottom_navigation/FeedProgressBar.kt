/*
 * Shows feed progress as a bar and a two-colour "progress/max" label, taking both numbers from the
 * presenter. refreshProgress and setSeenIds set the bar maximum first, then bind the current
 * progress, so the bound check compares against the new maximum. Except refreshProgress, the
 * public methods return early, or return 0, when the presenter's config disables feed progress.
 */
package com.lorvetro.app.ui.customView.bottom_navigation

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import bg.BaseCustomView
import cf.FeedProgressBarBinding
import com.lorvetro.app.R
import dg.FeedProgressBarPresenter
import dg.FeedProgressContract
import sh.ProgressBarUtils

class FeedProgressBar: BaseCustomView<FeedProgressBarBinding,
        FeedProgressBarPresenter>, FeedProgressContract {

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    /**
     * Always animates and does not check the feed-progress config.
     */
    override fun refreshProgress() {
        setProgressMax()
        setProgressBinding(true)
    }

    private fun setProgressBinding(animate: Boolean) {
        val currentProgress = presenter.currentProgress()
        // Progress above the maximum changes nothing: the bar, the label and the saved value stay
        // as they were. With max 10, progress 12 is skipped, while progress 7 sets the bar to 7,
        // shows "7/10" and saves 7.
        if (currentProgress <= binding.progressBar.max) {
            ProgressBarUtils.setProgress(binding.progressBar, currentProgress, animate)
            binding.progressText.text = buildProgressText(currentProgress, binding.progressBar.max)
            presenter.preferenceManager().saveFeedProgress(currentProgress)
        }
    }

    fun getFeedProgress(): Int {
        return if (!presenter.config().isFeedProgressEnabled()) 0
        else presenter.currentProgress()
    }

    fun resetFeedProgress() {
        if (!presenter.config().isFeedProgressEnabled()) return
        presenter.resetProgress()
    }

    fun setSeenIds(value: Set<String>, animate: Boolean) {
        if (!presenter.config().isFeedProgressEnabled()) return
        // The seen ids are updated first, so the maximum and the progress below are both computed
        // from the new set.
        presenter.updateSeenIds(value)
        setProgressMax()
        setProgressBinding(animate)
    }

    private fun buildProgressText(progress: Int, max: Int): CharSequence = Html.fromHtml("<font color=#369af8>${progress}" +
            "</font><font color=#797979>/" +
            "${max}</font>")

    private fun setProgressMax() {
        binding.progressBar.max = presenter.maxProgress()
    }

    override fun getLayoutId(): Int {
        return R.layout.feed_progress_bar_layout
    }

    override fun createPresenter(): FeedProgressBarPresenter {
        return FeedProgressBarPresenter(this, context)
    }
}
