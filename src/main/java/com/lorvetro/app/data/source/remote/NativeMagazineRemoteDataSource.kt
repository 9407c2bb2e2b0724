package com.lorvetro.app.data.source.remote

import com.lorvetro.app.network.apis.NewsApiService
import javax.inject.Singleton

/**
 * Holds no state; both calls return the NewsApiService result without change or caching.
 */
@Singleton
class NativeMagazineRemoteDataSource(
    private val newsApiService: NewsApiService
)
{
    /** Fetch native magazine content. Returns an RxJava Observable. */
    fun getNativeMagazine(
        tenant: String,
        magazineId: String,
        type: String
    ) = newsApiService.getFeaturedCard(tenant, magazineId, type)

    /** Calls the given URL with the given headers. Returns an RxJava Completable. */
    fun syncMagazineHeaders(headerMap: Map<String, String>, url: String) =
        newsApiService.fetchWithHeaders(headerMap, url)
}
