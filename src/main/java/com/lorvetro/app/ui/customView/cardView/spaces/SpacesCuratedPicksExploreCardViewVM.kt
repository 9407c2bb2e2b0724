/*
 * Holds state for the curated-picks outro card: the bound card, its first static card data and the
 * user's streak. bindCard must run first, because it injects the analytics and repository
 * dependencies used by fetchStreak and by the view. The goal queries walk the deck's
 * spacesCardsData list from the current item index. One counts goals up to and including that
 * index; the other searches forward for the next entry whose section has a goal.
 * updateCustomCardState moves a custom card's state forward and persists it.
 */
package com.lorvetro.app.ui.customView.cardView.spaces

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.models.cards.deck.SpacesCuratedPicksExploreCard
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SpacesCuratedPicksExploreCardViewVM(
    navigator: SpacesCuratedPicksExploreCardViewNavigator,
    cardActivity: CardActivity<*, *>
) :
    CardViewModel<SpacesCuratedPicksExploreCardViewNavigator>(navigator, cardActivity) {
    private val logTag: String = SpacesCuratedPicksExploreCardViewVM::class.java.simpleName
    /**
     * Set by injection in bindCard; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: AnalyticsManager
    lateinit var deckDataRepository: DeckDataRepository
    var card: SpacesCuratedPicksExploreCard? = null
        private set
    var staticCardData: StaticCardData? = null
        private set

    private val streakLiveData = MutableLiveData<UserStreak>()
    /**
     * Written only on a successful streak response, so it stays 0 otherwise.
     */
    var currentStreak: Int = 0
        private set
    private var highestStreak: Int = 0

    /**
     * Skipped when the deck has no subscriptionId. Each attempt times out after one second. The
     * zip with range(1, 3) retries after errors 1 and 2 with a 500 ms delay and rethrows on error
     * 3, so at most three attempts are made. The request runs on the io scheduler and results
     * arrive on the main thread. Errors are only logged.
     */
    private fun fetchStreak() {

        card?.deckCardData?.subscriptionId?.let { subscriptionId ->
            disposables.add(
                deckDataRepository
                    .submitDeckStreak(preferenceManager.getTenant().languageCode, subscriptionId, card?.deckId, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(1000L, TimeUnit.MILLISECONDS)
                    .retryWhen { errors ->
                        errors
                            .zipWith(
                                Observable.range(1, 3),
                                BiFunction<Throwable, Int, Int> { error, attempt ->
                                    if (attempt > 2) throw error
                                    Log.e(
                                        logTag,
                                        "Retry attempt for streak with subscriptionId: $subscriptionId is: $attempt due to error: ${error.message}"
                                    )
                                    attempt
                                })
                            .flatMap { retryCount ->
                                Observable.timer(
                                    500L,
                                    TimeUnit.MILLISECONDS
                                )
                            }
                    }
                    .subscribe(
                        { userStreak ->
                            Log.d(logTag, "Response from streak for subscriptionId: $subscriptionId is: $userStreak")
                            // Missing streak fields fall back to 0.
                            currentStreak = userStreak.currentStreak ?: 0
                            highestStreak = userStreak.highestStreak ?: 0
                            streakLiveData.postValue(userStreak)
                        },
                        { error ->
                            Log.e(
                                logTag,
                                "Streak response error for subscriptionId: $subscriptionId after retries: ${error.message}"
                            )
                        })
            )
        }
    }

    /**
     * Counts entries from index 0 through currentItemIndex inclusive whose section has a goal;
     * example: goals at 0 and 2 with current index 2 give 2. Returns -1 when the index or the list
     * is null.
     */
    fun getGoalCountUpToCurrent(): Int {
        val selectedIndex = card?.deckCardData?.currentItemIndex

        if (selectedIndex != null && card?.deckCardData?.spacesCardsData?.size != null) {

            var goalCount = 0
            for (i in 0..selectedIndex) {
                val data = card?.deckCardData?.spacesCardsData?.get(i)
                val goal = data?.section?.goal

                if (goal != null) {
                    goalCount++
                }
            }

            return goalCount
        }
        return -1
    }

    /**
     * Returns the first index after currentItemIndex whose section has a goal, or -1; example:
     * current index 2 with goals at 0, 2 and 5 gives 5. A null list gives size 0, so the loop does
     * not run.
     */
    fun findNextGoalIndex(): Int {
        val selectedIndex = card?.deckCardData?.currentItemIndex
        if (selectedIndex != null) {
            val size = card?.deckCardData?.spacesCardsData?.size ?: 0

            for (i in (selectedIndex + 1) until size) {
                val data = card?.deckCardData?.spacesCardsData?.get(i)
                val goal = data?.section?.goal

                if (goal != null) {
                    return i  // next goal index found
                }
            }
        }
        return -1 // no goal found
    }

    fun bindCard(card: SpacesCuratedPicksExploreCard) {
        // Injection must come before fetchStreak, which reads deckDataRepository.
        InShortsApp.getInstance().appComponent.inject(this)
        this.card = card
        // Takes the first static card data, or null when the list is null or empty.
        staticCardData = this.card?.deckCardData?.staticCardDataList?.getOrNull(0)
        fetchStreak()
    }

    /**
     * Only entries with a customCardId change. IN_PROGRESS is applied only when no state is set
     * yet. Any other state replaces null or IN_PROGRESS but not a different state. Example: a
     * stored state X followed by newState IN_PROGRESS leaves X. Each change is saved through
     * saveSpace.
     */
    fun updateCustomCardState(data: SpacesCardData?, newState: String) {
        if (data?.customCardId != null) {
            val currentState = data.state
            when (newState) {
                "IN_PROGRESS" -> {
                    if (currentState == null) {
                        data.state = newState
                        InShortsApp.getInstance().saveSpace(data.customCardId, newState)
                    }
                }

                else -> {
                    if (currentState == null || currentState == "IN_PROGRESS") {
                        data.state = newState
                        InShortsApp.getInstance().saveSpace(data.customCardId, newState)
                    }
                }
            }
        }
    }

}
