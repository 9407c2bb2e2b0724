/*
 * Adds render, which the view model's retry calls to redraw the card.
 */
package com.lorvetro.app.ui.customView.cardView

interface LoadRelevancyRefreshCardViewNavigator : CardViewNavigator {
    fun render()
}
