/*
 * Holds the state for the second explore-more deck card and passes its navigator and host
 * CardActivity to the CardViewModel base; card and analyticsManager are lateinit and throw if read
 * before they are assigned.
 */
package com.lorvetro.app.ui.customView.cardView

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.deck.DeckExploreMoreCard2
import com.lorvetro.app.ui.activities.CardActivity

class DeckExploreMoreCard2ViewModel(navigator: DeckExploreMoreCardView2Navigator, cardActivity: CardActivity<*, *>) :
    CardViewModel<DeckExploreMoreCardView2Navigator>(navigator, cardActivity) {

    lateinit var card: DeckExploreMoreCard2
    lateinit var analyticsManager: AnalyticsManager
    var cardData: DeckCardData? = null

    init {
        // Injection through the application component runs while the object is being built.
        InShortsApp.getInstance().appComponent.inject(this)
    }

}
