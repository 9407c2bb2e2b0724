/*
 * Groups four Long counters: views, full stories, bookmarks and shares, with no Gson key
 * annotations.
 */
package com.lorvetro.app.network.models.profile

data class NewsStats(
    val viewsCount: Long,
    val fullStoryCount: Long,
    val bookmarkCount: Long,
    val shareCount: Long
)
