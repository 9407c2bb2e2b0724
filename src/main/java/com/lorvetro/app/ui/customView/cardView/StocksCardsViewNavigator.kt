/*
 * Navigator type for the stocks card view; it declares no members.
 */
package com.lorvetro.app.ui.customView.cardView

interface StocksCardsViewNavigator
