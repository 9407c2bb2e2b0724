/*
 * Keeps the relevancy refresh card's observable state and night-mode flag, synced from the card
 * and preferences each time it is attached. retry sets the card to loading and calls render, so
 * the view starts its loading animation.
 */
package com.lorvetro.app.ui.customView.cardView

import androidx.databinding.ObservableField
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.models.cards.LoadRelevancyRefreshCard
import com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.listeners.DebouncedClickListener

class LoadRelevancyRefreshViewModel(navigator: LoadRelevancyRefreshCardViewNavigator, cardActivity: CardActivity<*, *>) : CardViewModel<LoadRelevancyRefreshCardViewNavigator>(navigator, cardActivity) {
    private var clickListener: DebouncedClickListener? = null
    @JvmField
    val state = ObservableField<State>()
    val flag = ObservableField(false)

    lateinit var card: LoadRelevancyRefreshCard

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    private fun notifyNavigator(viewModel: LoadRelevancyRefreshViewModel) {
        // The parameter is ignored; a click always ends in navigateAway.
        navigator.navigateAway()
    }

    fun cancelClickListener() {
        // Does nothing until onAttached has created the listener; each attach replaces it with a
        // new one.
        clickListener?.click()
    }

    fun retry() {
        card.state = State.STATE_LOADING
        navigator.render()
    }

    @Suppress("kotlin:S1854")
    override fun onAttached() {
        super.onAttached()

        state.set(card.state)
        flag.set(preferenceManager.isNightMode)

        clickListener = DebouncedClickListener(200L) { notifyNavigator(this) }
    }
}
