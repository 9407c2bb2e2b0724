package com.lorvetro.app.ui.customView.cardView

/** Navigation actions of the deck cover card view. */
interface Deck5CoverCardViewNavigator : CardViewNavigator {
    fun showDetails()

    fun openDeck()

    fun navigateBack()

    fun onUnsubscribed()

    fun onUnsubscribeError()

    fun onStreakFetchError()
}
