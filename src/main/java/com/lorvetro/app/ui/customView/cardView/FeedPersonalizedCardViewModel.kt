package com.lorvetro.app.ui.customView.cardView

import androidx.databinding.ObservableField
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.ui.activities.CardActivity

/**
 * Model of the card shown once the feed has been personalised. shouldHighlightCat picks the
 * card's dark colours (set from night mode on each bind).
 */
class FeedPersonalizedCardViewModel(navigator: CardViewNavigator, cardActivity: CardActivity<*, *>) :
    CardViewModel<CardViewNavigator>(navigator, cardActivity) {

    val shouldHighlightCat = ObservableField(false)

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun onCardClick() {
        navigator.navigateAway()
    }
}
