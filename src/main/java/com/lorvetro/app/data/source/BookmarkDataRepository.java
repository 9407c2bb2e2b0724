/*
 * Links bookmark state for news items and custom cards to a local store and a remote source. The
 * user-action methods change the in-memory model, send an analytics event, write to local storage
 * and, once that write completes, post a SyncMetaEvent on the RxBus. The remaining methods pass
 * loads, deletes and remote fetches through to the data sources. syncBookmarks reconciles a batch
 * against stored rows and runs its own subscription.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.BookmarkLocalDataSource;
import com.lorvetro.app.data.source.remote.BookmarkRemoteDataSource;
import com.lorvetro.app.database.dao.Bookmark;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.BookmarkAnalyticsData;
import com.lorvetro.app.network.models.user_service.NewsEventsRequest;
import com.lorvetro.app.network.models.user_service.NewsEventsResponse;
import com.lorvetro.app.utils.Utilities;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/**
 *     Mediator of bookmarks data. Holds local and remote data sources and does the sync for them
 *
 *     Bookmark changes are also logged to analytics here
 */
@Singleton
public class BookmarkDataRepository {

    /**
     * Local store for every read and write except fetchBookmarks, which uses the remote source.
     */
    private final BookmarkLocalDataSource localDataSource;
    private final BookmarkRemoteDataSource remoteDataSource;

    // Manager classes
    private final AnalyticsManager analyticsManager;
    /**
     * Used only to post a SyncMetaEvent after a local bookmark write completes.
     */
    private final RxBus bus;

    /**
     * Takes every collaborator directly. It runs no side effects and does no I/O.
     */
    public BookmarkDataRepository(BookmarkLocalDataSource localDataSource,
                                  BookmarkRemoteDataSource remoteDataSource,
                                  AnalyticsManager analyticsManager,
                                  RxBus bus) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.analyticsManager = analyticsManager;
        this.bus = bus;
    }

    // User actions
    public Completable toggleNewsBookmark(News news, String source) {
        // The analytics payload is built from the news item before its bookmarked flag is flipped
        // below.
        final BookmarkAnalyticsData analyticsData = BookmarkAnalyticsData.fromNews(news);
        final Completable result;

        // A null bookmarked flag counts as not bookmarked, so the first toggle of a never-set item
        // bookmarks it. The analytics call and the flag change run as soon as this method is
        // called, even if the returned Completable is never subscribed.
        if (Utilities.firstNonNull(news.getBookmarked(), Boolean.FALSE)) {
            analyticsManager.sendNewsUnbookmarked(analyticsData, source);
            news.setBookmarked(Boolean.FALSE);
            // The local row is keyed by the news id, and the "NEWS" type separates it from
            // custom-card rows.
            result = localDataSource.updateBookmark(news.getNewsId(), false, "NEWS");
        } else {
            analyticsManager.sendNewsBookmarked(analyticsData, source);
            news.setBookmarked(Boolean.TRUE);
            result = localDataSource.updateBookmark(news.getNewsId(), true, "NEWS");
        }

        // The sync event is posted only when the local write succeeds, so a failed write triggers
        // no sync.
        return result.doOnComplete(() -> bus.post(new UserDataRepository.SyncMetaEvent()));
    }

    /**
     * Sets an explicit target state rather than toggling, so calling it twice with the same value
     * writes the same state twice. It reuses the news bookmark analytics events, and the card's
     * liked flag stands for its bookmarked state.
     */
    public Completable setCustomCardBookmarked(CustomCard card, String source, boolean shouldBookmark) {
        final BookmarkAnalyticsData analyticsData = BookmarkAnalyticsData.fromCustomCard(card);
        final Completable result;

        if (!shouldBookmark) {
            analyticsManager.sendNewsUnbookmarked(analyticsData, source);
            card.setLiked(Boolean.FALSE);
            // Stored under the card id with type "CUSTOM_CARD".
            result = localDataSource.updateBookmark(card.getCardId(), false, "CUSTOM_CARD");
        } else {
            analyticsManager.sendNewsBookmarked(analyticsData, source);
            card.setLiked(Boolean.TRUE);
            result = localDataSource.updateBookmark(card.getCardId(), true, "CUSTOM_CARD");
        }
        // Follows the same rule as toggleNewsBookmark: the bus is notified only after the local
        // update completes.
        return result.doOnComplete(() -> bus.post(new UserDataRepository.SyncMetaEvent()));
    }

    /**
     * Returns only what the local source holds for these ids. The remote source is not queried.
     */
    public Observable<List<Bookmark>> getBookmarks(List<String> newsIds) {
        return localDataSource.loadBookmarks(newsIds);
    }

    /**
     * The count limit is passed through unchanged. How rows are chosen for deletion is decided by
     * the local source.
     */
    public Completable deleteOldSyncedBookmarks(int allowedBookmarksCount){
        return localDataSource.deleteOldSyncedBookmarks(allowedBookmarksCount);
    }

    /**
     * Package-private, so only code in this package can observe a single bookmark by its integer
     * id.
     */
    Observable<List<Bookmark>> getBookmark(int id) {
        return localDataSource.observeBookmark(id);
    }

    /**
     * Remote fetch only. The response is not written to the local store here.
     */
    public Observable<NewsEventsResponse> fetchBookmarks(String tenant, NewsEventsRequest request) {
        return remoteDataSource.fetchBookmarks(tenant, request);
    }

    public Completable removeBookmarks(List<Bookmark> bookmarks) {
        return localDataSource.removeBookmarks(bookmarks);
    }

    /**
     * Marks the given bookmarks, the unsynced rows just sent to the server, as synced in the local
     * store. A bookmark is passed on when no local row has its item id, or when the local row is
     * not synced yet and has the same bookmarked state. A null synced or bookmarked flag counts as
     * false. Example: if the local row has synced=true, the bookmark is dropped.
     */
    void syncBookmarks(List<Bookmark> bookmarks) {
        // Collects hash ids, because stored rows are matched by hash id, not by the integer id.
        final List<String> ids = new ArrayList<>();

        for (Bookmark bookmark : bookmarks) {
            ids.add(bookmark.getHashId());
        }

        // Subscribes internally and returns nothing, so the caller cannot wait for the work or see
        // its result.
        localDataSource.loadBookmarks(ids)
                .map((List<Bookmark> fetchedBookmarks) -> {
                    // If two stored rows share a hash id, the later one overwrites the earlier in
                    // the map.
                    final Map<String, Bookmark> bookmarkMap = new HashMap<>();
                    for (Bookmark fetchedBookmark : fetchedBookmarks) {
                        bookmarkMap.put(fetchedBookmark.getHashId(), fetchedBookmark);
                    }

                    final List<Bookmark> bookmarksToSync = new ArrayList<>();
                    for (Bookmark bookmark : bookmarks) {
                        // Example: incoming A with bookmarked=true. If stored A has synced=null
                        // and bookmarked=null, the null synced flag passes the first check, but
                        // the null bookmarked flag reads as false, which differs from true, so A
                        // is skipped. An incoming B with no stored row is kept.
                        final Bookmark fetchedBookmark = bookmarkMap.get(bookmark.getHashId());

                        if (fetchedBookmark == null) {
                            bookmarksToSync.add(bookmark);
                        } else {
                            // Skip stored bookmarks that are synced or whose bookmarked state differs
                            if (Boolean.TRUE.equals(fetchedBookmark.getSynced())
                                    || Utilities.firstNonNull(fetchedBookmark.getBookmarked(), Boolean.FALSE).booleanValue()
                                    != Utilities.firstNonNull(bookmark.getBookmarked(), Boolean.FALSE).booleanValue()) {
                                continue;
                            }
                            bookmarksToSync.add(bookmark);
                        }
                        // Reached only for kept bookmarks, since skipped ones hit continue first.
                        // Skipped objects keep their synced value.
                        bookmark.setSynced(Boolean.TRUE);
                    }

                    // The kept list, now flagged synced, goes to removeBookmarks. clearBookmarks
                    // runs only after the load stream and every removal complete.
                    return bookmarksToSync;
                })
                .flatMapCompletable(localDataSource::removeBookmarks)
                .andThen(localDataSource.clearBookmarks())
                .subscribe();
    }
}
