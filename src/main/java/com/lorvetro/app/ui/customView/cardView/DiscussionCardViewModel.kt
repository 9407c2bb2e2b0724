/*
 * Holds a discussions card for data binding and derives the progress flag from it each time the
 * card is set; the repository and analytics fields are filled by the app component at
 * construction, and a tap is passed to the navigator.
 */
package com.lorvetro.app.ui.customView.cardView

import androidx.databinding.ObservableBoolean
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.ProfileDataRepository
import com.lorvetro.app.models.cards.DiscussionCoverCard
import com.lorvetro.app.ui.activities.CardActivity
import javax.inject.Inject

/**
 * Model of the discussions card. isVisible drives the progress bar: it shows while the card has
 * no discussions to list.
 */
class DiscussionCardViewModel(navigator: DiscussionCardViewNavigator, cardActivity: CardActivity<*, *>) :
    CardViewModel<DiscussionCardViewNavigator>(navigator, cardActivity) {

    @Inject
    lateinit var profileDataRepository: ProfileDataRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Starts true, so progress shows before any card is set.
     */
    private val progressVisible = ObservableBoolean(true)

    var card: DiscussionCoverCard? = null
        set(value) {
            field = value
            // A null card, a null list and an empty list all turn progress on.
            progressVisible.set(value?.discussions.isNullOrEmpty())
        }

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun isVisible(): ObservableBoolean = progressVisible

    fun onCardClick() {
        navigator.navigateAway()
    }
}
