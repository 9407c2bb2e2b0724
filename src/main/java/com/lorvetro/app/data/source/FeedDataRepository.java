/*
 * Loads, pages and caches news feeds for each NewsTag, keyed by tenant and region, and coordinates
 * remote fetches, local metadata storage and paging state kept in PreferenceManager. Callers
 * observe cached cards through getFeed, pull a fresh first page with refreshFeed, and load further
 * pages with loadFeed. First-page fetches also upload read history and pending tag syncs, then
 * write the min news id, offsets, reload flags and feed ids that later page loads read back.
 * startOnboarding and resolveFeedId handle the first My Feed fetch, promoting the latest stored
 * feed id to current or reusing a recent feed. Bookmarks and likes are synced through a separate
 * news-events request.
 */
package com.lorvetro.app.data.source;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.FeedIdLocalDataSource;
import com.lorvetro.app.data.source.local.MetadataLocalDataSource;
import com.lorvetro.app.database.dao.Bookmark;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.FeedId;
import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.events.OnboardingEvents;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.network.models.news.InboxRequest;
import com.lorvetro.app.network.models.news.InvalidateRequest;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.network.models.news.MetadataResponse;
import com.lorvetro.app.network.models.news.ReadNewsObject;
import com.lorvetro.app.network.models.news.UnreadRequest;
import com.lorvetro.app.network.models.onboarding.OnboardingDataRequest;
import com.lorvetro.app.network.models.relevancy.TagSync;
import com.lorvetro.app.network.models.user_service.NewsData;
import com.lorvetro.app.network.models.user_service.NewsEventWithType;
import com.lorvetro.app.network.models.user_service.NewsEventsRequest;
import com.lorvetro.app.network.models.user_service.NewsEventsResponse;
import com.lorvetro.app.ui.widget.WidgetProvider;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.RxUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import javax.inject.Singleton;

/**
 * Singleton that holds the in-memory onboarding and paging flags for the process. Every method
 * reads and writes paging state through preferenceManager rather than through fields, so the state
 * outlives this instance.
 */
@Singleton
public class FeedDataRepository {

    private final FeedIdLocalDataSource feedIdLocalDataSource;
    private final MetadataLocalDataSource metadataLocalDataSource;
    /**
     * Package-private rather than private, unlike most collaborators, so other classes in this
     * package can reach it.
     */
    final PreferenceManager preferenceManager;
    private final AnalyticsManager analyticsManager;
    private final NewsCardDataRepository newsCardDataRepository;
    private final BookmarkDataRepository bookmarkDataRepository;
    private final LikeDataRepository likeDataRepository;
    private final ReadDataRepository readDataRepository;
    private final NewsDataRepository newsDataRepository;
    private final GlobalDataRepository globalDataRepository;
    private final UserDataRepository userDataRepository;
    private final NewsMetaDataRepository newsMetaDataRepository;
    private final RelevancyDataRepository relevancyDataRepository;
    private final Context context;
    /**
     * Event bus used to post InvalidateFeedEvent after a new My Feed id is saved, and onboarding
     * success, failure and sync events.
     */
    final RxBus rxBus;

    /**
     * In-progress flags for onboarding, one per tenant. startOnboarding sets the flag and skips
     * while it is true. Only ENGLISH and HINDI are tracked, so a call for any other tenant is
     * never skipped.
     */
    private boolean englishOnboarded;
    private boolean hindiOnboarded;

    /**
     * Guards loadFeed so only one page load runs at a time. It is volatile so that the reset made
     * in doFinally on a worker thread is seen by the thread that calls loadFeed next.
     */
    private volatile boolean refreshing = false;

    /**
     * Only stores the injected collaborators. No I/O or subscription happens until a public method
     * is called.
     */
    public FeedDataRepository(FeedIdLocalDataSource feedIdLocalDataSource,
                              MetadataLocalDataSource metadataLocalDataSource, PreferenceManager preferenceManager,
                              AnalyticsManager analyticsManager,
                              NewsCardDataRepository newsCardDataRepository,
                              BookmarkDataRepository bookmarkDataRepository,
                              LikeDataRepository likeDataRepository,
                              ReadDataRepository readDataRepository,
                              NewsDataRepository newsDataRepository,
                              GlobalDataRepository globalDataRepository,
                              UserDataRepository userDataRepository,
                              NewsMetaDataRepository newsMetaDataRepository,
                              RelevancyDataRepository relevancyDataRepository,
                              Context context,
                              RxBus rxBus) {
        this.feedIdLocalDataSource = feedIdLocalDataSource;
        this.metadataLocalDataSource = metadataLocalDataSource;
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
        this.newsCardDataRepository = newsCardDataRepository;
        this.bookmarkDataRepository = bookmarkDataRepository;
        this.likeDataRepository = likeDataRepository;
        this.readDataRepository = readDataRepository;
        this.newsDataRepository = newsDataRepository;
        this.globalDataRepository = globalDataRepository;
        this.userDataRepository = userDataRepository;
        this.newsMetaDataRepository = newsMetaDataRepository;
        this.relevancyDataRepository = relevancyDataRepository;
        this.context = context;
        this.rxBus = rxBus;
    }

    /**
     * Builds the paging-state write that follows a next-page load in fetchFeedPage. Each branch is
     * wrapped in fromAction, so the writes run only when the chain reaches this step, after the
     * items and metadata are saved.
     */
    private Completable createStateUpdate(NewsTag tag, Tenant tenant, Region region,
                                          MetadataResponse body) {
        // TRENDING, READ_NEWS and BOOKMARKS keep this no-op, so a page load for them writes no
        // paging state.
        Completable stateUpdate = Completable.complete();

        if (tag == NewsTag.MY_FEED) {
            stateUpdate = Completable.fromAction(() -> {
                // My Feed pages by a running integer offset. For example, a stored offset of 100
                // and a page of 50 items gives 150 for the next request. A negative stored offset
                // falls back to the temp offset that updateFeedState wrote on the first page.
                int offset =  preferenceManager.getFeedOffset(tenant, region);
                if (offset < 0) {
                    offset = preferenceManager.getFeedTempOffset(tenant, region);
                }
                int newsSize = body.getNewsList() != null ? body.getNewsList().size() : 0;
                preferenceManager.setFeedOffset(offset + newsSize, tenant, region);
                preferenceManager.setReloadRequired(body.isReloadRequired(), tag, tenant, region);
            });
        } else if (tag == NewsTag.ALL_NEWS || tag == NewsTag.TOP_STORIES) {
            stateUpdate = Completable.fromAction(() -> {
                String minId = body.getMinNewsId();
                preferenceManager.setMinNewsId(minId, tag, tenant, region);
                // These two tags always keep reloadRequired true, whatever the server's flag says.
                preferenceManager.setReloadRequired(true, tag, tenant, region);
            });
        } else if (tag == NewsTag.UNREAD) {
            stateUpdate = Completable.fromAction(() -> {
                String minId = body.getMinNewsId();
                preferenceManager.setMinNewsId(minId, tag, tenant, region);
                // The server's reload flag may be null, so it defaults to false before it is
                // stored.
                Boolean reloadRequired = Utilities.firstNonNull(body.isReloadRequired(), false);
                preferenceManager.setReloadRequired(reloadRequired, tag, tenant, region);
            });
        }

        return stateUpdate;
    }

    /**
     * Records the state left by a freshly fetched first page. Unlike createStateUpdate, the
     * preference writes up to the My Feed branch run as soon as this method is called.
     * fetchAndStoreFeed therefore calls it inside Completable.defer, so the writes happen only
     * after the new metadata is stored.
     */
    private Completable updateFeedState(final NewsTag tag, final Tenant tenant,
                                        final Region region,
                                        final MetadataResponse body) {
        String minId = body.getMinNewsId();

        // set refresh time
        long now = System.currentTimeMillis();
        // The temp min id is written together with the real one so that loadFeed still has an
        // offset id if the min id is later cleared.
        preferenceManager.setTempMinNewsId(minId, tag, tenant, region);
        preferenceManager.setMinNewsId(minId, tag, tenant, region);
        preferenceManager.setLastCategoryRefreshTime(now, tag, tenant, region);
        preferenceManager.setFeedType(body.getFeedType(), tenant, region, tag);
        // The streak count is written only when the response carries both the streak object and a
        // current value. Otherwise the stored count stays as it was.
        if (body.getUserStreak() != null && body.getUserStreak().getCurrentStreak() != null) {
            preferenceManager.setUserStreakCount(body.getUserStreak().getCurrentStreak());
        }

        // All News and Top Stories always keep reloadRequired true. The other tags take the
        // server's flag.
        if ((tag == NewsTag.ALL_NEWS) || (tag == NewsTag.TOP_STORIES)) {
            preferenceManager.setReloadRequired(true, tag, tenant, region);
        } else {
            preferenceManager.setReloadRequired(body.isReloadRequired(), tag, tenant, region);
        }

        if (tag == NewsTag.MY_FEED) {
            // A first My Feed page resets paging. The read count goes to 0, and both offsets go to
            // the page size, so a first page of 100 items makes the next loadFeed request start at
            // offset 100. A non-empty feed id is then saved locally. Only after that save
            // completes is an InvalidateFeedEvent posted, the event that onInvalidateFeed handles.
            return Completable.fromAction(() -> {
                preferenceManager.setLatestFeedId(body.getFeedId(), tenant, region);
                preferenceManager.setLatestFeedTime(now, tenant, region);
                preferenceManager.setMyFeedReadCount(0, tenant, region);
                int newsSize = body.getNewsList() != null ? body.getNewsList().size() : 0;
                preferenceManager.setFeedTempOffset(newsSize, tenant, region);
                preferenceManager.setFeedOffset(newsSize, tenant, region);
            }).andThen(TextUtils.isEmpty(body.getFeedId()) ? Completable.complete()
                    : feedIdLocalDataSource.saveFeedId(
                            new FeedId(null, body.getFeedId(), tenant.getLanguageCode(),
                                    region.getCode())))
                    .doOnComplete(() -> {
                        if (!TextUtils.isEmpty(body.getFeedId())) {
                            rxBus.post(new InvalidateFeedEvent(tenant, region));
                        }
                    });
        }

        // Non-My-Feed tags need no asynchronous work, because their preferences were already
        // written synchronously above.
        return Completable.complete();
    }

    /**
     * Issues the remote request for the next page of a tag. The default page size is 100. All
     * News, Top Stories and Unread page by offsetId, which is a news id. My Feed ignores offsetId
     * and pages by the stored integer offset plus feedId. Any other tag gets an empty Observable,
     * so no request is made.
     */
    private Observable<MetadataResponse> requestFeedPage(NewsTag tag, Tenant tenant,
                                                         Region region,
                                                         final String offsetId, String feedId) {
        Observable<MetadataResponse> response = Observable.empty();
        int limit = 100;

        switch (tag) {
            case ALL_NEWS:
                response = newsDataRepository
                        .loadMoreNews(region.getCode(),
                                tenant.getLanguageCode(), limit, offsetId);
                break;
            case TOP_STORIES:
                response = newsDataRepository
                        .loadMoreTopStories(region.getCode(),
                                tenant.getLanguageCode(), limit, offsetId);
                break;
            case UNREAD:
                // Paging Unread sends empty read lists. Read history is uploaded only by the
                // first-page fetch in fetchRemoteFeed.
                UnreadRequest request = new UnreadRequest(
                        new ArrayList<>(), new ArrayList<>(),
                        new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                        new ArrayList<>(), offsetId, limit);
                response = newsDataRepository.fetchUnread(region.getCode(),
                                tenant.getLanguageCode(), limit, request);
                break;
            case MY_FEED:
                // smaller page on slower connections
                if (!Connectivity.isFastConnection(context)) {
                    limit = 50;
                }

                // The same negative-offset fallback as in createStateUpdate, so the request offset
                // and the offset stored after the response agree.
                int offset = preferenceManager.getFeedOffset(tenant, region);
                if (offset < 0) {
                    offset = preferenceManager.getFeedTempOffset(tenant, region);
                }

                InboxRequest inboxRequest = new InboxRequest(Collections.emptyList(),
                        Collections.emptyList(),
                        Collections.emptyList(),
                        Collections.emptyList(),
                        Collections.emptyList(),
                        Collections.emptyList(),
                        offset,
                        limit, feedId,
                        Collections.emptyList(), null);

                response = newsDataRepository.fetchInbox(region.getCode(),
                        tenant.getLanguageCode(), false,
                        inboxRequest, null);
                break;
        }
        return response;
    }

    /**
     * Builds the first-page remote call for a tag. All News, Top Stories and Trending are plain
     * refresh requests of 100 items. Unread and My Feed also upload the user's read history, and
     * My Feed also uploads tag syncs, marking them synced once the response arrives. READ_NEWS and
     * BOOKMARKS return an empty Observable.
     */
    private Observable<MetadataResponse> fetchRemoteFeed(final NewsTag tag, Tenant tenant,
                                                         Region region,
                                                         boolean onboarding, final String feedId) {
        Observable<MetadataResponse> remoteCall = Observable.empty();
        // Built for every tag but used only by Unread and My Feed. Errors turn into an empty
        // stream, and a zip over an empty stream completes without emitting, so in that case no
        // remote request is sent.
        Observable<List<Read>> unsyncedReadsObservable = readDataRepository
                .observeUnsyncedReads(preferenceManager.getLatestReadIdsCount())
                .onErrorResumeNext(Observable.empty());

        switch (tag) {
            case ALL_NEWS:
                remoteCall = newsDataRepository
                        .refreshNews(region.getCode(),
                        tenant.getLanguageCode(), 100);

                break;
            case TOP_STORIES:
                remoteCall = newsDataRepository
                        .refreshTopStories(region.getCode(),
                        tenant.getLanguageCode(), 100);
                break;
            case TRENDING:
                remoteCall = newsDataRepository
                        .getTrendingNews(region.getCode(),
                                tenant.getLanguageCode(), 100);
                break;
            case UNREAD:
                Observable<List<Read>> readsObservable;

                // When a full read sync is needed, every stored read is sent. Otherwise up to 1000
                // reads from observeUnsyncedReads are sent.
                if (readDataRepository.needsSync()) {
                    readsObservable = readDataRepository.observeAllReads();
                } else {
                    readsObservable = readDataRepository
                            .observeUnsyncedReads(1000);
                }

                // The zip function returns an Observable for the request. flatMap(a -> a) then
                // flattens it, so each zipped pair issues one fetchUnread call.
                remoteCall = Observable.zip(readsObservable,
                        unsyncedReadsObservable, (reads, unsynced) -> {
                          List<Read> readsUpdate = new ArrayList<>(reads);
                      List<String> readIdList = new ArrayList<>();
                                    List<String> videoNewsReadIdList = new ArrayList<>();
                                    List<String> customCardReadIdList = new ArrayList<>();
                                    List<String> cardIdList = new ArrayList<>();
                                    List<String> multiVideoNewsReadIdList = new ArrayList<>();
                                    List<String> unsyncedReadIds = unsynced.stream()
                                            .map(Read::getHashId).collect(Collectors.toList());
                                    // sortReadsByType fills the five empty id lists from
                                    // readsUpdate, and those lists become the read fields of the
                                    // request.
                                    ReadDataRepository.sortReadsByType(readsUpdate, readIdList,
                                            videoNewsReadIdList, customCardReadIdList,
                                            cardIdList, multiVideoNewsReadIdList);

                                    // Up to 1000 entries from getReads go into the request as
                                    // ReadNewsObject values. The same list is saved again after
                                    // the response.
                                    List readNewsList = readDataRepository
                                            .getReads(1000);

                                    UnreadRequest unreadRequest = new UnreadRequest(
                                            readIdList, videoNewsReadIdList,
                                            customCardReadIdList, cardIdList,
                                            multiVideoNewsReadIdList,
                                            unsyncedReadIds, null, 100,
                                            ReadNewsObject.from(readNewsList));
                                    return newsDataRepository
                                            .fetchUnread(region.getCode(),tenant.getLanguageCode(),
                            100, unreadRequest).doOnNext(body -> {
                                        // With nothing read there is nothing to mark synced, so no
                                        // save or sync-time update happens.
                                        if (readsUpdate.isEmpty() && readNewsList.isEmpty()) {
                                            return;
                                        }
                                        // Each uploaded read gets the same sync timestamp, and
                                        // that value is also stored as the last read sync time
                                        // once the saves complete.
                                        long syncTime = System.currentTimeMillis();
                                        for (Read read : readsUpdate) {
                                            read.setSynced(true);
                                            read.setSyncTime(syncTime);
                                        }
                                        // Fire-and-forget save. onErrorComplete swallows failures,
                                        // and nothing waits for this save, so a failed save
                                        // neither fails nor delays the feed response. The read
                                        // sync id is copied to the last sync id only while
                                        // needsSync still reports true after the save.
                                        readDataRepository
                                                .saveReads(readsUpdate)
                                    .andThen(readDataRepository.saveReadNewsList(readNewsList))
                                                .doOnComplete(() -> {
                                                    preferenceManager.setLastReadSyncTime(syncTime);
                                                    if (readDataRepository.needsSync()) {
                                                        preferenceManager.setLastReadSyncId(
                                                                preferenceManager.getReadSyncId());
                                                    }
                                                }).onErrorComplete().subscribe();
                                    });
                }).flatMap(a -> a);
                break;
            case MY_FEED:
                Observable<List<Read>> inboxReadsObservable;

                if (readDataRepository.needsSync()) {
                    inboxReadsObservable = readDataRepository.observeAllReads();
                } else {
                    inboxReadsObservable = readDataRepository
                            .observeUnsyncedReads(1000);
                }
                // Unsynced relevancy tags are fetched first, then combined with the reads as in
                // the Unread branch, so each emission of tags issues one inbox request carrying
                // reads and tag syncs.
                remoteCall = relevancyDataRepository.getUnsyncedTags(tenant)
                        .flatMap(tags -> Observable
                                .zip(inboxReadsObservable,
                        unsyncedReadsObservable, (readList, unsyncedList) -> {
                    List<TagSync> tagSyncs = null;
                    List<Read> reads = new ArrayList<>(readList);
                                    List<String> readIdList = new ArrayList<>();
                                    List<String> videoNewsReadIdList = new ArrayList<>();
                                    List<String> customCardReadIdList = new ArrayList<>();
                                    List<String> cardIdList = new ArrayList<>();
                                    List<String> multiVideoNewsReadIdList = new ArrayList<>();
                                    List<String> unsyncedReadIds = unsyncedList.stream()
                                            .map(Read::getHashId).collect(Collectors.toList());
                                    ReadDataRepository.sortReadsByType(reads, readIdList,
                                            videoNewsReadIdList, customCardReadIdList,
                                            cardIdList, multiVideoNewsReadIdList);

                                    // Fresh unsynced tags take priority. Only when there are none
                                    // is the pending tag sync JSON stored in preferences sent
                                    // instead.
                                    if (!Utilities.isCollectionEmpty(tags)) {
                                        tagSyncs = TagSync.fromRelevancyTag(tags);
                                    } else {
                                        String tagSyncStr = preferenceManager.getPendingTagSync(tenant);
                                        tagSyncs = TagSync.fromJson(tagSyncStr);
                                        // The pending tag sync is cleared once the response
                                        // arrives.
                                    }

                                    List readNewsList = readDataRepository
                                            .getReads(1000);

                                    InboxRequest inboxRequest = new InboxRequest(readIdList,
                                            videoNewsReadIdList,
                                            customCardReadIdList,
                                            cardIdList, multiVideoNewsReadIdList,
                                            unsyncedReadIds, tagSyncs,
                                            ReadNewsObject.from(readNewsList));

                                    return newsDataRepository
                                            .fetchInbox(region.getCode(),tenant.getLanguageCode(),
                                                    onboarding, inboxRequest, feedId).doOnNext(body -> {
                                        // The same fire-and-forget read save as in the Unread
                                        // branch, skipped when neither list has entries.
                                        if (!reads.isEmpty() || !readNewsList.isEmpty()) {
                                            long syncTime = System.currentTimeMillis();
                                            for (Read read : reads) {
                                                read.setSynced(true);
                                                read.setSyncTime(syncTime);
                                            }
                                            readDataRepository
                                                    .saveReads(reads)
                                                    .andThen(readDataRepository
                                                            .saveReadNewsList(readNewsList))
                                                    .doOnComplete(() -> {
                                                        preferenceManager.setLastReadSyncTime(syncTime);
                                                        if (readDataRepository.needsSync()) {
                                                            preferenceManager.setLastReadSyncId(
                                                                    preferenceManager.getReadSyncId());
                                                        }
                                                    }).onErrorComplete().subscribe();
                                        }
                                        // The stored pending sync is cleared only when it was the
                                        // payload sent, which is when no fresh tags existed. The
                                        // fresh tags are then marked synced.
                                        if (Utilities.isCollectionEmpty(tags)) {
                                            preferenceManager.setPendingTagSync(null, tenant);
                                        }
                                        relevancyDataRepository.markTagsSynced(tags);
                                    });
                            }))
                                .flatMap(a -> a);
                break;
            case READ_NEWS:
            case BOOKMARKS:
                break;
        }
        return remoteCall;
    }

    /**
     * A bookmark refresh is the first page of fetchBookmarkDetails, with a null offset. The card
     * emissions are dropped and only completion or error is kept.
     */
    private Completable syncBookmarks(Tenant tenant, Region region) {
        return fetchBookmarkDetails(tenant, region, null).ignoreElements();
    }

    /**
     * Syncs bookmark and like events, fetches any missing cards for the returned bookmark details,
     * records paging state for the BOOKMARKS tag, and then emits the loaded news cards. A null or
     * unrecognised item type is treated as NEWS, so only CUSTOM_CARD items go to the custom-card
     * lists.
     */
    private Observable fetchBookmarkDetails(Tenant tenant, Region region,
                                            String offsetId) {
        return syncNewsEvents(tenant, offsetId).flatMap(body -> {
            List<String> newsIds = new ArrayList<>();
            List<String> customCardIds = new ArrayList<>();
            Map<String, Integer> newsVersion = new HashMap<>();
            Map<String, Integer> customCardVersion = new HashMap<>();

            if (body.getNewsDetails() != null) {
                for (NewsData newsCard : body.getNewsDetails()) {
                    String type = newsCard.getType() != null
                            ? newsCard.getType() : "NEWS";

                    switch (type) {
                        case "NEWS":
                            newsIds.add(newsCard.getHashId());
                            newsVersion.put(newsCard.getHashId(), newsCard.getVersion());
                            break;
                        case "CUSTOM_CARD":
                            customCardIds.add(newsCard.getHashId());
                            customCardVersion.put(newsCard.getHashId(), newsCard.getVersion());
                            break;
                        default:
                            newsIds.add(newsCard.getHashId());
                            newsVersion.put(newsCard.getHashId(), newsCard.getVersion());
                            break;
                    }
                }
            }

            // Only news and custom-card ids and versions are passed to fetchMissingItems. The
            // other three id lists and the last version map are always empty here.
            return newsCardDataRepository
                    .fetchMissingItems(tenant, region, newsIds, customCardIds,
                    Collections.emptyList(), Collections.emptyList(),
                    Collections.emptyList(), newsVersion, customCardVersion,
                    new HashMap<>()).flatMapCompletable(cardCount -> {
                        // If news ids were requested but zero cards came back, the step fails.
                        // onErrorComplete below turns that failure into completion, which skips
                        // the preference writes but still loads whatever cards exist.
                        if (!newsIds.isEmpty() && cardCount.first == 0) {
                            return Completable.error(new IllegalArgumentException());
                        }
                        return newsMetaDataRepository.saveMetaData(body.getNewsDetails());
                    }).doOnComplete(() -> {
                        // A null offsetId marks a first page, and only then is the temp min id
                        // set. Later pages move only the min id forward.
                        long now = System.currentTimeMillis();
                        if (offsetId == null) {
                            preferenceManager
                                    .setTempMinNewsId(body.getOffset(), NewsTag.BOOKMARKS, tenant, region);
                        }
                        preferenceManager.setMinNewsId(body.getOffset(), NewsTag.BOOKMARKS, tenant, region);
                        preferenceManager.setReloadRequired(body.getReloadRequired(),
                                NewsTag.BOOKMARKS, tenant, region);
                        preferenceManager.setLastCategoryRefreshTime(now, NewsTag.BOOKMARKS, tenant, region);
                    }).onErrorComplete().andThen(newsCardDataRepository.loadNewsCards(newsIds));
        });
    }

    /**
     * Builds the bookmarks list from the locally stored BOOKMARKS news and custom cards. Both are
     * keyed by id, the bookmarks for those ids are fetched, sorted by
     * Bookmark.TimeDescendingComparator, and mapped back to their cards. A bookmark whose id
     * matches no stored item maps to null and is filtered out.
     */
    private Observable<FetchFeedResult> getBookmarkFeed(Tenant tenant, Region region) {
        return Observable.zip(
                newsDataRepository.observeNewsByTag(tenant, region, NewsTag.BOOKMARKS),
        newsDataRepository.getCustomCards(tenant, region, NewsTag.BOOKMARKS),
                Pair::new).flatMap(newsAndCustomCards -> {
                    List<News> newsList = newsAndCustomCards.first;
                    List<CustomCard> customCards = newsAndCustomCards.second;

                    Map<String, Object> objectMap = new HashMap<>();

                    newsList.forEach(news -> objectMap.put(news.getNewsId(), news));
                    // Custom cards are put after news, so if an id appears in both, the custom
                    // card replaces the news entry.
                    customCards.forEach(customCard -> objectMap.put(customCard.getCardId(),
                            customCard));


                    return bookmarkDataRepository.getBookmarks(new ArrayList<>(objectMap.keySet()))
                            .map(bookmarks -> {
                                List<CardData> cards = bookmarks.stream()
                                        .sorted(new Bookmark.TimeDescendingComparator())
                                        .map(bookmark -> {
                                            Object object = objectMap.get(bookmark.getHashId());
                                            if (object instanceof News) {
                                                return new NewsCardData((News) object);
                                            }
                                            if (object instanceof CustomCard) {
                                                return (CustomCard) object;
                                            }
                                            return null;
                                        }).filter(Objects::nonNull)
                                        .collect(Collectors.toList());

                                return new FetchFeedResult(cards);
                            });
                });
    }

    /**
     * Observes the stored metadata for a tag and feed id and turns each emission into cards. The
     * feed id is passed as the result's offset field.
     */
    private Observable<FetchFeedResult> loadCachedFeed(final NewsTag tag, final Tenant tenant,
                                                       final Region region, String feedId) {
        return metadataLocalDataSource.observeMetadataForTag(tenant, region, tag, feedId)
                .flatMap(items -> newsCardDataRepository.buildFeedCardsForTag(items, tag))
                .map(cardDatas -> new FetchFeedResult(feedId, cardDatas));
    }

    // Fetches the feed from remote and stores the metadata, news and the state of the loaded feed page
    private Completable fetchAndStoreFeed(final NewsTag tag, final Tenant tenant,
                                          final Region region, final boolean refresh,
                                          boolean onboarding, String feedId) {
        // Rejects unusable responses before storing anything. My Feed must carry a feed id but may
        // have an empty list, while every other tag must have a non-empty list. Any error in this
        // chain, including these rejections, sets the stored streak count to -1.
        return fetchRemoteFeed(tag, tenant, region, onboarding, feedId).flatMapCompletable(body -> {
            List<MetadataItem> data = body.getNewsList() != null
                    ? body.getNewsList() : new ArrayList<>();

            boolean emptyResponse = data.isEmpty();

            if (tag == NewsTag.MY_FEED) {
                if (TextUtils.isEmpty(body.getFeedId())) {
                    logError("My Feed response missing feed_id");
                    return Completable.error(new IllegalArgumentException());
                }
            } else if (emptyResponse) {
                logError("Feed response empty: " + body.getFeedId());
                return Completable.error(new IllegalArgumentException());
            }

            // Copies the response feed id into its items before they are converted to Metadata
            // below.
            body.setFeedIdInItems();

            List<NewsData> newsDatas = new ArrayList<>();

            // Only NEWS and VIDEO_NEWS items get NewsData records for saveMetaData. Other item
            // types are still stored as metadata.
            for (MetadataItem item : data) {
                if ("NEWS".equals(item.getType())
                        || "VIDEO_NEWS".equals(item.getType())) {
                    newsDatas.add(new NewsData(item));
                }
            }

            List<Metadata> metadataList = MetadataItem.convert(data, tag, tenant, region);
            Single<List<Metadata>> storedMetadata = Single.just(metadataList);

            // On a My Feed refresh with a current feed id and a non-empty page, the metadata is
            // stored first. The chain then waits for a stored list that contains an unpinned item.
            // If storeMetadata ends without such a list, firstOrError fails the refresh.
            if (tag == NewsTag.MY_FEED && refresh) {
                if (preferenceManager.getCurrentFeedId(tenant, region) != null && !metadataList.isEmpty()) {
                    storedMetadata = metadataLocalDataSource
                            .storeMetadata(metadataList)
                            .filter(this::hasPendingMetadata)
                            .firstOrError();

                }
            }

            // The order is fixed. Items are synced first, then the tag's metadata is replaced
            // under the response feed id, then the feed state is updated, then the news metadata
            // is saved, and the widget update is sent last. If any step fails, the later steps do
            // not run.
            return storedMetadata.flatMapCompletable(newMetadataList ->
                    newsCardDataRepository
                            .syncMetadataItems(data, tenant, region, false)
                            // Save newly fetched metadata to db
                            .andThen(metadataLocalDataSource
                                    .updateMetadataForTag(newMetadataList, tenant, region, tag, body.getFeedId()))
                            .andThen(Completable.defer(() -> updateFeedState(tag, tenant, region, body)))
                            .andThen(newsMetaDataRepository.saveMetaData(newsDatas))
                            .doOnComplete(this::sendWidgetUpdate));
        }).doOnError(throwable -> preferenceManager.setUserStreakCount(-1));
    }

    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to WidgetProvider. Any exception is
     * swallowed so that a widget problem cannot fail the feed Completable that calls this from
     * doOnComplete.
     */
    private void sendWidgetUpdate() {
        try {
            Intent intent = new Intent(InShortsApp.getInstance(), WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            InShortsApp.getInstance().sendBroadcast(intent);
        } catch (Exception ignored) {}
    }
    /**
     * True when at least one item has pinned explicitly false. Items with null or true pinned are
     * ignored, so an empty list, or one where every item is pinned or unset, gives false.
     */
    private boolean hasPendingMetadata(List<Metadata> metadataList) {
        for (Metadata metadata : metadataList) {
            if (metadata.getPinned() != null && !metadata.getPinned()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Loads one further page. It requests the page, saves the items and their news metadata,
     * advances the paging state through createStateUpdate, stores the page's metadata, and emits
     * the cards built from the stored metadata. The emitted items are the new page only, not the
     * whole feed.
     */
    private Observable fetchFeedPage(final NewsTag tag, final Tenant tenant,
                                     final Region region,
                                     final String offsetId, String feedId) {
        return requestFeedPage(tag, tenant, region, offsetId, feedId).flatMap(body -> {
            List<MetadataItem> data = body.getNewsList();

            List<NewsData> newsDatas = new ArrayList<>();

            if (body.getNewsList() != null) {
                for (MetadataItem item : body.getNewsList()) {
                    if ("NEWS".equals(item.getType())
                            || "VIDEO_NEWS".equals(item.getType())) {
                        newsDatas.add(new NewsData(item));
                    }
                }
            }

            return newsCardDataRepository.syncMetadataItems(data, tenant, region, false)
                    .andThen(newsMetaDataRepository.saveMetaData(newsDatas))
                    .andThen(createStateUpdate(tag, tenant, region, body))
                    .andThen(metadataLocalDataSource.storeMetadata(
                            MetadataItem.convert(body.getNewsList(), tag, tenant, region)))
                    .flatMap(c -> newsCardDataRepository.buildFeedCardsForTag(c, tag));
        });
    }

    /**
     * Builds the Read News list from news stored under READ_NEWS. Each news emission subscribes to
     * the reads returned by observeReadsSince with the count and since values from preferences.
     */
    private Observable<FetchFeedResult> getReadNewsFeed(Tenant tenant, Region region) {
        return newsDataRepository.observeNewsByTag(tenant, region, NewsTag.READ_NEWS).flatMap(news -> {
            return readDataRepository.observeReadsSince(preferenceManager.getReadNewsCount(),preferenceManager.getReadNewsSince())
                    .map(reads -> {
                        // Only news whose getCommentsLoaded is true is kept.
                        List<News> readNews = news.stream()
                                .filter(News::getCommentsLoaded)
                                .collect(Collectors.toList());


                        // Sort news by feed time
                        Map<String, Long> timeDescendingMap = new HashMap<>();
                        // Maps each read's hash id to its feed time, so the comparator can order
                        // the news by when it was read. If an id repeats, the later read's time
                        // wins.
                        for (Read read : reads) {
                            timeDescendingMap.put(read.getHashId(), read.getFeedTime());
                        }
                        Collections.sort(readNews, new News.TimeDescendingComparator(timeDescendingMap));

                        return new FetchFeedResult(NewsCardData.getCardData(readNews));
                    });
        });
    }

    /**
     * Read News and Bookmarks are assembled from their own tables. Every other tag is observed
     * from cached metadata for the given feed id.
     */
    public Observable<FetchFeedResult> getFeed(NewsTag tag, Tenant tenant, Region region, String feedId) {
        if (tag == NewsTag.READ_NEWS) {
            return getReadNewsFeed(tenant, region);
        } else if (tag == NewsTag.BOOKMARKS) {
            return getBookmarkFeed(tenant, region);
        } else {
            return loadCachedFeed(tag, tenant, region, feedId);
        }
    }

    /**
     * Fetches a fresh first page. Bookmarks go through the news-events sync, and the five
     * remote-backed tags go through fetchAndStoreFeed with onboarding false. The feed id argument
     * is the selected onboarding experiment of the tenant in preferences, not of the tenant
     * argument. Any other tag, such as READ_NEWS, gets an immediate error.
     */
    public Completable refreshFeed(final NewsTag tag, final Tenant tenant, final Region region,
                                   final boolean refresh) {
        if (tag == NewsTag.BOOKMARKS) {
            return syncBookmarks(tenant, region);
        } else if (tag == NewsTag.ALL_NEWS || tag == NewsTag.TOP_STORIES
                || tag == NewsTag.MY_FEED || tag == NewsTag.TRENDING
                || tag == NewsTag.UNREAD) {
            return fetchAndStoreFeed(tag, tenant, region, refresh, false,
                    preferenceManager.getSelectedOnboardingExperiment(preferenceManager.getTenant()));
        }
        return Completable.error(new IllegalArgumentException());
    }

    /**
     * Loads the next page of a tag. When offline it returns an error. If another load is still
     * running it returns an empty Observable that completes with no items. The offset id is the
     * stored min news id, or the temp min id when that is null.
     */
    public Observable loadFeed(final NewsTag tag, final Tenant tenant, final Region region,
                               String feedId) {
        if (!Connectivity.isConnected(InShortsApp.getInstance())) {
            return Observable.error(new Exception("No Internet"));
        }

        // only one page load at a time
        if (refreshing) {
            return Observable.empty();
        }

        // The flag is set when this method is called, not on subscription. doFinally clears it
        // only when the returned Observable terminates or is disposed.
        refreshing = true;
        String minIdKey = preferenceManager.getMinNewsId(tag, tenant, region);
        String offsetId =
                minIdKey != null ? minIdKey : preferenceManager.getTempMinNewsId(tag, tenant, region);

        Observable<?> pageFetch = Observable.empty();
        if (tag == NewsTag.ALL_NEWS || tag == NewsTag.TOP_STORIES
                || tag == NewsTag.MY_FEED || tag == NewsTag.UNREAD) {
            pageFetch = fetchFeedPage(tag, tenant, region, offsetId, feedId);
        } else if (tag == NewsTag.BOOKMARKS) {
            // Bookmarks page through the news-events API starting from the stored offset id.
            pageFetch = fetchBookmarkDetails(tenant, region, offsetId);
        } else if (tag == NewsTag.READ_NEWS) {
            // Read News has no remote paging, so it emits one empty list. Tags not listed here,
            // such as TRENDING, get an empty Observable.
            pageFetch = Observable.just(Collections.emptyList());
        }

        return pageFetch.doFinally(() -> refreshing = false);
    }

    /**
     * Sends the message both to analytics as an intercepted error and to the feed-load error log.
     */
    private void logError(String msg) {
        analyticsManager.sendInterceptedErrorSimple(msg);
        Utilities.logFeedLoadError(msg);
    }

    /**
     * Sends up to 200 local bookmarks and 200 liked items as events in one request with page size
     * 100. The request is made only after the authenticated observable completes. A failed fetch
     * becomes an empty stream, so callers see completion with no response.
     */
    private Observable<NewsEventsResponse> syncNewsEvents(Tenant tenant, String offset) {
        return RxUtils.zipShared(bookmarkDataRepository.getBookmark(200),
                likeDataRepository.observeLiked(200), (bookmarkItems, likedNews) -> {
            List<NewsEventWithType> bookmarkEvents = NewsEventWithType.fromBookmark(bookmarkItems);
            List<NewsEventWithType> likeEvents = NewsEventWithType.fromNewsLiked(likedNews);

            NewsEventsRequest newsEvent = new NewsEventsRequest(
                    100, offset, bookmarkEvents, likeEvents);

            return userDataRepository.getAuthenticatedObservable().subscribeOn(Schedulers.io()).ignoreElements()
                    .andThen(bookmarkDataRepository.fetchBookmarks(tenant.getLanguageCode(), newsEvent))
                    .onErrorResumeNext(Observable.empty())
                    .doOnNext(response -> {
                        if (response.getNewsDetails() != null) {
                            // The details are sorted newest-first in place, before
                            // fetchBookmarkDetails collects their ids.
                            response.getNewsDetails().sort(new NewsData.TimeDescendingComparator());
                        }
                        // The local bookmarks and likes that were sent are marked synced only when
                        // the server reports the sync as done.
                        if (response.getSyncDone()) {
                            likeDataRepository.syncLikes(likedNews);
                            bookmarkDataRepository.syncBookmarks(bookmarkItems);
                        }
                    });
        });
    }

    /**
     * Takes the cached My Feed for the current tenant, region and feed id, and keeps only the news
     * cards. At most count cards are returned, in feed order. With count 5 and 8 news cards, the
     * first 5 are returned as a subList view.
     */
    public Observable getMyFeedCards(int count) {
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getRegion();
        String feedId = preferenceManager.getCurrentFeedId(tenant, region);
        return getFeed(NewsTag.MY_FEED, tenant, region, feedId).map(baseResult -> {
            List<CardData> myFeedCards = baseResult.items;
            List<NewsCardData> myNews = new ArrayList<>();
            for (CardData news : myFeedCards) {
                if (news instanceof NewsCardData) {
                    myNews.add((NewsCardData) news);
                }
            }

            if (myNews.size() > count) {
                return myNews.subList(0, count);
            }
            return myNews;
        });
    }

    /**
     * Clears cached feeds made stale by a newly saved My Feed id. It returns early when the event
     * lacks a tenant or region, or when the device is offline. The feed ids from observeFeedIds
     * have their metadata deleted locally, are reported to the server, and are then saved back.
     * Every error is swallowed, and the caller is not told of the outcome.
     */
    public void onInvalidateFeed(InvalidateFeedEvent event) {
        Tenant tenant = event.tenant;
        Region region = event.region;

        if (tenant == null || region == null || !Connectivity.isConnected(InShortsApp.getInstance())) {
            return;
        }

        String myFeedId = preferenceManager.getCurrentFeedId(tenant, region);
        String lastFeedId = preferenceManager.getLatestFeedId(tenant, region);

        feedIdLocalDataSource.observeFeedIds(myFeedId, lastFeedId, tenant, region)
                .filter(newFeedIds -> !Utilities.isCollectionEmpty(newFeedIds))
                .flatMapCompletable(newFeedIds -> {
                    List<String> feedIds = new ArrayList<>();
                    for (FeedId item : newFeedIds) {
                        feedIds.add(item.getFeedId());
                    }

                    InvalidateRequest invalidateRequest = new InvalidateRequest(feedIds);

                    return metadataLocalDataSource.deleteMetadata(feedIds)
                            .andThen(newsDataRepository.invalidateNews(region, tenant, invalidateRequest))
                            .andThen(feedIdLocalDataSource.saveFeedIds(newFeedIds));
                }).onErrorComplete().subscribe();
    }

    /**
     * Refreshes the tag for the current tenant and region unless it was refreshed within the last
     * 3 hours. For example, a refresh 2 hours ago gives diff 7,200,000 ms, which is below
     * 10,800,000 and so skips. A negative diff, from a clock set backwards, forces a refresh.
     * Errors are swallowed.
     */
    public void onRefreshFeed(RefreshFeedEvent event) {
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getRegion();
        long lastRefresh = preferenceManager.getLastCategoryRefreshTime(event.tag, tenant, region);

        long diff = System.currentTimeMillis() - lastRefresh;

        if (diff < 3 * DateUtils.HOUR_IN_MILLIS && diff >= 0) {
            return;
        }

        refreshFeed(event.tag, tenant, region, false).onErrorComplete().subscribe();
    }

    /**
     * Only ENGLISH and HINDI have flags. For any other tenant this does nothing.
     */
    void setOnboardingDone(boolean done, Tenant tenant) {
        if (tenant == Tenant.ENGLISH) {
            englishOnboarded = done;
        } else if (tenant == Tenant.HINDI) {
            hindiOnboarded = done;
        }
    }

    /**
     * Runs the first My Feed fetch for the current tenant and region, and announces success or
     * failure on the event bus. It submits onboarding data, then resolves the feed id, which may
     * promote the latest feed to current. A feed whose time falls inside the reuse window is
     * reused without any fetch. Otherwise the current feed is dropped and a new one is fetched
     * with onboarding true.
     */
    public void startOnboarding() {
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getRegion();

        // Skip while a fetch for this tenant is already running
        if (((tenant == Tenant.ENGLISH) && englishOnboarded)
                || (tenant == Tenant.HINDI) && hindiOnboarded) {
            return;
        }

        setOnboardingDone(true, tenant);
        syncOnboardingData("ONBOARDING");
        Completable completable = Completable.complete();

        // resolveFeedId may move the latest feed id and time into the current slot, so the
        // getCurrentFeedTime read below sees the promoted time.
        String feedId = resolveFeedId(tenant, region);

        if (!TextUtils.isEmpty(feedId)) {
            long lastFeedTime = preferenceManager.getCurrentFeedTime(tenant, region);

            long diff = System.currentTimeMillis() - lastFeedTime;

            // For example, with a reuse window of 3600 seconds and a feed fetched 10 minutes ago,
            // diff 600,000 ms is below 3,600,000, so the feed is reused and success is posted at
            // once.
            if (diff >= 0 && diff < preferenceManager.getFeedReuseSeconds() * DateUtils.SECOND_IN_MILLIS) {
                setOnboardingDone(false, tenant);
                rxBus.post(new OnboardingEvents.OnboardingSuccess());
                return;
            }

            // The stale feed is cleared from preferences, its metadata is deleted, and the ids
            // from observeFeedIds are saved. Errors in this cleanup are swallowed, so the fetch
            // below still runs.
            preferenceManager.setCurrentFeedId(null, tenant, region);
            preferenceManager.setCurrentFeedTime(0, tenant, region);

            completable = metadataLocalDataSource.deleteMetadata(Collections.singletonList(feedId))
                    .andThen(feedIdLocalDataSource.observeFeedIds(feedId, null, tenant, region))
                    .flatMapCompletable(feedIdLocalDataSource::saveFeedIds)
                    .onErrorComplete();
        }

        String expId = preferenceManager.getSelectedOnboardingExperiment(preferenceManager.getTenant());
        analyticsManager.trackFirstFeedFetch(tenant, region);

        // The cleanup runs before the fetch, both on the io scheduler. Both callbacks clear the
        // in-progress flag before the tenant check, so a later call can retry even when nothing is
        // posted.
        completable.andThen(fetchAndStoreFeed(NewsTag.MY_FEED, tenant, region,
                false, true, expId))
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Compares against the tenant read from preferences at the moment a callback
                    // runs.
                    private boolean isStillCurrentTenant() {
                        return tenant == preferenceManager.getTenant();
                    }

                    @Override
                    public void onComplete() {
                        setOnboardingDone(false, tenant);
                        // User may have changed tenant during my feed fetch. In that case, post nothing.
                        if (!isStillCurrentTenant()) {
                            return;
                        }

                        rxBus.post(new OnboardingEvents.OnboardingSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logErrorWithThrowable("FeedDataRepository", "startOnboardingCall: ", e);
                        e.printStackTrace();
                        setOnboardingDone(false, tenant);
                        // User may have changed tenant during my feed fetch. In that case, post nothing.
                        if (!isStillCurrentTenant()) {
                            return;
                        }

                        logError("First My Feed fetch from remote failed : "
                                + e.getMessage());
                        rxBus.post(new OnboardingEvents.OnboardingFailed());
                    }
                });
    }

    /**
     * Promotes a stored latest feed id to current, copying its time and clearing the latest slot.
     * It also resets the My Feed load time to now and the read count to 0. With no latest id it
     * returns the current id unchanged. globalDataRepository.refreshIfStale is triggered on every
     * call.
     */
    public String resolveFeedId(Tenant tenant, Region region) {
        // Prefer the latest stored feed id, otherwise fall back to the current one.
        String feedId = preferenceManager.getLatestFeedId(tenant, region);
        long lastFeedTime = preferenceManager.getLatestFeedTime(tenant, region);

        globalDataRepository.refreshIfStale(tenant, region);

        if (!TextUtils.isEmpty(feedId)) {
            preferenceManager.setCurrentFeedId(feedId, tenant, region);
            preferenceManager.setCurrentFeedTime(lastFeedTime, tenant, region);
            preferenceManager.setLatestFeedId(null, tenant, region);
            preferenceManager.setLatestFeedTime(0L, tenant, region);
            preferenceManager.setMyFeedLoadTime(System.currentTimeMillis(), tenant, region);
            preferenceManager.setMyFeedReadCount(0, tenant, region);
        } else {
            feedId =  preferenceManager.getCurrentFeedId(tenant, region);
        }
        return feedId;
    }

    /**
     * Submits the selected onboarding topics and time-spend id on the io scheduler, with a
     * 5-second timeout. On success it posts OnboardingDataSynced and sets the synced flag true. On
     * any error it posts OnboardingDataSyncFailed, prefixing the message with " TimeoutException "
     * for a timeout, sets the flag false, and completes. The caller is not notified.
     */
    public void syncOnboardingData(final String source) {
        OnboardingDataRequest request = new OnboardingDataRequest(
                new ArrayList<>(preferenceManager.getOnboardingSelectedTopics()),
                null,
                preferenceManager.getTimeSpendId()
        );

        userDataRepository.submitOnboardingData(preferenceManager.getTenant(), request)
                .subscribeOn(Schedulers.io())
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> {
                    rxBus.post(new OnboardingEvents.OnboardingDataSynced(
                            request.getRelevancyPreference(), request.getTimeSpendId(), source));
                    preferenceManager.setOnboardingDataSynced(true);
                }).onErrorComplete(throwable -> {
                    rxBus.post(new OnboardingEvents.OnboardingDataSyncFailed(
                            (throwable instanceof TimeoutException? " TimeoutException ": "")
                                    + throwable.getMessage(), source));
                    preferenceManager.setOnboardingDataSynced(false);
                    return true;
                }).subscribe();
    }

    /**
     * Posted after a new My Feed id is saved, and carries the tenant and region to
     * onInvalidateFeed. The constructor rejects null for either field and always assigns region,
     * so the INDIA default is always replaced.
     */
    public static class InvalidateFeedEvent {
        public Tenant tenant;
        public Region region = Region.INDIA;

        public InvalidateFeedEvent(Tenant tenant, Region region) {
            if (tenant == null) {
                throw new NullPointerException("tenant is marked non-null but is null");
            }
            if (region == null) {
                throw new NullPointerException("region is marked non-null but is null");
            }
            this.tenant = tenant;
            this.region = region;
        }
    }

    /**
     * Carries the tag that onRefreshFeed refreshes. The tenant and region come from preferences,
     * not from the event.
     */
    public static class RefreshFeedEvent {
        public NewsTag tag;

        public RefreshFeedEvent(NewsTag tag) {
            this.tag = tag;
        }
    }

    /**
     * Result of getFeed. offset holds the feed id for cached tag feeds and is null for Read News
     * and Bookmarks. items is a raw list of CardData values, such as NewsCardData and CustomCard.
     */
    public static class FetchFeedResult {
        public String offset;
        public List items;

        public FetchFeedResult(String offset, List items) {
            this.offset = offset;
            this.items = items;
        }

        public FetchFeedResult(List items) {
            this.items = items;
        }
    }
}
