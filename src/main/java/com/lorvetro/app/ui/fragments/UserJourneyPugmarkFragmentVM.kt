/*
 * Carries the Pugmark type chosen by the fragment's arguments and exposes the preferences the
 * fragment uses to mark each type as shown.
 */
package com.lorvetro.app.ui.fragments

import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.models.Pugmark
import com.lorvetro.app.ui.base.BaseJetpackViewModel

class UserJourneyPugmarkFragmentVM(
    private val analyticsManager: AnalyticsManager,
    val preferenceManager: PreferenceManager
) : BaseJetpackViewModel() {
    /**
     * Assigned only in onViewCreated from the arguments; reading it before that throws.
     */
    lateinit var pugmark: Pugmark
}
