/*
 * Declares one Retrofit endpoint that posts a deck streak for a subscription and emits the updated
 * UserStreak through an Observable.
 */
package com.lorvetro.app.network.apis

import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.network.models.streak_service.DeckStreakRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface StreakApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * segment in the base URL.
     */
    @POST("/{tenant}/v1/campaign/{subscriptionId}")
    fun submitDeckStreak(
        @Path("tenant") tenant: String?,
        @Path("subscriptionId") subscriptionId: String?,
        @Body request: DeckStreakRequest
    ): Observable<UserStreak>

}
