/*
 * Hands video fetches straight to the remote data source and returns its Observable unchanged,
 * inside a single-instance repository; category and videoId may be null.
 */
package com.lorvetro.app.data.source

import com.lorvetro.app.data.source.remote.MultiVideoRemoteDataSource
import com.lorvetro.app.network.models.multiVideo.MultiVideoFromApi
import io.reactivex.Observable
import javax.inject.Singleton

@Singleton
class MultiVideoDataRepository(
  private val multiVideoRemoteDataSource: MultiVideoRemoteDataSource
) {

  fun fetchVideos(tenant: String, category: String?, videoId: String?): Observable<MultiVideoFromApi?> {
    return multiVideoRemoteDataSource.getMultiVideos(tenant, category, videoId)
  }
}
