/*
 * Callbacks through which the relevancy view model drives its view: toasts, load state, failure
 * and rendering of fetched data.
 */
package com.lorvetro.app.ui.customView.cardView

import com.lorvetro.app.models.cards.LoadMoreCard
import com.lorvetro.app.models.cards.relevancy.RelevancyCard

interface RelevancyCardViewNavigator: CardViewNavigator {
    fun showToast(message: String)
    fun showLoadFailure()
    fun updateLoadState(state: LoadMoreCard.State)
    fun renderCard(relevancyCard: RelevancyCard)
}
