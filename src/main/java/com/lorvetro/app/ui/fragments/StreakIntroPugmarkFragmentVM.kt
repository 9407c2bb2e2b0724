/*
 * Gives the fragment its bus and preference store as public fields, which it reads directly when
 * binding and handling clicks.
 */
package com.lorvetro.app.ui.fragments

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.ui.base.BaseJetpackViewModel

class StreakIntroPugmarkFragmentVM(val rxBus: RxBus,
                                   private val analyticsManager: AnalyticsManager,
                                   val preferenceManager: PreferenceManager) : BaseJetpackViewModel()
