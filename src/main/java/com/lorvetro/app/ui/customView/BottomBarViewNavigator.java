/*
 * Callbacks the bottom bar model can invoke on its view.
 */
package com.lorvetro.app.ui.customView;

public interface BottomBarViewNavigator {
    void onDataChanged();
    void showBottomView(BottomBarViewModel.BottomViewType bottomViewType);
    void onRefresh();
}
