/*
 * Top-level Gson model for a multi-video response, which pairs a list of news entries with one
 * shared MultiVideo settings block, a type and a hash id.
 */
package com.lorvetro.app.network.models.multiVideo

import com.google.gson.annotations.SerializedName

data class MultiVideoFromApi(
    @SerializedName("news_list") val newsList: List<MultiVideoNewsFromApi>?,
    @SerializedName("multi_video") val multiVideo: MultiVideo?,
    @SerializedName("type") val type: String?,
    @SerializedName("hash_id") val hashId: String?,
)
