/*
 * Navigator contract for the deck 6 cover card view.
 */
package com.lorvetro.app.ui.customView.cardView

interface Deck6CoverCardViewNavigator : CardViewNavigator
