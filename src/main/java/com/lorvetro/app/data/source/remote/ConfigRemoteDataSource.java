/*
 * Passes two NewsApiService calls through unchanged. getBucketing sends the given BucketingRequest
 * to getBucketingConfig, and getConfig takes no arguments.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.models.bucketing.BucketingRequest;
import com.lorvetro.app.network.models.bucketing.BucketingResponse;
import com.lorvetro.app.network.models.config.ConfigModel;

import io.reactivex.Observable;

import javax.inject.Singleton;

@Singleton
public class ConfigRemoteDataSource {

    private final NewsApiService newsApiService;

    public ConfigRemoteDataSource(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }

    public Observable<BucketingResponse> getBucketing(BucketingRequest bucketingRequest) {
        return newsApiService.getBucketingConfig(bucketingRequest);
    }


    /**
     * Both methods return the service's Observable as is, so scheduling, retries and error
     * handling stay with the subscriber.
     */
    public Observable<ConfigModel> getConfig() {
        return newsApiService.getConfig();
    }
}
