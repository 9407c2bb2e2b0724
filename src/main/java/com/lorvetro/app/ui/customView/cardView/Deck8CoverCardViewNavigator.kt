package com.lorvetro.app.ui.customView.cardView

/**
 * Navigator interface for Deck 8 cover card navigation events.
 */
interface Deck8CoverCardViewNavigator : CardViewNavigator
