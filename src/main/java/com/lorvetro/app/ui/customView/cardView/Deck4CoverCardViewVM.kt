/*
 * Backs a deck cover card. setCard copies the deck's display config into local counters, and
 * updateProgress combines stored and read progress into currentIndex and completion. The getters
 * derive a percentage and threshold-based progress data from those counters. The intro-card flag
 * and progress are copied onto the card's model so both stay in step. Analytics goes through an
 * AnalyticsManager injected from the app component during construction.
 */
package com.lorvetro.app.ui.customView.cardView

import androidx.databinding.ObservableBoolean
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.models.cards.deck.DeckCoverCard4
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.utils.Utils
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class Deck4CoverCardViewVM(navigator: Deck4CoverCardViewNavigator, cardActivity: CardActivity<*, *>) : CardViewModel<Deck4CoverCardViewNavigator>(navigator, cardActivity) {
    private var coverCard: DeckCoverCard4? = null
    private var totalNews = 0
    private var readNews = 0
    var showIntroCard: Boolean
        private set
    /**
     * -1 until updateProgress runs; getProgressPercent reports 0 in that state.
     */
    var currentIndex: Int
        private set
    private var ready: ObservableBoolean = ObservableBoolean(false)

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        showIntroCard = true
        currentIndex = -1
        // Injection must happen here, before any method reads analyticsManager; an uninjected
        // lateinit throws on read.
        InShortsApp.getInstance().getAppComponent().inject(this)
        ready.set(Utils.isDarkModeEnabled())
    }

    var completed: Boolean? = false

    fun getCard(): DeckCoverCard4? {
        return coverCard
    }

    /**
     * Returns the entry with the highest threshold not above progress. Example: thresholds 0, 50
     * and 80 with progress 60 return the 50 entry; null input, or progress below every threshold,
     * returns null.
     */
    fun getAppropriateProgressData(progress: Int, progressData: List<StaticCardData.ProgressData?>?): StaticCardData.ProgressData? {
        var appropriateData: StaticCardData.ProgressData? = null

        // Filter out items with invalid thresholds and sort
        val validProgressData = progressData?.filterNotNull()
            ?.filter { it.threshold != null }
            ?.sortedBy { it.threshold }

        // Find the appropriate progress data
        if (validProgressData != null) {
            for (data in validProgressData) {
                if (progress >= data.threshold!!) {
                    appropriateData = data
                } else {
                    break // No need to check further, as the list is sorted
                }
            }
        }
        return appropriateData
    }

    fun getProgressPercent(): Int {
        if (currentIndex == -1) return 0
        // With totalNews 0 the deck is treated as complete by updateProgress.
        if (totalNews == 0) return 100
        // Example: currentIndex 2 and totalNews 5 give 100 * 3 / 5 = 60; integer division rounds
        // down, and min caps any overshoot at 100.
        return min(abs(100 * (currentIndex + 1) / totalNews), 100)
    }


    fun setCard(card: DeckCoverCard4) {
        coverCard = card
        // Missing config leaves totalNews and readNews at 0, showIntroCard at false and completed
        // as null.
        completed = card.deck?.displayConfig?.isCompleted
        totalNews = card.deck?.displayConfig?.totalNews ?: 0
        readNews = card.deck?.displayConfig?.readNews ?: 0
        showIntroCard = card.deck?.showIntroCard ?: false
        card.model?.showIntroCard = showIntroCard
        card.model?.heading = card.deck?.heading
        card.model?.subheading = card.deck?.subHeading
    }

    val isMyFeedSelected: Boolean
        /**
         * Checking in MyFeed section while traversing deck cards whether the selected home activity tab is my feed or not
         */
        get() {
            // Outside a HomeActivity the as? cast yields null, so the result is false.
            val homeActivity = activity as? HomeActivity
            val viewModel = homeActivity?.viewModel
            return viewModel?.getTopicFeedId() == "My Feed"
        }

    fun openDeck() {
        navigator.navigateAway()
    }

    fun getDeckFromIntent(): Deck? {
        val model = coverCard?.model
        // The flag is cleared on the first check, so only the first call after a deeplink can
        // return the deck, and only if its deckId equals the intent title.
        if (model?.isFromIntent == true) {
            model.isFromIntent = false
            val deckIntentTitle = model.deeplinkIntentTitle
            if (coverCard?.deck?.deckId == deckIntentTitle) {
                return coverCard?.deck
            }
        }
        return null
    }

    fun hideIntroCard() {
        analyticsManager.sendCardTimeSpentAndContinue(null, null, null, true)
        showIntroCard = false
        coverCard?.model?.showIntroCard = false
    }

    fun updateProgress() {
        val app = InShortsApp.getInstance()
        // Takes the larger of the app's stored progress and readNews - 1, so progress never drops
        // below what the config reported. Example: stored 1 and readNews 3 give currentIndex 2
        // while readNews stays 3; with totalNews 3 the deck is then marked complete.
        currentIndex = max(app.getDeckProgress(coverCard?.deck?.deckId), readNews - 1)
        readNews = max(currentIndex + 1, readNews)
        if (currentIndex + 1 >= totalNews) {
            completed = true
            coverCard?.deck?.displayConfig?.isCompleted = true
            // Sent on each call that finds the deck complete, not only on the first.
            analyticsManager.sendDeckFinishPageShown(coverCard?.model, activity)
        }
        // The model stores a count that starts at 1: currentIndex 2 becomes progress 3.
        coverCard?.model?.progress = currentIndex + 1
    }
}
