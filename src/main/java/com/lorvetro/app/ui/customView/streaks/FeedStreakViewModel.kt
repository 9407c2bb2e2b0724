/*
 * View model for the feed streak view; it holds only an expanded flag, false by default.
 */
package com.lorvetro.app.ui.customView.streaks

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.ui.base.BaseFrameLayoutVM

@StabilityInferred(parameters = 0)
class FeedStreakViewModel(
    navigator: FeedStreakViewNavigator,
    context: Context
) : BaseFrameLayoutVM<FeedStreakViewNavigator>(navigator, context) {
    var expanded = false
}
