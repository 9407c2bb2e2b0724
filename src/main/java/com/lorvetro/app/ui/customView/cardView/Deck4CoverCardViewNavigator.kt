/*
 * Declares the deck cover card navigator with no members beyond CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView

interface Deck4CoverCardViewNavigator : CardViewNavigator
