/*
 * Wraps the remote magazine source in a single-instance repository. Fetching reduces the tenant to
 * its language code, and header syncing forwards the map and URL, returning a Completable.
 */
package com.lorvetro.app.data.source

import com.lorvetro.app.data.source.remote.NativeMagazineRemoteDataSource
import com.lorvetro.core.Tenant
import com.solnotra.sdk.magazine.model.card.MagazineCard
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Singleton

@Singleton
class NativeMagazineDataRepository(
  private val nativeMagazineRemoteDataSource: NativeMagazineRemoteDataSource
) {

  fun fetchMagazine(tenant: Tenant, magazineId: String, type: String): Observable<MagazineCard?> {
    // Only the tenant's language code reaches the remote call; the tenant's other fields are not
    // passed on.
    return nativeMagazineRemoteDataSource.getNativeMagazine(tenant.languageCode, magazineId, type)
  }

  fun sendRequestWithHeaders(headerMap: Map<String, String>, url: String): Completable {
    return nativeMagazineRemoteDataSource.syncMagazineHeaders(headerMap, url)
  }
}
