/*
 * Gson model wrapping the non-nullable tags array of TopicRelevancy entries.
 */
package com.lorvetro.app.network.models.relevancy

import com.google.gson.annotations.SerializedName

data class RelevancyResponse(
    @SerializedName("tags") val tags: List<TopicRelevancy>
)
