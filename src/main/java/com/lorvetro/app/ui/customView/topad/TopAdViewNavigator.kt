/*
 * Receives the view model's choice: show the given top ad, or none.
 */
package com.lorvetro.app.ui.customView.topad

import com.lorvetro.app.ads.models.TopAd

interface TopAdViewNavigator {
    fun showTopAd(topAd: TopAd)

    fun showNoAd()
}
