/*
 * Sends a deck state update to the repository for the current tenant language and reports the
 * result to analytics. The dependencies are field-injected when the view model is built. The
 * owning view sets deckCardData, source and introFeed before it calls subscribeIntroStatus.
 */
package com.lorvetro.app.ui.customView.cardView.deck

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.DeckDataRepository
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class Deck7IntroCardViewModel(
    deck7IntroCardViewNavigator: Deck7IntroCardViewNavigator,
    context: Context
) :
    BaseFrameLayoutVM<Deck7IntroCardViewNavigator?>(deck7IntroCardViewNavigator, context) {
    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var deckDataRepository: DeckDataRepository

    var deckCardData: DeckCardData? = null
    var source: String? = null
    var introFeed: Boolean = true

    /**
     * Injection runs in init, so the lateinit fields are ready before any method uses them.
     * Touching them earlier would throw UninitializedPropertyAccessException.
     */
    init {
        InShortsApp.getInstance().getAppComponent().inject(this)
    }

    /**
     * The repository call is subscribed on the io scheduler and its result is handled on the main
     * thread. The subscription is added to the inherited disposables container.
     */
    fun subscribeIntroStatus(subscribed: Boolean) {
        disposables.add(deckDataRepository.updateDeckState(
            preferenceManager.tenant.languageCode,
            source,
            subscribed,
            if (introFeed) "INTRO_FEED" else "INTRO_HEADER")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action { reportSuccess(subscribed) }) { throwable: Throwable ->
                reportFailure(subscribed, throwable)
            })
    }

    /**
     * The third analytics argument is the inverse of the flag. For example, the card calls this
     * with false, so the report is sent as (deckCardData, true, true).
     */
    private fun reportSuccess(isSubscribeAction: Boolean) {
        analyticsManager.sendDeckSubscribeClicked(deckCardData, true, !isSubscribeAction)
    }

    /**
     * Failure is reported the same way as success, except that the second argument is false.
     */
    private fun reportFailure(isSubscribeAction: Boolean, error: Throwable?) {
        analyticsManager.sendDeckSubscribeClicked(deckCardData, false, !isSubscribeAction)
    }
}
