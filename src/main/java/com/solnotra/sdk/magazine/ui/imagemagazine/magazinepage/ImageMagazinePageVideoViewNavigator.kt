package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import com.solnotra.sdk.magazine.base.BaseNavigator
import com.solnotra.sdk.magazine.base.MediaNavigator

/**
 * MediaNavigator supplies the togglePlayback and toggleMute calls used by the video view model.
 */
interface ImageMagazinePageVideoViewNavigator : BaseNavigator, MediaNavigator
