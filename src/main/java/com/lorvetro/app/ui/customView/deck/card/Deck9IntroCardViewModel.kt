/*
 * Holds the deck context for the intro card and sends the user's subscription choice to the
 * backend. The view sets the card data, deck id and feed flag before any click. updateSubscription
 * then calls DeckDataRepository.updateDeckState off the main thread and reports the outcome
 * through AnalyticsManager on the main thread.
 */
package com.lorvetro.app.ui.customView.deck.card

import android.content.Context
import android.util.Log
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class Deck9IntroCardViewModel(deck9IntroCardViewNavigator: Deck9IntroCardViewNavigator, context: Context) :
    BaseFrameLayoutVM<Deck9IntroCardViewNavigator>(deck9IntroCardViewNavigator, context) {

    private val tag: String? = Deck9IntroCardViewModel::class.simpleName

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var deckDataRepository: DeckDataRepository

    private var cardData: DeckCardData? = null
    private var deckId: String? = null
    private var introFeed: Boolean = true

    /**
     * This fills the lateinit fields at construction, so any later call to updateSubscription can
     * use them.
     */
    init {
        InShortsApp.getInstance().appComponent
            .inject(this)
    }

    /**
     * The request runs on the io scheduler and is added to disposables; it sends "INTRO_FEED"
     * unless setIntroFeed(false) was called.
     */
    fun updateSubscription(isEnabled: Boolean) {
        disposables.add(
            deckDataRepository.updateDeckState(
                preferenceManager.tenant.languageCode,
                deckId,
                isEnabled,
                if (introFeed) "INTRO_FEED" else "INTRO_HEADER"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The second argument marks success, and the third is the inverse of
                    // isEnabled, so an accept tap, which passes false, reports true.
                    analyticsManager.sendDeckSubscribeClicked(cardData, true, !isEnabled)
                }) {
                    Log.d(tag, "Error while making deck9 intro subscription call is: $it")
                    analyticsManager.sendDeckSubscribeClicked(cardData, false, !isEnabled)
                })
    }

    fun setCardData(cardData: DeckCardData?) {
        this.cardData = cardData
    }

    fun setIntroFeed(introFeed: Boolean) {
        this.introFeed = introFeed
    }

    fun setDeckId(deckId: String?) {
        this.deckId = deckId
    }
}
