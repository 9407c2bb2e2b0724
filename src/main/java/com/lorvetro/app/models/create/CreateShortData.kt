/*
 * Holds the fields for creating a short as a Parcelable; hash id, video URL and tenant may be
 * null.
 */
package com.lorvetro.app.models.create

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateShortData(
    val hashId: String?,
    val headline: String,
    val summary: String,
    val sourceUrl: String,
    val videoUrl: String?,
    val imageUri: String,
    val tenant: String?
): Parcelable
