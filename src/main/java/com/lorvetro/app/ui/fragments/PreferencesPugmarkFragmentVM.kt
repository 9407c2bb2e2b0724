/*
 * Holds the analytics and preference managers, which PreferencesPugmarkFragment reads directly;
 * the view model adds no logic of its own.
 */
package com.lorvetro.app.ui.fragments

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.ui.base.BaseJetpackViewModel

class PreferencesPugmarkFragmentVM(
    private val rxBus: RxBus,
    val analyticsManager: AnalyticsManager, val preferenceManager: PreferenceManager
) : BaseJetpackViewModel() {
}
