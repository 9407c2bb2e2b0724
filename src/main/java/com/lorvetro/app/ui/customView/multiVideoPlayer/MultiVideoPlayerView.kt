/*
 * A tile that switches between a thumbnail state and a playing state for one card, driven by
 * MultiVideoPlayerHelper through showPlayingState and hidePlayer. The playing flag, play and touch
 * counts and timestamps it writes into its view model are what the helper reads to pause or
 * reschedule rotation. bindCard stores the card and resets the tile to its thumbnail.
 */
package com.lorvetro.app.ui.customView.multiVideoPlayer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ui.PlayerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.MultiVideoPlayerBinding
import com.lorvetro.app.models.cards.VideoNewsCard
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.AccessibilityUtils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

class MultiVideoPlayerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFrameLayout<MultiVideoPlayerBinding, MultiVideoPlayerViewModel>(context, attrs, defStyleAttr),
        MultiVideoPlayerViewNavigator {
    /**
     * Exposed so the helper can hand each tile's PlayerView to the shared media player helper.
     */
    val playerView : PlayerView = binding.playerView

    override fun getLayoutId(): Int {
        return R.layout.multi_video_player
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Do not intercept touch event
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches count only while playing; each one also refreshes elapsed time from
        // playStartMillis.
        if (viewModel.playing) {
            viewModel.touchCount++
            viewModel.elapsedMillis = System.currentTimeMillis() - viewModel.playStartMillis
        }

        return super.onTouchEvent(event)
    }

    override fun onInitialized() {
        super.onInitialized()
        AccessibilityUtils.markAsButton(binding.videoThumbnail, null)
    }

    override fun createViewModel(): MultiVideoPlayerViewModel = MultiVideoPlayerViewModel(this, context)

    fun showThumbnailState() {
        binding.progressBar.hide()
        binding.playPauseButton.show()
        binding.videoThumbnail.show()
        playerView.hide()

        // Clearing playing makes handlePlaybackState skip this tile.
        viewModel.playing = false

        val isNightMode = viewModel.preferenceManager.isNightMode
        val preferenceHdImage = viewModel.preferenceManager.isHdImagePreferenceEnabled
        binding.videoThumbnail.also { iv ->
            iv.setBackgroundResource(
                    if (isNightMode) R.drawable.bg_video_thumbnail_night else R.drawable.bg_video_thumbnail_day
            )
            // The thumbnail URL is built from the card's news author field, in HD when that
            // preference is on; SIZE_ORIGINAL loads the full-size image before centerCrop fits it.
            val url = viewModel.imageUtils.getImageUrl(viewModel.card?.model?.news?.author, preferenceHdImage)
            Glide.with(context).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).centerCrop().into(iv)
        }
    }

    fun showPlayingState() {
        binding.videoThumbnail.hide()
        playerView.show()
        binding.playPauseButton.hide()
        viewModel.playing = true
        // Each start bumps playCount and restarts the clock used for elapsedMillis.
        viewModel.playCount++
        viewModel.playStartMillis = System.currentTimeMillis()
    }

    fun bindCard(videoNewsCard: VideoNewsCard, position: Int, context: Context) {
        viewModel.card = videoNewsCard
        viewModel.cardPosition = position
        showThumbnailState()
    }

    fun hidePlayer() {
        binding.videoThumbnail.show()
        playerView.hide()
        binding.playPauseButton.show()
        // Detaches the player from this PlayerView; unlike showThumbnailState, the thumbnail image
        // is not reloaded.
        binding.playerView.player = null
        viewModel.playing = false
        binding?.playerView?.player = null
    }

    companion object {
        private val TAG = MultiVideoPlayerView::class.simpleName
    }
}
