package com.solnotra.sdk.magazine.utils

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.solnotra.sdk.magazine.MagazineSdk
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.Click
import com.solnotra.sdk.magazine.model.ClickInitial
import com.solnotra.sdk.magazine.model.CloseGalleryOption
import com.solnotra.sdk.magazine.model.EditText
import com.solnotra.sdk.magazine.model.Login
import com.solnotra.sdk.magazine.model.Navigate
import com.solnotra.sdk.magazine.model.NoAction
import com.solnotra.sdk.magazine.model.OpenActivity
import com.solnotra.sdk.magazine.model.OpenGalleryOption
import com.solnotra.sdk.magazine.model.SendAnalytics
import com.solnotra.sdk.magazine.model.Share
import com.solnotra.sdk.magazine.model.ShareScreenshot
import com.solnotra.sdk.magazine.model.ToggleMute
import com.solnotra.sdk.magazine.model.TogglePlayback
import com.solnotra.sdk.magazine.model.UploadImage
import com.solnotra.sdk.magazine.model.Vibrate

internal object Utils {

  /**
   * Given a list of [ActionClassifier] this will create array of [OverlayRect]
   * so that a color filled rectangle canvas can be drawn on top of the bitmap
   */
  fun createOverlayRects(actionClassifiers: List<ActionClassifier>): Array<OverlayRect>? {
    // Returns null rather than an empty array when the flag is off.
    if (!MagazineSdk.isDebugOverlayEnabled) return null
    return actionClassifiers
      .map { classifier ->
        OverlayRect(
          RectF(
            classifier.leftX,
            classifier.topY,
            classifier.rightX,
            classifier.bottomY
          ), actionColor(classifier)
        )
      }
      .toTypedArray()
  }

  /**
   * Returns a **semi-transparent** color for the given [ActionClassifier]
   */
  fun actionColor(actionClassifier: ActionClassifier): Int {
    // As an expression without else, this when must cover every action type, so a new type needs
    // its own colour here.
    return when (actionClassifier.getActionType()) {
      // The leading 80 is the alpha byte, about half opacity.
      NoAction -> "#8090A4AE"
      Click -> "#80FF8A65"
      ClickInitial -> "#80CD271B"
      Share -> "#8081C784"
      OpenGalleryOption -> "#80FF8A65"
      CloseGalleryOption -> "#80000000"
      UploadImage -> "#8000AAFF"
      ShareScreenshot -> "#8047FFED"
      TogglePlayback -> "#80BBBBBB"
      ToggleMute -> "#80AACCFF"
      Vibrate -> "#8000FFFF"
      Navigate -> "#80FFD600"
      EditText -> "#80FFD6FF"
      SendAnalytics -> "#80AAFFAA"
      OpenActivity -> "#80FFFFAA"
      Login -> "#80AADDFF"
    }.let { color -> Color.parseColor(color) }
  }

  /**
   * Parses a color string, returning [dflt] instead of throwing
   * if the string is not a valid color string
   */
  fun parseColorOrDefault(color: String?, dflt: Int): Int {
    return try {
      // Whatever parseColor throws, including on null, yields dflt.
      Color.parseColor(color)
    } catch (e: Exception) {
      dflt
    }
  }

  /**
   * Preload/warm-up disk cache so this image is ready to be loaded instantaneously
   */
  fun preloadImage(context: Context, imageUrl: String?) {
    // SIZE_ORIGINAL requests the full-size image, so the cached copy is not downscaled.
    Glide
      .with(context)
      .asDrawable()
      .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
      .load(imageUrl)
      .preload()
  }

  /**
   * Preload/warm-up disk cache so these images are ready to be loaded instantaneously
   */
  fun preloadImages(context: Context, imageUrls: List<String>) {
    // Each URL is preloaded separately. An empty list does nothing.
    imageUrls.forEach { imageUrl ->
      preloadImage(context, imageUrl)
    }
  }
}
