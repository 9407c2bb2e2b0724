package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.models.user_service.NewsEventsResponse;
import com.lorvetro.app.network.apis.UserApiService;
import com.lorvetro.app.network.models.user_service.NewsEventsRequest;

import io.reactivex.Observable;

import javax.inject.Singleton;

/**
 * Singleton wrapper over UserApiService. fetchBookmarks passes the tenant and request to
 * the service's fetchBookmarks unchanged and returns its Observable as is.
 */
@Singleton
public class BookmarkRemoteDataSource {
    private final UserApiService userApiService;

    public BookmarkRemoteDataSource(UserApiService userApiService) {
        this.userApiService = userApiService;
    }

    public Observable<NewsEventsResponse> fetchBookmarks(String tenant, NewsEventsRequest newsEventsRequest) {
        return userApiService.fetchBookmarks(tenant, newsEventsRequest);
    }

}
