package com.lorvetro.app.data.source.local;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.NewsRecentSearch;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.database.dao.TopicMetadata;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injection scope. Most calls go to searchDb. Topic pages use readDb, and
 * removeTopicsByIds uses headerTopicRelationDb.
 */
@Singleton
public class SearchLocalDataSource {

    @NonNull
    private final DBManager dbManager;

    @Inject
    public SearchLocalDataSource(@NonNull DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public Completable removeRecentSearches(List<NewsRecentSearch> trendingSearches, Tenant tenant) {
        return Completable.fromAction(() -> dbManager.searchDb.deleteRecentSearches(trendingSearches, tenant));
    }

    public Observable<List<TopicMetadata>> observeTopics(Tenant tenant) {
        return Observable.fromCallable(() -> dbManager.searchDb.queryTopics(tenant));
    }

    public Observable<List<NewsRecentSearch>> observeSearchSuggestions(final String query) {
        return Observable.fromCallable(() -> dbManager.searchDb.querySuggestions(query));
    }

    public Observable<List<NewsRecentSearch>> observeSearchHistory(Tenant tenant, Region region) {
        return Observable.fromCallable(() -> dbManager.searchDb.querySearchHistory(tenant, region));
    }

    /**
     * Deletes through headerTopicRelationDb, not searchDb, unlike the other removals in this
     * class.
     */
    public Completable removeTopicsByIds(List<Long> ids) {
        return Completable.fromAction(() -> dbManager.headerTopicRelationDb.deleteTopicsByIds(ids));
    }

    public Completable removeSearchesOfTenantRegion(List<NewsRecentSearch> searches, Tenant tenant, Region region) {
        return Completable.fromAction(() -> dbManager.searchDb.deleteSearchesOfTenantRegion(searches, tenant, region));
    }

    /**
     * Queries readDb synchronously on the calling thread, so it must be called off the main
     * thread.
     */
    @WorkerThread
    public List<Read> getLatestReadIds(int limit) {
        return dbManager.readDb.getLatestReadIds(limit);
    }

    @WorkerThread
    public List<Read> getReadToBeSynced(int limit) {
        return dbManager.readDb.getReadToBeSynced(limit);
    }

    /**
     * The query may be null.
     */
    public Completable removeSearchesByRegion(List<NewsRecentSearch> trendingSearches, Tenant tenant, Region region, @Nullable String query) {
        return Completable.fromAction(() -> dbManager.searchDb.deleteSearchesByRegion(trendingSearches, tenant, region, query));
    }

    public Completable removeSearchByQuery(String query, int searchSource) {
        return Completable.fromAction(() -> dbManager.searchDb.deleteSearchByQuery(query, searchSource));
    }

    /**
     * The TopicMetadata is built at call time, so tenant and region must be non-null before the
     * Completable is created.
     */
    public Completable saveTopicMetadata(String headerTopic, long timestamp, int category, int version, Tenant tenant, Region region) {
        TopicMetadata topic = new TopicMetadata();
        topic.setTopic(headerTopic);
        topic.setTimestamp(timestamp);
        topic.setCategory(category);
        topic.setVersion(version);
        // Every saved topic starts at offset 0.
        topic.setOffset(0);
        // The tenant is stored as its language code and the region as its code. Lookups must use
        // the same forms.
        topic.setTenant(tenant.getLanguageCode());
        topic.setRegion(region.getCode());

        return Completable.fromAction(() -> dbManager.searchDb.insertTopicMetadata(topic));
    }

    public Completable saveRecentSearch(NewsRecentSearch recentSearch) {
        return Completable.fromAction(() -> dbManager.searchDb.insertRecentSearch(recentSearch));
    }

    public Completable saveSearchResult(String query, Tenant tenant, Region region, boolean topicSearch) {
        return Completable.fromAction(() -> dbManager.searchDb.insertSearchResult(query, tenant, region, topicSearch));
    }

    public Completable clearSearches() {
        return Completable.fromAction(() -> dbManager.searchDb.deleteAllSearches());
    }


    public Observable<List<NewsRecentSearch>> observeRecentSearches(Tenant tenant, Region region) {
        return Observable.fromCallable(() -> dbManager.searchDb.queryRecentSearches(tenant, region));
    }

    /**
     * Returns a raw Observable, so callers must cast the emitted list themselves.
     */
    public Observable observeSearchResults(List<String> rawQuery, Tenant tenant, Region region, boolean topicSearch) {
        return Observable.fromCallable(() -> dbManager.searchDb.querySearchResults(rawQuery, tenant, region, topicSearch));
    }

    public Observable<List<NewsRecentSearch>> observeAllSearches() {
        return Observable.fromCallable(() -> dbManager.searchDb.queryAllSearches());
    }

}
