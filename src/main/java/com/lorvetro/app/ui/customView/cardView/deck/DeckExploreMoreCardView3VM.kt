/*
 * Backs a deck explore-more card: bindCard injects dependencies, stores the card and fills a
 * per-deck progress map, which buildDeckCardData later turns into display data for the analytics
 * event fired by openDeck. fetchStreak submits a deck streak through the repository with a timeout
 * and one retry, keeping the current and highest streak that findConfigElement compares. The
 * sub-notification methods read a JSON list from preferences, and updateSubNotification saves its
 * edited list locally only after the server accepts it. Because bindCard calls inject, it should
 * run before any method that uses the lateinit fields.
 */
package com.lorvetro.app.ui.customView.cardView.deck

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckExploreMoreCard3
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.notification.NotificationPreference
import com.lorvetro.app.network.models.notification.NotificationPreferences
import com.lorvetro.app.network.models.notification.SubNotificationsInfo
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max

@StabilityInferred(parameters = 0)
class DeckExploreMoreCardView3VM(navigator: DeckExploreMoreCardView3Navigator, cardActivity: CardActivity<*, *>) : CardViewModel<DeckExploreMoreCardView3Navigator>(navigator, cardActivity) {

    lateinit var analyticsManager: AnalyticsManager
    lateinit var deckDataRepository: DeckDataRepository
    lateinit var userDataRepository: UserDataRepository

    private val logTag = DeckExploreMoreCardView3VM::class.simpleName
    var deckCard: DeckExploreMoreCard3? = null
        private set
    var isActive: Boolean = false

    val streakLiveData = MutableLiveData<UserStreak>()
    private var currentStreak = 0
    var highestStreak = 0
        private set

    /**
     * Values are stored one below the display count; buildDeckCardData adds the 1 back.
     */
    val deckProgress = HashMap<String?, Int>()

    private var fetchState: UserStreak.UserStreakDataFetchState? = null


    /**
     * Keeps the larger of the app's saved progress and readNews - 1, so with saved 3 and readNews
     * 5 the entry becomes max(3, 4) = 4. A null deck is stored under the null key.
     */
    fun populateDeckProgress() {
        deckCard?.deckCardData?.allDecks?.forEach { deck ->
            deckProgress[deck?.deckId] = max(
                InShortsApp.getInstance().getDeckProgress(deck?.deckId),
                (deck?.displayConfig?.readNews ?: 0) - 1
            )
        }
    }

    fun fetchStreak() {
        // Marks IN_PROGRESS only when no streak has arrived yet, so a refresh after the first
        // result leaves fetchState alone.
        if (streakLiveData.value == null) {
            fetchState = UserStreak.UserStreakDataFetchState.IN_PROGRESS
        }
        // Nothing is sent when the card has no subscription id.
        deckCard?.deckCardData?.subscriptionId?.let { subscriptionId ->
            disposables.add(
                deckDataRepository
                    .submitDeckStreak(
                        preferenceManager.tenant.languageCode,
                        deckCard?.deckCardData?.subscriptionId ?: "",
                        deckCard?.deckId,
                        true
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(5000, TimeUnit.MILLISECONDS)
                    .retryWhen { errors ->
                        val retryCount = Observable.range(1, 2)
                        // The range emits 1 and 2, so the first error is logged, waits one second
                        // and resubscribes, and the second error is paired with 2 and rethrown to
                        // the error handler. That gives two attempts in all, each cut off after
                        // five seconds by the timeout above.
                        errors.zipWith(retryCount) { error, count ->
                            if (count >= 2) throw error
                            Log.e(logTag, "Retry attempt for streak: $count due to error: ${error.message}")
                            count
                        }.flatMap { _ ->
                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                        }
                    }
                    .subscribe({ streak ->
                        Log.d(logTag, "Response from streak: $streak")
                        // Missing streak fields count as 0, which findConfigElement then compares.
                        currentStreak = streak.currentStreak ?: 0
                        highestStreak = streak.highestStreak ?: 0
                        deckCard?.model?.streakData = streak
                        streakLiveData.value = streak
                        fetchState = UserStreak.UserStreakDataFetchState.FETCH_COMPLETE
                    }, { e: Throwable ->
                        Log.e(logTag, "Streak response error after retries: ${e.message}")
                        // Failure still ends the fetch state but keeps any earlier streak values
                        // and LiveData.
                        fetchState = UserStreak.UserStreakDataFetchState.FETCH_COMPLETE
                    })
            )
        }
    }

    fun bindCard(card: Card<*>) {
        InShortsApp.getInstance().appComponent.inject(this)
        // Throws ClassCastException if the card is any other type.
        deckCard = card as DeckExploreMoreCard3
        populateDeckProgress()
    }

    fun findConfigElement(configList: List<StaticCardData.ConfigElement?>?): StaticCardData.ConfigElement? {
        // A config element is returned only when the current streak equals the highest streak. For
        // example, 7 and 7 selects the element with threshold 7, while 3 and 7 gives null. Before
        // any fetch both are 0, so a threshold-0 element can match.
        if (highestStreak != currentStreak) {
            return null
        }
        return configList?.find { it?.activationThreshold == highestStreak }
    }

    fun buildDeckCardData(deck: Deck?): DeckCardData {
        return DeckCardData(deck?.deckId, deckCard?.model?.deckCoverV2Data, null, deck?.displayConfig?.exploreCardStyle).apply {
            heading = deck?.heading
            subheading = deck?.subHeading
            coverHashId = deckCard?.coverHashId
            // Turns the stored value back into a count: a stored 4 gives 5, and a deck missing
            // from the map gives -2 + 1 = -1.
            progress = ((deckProgress[deck?.deckId] ?: -2) + 1)
            val totalNews = deck?.displayConfig?.totalNews ?: 0
            this.totalNews = totalNews
            subscriptionId = deck?.subscriptionId

            staticCardDataList = deck?.staticCards

            // Takes all decks from the card model, not from the deck passed in.
            allDecks = deckCard?.model?.allDecks ?: emptyList()

            notificationToastInfo = deckCard?.model?.notificationToastInfo
        }
    }

    /**
     * Returns null when the stored list is missing or has no entry with this key.
     */
    fun getSubNotificationEnabled(subNotificationKey: String?): Boolean? {
        var enabled: Boolean? = null
        val prefs = SubNotificationsInfo.jsonToList(preferenceManager.preferenceSubNotifications)
        prefs?.find { it?.key == subNotificationKey }?.apply {
            enabled = this.enabled
        }
        return enabled
    }

    fun trackButtonClick(buttonName: String) {
        val model = ButtonAnalyticsData(buttonName, buttonType = "NORMAL", source = "deck_explore_3")
        analyticsManager.sendButtonClickedFromData(model)
    }

    fun openDeck(deck: Deck?, isToastVisible: Boolean, isLoginNudgeVisible: Boolean) {
        analyticsManager.sendDeckStartReadingFull(buildDeckCardData(deck), "deck_explore_3", isToastVisible, isLoginNudgeVisible)
    }

    fun updateSubNotification(key: String?, enabled: Boolean) {
        // Replaces the entry for this key in place, or appends one if there is none. Either way
        // the label text comes from the card's toast info.
        val prefs = SubNotificationsInfo.jsonToList(preferenceManager.preferenceSubNotifications)?.toMutableList() ?: arrayListOf()
        val index = prefs.indexOfFirst { it?.key == key }
        if (index >= 0) {
            prefs[index] = SubNotificationsInfo(enabled, key, deckCard?.model?.notificationToastInfo?.labelText)
        } else {
            prefs.add(SubNotificationsInfo(enabled, key, deckCard?.model?.notificationToastInfo?.labelText))
        }
        val model = NotificationPreference(null, null, prefs)
        disposables.add(
            userDataRepository
                .updateNotificationPreferences(NotificationPreferences(notificationPreference = model))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Local preferences change only after the server call succeeds. On failure the
                    // stored list stays as it was and only the failed toggle is reported.
                    preferenceManager.preferenceSubNotifications = SubNotificationsInfo.listToJson(prefs)
                    analyticsManager.sendNotificationsToggled(key, enabled, "deck_explore_3", true)
                    // The navigator is called only when notifications were turned on.
                    if (enabled) {
                        navigator.onExploreMoreClick()
                    }
                }, { e ->
                    analyticsManager.sendNotificationsToggled(key, enabled, "deck_explore_3", false)
                    Log.d(logTag, "Error while update sub-notification preference: ${(e as Throwable).message}")
                })
        )
    }
}
