/*
 * Reports a read to NewsApiService.markNewsRead with newsType and the ReadNewsRequest. It returns
 * a Completable that only signals completion or an error.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.models.news.ReadNewsRequest;

import io.reactivex.Completable;

import javax.inject.Singleton;

@Singleton
public class ReadRemoteDataSource {

    private final NewsApiService newsApiService;

    public ReadRemoteDataSource(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }

    public Completable markAsRead(String newsSource, String newsType, ReadNewsRequest readNewsRequest) {
        return newsApiService.markNewsRead(newsType, readNewsRequest);
    }
}
