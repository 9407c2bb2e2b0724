/*
 * Empty navigator contract passed to AppBottomNavigationViewVM as its navigator type.
 */
package com.lorvetro.app.ui.customView.bottomNavigation

interface AppBottomNavViewNavigator {
}
