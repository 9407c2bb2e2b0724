/*
 * Empty navigator type that the intro card view implements for its view model.
 */
package com.lorvetro.app.ui.customView.deck.card

interface Deck4and6IntroCardViewNavigator {

}
