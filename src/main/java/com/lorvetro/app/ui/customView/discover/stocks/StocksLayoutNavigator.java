/*
 * Callback contract, passed on to the stocks adapter, for opening the configured card.
 */
package com.lorvetro.app.ui.customView.discover.stocks;

public interface StocksLayoutNavigator {
    void openCard();
}
