/*
 * Gson request body for similar news: paging parameters per key, hash ids to leave out of results,
 * and an optional request type.
 */
package com.lorvetro.app.network.models.similar_news

import com.google.gson.annotations.SerializedName

data class SimilarNewsRequest(
    @SerializedName("similar_news_query")
    val query: Map<String, NewsRequestParams>,
    @SerializedName("skip_hash_ids")
    val skippedHashIds: List<String>,
    @SerializedName("request_type") val requestType: String?
)
