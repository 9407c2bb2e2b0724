/*
 * View model for RelevancyTabView that keeps its navigator and context through the base class; its
 * only work of its own is requesting field injection from the app component when it is
 * constructed.
 */
package com.lorvetro.app.ui.customView.settingsOption

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.ui.base.BaseLinearLayoutVM
import com.lorvetro.app.ui.customView.search.TabViewNavigator

@StabilityInferred(parameters = 0)
class RelevancyCustomTabVM(navigator: TabViewNavigator, context: Context) : BaseLinearLayoutVM<TabViewNavigator>(navigator, context) {
    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }
}
