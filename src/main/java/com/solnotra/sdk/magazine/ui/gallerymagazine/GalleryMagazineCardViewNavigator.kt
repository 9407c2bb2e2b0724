/*
 * Lets the gallery view model push the area thumbnail URLs and the newly opened area to its view.
 */
package com.solnotra.sdk.magazine.ui.gallerymagazine

import com.solnotra.sdk.magazine.base.BaseNavigator
import com.solnotra.sdk.magazine.model.GalleryAreaClassifier

interface GalleryMagazineCardViewNavigator : BaseNavigator {
    fun showAreaNames(areaNames: MutableList<String>)
    fun showAreaClassifier(areaClassifier: GalleryAreaClassifier?)
}
