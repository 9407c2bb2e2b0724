/*
 * Holds the context that Deck5IntroCardView stores during setup, sends the user's intro choice to
 * the deck repository and then records an analytics event for it. Its dependencies are injected in
 * init, so they are set before any method runs.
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

class Deck5IntroCardViewModel(
    deck5IntroCardViewNavigator: Deck5IntroCardViewNavigator, context: Context
) : BaseFrameLayoutVM<Deck5IntroCardViewNavigator>(deck5IntroCardViewNavigator, context) {

    private val tag = Deck5IntroCardViewModel::class.simpleName

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var deckDataRepository: DeckDataRepository

    init {
        InShortsApp.getInstance().getAppComponent().inject(this)
    }

    var cardData: DeckCardData? = null

    var contentId: String? = null

    /**
     * Picks the source label: true sends "INTRO_FEED" and false sends "INTRO_HEADER".
     */
    var fromFeed: Boolean = false

    fun submitIntroChoice(isSubscribeBtnClick: Boolean) {
        // The update runs on the io scheduler and its result is handled on the main thread; the
        // subscription is added to the inherited disposables.
        disposables.add(
            deckDataRepository.updateDeckState(
                preferenceManager.tenant.languageCode,
                contentId,
                isSubscribeBtnClick,
                if (fromFeed) "INTRO_FEED" else "INTRO_HEADER"
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Analytics gets true on success and false on error, along with the inverse of
                    // isSubscribeBtnClick, so an accept tap (false) is sent as true.
                    analyticsManager.sendDeckSubscribeClicked(cardData, true, !isSubscribeBtnClick)
                }, { throwable ->
                    Log.d(tag, "Error while making subscription call is: $throwable")
                    analyticsManager.sendDeckSubscribeClicked(cardData, false, !isSubscribeBtnClick)
                })
        )
    }
}
