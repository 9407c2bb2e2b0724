/*
 * Callbacks the header view implements: visibility, navigation-enabled and refresh notifications.
 */
package com.lorvetro.app.ui.customView.cardView.navigatenextheader

interface NavigateNextHeaderCardNavigator {
    fun onHeaderVisibilityChanged(isVisible: Boolean)
    fun onNavigationEnabledChanged(enabled: Boolean)
    fun onHeaderRefresh()
}
