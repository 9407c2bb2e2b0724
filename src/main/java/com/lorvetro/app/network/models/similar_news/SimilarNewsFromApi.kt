/*
 * Gson shape of a similar-news reply, holding an error string and lists of NewsFromApi keyed by
 * string; the map may be absent.
 */
package com.lorvetro.app.network.models.similar_news

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.news.NewsFromApi

data class SimilarNewsFromApi(
    @SerializedName("Error")
    val error: String,
    @SerializedName("similar_news_objs")
    val similarNewsMap: Map<String, List<NewsFromApi>>?
)
