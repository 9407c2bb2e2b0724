/*
 * Local store for search-related data, such as live cards, trending and header topics, topic
 * metadata and recent searches, mostly filtered by tenant and region, plus read-history lookups.
 * Reads are deferred Observables that emit one result per subscription, and writes are
 * Completables that run on subscribe; the two read-history getters run at once on the calling
 * thread. saveTopicMetadata is the only method that builds an entity itself, turning Tenant and
 * Region into their string codes.
 */
package com.lorvetro.app.data.source.local;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.HeaderTopic;
import com.lorvetro.app.database.dao.HeaderTopicRelation;
import com.lorvetro.app.database.dao.LiveCard;
import com.lorvetro.app.database.dao.NewsRecentSearch;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.database.dao.TopicMetadata;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injection scope. Most calls go to searchDb. Topic pages use readDb, and
 * replaceHeaderTopicRelations uses headerTopicRelationDb.
 */
@Singleton
public class SearchLocalDataSource {

    @NonNull
    private final DBManager dbManager;

    @Inject
    public SearchLocalDataSource(@NonNull DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public Completable replaceLiveCards(List<LiveCard> liveCards, Tenant tenant) {
        // Nothing is written until the returned Completable is subscribed, and each subscription
        // runs the replace again.
        return Completable.fromAction(() -> dbManager.searchDb.replaceLiveCards(liveCards, tenant));
    }

    public Observable<List<LiveCard>> observeLiveCards(Tenant tenant) {
        return Observable.fromCallable(() -> dbManager.searchDb.getLiveCards(tenant));
    }

    public Observable<TopicMetadata> observeTopicMetadata(final String topicId) {
        return Observable.fromCallable(() -> dbManager.searchDb.getTopicMetadata(topicId));
    }

    public Observable<List<TrendingTopic>> observeTrendingTopics(Tenant tenant, Region region) {
        return Observable.fromCallable(() -> dbManager.searchDb.getTrendingTopics(tenant, region));
    }

    public Completable replaceHeaderTopicRelations(List<HeaderTopicRelation> relations) {
        return Completable.fromAction(() -> dbManager.headerTopicRelationDb.replaceHeaderTopicRelations(relations));
    }

    public Completable replaceHeaderTopics(List<HeaderTopic> topics, Tenant tenant, Region region) {
        return Completable.fromAction(() -> dbManager.searchDb.replaceHeaderTopics(topics, tenant, region));
    }

    @WorkerThread
    public List<Read> getLatestReadIds(int limit) {
        return dbManager.readDb.getLatestReadIds(limit);
    }

    @WorkerThread
    public List<Read> getReadToBeSynced(int limit) {
        return dbManager.readDb.getReadToBeSynced(limit);
    }

    /**
     * Replaces the stored trending topics of one source.
     */
    public Completable replaceTrendingTopicsBySource(List<TrendingTopic> topics, Tenant tenant, Region region, @Nullable String source) {
        // A null source is passed through as is; how it is matched is left to searchDb.
        return Completable.fromAction(() -> dbManager.searchDb.replaceTrendingTopicsBySource(topics, tenant, region, source));
    }

    public Completable updateTopicLastPositionRead(String topicId, int position) {
        return Completable.fromAction(() -> dbManager.searchDb.updateTopicLastPositionRead(topicId, position));
    }

    public Completable updateHeaderTopicHidden(String topicId, Tenant tenant, Region region, boolean hidden) {
        return Completable.fromAction(() -> dbManager.searchDb.updateHeaderTopicHidden(topicId, tenant, region, hidden));
    }

    /**
     * The entity is built on the calling thread when this method is called, and only the save
     * waits for subscription, so every subscription saves that same object again.
     */
    public Completable saveTopicMetadata(String headerTopic, long timestamp, int category, int version, Tenant tenant, Region region) {
        TopicMetadata topic = new TopicMetadata();
        topic.setTopic(headerTopic);
        topic.setTimestamp(timestamp);
        topic.setCategory(category);
        topic.setVersion(version);
        // The saved metadata always has offset 0.
        topic.setOffset(0);
        // Tenant and region are stored as their language code and code strings, not as the objects
        // passed in.
        topic.setTenant(tenant.getLanguageCode());
        topic.setRegion(region.getCode());

        return Completable.fromAction(() -> dbManager.searchDb.saveTopicMetadata(topic));
    }

    public Completable saveRecentSearch(NewsRecentSearch recentSearch) {
        return Completable.fromAction(() -> dbManager.searchDb.storeRecentSearch(recentSearch));
    }

    public Completable clearRecentSearches() {
        // Clears the whole recent-search table when subscribed; this class has no per-entry
        // delete.
        return Completable.fromAction(() -> dbManager.searchDb.cleanRecentSearchTable());
    }

    /**
     * Top-level header topics of the tenant and region.
     */
    public Observable<List<HeaderTopic>> observeHeaderTopics(Tenant tenant, Region region) {
        return Observable.fromCallable(() -> dbManager.searchDb.getHeaderTopics(tenant, region));
    }

    public Observable<List<HeaderTopic>> observeHeaderTopicsByIds(List<String> topicIds, Tenant tenant, Region region, boolean isSubTopic) {
        // Unlike observeHeaderTopics, this filters by the given topic ids; isSubTopic is passed to
        // the query unchanged.
        return Observable.fromCallable(() -> dbManager.searchDb.queryHeaderTopics(topicIds, tenant, region, isSubTopic));
    }

    public Observable<List<NewsRecentSearch>> observeRecentSearches() {
        // Not filtered by tenant or region, unlike the topic queries.
        return Observable.fromCallable(() -> dbManager.searchDb.getRecentSearchList());
    }

}
