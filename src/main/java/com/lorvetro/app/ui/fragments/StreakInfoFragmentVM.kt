/*
 * Holds the streak info screen's injected dependencies; preferenceManager is public because
 * StreakInfoFragment reads night mode from it.
 */
package com.lorvetro.app.ui.fragments

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.ui.base.BaseJetpackViewModel

class StreakInfoFragmentVM(
  private val rxBus: RxBus,
  private val analyticsManager: AnalyticsManager,
  val preferenceManager: PreferenceManager
) : BaseJetpackViewModel()
