/*
 * Callbacks for a bottom-nav option being selected and for a tap.
 */
package com.lorvetro.app.ui.customView.bottomNavigation

interface BottomNavActionInterface {
    fun onBottomNavOptionSelected(selectedBottomNav: AppBottomNavigationView.BottomNavOption)

    fun onBottomNavTapped()
}
