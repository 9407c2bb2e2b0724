/*
 * A card view for a multi-video card that shows four video players and starts autoplay when the
 * card allows it. On inflation it stores the four player views, wires their click listeners and
 * the action button, and asks the view model to fetch the video data. It then collects the view
 * model's state, binding item i to player i and passing the parsed video URIs to
 * MultiVideoPlayerHelper. Once that binding is done, booleanState is set to true, and a selection
 * change waits for that flag before starting autoplay. setupPlayers must run before collectFlows,
 * because the collector indexes videoPlayers and uses the helper.
 */
package com.lorvetro.app.ui.customView.cardView

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvetro.app.R
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.MultiVideoCard
import com.lorvetro.app.models.cards.VideoNewsCard
import com.lorvetro.app.databinding.MultiVideoCardViewBinding
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerHelper
import com.lorvetro.app.ui.customView.multiVideoPlayer.MultiVideoPlayerView
import com.lorvetro.app.utils.extension.withDefaultOptions
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MultiVideoCardView : CardView<MultiVideoCardViewBinding, MultiVideoCardViewModel>,
    MultiVideoCardViewNavigator {
    /**
     * Player views in layout order; the fetched item at position i is bound to videoPlayers[i].
     */
    private val videoPlayers = mutableListOf<MultiVideoPlayerView>()
    private lateinit var multiVideoPlayerHelper: MultiVideoPlayerHelper
    /**
     * Set only by autoPlayIfEligible; once true, onSelectedChanged no longer schedules a wait for
     * the data flag.
     */
    private var autoPlayStarted = false
    /**
     * Cancelled on every selection change, so at most one wait for booleanState is pending at a
     * time.
     */
    private var autoPlayJob: Job? = null

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {

        // The cast throws ClassCastException if any other Card subtype is passed.
        viewModel.bindCard(card as MultiVideoCard)
    }

    override fun inflateInternal(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): MultiVideoCardViewBinding {
        // Passes false for attachToRoot whatever the caller gave.
        super.inflateInternal(layoutInflater, parent, false)
        setupPlayers()
        viewModel.fetchMultiVideosData()
        collectFlows()

        return binding
    }

    private fun collectFlows() {
        // Declared outside collect, so the same list receives the URIs from every non-empty
        // emission.
        val uris = arrayListOf<Uri>()
        viewModel.coroutineScope.launch {
            viewModel.state
                .filterNotNull()
                .withDefaultOptions()
                .catch { }
                .collect {
                    // A failed or null result becomes an empty list, so nothing is bound and
                    // booleanState is left unchanged.
                    val data = it.getOrNull() ?: emptyList()
                    if (data.isNotEmpty()) {
                        data.forEachIndexed { index, newsCardData ->
                            val card = VideoNewsCard(newsCardData)
                            uris.add(Uri.parse(card.model.news.getVideoUrl()))
                            videoPlayers[index].bindCard(card, index, viewModel.activity)
                        }
                        multiVideoPlayerHelper.initPlayer(uris, viewModel.getAutoPlayDuration())
                        // Releases the job that onSelectedChanged left waiting for data.
                        viewModel.booleanState.value = true
                    }
                }
        }
    }

    private fun setupClickListeners() {
        // Always loops over the four fixed players; clicking a player with no bound card does
        // nothing.
        for (i in 0 until 4) {
            videoPlayers[i].setOnClickListener {
                videoPlayers[i].viewModel.card?.let { videoCard ->
                    viewModel.multiVideo?.let { multiVideoModel ->
                        viewModel.clickActionHandler.handleAction(
                            multiVideoModel.clickAction,
                            videoCard.model
                        )
                        // Track specific video click
                        viewModel.analyticsManager.sendMultiVideoNewsClicked(videoCard, i)
                    }
                }
            }
        }

        // Action Button
        binding.actionButton.setOnClickListener {
            // The button does nothing until the multi-video model is available.
            viewModel.multiVideo?.let { multiVideo ->
                viewModel.clickActionHandler.handleAction(multiVideo.clickAction)
                viewModel.analyticsManager.sendMultiVideoButtonClicked(viewModel.card)
            }
        }
    }

    private fun setupPlayers() {
        videoPlayers.addAll(
            listOf(
                binding.videoPlayer1,
                binding.videoPlayer2,
                binding.videoPlayer3,
                binding.videoPlayer4
            )
        )
        binding.setViewModel(viewModel)
        // The helper gets the same list instance that the click listeners and binding code index
        // into.
        multiVideoPlayerHelper = MultiVideoPlayerHelper(viewModel.activity, videoPlayers)
        setupClickListeners()
    }

    private fun autoPlayIfEligible() {
        if (viewModel.multiVideo?.autoplayEnabled == true) {
            multiVideoPlayerHelper.startAutoPlay()
            autoPlayStarted = true
        }
    }

    override fun onVisible() {
        super.onVisible()
        // onVisible can run before inflation has created the helper, so the lateinit check avoids
        // an UninitializedPropertyAccessException.
        if (::multiVideoPlayerHelper.isInitialized) {
            multiVideoPlayerHelper.stopAutoPlay()
        }
    }

    override fun onSelectedChanged(isSelected: Boolean) {
        super.onSelectedChanged(isSelected)
        val booleanState = multiVideoPlayerHelper.handlePlaybackState(
            isSelected,
            autoPlayStarted
        )

        // Autoplay waits until booleanState is true, which happens only once video data has been
        // bound. Only the first true value while selected calls autoPlayIfEligible.
        autoPlayJob?.cancel()
        // A wait is scheduled only when the card is selected, autoplay has not started, and the
        // helper returned false.
        if (isSelected && !autoPlayStarted && !booleanState) {
            autoPlayJob = viewModel.coroutineScope.launch {
                viewModel.booleanState.first { it }
                autoPlayIfEligible()
            }
        }
    }

    override fun bindData() {
        // Copies the video preference into the observable flag that the layout binding reads.
        viewModel.observableFlag.set(viewModel.preferenceManager.isVideoFlagEnabled())
    }

    override fun createViewModel(activity: CardActivity<*, *>): MultiVideoCardViewModel {
        return MultiVideoCardViewModel(this, activity)
    }

    override fun getLayoutId(): Int = R.layout.multi_video_card_view
}
