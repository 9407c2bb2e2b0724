package com.lorvetro.app.ui.customView.bottomNavigation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.lorvetro.app.R
import com.lorvetro.app.databinding.AppBottomNavViewBinding
import com.lorvetro.app.ui.base.BaseFrameLayout

/**
 * The home screen's bottom bar with the Search, Home and Profile tabs. Taps go to the
 * BottomNavActionInterface listener; while navigation is disabled a tap is refused and the checked
 * tab stays. Tapping Home while it is checked reports a tap on the bar instead.
 */
class AppBottomNavigationView(context: Context, attrs: AttributeSet?) :
    BaseFrameLayout<AppBottomNavViewBinding, AppBottomNavigationViewVM>(context, attrs),
    AppBottomNavViewNavigator {

    private var listener: BottomNavActionInterface? = null

    enum class BottomNavOption(private val label: String, private val key: String) {
        SEARCH("Search", "search"),
        HOME("Home", "home"),
        PROFILE("Profile", "profile");

        fun getKey() = key

        fun getAnalyticsName() = label
    }

    /**
     * Throws for any selected item id other than the three tabs listed here.
     */
    val navigationOptionActive: BottomNavOption
        get() = when (binding.bottomNavView.selectedItemId) {
            R.id.nav_home -> BottomNavOption.HOME
            R.id.nav_profile -> BottomNavOption.PROFILE
            R.id.nav_search -> BottomNavOption.SEARCH
            else -> throw Exception("Error: Unknown bottom navigation option")
        }

    val settingsGlobalBounds: Rect
        get() {
            val bounds = Rect()
            // The menu view holds the tab item views; the third one is measured
            (binding.bottomNavView.getChildAt(0) as ViewGroup).getChildAt(2).getGlobalVisibleRect(bounds)
            return bounds
        }

    override fun onInitialized() {
        if (binding.bottomNavView.menu.size() == 0) {
            binding.bottomNavView.inflateMenu(R.menu.app_bottom_nav_menu)
        }
        // The item listener is registered only after this call, so checking Home at construction
        // never reaches onItemSelected.
        setCheckedOption(BottomNavOption.HOME)
        binding.bottomNavView.setOnItemSelectedListener(::onItemSelected)
        // A long press on Search reports the same selection as a tap, but never checks whether
        // navigation is enabled and never changes the checked tab.
        findViewById<View>(R.id.nav_search)?.setOnLongClickListener {
            listener?.onBottomNavOptionSelected(BottomNavOption.SEARCH)
            true
        }
    }

    private fun onItemSelected(item: MenuItem): Boolean {
        // Returning false rejects the selection, so the checked tab stays where it was and no
        // listener is notified.
        if (!viewModel.isEnabled()) return false
        return when (item.itemId) {
            R.id.nav_home -> {
                // The checked state is read before this selection takes effect, so tapping Home
                // while it is already checked reports a tap on the bar.
                if (binding.bottomNavView.menu.findItem(R.id.nav_home).isChecked) {
                    listener?.onBottomNavTapped()
                } else {
                    listener?.onBottomNavOptionSelected(BottomNavOption.HOME)
                }
                true
            }
            R.id.nav_profile -> {
                listener?.onBottomNavOptionSelected(BottomNavOption.PROFILE)
                true
            }
            R.id.nav_search -> {
                listener?.onBottomNavOptionSelected(BottomNavOption.SEARCH)
                true
            }
            else -> false
        }
    }

    fun setCheckedOption(option: BottomNavOption) {
        val id = when (option) {
            BottomNavOption.SEARCH -> R.id.nav_search
            BottomNavOption.HOME -> R.id.nav_home
            BottomNavOption.PROFILE -> R.id.nav_profile
        }
        binding.bottomNavView.menu.findItem(id)?.isChecked = true
    }

    /** Back to the start state: Home checked and taps allowed. */
    fun resetState() {
        viewModel.setEnabled(true)
        setCheckedOption(BottomNavOption.HOME)
    }

    /**
     * Only the model's enabled flag changes, and onItemSelected reads it on each tap.
     */
    fun setNavigationEnabled(enabled: Boolean) = viewModel.setEnabled(enabled)

    fun setNavigationActionListener(listener: BottomNavActionInterface) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.app_bottom_nav_view

    override fun createViewModel(): AppBottomNavigationViewVM = AppBottomNavigationViewVM(this, context)
}
