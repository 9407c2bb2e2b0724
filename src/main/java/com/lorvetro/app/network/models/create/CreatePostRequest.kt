/*
 * Describes the body of a create-post request, with each property bound to a snake_case JSON key
 * through Gson annotations.
 */
package com.lorvetro.app.network.models.create

import com.google.gson.annotations.SerializedName

/**
 * Title, content and image URL must be non-null; hash ID, source URL, video URL and tenant may be
 * null.
 */
data class CreatePostRequest(
    @SerializedName("hash_id")
    val hashId: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("source_url")
    val sourceUrl: String?,

    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("tenant")
    val tenant: String?,
)
