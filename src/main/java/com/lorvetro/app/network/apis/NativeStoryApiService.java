/*
 * Fetches a native story from an absolute or relative URL supplied per call through @Url.
 */
package com.lorvetro.app.network.apis;

import com.lorvetro.app.network.models.native_object.NativeModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface NativeStoryApiService {
  @GET
  Observable<NativeModel> fetchNativeStory(@Url final String url);
}
