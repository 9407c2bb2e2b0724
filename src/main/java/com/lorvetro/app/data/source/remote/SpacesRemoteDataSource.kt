/*
 * Passes spaces requests straight to two services without suspending: lookups by category go to
 * the profile service, and the spaces list to the news service.
 */
package com.lorvetro.app.data.source.remote

import com.lorvetro.app.network.apis.NewsApiService
import com.lorvetro.app.network.apis.ProfileApiService
import com.lorvetro.app.network.models.news.ReadNewsRequest
import javax.inject.Singleton

@Singleton
class SpacesRemoteDataSource(
    private val newsService: NewsApiService,
    private val profileService: ProfileApiService,
) {
    /**
     * Not a suspend function; it returns the service's result type unchanged.
     */
    fun getSpacesByCategory(tenant: String, category: String) =
        profileService.getSpacesProfile(tenant, category)

    /**
     * region fills two parameters of getSpaces with the same value.
     */
    fun getSpaces(tenant: String, region : String, body: ReadNewsRequest) =
        newsService.getSpaces(tenant, region, region, body)
}
