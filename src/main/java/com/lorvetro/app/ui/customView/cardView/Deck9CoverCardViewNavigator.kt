/*
 * Callbacks the deck cover view model calls when streak fetches or unsubscribe requests succeed or
 * fail.
 */
package com.lorvetro.app.ui.customView.cardView

interface Deck9CoverCardViewNavigator : CardViewNavigator {
    fun showStreakDays()
    fun showStreakError()
    fun closeAfterUnsubscribe()

    fun showUnsubscribeError()
}
