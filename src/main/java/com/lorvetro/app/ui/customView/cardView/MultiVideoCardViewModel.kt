/*
 * Loads the videos for one multi-video card and publishes them as a state flow for the card view.
 * After injection and bindCard have run, fetchMultiVideosData calls the repository on the IO
 * dispatcher inside a lazily built scope. It maps each news item to VideoNewsCardData, publishes a
 * success result, and keeps the returned MultiVideo for the autoplay duration. The video flag is
 * read from preferences at construction and again on each attach. Detaching cancels the scope.
 */
package com.lorvetro.app.ui.customView.cardView

import androidx.databinding.ObservableField
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.data.source.FeedDataRepository
import com.lorvetro.app.data.source.MultiVideoDataRepository
import com.lorvetro.app.data.source.SearchDataRepository
import com.lorvetro.app.models.VideoNewsCardData
import com.lorvetro.app.models.cards.MultiVideoCard
import com.lorvetro.app.network.models.multiVideo.MultiVideo
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.core.utility.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrNull

class MultiVideoCardViewModel(navigator: MultiVideoCardViewNavigator, cardActivity: CardActivity<*, *>) :
    CardViewModel<MultiVideoCardViewNavigator>(navigator, cardActivity) {
    
    companion object {
        private val TAG = MultiVideoCardViewModel::class.simpleName
    }
    /**
     * Logs any uncaught throwable from coroutines in the scope instead of letting it crash the
     * app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        LogUtils.logErrorWithThrowable(TAG, "exception occurred", throwable)
    }

    /**
     * Built on first use; the SupervisorJob keeps one failed launch from cancelling the others.
     */
    val coroutineScope by lazy { createScope() }
    /**
     * Stays null until a response with a non-empty news list arrives; failed or empty responses
     * leave it unchanged.
     */
    private val _state = MutableStateFlow<Result<List<VideoNewsCardData>>?>(null)
    val state: StateFlow<Result<List<VideoNewsCardData>>?> = _state
    lateinit var multiVideoDataRepository: MultiVideoDataRepository
    lateinit var analyticsManager: AnalyticsManager
    lateinit var searchDataRepository: SearchDataRepository
    lateinit var feedDataRepository: FeedDataRepository
    lateinit var card:MultiVideoCard
    /**
     * Taken from the latest non-null response even when its news list is empty, and read by
     * getAutoPlayDuration.
     */
    var multiVideo: MultiVideo? = null
        private set
    val booleanState = MutableStateFlow(false)
    val observableFlag = ObservableField<Boolean>(false)

    init {
        InShortsApp.getInstance().appComponent.inject(this)
        observableFlag.set(preferenceManager.isVideoFlagEnabled())
    }

    val clickActionHandler: ClickActionHandler by lazy { createClickActionHandler(cardActivity = cardActivity) }

    /**
     * bindCard must run first, or reading card throws UninitializedPropertyAccessException.
     */
    fun fetchMultiVideosData() {
        coroutineScope.launch(Dispatchers.IO) {
            // doOnError only logs, and awaitFirstOrNull still rethrows the error to
            // exceptionHandler; a stream that completes without items gives null.
            val response = multiVideoDataRepository.fetchVideos(
                preferenceManager.tenant.languageCode,
                card.cardId,
                card.model.type
            ).doOnError { e ->
                LogUtils.logDebug(TAG, "error in network call: $e")
            }.awaitFirstOrNull()
            if (response != null) {
                // An empty or null list keeps the previous state rather than publishing an empty
                // success.
                if (!response.newsList.isNullOrEmpty())
                    _state.value = Result.success(response.newsList.map { newsItem ->
                        VideoNewsCardData(newsItem.news?.convert())
                    })
                multiVideo = response.multiVideo
            }
        }
    }

    private fun createScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + exceptionHandler)

    private fun createClickActionHandler(cardActivity: CardActivity<*, *>) =
        ClickActionHandler(cardActivity, "multi_video")

    fun getAutoPlayDuration(): Long {
        // Falls back to 10 when there is no response or no duration; for example, an
        // autoplayDuration of 5 gives 5L.
        return multiVideo?.autoplayDuration?.toLong() ?: 10
    }

    fun bindCard(card: MultiVideoCard) {
        this.card = card
    }

    override fun onAttached() {
        super.onAttached()
        // Re-reads the flag so a change made while detached shows up on reattach.
        observableFlag.set(preferenceManager.isVideoFlagEnabled())
    }

    override fun onDetached() {
        super.onDetached()
        // Stops any fetch in flight; the lazy scope is never rebuilt, so later launches from this
        // instance do not run.
        coroutineScope.cancel()
    }

}
