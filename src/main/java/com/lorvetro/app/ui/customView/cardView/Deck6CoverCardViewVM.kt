/*
 * Drives a deck cover card's feedback poll, auto-scrolling pager and reading progress. bindCard
 * copies the deck's display config into fields, picks the static card of type "COVER", sets the
 * pager interval and page count from it, and then starts the poll-answer fetch and the ticker. The
 * ticker runs on the main thread and steps tickCounter. submitFeedback marks the vote locally
 * first and then posts it with retries. The ticker and both network chains are added to
 * disposables, and recordProgress must run before getProgressPercent returns anything but 0.
 */
package com.lorvetro.app.ui.customView.cardView

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.models.cards.deck.DeckCoverCard6
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.poll.PollResultsResponse
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.utils.Utils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class Deck6CoverCardViewVM(navigator: Deck6CoverCardViewNavigator, cardActivity: CardActivity<*, *>) : CardViewModel<Deck6CoverCardViewNavigator>(navigator, cardActivity) {

    // UI state stored as LiveData
    var thumbsUpResult = MutableLiveData(false)
        private set
    var thumbsDownResult = MutableLiveData(false)
        private set
    /**
     * Runs from 0 to pageCount * 100 - 1 and then wraps, so with 3 pages it counts 0..299.
     */
    val tickCounter = MutableLiveData(0)

    private val tag = Deck6CoverCardViewVM::class.simpleName

    // Deck state
    private var totalNews = 0
    /**
     * Stays -1 until recordProgress runs, and getProgressPercent reports 0 while it is -1.
     */
    var currentIndex = -1
        private set
    private var readNews = 0
    /**
     * Nullable because it copies the deck's displayConfig.isCompleted as given, which may be null.
     */
    var completed: Boolean? = false
    private var isDarkMode = ObservableBoolean(false)

    var coverCard: DeckCoverCard6? = null
        private set
    var coverStaticCard: StaticCardData? = null
        private set

    var showIntroCard = false
        private set

    var pageCount = 1
        private set
    /**
     * Falls back to 3000 ms when the cover card's pager has no delayInterval.
     */
    private var autoScrollIntervalMs: Long = 3000L
    private var timerDisposable: Disposable? = null

    // Services
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var deckDataRepository: DeckDataRepository

    /**
     * Being lazy, this is first built after init has injected analyticsManager, which the handler
     * receives.
     */
    val clickActionHandler: ClickActionHandler by lazy {
        createClickHandler(cardActivity, this)
    }

    private fun createClickHandler(cardActivity: CardActivity<*, *>, deckViewModel: Deck6CoverCardViewVM): ClickActionHandler {
        return ClickActionHandler(cardActivity, "deck_6", deckViewModel.analyticsManager)
    }

    init {
        InShortsApp.getInstance().appComponent.inject(this)
        isDarkMode.set(Utils.isDarkModeEnabled())
    }

    fun goToFeed() {
        data.navigateAway()
    }

    fun consumeIntentDeck(): Deck? {
        // Clears isFromIntent before comparing ids, so an intent is consumed once even when the
        // deck id does not match deeplinkIntentTitle.
        coverCard?.model?.let { n ->
            if (n.isFromIntent) {
                n.isFromIntent = false
                val intentDeckTitle = n.deeplinkIntentTitle
                if (coverCard?.deck?.deckId.equals(intentDeckTitle)) {
                    return coverCard?.deck
                }
            }
        }
        return null
    }

    fun startProgressTimer() {
        val existing = timerDisposable
        // Without this guard, repeated calls (for example a rebind) would stack a second interval
        // and double the tick rate.
        if (existing != null && !existing.isDisposed) return

        // interval waits one full period before its first tick, so the counter first moves after
        // autoScrollIntervalMs.
        val ticker = Observable.interval(autoScrollIntervalMs, java.util.concurrent.TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        timerDisposable = ticker.subscribe(Consumer { tick -> onProgressTick(tick as Long) })
        timerDisposable?.let { disposables.add(it) }
    }


    private fun onProgressTick(tickCount: Long) {
        // Advances the tick counter, wrapping at pageCount * 100
        tickCounter.postValue(((tickCounter.value ?: 0) + 1) % (pageCount * 100))
    }

    fun stopProgressTimer() {
        timerDisposable?.let {
            if (!it.isDisposed) disposables.remove(it)
        }

        // Clearing the reference lets the next startProgressTimer pass its guard and subscribe
        // again.
        timerDisposable = null
    }

    // Feedback
    enum class FeedbackButton(val label: String) {
        THUMBS_UP("Yes"), THUMBS_DOWN("No");

        companion object
    }

    fun isMyFeedActive(): Boolean {
        // A missing HomeActivity, view model or matching type all give false. Only a topicFeedId
        // equal to "My Feed" gives true.
        return (activity as? HomeActivity)?.getViewModel()?.let {
            (it as? HomeActivityViewModel)?.topicFeedId == "My Feed"
        } == true
    }

    fun submitFeedback(isThumbsUp: Boolean) {
        // The flag is set before any network call, so a second tap is ignored at once, and a
        // failed send does not reset it.
        if (thumbsUpResult.value == true || thumbsDownResult.value == true) return
        if (isThumbsUp) thumbsUpResult.setValue(true) else thumbsDownResult.setValue(true)

        val observable = deckDataRepository.submitPollAnswer(
            preferenceManager.tenant.languageCode,
            coverStaticCard?.feedbackData?.questionId,
            (if (isThumbsUp) FeedbackButton.THUMBS_UP else FeedbackButton.THUMBS_DOWN).label
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(2000, TimeUnit.MILLISECONDS)

        val withRetry = observable.retryWhen(::buildSendRetry)
        disposables.add(withRetry.subscribe(
            { onFeedbackSent(isThumbsUp) },
            { t -> onFeedbackSendError(isThumbsUp, t) }
        ))
    }

    private fun buildSendRetry(errors: Observable<Throwable>): ObservableSource<*> {
        // Failures are paired with attempt numbers 1 to 3; the third failure is passed on as an
        // error, so at most two retries are logged, each after a 500 ms delay.
        val attempts = Observable.range(1, 3)
        // Throwing inside the zip function ends the retry stream with that error, which reaches
        // onFeedbackSendError after the third failure.
        val failures = errors.zipWith(attempts, BiFunction { throwable, retryCount -> if (retryCount > 2) throw throwable else logSendRetry(throwable, retryCount) })
        return failures.flatMap(::retryDelay)
    }

    private fun logSendRetry(throwable: Throwable, retryCount: Int): Int {
        Log.e(tag, "Retry attempt for feedback submission: $retryCount due to error: ${throwable.message}")
        return retryCount
    }

    private fun retryDelay(retryCount: Int): Observable<Long> {
        // The wait is a fixed 500 ms whatever the attempt number.
        return Observable.timer(500, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun onFeedbackSent(isThumbUp: Boolean) {
        Log.d(tag, "Feedback sent successfully.")
        // The second argument marks success: true here, false in onFeedbackSendError.
        analyticsManager.sendDeckFeedbackButtonClicked(coverCard?.model, true, isThumbUp)
    }

    private fun onFeedbackSendError(isThumbUp: Boolean, t: Throwable) {
        Log.e(tag, "Feedback could not be sent due to error: ${t.message}")
        analyticsManager.sendDeckFeedbackButtonClicked(coverCard?.model, false, isThumbUp)
    }

    private fun loadFeedbackResults() {
        // A missing question id is sent as an empty string rather than null.
        val src = deckDataRepository.fetchQuestionDetail(
            preferenceManager.tenant.languageCode,
            coverStaticCard?.feedbackData?.questionId ?: ""
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(2000, TimeUnit.MILLISECONDS)
            .retryWhen { errorsObservable -> buildResponseRetry(errorsObservable) }

        disposables.add(src.subscribe(
            { pollResults -> onFeedbackResponse(pollResults) },
            { t -> onFeedbackResponseError(t) }
        ))
    }

    private fun buildResponseRetry(errors: Observable<Throwable>): ObservableSource<*> {
        // Only two attempts are paired. A third failure finds the range already complete, so
        // retryWhen completes, and the chain ends with neither a result nor a call to
        // onFeedbackResponseError.
        val attempts = Observable.range(1, 2)
        val failures = errors
            .zipWith(attempts, BiFunction { throwable, retryCount ->
                logResponseRetry(throwable, retryCount)
            })
        return failures.flatMap { responseRetryDelay(it) }
    }

    private fun logResponseRetry(throwable: Throwable, retryCount: Int): Int {
        Log.e(tag, "Retry attempt for feedback response: $retryCount due to error: ${throwable.message}")
        return retryCount
    }

    private fun responseRetryDelay(retryCount: Int): Observable<Long> {
        return Observable.timer(500, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun onFeedbackResponse(pollResultsResponse: PollResultsResponse?) {
        pollResultsResponse?.pollResponseResultList?.let {
            // Only the first result is read. Any answer other than "Yes" sets the thumbs-down
            // flag.
            if (it[0]?.answer == FeedbackButton.THUMBS_UP.label) thumbsUpResult.setValue(true) else thumbsDownResult.setValue(true)
        }
        Log.d(tag, "Feedback received successfully: ${Gson().toJson(pollResultsResponse)}")
    }

    private fun onFeedbackResponseError(t: Throwable) {
        Log.e(tag, "Feedback could not be received due to error: ${t.message}")
    }

    /**
     * Fields must be set before the last two calls, because loadFeedbackResults reads the question
     * id and startProgressTimer reads the interval. If a timer is still running, the new interval
     * is not applied.
     */
    fun bindCard(deckCoverCard: DeckCoverCard6) {
        coverCard = deckCoverCard
        val deck = deckCoverCard.deck
        completed = deck?.displayConfig?.isCompleted
        totalNews = deck?.displayConfig?.totalNews ?: 0
        readNews = deck?.displayConfig?.readNews ?: 0
        showIntroCard = deck?.showIntroCard ?: false
        deckCoverCard.model?.showIntroCard = showIntroCard
        // With no "COVER" card, the interval falls back to 3000 ms and pageCount to 1.
        coverStaticCard = deck?.staticCards?.firstOrNull { it?.type == "COVER" }
        autoScrollIntervalMs = coverStaticCard?.pagerData?.delayInterval ?: 3000L
        pageCount = coverStaticCard?.pagerData?.items?.size ?: 1

        deckCoverCard.model?.heading = deck?.heading
        deckCoverCard.model?.subheading = deck?.subHeading
        loadFeedbackResults()
        startProgressTimer()
    }

    fun recordProgress() {
        // Takes the larger of the stored deck progress and readNews - 1. For stored 2 and readNews
        // 5, currentIndex becomes 4, readNews stays 5, and with totalNews 5 the deck is marked
        // completed.
        currentIndex = maxOf(InShortsApp.getInstance().getDeckProgress(coverCard?.deck?.deckId), readNews - 1)
        readNews = maxOf(currentIndex + 1, readNews)
        // Once the deck is complete, every later call sends the finish-page analytics event again.
        if (currentIndex + 1 >= totalNews) {
            completed = true
            coverCard?.deck?.displayConfig?.isCompleted = true
            analyticsManager.sendDeckFinishPageShown(coverCard?.model, activity)
        }
        coverCard?.model?.progress = currentIndex + 1
    }

    fun getProgressPercent(): Int {
        if (currentIndex == -1) return 0
        // Integer division truncates: currentIndex 2 and totalNews 8 give 300 / 8 = 37. A
        // totalNews of 0 is treated as 1, and the result is capped at 100.
        return minOf(kotlin.math.abs((currentIndex + 1) * 100 / totalNews.coerceAtLeast(1)), 100)
    }

    fun dismissIntroCard() {
        analyticsManager.sendCardTimeSpentAndContinue(null, null, null, true)
        showIntroCard = false
        coverCard?.model?.showIntroCard = showIntroCard
    }

    /**
     * Returns the entry with the highest threshold not above currentProgress. With thresholds 0,
     * 50 and 80 and progress 60, it returns the 50 entry, and if no threshold qualifies it returns
     * null.
     */
    fun getAppropriateProgressData(currentProgress: Int, progressData: List<StaticCardData.ProgressData?>?): StaticCardData.ProgressData? {
        val filtered = progressData
            ?.filter { it?.threshold != null }
            ?.sortedBy { it?.threshold }

        // The filter above also drops null entries, because a null element's threshold compares as
        // null. So null here means only that the input list was null.
        if (filtered == null) return null

        var matchingProgressData: StaticCardData.ProgressData? = null
        for (it in filtered) {
            if (it != null && it.threshold!! <= currentProgress) {
                matchingProgressData = it
            } else {
                // The list is sorted ascending, so the first threshold above currentProgress ends
                // the search.
                break
            }
        }
        return matchingProgressData
    }
}
