/*
 * Callback contract through which a deck cover card forwards its primary and secondary clicks.
 */
package com.lorvetro.app.ui.customView.cardView.deck

import com.lorvetro.app.ui.customView.cardView.CardViewNavigator

interface Deck7CoverCardViewNavigator : CardViewNavigator {
    fun onPrimaryClick()
    fun onSecondaryClick()
}
