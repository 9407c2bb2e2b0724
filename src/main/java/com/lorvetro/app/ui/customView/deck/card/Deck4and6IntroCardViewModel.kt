/*
 * Holds the intro card's state, records the user's accept or decline choice through
 * DeckDataRepository, and then reports the outcome to analytics. Dependencies are injected in
 * init, so they are ready before any call to saveIntroChoice. The owning view sets deckCardData,
 * cardId and isIntroFeed before that call, because both the request and the analytics events read
 * them.
 */
package com.lorvetro.app.ui.customView.deck.card

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class Deck4and6IntroCardViewModel(
    deck4And6IntroCardViewNavigator: Deck4and6IntroCardViewNavigator,
    context: Context
) : BaseFrameLayoutVM<Deck4and6IntroCardViewNavigator>(deck4And6IntroCardViewNavigator, context) {

    @Inject
    lateinit var preferenceManager:PreferenceManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var deckDataRepository: DeckDataRepository

    var deckCardData: DeckCardData? = null
    var cardId: String? = null
    var isIntroFeed: Boolean = true


    init {
        // Fills the three lateinit fields; reading any of them before this runs would throw
        // UninitializedPropertyAccessException.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    /**
     * The update runs on the io scheduler and its result is handled on the main thread. The
     * subscription is kept in disposables.
     */
    fun saveIntroChoice(value: Boolean){
        // The last argument tags the source: INTRO_FEED when isIntroFeed is true, otherwise
        // INTRO_HEADER.
        disposables.add(
            deckDataRepository.updateDeckState(
                preferenceManager.tenant.languageCode,
                this.cardId,
                value,   // <-- true = declined, false = accepted
                if(isIntroFeed){
                    "INTRO_FEED"
                } else{
                    "INTRO_HEADER"
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        logSuccess(this,value)
                    },
                    {logFailure(this,value,it)}
                )
        )
    }

    private fun logSuccess(
        weakRef: Deck4and6IntroCardViewModel,
        skipValue:Boolean
    ) {

        // The second argument is true on success; the third inverts skipValue, so a decline (true)
        // is reported as false.
        weakRef.analyticsManager.sendDeckSubscribeClicked(weakRef.deckCardData, true, !skipValue)
    }

    private fun logFailure(
        weakRef: Deck4and6IntroCardViewModel, skipValue:Boolean, it: Throwable
    ) {
        // Same event with the success flag set to false; the third argument is again the inverted
        // choice.
        weakRef.analyticsManager.sendDeckSubscribeClicked(weakRef.deckCardData, false, !skipValue)

    }
}
