/*
 * Holds the state behind a deck cover card: bindCard copies deck fields (cover and intro dynamic
 * cards, completion, read and total counts, intro flag, streak) into the view model and the card's
 * page model. The other methods read coverCard, so before bindCard runs they see nulls or
 * defaults. updateProgress merges cached progress with the read count to derive progressIndex and
 * may mark the deck finished, which in turn lets shouldFetchStreak allow a streak request.
 * fetchStreakData and unsubscribeDeck call the repository on the io scheduler, observe on the main
 * thread, store results on the card and report back through the navigator. The remaining helpers
 * act on a hosting HomeActivity and do nothing useful under any other activity.
 */
package com.lorvetro.app.ui.customView.cardView

import android.text.TextUtils
import android.util.Log

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.models.cards.deck.BaseDeckCard
import com.lorvetro.app.models.cards.deck.DeckCoverCard9
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.deck.deckv3.DynamicCardData
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class Deck9CoverCardViewVM(
    navigator: Deck9CoverCardViewNavigator,
    cardActivity: CardActivity<*, *>
) : CardViewModel<Deck9CoverCardViewNavigator>(navigator, cardActivity){
    /**
     * Filled by the injection in init, so it is ready before clickActionHandler or any analytics
     * call uses it.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Copied from the deck's displayConfig by bindCard, defaulting to 0 when absent;
     * updateProgress may raise readNews.
     */
    private var totalNews: Int = 0
    private var readNews: Int = 0
    private val tag = Deck9CoverCardViewVM::class.simpleName

    var coverCard: DeckCoverCard9? = null
        private set

    var coverCardData: DynamicCardData? = null
        private set

    var introCardData: DynamicCardData? = null
        private set

    /**
     *  On which progress index user currently is on.
     *  -1 means deck not yet opened
     */
    var progressIndex: Int = -1
        private set
    /**
     * Nullable because bindCard copies the deck's isCompleted as is; every check compares with
     * true, so null behaves like not completed.
     */
    var completed: Boolean? = false
        private set

    private var showIntroCard = false

    var isFromSubscriptionWall = false

    @Inject
    lateinit var deckDataRepository: DeckDataRepository

    /**
     * Null until the first fetch; IN_PROGRESS and FETCH_COMPLETE stop shouldFetchStreak from
     * allowing another request, while FETCH_ERROR lets it allow a new one.
     */
    var streakFetchState: UserStreak.UserStreakDataFetchState? = null
        private set

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    /**
     * Built on first access, after init has injected analyticsManager, and tagged with the
     * "deck_9" source label.
     */
    val clickActionHandler: ClickActionHandler by lazy {
        ClickActionHandler(
            cardActivity,
            "deck_9",
            analyticsManager
        )
    }

    /**
     * IF it is deep-linked and opened for the first time,
     * it returns the deck associated with deck coverCard.
     * Else returns null
     */
    fun consumeDeeplinkDeck(): Deck? {
        val data = coverCard?.model
        // The flag is cleared even when the deck id does not match, so any later call returns
        // null.
        return if (data?.isFromIntent == true) {
            //In case of deeplink intent, it is consumed once and the flag is set as false
            data.isFromIntent = false
            //Only return the deck if its id matches the deeplink target
            if (coverCard?.deck?.deckId == data.deeplinkIntentTitle) {
                coverCard?.deck
            } else {
                null
            }
        } else {
            null
        }
    }

    fun scrollToDeckCard() {
        val homeActivity = activity as? HomeActivity ?: return
        val homeViewModel = (homeActivity.viewModel as HomeActivityViewModel)
        val cardDataManager = homeViewModel.cardDataManager
        val coverCard = coverCard
        if (coverCard == null) {
            homeActivity.dismissCard()
            return
        }

        // Finds the first BaseDeckCard whose coverHashId equals this card's deckCoverHashId; with
        // no match the card is dismissed instead.
        val index = cardDataManager.cards.indexOfFirst {
            it is BaseDeckCard && it.coverHashId == coverCard.deckCoverHashId
        }

        if (index >= 0) {
            cardDataManager.removeCardAt(index)
        } else {
            homeActivity.dismissCard()
        }
    }

    fun goBackInHome() {
        val homeActivity = activity as? HomeActivity ?: return
        homeActivity.hideTabs()
    }

    /**
     * Clears the intro flag both here and on the page model; bindCard re-reads it from the deck,
     * so rebinding can show the intro again.
     */
    fun dismissIntroCard() {
        analyticsManager.sendCardTimeSpentAndContinue(
            null,
            null,
            null,
            true
        )
        showIntroCard = false
        coverCard?.let { card ->
            card.model?.showIntroCard = false
        }
    }

    fun setCompleted(shouldComplete:Boolean?){
        completed = shouldComplete
    }

    /**
     * Allows a fetch only for a completed deck with a non-blank subscriptionId, no request pending
     * or done, and no streak cached under "COMPLETED"; for example, after a FETCH_ERROR with
     * nothing cached it returns true again.
     */
    fun shouldFetchStreak(): Boolean {
        if (completed != true) return false
        if (streakFetchState == UserStreak.UserStreakDataFetchState.FETCH_COMPLETE ||
            streakFetchState == UserStreak.UserStreakDataFetchState.IN_PROGRESS
        ) return false

        val subscriptionId = coverCard?.deck?.subscriptionId
        if (subscriptionId.isNullOrBlank()) return false
        val cachedStreak = coverCard?.streakDataWithStateMap?.getOrDefault("COMPLETED", null)
        return cachedStreak == null
    }

    /**
     * Example: cached progress 2, readNews 5 and totalNews 5 give progressIndex max(2, 4) = 4 and
     * readNews 5, and since 4 + 1 >= 5 the deck is marked completed; with totalNews 0 it never
     * completes.
     */
    fun updateProgress() {
        val cachedProgress =
            InShortsApp.getInstance().getDeckProgress(coverCard?.deck?.deckId)
        // readNews is a count, so readNews - 1 turns it into a zero-based index before taking the
        // larger value.
        progressIndex = maxOf(cachedProgress, readNews - 1)
        // Keeps the read count at least progressIndex + 1 when cached progress is ahead of it.
        readNews = maxOf(progressIndex + 1, readNews)

        if (progressIndex + 1 >= totalNews && totalNews > 0) {
            completed = true
            coverCard?.model?.read = true
            coverCard?.deck?.displayConfig?.isCompleted = true
            analyticsManager.sendDeckFinishPageShown(
                coverCard?.model,
                activity
            )
        }

        // Update model with current progress
        coverCard?.model?.progress = progressIndex + 1
    }

    /**
     * Marks the fetch IN_PROGRESS before subscribing, so shouldFetchStreak refuses a second
     * request while this one is pending.
     */
    fun fetchStreakData() {
        val subscriptionId = coverCard?.deck?.subscriptionId
        if (subscriptionId.isNullOrBlank()) return
        streakFetchState = UserStreak.UserStreakDataFetchState.IN_PROGRESS
        // Each attempt times out after 1500 ms; retryWhen pairs errors with counts 1 and 2, so the
        // first failure waits 500 ms and resubscribes, and the second failure goes to the error
        // handler.
        disposables.add(
            deckDataRepository.submitDeckStreak(
                preferenceManager.tenant.languageCode,
                coverCard?.deck?.subscriptionId ?: "",
                coverCard?.deck?.deckId,
                completed
            )
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .timeout(1500, TimeUnit.MILLISECONDS)
                // Retry after a short delay before reporting the error
                .retryWhen { errors ->
                    errors.zipWith(Observable.range(1, 2)) { throwable, retryCount ->
                        if (retryCount < 2) {
                            // Only the first failure, with count 1, reaches this branch and leads
                            // to a retry.
                            Log.e(
                                tag,
                                "Retry attempt for deck9 streak: $retryCount due to error: ${throwable.message}"
                            )
                            retryCount
                        } else {
                            // Rethrowing on the second failure ends the retries and passes the
                            // error to the subscriber.
                            throw throwable
                        }
                    }.flatMap {
                        // The delay before the source is subscribed to again.
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                    }
                }
                .subscribe(
                    { streak ->
                        // Cache the streak under COMPLETED key
                        coverCard?.streakDataWithStateMap?.put(
                            "COMPLETED",
                            streak
                        )
                        // Also set it on the model
                        coverCard?.model?.streakData = streak
                        // Set streak state as success
                        streakFetchState = UserStreak.UserStreakDataFetchState.FETCH_COMPLETE

                        // Send analytics when streak data is loaded for a completed deck
                        if (completed == true) {
                            // Reads completed when the response arrives, not when the request was
                            // made.
                            analyticsManager.sendDeckFinishPageShown(
                                coverCard?.model,
                                activity
                            )
                        }

                        // Called after the streak is stored on the card and model, so the view
                        // reads the new data.
                        navigator.showStreakDays()
                    },
                    { throwable ->
                        Log.e(tag, "Deck9 streak response error after retries: ${throwable.message}")
                        // FETCH_ERROR lets shouldFetchStreak allow another attempt later.
                        streakFetchState = UserStreak.UserStreakDataFetchState.FETCH_ERROR

                        navigator.showStreakError()

                    }
                )
        )
    }

    /**
     * TextUtils.isEmpty rejects only null or empty ids, so an id of spaces is still sent; the
     * source tag depends on whether the "My Feed" tab is shown.
     */
    fun unsubscribeDeck() {
        val subscriptionId = coverCard?.deck?.subscriptionId
        if (TextUtils.isEmpty(subscriptionId)) {
            navigator.showUnsubscribeError()
            return
        }

        disposables.add(
            deckDataRepository.updateDeckState(
                preferenceManager.tenant.languageCode,
                coverCard?.deck?.subscriptionId,
                true,
                if (getIsMyFeedTab()) "COVER_FEED" else "COVER_HEADER"
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    navigator.closeAfterUnsubscribe()
                }) { throwable ->
                    Log.d(
                        tag,
                        "Error while making deck9 unsubscribe call is: $throwable"
                    )
                    navigator.showUnsubscribeError()
                }
        )
    }

    /**
     * Takes the first dynamic card of type "cover" and of type "intro", null when none exists; it
     * leaves progressIndex and streakFetchState as they were.
     */
    fun bindCard(card: DeckCoverCard9) {
        this.coverCard = card
        coverCardData = card.deck?.dynamicCards?.firstOrNull { it?.type == "cover" }
        introCardData = card.deck?.dynamicCards?.firstOrNull { it?.type == "intro" }
        this.completed = card.deck?.displayConfig?.isCompleted
        this.totalNews = card.deck?.displayConfig?.totalNews ?: 0
        this.readNews = card.deck?.displayConfig?.readNews ?: 0
        this.showIntroCard = card.deck?.showIntroCard ?: false

        // Set heading and subheading on the page model
        (card.model)?.heading = card.deck?.heading
        (card.model)?.subheading = card.deck?.subHeading
        // Set showIntroCard flag on the model
        (card.model)?.showIntroCard = showIntroCard

        // Set streakData from deck response if available
        (card.model)?.streakData = card.deck?.streakData
    }

    fun getIsShowIntroCard(): Boolean = showIntroCard

    /**
     * Returns the progress state string: "not_started", "in_progress", or "finished"
     */
    fun getProgressState(): String = when {
        completed == true -> "finished"
        progressIndex >= 0 -> "in_progress"
        else -> "not_started"
    }

    /**
     * Returns the number of cards remaining to be read.
     * Based on totalNews from displayConfig minus current progress (progressIndex + 1).
     * If deck not started, returns totalNews.
     */
    fun getRemainingNews(): Int {
        // Reads totalNews from the deck again instead of the field; for example, a total of 10
        // with progressIndex 3 leaves 6, and progressIndex 12 is clamped to 0.
        val totalNewsCount = coverCard?.deck?.displayConfig?.totalNews ?: 0
        val currentProgress = progressIndex
        return when {
            totalNewsCount <= 0 -> 0
            currentProgress < 0 -> totalNewsCount // Not started yet
            else -> (totalNewsCount - (currentProgress + 1)).coerceAtLeast(0)
        }
    }

    /**
     * False outside HomeActivity or when the view model is not a HomeActivityViewModel; otherwise
     * it compares topicFeedId with the literal "My Feed".
     */
    fun getIsMyFeedTab(): Boolean {
        val homeActivity = activity as? HomeActivity
        val homeViewModel = (homeActivity?.viewModel as? HomeActivityViewModel)
        return (homeViewModel?.topicFeedId == "My Feed")
    }

    companion object

}
