/*
 * Fronts the app's news data by combining a remote API source, two local stores and stored
 * preferences. Single-news fetches from the remote source are also saved locally when the item has
 * an id. Feed, inbox and trending calls go straight to the remote source and return raw
 * Observables. Local lookups read from the news store and can filter by a minimum comment count.
 * Cache validity for the two feeds is judged from a feed id and timestamp kept in preferences, and
 * the metadata refresh rewrites stored open counts in a background subscription that nothing waits
 * on.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.network.models.ads.AdFallbackResponse;
import android.text.TextUtils;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.local.MetadataLocalDataSource;
import com.lorvetro.app.data.source.local.NewsLocalDataSource;
import com.lorvetro.app.data.source.remote.NewsRemoteDataSource;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.NewsSync;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.network.models.onboarding.OnboardingLanguageResponse;
import com.lorvetro.app.network.models.config.AdSlot;
import com.lorvetro.app.network.models.news.InboxRequest;
import com.lorvetro.app.network.models.news.InvalidateRequest;
import com.lorvetro.app.network.models.news.UnreadRequest;
import com.lorvetro.app.network.models.onboarding.RecordLanguageFeedbackRequest;
import com.lorvetro.app.network.models.similar_news.SimilarNewsRequest;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class NewsDataRepository
{
    /**
     * Serves every network call here; the fetch methods also save what it returns into
     * newsLocalDataSource.
     */
    private final NewsRemoteDataSource remoteDataSource;

    /**
     * Used only by refreshMetadata, to read and rewrite my-feed metadata rows.
     */
    private final MetadataLocalDataSource metadataLocalDataSource;

    private final NewsLocalDataSource newsLocalDataSource;

    /**
     * Holds the feed ids and timestamps for each tenant and region, plus the cache lifetime in
     * seconds; the cache checks and refreshDefaultFeeds read it.
     */
    private final PreferenceManager preferenceManager;

    public NewsDataRepository(NewsRemoteDataSource remoteDataSource, MetadataLocalDataSource metadataLocalDataSource,
            NewsLocalDataSource newsLocalDataSource, PreferenceManager preferenceManager)
    {
        this.remoteDataSource = remoteDataSource;
        this.metadataLocalDataSource = metadataLocalDataSource;
        this.newsLocalDataSource = newsLocalDataSource;
        this.preferenceManager = preferenceManager;
    }

    /**
     * A null item or a null comment count counts as zero, so a threshold of 0 lets every item
     * through. With a count of 5, a threshold of 3 passes and 6 does not.
     */
    private static boolean isAtLeast(News news, int comments)
    {
        return (news != null && news.getCommentCount() != null ? news.getCommentCount() : 0) >= comments;
    }

    /**
     * Any remote error is replaced by News.EMPTY, so subscribers receive that item instead of an
     * error and must check it with News.isNewsIdEmpty.
     */
    public Observable<News> fetchNews(String oldHashId)
    {
        return remoteDataSource.getNewsByOldHashId(oldHashId)
                .onErrorResumeNext(Observable.just(News.EMPTY))
                .doOnNext(news -> {
                    // Only items with an id are saved. The save is subscribed separately and not
                    // awaited, so the item reaches the caller whether the write has finished, is
                    // still running or has failed.
                    if (!News.isNewsIdEmpty(news)) {
                        saveNews(news).subscribe();
                    }
                });
    }

    /**
     * Unlike fetchNews, this has no error fallback, so remote or conversion failures reach the
     * subscriber. The API model is converted to News before the same conditional save.
     */
    public Observable<News> fetchNewsFromApi(String url)
    {
        return remoteDataSource.getNewsByUrl(url)
                .map(newsFromApi -> newsFromApi.convert())
                .doOnNext(news -> {
                    if (!News.isNewsIdEmpty(news)) {
                        saveNews(news).subscribe();
                    }
                });
    }

    public Observable<News> getLocalNews(String newsId)
    {
        return newsLocalDataSource.fetchNewsById(newsId);
    }

    /**
     * Emits only stored items whose comment count reaches minComments; an item below the threshold
     * is dropped silently rather than reported.
     */
    public Observable<News> getLocalNewsAtLeast(String newsId, int minComments)
    {
        return getLocalNews(newsId)
                .filter(news -> isAtLeast(news, minComments));
    }

    /**
     * Follows the same fallback-and-save path as fetchNews, but looks the item up by hash id
     * within the given tenant and region.
     */
    public Observable<News> fetchNewsForTenant(String hashId, Tenant tenant, Region region)
    {
        return remoteDataSource.getNews(hashId, tenant, region)
                .onErrorResumeNext(Observable.just(News.EMPTY))
                .doOnNext(news -> {
                    if (!News.isNewsIdEmpty(news)) {
                        saveNews(news).subscribe();
                    }
                });
    }

    Observable<List<News>> observeNewsByTag(Tenant tenant, Region region, NewsTag tag)
    {
        return newsLocalDataSource.fetchNewsByTag(tenant, region, tag);
    }

    public Observable<List<News>> getNewsByIds(List<String> newsIds)
    {
        return newsLocalDataSource.fetchNewsList(newsIds);
    }

    public Observable<OnboardingLanguageResponse> getLanguages()
    {
        return remoteDataSource.getLanguages();
    }

    public Observable fetchSimilarNews(String hashId, SimilarNewsRequest similarNewsRequest)
    {
        return remoteDataSource.getSimilarNews(hashId, similarNewsRequest);
    }

    /**
     * Runs the request on the io scheduler and turns any failure into completion, so a failed hit
     * never reaches the caller.
     */
    public Completable trackHits(Map<String, String> headers, String url)
    {
        return remoteDataSource.fetchWithHeaders(headers, url).subscribeOn(Schedulers.io()).onErrorComplete();
    }

    Completable invalidateNews(Region region, Tenant tenant, InvalidateRequest invalidateRequest)
    {
        // Sends the region code and the tenant's language code rather than the enum values.
        return remoteDataSource.invalidateNews(region.getCode(), tenant.getLanguageCode(), invalidateRequest);
    }

    /**
     * Valid only when a current feed id is stored and its stored time is no further in the past
     * than the cache lifetime. The lifetime is kept in seconds and scaled to milliseconds. With a
     * 300 second lifetime, a time 120000 ms ago gives 120000 < 300000, which is valid. A stored
     * time ahead of the clock gives a negative difference, which is invalid.
     */
    public boolean isMyFeedCacheValid(Tenant tenant, Region region)
    {
        String feed = preferenceManager.getCurrentFeedId(tenant, region);
        if (TextUtils.isEmpty(feed)) {
            return false;
        }
        long lastSeconds = preferenceManager.getCurrentFeedTime(tenant, region);
        long timeDiff = System.currentTimeMillis() - lastSeconds;
        return (timeDiff >= 0L) && (timeDiff < (preferenceManager.getInboxAppSideCacheTime() * 1000L));
    }

    /**
     * Applies the same rule as isMyFeedCacheValid to the latest feed id and time, using the same
     * lifetime setting.
     */
    public boolean isOtherFeedCacheValid(Tenant tenant, Region region)
    {
        String feed = preferenceManager.getLatestFeedId(tenant, region);
        if (TextUtils.isEmpty(feed)) {
            return false;
        }
        long lastSeconds = preferenceManager.getLatestFeedTime(tenant, region);
        long timeDiff = System.currentTimeMillis() - lastSeconds;
        return (timeDiff >= 0L) && (timeDiff < (preferenceManager.getInboxAppSideCacheTime() * 1000L));
    }

    public Completable recordLanguageFeedback(RecordLanguageFeedbackRequest recordLanguageFeedbackRequest)
    {
        return remoteDataSource.recordLanguageFeedback(recordLanguageFeedbackRequest);
    }

    public Completable removeOldSyncRecords(int limit)
    {
        return newsLocalDataSource.removeOldSyncRecords(limit);
    }

    public Completable saveNews(News news)
    {
        return newsLocalDataSource.saveNews(news);
    }

    public Completable saveNewsList(Iterable<News> newsList)
    {
        return newsLocalDataSource.saveNewsBatch(newsList);
    }

    /**
     * Creates or updates sync records for the given ids, all stamped with timeStamp. It looks up
     * the existing records once, then stores everything with a single storeNewsSync call.
     */
    Completable saveNewsSyncs(List<String> syncIds, long timeStamp)
    {
        return newsLocalDataSource.getNewsSyncByHashIds(syncIds)
                .map(newsSyncs -> {
                    // Indexes the existing records by their text, which holds the id, so each
                    // requested id is matched in one pass.
                    Map<String, NewsSync> newsSyncMap = new HashMap<>();
                    for (NewsSync newsSync : newsSyncs) {
                        newsSyncMap.put(newsSync.getText(), newsSync);
                    }
                    List<NewsSync> insertNewsSyncs = new ArrayList<>();
                    for (String syncId : syncIds) {
                        NewsSync foundSync = newsSyncMap.get(syncId);
                        // An id with no record gets a new one with a null key; an existing record
                        // keeps its key and only its time changes. For ids [a, b] with only a
                        // stored, a gets the new time, b is created, and both are stored. An id
                        // given twice adds two entries to the list.
                        if (foundSync == null) {
                            foundSync = new NewsSync(null, syncId, timeStamp);
                        } else {
                            foundSync.setTime(timeStamp);
                        }
                        insertNewsSyncs.add(foundSync);
                    }
                    return insertNewsSyncs;
                })
                .flatMapCompletable(newsLocalDataSource::storeNewsSync);
    }

    public Completable deleteOlderThan(long time)
    {
        return newsLocalDataSource.deleteOlderThan(time);
    }

    /**
     * Drops the stored news (bookmarked items stay); fire-and-forget.
     */
    public void resetNews()
    {
        // The cutoff Long.MAX_VALUE lies after any stored time. Errors become completion, so this
        // unobserved subscription never raises them.
        deleteOlderThan(Long.MAX_VALUE).onErrorComplete().subscribe();
    }

    public Completable clearOldRelations(long timestamp)
    {
        return newsLocalDataSource.clearOldRelations(timestamp);
    }

    // Re-levels the stored my-feed metadata of the current and latest feeds of the default tenants
    public void refreshDefaultFeeds()
    {
        // Only these two tenants in the India region are refreshed. An unset feed id is skipped
        // inside refreshMetadata, so each tenant costs at most two background updates.
        Tenant[] tenants = {Tenant.ENGLISH, Tenant.HINDI};
        Region region = Region.INDIA;
        for (Tenant tenant : tenants) {
        String defaultFeed = preferenceManager.getCurrentFeedId(tenant, region);
        refreshMetadata(defaultFeed, tenant, region);
        defaultFeed = preferenceManager.getLatestFeedId(tenant, region);
        refreshMetadata(defaultFeed, tenant, region);
        }
    }

    /**
     * Returns at once for an empty feed id. Otherwise it subscribes on the io scheduler and
     * swallows errors, so the caller never learns whether the rewrite happened.
     */
    private void refreshMetadata(String feedId, Tenant tenant, Region region)
    {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        metadataLocalDataSource.observeMetadataForTag(tenant, region, NewsTag.MY_FEED, feedId)
                .subscribeOn(Schedulers.io())
                .filter(metadataList -> !metadataList.isEmpty())
                .flatMapCompletable(metadataList -> {
                    for (Metadata metadata : metadataList) {
                        // A null open count counts as 0, which is outside the 1 to 6 range and is
                        // left alone.
                        int level = Utilities.firstNonNull(metadata.getOpenCount(), 0);
                        // The first item found at level 1 triggers one rewrite of the whole list
                        // and returns, skipping the rest of the outer loop. For counts [1, 3, 6,
                        // 7, null] the stored counts become [6, 4, 1, 7, null].
                        if (level == 1) {
                            // Once an item is at level 1, every item at levels 1 to 6 gets 7 - level
                            for (Metadata metadataItem : metadataList) {
                                int levelItem = Utilities.firstNonNull(metadataItem.getOpenCount(), 0);
                                if (levelItem > 0 && levelItem < 7) {
                                    metadataItem.setOpenCount(7 - levelItem);
                                }
                            }
                            return metadataLocalDataSource.updateMetadataForTag(metadataList, tenant, region, NewsTag.MY_FEED, feedId);
                        }
                    }
                    // If no item is at level 1, nothing is written, even when other items sit in
                    // the 1 to 6 range.
                    return Completable.complete();
                })
                .onErrorComplete()
                .subscribe();
    }

    Observable<List<CustomCard>> getCustomCards(Tenant tenant, Region region, NewsTag tag)
    {
        return newsLocalDataSource.getCustomCards(tenant, region, tag);
    }

    public Observable<AdFallbackResponse> getAdFallback(Tenant tenant, AdSlot adSlot)
    {
        // Takes the third slash-separated segment of the placement id, so "x/y/z/w" sends "z".
        // With fewer than three segments the array index throws before any Observable is built.
        String rawId = adSlot.getPlacementId().split("/")[2];
        return remoteDataSource.getAdFallback(tenant.getLanguageCode(), rawId);
    }

    /**
     * The feed calls from here through fetchUnread pass plain region and tenant strings to the
     * remote source and return untyped Observables; nothing on this path is cached or saved.
     */
    Observable refreshNews(String region, String tenant, int maxLimit)
    {
        return remoteDataSource.refreshNews(region, tenant, maxLimit);
    }

    Observable loadMoreNews(String region, String tenant, int maxLimit, String offset)
    {
        return remoteDataSource.loadMoreNews(region, tenant, maxLimit, offset);
    }

    Observable fetchInbox(
            String region,
            String tenant,
            boolean firstLogin,
            InboxRequest inboxRequest,
            String language)
    {
        return remoteDataSource.getInbox(region, tenant, firstLogin, inboxRequest, language);
    }

    Observable refreshTopStories(String region, String tenant, int maxLimit)
    {
        return remoteDataSource.refreshTopStories(region, tenant, maxLimit);
    }

    Observable loadMoreTopStories(String region, String tenant, int maxLimit, String offset)
    {
        return remoteDataSource.loadMoreTopStories(region, tenant, maxLimit, offset);
    }

    Observable getTrendingNews(String region, String tenant, int maxLimit)
    {
        return remoteDataSource.getTrendingNews(region, tenant, maxLimit);
    }

    Observable fetchUnread(String region, String tenant, int maxLimit, UnreadRequest unreadRequest)
    {
        // Maps to the remote unread-refresh call; the method name differs, but nothing else is
        // added.
        return remoteDataSource.refreshUnreadNews(region, tenant, maxLimit, unreadRequest);
    }

    public Observable<News> getNewsById(String id)
    {
        return newsLocalDataSource.getNewsById(id);
    }

    public Observable<News> getByQuestionId(String questionId)
    {
        return newsLocalDataSource.getNewestByQuestionId(questionId);
    }

    public Observable<News> observeNewsByOldHashId(String oldHashId)
    {
        return newsLocalDataSource.fetchNewsByOldHashId(oldHashId);
    }

    /**
     * Same filter as getLocalNewsAtLeast, applied to observeNewsByOldHashId.
     */
    public Observable<News> observeNewsAtLeast(String oldHashId, int minComments)
    {
        return observeNewsByOldHashId(oldHashId)
                .filter(news -> isAtLeast(news, minComments));
    }

    /**
     * Has the same shape as trackHits: the request headers plus the tracker URL, returning a
     * Completable.
     */
    public interface HitTrackerCallback
    {
        Completable trackHit(Map<String, String> headers, String url);
    }
}
