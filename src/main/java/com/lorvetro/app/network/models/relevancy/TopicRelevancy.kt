/*
 * One tag's relevancy string and sync_time Long, keyed by tag_id, parsed by Gson.
 */
package com.lorvetro.app.network.models.relevancy

import com.google.gson.annotations.SerializedName

data class TopicRelevancy(
    @SerializedName("relevancy") val relevancy: String,
    @SerializedName("sync_time") val syncTime: Long,
    @SerializedName("tag_id") val tagId: String
)
