/*
 * Small helpers for views, colors, pixel sizes, contexts and vibration. Several turn failures into
 * defaults: a bad color string falls back, a failed bitmap capture yields null, and vibration does
 * nothing when no vibrator service exists.
 */
package com.solnotra.sdk.magazine.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Supplier
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.solnotra.sdk.magazine.MagazineSdk
import com.solnotra.sdk.magazine.model.ActionClassifier

fun ProgressBar.applyProgressTint() {
    indeterminateTintList = MagazineSdk.displayTertiary.toColorStateList()
}

/**
 * Sets all four constraint anchors to the same view id; resetMargins passes 0, which is
 * ConstraintLayout's PARENT_ID, pinning every side to the parent.
 */
fun ConstraintLayout.LayoutParams.setAllMargins(value: Int) {
    startToStart = value
    endToEnd = value
    topToTop = value
    bottomToBottom = value
}

fun ConstraintLayout.LayoutParams.resetMargins() = setAllMargins(0)

fun Int.dpToPx(): Int {
    // Uses the system display density and truncates: 10 at density 2.625 gives 26.25, returned as
    // 26.
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

/**
 * Unwraps ContextWrapper layers recursively and returns null once a context is neither an
 * AppCompatActivity nor a wrapper.
 */
fun Context.findActivity(): AppCompatActivity? = this as? AppCompatActivity
    ?: (this as? ContextWrapper)?.baseContext?.findActivity()

/**
 * Performs the conversion from long to int for a specific scenario. Use only if you're sure
 * value will fit in an int and the return type must be an int.
 *
 * @return int representation of the long object using .toInt().
 */
fun Long.longToInt(): Int {
    // Keeps only the low 32 bits, so 4294967297L becomes 1.
    return this.toInt()
}

fun View.getViewBitmapSupplier(): Supplier<Bitmap?> {
    // The capture runs only when get is called, not when the supplier is created.
    return Supplier { captureViewBitmap() }
}

private fun View.captureViewBitmap(): Bitmap? {
    return try {
        // drawToBitmap throws if the view is not laid out; that and any other exception is printed
        // and turned into null.
        drawToBitmap()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun ImageView.applyOverlays(actionClassifiers: List<ActionClassifier>) {
    if (MagazineSdk.isDebugOverlayEnabled) {
        // A null rect array becomes empty, so the transparent image still loads.
        val overlayRects = Utils.createOverlayRects(actionClassifiers) ?: emptyArray()
        Glide.with(this)
            .load(ColorDrawable(Color.TRANSPARENT))
            .transform(OverlayTransformation(*overlayRects))
            .into(this)
    }
}

fun ProgressBar.setProgressAnimated(progress: Int, animate: Boolean) {
    this.setProgress(progress, animate)
}

fun TextView.setTextColorSafe(colorString: String?, defaultColor: Int = Color.DKGRAY) {
    setTextColor(Utils.parseColorOrDefault(colorString, defaultColor))
}

fun View.show() {
    visibility = View.VISIBLE
}

fun parseColorOrDefault(colorString: String?, defaultColor: Int): Int {
    return try {
        // Null gives the default. A string that Color.parseColor rejects, such as "not-a-color",
        // throws and also gives the default.
        colorString?.let { Color.parseColor(it) } ?: defaultColor
    } catch (_: Exception) {
        defaultColor
    }
}

fun @receiver:ColorInt Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

fun Context.vibrate(duration: Long?) {
    // Null, zero or negative durations fall back to 1001 ms.
    val vibrationDuration = duration?.takeIf { it > 0 } ?: 1001L
    val vibrator: Vibrator? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
            vibratorManager?.defaultVibrator
        }
        else -> {
            @Suppress("DEPRECATION")
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
    }
    if (vibrator == null) return
    // API 26 and up uses a one-shot VibrationEffect at default amplitude; older devices use the
    // deprecated millisecond call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(vibrationDuration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(vibrationDuration)
    }
}
