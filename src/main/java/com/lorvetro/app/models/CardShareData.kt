/*
 * Carries a card's share inputs; the bitmap comes from a Supplier and is produced only when get is
 * called.
 */
package com.lorvetro.app.models

import android.graphics.Bitmap
import androidx.core.util.Supplier

data class CardShareData(
    val cardId: String,
    val position: Int,
    val allShareImages: List<String>?,
    val text: String,
    val cardShareText: String?,
    val magazineShareText: String?,
    val bitmapSupplier: Supplier<Bitmap>
)
