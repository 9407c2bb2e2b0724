/*
 * Embeds a looping, mutable video player in a news card, with a thumbnail shown in its place when
 * autoplay is off or playback is paused. bindCard stores the card and its position, and initialize
 * builds an ExoPlayerHelper wired to this view's state, progress, video and audio listeners.
 * setPlaybackActive(true) loads the card's cover URI and either plays or shows the thumbnail.
 * setPlaybackActive(false) stops playback and reports viewing analytics. Playback times, counters
 * and flags live in NonYTPlayerViewModel and are shared between the listeners, the touch handlers
 * and setPlaybackActive.
 */
package com.lorvetro.app.ui.customView.nonYTPlayer

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.solnotra.sdk.mediaplayer.AppStateProvider
import com.solnotra.sdk.mediaplayer.MediaPlayerHelper
import com.solnotra.sdk.mediaplayer.PlayerAudioListener
import com.solnotra.sdk.mediaplayer.PlayerProgressListener
import com.solnotra.sdk.mediaplayer.PlayerStateListener
import com.solnotra.sdk.mediaplayer.PlayerVideoListener
import com.solnotra.sdk.mediaplayer.VideoInfoProvider
import com.solnotra.sdk.mediaplayer.exoplayer.ExoPlayerHelper
import com.solnotra.sdk.mediaplayer.exoplayer.PlayerFactory
import com.solnotra.sdk.mediaplayer.transformations.textureview.ScalableType
import com.solnotra.sdk.mediaplayer.transformations.textureview.applyScaleTransform
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ViewNonYtPlayerBinding
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.AccessibilityUtils
import com.lorvetro.app.utils.Connectivity
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setProgressAnimated
import com.lorvetro.app.utils.extension.show

class NonYTPlayerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseFrameLayout<ViewNonYtPlayerBinding, NonYTPlayerViewModel>(context, attrs, defStyleAttr), NonYTPlayerViewNavigator,
  AppStateProvider {
  /**
   * Built while the view is constructed, so every helper this view creates shares one factory.
   */
  private val dataSourceFactory: DataSource.Factory = createDataSourceFactory()
  private val playerFactory: PlayerFactory by lazy { NonYTPlayerViewPlayerFactory(context) }
  private lateinit var mediaPlayerHelper: MediaPlayerHelper
  /**
   * The view is its own AppStateProvider, so the helper always sees the app as in the foreground
   * and not muted.
   */
  private val appStateProvider: AppStateProvider = this
  /**
   * Null when the helper does not implement VideoInfoProvider; reading it before initialize
   * throws, because mediaPlayerHelper is lateinit.
   */
  private val videoInfoProvider: VideoInfoProvider?
    get() = mediaPlayerHelper as? VideoInfoProvider
  override fun getLayoutId(): Int = R.layout.view_non_yt_player
  override fun createViewModel(): NonYTPlayerViewModel {
    return NonYTPlayerViewModel(this, context)
  }

  /**
   * Call after bindCard, since the ext39 check reads the bound card; with no card, ext39 is null
   * and the mute preference is used.
   */
  fun initialize(
    newsImageVisibilityHandler: NonYTPlayerNewsImageHandler
  ) {
    viewModel.newsImageVisibilityHandler = newsImageVisibilityHandler
    setupControls()
    // overlayHidden doubles as the initial mute state passed to setMuted below. For example, ext39
    // "AUDIO" gives false and starts with sound, while any unrecognised non-empty ext39 keeps the
    // preference value set here.
    viewModel.overlayHidden = viewModel.preferenceManager.isMuteVideoPreference

    if (!TextUtils.isEmpty(viewModel.newsCard?.model?.news?.ext39)) {
      when (viewModel.newsCard?.model?.news?.ext39) {
        "USER_SPECIFIED_AUDIO" -> {
          viewModel.overlayHidden = viewModel.preferenceManager.isMuteVideoPreference
        }

        "AUDIO" -> {
          viewModel.overlayHidden = false
        }

        "NO_AUDIO" -> {
          viewModel.overlayHidden = true
        }
      }
    } else {
      viewModel.overlayHidden = viewModel.preferenceManager.isMuteVideoPreference
    }

    // Create new helper
    mediaPlayerHelper = ExoPlayerHelper(
      dataSourceFactory,
      playerFactory,
      binding.playerView,
      binding.textureView,
      2,
      appStateProvider
    ).apply {
      setPlayerStateListener(stateListener)
      setVideoListener(videoListener)
      startProgressUpdates(100, progressListener)
      setAudioListener(audioListener)
      setSurfaceAttached(true)
      setLooping(true)
      setMuted(viewModel.overlayHidden)
      // Prepares the player without starting it; playback begins only through setPlaybackActive or
      // a touch.
      prepare(false)
    }
    newsImageVisibilityHandler.onImageVisible()
    viewModel.visibilityFlag = true
  }

  private fun createDataSourceFactory(): DataSource.Factory {
    val userAgent = Util.getUserAgent(context, "inshorts")
    return DefaultDataSourceFactory(context, userAgent)
  }

  /**
   * The listeners read mediaPlayerHelper only when fired, so wiring them before the helper is
   * assigned is fine as long as no event arrives first.
   */
  private fun setupControls() {
    binding.muteButton.setOnClickListener {
      mediaPlayerHelper.setMuted(!mediaPlayerHelper.isMuted())
      if (mediaPlayerHelper.isMuted()) {
        binding.muteButton.setImageResource(R.drawable.ic_volume_off)
      } else {
        binding.muteButton.setImageResource(R.drawable.ic_volume_on)
      }
      // Reports overlayHidden, which is the mute state chosen at initialize, next to the mute
      // state after this click.
      viewModel.analyticsManager.sendVideoMuteClicked(viewModel.newsCard?.model?.news
        ?.getNewsId(),
        "card", viewModel.selectedIndex, viewModel.overlayHidden,
        mediaPlayerHelper.isMuted())
    }

    binding.videoProgressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      // Progress is in milliseconds, because onPlayingChanged sets max to the duration and
      // progressListener feeds positionMs. User drags therefore seek directly to that position.
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
          mediaPlayerHelper.seekTo(progress.toLong())
        }
        // Only a non-user change landing exactly on 100 increments imageIndex, which is later sent
        // with the video-ended event.
        if (progress == 100 && !fromUser) {
          viewModel.imageIndex = viewModel.imageIndex + 1
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar) {}
      override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })

  }

  private fun loadThumbnail(imageUrl: String) {
    Glide.with(binding.overlayImage).load(imageUrl).into(binding.overlayImage)
  }

  /**
   * showThumbnail swaps the whole surface: true shows the thumbnail container and hides the
   * player, mute button and seek bar, while false does the reverse and also hides the play button
   * and spinner.
   */
  private fun refreshVideoViews(showThumbnail: Boolean, showImageButton: Boolean) {
    if (showThumbnail) {
      (viewModel.newsCard?.model?.news?.getSourceIcon()
        ?: viewModel.newsCard?.model?.news?.getAuthor())?.let { loadThumbnail(it) }
      binding.videoThumbnailContainer.show()
      binding.playerView.hide()
      binding.textureView.hide()
      binding.muteButton.hide()
      binding.videoProgressBar.hide()
      // Replaces any earlier listener on each call. Like onTouchEvent, it toggles between pause
      // and play and counts the interaction in pageIndex.
      binding.videoThumbnailContainer.setOnClickListener {

        if (mediaPlayerHelper.isPlaying()) {
          mediaPlayerHelper.pause()
          binding.imageVideoButton.show()
          binding.loadingBar.hide()
        } else {
          mediaPlayerHelper.play(true)
        }
        viewModel.pageIndex = viewModel.pageIndex + 1
      }
      if (showImageButton) {
        binding.imageVideoButton.show()
      } else {
        binding.imageVideoButton.hide()
      }
    } else {
      binding.videoThumbnailContainer.hide()
      binding.playerView.show()
      binding.textureView.show()
      binding.muteButton.show()
      binding.videoProgressBar.show()
      binding.imageVideoButton.hide()
      binding.loadingBar.hide()
    }
  }

  /**
   * Does nothing before initialize has created the helper.
   */
  fun setPlaybackActive(isActive: Boolean) {
    if (!::mediaPlayerHelper.isInitialized) return
    if (isActive) {
      // Stops first so the new media URI replaces whatever was loaded for the previous activation.
      mediaPlayerHelper.stop()
      val videoUrl = viewModel.newsCard?.model?.news?.getCover()
      mediaPlayerHelper.setMediaUri(Uri.parse(videoUrl))
      val newsMetaData = viewModel.newsCard?.model?.news?.ext42
      // 0 always plays, 2 depends on connectivity, anything else does not play
      when (viewModel.preferenceManager.autoplayPreference) {
        0 -> {
          viewModel.clicked = true
        }

        2 -> {
          viewModel.clicked = Connectivity.isConnected(context)
        }

        else -> {
          viewModel.clicked = false
        }

      }
      // A recognised ext42 value overrides the autoplay preference. For example, preference 1
      // gives false, but ext42 "AUTO_PLAY_ON" turns it back to true.
      if (!TextUtils.isEmpty(newsMetaData)) {
        when (newsMetaData) {
          "AUTO_PLAY_ON" -> {
            viewModel.clicked = true
          }

          "AUTO_PLAY_OFF" -> {
            viewModel.clicked = false
          }
        }
      }
      if (viewModel.clicked) {
        binding.imageVideoButton.hide()
        // Play is posted 50 ms later through the view's Handler; getHandler is null while the view
        // is detached, in which case nothing plays.
        handler?.postDelayed({
          mediaPlayerHelper.play(true)
        },50)
      } else {
        refreshVideoViews(true, true)
        binding.loadingBar.hide()
      }
      viewModel.newsImageVisibilityHandler.onImageVisible()
    } else {
      // Read before stop so the analytics report where the viewer left off.
      val currentPosition = mediaPlayerHelper.getCurrentPosition()
      if (mediaPlayerHelper.isPlaying()) {
        refreshVideoViews(true, true)
        // Time is added only if playback is running, measured from the startTime set in
        // onPlaybackStarted.
        viewModel.elapsedTime = viewModel.elapsedTime + (System.currentTimeMillis() - viewModel.startTime)
      }
      mediaPlayerHelper.stop()
      // Check if the video has been played and send analytics data (if applicable)
      if (viewModel.overlayVisible) {
        viewModel.analyticsManager.sendVideoEndedDetailed(viewModel.newsCard?.model?.news
          ?.getNewsId(),
          viewModel.scale,
          currentPosition.toFloat(),
          viewModel.elapsedTime,
          viewModel.clicked,
          "card",
          viewModel.selectedIndex,
          viewModel.imageIndex,
          viewModel.overlayHidden,
          viewModel.pageIndex)
      }
    }
  }

  fun bindCard(newsCard: NewsCard, index: Int) {
    viewModel.newsCard = newsCard
    viewModel.selectedIndex = index
  }

  /**
   * The listener objects are created with the view and are handed to the helper in initialize.
   */
  private val stateListener = object : PlayerStateListener {
    override fun onPlaybackStarted() {
      refreshVideoViews(false, false)
      viewModel.startTime = System.currentTimeMillis()
      // Guards sendVideoStarted so it fires only while overlayVisible is false, even though the
      // video loops and may restart.
      if (!viewModel.overlayVisible) {
        viewModel.overlayVisible = true
        viewModel.analyticsManager.sendVideoStarted(viewModel.newsCard?.model?.news
          ?.getNewsId(),
          viewModel.clicked,
          "card",
          mediaPlayerHelper.getCurrentPosition().toFloat())
      }
    }

    override fun onEnded() {
    }

    // On any playback error the whole view is hidden and the handler is told the image is gone, so
    // the card can fall back to other content.
    override fun onError(e: Exception?) {
      binding.loadingBar.hide()
      viewModel.newsImageVisibilityHandler.onImageHidden()
      this@NonYTPlayerView.hide()
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
      // The duration in milliseconds is narrowed to Int for the seek bar max and also stored as
      // scale for analytics.
      binding.videoProgressBar.max = mediaPlayerHelper.getDuration().toInt()
      if (isPlaying) {
        binding.loadingBar.hide()
      }
      viewModel.scale = mediaPlayerHelper.getDuration().toFloat()
    }

    override fun onPreparing() {
    }

    override fun onBuffering() {
      binding.loadingBar.show()
    }

    override fun onReady() {
      // Adds the time since the last startTime. For example, startTime 1000 and ready at 1500 adds
      // 500 ms.
      viewModel.elapsedTime = viewModel.elapsedTime + (System.currentTimeMillis() - viewModel.startTime)
      binding.imageVideoButton.show()
    }
  }
  private val progressListener = object : PlayerProgressListener {
    override fun onProgress(positionMs: Long) {
      binding.videoProgressBar.setProgressAnimated(positionMs.toInt(), true)
    }
  }

  private val videoListener = object : PlayerVideoListener {
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
      // Ignores the callback arguments and applies FIT_CENTER using the size reported by the
      // helper; nothing happens when no provider or size is available.
      val size = videoInfoProvider?.getVideoSize() ?: return
      binding.textureView.applyScaleTransform(ScalableType.FIT_CENTER, size)
    }
  }

  private val audioListener = object : PlayerAudioListener {
    override fun onMuteChanged(isMuted: Boolean) {
    }
  }

  /**
   * Uses mediaPlayerHelper without an isInitialized check, so initialize must run before touches
   * reach this view.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (mediaPlayerHelper.isPlaying()) {
      mediaPlayerHelper.pause()
      binding.imageVideoButton.show()
      binding.loadingBar.hide()
    } else {
      mediaPlayerHelper.play(true)
    }
    viewModel.pageIndex = viewModel.pageIndex + 1
    // Returns the superclass result, so whether later events in the gesture keep arriving depends
    // on the BaseFrameLayout behaviour.
    return super.onTouchEvent(event)
  }
  override fun isAppInForeground(): Boolean = true
  override fun isAppMuted(): Boolean = false

  override fun onInitialized() {
    super.onInitialized()
    // The thumbnail container is announced to accessibility services as a button, since tapping it
    // toggles playback.
    AccessibilityUtils.markAsButton(binding.videoThumbnailContainer, null)
  }

  /**
   * Never intercepts, so children receive touches first and this view's onTouchEvent sees only
   * events they leave unhandled.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return false
  }

  /**
   * Safe to call before initialize or more than once: the helper is stopped and released only if
   * it exists and is not yet released, and the overlay image is always cleared.
   */
  fun releasePlayer() {
    if (::mediaPlayerHelper.isInitialized) {
      mediaPlayerHelper.stop()
      if (!mediaPlayerHelper.isReleased()) {
        mediaPlayerHelper.release(true)
      }
    }
    binding.overlayImage.setImageDrawable(null)
  }

  /**
   * The host is told through these callbacks when the card's news image should be shown or hidden
   * alongside the video.
   */
  interface NonYTPlayerNewsImageHandler {
    fun onImageVisible()
    fun onImageHidden()
  }
}
