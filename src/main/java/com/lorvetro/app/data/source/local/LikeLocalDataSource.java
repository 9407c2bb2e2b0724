package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

/**
 * Wraps the like tables of DBManager. Reads use fromCallable, so each lookup runs only when
 * subscribed, and again for every new subscriber.
 */
@Singleton
public class LikeLocalDataSource {

    private final DBManager dbManager;

    public LikeLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public Completable deleteLike(int itemId) {
        return Completable.fromAction(() -> dbManager.likeDb.deleteLike(itemId));
    }

    public Completable clearLikes() {
        return Completable.u(dbManager.likeDb::clearLikes);
    }

    public Observable observeLikes(List itemIds) {
        return Observable.fromCallable(() -> dbManager.likeDb.getLikes(itemIds));
    }

    public Observable observeLike(int itemId) {
        return Observable.fromCallable(() -> dbManager.likeDb.getLike(itemId));
    }

    public Completable saveLikes(List likes) {
        return Completable.fromAction(() -> dbManager.likeDb.saveLikes(likes));
    }
}
