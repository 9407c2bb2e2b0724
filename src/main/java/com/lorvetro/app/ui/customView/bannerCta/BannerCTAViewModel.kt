/*
 * View model for the call-to-action banner; its constructor injects dependencies from the
 * application component before any of them are used.
 */
package com.lorvetro.app.ui.customView.bannerCta

import android.content.Context
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.ui.base.BaseConstraintLayoutVM

class BannerCTAViewModel(navigator: BannerCTAViewNavigator, context: Context):
        BaseConstraintLayoutVM<BannerCTAViewNavigator>(navigator, context) {
    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }
}
