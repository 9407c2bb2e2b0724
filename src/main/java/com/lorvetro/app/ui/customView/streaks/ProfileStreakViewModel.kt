/*
 * View model for the profile streak view; it keeps no state of its own and only runs app-component
 * injection when constructed.
 */
package com.lorvetro.app.ui.customView.streaks

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.ui.base.BaseFrameLayoutVM

@StabilityInferred(parameters = 0)
class ProfileStreakViewModel(
    navigator: ProfileStreakViewNavigator,
    context: Context
) : BaseFrameLayoutVM<ProfileStreakViewNavigator>(navigator, context) {
    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    companion object
}
