/*
 * Wraps the like records in dbManager.likeDb as deferred RxJava sources so that sync code can page
 * through unsynced likes, store them and prune them. No database call runs until the returned
 * source is subscribed, and failures reach the subscriber as onError.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.NewsLiked;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class LikeLocalDataSource {

    private final DBManager dbManager;

    public LikeLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * The limit is passed unchanged to likeDb.deleteOldSyncedLikes when the Completable runs.
     */
    public Completable deleteOldSyncedLikes(int allowedSavedLikes) {
        return Completable.fromAction(() -> dbManager.likeDb.deleteOldSyncedLikes(allowedSavedLikes));
    }

    public Completable clearLikes() {
        return Completable.fromAction(dbManager.likeDb::deleteSyncedUnlikes);
    }

    public Observable<List<NewsLiked>> observeLikes(List<String> itemIds) {
        return Observable.fromCallable(() -> dbManager.likeDb.getNewsLikedByHashIds(itemIds));
    }

    /**
     * Emits a single batch of at most the size that getNewsLikedToBeSynced allows for batchLimit,
     * then completes; it does not keep watching for new likes.
     */
    public Observable<List<NewsLiked>> observeLike(int batchLimit) {
        return Observable.fromCallable(() -> dbManager.likeDb.getNewsLikedToBeSynced(batchLimit));
    }

    public Completable saveLikes(List<NewsLiked> likes) {
        return Completable.fromAction(() -> dbManager.likeDb.storeNewsLiked(likes));
    }
}
