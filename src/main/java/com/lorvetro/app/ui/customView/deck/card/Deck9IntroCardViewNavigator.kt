/*
 * Declares a memberless navigator interface that Deck9IntroCardView implements for its view model.
 */
package com.lorvetro.app.ui.customView.deck.card

interface Deck9IntroCardViewNavigator
