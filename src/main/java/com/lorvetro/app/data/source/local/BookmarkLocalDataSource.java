package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

/**
 * Wraps the bookmark tables of DBManager. Reads use fromCallable, so each query runs only when the
 * Observable is subscribed, and again for every new subscriber.
 */
@Singleton
public class BookmarkLocalDataSource {

    private final DBManager dbManager;

    public BookmarkLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public Completable deleteBookmark(final int id) {
        return Completable.fromAction(() -> dbManager.bookmarkDb.deleteBookmark(id));
    }

    public Completable clearBookmarks() {
        return Completable.u(dbManager.bookmarkDb::clearBookmarks);
    }

    public Observable loadBookmarks(final List itemIds) {
        return Observable.fromCallable(() -> dbManager.bookmarkDb.getBookmarks(itemIds));
    }

    public Observable observeBookmark(final int itemId) {
        return Observable.fromCallable(() -> dbManager.bookmarkDb.getBookmark(itemId));
    }

    public Completable removeBookmarks(final List itemIdList) {
        return Completable.fromAction(() -> dbManager.bookmarkDb.removeBookmarks(itemIdList));
    }

    public Completable updateBookmark(final String deckId, final boolean deletedFromLIst, final String deepLink) {
        return Completable.fromAction(() -> dbManager.bookmarkDb.updateBookmark(deckId, deletedFromLIst, deepLink));
    }
}
