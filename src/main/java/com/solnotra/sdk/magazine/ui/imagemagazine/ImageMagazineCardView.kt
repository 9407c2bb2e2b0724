/*
 * Shows a card made of a background image with a ViewPager2 of magazine pages on top of it, a dots
 * indicator, and video playback limited to the selected page. setFocusChecker sets up each
 * binding: it fills the adapter, sets up the dots, registers the page callback on a post, and
 * starts the Glide load. The first onPageScrolled report after that stores the screen size and
 * runs onImageReady, which places the indicator and sizes the pager. Page changes from swipes,
 * actions, visibility and resume all go through handlePageChange, which reports to the view model
 * and decides which page's video plays. The ExoPlayer helper is built lazily from values given to
 * the setters, so those setters must run before any page first asks for a player.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.descendants
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.upstream.DataSource
import com.solnotra.sdk.magazine.MagazineSdk
import com.solnotra.sdk.magazine.R
import com.solnotra.sdk.magazine.base.MediaPlayerHelperFactory
import com.solnotra.sdk.magazine.callback.MagazineCallback
import com.solnotra.sdk.magazine.callback.OnOverscrollListener
import com.solnotra.sdk.magazine.customview.CustomImageView
import com.solnotra.sdk.magazine.databinding.MagazinesdkImageMagazineCardViewBinding
import com.solnotra.sdk.magazine.databinding.MagazinesdkImageMagazinePlayerContainerBinding
import com.solnotra.sdk.magazine.databinding.MagazinesdkYoutubePlayerViewBinding
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.Dimension
import com.solnotra.sdk.magazine.model.ImageMagazinePageInitData
import com.solnotra.sdk.magazine.model.PageChangedPayload
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard
import com.solnotra.sdk.magazine.model.card.MagazineCard
import com.solnotra.sdk.magazine.ui.cardview.MagazineCardView
import com.solnotra.sdk.magazine.ui.cardview.VideoSupportedMagazine
import com.solnotra.sdk.magazine.ui.customview.PaginatorDotsIndicatorView
import com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage.ImageMagazinePageView
import com.solnotra.sdk.magazine.utils.OnOverscrollCallback
import com.solnotra.sdk.magazine.utils.OnOverscrollCallback.Companion.attach
import com.solnotra.sdk.magazine.utils.TransformationUtils
import com.solnotra.sdk.magazine.utils.applyProgressTint
import com.solnotra.sdk.magazine.utils.dpToPx
import com.solnotra.sdk.magazine.utils.hide
import com.solnotra.sdk.magazine.utils.makeInvisible
import com.solnotra.sdk.magazine.utils.show
import com.solnotra.sdk.mediaplayer.AppStateProvider
import com.solnotra.sdk.mediaplayer.exoplayer.ExoPlayerHelper
import com.solnotra.sdk.mediaplayer.exoplayer.PlayerFactory
import com.solnotra.sdk.mediaplayer.youtubeplayer.YouTubePlayerHelper
import kotlin.math.abs

internal class ImageMagazineCardView(
    context: Context,
    card: ImageMagazineCard,
) : MagazineCardView<MagazinesdkImageMagazineCardViewBinding, ImageMagazineCardViewModel>(context),
    ImageMagazineCardViewNavigator, MagazineCallback,
    VideoSupportedMagazine {
    /**
     * Kept as a property so the lazy bindings, Glide and resource lookups can use the constructor
     * context after construction.
     */
    private val cardContext = context

    init {
        // Bind the card and its render data to the view model
        viewModel.apply {
            this.card = card
            data = this.card.renderData
            // A null showPaginator counts as false, and updateIndicatorDots then does nothing for
            // this card.
            isReady = data.showPaginator ?: false
        }
    }

    /**
     * Built on the first setFocusChecker. Creating it does not create players, because
     * mediaPlayerHelperFactory only builds them when a page asks.
     */
    private val pagerAdapter by lazy {
        ImageMagazinePagerAdapter(
            ImageMagazinePageInitData(
                card = viewModel.card,
                callback = this@ImageMagazineCardView,
                magazineClickListener = clickListener,
                mediaPlayerHelperFactory = mediaPlayerHelperFactory,
            ),
        )
    }
    /**
     * Must be set through setDataSourceFactory before exoPlayerHelper is first read, or reading
     * the lateinit throws.
     */
    private lateinit var upstreamDataSourceFactory: DataSource.Factory

    override fun onActionSelected(actionClassifier: ActionClassifier) {
        // The MagazineCallback default runs first, then the pager jumps without animation. For
        // example, a destination of 2 selects page index 2, and a negative destination leaves the
        // pager where it is.
        super<MagazineCallback>.onActionSelected(actionClassifier)
        actionClassifier.navigationDestination?.let { pageNumber ->
            if (pageNumber < 0) return@let
            binding.pager.setCurrentItem(pageNumber, false)
        }
    }

    private lateinit var playerFactory: PlayerFactory
    private val exoPlayerBinding: MagazinesdkImageMagazinePlayerContainerBinding
    by lazy {
        MagazinesdkImageMagazinePlayerContainerBinding.inflate(LayoutInflater.from(cardContext))
    }
    /**
     * The lazy block reads upstreamDataSourceFactory, playerFactory and appStateProvider on first
     * access. All three setters must have run by then, and later setter calls do not change the
     * helper once it is built.
     */
    private val exoPlayerHelper: ExoPlayerHelper by lazy {
        ExoPlayerHelper(
            upstreamDataSourceFactory = upstreamDataSourceFactory,
            playerFactory = playerFactory,
            playerView = exoPlayerBinding.playerView,
            textureView = null,
            videoScalingMode = 2,
            appStateProvider = appStateProvider,
        )
    }
    private val youTubePlayerBinding: MagazinesdkYoutubePlayerViewBinding by lazy {
        MagazinesdkYoutubePlayerViewBinding.inflate(LayoutInflater.from(cardContext))
    }
    private lateinit var youTubePlayerHelper: YouTubePlayerHelper
    /**
     * Each call returns the same ExoPlayerHelper and whatever youTubePlayerHelper currently holds,
     * so all pages of this card share these players.
     */
    private val mediaPlayerHelperFactory: MediaPlayerHelperFactory by lazy {
        object : MediaPlayerHelperFactory() {
            override fun createExoPlayerHelper(): ExoPlayerHelper = exoPlayerHelper

            override fun createYouTubePlayerHelper(): YouTubePlayerHelper = youTubePlayerHelper
        }
    }
    private lateinit var appStateProvider: AppStateProvider

    override fun setFocusChecker(isFocused: () -> Boolean) {
        super.setFocusChecker(isFocused)
        // Cleared so that the next onPageScrolled report stores the size again and reruns
        // onImageReady for this binding.
        sizeReported = false
        // Reset the custom Image view
        binding.image.displayType = CustomImageView.parseDisplayType(viewModel.data.backgroundDisplayType)

        // A helper is created here only when none was injected through setYouTubePlayerHelper.
        if (!::youTubePlayerHelper.isInitialized) {
            youTubePlayerHelper = YouTubePlayerHelper(
                youTubePlayerBinding.magazinesdkPlayerView,
            )
        }
        pagerAdapter.setData(viewModel.data.entities.orEmpty())
        binding.pager.setAdapter(pagerAdapter)
        updateIndicatorDots()
        val preloadIndex = viewModel.getPreloadCount()
        // A page is handled at once only when the preload index is already the current item and
        // the card has focus. For example, a preload index of 0 with the pager on 0 and focus set
        // handles page 0 immediately.
        val preload = preloadIndex == binding.pager.currentItem && isFocused()
        // The body runs after the current message. Unregistering first keeps the single
        // pageChangeCallback instance from being registered twice when setFocusChecker runs again.
        binding.paginatorDots.post {
            // Re-attach the page change callback
            binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.pager.registerOnPageChangeCallback(pageChangeCallback)

            binding.pager.attach(overscrollCallback)

            // Ensure paginator is bound
            if (!viewModel.isNavigable) {
                // On non-navigable cards, the pager is moved through the dots' pager reference to
                // the preload index.
                binding.paginatorDots.pager?.setCurrentItem(preloadIndex, false)
            }
        }
        if (preload) {
            handlePageChange(preloadIndex)
        }

        // Setup initial state
        binding.progressBar.applyProgressTint()
        // The progress bar stays visible and the content stays invisible until onImageReady
        // reverses both.
        binding.progressBar.show()
        binding.contentLayout.makeInvisible()

        // load the card image
        Glide.with(cardContext)
            .load(viewModel.data.backgroundImage)
            .override(Target.SIZE_ORIGINAL)
            .listener(viewModel.glideRequestListener)
            .into(binding.image)

        // disabled pager for navable cards
        binding.pager.setUserInputEnabled(!viewModel.isNavigable)
    }

    override fun onImageReady() {
        binding.contentLayout.show()
        binding.progressBar.hide()
        // 1. update custom position
        updateIndicatorPosition()
        updatePagerLayout()
    }

    private fun updatePagerLayout() {
        // actual size is changing when template is not full page
        val actualWidth = viewModel.resolvedWidth.toFloat() / viewModel.currentWidth
        val screenAspectRatio =
            if (viewModel.isFullPage) {
                viewModel.screenWidth.toFloat() / viewModel.screenHeight.toFloat()
            } else {
                viewModel.resolvedWidth.toFloat() / viewModel.resolvedHeight.toFloat()
            }
        val width = (MagazineSdk.displaySecondary * actualWidth).toInt()
        // For example, displaySecondary 1080 and actualWidth 0.9 give a width of 972, and an
        // aspect ratio of 0.5 then gives a height of 1944.
        val height = (width / screenAspectRatio).toInt()
        val card = viewModel.data
        val extraBottomSpace = (card.pageBottomDistance ?: 0).toFloat() / viewModel.currentHeight
        // For example, resolvedHeight 1800, currentHeight 2000 and pageBottomDistance 100 give (1
        // - 0.9) / 2 - 0.05 + 0.5 = 0.5. With no bottom distance the result is 0.55, which places
        // the pager lower.
        val manualBias = ((1 - (viewModel.resolvedHeight.toFloat() / viewModel.currentHeight)) / 2) - extraBottomSpace + 0.5f
        binding.pager.let { pager ->
            pager.post {
                pager.setPagerHeight(height, manualBias)
            }
            // Keeps up to two pages on each side attached, so neighbours exist for the peek
            // transform and for pageViews.
            pager.setOffscreenPageLimit(2)

            // Navigable cards get a no-op transformer, non-full-page cards get the scaled peek
            // effect, and full-page cards get none.
            if (viewModel.isNavigable) {
                pager.setPageTransformer(::passThroughTransform)
            } else if (!viewModel.isFullPage) {
                pager.setPageTransformer { page, position -> applyPageTransform(width, height, actualWidth, page, position) }
            } else {
                pager.setPageTransformer(null)
            }
            pager.invalidate()
        }
    }

    /*
     * With help of resolved render data and calculated image screen co-ordinates calculating the indicator co-ordinates
     */
    private fun updateIndicatorPosition() {
        val paginator = binding.paginatorDots
        // Uses the measured size, which is 0 before layout. The delayed call in
        // updateIndicatorDots repeats this method once the dots have been measured.
        val indicatorWidth = paginator.measuredWidth
        val indicatorHeight = paginator.measuredHeight
        val renderData = viewModel.data
        val paginationX = renderData.paginationX ?: 0f
        val paginationYRatio =
            1 - (renderData.paginatorBottomDistance?.toFloat() ?: 0f) / viewModel.currentHeight
        val targetRootX = viewModel.currentWidth * paginationX
        val targetRootY = viewModel.currentHeight * paginationYRatio
        val type = CustomImageView.parseDisplayType(renderData.backgroundDisplayType)
        val currentMatrix =
            TransformationUtils.computeMatrix(
                viewModel.currentWidth,
                viewModel.currentHeight,
                MagazineSdk.displaySecondary,
                MagazineSdk.displayPrimary,
                type,
                0.5f,
            )
        // Maps the point from card coordinates to screen coordinates using the same display type
        // as the background image.
        val targetOnScreen = currentMatrix.mapPoint(PointF(targetRootX, targetRootY))
        // Center indicator on that point
        val targetY = targetOnScreen.y.toInt() - indicatorHeight / 2
        val targetX = targetOnScreen.x.toInt() - indicatorWidth / 2
        // Only the bottom edge is clamped to the screen height. The horizontal position is bounded
        // by coerceOffset with a 12 dp value.
        val safeY = targetY.coerceAtMost(MagazineSdk.displayPrimary - indicatorHeight)
        val safeX = paginator.coerceOffset(targetX, 12.dpToPx())
        // Apply margins
        (paginator.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Only the left and top margins change; the existing right and bottom margins are
            // kept.
            setMargins(safeX, safeY, this.rightMargin, this.bottomMargin)
            paginator.layoutParams = this
        }
    }

    private fun updateIndicatorDots() {
        if (!viewModel.isReady) return
        val indicatorView = binding.paginatorDots.apply { show() }
        val selectedColor =
            viewModel.data.paginatorSelected ?: PAGE_INDICATOR_SELECTED_COLOR
        val unselectedColor =
            viewModel.data.paginatorUnselected ?: PAGE_INDICATOR_UNSELECTED_COLOR
        val defaultDotSize = cardContext.resources.getDimension(R.dimen.a)
        // paginatorSize is given in dp and converted to pixels. When it is null, the dimension
        // resource is used instead.
        val dotSize = viewModel.data.paginatorSize?.dpToPx()?.toFloat() ?: defaultDotSize
        val indicatorData =
            PaginatorDotsIndicatorView.PaginatorData(
                type = viewModel.data.paginatorType ?: 1,
                activeColor = Color.parseColor(selectedColor),
                inactiveColor = Color.parseColor(unselectedColor),
                size = dotSize.toInt(),
            )
        binding.paginatorDots.apply {
            applyData(indicatorData)
            attachViewPager(binding.pager)
        }
        // Reposition once the indicator has been laid out
        indicatorView.postDelayed({ updateIndicatorPosition() }, 200)
    }

    private val pageViews: Sequence<ImageMagazinePageView>
        get() = binding.pager.descendants.filterIsInstance<ImageMagazinePageView>()

    private var sizeReported = false
    /**
     * Built once at construction, so unregister and register in setFocusChecker always act on the
     * same instance.
     */
    private val pageChangeCallback =
        let {
            object : ViewPager2.OnPageChangeCallback() {
                /**
                 * Set when the user starts dragging and cleared after each page selection. A
                 * selection that follows a drag is therefore passed on as
                 * sourceUserToEvaluate = true.
                 */
                private var scrollStarted = false
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) scrollStarted = true
                    // Reports true while the pager is dragging or settling, and false once it is
                    // idle.
                    viewModel.notifyScrollState(state == ViewPager2.SCROLL_STATE_DRAGGING || state == ViewPager2.SCROLL_STATE_SETTLING)
                }

                override fun onPageSelected(position: Int) {
                    handlePageChange(position, scrollStarted)
                    scrollStarted = false
                }
            }
        }

    private val overscrollCallback: OnOverscrollCallback by lazy {
        // When no eventListener is set, an empty listener is used, which relies on the interface's
        // default methods.
        OnOverscrollCallback(eventListener ?: object : OnOverscrollListener {}) // For empty case
    }

    override fun onPageScrolled(
        width: Int,
        featureDataFraction: Int,
    ) {
        // Only the first report after each setFocusChecker is used. Later reports are ignored
        // until sizeReported is cleared again.
        if (!sizeReported) {
            sizeReported = true
            viewModel.setScreenSize(width, featureDataFraction)
            onImageReady()
        }
    }

    fun applyBackgroundColor() {
        binding.root.setBackgroundResource(
            if (MagazineSdk.isNightModeOn) R.color.a else R.color.b,
        )
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        if (isVisible) {
            // Card became visible → mark as seen
            handlePageChange(binding.pager.currentItem)
        } else {
            // Card no longer visible → flush any duration
            reportPageAndPause(binding.pager.currentItem)
        }
    }

    private fun reportPageAndPause(forPosition: Int) {
        // 1. report the page duration
        viewModel.reportPageDuration(forPosition)
        // 2. update the video playback state for page
        updatePageVideos(isCardVisible = false, currentPage = forPosition)
    }

    /**
     * Lets only the page at [currentPage] play video; pauses all others.
     */
    private fun updatePageVideos(
        isCardVisible: Boolean,
        currentPage: Int,
    ) {
        // Runs after the current message, once adapter updates queued by handlePageChange have had
        // a chance to bind.
        binding.pager.post {
            var foundVisible: ImageMagazinePageView? = null
            pageViews.forEach { view ->
                if (view.getPagePosition() == currentPage) {
                    foundVisible = view
                } else {
                    view.setVideoPlayback(false)
                }
            }
            // The matching page is updated last, after all others are paused. If no attached page
            // matches currentPage, no video plays. When the card is hidden, the matching page is
            // paused as well.
            foundVisible?.setVideoPlayback(isPlayingVideo = isCardVisible)
        }
    }

    private fun handlePageChange(
        pageNumber: Int,
        sourceUserToEvaluate: Boolean = false,
    ) {
        // Only a focused card reports the selection to the view model. The dots and videos are
        // updated either way.
        if (isFocused()) {
            viewModel.onPageSelected(pageNumber, sourceUserToEvaluate)
        }
        // Hide the dots on the first page when they are not to be shown there
        binding.paginatorDots.visibility =
            if (viewModel.data.showDotsOnFirstCard == false && pageNumber == 0) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        // Notify all pages that the selected page changed
        pagerAdapter.notifyItemRangeChanged(0, pagerAdapter.itemCount, PageChangedPayload(pageNumber))
        // Start only current page video
        updatePageVideos(isCardVisible = isFocused(), currentPage = pageNumber)
    }

    /**
     * Passes this view as the navigator, and the view model calls back into it.
     */
    override fun createViewModel(context: Context): ImageMagazineCardViewModel = ImageMagazineCardViewModel(context, this)

    override fun onCardAction(
        card: MagazineCard,
        position: Int,
        actionClassifier: ActionClassifier?,
    ) {
        // The card, position and action arguments are not used to pick a page. The action goes to
        // the attached page at the pager's current item, and nothing happens if that page is not
        // attached.
        val currentItem = binding.pager.currentItem
        pageViews.firstOrNull { it.getPagePosition() == currentItem }?.dispatchActionToView(actionClassifier)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): MagazinesdkImageMagazineCardViewBinding =
        MagazinesdkImageMagazineCardViewBinding.inflate(inflater, parent, attachToParent)

    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): MagazinesdkImageMagazineCardViewBinding {
        super.inflate(inflater, parent, attachToParent)
        // Runs after the base inflate so that binding exists when the background is set.
        applyBackgroundColor()
        return binding
    }

    override fun onRecycle() {
        super.onRecycle()
        // Releases videos on the attached pages first, then the shared helpers and the YouTube
        // view.
        pageViews.forEach(ImageMagazinePageView::releaseVideos)
        exoPlayerHelper.release()
        youTubePlayerHelper.release()
        youTubePlayerBinding.magazinesdkPlayerView.release()
    }

    override fun onPause() {
        super.onPause()
        reportPageAndPause(binding.pager.currentItem)
    }

    override fun onResume() {
        super.onResume()
        handlePageChange(binding.pager.currentItem)
    }

    override fun setAppStateProvider(provider: AppStateProvider) {
        this@ImageMagazineCardView.appStateProvider =
            object : AppStateProvider {
                // Playback is muted when the host app is muted or when card.enabled is true.
                // Foreground state is passed through unchanged.
                override fun isAppMuted(): Boolean = provider.isAppMuted() || viewModel.card.enabled == true

                override fun isAppInForeground(): Boolean = provider.isAppInForeground()
            }
    }

    override fun setYouTubePlayerHelper(youTubePlayerHelper: YouTubePlayerHelper) {
        this@ImageMagazineCardView.youTubePlayerHelper = youTubePlayerHelper
    }

    override fun setDataSourceFactory(dataSourceFactory: DataSource.Factory) {
        this@ImageMagazineCardView.upstreamDataSourceFactory = dataSourceFactory
    }

    override fun setPlayerFactory(playerFactory: PlayerFactory) {
        this@ImageMagazineCardView.playerFactory = playerFactory
    }

    override val view: View
        get() = binding.root

    companion object {
        private const val PAGE_INDICATOR_SELECTED_COLOR = "#369af8"
        private const val PAGE_INDICATOR_UNSELECTED_COLOR = "#80ffffff"

        private fun ViewPager2.setPagerHeight(
            height: Int,
            manualBias: Float,
        ) {
            (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.height = height
                // The bias places the resized pager vertically inside the ConstraintLayout, as
                // computed in updatePagerLayout.
                this.verticalBias = manualBias
                this@setPagerHeight.layoutParams = this
            }
        }

        /**
         * Leaves every page as it is. It is used for navigable cards.
         */
        private fun passThroughTransform(
            page: View,
            featureData: Float,
        ) {
        }

        /*
         * Applies nested scaling effect to all pages
         */
        private fun applyPageTransform(
            width: Int,
            height: Int,
            actualWidth: Float,
            page: View,
            position: Float,
        ) {
            (page as? ImageMagazinePageView)?.updateDimension(Dimension(width, height))
            // For example, actualWidth 0.9 gives 0.05 + 0.09 = 0.14, so on a 1080 px display the
            // page at position 1 shifts by -151.2 px.
            val peekOffset = ((1 - actualWidth) / 2) + 0.09f
            page.translationX = -peekOffset * MagazineSdk.displaySecondary * position
            // The scale is 1.0 at position 0, 0.9 at position ±1, and 0.8 at position ±2 or beyond
            // because of the clamp.
            val scaleFactor = (1 - abs(position) * 0.1).coerceIn(0.8, 1.0).toFloat()
            page.scaleY = scaleFactor
            page.scaleX = scaleFactor
        }
    }
}
