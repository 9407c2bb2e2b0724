/*
 * Drives a deck cover card: setCard reads the deck's display config and its COVER static card,
 * then starts a repeating timer that advances a progress LiveData across the pager items.
 * onCardViewed merges the stored deck progress with the read count, and marks the card and deck
 * completed once the last news item is reached. Fields are injected in init, so analyticsManager
 * is set before onCardViewed or clickActionHandler use it. The timer runs on the main thread, is
 * added to the shared disposables, and stays the only one while it is live.
 */
package com.lorvetro.app.ui.customView.cardView

import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.models.cards.deck.DeckCoverCard8
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.ui.activities.CardActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max

class Deck8CoverCardViewVM(
    navigator: Deck8CoverCardViewNavigator,
    cardActivity: CardActivity<*, *>
) : CardViewModel<Deck8CoverCardViewNavigator>(navigator, cardActivity) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var card: DeckCoverCard8? = null

    private var totalNews = 0
    private var readNews = 0
    private var completed: Boolean? = false

    private var staticCardData: StaticCardData? = null

    private var currentIndex = -1

    private val progressLiveData = MutableLiveData(0)

    private var timerDisposable: Disposable? = null

    private var delayInterval = 3000L
    private var itemCount = 1

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun setCard(card: DeckCoverCard8) {
        this.card = card
        val deck = card.deck

        // completed stays null when the deck or its displayConfig is missing, so callers must
        // handle three states.
        completed = deck?.displayConfig?.isCompleted
        totalNews = deck?.displayConfig?.totalNews ?: 0
        readNews = deck?.displayConfig?.readNews ?: 0

        // Only the first static card typed COVER feeds the pager; without one, delay falls back to
        // 3000 ms and item count to 1.
        staticCardData = deck?.staticCards?.firstOrNull { it?.type == "COVER" }
        delayInterval = staticCardData?.pagerData?.delayInterval ?: 3000L
        itemCount = staticCardData?.pagerData?.items?.size ?: 1
        card.model?.heading = deck?.heading
        card.model?.subheading = deck?.subHeading

        // If a timer is already live, startAutoScroll returns early, so a new delayInterval or
        // itemCount changes only the wrap limit, not the tick rate, until stopAutoScroll runs.
        startAutoScroll()
    }

    fun onDeckClicked() {
        navigator.navigateAway()
    }

    /** Returns the deck once if the card was opened from a deeplink pointing at this deck. */
    fun consumeIntentDeck(): Deck? {
        val m = card?.model
        if (m != null && m.isFromIntent) {
            m.isFromIntent = false
            if (m.deeplinkIntentTitle == card?.deck?.deckId) {
                return card?.deck
            }
        }
        return null
    }

    fun startAutoScroll() {
        if (timerDisposable != null && timerDisposable?.isDisposed == false) return

        // Each tick adds 1, so one pager item lasts 100 ticks of delayInterval; with itemCount 3
        // the value runs 0..299, and 299 wraps to 0.
        timerDisposable = Observable.interval(delayInterval, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Progress wraps around after every pager item has been filled
                val current = progressLiveData.value ?: 0
                // max guards itemCount 0 from an empty items list, keeping the modulus at least
                // 100.
                progressLiveData.value = (current + 1) % (max(itemCount, 1) * 100)
            }
            .also { disposables.add(it) }
    }

    fun stopAutoScroll() {
        // Removal happens only for a live timer; the reference is cleared either way so the next
        // startAutoScroll can create a new one.
        timerDisposable?.takeIf { !it.isDisposed }?.let(disposables::remove)
        timerDisposable = null
    }

    fun onCardViewed() {
        // News-count update logic

            currentIndex = maxOf(InShortsApp.getInstance().getDeckProgress(card?.deck?.deckId), readNews - 1)
            readNews = maxOf(currentIndex + 1, readNews)

            // With totalNews 0 this holds for any index from -1 up, so the deck completes on the
            // first view.
            if (currentIndex + 1 >= totalNews) {
                completed = true
                card?.model?.read = true
                card?.deck?.displayConfig?.isCompleted = true
                analyticsManager.sendDeckFinishPageShown(card?.model, activity)
            }
        card?.model?.progress = currentIndex + 1
    }

    fun getProgressPercent(): Int {
        // Example: currentIndex 3, totalNews 10 gives 4*100/10 = 40; with totalNews 0 the divisor
        // becomes 1 and the result is capped at 100.
        return if (currentIndex == -1) 0 else minOf(abs((currentIndex + 1) * 100 / max(totalNews, 1)), 100)
    }

    val clickActionHandler by lazy {
        ClickActionHandler(cardActivity, "deck_8", analyticsManager)
    }

    fun getCard() = card
    fun getTotalNews() = totalNews
    fun getReadNews() = readNews
    fun getStaticCardData() = staticCardData
    fun getCurrentIndex() = currentIndex
    fun getCompleted() = completed
    fun setCompleted(completed: Boolean?) {
        this.completed = completed
    }
    fun getProgressLiveData() = progressLiveData

}
