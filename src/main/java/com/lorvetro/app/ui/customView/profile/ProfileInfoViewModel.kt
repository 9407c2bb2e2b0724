/*
 * View model behind ProfileInfoView. It holds the view as its navigator and gets its preference
 * and analytics managers from the app component; the view uses analyticsManager to log
 * edit-profile clicks.
 */
package com.lorvetro.app.ui.customView.profile

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.ui.base.BaseConstraintLayoutVM
import javax.inject.Inject

class ProfileInfoViewModel(navigator: ProfileInfoViewNavigator, context: Context) :
    BaseConstraintLayoutVM<ProfileInfoViewNavigator>(navigator, context) {

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager
}
