package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.SearchApiService;
import com.lorvetro.app.network.models.districts.SearchDistrictRequest;
import com.lorvetro.app.network.models.news.ReadNewsRequest;
import com.lorvetro.app.network.models.districts.SearchDistrictResponse;
import com.lorvetro.app.network.models.districts.UserPreferencesResponse;
import com.lorvetro.app.network.models.insights.InsightsResponse;
import com.lorvetro.app.network.models.onboarding.LocationsData;
import com.lorvetro.app.network.models.search.AutoSuggestResponse;
import com.lorvetro.app.network.models.search.HeaderTopicsResponse;
import com.lorvetro.app.network.models.search.LiveCardsResponse;
import com.lorvetro.app.network.models.search.SearchResponse;
import com.lorvetro.app.network.models.search.TrendingTopics;

import java.util.List;

import io.reactivex.Observable;

import javax.inject.Singleton;

/**
 * Remote data source for the Search Response
 */
@Singleton
public class SearchRemoteDataSource {

    private final SearchApiService searchApiService;

    /**
     * Built through SearchRemoteDataSource_Factory; every method is a single pass-through call on
     * this one service.
     */
    public SearchRemoteDataSource(SearchApiService searchApiService) {
        this.searchApiService = searchApiService;
    }

    /**
     * Remote source for search keyword and autosuggestions
     */
    public Observable<AutoSuggestResponse> searchTopics(String regionId, String tenant, String keyword) {
        return searchApiService.autoSuggest(regionId, tenant, keyword);
    }

    /**
     * Remote source for fetching header topics
     */
    public Observable<HeaderTopicsResponse> fetchHeaderTopics(String regionId, String tenant, String keyword) {
        return searchApiService.fetchHeaderTopics(regionId, tenant, keyword);
    }

    /**
     * Remote source for insights
     */
    public Observable<InsightsResponse> fetchInsights(String tenant) {
        return searchApiService.fetchInsights(tenant);
    }

    /**
     * Remote source for trending topics
     */
    public Observable<TrendingTopics> fetchTrendingTopics(String tenant, String regionId) {
        // Arguments are handed on as regionId, then tenant, the reverse of this method's
        // parameter order; swapping them here would put each value in the other's slot.
        return searchApiService.fetchTrendingTopics(regionId, tenant);
    }

    /**
     * Remote source for fetching preference based suggestions
     */
    public Observable<UserPreferencesResponse> fetchUserPreferences(String tenant) {
        return searchApiService.fetchUserPreferences(tenant);
    }

    public Observable<LiveCardsResponse> fetchLiveCards(String tenant) {
        return searchApiService.fetchLiveCards(tenant);
    }

    /**
     * Remote source for district-wise tag search
     */
    public Observable<SearchDistrictResponse> searchDistricts(String tenant, SearchDistrictRequest searchDistrictRequest) {
        return searchApiService.searchDistricts(tenant, searchDistrictRequest);
    }

    /**
     * Remote source for searching locations
     */
    public Observable<List<LocationsData>> searchLocations(String tenant) {
        return searchApiService.searchLocations(tenant);
    }

    /**
     * Remote source for news search
     */
    public Observable<SearchResponse> searchNews(
            String regionId, String tenant, String query, int page, String queryId) {
        // page is a primitive int, so it can never be null; the string arguments are forwarded as
        // given.
        return searchApiService.searchNews(regionId, tenant, query, page, queryId);
    }

    public Observable<SearchResponse> searchAll(String regionId, String tenant, String query, String queryId) {
        // Same argument shape as searchNews, minus the page.
        return searchApiService.search(regionId, tenant, query, queryId);
    }

    /**
     * Remote source for tag search
     */
    public Observable<SearchResponse> searchTags(
            String regionId, String tenant, String query, int page, String queryId) {
        return searchApiService.searchTags(regionId, tenant, query, page, queryId);
    }

    /**
     * Remote source for news tag search
     */
    public Observable<SearchResponse> searchNewsTags(String regionId, String tenant, String type, String subType,
                               int page, String tagId, String queryId, String eventId, ReadNewsRequest readNewsRequestBody) {
        // page is a primitive int; every other value, the request body included, is forwarded
        // unchanged in this order.
        return searchApiService.searchNewsTags(regionId, tenant, type, subType, page, tagId, queryId,
                eventId, readNewsRequestBody);
    }
}
