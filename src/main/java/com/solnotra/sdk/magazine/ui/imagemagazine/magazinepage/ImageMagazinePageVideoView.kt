/*
 * Shows a magazine video page: a thumbnail first, then, once playback is made active, a player
 * from the factory (a YouTube helper when the area is marked as YouTube, otherwise ExoPlayer). The
 * player view replaces the thumbnail while it plays. bindCard must run before setPlaybackActive,
 * because player setup reads the area, card and factory stored on the view model. The playback
 * position lives in viewModel.data.classifierId: progress updates write it, ending or replaying
 * resets it to 0, and ExoPlayer setup seeks to it. Touches on the container and thumbnail select
 * action classifiers, and stopPlayer/release hand the picture back to the thumbnail.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import com.bumptech.glide.Glide
import com.solnotra.sdk.magazine.R
import com.solnotra.sdk.magazine.base.AreaClassifierView
import com.solnotra.sdk.magazine.base.BaseConstraintLayout
import com.solnotra.sdk.magazine.base.MediaPlayerHelperFactory
import com.solnotra.sdk.magazine.callback.MagazineCallback
import com.solnotra.sdk.magazine.callback.MagazineClickListener
import com.solnotra.sdk.magazine.databinding.MagazinesdkImageMagazinePageVideoViewBinding
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.VideoAreaClassifier
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard
import com.solnotra.sdk.magazine.utils.applyOverlays
import com.solnotra.sdk.magazine.utils.dpToPx
import com.solnotra.sdk.mediaplayer.MediaPlayerHelper
import com.solnotra.sdk.mediaplayer.PlayerAudioListener
import com.solnotra.sdk.mediaplayer.PlayerProgressListener
import com.solnotra.sdk.mediaplayer.PlayerStateListener
import com.solnotra.sdk.mediaplayer.PlayerVideoListener
import com.solnotra.sdk.mediaplayer.VideoInfoProvider
import com.solnotra.sdk.mediaplayer.exoplayer.ExoPlayerHelper
import com.solnotra.sdk.mediaplayer.transformations.textureview.ScalableType
import com.solnotra.sdk.mediaplayer.transformations.textureview.applyScaleTransform
import com.solnotra.sdk.mediaplayer.youtubeplayer.YouTubePlayerHelper

/**
 * A video player page for image magazine.
 */
internal class ImageMagazinePageVideoView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseConstraintLayout<MagazinesdkImageMagazinePageVideoViewBinding, ImageMagazinePageVideoViewModel>(
        context,
        attrs,
        defStyleAttr
    ), ImageMagazinePageVideoViewNavigator,
    AreaClassifierView {

    /**
     * Created lazily once, so every helper set up by setupMediaPlayerInternal receives this same
     * listener instance.
     */
    private val playerStateListener: PlayerStateListener by lazy {
        object : PlayerStateListener {
            override fun onReady() {
                binding.firstToggle.isChecked = false
            }

            override fun onBuffering() {}

            /**
             * Swaps the thumbnail for the player container, hides replay and marks the play toggle
             * as playing. If the view reaches below its globally visible rect (e.g. bottom 1000,
             * visible bottom 800), the controls get a bottom margin of 200 plus 12dp so they stay
             * on screen.
             */
            override fun onPlaybackStarted() {
                updatePlaybackViews(false)
                updateReplayButton(false)
                binding.firstToggle.isChecked = true
                val outRect = Rect()
                getGlobalVisibleRect(outRect)
                binding.controlsFlow.apply {
                    val params = layoutParams as MarginLayoutParams
                    val bottomMargin = this@ImageMagazinePageVideoView.bottom - outRect.bottom
                    if (bottomMargin > 0) {
                        params.setMargins(
                            params.leftMargin,
                            params.topMargin,
                            params.rightMargin,
                            bottomMargin + 12.dpToPx()
                        )
                    }
                    // Reassigned even when the margin is unchanged.
                    layoutParams = params
                }
            }

            override fun onEnded() {
                // Resetting the stored position makes the next ExoPlayer setup start from 0. The
                // replay button appears unless loop is explicitly true, so a null loop counts as
                // not looping.
                seekToStart()
                if (viewModel.data.loop != true) {
                    updateReplayButton(true)
                }
            }

            /**
             * On a player error the thumbnail is shown again in place of the player container.
             */
            override fun onError(exception: Exception?) {
                updatePlaybackViews(true)
            }
        }
    }

    private val playerVideoListener: PlayerVideoListener by lazy {
        object : PlayerVideoListener {
            override fun onVideoSizeChanged(
                width: Int,
                height: Int,
                unAppliedRotationDegrees: Int,
                pixelWidthHeightRatio: Float
            ) {
                // The callback arguments are ignored. The size comes from the helper only when it
                // implements VideoInfoProvider; otherwise no scaling is applied.
                videoInfoProvider?.getVideoSize()?.let {
                    binding.videoTexture.applyScaleTransform(ScalableType.CENTER_CROP, it)
                }
            }
        }
    }

    private val playerAudioListener: PlayerAudioListener by lazy {
        // Keeps the mute toggle in step with the player's mute state, including changes that did
        // not come from the toggle.
        PlayerAudioListener { muted ->
            muteButton.isChecked = muted
        }
    }

    private val playerProgressListener: PlayerProgressListener by lazy {
        // Runs at the 100 ms interval set in setupMediaPlayerInternal, so the stored resume point
        // trails real playback by at most about one interval.
        PlayerProgressListener { startTimeInMillis ->
            viewModel.data.classifierId = startTimeInMillis
        }
    }

    /**
     * Null until playback is first activated, after release(), and after stopPlayer() with its
     * default argument.
     */
    private var mediaPlayerHelper: MediaPlayerHelper? = null

    private val muteButton: ToggleButton
        get() = binding.secondToggle

    // Helper to get the specific VideoInfoProvider if the helper implements it
    private val videoInfoProvider: VideoInfoProvider?
        get() = mediaPlayerHelper as? VideoInfoProvider

    override fun createViewModel(): ImageMagazinePageVideoViewModel {
        return ImageMagazinePageVideoViewModel(context.applicationContext, this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MagazinesdkImageMagazinePageVideoViewBinding {
        // Inflates attached to this layout, so the returned binding's views are already children.
        return MagazinesdkImageMagazinePageVideoViewBinding.inflate(inflater, container, true)
    }

    /**
     * Only stores state and shows the thumbnail; no player is created until
     * setPlaybackActive(true). The view model fields are set before init() so init can read them.
     */
    fun bindCard(
        areaClassifier: VideoAreaClassifier,
        card: ImageMagazineCard,
        position: Int,
        callback: MagazineCallback?,
        clickListener: MagazineClickListener?,
        mediaPlayerHelperFactory: MediaPlayerHelperFactory
    ): ImageMagazinePageVideoView {
        viewModel.data = areaClassifier
        viewModel.card = card
        viewModel.callback = callback
        viewModel.clickListener = clickListener
        viewModel.mediaPlayerHelperFactory = mediaPlayerHelperFactory
        viewModel.position = position
        viewModel.init()
        loadThumbnail()
        updatePlaybackViews(true)
        binding.image.setOnClickListener { onReplayClicked() }
        return this
    }

    /**
     * The stored position is reset even when there is no helper, so a later ExoPlayer setup starts
     * from 0.
     */
    private fun onReplayClicked() {
        seekToStart()
        mediaPlayerHelper?.seekTo(0)
        setPlayWhenReady(true)
    }

    /**
     * Does nothing when no helper has been set up yet.
     */
    override fun togglePlayback() {
        mediaPlayerHelper?.let { helper ->
            setPlayWhenReady(!helper.isPlaying())
        }
    }

    override val areaClassifierId: String?
        get() = viewModel.data.id

    override val view: View get() {
        return this
    }

    /**
     * Sets up and starts media playback when active, pauses it otherwise.
     */
    fun setPlaybackActive(active: Boolean) {
        if (active) {
            setupPlayerOnStart()
        } else {
            pausePlayback()
        }
    }

    private fun isYouTubeSource(): Boolean {
        // A null flag counts as not YouTube, so ExoPlayer is used.
        return viewModel.data.isYouTubeVideo == true
    }

    private fun loadThumbnail() {
        Glide.with(binding.thumbnail)
            .load(viewModel.data.thumbnailUrl)
            .into(binding.thumbnail)
    }

    override fun setActionClassifier(actionClassifier: ActionClassifier?) {
        viewModel.onActionSelected(actionClassifier)
    }

    /**
     * If player is already set and prepared, just play.
     * Otherwise set it up and start playing.
     */
    private fun setupPlayerOnStart() {
        setupPlayer()
    }

    private fun pausePlayback() {
        setPlayWhenReady(false)
    }

    private fun setPlayWhenReady(playWhenReady: Boolean) {
        // Calls made before setup, or after the reference is cleared, are silently dropped.
        mediaPlayerHelper?.play(playWhenReady)
    }

    private fun seekToStart() {
        viewModel.data.classifierId = 0
    }

    /**
     * Both touch handlers behave the same way. On DOWN or UP, the first classifier whose scaled
     * area contains the touch wins and the event is consumed, which lets the matching UP arrive.
     * The selection is applied only on UP. A touch outside every area clears the selection and is
     * not consumed, and other actions such as MOVE pass through.
     */
    private fun setupActionClassifiers() {
        val actionClassifiers = viewModel.actionClassifiers
        binding.secondContainer.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
                    for (actionClassifier in actionClassifiers) {
                        if (hitTestActionClassifier(actionClassifier, event)) {
                            if (event.action == MotionEvent.ACTION_UP) {
                                setActionClassifier(actionClassifier)
                            }
                            return true
                        }
                    }
                    setActionClassifier(null)
                    return false
                }
                return false
            }
        })
        binding.thumbnail.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
                    for (actionClassifier in actionClassifiers) {
                        if (hitTestActionClassifier(actionClassifier, event)) {
                            if (event.action == MotionEvent.ACTION_UP) {
                                setActionClassifier(actionClassifier)
                            }
                            return true
                        }
                    }
                    setActionClassifier(null)
                    return false
                }
                return false
            }
        })
        // Draws overlays for the same list that the touch handlers test against.
        binding.overlayImage.applyOverlays(actionClassifiers)
    }

    private fun hitTestActionClassifier(
        actionClassifier: ActionClassifier,
        event: MotionEvent
    ): Boolean {
        // Scales against secondContainer's size, even for touches delivered to the thumbnail.
        return viewModel.isEventInAreaScaled(
            actionClassifier,
            event,
            binding.secondContainer.width,
            binding.secondContainer.height
        )
    }

    private fun setupPlayer() {
        // If the YouTube thumbnail view is already inside firstContainer, the existing player is
        // simply resumed rather than set up again.
        if (binding.firstContainer
                .findViewById<View?>(R.id.image_magazine_page_youtube_thumbnail) != null
        ) {
            setPlayWhenReady(true)
        } else if (isYouTubeSource()) {
            setupYouTubePlayer(viewModel.mediaPlayerHelperFactory.get(YouTubePlayerHelper::class.java)) // Get YouTube helper
        } else {
            setupExoPlayer(viewModel.mediaPlayerHelperFactory.get(ExoPlayerHelper::class.java)) // Get ExoPlayer helper
        }
    }

    /**
     * A null helper from the factory still replaces mediaPlayerHelper, so later play and mute
     * calls do nothing. A missing URL becomes Uri.EMPTY. After prepare, a stored classifierId of
     * 5300 is passed to seekTo, and null seeks to 0.
     */
    private fun setupExoPlayer(helper: ExoPlayerHelper?) {
        mediaPlayerHelper = helper
        helper?.let {
            val uri = viewModel.data.videoUrl?.let { url -> Uri.parse(url) } ?: Uri.EMPTY
            it.setMediaUri(uri)
            it.setTextureView(binding.videoTexture)
            setupMediaPlayerInternal(it)
            it.prepare(true)
            it.seekTo(viewModel.data.classifierId ?: 0)
        }
    }

    /**
     * Unlike ExoPlayer, no texture is set and no seek to the stored position happens; the helper's
     * player view is mounted in setupMediaPlayerInternal instead.
     */
    private fun setupYouTubePlayer(helper: YouTubePlayerHelper?) {
        mediaPlayerHelper = helper
        helper?.let {
            val uri = viewModel.data.videoUrl?.let { url -> Uri.parse(url) } ?: Uri.EMPTY
            it.setMediaUri(uri)
            setupMediaPlayerInternal(it)
            it.prepare(true)
        }
    }

    private fun setupMediaPlayerInternal(helper: MediaPlayerHelper) {
        helper.setPlayerStateListener(playerStateListener)
        helper.setVideoListener(playerVideoListener)
        helper.setAudioListener(playerAudioListener)
        helper.startProgressUpdates(100, playerProgressListener)
        helper.setLooping(viewModel.data.loop ?: false)
        // Only an explicit true shows the audio button. With it true, no saved card state and
        // defaultUnmute true, setMuted receives false.
        val enableAudioButton = viewModel.data.showAudioButton == true
        // Audio stays muted whenever the audio button is hidden. Otherwise the mute state saved on
        // the card by toggleMute() wins. Without it, the inverse of defaultUnmute applies, and a null
        // defaultUnmute means muted.
        helper.setMuted(
            !enableAudioButton || (
                viewModel.card.enabled ?: (
                    viewModel.data.defaultUnmute?.not() ?: true
                    )
                )
        )

        // The player view is detached from any earlier parent first, because an Android view can
        // have only one parent and addView would otherwise throw.
        helper.getPlayerView()?.let { playerView ->
            val parent = playerView.parent as? ViewGroup
            if (parent != null) {
                parent.removeView(playerView)
            }
            binding.firstContainer.addView(playerView)
        }

        binding.secondToggle.visibility =
            if (enableAudioButton) View.VISIBLE else View.GONE
        binding.secondToggle.setOnClickListener { onMuteClicked() }
        // The play toggle shows only when showPlayButton is explicitly true.
        binding.firstToggle.visibility =
            if (viewModel.data.showPlayButton == true) View.VISIBLE else View.GONE
        // Bound to the helper passed in, not to the current field value.
        binding.firstToggle.setOnClickListener { onPlayPauseClicked(helper) }
        // Touch handlers and overlays are reinstalled on every setup, replacing the previous
        // listeners.
        setupActionClassifiers()
    }

    private fun onMuteClicked() {
        toggleMute()
    }

    override fun toggleMute() {
        mediaPlayerHelper?.let { helper ->
            helper.setMuted(!helper.isMuted())
            // The resulting mute state is saved on the card, where the next
            // setupMediaPlayerInternal call reads it first, so the choice survives setting the
            // player up again.
            viewModel.card.enabled = helper.isMuted()
        }
    }

    private fun onPlayPauseClicked(helper: MediaPlayerHelper) {
        setPlayWhenReady(!helper.isPlaying())
    }

    private fun updateReplayButton(should: Boolean) {
        binding.image.visibility =
            if (should && viewModel.data.showReplay == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun updatePlaybackViews(playerStopped: Boolean) {
        // The thumbnail and the player container are always toggled to opposite visibilities.
        binding.thumbnail.visibility =
            if (playerStopped) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.firstContainer.visibility =
            if (!playerStopped) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    fun release() {
        // Passes false so the reference survives long enough to be released just below.
        stopPlayer(false)
        mediaPlayerHelper?.release()
        mediaPlayerHelper = null
    }

    /**
     * Does nothing without a helper. Otherwise it copies the texture's current frame into the
     * thumbnail, so the last picture stays on screen, and then stops the player and unmounts its
     * view. By default it drops the reference without calling release on the helper.
     */
    fun stopPlayer(releaseHelper: Boolean = true) {
        mediaPlayerHelper?.let { helper ->
            binding.videoTexture.bitmap?.let {
                Glide.with(binding.thumbnail)
                    .load(it)
                    .into(binding.thumbnail)
            }
            updatePlaybackViews(true)
            binding.videoTexture.surfaceTextureListener = null
            helper.stop()
            helper.getPlayerView()?.let { playerView ->
                binding.firstContainer.removeView(playerView)
            }
            if (releaseHelper) {
                mediaPlayerHelper = null
            }
        }
    }
}
