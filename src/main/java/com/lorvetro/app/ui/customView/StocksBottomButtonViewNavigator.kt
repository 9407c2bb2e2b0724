/*
 * Member-less navigator type that the view passes to its view model.
 */
package com.lorvetro.app.ui.customView

interface StocksBottomButtonViewNavigator
