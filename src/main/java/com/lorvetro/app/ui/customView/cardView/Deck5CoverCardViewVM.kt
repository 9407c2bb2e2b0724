/*
 * Drives a deck cover card: bindCard copies the deck's display config (completion flag, total and
 * read counts, intro flag) into fields and onto the card model, and the other calls read that
 * state, so bindCard must run first. advanceProgress moves currentIndex from stored deck progress
 * and marks completion, which progressPercent and remainingNews derive from. fetchStreak submits
 * the streak through the repository on an IO thread and stores current, highest and lifetime
 * streaks on the main thread. findConfigElement and findConfigElementByState use those streaks to
 * choose a config element. streakResponded coordinates between fetchStreak and advanceProgress
 * over who sends the deck-finish analytics event.
 */
package com.lorvetro.app.ui.customView.cardView

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.models.cards.deck.DeckCoverCard5
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.profile.StreakDay
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.HomeActivityViewModel
import com.lorvetro.app.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class Deck5CoverCardViewVM(navigator: Deck5CoverCardViewNavigator, cardActivity: CardActivity<*, *>) : CardViewModel<Deck5CoverCardViewNavigator>(navigator, cardActivity) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var deckDataRepository: DeckDataRepository

    private val tag = Deck5CoverCardViewVM::class.simpleName
    private var coverCard: DeckCoverCard5? = null
    private var totalNews = 0
    private var readNews = 0
    /**
     * Stays -1 until advanceProgress runs, then holds the zero-based index of the last read item.
     */
    var currentIndex = -1
        private set
    /**
     * Null when the deck has no display config; later checks compare with true or false
     * explicitly, so null passes the "!= true" checks and fails the "== false" check.
     */
    var completed: Boolean? = false
    var showIntroCard = true
        private set
    var isVisited = false
    private val darkMode = ObservableBoolean(false)

    enum class StreakState(val label: String) {
        EMPTY("empty"), LOST("lost"), ONGOING("ongoing"), COMPLETED("completed");

        companion object
    }

    /**
     * Lazy, so the handler is built on first access, after init has injected analyticsManager.
     */
    val clickActionHandler: ClickActionHandler by lazy {
        ClickActionHandler(cardActivity, "deck_5", analyticsManager)
    }

    init {
        // Fills the lateinit fields; reading analyticsManager or deckDataRepository before this
        // line would throw.
        InShortsApp.getInstance().appComponent.inject(this)
        darkMode.set(Utils.isDarkModeEnabled())
    }

    fun bindCard(card: DeckCoverCard5) {
        this.coverCard = card
        completed = card.deck?.displayConfig?.isCompleted
        totalNews = card.deck?.displayConfig?.totalNews ?: 0
        readNews = card.deck?.displayConfig?.readNews ?: 0
        showIntroCard = card.deck?.showIntroCard ?: false
        card.model?.showIntroCard = showIntroCard
        card.model?.heading = card.deck?.heading
        card.model?.subheading = card.deck?.subHeading
    }

    val progressPercent: Int
        get() {
            // Example: totalNews 8 and currentIndex 2 give 100 * 3 / 8 = 37 by integer division; a
            // deck with no items reports 100 once progress exists.
            if (currentIndex == -1) return 0
            if (totalNews == 0) return 100
            return min(abs((100 * (currentIndex + 1)) / totalNews), 100)
        }

    val remainingNews: Int
        get() {
            // Never drops below 1 after progress starts: totalNews 5 with currentIndex 4 gives
            // max(0, 1) = 1.
            if (currentIndex == -1) return totalNews
            return max(totalNews - (currentIndex + 1), 1)
        }

    fun onCoverCardClick() {
        navigator.navigateAway()
    }

    fun buildHeadingText(headings: List<StaticCardData.HeadingData?>?, streakCount: Int): CharSequence {
        val filteredHeadings = filterHeadingsByThreshold(headings, streakCount)
        val sb = SpannableStringBuilder()
        filteredHeadings?.forEach { heading ->
            heading?.text?.let { text ->
                val spannableString = SpannableString(text)
                // The theme is checked for each heading; a missing hex string falls back to a
                // colour resource for that theme.
                val color = if (Utils.isDarkModeEnabled()) {
                    if (heading.darkModeColor != null) Color.parseColor(heading.darkModeColor) else context.getColor(R.color.x8)
                } else {
                    if (heading.color != null) Color.parseColor(heading.color) else context.getColor(R.color.w)
                }
                spannableString.setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.append(spannableString).append("\n")
            }
        }
        // Each heading is followed by a newline, and trim removes the trailing one.
        return sb.trim()
    }

    // Keeps the headings whose threshold is the last one not above the count
    private fun filterHeadingsByThreshold(
        headings: List<StaticCardData.HeadingData?>?, count: Int
    ): List<StaticCardData.HeadingData?>? {
        // Takes the last qualifying threshold in list order, not the largest: thresholds [0, 3, 7]
        // with count 5 keep the headings at 3. If none qualifies, threshold is null and only
        // entries with a null threshold, or null entries, are kept.
        val threshold = headings?.mapNotNull { it?.activationThreshold }
            ?.filter { it <= count }
            ?.lastOrNull()
        return headings?.filter { it?.activationThreshold == threshold }
    }

    fun findConfigElement(configElements: List<StaticCardData.ConfigElement?>?): StaticCardData.ConfigElement? {
        // Example: currentStreak 4 and lifetimeHighestStreak 4 on a deck not marked incomplete
        // return the element with threshold 4; any mismatch returns null.
        return if (completed == false || lifetimeHighestStreak != currentStreak || configElements == null) null
        else configElements.firstOrNull { it?.activationThreshold == lifetimeHighestStreak }
    }

    fun unsubscribeDeck() {
        val subscriptionId = coverCard?.deck?.subscriptionId
        // A null or empty id returns before any repository call, so the navigator receives no
        // callback.
        if (TextUtils.isEmpty(subscriptionId)) return

        disposables.add(
            deckDataRepository.updateDeckState(
                preferenceManager.tenant.languageCode,
                coverCard?.deck?.subscriptionId,
                true,
                if (isMyFeedActive()) "COVER_FEED" else "COVER_HEADER"
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        navigator.onUnsubscribed()
                    },
                    { e ->
                        Log.d(tag, "Error while making unsubscribe call is: $e")
                        navigator.onUnsubscribeError()
                    }
                )
        )
    }

    fun getDeeplinkDeck(): Deck? {
        val model = coverCard?.model
        if (model != null && model.isFromIntent) {
            // Cleared before the id check, so a deeplink is consumed on the first call even when
            // the deck does not match.
            model.isFromIntent = false
            if (coverCard?.deck?.deckId == model.deeplinkIntentTitle) {
                return coverCard?.deck
            }
        }
        return null
    }

    fun isMyFeedActive(): Boolean =
        ((activity as? HomeActivity)?.getViewModel() as HomeActivityViewModel?)?.topicFeedId == "My Feed"

    // Streak properties and logic
    var streakFetchState: UserStreak.UserStreakDataFetchState? = null
        private set
    val streakLiveData = MutableLiveData<UserStreak>()
    var lifetimeHighestStreak = 0
        private set
    private var highestStreak = 0
    var currentStreak = 0
        private set
    /**
     * Null until a fetch starts for a subscribed deck, false while a fetch is in flight, true
     * after success; advanceProgress skips finish analytics only while it is false.
     */
    private var streakResponded: Boolean? = null

    fun dismissIntroCard() {
        analyticsManager.sendCardTimeSpentAndContinue(null, null, null, true)
        showIntroCard = false
        coverCard?.model?.showIntroCard = false
    }

    fun fetchStreak() {
        if (coverCard?.deck?.subscriptionId != null) streakResponded = false
        // IN_PROGRESS is set only when there is no data yet or the last fetch failed, so a refresh
        // leaves the existing streak marked complete.
        if (streakLiveData.value == null || streakFetchState == UserStreak.UserStreakDataFetchState.FETCH_ERROR) {
            if (coverCard?.deck?.subscriptionId != null)
                streakFetchState = UserStreak.UserStreakDataFetchState.IN_PROGRESS
        }

        coverCard?.deck?.subscriptionId?.let {
            disposables.add(
                deckDataRepository.submitDeckStreak(
                    preferenceManager.tenant.languageCode,
                    coverCard?.deck?.subscriptionId ?: "",
                    coverCard?.deckId,
                    completed
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .delay(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .retryWhen { errors ->
                        errors.zipWith(Observable.range(1, 2))
                        { error, retryCount ->
                            if (retryCount < 2) {
                                Log.e(tag, "Retry attempt for streak: $retryCount due to error: ${error.message}")
                                retryCount
                            } else throw error
                        }.flatMap { _ ->
                            Observable.timer(500, TimeUnit.MILLISECONDS)// 0.5 second delay before retry
                        }
                    }
                    .subscribe(
                        { response ->
                            Log.d(tag, "Response from streak: $response")
                            // Missing counts become 0, so findConfigElementByState treats them as
                            // no streak.
                            currentStreak = response.currentStreak ?: 0
                            highestStreak = response.highestStreak ?: 0
                            lifetimeHighestStreak = response.lifetimeHighestStreak ?: 0
                            val responseBody = response
                            coverCard?.model?.streakData = responseBody
                            streakLiveData.value = responseBody
                            streakFetchState = UserStreak.UserStreakDataFetchState.FETCH_COMPLETE
                            streakResponded = true
                            // Sends finish analytics here for a completed deck, covering the case
                            // where advanceProgress held it back while this fetch was in flight.
                            if (completed == true)
                                analyticsManager.sendDeckFinishPageShown(coverCard?.model, activity)
                        },
                        { error ->
                            Log.e(tag, "Streak response error after retries: ${error.message}")
                            streakFetchState = UserStreak.UserStreakDataFetchState.FETCH_ERROR
                            navigator.onStreakFetchError()
                        }
                    )
            )
        }
    }

    fun advanceProgress() {
        // Never falls below readNews - 1: readNews 3 with stored progress 1 gives index 2.
        currentIndex = max(InShortsApp.getInstance().getDeckProgress(coverCard?.deck?.deckId), readNews - 1)
        readNews = max(currentIndex + 1, readNews)

        // Example: totalNews 5 and index 4 complete the deck; with totalNews 0 the first call
        // completes it.
        if (currentIndex + 1 >= totalNews) {
            completed = true
            coverCard?.deck?.displayConfig?.isCompleted = true
            if (streakResponded != false)
                analyticsManager.sendDeckFinishPageShown(coverCard?.model, activity)
        }

        coverCard?.model?.progress = currentIndex + 1
    }

    fun findConfigElementByState(configData: StaticCardData.ConfigData?): StaticCardData.ConfigElement? {
        return when {
            // Branches match in order: highestStreak 2, currentStreak 0 and not completed gives
            // LOST; a completed deck always reaches the COMPLETED branch because every earlier
            // branch requires completed != true.
            highestStreak == 0 && completed != true -> configData?.configElements?.firstOrNull { it.state == StreakState.EMPTY.label }
            highestStreak > 0 && currentStreak == 0 && completed != true -> configData?.configElements?.firstOrNull { it.state == StreakState.LOST.label }
            currentStreak > 0 && completed != true -> configData?.configElements?.firstOrNull { it.state == StreakState.ONGOING.label }
            completed == true -> configData?.configElements?.firstOrNull { it.state == StreakState.COMPLETED.label }
            else -> null
        }
    }

    val card: DeckCoverCard5?
        get() = coverCard

    fun getCurrentStreakText(): String = currentStreak.toString()

    fun buildStreakDays(): List<StreakDay> {
        // Eight entries, starting and ending with Mon, each built with -1 and null fields.
        val dayNames = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun", "Mon")
        return dayNames.map { day ->
            StreakDay(day, -1, null, null)
        }
    }
}
