package com.lorvetro.app.data.source.remote

import com.lorvetro.app.network.apis.NewsApiService
import javax.inject.Singleton

/**
 * Holds no state; tenant, userId and sessionId go to NewsApiService unchanged.
 */
@Singleton
class MultiVideoRemoteDataSource(
    private val newsApiService: NewsApiService
) {
    /** Fetch multiple video stories. Returns an RxJava Observable. */
    fun getMultiVideos(tenant: String, userId: String?, sessionId: String?) =
        newsApiService.getMultiVideoFeed(tenant, userId, sessionId)
}
