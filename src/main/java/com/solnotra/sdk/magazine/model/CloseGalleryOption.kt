/*
 * Singleton action that hands the key CLOSE_GALLERY_OPTION to Action.
 */
package com.solnotra.sdk.magazine.model

object CloseGalleryOption : Action(key = "CLOSE_GALLERY_OPTION")
