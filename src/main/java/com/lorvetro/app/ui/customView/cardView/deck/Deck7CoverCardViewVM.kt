/*
 * View model for a deck cover card. bindCard copies the deck's completion flag, story counts and
 * intro flag from a DeckCoverCard7 into fields, and the other methods read those fields.
 * fetchStreakData submits the deck streak on a main-thread coroutine scope, stores the current and
 * highest streak, and posts the response to streakLiveData; getConfigElement and getBadgeImage
 * choose badge data from those streak values. updateProgress merges the app-held progress with
 * readNews to set the position and completion, and fills readCountByDeck, which getUnreadCount
 * reads. bindCard must run first, since the later calls return empty or default results until card
 * is set.
 */
package com.lorvetro.app.ui.customView.cardView.deck

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.data.source.ReadDataRepository
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.deck.DeckCoverCard7
import com.lorvetro.app.network.models.deck.StaticCardData.ConfigData
import com.lorvetro.app.network.models.deck.StaticCardData.ConfigElement
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.rx2.asFlow
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

class Deck7CoverCardViewVM(
    navigator: Deck7CoverCardViewNavigator,
    cardActivity: CardActivity<*, *>
) : CardViewModel<Deck7CoverCardViewNavigator>(navigator, cardActivity) {

    var previousDeck: Deck? = null
        private set
    var totalNews = 0
        private set
    var readNews = 0
        private set
    private var currentStreak = 0
    private var highestStreak = 0
    private var streakFetchState: UserStreak.UserStreakDataFetchState? = null
    var card: DeckCoverCard7? = null
        private set
    /**
     * Built on first use by fetchStreakData. SupervisorJob keeps one failed launch from cancelling
     * the others, and Main.immediate starts work at once when already on the main thread.
     */
    private val coroutineScopeLazy: CoroutineScope by lazy { createCoroutineScope() }
    private val tag = Deck7CoverCardViewVM::class.simpleName
    var showIntroCard = true
        private set
    var currentPosition = -1
        private set

    /**
     * Keyed by deckId, so a null deck id is stored under the null key. Each value is the
     * zero-based index of the last read story, not a count; updateProgress fills it.
     */
    val readCountByDeck = HashMap<String?, Int>()

    val streakLiveData = MutableLiveData<UserStreak?>()

    /**
     * Nullable because it is copied straight from displayConfig.isCompleted, so every check
     * compares it with == true.
     */
    var completed: Boolean? = false
        private set

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var deckDataRepository: DeckDataRepository

    @Inject
    lateinit var readDataRepository: ReadDataRepository

    /**
     * Only stored and returned by the accessors below; fetchStreakData never changes it.
     */
    private var fetchingStreak = false

    init {
        // Injection runs in init, so the lateinit repositories and analytics manager are set
        // before any method can use them.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    private fun createCoroutineScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    fun fetchStreakData(retryCount: Int = 3) {
        // IN_PROGRESS is set only before the first response is posted; a refetch after a response
        // leaves the current state as it is.
        if (streakLiveData.value == null) streakFetchState =
            UserStreak.UserStreakDataFetchState.IN_PROGRESS
        card?.deck?.subscriptionId?.let {
            coroutineScopeLazy.launch {
                // The Rx call gets a 5 s timeout and is turned into a flow. retryWhen counts
                // attempts from 0, so the default retryCount of 3 allows up to 3 retries, four
                // tries in all. The network work runs on IO and collection runs on the main scope.
                deckDataRepository.submitDeckStreak(
                    preferenceManager.tenant.languageCode,
                    card?.deck?.subscriptionId ?: "",
                    card?.deck?.deckId, completed
                )
                    .timeout(5000, TimeUnit.MILLISECONDS)
                    .asFlow()
                    .retryWhen { cause, attempt ->
                        if (attempt < retryCount) {
                            Log.e(tag, "Retry attempt for streak: $attempt due to error: ${cause.message}")
                            true  // Retry
                        } else {
                            false  // No more retries
                        }
                    }
                    .flowOn(Dispatchers.IO)
                    .catch { e ->
                        Log.e(tag, "Streak response error after retries: ${e.message}")
                        // Once the retries run out, the state still becomes FETCH_COMPLETE and the
                        // streak fields keep their old values. A completed deck still sends the
                        // finish-page event.
                        streakFetchState = UserStreak.UserStreakDataFetchState.FETCH_COMPLETE
                        if (completed == true) {
                            analyticsManager.sendDeckFinishPageShown(card?.model, activity)
                        }
                    }
                    .collect { response ->
                        Log.d(tag, "Response from streak: $response")
                        // A missing streak value becomes 0, which getConfigElement treats as no
                        // streak.
                        setCurrentStreak(response.currentStreak ?: 0)
                        highestStreak = response.highestStreak ?: 0
                        card?.model?.streakData = response
                        // postValue hands the value to observers on the main thread.
                        streakLiveData.postValue(response)
                        streakFetchState = UserStreak.UserStreakDataFetchState.FETCH_COMPLETE
                        if (completed == true) {
                            analyticsManager.sendDeckFinishPageShown(card?.model, activity)
                        }
                    }
            }
        }
    }

    private fun getHeaderTopicName(): String? {
        return (activity as? HomeActivity)?.currentToolbarData?.headerTopic?.relationKey
    }

    fun getConfigElement(badge: ConfigData?): ConfigElement? {
        val status = when {
            // Completion outranks every streak value. Example: highestStreak 5 and currentStreak 0
            // on an unfinished deck gives LOST. Only negative streak values fall through to else,
            // which returns null.
            highestStreak == 0 && completed != true -> Deck5CoverCardViewVM.StreakState.EMPTY.label
            highestStreak > 0 && currentStreak == 0 && completed != true -> Deck5CoverCardViewVM.StreakState.LOST.label
            currentStreak > 0 && completed != true -> Deck5CoverCardViewVM.StreakState.ONGOING.label
            completed == true -> Deck5CoverCardViewVM.StreakState.COMPLETED.label
            else -> null
        } ?: return null
        // Returns the first config element whose state equals the chosen label, or null if the
        // badge has none.
        return badge?.configElements?.find { it.state == status }
    }

    fun getCurrentStreakText(): String{
        return currentStreak.toString()
    }

    fun buildDeckCardData(deck: Deck?): DeckCardData {
        // coverHashId comes from the bound card, not from the deck that was passed in.
        val data = DeckCardData(deck?.deckId)
        data.heading = deck?.heading
        data.subheading = deck?.subHeading
        data.coverHashId = card?.coverHashId
        return data
    }

    fun getBadgeImage(): String? {
        // The badge is taken from the first static card of type COVER.
        val badgeInfo = card?.deck?.staticCards?.find { it?.type == "COVER" }?.config?.badge
        // This picks the first threshold in list order that is at or below highestStreak, not the
        // largest one. Example: thresholds [1, 3, 7] with highestStreak 5 give 1. A highestStreak
        // below 3 always returns the deactivated image.
        val slabCrossed = (badgeInfo?.configElements?.mapNotNull { it.activationThreshold }
            ?.filter { it <= highestStreak })?.firstOrNull()
        return if (highestStreak < 3)
            badgeInfo?.configElements?.firstOrNull { it.activationThreshold == slabCrossed }?.deactivatedImage
        else badgeInfo?.configElements?.firstOrNull { it.activationThreshold == slabCrossed }?.activatedImage
    }

    // Stories left in the deck; at least one once reading has started
    fun getUnreadCount(deck: Deck?): Int {
        // -1 means updateProgress has recorded nothing for this deck, so the full total is
        // returned. Example: total 10 with index 4 gives 10 - 5 = 5; index 9 gives 0, which is
        // raised to 1.
        val readCount = readCountByDeck.getOrDefault(deck?.deckId, -1)
        val totalNews = deck?.displayConfig?.totalNews ?: 0
        if (readCount == -1) return totalNews
        return max((totalNews - (readCount + 1)), 1)
    }

    fun bindCard(card: DeckCoverCard7) {
        this.card = card
        // Each bind overwrites the state left by the previous card, including any progress merged
        // by updateProgress.
        completed = card.deck?.displayConfig?.isCompleted
        totalNews = card.deck?.displayConfig?.totalNews ?: 0
        readNews = card.deck?.displayConfig?.readNews ?: 0
        showIntroCard = card.deck?.showIntroCard ?: false
        // Stays null when allDecks is null or no deck matches previousDeckId.
        previousDeck = card.allDecks?.firstOrNull { it?.deckId == card.deck?.previousDeckId }
        card.model?.showIntroCard = showIntroCard
        card.model?.heading = card.deck?.heading
        card.model?.subheading = card.deck?.subHeading
    }

    fun isMyFeedActive(): Boolean {
        val viewModel = (activity as? HomeActivity)?.viewModel as? HomeActivityViewModel
        // True only inside a HomeActivity whose view model's topic feed id equals this literal.
        return viewModel?.topicFeedId == "My Feed"
    }

    fun onCoverClick() {
        data.navigateAway()
    }

    fun unsubscribe() {
        // No request is made without a subscription id, so neither click callback fires.
        if (TextUtils.isEmpty(card?.deck?.subscriptionId)) return
        disposables.add(
            deckDataRepository.updateDeckState(
                preferenceManager.tenant.languageCode,
                card?.deck?.subscriptionId,
                true,
                if (isMyFeedActive()) "COVER_FEED" else "COVER_HEADER"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Success routes to onPrimaryClick and any error routes to
                        // onSecondaryClick.
                        data.onPrimaryClick()
                    }, {
                        Log.d(tag, "Error while making unsubscribe call is: $it")
                        data.onSecondaryClick()
                    }
                )
        )
    }

    fun trackButtonClick(name: String) {
        // The header topic is filled in only when the activity is a HomeActivity; otherwise it is
        // null.
        ButtonAnalyticsData(
            name, null,null, "NORMAL", "deck_7", null, null
                , getHeaderTopicName(), null, null, null
        ).run(analyticsManager::sendButtonClickedFromData)
    }

    fun trackDeckView(deck: Deck?, isActiveCard: Boolean, isDeckAlreadyViewed: Boolean) {
        analyticsManager.sendDeckStartReadingFull(
            buildDeckCardData(deck),
            "deck_7",
            isActiveCard,
            isDeckAlreadyViewed
        )
    }

    fun dismissIntroCard() {
        // The flag is cleared on both the view model and the card model so that both agree.
        analyticsManager.sendCardTimeSpentAndContinue(null, null, null, true)
        showIntroCard = false
        card?.model?.showIntroCard = false
    }

    fun setCurrentStreak(streak: Int) {
        this.currentStreak = streak
    }

    fun isFetchingStreak(): Boolean {
        return fetchingStreak
    }

    fun setFetchingStreak(fetching: Boolean) {
        this.fetchingStreak = fetching
    }

    fun updateProgress() {
        // The stored progress is a zero-based index, so readNews - 1 converts the bound count into
        // the same scale. Example: readNews 4 and stored progress 6 give position 6 and readNews
        // 7. With totalNews 7 the deck is marked completed.
        val curr = InShortsApp.getInstance().getDeckProgress(card?.deck?.deckId)
        currentPosition = max(curr, readNews - 1)
        readNews = max((currentPosition + 1), readNews)
        // The finish event is sent again on every call while the deck remains complete.
        if (currentPosition + 1 >= totalNews) {
            completed = true
            card?.model?.read = true
            analyticsManager.sendDeckFinishPageShown(card?.model, activity)
        }
        card?.model?.progress = currentPosition + 1
        // Every deck gets the same merge. Those whose index + 1 reaches their total are marked
        // read, and the index itself goes into readCountByDeck for getUnreadCount.
        card?.allDecks?.forEach {
            val currCount = InShortsApp.getInstance().getDeckProgress(it?.deckId)
            val readCount = it?.displayConfig?.readNews ?: 0
            val maxCount = max(currCount, readCount - 1)
            it?.displayConfig?.totalNews?.let { deckTotalNews ->
                if ((maxCount + 1) >= deckTotalNews) it?.let { deck ->
                    readDataRepository.markDeck(deck.deckId) }
            }
            readCountByDeck[it?.deckId] = maxCount
        }
    }

}
