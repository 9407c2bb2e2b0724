/*
 * View model holding an on/off flag for the bottom navigation, plus an injected preference manager
 * and event bus.
 */
package com.lorvetro.app.ui.customView.bottomNavigation

import android.content.Context
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import javax.inject.Inject

class AppBottomNavigationViewVM(navigator: AppBottomNavViewNavigator, context: Context): BaseFrameLayoutVM<AppBottomNavViewNavigator>(navigator, context) {

    @Inject
    lateinit var preferenceManager: PreferenceManager
    @Inject
    lateinit var rxBus: RxBus

    /**
     * Starts enabled; only setEnabled changes it.
     */
    private var enabled = true

    /**
     * Fills the lateinit fields above; reading them before this runs throws
     * UninitializedPropertyAccessException.
     */
    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
