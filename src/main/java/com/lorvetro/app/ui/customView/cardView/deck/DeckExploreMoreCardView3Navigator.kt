/*
 * Callback contract for the single explore-more click on a deck card.
 */
package com.lorvetro.app.ui.customView.cardView.deck

interface DeckExploreMoreCardView3Navigator {
    fun onExploreMoreClick()
}
