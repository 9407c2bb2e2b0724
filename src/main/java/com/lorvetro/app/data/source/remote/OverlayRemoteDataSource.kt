/*
 * Passes a caller-built ClickedOverlaysRequest straight to the user API service and returns its
 * Completable unchanged, adding no state or handling.
 */
package com.lorvetro.app.data.source.remote

import com.lorvetro.app.network.apis.UserApiService
import com.lorvetro.app.network.models.overlay.ClickedOverlaysRequest
import io.reactivex.Completable
import javax.inject.Singleton

@Singleton
class OverlayRemoteDataSource(
    private val userApiService: UserApiService,
)
{
    /** Sync the clicked overlays. Returns a RxJava Completable. */
    fun syncClickedOverlays(body: ClickedOverlaysRequest): Completable =
        userApiService.syncOverlaysClicked(body)
}
