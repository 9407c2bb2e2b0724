/*
 * Singleton action that hands the key OPEN_GALLERY_OPTION to Action.
 */
package com.solnotra.sdk.magazine.model

object OpenGalleryOption : Action(key = "OPEN_GALLERY_OPTION")
