/*
 * Empty callback contract for StocksItem and its view model.
 */
package com.lorvetro.app.ui.customView.discover.stocks;

public interface StocksItemNavigator {
}
