/*
 * Plays a video magazine card as a sequence of videos, one per item, with segmented progress bars,
 * previous and next tap zones, play/pause, a mute toggle and touchable action areas. The view
 * model holds the current index and render data, and the view turns its moveNext and movePrevious
 * results into playVideo calls on an ExoPlayerHelper. setDataSourceFactory, setPlayerFactory and
 * setAppStateProvider must run before setFocusChecker, because setFocusChecker builds the player
 * from those lateinit fields and starts the first video. The listener classes in this package call
 * back into the view through its internal members for errors, progress, vibration and scaling.
 */
package com.solnotra.sdk.magazine.ui.videomagazine

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.upstream.DataSource
import com.solnotra.sdk.magazine.MagazineSdk
import com.solnotra.sdk.magazine.R
import com.solnotra.sdk.magazine.databinding.MagazinesdkVideoMagazineCardViewBinding
import com.solnotra.sdk.magazine.model.VideoAreaClassifier
import com.solnotra.sdk.magazine.model.card.VideoMagazineCard
import com.solnotra.sdk.magazine.ui.cardview.MagazineCardView
import com.solnotra.sdk.magazine.ui.cardview.VideoSupportedMagazine
import com.solnotra.sdk.magazine.utils.Utils
import com.solnotra.sdk.magazine.utils.applyOverlays
import com.solnotra.sdk.magazine.utils.applyProgressTint
import com.solnotra.sdk.magazine.utils.dpToPx
import com.solnotra.sdk.magazine.utils.hide
import com.solnotra.sdk.magazine.utils.longToInt
import com.solnotra.sdk.magazine.utils.makeInvisible
import com.solnotra.sdk.magazine.utils.parseColorOrDefault
import com.solnotra.sdk.magazine.utils.setProgressAnimated
import com.solnotra.sdk.magazine.utils.show
import com.solnotra.sdk.magazine.utils.vibrate
import com.solnotra.sdk.mediaplayer.AppStateProvider
import com.solnotra.sdk.mediaplayer.MediaPlayerHelper
import com.solnotra.sdk.mediaplayer.PlayerAudioListener
import com.solnotra.sdk.mediaplayer.PlayerProgressListener
import com.solnotra.sdk.mediaplayer.VideoInfoProvider
import com.solnotra.sdk.mediaplayer.exoplayer.ExoPlayerHelper
import com.solnotra.sdk.mediaplayer.exoplayer.PlayerFactory

internal class VideoMagazineCardView(context: Context, card: VideoMagazineCard) :
    MagazineCardView<MagazinesdkVideoMagazineCardViewBinding, VideoMagazineCardViewModel>(context),
    VideoMagazineCardViewNavigator,
    VideoSupportedMagazine {

    /**
     * Stores the constructor context for use in methods; a plain constructor parameter is visible
     * only during initialization.
     */
    private val context: Context = context
    /**
     * These three are set through the setters below and read only by initPlayer; reading one
     * before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var playerFactory: PlayerFactory
    private lateinit var upstreamDataSourceFactory: DataSource.Factory
    private lateinit var appStateProvider: AppStateProvider
    /**
     * Created in initPlayer, so onFocusChanged and the click handlers throw if they run before
     * setFocusChecker.
     */
    internal lateinit var mediaPlayerHelper: MediaPlayerHelper
    /**
     * One bar per item in item order, so bar i belongs to item i; the list stays empty when
     * hideProgressBar is true.
     */
    internal val progressBars: MutableList<ProgressBar> = mutableListOf()
    private var progressIterator: ListIterator<ProgressBar>? = null

    /**
     * The listeners are built on first use in initPlayer and then reused, so the player keeps the
     * same instances.
     */
    private val playerStateListener: VideoMagazineCardPlayerStateListener by lazy {
        VideoMagazineCardPlayerStateListener(this)
    }
    private val playerVideoListener: VideoMagazineCardPlayerVideoListener by lazy {
        VideoMagazineCardPlayerVideoListener(this)
    }
    private val playerAudioListener: PlayerAudioListener by lazy {
        object : PlayerAudioListener {
            /**
             * Keeps the mute toggle in step when the player changes its mute state by itself.
             */
            override fun onMuteChanged(isMuted: Boolean) = setMuteChecked(isMuted)
        }
    }
    private val playerProgressListener: PlayerProgressListener by lazy {
        object : PlayerProgressListener {
            override fun onProgress(positionMs: Long) {
                // The raw position becomes the progress, so the bar's max must be in the same
                // unit; onPlayingChanged sets it from getDuration(), and until then it stays at
                // the 100 set by createProgressBar.
                progressBars.getProgressBarAt()?.setProgressAnimated(positionMs.toInt(), true)
            }
        }
    }

    // gives the player listeners of this package access to the view model
    internal val cardViewModel: VideoMagazineCardViewModel
        get() = viewModel

    init {
        // Loads the card at construction, so renderData and itemCount are available before inflate
        // and setFocusChecker read them.
        viewModel.loadCard(card)
    }

    /**
     * Plays on gaining focus and pauses on losing it; visibility changes also go through here.
     */
    override fun onFocusChanged(value: Boolean) {
        super.onFocusChanged(value)
        if(value)
            mediaPlayerHelper.play()
        else
            mediaPlayerHelper.pause()
    }

    override fun createViewModel(context: Context): VideoMagazineCardViewModel {
        return VideoMagazineCardViewModel(context, this)
    }

    override fun showClassifierNames(thumbnailUrls: List<String>) {
        // Only hands the thumbnail URLs to Utils.preloadImages; nothing is shown on screen here.
        Utils.preloadImages(context, thumbnailUrls)
    }

    override fun setDataSourceFactory(upstreamDataSourceFactory: DataSource.Factory) {
        this.upstreamDataSourceFactory = upstreamDataSourceFactory
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): MagazinesdkVideoMagazineCardViewBinding {
        return MagazinesdkVideoMagazineCardViewBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setPlayerFactory(playerFactory: PlayerFactory) {
        this.playerFactory = playerFactory
    }

    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): MagazinesdkVideoMagazineCardViewBinding {
        // The day or night background is applied right after the base class has inflated the
        // binding.
        super.inflate(inflater, parent, attachToParent)
        applyBackgroundColor()
        return binding
    }

    override val view: View get() {
        return binding.root
    }

    override fun setAppStateProvider(appStateProvider: AppStateProvider) {
        // Wrapping the provider makes a checked mute toggle count as app-muted for the player.
        this.appStateProvider =
            VideoMagazineCardAppStateProvider(appStateProvider, this)
    }

    fun applyBackgroundColor() {
        val backgroundColor = if (MagazineSdk.isNightModeOn) {
            R.color.magazinesdk_background_dark
        } else R.color.magazinesdk_background_light
        binding.root.setBackgroundResource(backgroundColor)
    }

    /**
     * Builds the playback UI once the focus checker exists: progress bars, the player, a spinner
     * shown while the card stays invisible until its thumbnail loads, click handlers, and the
     * positions of the mute button guidelines.
     */
    override fun setFocusChecker(isFocused: () -> Boolean) {
        super.setFocusChecker(isFocused)

        //add progress bars
        if (viewModel.renderData.hideProgressBar == true) {
            binding.containerProgressBar.hide()
        } else {
            addProgressBars()
        }

        // The current focus state becomes initPlayer's autoMute argument, which feeds both
        // moveNext and userInitiated for the first video.
        initPlayer(isFocused())
        binding.loadingProgressBar.apply {
            applyProgressTint()
            show()
        }
        binding.cardView.makeInvisible()

        binding.viewPlayPause.setOnClickListener { onPlayPauseClick(it) }
        binding.viewPrevious.setOnClickListener { onPreviousClick(it) }
        // Setting a click listener makes a view clickable, so this line must come after it; a null
        // or false isBackAllowed disables the previous zone.
        binding.viewPrevious.isClickable = viewModel.renderData.isBackAllowed ?: false
        binding.viewNext.setOnClickListener { onNextClick(it) }
        binding.toggleMute.setOnClickListener { onMuteClick(it) }

        // Guideline percents are fractions of the parent, with defaults of 0.85 from the left and
        // 0.90 from the top when render data gives none.
        binding.guidelineAudioLeft.setGuidelinePercent(viewModel.renderData.audioButtonLeftDistance ?: 0.85f)
        binding.guidelineAudioBottom.setGuidelinePercent(viewModel.renderData.getAudioButtonBottomDistance() ?: 0.90f)
    }

    override fun onAttach() {
        super.onAttach()
        onFocusChanged(false)
        viewModel.trackTimeSpent(viewModel.currentIndex)
    }

    override fun onDetach() {
        super.onDetach()
        onFocusChanged(true)
        viewModel.trackPageView(viewModel.currentIndex)
    }

    /**
     * Becoming visible resumes playback and tracks a page view for the current item; becoming
     * hidden pauses and tracks time spent.
     */
    override fun onVisibilityChanged(value: Boolean) {
        super.onVisibilityChanged(value)
        onFocusChanged(value)
        if(value) {
            viewModel.trackPageView(viewModel.currentIndex)
        } else {
            viewModel.trackTimeSpent(viewModel.currentIndex)
        }
    }

    /**
     * Each bar is 2 dp high with weight 20, and the spaces have weight 1.5, so three items split
     * the width 20 : 1.5 : 20 : 1.5 : 20.
     */
    private fun createProgressBar(container: LinearLayout): ProgressBar {
        val progressBar = ProgressBar(
            context,
            null,
            0,
            android.R.style.Widget_ProgressBar_Horizontal
        ).also { progressBar ->
            container.addView(progressBar)
            (progressBar.layoutParams as LinearLayout.LayoutParams).run {
                // A width of 0 lets the LinearLayout weight alone decide the bar's width.
                width = 0
                height = 2.dpToPx()
                weight = 20f
                progressBar.layoutParams = this
            }
            val renderData = viewModel.renderData
            // Both tints come from render data, falling back to the given defaults.
            val progressActiveTintColor =
                parseColorOrDefault(renderData.progressBarColor, 0xff1ca0ff.longToInt())
            val progressInactiveTintColor =
                parseColorOrDefault(renderData.progressBarBackgroundColor, Color.WHITE)
            progressBar.progressTintList = ColorStateList.valueOf(progressActiveTintColor)
            progressBar.progressBackgroundTintList = ColorStateList.valueOf(progressInactiveTintColor)
            // This starting max of 100 is replaced with the duration for the current bar in
            // onPlayingChanged.
            progressBar.max = 100
        }
        return progressBar

    }

    private fun createSpace(container: LinearLayout): Space {
        return Space(context).also {
            container.addView(it)
            (it.layoutParams as LinearLayout.LayoutParams).run{
                width = 0
                height = ViewGroup.LayoutParams.MATCH_PARENT
                weight = 1.5f
                it.layoutParams = this
            }

        }
    }

    /**
     * Rebuilds the bars from scratch, clearing both the views and the list so repeated calls add
     * no duplicates.
     */
    private fun addProgressBars() {
        val container = binding.containerProgressBar.apply {
            removeAllViews()
            progressBars.clear()
            show()
        }
        for (i in 0 until viewModel.itemCount) {
            createProgressBar(container)
                .run {
                    progressBars.add(this)
                }
            // Spaces go only between bars; for example, 3 items give bar, space, bar, space, bar.
            if (i < viewModel.itemCount - 1) {
                createSpace(container)
            }
        }
        progressIterator = progressBars.listIterator()
        container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Without a render-data value the bar row sits near the top, at a vertical bias of
            // 0.0225.
            verticalBias = viewModel.renderData.progressBarPosition ?: 0.0225f
        }
    }

    /**
     * Returns the bar at the current index, or null when the index is outside the list, for
     * example when bars are hidden and the list is empty.
     */
    internal fun List<ProgressBar>.getProgressBarAt(): ProgressBar? {
        val index = viewModel.currentIndex
        return if (index in indices) {
            get(index)
        } else null
    }

    /**
     * The helper is returned only when it implements VideoInfoProvider, which the scaling listener
     * needs for the video size.
     */
    internal fun findVideoInfoProvider(): VideoInfoProvider? {
        return if (mediaPlayerHelper is VideoInfoProvider) {
            mediaPlayerHelper as VideoInfoProvider
        } else null
    }

    internal fun isMuteChecked(): Boolean {
        return binding.toggleMute.isChecked
    }

    internal fun playVideo(
        classifier: VideoAreaClassifier?,
        replay: Boolean = false,
        userInitiated: Boolean = true
    ) {
        // A null classifier means there is no item to move to, so playback and UI stay as they
        // are.
        if (classifier == null) return
        setErrorVisible(false)
        mediaPlayerHelper.run {
            // The current video is stopped before the new source, looping flag and play call are
            // applied.
            stop()
            setMediaUri(Uri.parse(classifier.videoUrl ?: ""))
            setLooping(classifier.loop == true)
            play(userInitiated)
        }
        // fill the progress bars of the videos before the current one
        if (viewModel.renderData.hideProgressBar != true) {
            // For example, with currentIndex 2 bars 0 and 1 are filled, while the current bar is
            // left to progress updates.
            for(i in 0 until viewModel.currentIndex) {
                progressBars.getOrNull(i)?.let {
                    it.progress = it.max
                }
            }
        }
        binding.containerMute.isVisible = classifier.showAudioButton == true

        binding.imageThumbnail.apply {
            // Chosen from the same fixVideosFromBottom flag that selects the video's crop, so the
            // thumbnail lines up with the video.
            displayPosition = if (viewModel.renderData.fixVideosFromBottom == true) {
                1f
            } else 0.5f
            displayType = 0
            // The listener reveals the card and hides the spinner once this thumbnail arrives.
            Glide.with(this)
                .load(classifier.thumbnailUrl)
                .listener(VideoMagazineCardThumbnailListener(this@VideoMagazineCardView))
                .into(this)
        }
        // Action areas are reset for each new video, so only the current classifier's areas
        // respond.
        setupActionClassifier(classifier)
    }

    private fun initPlayer(autoMute: Boolean) {
        // Builds the helper from the injected factories and the wrapped app-state provider; all
        // three setters must have run first.
        mediaPlayerHelper = ExoPlayerHelper(
            upstreamDataSourceFactory,
            playerFactory,
            binding.playerView, binding.textureView,
            2, appStateProvider
        )

        // A true unmuteByDefault leaves the toggle unchecked; null or false checks it, so videos
        // start muted unless render data asks otherwise.
        setMuteChecked(viewModel.renderData.unmuteByDefault != true)
        mediaPlayerHelper.run {
            setPlayerStateListener(playerStateListener)
            startProgressUpdates(100, playerProgressListener)
            setVideoListener(playerVideoListener)
            setAudioListener(playerAudioListener)
            playVideo(viewModel.moveNext(autoMute), replay = false, userInitiated = autoMute)
            // Runs after playVideo, so the started video takes the toggle's mute state.
            setMuted(isMuteChecked())
            setSurfaceAttached(true)
        }
    }

    private fun setupActionClassifier(classifier: VideoAreaClassifier) {
        // Without action classifiers the touch listener and overlays are set with an empty list.
        val actionList = viewModel.getActionClassifiers(classifier) ?: emptyList()
        binding.viewActionClick.apply {
            // A new touch listener replaces the previous one, bound to this classifier's action
            // list.
            setOnTouchListener(VideoMagazineCardActionClickListener(actionList, this@VideoMagazineCardView, viewModel))
            applyOverlays(actionList)
        }
    }

    private fun setMuteChecked(checked: Boolean) {
        binding.toggleMute.isChecked = checked
    }

    internal fun setErrorVisible(showError: Boolean) {
        with(binding.viewFlipper) {
            // Child 1 shows on error and child 0 otherwise; an unchanged child is not reassigned.
            val shouldDisplaySuccessView = if (showError) 1 else 0
            if (shouldDisplaySuccessView == displayedChild) {
                return
            }
            displayedChild = shouldDisplaySuccessView
        }
    }

    internal fun vibrate(vibrateTime: Long?) {
        binding.root.context?.let {
            // A null or zero vibration time falls back to 1001.
            it.vibrate(vibrateTime?.takeIf { it != 0L } ?: 1001L)
        }
    }

    private fun onPlayPauseClick(view: View) {
        mediaPlayerHelper.run {
            if (isPlaying()) {
                pause()
            } else {
                play()
            }
        }
    }

    private fun onPreviousClick(it: View) {
        progressBars.getProgressBarAt()?.setProgressAnimated(0, true)
        playVideo(viewModel.movePrevious(), replay = false, userInitiated = true)
    }

    private fun onNextClick(it: View) {
        // When consumeAutoPlay returns true and a muted video is playing, the tap only unmutes and
        // stays on the current item; otherwise it advances and plays the next item.
        val autoPlay = viewModel.consumeAutoPlay()
        mediaPlayerHelper.run {
            if (autoPlay && isMuted() && isPlaying()) {
                setMuted(false)
                return
            }
        }
        playVideo(viewModel.moveNext(), replay = true, userInitiated = true)
    }

    private fun onMuteClick(it: View) {
        // Flips the player's mute state; the audio listener then brings the toggle's checked state
        // in line.
        mediaPlayerHelper.setMuted(!mediaPlayerHelper.isMuted())
    }

    companion object
}
