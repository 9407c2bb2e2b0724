/*
 * Empty marker type through which the view model refers to its card view.
 */
package com.lorvetro.app.ui.customView.deck.card

interface Deck5IntroCardViewNavigator
