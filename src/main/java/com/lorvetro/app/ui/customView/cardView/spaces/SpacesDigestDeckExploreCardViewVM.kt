/*
 * Backs a spaces digest deck card. bindCard stores the card and its first static data entry,
 * injects the repository and analytics, and starts loading any earlier thumbs-up/down answer.
 * Feedback, streak and goal lookups all read that bound card, so bindCard must run before the
 * other methods. Each Rx request runs on the io scheduler, delivers on the main thread and is
 * added to the inherited disposables. Feedback and streak results reach the view through LiveData,
 * while the streak numbers are also kept in private fields that gate the badge lookup.
 */
package com.lorvetro.app.ui.customView.cardView.spaces

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.models.cards.deck.SpacesDigestDeckExploreCard
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.poll.PollResult
import com.lorvetro.app.network.models.poll.PollResultsResponse
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SpacesDigestDeckExploreCardViewVM(navigator: SpacesDigestDeckExploreCardViewNavigator, cardActivity: CardActivity<*, *>) : CardViewModel<SpacesDigestDeckExploreCardViewNavigator>(navigator, cardActivity) {
    private val tag = SpacesDigestDeckExploreCardViewVM::class.simpleName
    /**
     * Set only by bindCard; while it is null the goal methods return -1 and fetchStreak does
     * nothing.
     */
    var card: SpacesDigestDeckExploreCard? = null
        private set
    /**
     * First entry of the card's static data list, or null when the list is missing or empty; it
     * supplies the feedback question id and the badge config.
     */
    var staticCardData: StaticCardData? = null
        private set
    var cardVisible: Boolean = false
    /**
     * Only the fetch and submit paths ever set these two flags, and only to true; once either is
     * true, submitFeedback ignores further taps.
     */
    val thumbsUpLiveData = MutableLiveData(false)
    val thumbsDownLiveData = MutableLiveData(false)
    val streakLiveData = MutableLiveData<UserStreak>()
    /**
     * Stays null until fetchStreak runs, so the view can tell a fetch that never started from one
     * in progress.
     */
    var streakFetchState: UserStreak.UserStreakDataFetchState? = null
        private set
    /**
     * Both stay 0 until a streak arrives; findBadgeConfigElement compares them.
     */
    private var highestStreak = 0
    private var currentStreak = 0
    @Inject
    lateinit var deckDataRepository: DeckDataRepository
    @Inject
    lateinit var analyticsManager: AnalyticsManager


    /**
     * Counts the items from index 0 through the current index, inclusive, whose section has a
     * goal. With goals at indices 1 and 4: a current index of 2 gives 1, and a current index of 4
     * gives 2. It returns -1 when the card, index or list is missing.
     */
    fun countGoalSections(): Int {
        val currentItemIndex = card?.deckCardData?.currentItemIndex ?: return -1
        val totalItems = card?.deckCardData?.spacesCardsData?.size ?: return -1

        var count = 0
        for (i in 0..currentItemIndex) {
            card?.deckCardData?.spacesCardsData?.get(i)?.section?.goal?.let {
                count++
            }
        }
        return count
    }

    /**
     * Scans only the items after the current one. With current index 2, six items and goals at 1
     * and 4, it returns 4. It returns -1 if no later goal exists or the data is missing.
     */
    fun findNextGoalIndex(): Int {
        val currentItemIndex = card?.deckCardData?.currentItemIndex ?: return -1
        val totalItems = card?.deckCardData?.spacesCardsData?.size ?: return -1

        for (i in (currentItemIndex + 1) until totalItems) {
            card?.deckCardData?.spacesCardsData?.get(i)?.section?.goal?.let {
                return i
            }
        }
        return -1
    }

    fun bindCard(card: SpacesDigestDeckExploreCard) {
        // Injection must come first, because fetchFeedback below uses deckDataRepository at once.
        InShortsApp.getInstance().getAppComponent().inject(this)
        this.card = card
        this.staticCardData = card.deckCardData?.staticCardDataList?.getOrNull(0)
        fetchFeedback()
    }

    /**
     * Loads the user's earlier answer to the feedback question so the matching thumb shows as
     * already chosen. Each attempt times out after 2000 ms.
     */
    private fun fetchFeedback() {
        disposables.add(deckDataRepository
                .fetchQuestionDetail(
                        preferenceManager.getTenant().languageCode,
                        staticCardData?.feedbackData?.questionId ?: ""
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(2000, TimeUnit.MILLISECONDS)
                .retryWhen { errors: Observable<Throwable> ->
                    // Retries twice, waiting 500 ms before each attempt
                    errors.zipWith(
                            Observable.range(1, 2)
                    ) { error: Throwable, retryCount: Int ->
                        Log.e(tag, "Retry attempt for feedback response: $retryCount due to error: ${error.message}")
                        retryCount
                    }
                    .flatMap { retryCount: Int ->
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                    }
                }
                .subscribe(
                        { data: PollResultsResponse? ->
                            if (data?.pollResponseResultList != null) {
                                // Only the first result is read. Any answer other than the
                                // thumbs-up label, including a null answer, marks thumbs down.
                                val result: PollResult? = data.pollResponseResultList[0]
                                if (result?.answer == Deck6CoverCardViewVM.FeedbackButton.THUMBS_UP.label) {
                                    thumbsUpLiveData.setValue(true)
                                } else {
                                    thumbsDownLiveData.setValue(true)
                                }
                            }
                            Log.d(tag, "Feedback received successfully: ${Gson().toJson(data)}")
                        },
                        { error ->
                            Log.e(tag, "Feedback could not be received due to error: ${error.message}")
                        }
                )
        )
    }

    /**
     * Both flags are set before the request is sent, so the UI updates at once and any later call
     * returns early, whatever the request's outcome.
     */
    fun submitFeedback(isPositive: Boolean) {
        if (thumbsUpLiveData.value == true || thumbsDownLiveData.value == true) {
            return
        } else {
            if (isPositive) {
                thumbsUpLiveData.setValue(true)
            } else {
                thumbsDownLiveData.setValue(true)
            }
        }
        disposables.add(deckDataRepository
                .submitPollAnswer(
                        preferenceManager.getTenant().languageCode,
                        staticCardData?.feedbackData?.questionId,
                        if (isPositive) {
                            Deck6CoverCardViewVM.FeedbackButton.THUMBS_UP.label
                        } else {
                            Deck6CoverCardViewVM.FeedbackButton.THUMBS_DOWN.label
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(2000, TimeUnit.MILLISECONDS)
                .retryWhen { errors: Observable<Throwable> ->
                    errors.zipWith(
                            Observable.range(1, 3)
                    ) { error: Throwable, retryCount: Int ->
                        // After two retries the error is passed on
                        if (retryCount > 2) {
                            // Throwing inside the zip function ends the retry stream with this
                            // error, so the error callback below runs instead of a further
                            // attempt.
                            throw error
                        }
                        Log.e(tag, "Retry attempt for feedback submission: $retryCount due to error: ${error.message}")
                        retryCount
                    }
                            .flatMap { retryCount: Int ->
                                Observable.timer(500, TimeUnit.MILLISECONDS)
                            }
                }
                .subscribe(
                        {
                            Log.d(tag, "Feedback sent successfully.")
                            // The second argument records whether the submission succeeded, true
                            // here and false in the error handler.
                            analyticsManager.sendDeckFeedbackButtonClicked(
                                    card?.deckCardData,
                                    true,
                                    isPositive
                            )
                        },
                        { error: Throwable ->
                            Log.e(tag, "Feedback could not be sent due to error: ${error.message}")
                            analyticsManager.sendDeckFeedbackButtonClicked(
                                    card?.deckCardData,
                                    false,
                                    isPositive
                            )
                        }
                )
        )
    }

    /**
     * Refreshes the user's streak for the card's subscription. It returns with no state change
     * when there is no subscription id.
     */
    fun fetchStreak() {
        val subscriptionId = card?.deckCardData?.subscriptionId ?: return
        // IN_PROGRESS is set only when no streak is held yet, so a later refresh leaves the
        // earlier FETCH_COMPLETE state in place while it runs.
        if (streakLiveData.value == null) {
            streakFetchState = UserStreak.UserStreakDataFetchState.IN_PROGRESS
        }
        disposables.add(deckDataRepository
                .submitDeckStreak(
                        preferenceManager.getTenant().languageCode,
                        subscriptionId,
                        card?.deckId,
                        true
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(1500, TimeUnit.MILLISECONDS)
                .retryWhen { errors: Observable<Throwable> ->
                    errors.zipWith(
                            Observable.range(1, 2)
                    ) { error: Throwable, retryCount: Int ->
                        // Gives up and passes the error on from the second attempt
                        if (retryCount != null && retryCount >= 2) {
                            throw error!!
                        }
                        Log.e(tag, "Retry attempt for streak with subscriptionId: $subscriptionId is: $retryCount due to error: ${error.message}")
                        retryCount
                    }
                            .flatMap { retryCount: Int -> Observable.timer(500, TimeUnit.MILLISECONDS) }
                }
                .subscribe(
                        { streak: UserStreak ->
                            Log.d(tag, "Response from streak for subscriptionId: $subscriptionId is: $streak")
                            // Missing counts become 0. These fields are stored before the LiveData
                            // update so that findBadgeConfigElement sees the new values when
                            // observers react.
                            currentStreak = streak.currentStreak ?: 0
                            highestStreak = streak.highestStreak ?: 0
                            streakLiveData.postValue(streak)
                            streakFetchState = UserStreak.UserStreakDataFetchState.FETCH_COMPLETE
                        },
                        { error: Throwable ->
                            Log.e(tag, "Streak response error for subscriptionId: $subscriptionId after retries: ${error.message}")
                            streakFetchState = UserStreak.UserStreakDataFetchState.FETCH_ERROR
                            // A null value tells observers the fetch failed, alongside
                            // FETCH_ERROR.
                            streakLiveData.postValue(null)
                        }
                )
        )
    }

    /**
     * States only move forward. A null state can become IN_PROGRESS or any other state,
     * IN_PROGRESS can become any other state, and any other state is left as is. For example,
     * IN_PROGRESS then "DONE" is stored and saved, while a later IN_PROGRESS on a "DONE" item is
     * ignored. Items without a customCardId are skipped.
     */
    fun updateCardState(spacesCardsData: SpacesCardData?, newState: String) {
        if (spacesCardsData?.customCardId == null) {
            return
        }

        val state = spacesCardsData.state
        if (newState == "IN_PROGRESS") {
            if (state == null) {
                spacesCardsData.state = newState
                InShortsApp.getInstance().saveSpace(spacesCardsData.customCardId, newState)
            }
        } else if (state == null || state == "IN_PROGRESS") {
            spacesCardsData.state = newState
            InShortsApp.getInstance().saveSpace(spacesCardsData.customCardId, newState)
        }
    }

    /**
     * Returns the badge element whose activation threshold equals the current streak, and only
     * while that streak is also the highest. For example, with current and highest both 7, an
     * element with threshold 7 is returned. Before any streak arrives both values are 0, so an
     * element with threshold 0 would match.
     */
    fun findBadgeConfigElement(): StaticCardData.ConfigElement? {
        // Only looked up while the current streak equals the highest one
        if (currentStreak == highestStreak) {
            staticCardData?.config?.badge?.configElements?.let {
                for (configElement in it) {
                    if (configElement.activationThreshold == currentStreak) {
                        return configElement
                    }
                }
            }
        }
        return null
    }
}
