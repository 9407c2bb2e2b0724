/*
 * Lets the view model hand the view its list of thumbnail URLs.
 */
package com.solnotra.sdk.magazine.ui.videomagazine

import com.solnotra.sdk.magazine.base.BaseNavigator

interface VideoMagazineCardViewNavigator : BaseNavigator {

    fun showClassifierNames(thumbnails: List<String>)
}
