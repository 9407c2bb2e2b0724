/*
 * Passes the given url straight to NativeStoryApiService.fetchNativeStory and returns its
 * Observable of NativeModel unchanged, so the caller supplies the full address and handles the
 * result.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.models.native_object.NativeModel;
import com.lorvetro.app.network.apis.NativeStoryApiService;

import io.reactivex.Observable;

import javax.inject.Singleton;

@Singleton
public class NativeStoryRemoteDataSource {
    private final NativeStoryApiService nativeStoryApiService;

    public NativeStoryRemoteDataSource(NativeStoryApiService nativeStoryApiService) {
        this.nativeStoryApiService = nativeStoryApiService;
    }

    public Observable<NativeModel> getNativeStory(String url) {
        return nativeStoryApiService.fetchNativeStory(url);
    }

}
