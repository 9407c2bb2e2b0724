/*
 * Contract through which the bar's view model, given the bar itself, requests the expanded stocks
 * sheet.
 */
package com.lorvetro.app.ui.customView.stocks.bottomBar

interface StocksBottomBarViewNavigator {
    fun onExpandRequested(analyticsContext: StocksExpandAnalyticsContext)
}
