/*
 * Holds the card and entity that bindPage sets, which the page view reads for touch dispatch and
 * page position. Both are lateinit and throw if read before binding.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import android.content.Context
import com.solnotra.sdk.magazine.base.BaseViewGroupViewModel
import com.solnotra.sdk.magazine.model.Entity
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard

class ImageMagazinePageViewModel(
    context: Context, navigator: ImageMagazinePageViewNavigator
) : BaseViewGroupViewModel<ImageMagazinePageViewNavigator>(context, navigator) {

    lateinit var card: ImageMagazineCard
    lateinit var entity: Entity


}
