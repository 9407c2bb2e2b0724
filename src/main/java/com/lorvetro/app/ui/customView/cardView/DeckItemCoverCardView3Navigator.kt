/*
 * A navigator contract for this card that adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView

interface DeckItemCoverCardView3Navigator : CardViewNavigator
