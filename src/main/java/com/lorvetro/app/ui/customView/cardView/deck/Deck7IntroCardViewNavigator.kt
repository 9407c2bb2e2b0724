/*
 * Interface with no members that the intro card view implements, so it can be handed to its view
 * model as the navigator.
 */
package com.lorvetro.app.ui.customView.cardView.deck

interface Deck7IntroCardViewNavigator
