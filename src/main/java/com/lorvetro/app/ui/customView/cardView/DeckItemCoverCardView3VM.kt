package com.lorvetro.app.ui.customView.cardView

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.models.cards.deck.DeckCoverCard3
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.deck.deckv3.DecksForYou
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.adapters.deck3.DeckV3CardViewAdapter
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * Keeps the cover card, its two deck groups in rank order and their adapters. It also recomputes
 * read progress for each deck.
 */
class DeckItemCoverCardView3VM(
    navigator: DeckItemCoverCardView3Navigator,
    cardActivity: CardActivity<*, *>
) : CardViewModel<DeckItemCoverCardView3Navigator>(navigator, cardActivity) {

    var coverCard: DeckCoverCard3? = null

    /**
     * Set only by sortDecks, and only when both groups and both ranks are present. Otherwise they
     * keep earlier values, which start as null.
     */
    var firstDeck: DecksForYou? = null
        private set

    var secondDeck: DecksForYou? = null
        private set

    var deck1Adapter: DeckV3CardViewAdapter? = null

    var deck2Adapter: DeckV3CardViewAdapter? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Injection runs at construction, so analyticsManager is ready before any action is handled.
     */
    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    /**
     * Only ever sets isCompleted to true; this method never resets a completed deck.
     */
    private fun updateCompleted(deck: Deck, readCount: Int): Boolean {
        var isCompleted = false

        val displayConfig = deck.displayConfig
        // Completed when the read count is 0, or when a non-zero total matches the read news
        when {
            displayConfig == null -> {
                // Ignore, there is no data to set read as complete
            }
            // && binds tighter than ||, so this reads readCount == 0 || (totalNews != 0 &&
            // totalNews == readNews).
            readCount == 0 || displayConfig.totalNews != 0 && displayConfig.totalNews == displayConfig.readNews -> {
                isCompleted = true
                displayConfig.isCompleted = true
            }
        }

        return isCompleted
    }

    /**
     * The result is never negative.
     */
    private fun computeUnreadNews(deck: Deck, readNewsCount: Int): Int {
        var unreadNewsCount = 0

        val displayConfig = deck.displayConfig
        when {
            displayConfig == null -> {
                // Ignore, there is no data
            }

            displayConfig.isCompleted == true -> {
                // A completed deck has no unread news
                unreadNewsCount = 0
            }
            else -> {
                // The stored unReadNews caps the result: a passed count of 4 with 6 stored gives
                // 4. A negative minimum is dropped, so -1 with 6 stored gives max(-1, 0) = 0; with
                // nothing stored the result is max(count, 0).
                val min = displayConfig.unReadNews
                    ?.let { min(readNewsCount, it.toInt()) }
                    ?.takeIf { it >= 0 }

                unreadNewsCount = min ?: max(readNewsCount, 0)
            }
        }

        return unreadNewsCount
    }

    /**
     * Puts the group with the lower rank first; equal ranks put the hash tag group first. The
     * indices returned by updateDecks are dropped here.
     */
    fun sortDecks() {
        coverCard?.deckCoverV2Data?.let {
            val firstDeck = it.categoryDeck
            val secondDeck = it.hashTagDeck

            if (firstDeck != null
                && secondDeck != null
                && firstDeck.rank != null
                && secondDeck.rank != null
            ) {

                if (firstDeck.rank!! < secondDeck.rank!!) {
                    this.firstDeck = firstDeck
                    this.secondDeck = secondDeck
                } else {
                    this.firstDeck = secondDeck
                    this.secondDeck = firstDeck
                }
            }

            updateDecks(this.firstDeck?.decks)
            updateDecks(this.secondDeck?.decks)
        }
    }

    fun navigateBack() {
        navigator.navigateAway()
    }

    /**
     * Returns a deck only while isFromIntent is set, then clears it, so a deep-linked deck is
     * opened once. A model of another non-null type throws ClassCastException.
     */
    fun getDeckFromIntent(): Deck? {
        val deckCardData = coverCard?.model
            ?.takeIf { it.isFromIntent }
            ?: return null
        deckCardData.isFromIntent = false
        val deepLinkTitle = deckCardData.deeplinkIntentTitle
        return coverCard?.deckCoverV2Data?.getDeckFromDeckIdOrTitle(deckCardData.deckId, deepLinkTitle)
    }

    /**
     * Returns positions whose unread count or completion changed; a position may appear twice.
     * Decks without a displayConfig are skipped.
     */
    fun updateDecks(decks: List<Deck>?): List<Int> {
        val updateList = ArrayList<Int>()
        decks?.forEachIndexed { i, deck ->
            val displayConfig = deck.displayConfig

            if (displayConfig != null) {
                val size = InShortsApp.getInstance().getDeckProgress(deck.deckId)
                val newsItemsSafe = displayConfig.totalNews?.toInt()
                // With totalNews 10, progress 3 gives 10 - 3 - 1 = 6 and progress 10 gives 0. A
                // null or zero total gives -1.
                val readNewsCount = when {
                    newsItemsSafe == null -> {
                        // If totalNews is null or unspecified
                        -1
                    }
                    newsItemsSafe == 0 -> {
                        // If total news is specified as 0
                        -1
                    }
                    newsItemsSafe == size -> {
                        // All news items of the deck are read
                        0
                    }
                    else -> {
                        newsItemsSafe - size - 1
                    }
                }

                // Runs before updateCompleted, so it sees completion from earlier passes, not this
                // one.
                val unReadNewsCount = computeUnreadNews(deck, readNewsCount)

                if (displayConfig.unReadNews == null || displayConfig.unReadNews != unReadNewsCount) {
                    displayConfig.unReadNews = unReadNewsCount
                    updateList.add(i)
                }

                val completed = updateCompleted(deck, readNewsCount)

                // When completed is true, updateCompleted has already set isCompleted to true. So
                // the index is added here only when completed is false and isCompleted is null or
                // true.
                if (displayConfig.isCompleted != completed) {
                    updateList.add(i)
                }
            }
        }

        return updateList
    }
}
