/*
 * Carries the sign-in navigator and context into its base class and gets PreferenceManager through
 * injection.
 */
package com.lorvetro.app.ui.customView.profile

import android.content.Context
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import javax.inject.Inject

class ProfileSignInViewModel(navigator: ProfileSignInNavigator, context: Context) : BaseFrameLayoutVM<ProfileSignInNavigator?>(navigator, context) {
    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Injection runs in init, so preferenceManager is set before the view reads it.
     */
    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }
}
