/*
 * Marker interface the page view implements and passes to its view model.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import com.solnotra.sdk.magazine.base.BaseNavigator

interface ImageMagazinePageViewNavigator : BaseNavigator
