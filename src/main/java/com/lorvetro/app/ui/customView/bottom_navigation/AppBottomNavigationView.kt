/*
 * Wraps a Material bottom navigation widget as a tab bar with three options, Search, Home and
 * Profile, and passes tab events to an optional NavigationActionListener. The constructor checks
 * Home before it installs the item-selected and long-press handlers. Each tap goes through
 * onItemSelected, which first asks the presenter whether navigation is enabled.
 * setNavigationVisible sets that same presenter flag. The active option is read back from the
 * widget's selected item id each time it is needed, not stored.
 */
package com.lorvetro.app.ui.customView.bottom_navigation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import bg.BaseCustomView
import cf.AppBottomNavigationBinding
import com.google.android.material.navigation.NavigationBarItemView
import com.lorvetro.app.R
import dg.AppBottomNavigationPresenter
import dg.BottomNavigationContract

class AppBottomNavigationView: BaseCustomView<AppBottomNavigationBinding,
        AppBottomNavigationPresenter>, BottomNavigationContract {

    /**
     * Null until setNavigationActionListener is called; every callback uses a safe call, so events
     * before that are dropped.
     */
    private var listener: NavigationActionListener? = null

    enum class NavigationOption(private val label: String, private val key: String) {
        SEARCH("Search", "search"),
        HOME("Home", "home"),
        PROFILE("Profile", "profile");
        fun getKey() = key
    }

    /**
     * Computed on each read from the widget's selected item id; an id other than the three tab ids
     * throws.
     */
    val navigationOptionActive: NavigationOption get() = when(binding.bottomNavigationView.selectedItemId) {
        R.id.nav_home -> NavigationOption.HOME
        R.id.nav_profile -> NavigationOption.PROFILE
        R.id.nav_search -> NavigationOption.SEARCH
        else -> throw Exception("Error: Unknown bottom navigation option")
    }

    /**
     * Fills a new Rect with the on-screen visible area of the tab at index 2, the third item view.
     * This needs the menu view to have at least three children.
     */
    val settingsGlobalBounds: Rect
        get() {
            val bounds = Rect()
            // The menu view holds the tab item views; the third one is measured
            (binding.bottomNavigationView.getChildAt(0) as ViewGroup).getChildAt(2).getGlobalVisibleRect(bounds)
            return bounds
        }

    constructor(context: Context, attrs:  AttributeSet?) : super(context, attrs) {
        setCheckedOption(NavigationOption.HOME)
        initNavigationListeners()
    }

    private fun initNavigationListeners() {
        binding.bottomNavigationView.setOnItemSelectedListener(::onItemSelected)
        setupLongClickListener()
    }

    private fun onItemSelected(item: MenuItem): Boolean {
        // Returning false leaves the tapped item unselected, so the current highlight stays.
        if (!presenter.isNavigationEnabled()) return false
        when (item.itemId) {
            R.id.nav_home -> {
                // The handler runs before the widget checks the tapped item, so a checked Home
                // here means Home was already active and this tap is a reselect.
                if (binding.bottomNavigationView.menu.findItem(R.id.nav_home).isChecked) {
                    listener?.onHomeReselected()
                } else {
                    listener?.onNavigationOptionSelected(NavigationOption.HOME)
                }
                return true
            }
            R.id.nav_profile -> {
                listener?.onNavigationOptionSelected(NavigationOption.PROFILE)
                return true
            }
            R.id.nav_search -> {
                listener?.onNavigationOptionSelected(NavigationOption.SEARCH)
                return true
            }
            else -> {
                item.isChecked = true
                return false
            }
        }
    }

    /**
     * Sets the checked state on the menu directly; onItemSelected is not called, so no listener
     * events fire.
     */
    fun setCheckedOption(option: NavigationOption) {
        when(option) {
            AppBottomNavigationView.NavigationOption.SEARCH -> binding.bottomNavigationView.menu.findItem(
                R.id.nav_search).isChecked = true
            AppBottomNavigationView.NavigationOption.HOME -> binding.bottomNavigationView.menu.findItem(
                R.id.nav_home).isChecked = true
            AppBottomNavigationView.NavigationOption.PROFILE -> binding.bottomNavigationView.menu.findItem(
                R.id.nav_profile).isChecked = true
        }
    }

    private fun setupLongClickListener() {
        (findViewById(R.id.nav_search) as NavigationBarItemView).let {
            it.setOnLongClickListener(::onSearchLongClick)
        }
    }

    /**
     * Reports Search without the presenter's enabled check and without changing the checked item;
     * returning true consumes the long press.
     */
    private fun onSearchLongClick(tabView: View): Boolean {
        listener?.onNavigationOptionSelected(NavigationOption.SEARCH)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.app_bottom_nav_view
    }

    override fun createPresenter(): AppBottomNavigationPresenter {
        return AppBottomNavigationPresenter(this, context)
    }

    fun setNavigationVisible(visible: Boolean) = presenter.setNavigationEnabled(visible)

    fun setNavigationActionListener(listener: NavigationActionListener) {
        this.listener = listener
    }
}
