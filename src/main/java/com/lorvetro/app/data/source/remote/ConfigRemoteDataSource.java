package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.models.bucketing.BucketingRequest;

import io.reactivex.Observable;

import javax.inject.Singleton;

/**
 * Singleton wrapper over NewsApiService for bucketing and app config. Both responses reach callers
 * without filtering or mapping.
 */
@Singleton
public class ConfigRemoteDataSource {

    private final NewsApiService newsApiService;

    public ConfigRemoteDataSource(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }

    public Observable getBucketing(BucketingRequest bucketingRequest) {
        return newsApiService.getBucketingConfig(bucketingRequest);
    }


    public Observable getConfig() {
        return newsApiService.getConfig();
    }
}
