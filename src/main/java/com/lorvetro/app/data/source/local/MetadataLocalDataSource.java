/*
 * Wraps feed metadata storage in dbManager.metadataDb as deferred RxJava sources, keyed by tenant,
 * region, tag, content scope and optional scope data JSON. Store and read-state calls emit the
 * very list they were given so they can be chained. The two ForTag methods are shortcuts that pass
 * null as the scope data JSON to their full forms.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class MetadataLocalDataSource {

    private final DBManager dbManager;

    public MetadataLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public Completable deleteMetadata(final List itemIds) {
        return Completable.fromAction(() -> dbManager.metadataDb.deleteByFeedIds(itemIds));
    }

    /**
     * After storeMetadata succeeds, the same list instance is emitted, so the next step downstream
     * receives exactly what was stored.
     */
    public Observable<List<Metadata>> storeMetadata(final List<Metadata> metadataList) {
        return Observable.fromCallable(() -> {
            dbManager.metadataDb.storeMetadata(metadataList);
            return metadataList;
        });
    }

    /**
     * The given items with their read state attached.
     */
    public Observable<List<Metadata>> getFull(final List<Metadata> metadataList) {
        // Emits the same list instance it passed to attachReadStatus, not a new list from the
        // database.
        return Observable.fromCallable(() -> {
            dbManager.metadataDb.attachReadStatus(metadataList);
            return metadataList;
        });
    }

    public Observable<List<Metadata>> observeMetadataForTag(Tenant tenant, Region region, NewsTag newsTag,
                                            String contentScope) {
        // A null scopeDataJson is forwarded to getMetadata, so only the four other filters are
        // set.
        return observeMetadata(tenant, region, newsTag, contentScope, null);
    }

    public Observable<List<Metadata>> observeMetadata(final Tenant tenant, final Region region, final NewsTag newsTag,
                                      final String contentScope, final String scopeDataJson) {
        return Observable.fromCallable(() -> dbManager.metadataDb
                .getMetadata(tenant, region, newsTag, contentScope, scopeDataJson));
    }

    public Completable updateMetadataForTag(List metadataList, Tenant tenant,
                                            Region region, NewsTag newsTag, String options) {
        // options fills the contentScope position of updateMetadata, and scopeDataJson is passed
        // as null.
        return updateMetadata(metadataList, tenant, region, newsTag, options, null);
    }

    /**
     * The raw list and all five keys go to replaceMetadata when the Completable is subscribed.
     */
    public Completable updateMetadata(final List metadataList, final Tenant tenant, final Region region,
                                      final NewsTag newsTag, final String contentScope, final String scopeDataJson) {
        return Completable.fromAction(() -> dbManager.metadataDb
                .replaceMetadata(metadataList, tenant, region, newsTag, contentScope, scopeDataJson));
    }
}
