/*
 * Empty navigator type that parameterizes the portfolio card view model's base class.
 */
package com.lorvetro.app.ui.customView.cardView

interface PortfolioCardViewNavigator {

}
