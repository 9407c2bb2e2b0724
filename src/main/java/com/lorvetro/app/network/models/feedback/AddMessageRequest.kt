/*
 * Gson request body carrying message text and a list of image URLs, both nullable.
 */
package com.lorvetro.app.network.models.feedback

import com.google.gson.annotations.SerializedName

data class AddMessageRequest(
    @SerializedName("message") val message: String?,
    @SerializedName("image_urls") val imageUrls: List<String>?
)
