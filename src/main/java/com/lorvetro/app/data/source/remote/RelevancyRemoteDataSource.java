/*
 * Wraps the user and news API services so relevancy features can search and page through tags and
 * fetch relevancy topics, cards and data as RxJava Observables. Each method forwards to one
 * service call with no caching or mapping. Four of the five methods first reduce the Tenant to its
 * language code, while the cards call takes a tenant string as given. The all-tags lookup goes to
 * the news service and every other call goes to the user service.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.models.relevancy.RelevancyResponse;
import com.lorvetro.app.network.models.relevancy.TopicRelevancyCardResponse;
import com.lorvetro.app.network.models.relevancy.TagSearchResponse;
import com.lorvetro.app.network.apis.NewsApiService;
import com.lorvetro.app.network.apis.UserApiService;
import com.lorvetro.app.network.models.relevancy.TagSearchRequest;
import com.lorvetro.app.network.models.relevancy.TagResponse;
import com.lorvetro.core.Tenant;

import io.reactivex.Observable;

import javax.inject.Singleton;

/**
 * Remote data source for Relevancy Topics Search
 */
@Singleton
public class RelevancyRemoteDataSource {

    private final UserApiService userApiService;
    private final NewsApiService newsApiService;

    public RelevancyRemoteDataSource(UserApiService userApiService,
                                     NewsApiService newsApiService) {
        this.userApiService = userApiService;
        this.newsApiService = newsApiService;
    }

    public Observable<TagSearchResponse> searchTags(Tenant tenant,
                                 TagSearchRequest tagSearchRequest) {
        // getLanguageCode runs as soon as this method is called, so a null tenant throws here
        // rather than inside the returned Observable.
        return userApiService.searchTagsRelevancy(tenant.getLanguageCode(), tagSearchRequest);
    }

    /* Get Relevant Topics */
    public Observable fetchRelevantTopics(Tenant tenant) {
        return newsApiService.getAllTags(tenant.getLanguageCode());
    }

    public Observable<TagResponse> fetchTagsPage(Tenant tenant,
                                    String pageToken,
                                    Integer pageSize) {
        return userApiService.fetchTags(tenant.getLanguageCode(), pageToken, pageSize);
    }

    /* Get topic relevancy cards */
    public Observable<TopicRelevancyCardResponse> fetchTopicRelevancyCards(String tenant) {
        // No language-code lookup here; the string is passed on exactly as received.
        return userApiService.fetchTopicRelevancyCards(tenant);
    }

    /* Fetch user tag relevancy data */
    public Observable<RelevancyResponse> fetchRelevancyTags(Tenant tenant) {
        return userApiService.fetchRelevancyTags(tenant.getLanguageCode());
    }
}
