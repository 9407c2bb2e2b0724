/*
 * A gallery magazine card that plays the video for one selected area inside a view switcher, shows
 * that area's thumbnail, and turns touches on the card into area-specific actions. The host
 * supplies the data source factory, player factory and app state provider, then calls
 * setFocusChecker, which builds the player helper and starts the first area. Player callbacks then
 * move the switcher between its two children. The view model owns the bound card, area selection,
 * hit-testing and view timing. Focus, visibility and attach callbacks pause or resume the shared
 * player and start or record timing.
 */
package com.solnotra.sdk.magazine.ui.gallerymagazine

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.upstream.DataSource
import com.solnotra.sdk.magazine.MagazineSdk
import com.solnotra.sdk.magazine.databinding.MagazinesdkGalleryMagazineCardViewBinding
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.GalleryAreaClassifier
import com.solnotra.sdk.magazine.model.card.GalleryMagazineCard
import com.solnotra.sdk.magazine.ui.cardview.MagazineCardView
import com.solnotra.sdk.magazine.ui.cardview.VideoSupportedMagazine
import com.solnotra.sdk.magazine.utils.OverlayTransformation
import com.solnotra.sdk.magazine.utils.SimpleRequestListener
import com.solnotra.sdk.magazine.utils.Utils
import com.solnotra.sdk.magazine.utils.applyProgressTint
import com.solnotra.sdk.magazine.utils.hide
import com.solnotra.sdk.magazine.utils.makeInvisible
import com.solnotra.sdk.magazine.utils.show
import com.solnotra.sdk.mediaplayer.AppStateProvider
import com.solnotra.sdk.mediaplayer.MediaPlayerHelper
import com.solnotra.sdk.mediaplayer.PlayerStateListener
import com.solnotra.sdk.mediaplayer.PlayerVideoListener
import com.solnotra.sdk.mediaplayer.VideoInfoProvider
import com.solnotra.sdk.mediaplayer.exoplayer.ExoPlayerHelper
import com.solnotra.sdk.mediaplayer.exoplayer.PlayerFactory
import com.solnotra.sdk.mediaplayer.transformations.textureview.ScalableType
import com.solnotra.sdk.mediaplayer.transformations.textureview.applyScaleTransform

/**
 * Creates its own view model with this instance as the navigator, so the view model can call
 * showAreaNames and showAreaClassifier back on this view.
 */
internal class GalleryMagazineCardView(private val context: Context, card: GalleryMagazineCard) :
    MagazineCardView<MagazinesdkGalleryMagazineCardViewBinding, GalleryMagazineCardViewModel>(context),
    GalleryMagazineCardViewNavigator,
    VideoSupportedMagazine {


    // player specific fields
    private lateinit var upstreamDataSourceFactory: DataSource.Factory
    private lateinit var playerFactory: PlayerFactory
    private lateinit var appStateProvider: AppStateProvider
    /**
     * Assigned only in preparePlayer. showAreaClassifier, onFocusChanged, onVisibilityChanged,
     * onAttach and onDetach therefore require setFocusChecker to have run first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaPlayerHelper: MediaPlayerHelper
    /**
     * Set in setFocusChecker from renderData.fixVideosFromBottom, after preparePlayer has already
     * run playVideo2. The first area's image therefore uses the value held before that update.
     */
    private var centerBottomCrop = false

    /**
     * Built lazily on first use in preparePlayer. Every helper created later receives this same
     * instance.
     */
    private val playerStateListener by lazy {
        object : PlayerStateListener {
            /**
             * Playback start switches to child 0, an error to child 1.
             */
            override fun onPlaybackStarted() {
                setDisplayedPlayerView(false)
            }

            /**
             * Buffering and ready states are ignored; the progress bar is hidden only when the
             * thumbnail finishes loading.
             */
            override fun onBuffering() {}

            override fun onReady() {}

            override fun onError(ex: Exception?) {
                setDisplayedPlayerView(true)
            }
        }
    }

    private val playerVideoListener by lazy {
        object : PlayerVideoListener {
            override fun onVideoSizeChanged(
                width: Int,
                height: Int,
                unappliedRotationDegrees: Int,
                pixelWidthHeightRatio: Float
            ) {
                // The size is taken from the helper when it implements VideoInfoProvider, not from
                // the callback arguments. A null size leaves the texture unscaled.
                getVideoInfoProvider()?.getVideoSize()?.let {
                    binding.textureView.applyScaleTransform(
                        if (centerBottomCrop) {
                            ScalableType.CENTER_BOTTOM_CROP
                        } else {
                            ScalableType.CENTER_CROP
                        }, it
                    )
                }
            }

        }
    }

    init {
        // Binding here makes renderData and area selection available before setFocusChecker reads
        // them.
        viewModel.bindCard(card) // bind it to viewModel
    }


    override fun createViewModel(context: Context): GalleryMagazineCardViewModel {
        return GalleryMagazineCardViewModel(context, this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): MagazinesdkGalleryMagazineCardViewBinding {
        return MagazinesdkGalleryMagazineCardViewBinding.inflate(inflater, parent, attachToParent)
    }

    override fun showAreaNames(thumbnailUrls: MutableList<String>) {
        // Only warms the image cache; nothing is drawn here.
        Utils.preloadImages(context, thumbnailUrls)
    }

    override fun setDataSourceFactory(upstreamDataSourceFactory: DataSource.Factory) {
        this.upstreamDataSourceFactory = upstreamDataSourceFactory

    }

    override fun setPlayerFactory(playerFactory: PlayerFactory) {
        this.playerFactory = playerFactory
    }

    override val view: View get() {
        return binding.root
    }

    override fun showAreaClassifier(area: GalleryAreaClassifier?) {
        // A null area is ignored. Unlike playVideo2, this path leaves the switcher's displayed
        // child unchanged.
        area ?: return
        mediaPlayerHelper.apply {
            stop()
            setMediaUri(Uri.parse(area.videoUrl.orEmpty()))
            play(true)
        }

        binding.primaryImage.apply {
            // 1f anchors the image to the bottom to match the centre-bottom video crop; 0.5f
            // centres it.
            displayPosition = if (centerBottomCrop) 1f else 0.5f
            displayType = 0
            Glide.with(this)
                .load(area.thumbnailUrl)
                .listener(object : SimpleRequestListener<Drawable?>() {
                    override fun handleResource(resource: Drawable?) {
                        // The switcher stays invisible (set in setFocusChecker) with the spinner
                        // showing until the first thumbnail arrives.
                        binding.viewSwitcher.show()
                        binding.progressBar.hide()
                    }
                }).into(this)

        }

        bindActionClassifiers(area)
    }

    private fun preparePlayer(isFocused: Boolean) {

        // Each call creates a new helper and replaces the previous one. Listeners are reattached
        // to the new helper below.
        val helper: MediaPlayerHelper = ExoPlayerHelper(
            upstreamDataSourceFactory,
            playerFactory,
            binding.playerView,
            binding.textureView,
            2,
            appStateProvider
        )
        mediaPlayerHelper = helper
        helper.apply {
            setPlayerStateListener(playerStateListener)
            setVideoListener(playerVideoListener)
            // The view model picks the starting area. Playback starts only if the card is focused,
            // and showVideoUri defaults to false, so child 1 is shown first.
            playVideo2(viewModel.selectArea(isFocused, 0), play = isFocused)
            setSurfaceAttached(true)
        }

    }

    private fun playVideo2(
        galleryAreaClassifier: GalleryAreaClassifier?,
        showVideoUri: Boolean = false,
        play: Boolean = true
    ) {
        // nothing to play without an area classifier
        if (galleryAreaClassifier == null) return

        // false selects child 1. onPlaybackStarted later switches to child 0, and onError returns
        // to child 1.
        setDisplayedPlayerView(!showVideoUri)

        mediaPlayerHelper.apply {
            stop()
            setMediaUri(Uri.parse(galleryAreaClassifier.videoUrl.orEmpty()))
            play(play)
        }

        binding.primaryImage.apply {
            displayPosition = if (centerBottomCrop) 1f else 0.5f
            displayType = 0
            Glide.with(this)
                .load(galleryAreaClassifier.thumbnailUrl)
                .listener(object : SimpleRequestListener<Drawable?>() {
                    override fun handleResource(resource: Drawable?) {
                        binding.viewSwitcher.show()
                        binding.progressBar.hide()
                    }
                }).into(this)

        }

        bindActionClassifiers(galleryAreaClassifier)

    }

    private fun bindActionClassifiers(galleryAreaClassifier: GalleryAreaClassifier) {
        viewModel.getActionClassifiers(galleryAreaClassifier)?.let {
            setupActionClassifier(it)
        }
    }

    /**
     * Each call replaces the switcher's touch listener, so only the latest area's classifiers are
     * hit-tested.
     */
    private fun setupActionClassifier(actionClassifiers: List<ActionClassifier>) {
        binding.viewSwitcher.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {

                // Classifiers are checked in list order and the first hit wins. On DOWN a hit
                // returns true without acting; the action fires only on UP.
                if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_DOWN) {
                    for (classifier in actionClassifiers) {
                        if (viewModel.isEventInArea(classifier, motionEvent)) {
                            if (motionEvent.action == MotionEvent.ACTION_UP) viewModel.handleAction(
                                classifier
                            )
                            return true
                        }
                    }
                    // A DOWN or UP that hits no classifier reports handleAction(null) and returns
                    // false. Moves and cancels are never inspected.
                    viewModel.handleAction(null)
                }

                return false
            }
        })

        // Debug only: draws the classifier rectangles over a transparent image in secondaryImage.
        // Caching is skipped so each bind redraws fresh rectangles.
        if (MagazineSdk.isDebugOverlayEnabled) {
            Glide.with(context)
                .load(ColorDrawable(Color.TRANSPARENT))
                .override(1080, 2345)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(
                    OverlayTransformation(
                        *Utils.createOverlayRects(actionClassifiers).orEmpty()
                    )
                )
                .into(binding.secondaryImage)
        }
    }

    private fun setDisplayedPlayerView(isVideoView: Boolean) {
        // Maps true to child 1 and false to child 0, and leaves the switcher alone when that child
        // is already displayed.
        if ((if (isVideoView) 1 else 0) == binding.viewSwitcher.displayedChild) return
        binding.viewSwitcher.displayedChild = if (isVideoView) 1 else 0
    }

    override fun onFocusChanged(focused: Boolean) {
        super.onFocusChanged(focused)

        // Resumes with the no-argument play() rather than restarting the media.
        if (focused) {
            mediaPlayerHelper.play()
        } else {
            mediaPlayerHelper.pause()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)

        // Visibility is treated as focus: becoming visible resumes playback and starts timing, and
        // hiding pauses and records the elapsed time.
        onFocusChanged(visible)

        if (visible) {
            viewModel.startTiming()
        } else {
            viewModel.recordElapsedTime()
        }
    }

    override fun setAppStateProvider(appStateProvider: AppStateProvider) {
        // Wraps the given provider so each query is forwarded at call time. It must be set before
        // setFocusChecker, because preparePlayer hands it to the helper.
        this.appStateProvider = object : AppStateProvider {
            override fun isAppMuted(): Boolean {
                return appStateProvider.isAppMuted()
            }

            override fun isAppInForeground(): Boolean {
                return appStateProvider.isAppInForeground()
            }

        }
    }

    override fun setFocusChecker(isFocused: () -> Boolean) {
        super.setFocusChecker(isFocused)
        // Uses the focus state at this moment to decide whether the first area plays immediately.
        preparePlayer(isFocused())

        if (viewModel.renderData.fixVideosFromBottom == true) {
            centerBottomCrop = true
            binding.secondaryImage.displayPosition = 1f
        } else {
            centerBottomCrop = false
            binding.secondaryImage.displayPosition = 0.5f
        }

        binding.progressBar.apply {
            applyProgressTint()
            show()
        }
        // Hidden here and shown again by the thumbnail listener once an image has loaded.
        binding.viewSwitcher.makeInvisible()
    }

    override fun onAttach() {
        super.onAttach()
        // Attach pauses playback and records elapsed time, while detach resumes playback and
        // restarts timing. Both go through onFocusChanged.
        onFocusChanged(false)
        viewModel.recordElapsedTime()
    }

    override fun onDetach() {
        super.onDetach()
        onFocusChanged(true)
        viewModel.startTiming()
    }

    companion object

    /**
     * Returns null when the helper lacks VideoInfoProvider, which disables scaling in
     * playerVideoListener.
     */
    private fun getVideoInfoProvider() = mediaPlayerHelper as? VideoInfoProvider
}
