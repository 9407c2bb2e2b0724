/*
 * Cycles muted playback through a list of player views on the main thread, one view at a time.
 * initPlayer must run first: it builds one MediaPlayerHelper over every view's PlayerView and the
 * given URIs and prepares it. startAutoPlay posts a runnable that hides the previous view, shows
 * the next one, plays muted and reposts itself after a per-item delay. handlePlaybackState reads
 * each view model's playing flag and elapsed time to pause the rotation or reschedule it.
 */
package com.lorvetro.app.ui.customView.multiVideoPlayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.solnotra.sdk.mediaplayer.MediaPlayerHelper
import com.solnotra.sdk.mediaplayer.exoplayer.PlayerFactory

class MultiVideoPlayerHelper(context: Context, private val videoPlayerViewList: List<MultiVideoPlayerView>) {
    /**
     * Cap in seconds for one item's turn; initPlayer replaces the default of 10.
     */
    private var maxPlaySeconds = 10L

    private val handler: Handler by lazy { createMainHandler() }
    /**
     * Index of the view the runnable shows on its next run.
     */
    private var currentIndex = 0
    private var currentView: MultiVideoPlayerView? = null
    /**
     * Set only by initPlayer; the runnable uses it unchecked, so startAutoPlay must follow
     * initPlayer.
     */
    private lateinit var mediaPlayerHelper: MediaPlayerHelper
    private val dataSourceFactory = DefaultDataSource.Factory(context)
    private val playerFactory by lazy { createPlayerFactory(context) }

    /**
     * Parses the card's shareUrl as a float, truncates it and caps it at maxPlaySeconds; null or
     * unparsable text falls back to the cap. With a cap of 10, "7.9" gives 7000 ms and "25" gives
     * 10000 ms.
     */
    private fun computeDelayMillis(index: Int) = videoPlayerViewList[index].viewModel.card?.model?.news?.shareUrl?.let {
        it.toFloatOrNull()?.toLong()?.coerceAtMost(maxPlaySeconds)
    }.let {
        (it ?: maxPlaySeconds) * 1000L
    }

    private val autoPlayRunnable = object : Runnable {
        override fun run() {
            currentView?.let {
                it.hidePlayer()
                mediaPlayerHelper.pause()
            }

            // show next player view in the list
            currentView = videoPlayerViewList[currentIndex]
            videoPlayerViewList[currentIndex].showPlayingState()

            mediaPlayerHelper.seekTo(currentIndex.toLong())
            mediaPlayerHelper.play(true)
            mediaPlayerHelper.setMuted(true)

            // The delay is taken before the index advances, so it belongs to the item just
            // started.
            val delayMillis = computeDelayMillis(currentIndex)
            currentIndex = (currentIndex + 1) % 4 // loop between 0 to 3
            // Reposting itself keeps the cycle running until stopAutoPlay removes it.
            handler.postDelayed(this, delayMillis)
        }
    }

    private fun createMainHandler() = Handler(Looper.getMainLooper())

    private fun createPlayerFactory(context: Context) = object : PlayerFactory {
        override fun createPlayer(): SimpleExoPlayer =
            SimpleExoPlayer.Builder(context).build()
    }

    fun initPlayer(mediaUris: List<Uri>, maxPlaySeconds: Long) {
        this.maxPlaySeconds = maxPlaySeconds

        mediaPlayerHelper = MultiVideoMediaPlayerHelper(
            dataSourceFactory,
            playerFactory,
            2,
            mediaUris,
            videoPlayerViewList.map { it.playerView }
        ).apply {
            prepare(false)
        }
    }

    fun stopAutoPlay() {
        // Removes only pending runs; the current item keeps playing.
        handler.removeCallbacks(autoPlayRunnable)
    }

    fun startAutoPlay(delayMillis: Long = 0L) {
        handler.postDelayed(autoPlayRunnable, delayMillis)
    }

    fun handlePlaybackState(shouldScheduleSmartplay: Boolean, autoPlaying: Boolean): Boolean {
        var playerPlaying = false
        for (view in videoPlayerViewList) {
            val vm = view.viewModel
            if (vm.playing) {
                stopAutoPlay()
                if (shouldScheduleSmartplay) {
                    // Remaining turn time, floored at 0: a cap of 10 s with 4000 ms elapsed gives
                    // 6000 ms.
                    val delayMillis =
                        (maxPlaySeconds * 1000L - vm.elapsedMillis).coerceAtLeast(0L)
                    startAutoPlay(delayMillis)
                    if (::mediaPlayerHelper.isInitialized) {
                        mediaPlayerHelper.setMuted(true)
                    }
                    playerPlaying = true
                } else if (autoPlaying) {
                    // Saves progress so a later scheduling call can resume with the remaining
                    // time.
                    vm.elapsedMillis = System.currentTimeMillis() - vm.playStartMillis
                    if (::mediaPlayerHelper.isInitialized) {
                        mediaPlayerHelper.pause()
                    }
                }
            }
        }
        return playerPlaying
    }
}
