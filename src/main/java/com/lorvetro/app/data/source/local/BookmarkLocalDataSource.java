/*
 * Wraps the bookmark operations of dbManager.bookmarkDb in RxJava sources so callers can compose
 * them into reactive chains. Each method only builds a Completable or Observable; the database
 * call runs when that source is subscribed, on whichever thread subscribes, and any exception it
 * throws reaches the subscriber as onError.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.Bookmark;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class BookmarkLocalDataSource {

    private final DBManager dbManager;

    public BookmarkLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * The count is handed unchanged to bookmarkDb.deleteOldSyncedBookmarks at subscription time,
     * so its meaning and range are defined there.
     */
    public Completable deleteOldSyncedBookmarks(final int allowedBookmarksCount) {
        return Completable.fromAction(() -> dbManager.bookmarkDb.deleteOldSyncedBookmarks(allowedBookmarksCount));
    }

    public Completable clearBookmarks() {
        return Completable.fromAction(dbManager.bookmarkDb::deleteSyncedUnBookmarks);
    }

    public Observable<List<Bookmark>> loadBookmarks(final List<String> itemIds) {
        return Observable.fromCallable(() -> dbManager.bookmarkDb.getBookmarksByHashIds(itemIds));
    }

    /**
     * Emits one list from getBookmarksToBeSynced and then completes, so later database changes are
     * not pushed to the subscriber.
     */
    public Observable<List<Bookmark>> observeBookmark(final int batchLimit) {
        return Observable.fromCallable(() -> dbManager.bookmarkDb.getBookmarksToBeSynced(batchLimit));
    }

    public Completable removeBookmarks(final List<Bookmark> bookmarks) {
        return Completable.fromAction(() -> dbManager.bookmarkDb.save(bookmarks));
    }

    public Completable updateBookmark(final String hashId, final boolean bookmarked, final String type) {
        return Completable.fromAction(() -> dbManager.bookmarkDb.setBookmarked(hashId, bookmarked, type));
    }
}
