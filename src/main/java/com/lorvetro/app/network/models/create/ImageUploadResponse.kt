/*
 * Holds the image_url value returned after an upload, null when absent.
 */
package com.lorvetro.app.network.models.create

import com.google.gson.annotations.SerializedName

data class ImageUploadResponse(
    @SerializedName("image_url")
    val imageUrl: String?,
)
