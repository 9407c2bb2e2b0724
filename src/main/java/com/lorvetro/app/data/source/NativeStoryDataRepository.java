/*
 * Fetches a native story by id from the remote data source, returning that source's Observable
 * unchanged with no caching or transformation here.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.remote.NativeStoryRemoteDataSource;
import com.lorvetro.app.network.models.native_object.NativeModel;

import io.reactivex.Observable;

import javax.inject.Singleton;

@Singleton
public class NativeStoryDataRepository {

    private final NativeStoryRemoteDataSource remoteDataSource;

    public NativeStoryDataRepository(NativeStoryRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public Observable<NativeModel> fetchStory(String nativeStoryId) {
        return remoteDataSource.getNativeStory(nativeStoryId);
    }
}
