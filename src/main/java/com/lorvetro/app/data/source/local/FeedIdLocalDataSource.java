/*
 * Exposes the feed id operations of dbManager.feedIdDb as deferred RxJava sources. Each method
 * captures its arguments and runs one feedIdDb call when subscribed, reporting any exception as
 * onError.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.FeedId;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class FeedIdLocalDataSource {

    private final DBManager dbManager;

    public FeedIdLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * The list goes to feedIdDb.deleteFeedIds when the Completable is subscribed; nothing touches
     * the database before then.
     */
    public Completable saveFeedIds(final List<FeedId> feedIds) {
        return Completable.fromAction(() -> dbManager.feedIdDb.deleteFeedIds(feedIds));
    }

    /**
     * All four filters are passed unchanged to getFeedIdsExcept, which produces a single list that
     * is emitted before completion.
     */
    public Observable<List<FeedId>> observeFeedIds(final String activeSectionId, final String categoryId, final Tenant tenant, final Region region) {
        return Observable.fromCallable(() -> dbManager.feedIdDb
                .getFeedIdsExcept(activeSectionId, categoryId, tenant, region));
    }

    public Completable saveFeedId(final FeedId feedId) {
        return Completable.fromAction(() -> dbManager.feedIdDb.storeFeedId(feedId));
    }

}
