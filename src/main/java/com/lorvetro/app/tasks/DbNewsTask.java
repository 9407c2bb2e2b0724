/*
 * Builds the ordered list of cards for one news tag from the local database and hands it to a
 * callback. a() first marks the given news and card ids read. It then either sorts a personal list
 * (bookmarks, likes or tosses) by the time of each item's action, or, for feed tags, walks the
 * stored metadata, loads the matching news and custom cards, orders them and inserts pinned rows
 * at their stored positions. onPostExecute casts the result and forwards it to a(List), which
 * calls the callback. A cancellation seen at a check, or any exception, makes the result null.
 */
package com.lorvetro.app.tasks;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nis_main_db.Bookmark;
import nis_main_db.CustomCard;
import nis_main_db.Metadata;
import nis_main_db.News;
import nis_main_db.NewsLiked;
import nis_main_db.NewsTossed;

@HanselInclude
public class DbNewsTask extends Task {
    /**
     * Holds the tag as requested. UNREAD is kept here so the metadata loop can filter read news
     * and the callback receives the tag the caller asked for.
     */
    private final NewsTag newsTag;
    private final Tenant tenant;
    private final Region region;
    private final Callback callback;
    /**
     * Ids to mark read before loading; when both lists are empty nothing is marked.
     */
    private final List<String> newsIds;
    private final List<String> cardIds;

    public DbNewsTask(InShortsApp app, NewsTag newsTag,
                      Tenant tenant, Region region,
                      Callback callback, List<String> newsIds, List<String> cardIds) {
        super(app);
        this.newsTag = newsTag;
        this.tenant = tenant;
        this.region = region;
        this.callback = callback;
        this.newsIds = newsIds;
        this.cardIds = cardIds;
    }

    @Override
    public Object b() {
        Patch patch = HanselCrashReporter.getPatch(DbNewsTask.class, "b", null);
        if (patch != null) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return a();
    }

    /**
     * Returns null when a cancellation check fires, when a feed tag has no metadata, or when any
     * step throws; otherwise it returns the cards in display order.
     */
    public List<CardData> a() {
        Patch patch = HanselCrashReporter.getPatch(DbNewsTask.class, "a", null);
        if (patch != null) {
            return (List<CardData>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        List<CardData> cardsToDisplay = null;
        try {
            if (isCancelled()) return null;

            // Runs when at least one of the two id lists has entries.
            if (!Utilities.isEmpty(newsIds) || !Utilities.isEmpty(cardIds)) {
                dataManager.markNewsAndCardsRead(newsIds, cardIds);
            }

            dataManager.refreshFollowIdsIfNeeded();

            // UNREAD loads the same rows as ALL_NEWS. The difference is applied later by checking
            // this.newsTag, which still holds UNREAD.
            NewsTag newsTag = this.newsTag == NewsTag.UNREAD
                    ? NewsTag.ALL_NEWS : this.newsTag;

            if (isCancelled()) return null;

            // Maps each news id to its bookmark time; if two bookmarks share a news id, the later
            // one in the list wins. News without a bookmark has no entry in the map handed to the
            // comparator.
            if (newsTag == NewsTag.BOOKMARKS) {
                List<News> newsList = dbManager.newsHelper.getNews(tenant, region, newsTag);
                List<Bookmark> bookmarks = dbManager.bookmarkHelper.getBookmarksByNewsIds(News.getIds(newsList));
                Map<String, Long> newsIdTimeMap = new HashMap<>();
                if (!Utilities.isEmpty((Collection<?>) bookmarks)) {
                    for (Bookmark bookmark : bookmarks) {
                        newsIdTimeMap.put(bookmark.getNewsId(), bookmark.getTime());
                    }
                }

                if (!Utilities.isEmpty((Collection<?>) newsList)) {
                    // Sorted only when the list has items.
                    Collections.sort(newsList, new News.TimeDescendingComparator(newsIdTimeMap));
                }

                // b() copies the sorted list into a List<CardData>, or gives null if the query
                // returned null.
                cardsToDisplay = b(newsList);
            } else if (newsTag == NewsTag.MY_LIKES) {
                List<News> newsList = dbManager.newsHelper.getNews(tenant, region, newsTag);
                List<NewsLiked> newsLikedList = dbManager.likedHelper.getLikedByNewsIds(News.getIds(newsList));
                Map<String, Long> newsIdTimeMap = new HashMap<>();
                if (!Utilities.isEmpty((Collection<?>) newsLikedList)) {
                    for (NewsLiked newsLiked : newsLikedList) {
                        newsIdTimeMap.put(newsLiked.getNewsId(), newsLiked.getTime());
                    }
                }

                if (!Utilities.isEmpty((Collection<?>) newsList)) {
                    Collections.sort(newsList, new News.TimeDescendingComparator(newsIdTimeMap));
                }

                cardsToDisplay = b(newsList);
            } else if (newsTag == NewsTag.TOSS) {
                List<News> newsList = dbManager.newsHelper.getNews(tenant, region, newsTag);
                List<NewsTossed> newsTossedList = dbManager.tossedHelper.getTossedByNewsIds(News.getIds(newsList));
                Map<String, Long> newsIdTimeMap = new HashMap<>();
                if (!Utilities.isEmpty((Collection<?>) newsTossedList)) {
                    for (NewsTossed newsTossed : newsTossedList) {
                        newsIdTimeMap.put(newsTossed.getNewsId(), newsTossed.getTime());
                    }
                }

                if (!Utilities.isEmpty((Collection<?>) newsList)) {
                    Collections.sort(newsList, new News.TimeDescendingComparator(newsIdTimeMap));
                }
                cardsToDisplay = b(newsList);
            } else {
                // For feed tags, each metadata row names one card by type and id; rows of any
                // other type are dropped.
                List<Metadata> metadataList = dbManager.metadataHelper.getMetadata(tenant, region, newsTag);
                // Empty metadata yields null rather than an empty list, so the callback receives
                // null.
                if (Utilities.isEmpty((Collection<?>) metadataList) || isCancelled()) return null;

                // Connectivity is read once. While offline, custom cards are not loaded, so only
                // news cards appear.
                boolean isOnline = Connectivity.isConnected(app);

                // Both maps start with each id mapped to null. The fetches below replace the
                // entries they find, and ids still mapped to null are skipped when the cards are
                // built.
                Map<String, News> newsMap = new HashMap<>();
                Map<String, CustomCard> customCardMap = new HashMap<>();
                // topNewsMetaDataList holds unpinned rows in display order; searchNewsMetaDataList
                // holds pinned rows that are placed by their stored position.
                List<Metadata> topNewsMetaDataList = new ArrayList<>();
                List<Metadata> searchNewsMetaDataList = new ArrayList<>();

                long lastUpdateTime = dataManager.getLastUpdateTime();

                for (Metadata metadata : metadataList) {
                    boolean isNewsPublished = Utilities.valueOrDefault(metadata.getRead(), false);
                    boolean isTopNews = Utilities.valueOrDefault(metadata.getPinned(), false);
                    // True only when the row's update time equals lastUpdateTime exactly, with 0L
                    // as the fallback value.
                    boolean isNewNews =
                            Utilities.valueOrDefault(metadata.getUpdateTime(), 0L) == lastUpdateTime;

                    if ("NEWS".equals(metadata.getType())) {
                        // For UNREAD, only news whose read flag is not true is kept, and pinned
                        // rows join the ordinary list, so UNREAD news gets no positioned inserts.
                        if (this.newsTag == NewsTag.UNREAD) {
                            if (!isNewsPublished) {
                                newsMap.put(metadata.getId(), null);
                                topNewsMetaDataList.add(metadata);
                            }
                        } else {
                            // Other feed tags keep every news row, and pinned ones go to the
                            // positioned list.
                            newsMap.put(metadata.getId(), null);

                            if (isTopNews) {
                                searchNewsMetaDataList.add(metadata);
                            } else {
                                topNewsMetaDataList.add(metadata);
                            }
                        }
                    } else if ("CUSTOM_CARD".equals(metadata.getType())) {
                        // A custom card is kept if it is unread, updated at lastUpdateTime, or
                        // pinned. For example, a read, unpinned card with an older update time is
                        // dropped.
                        if (!isNewsPublished || isNewNews || isTopNews) {
                            customCardMap.put(metadata.getId(), null);
                            if (isTopNews) {
                                searchNewsMetaDataList.add(metadata);
                            } else {
                                topNewsMetaDataList.add(metadata);
                            }
                        }
                    }
                }

                if (!Utilities.isMapEmpty(newsMap)) {
                    // One query covers all collected ids; ids absent from the database stay mapped
                    // to null.
                    List<News> newses = dbManager.newsHelper.getNewsByIds(new ArrayList<>(newsMap.keySet()));
                    if (!Utilities.isEmpty((Collection<?>) newses)) {
                        for (News news : newses) {
                            newsMap.put(news.getId(), news);
                        }
                    }
                }

                // Custom cards are fetched only while online.
                if (!Utilities.isMapEmpty(customCardMap) && isOnline) {
                    List<CustomCard> customCards = CustomCard.fromList(
                        dbManager.customCardHelper.getByIds(new ArrayList<>(customCardMap.keySet()))
                    );
                    if (!Utilities.isEmpty((Collection<?>) customCards)) {
                        for (CustomCard customCard : customCards) {
                            customCardMap.put(customCard.getId(), customCard);
                        }
                    }
                }

                // TOP_STORIES orders the main list with TopStoriesComparator given lastUpdateTime;
                // every other feed tag, UNREAD included, uses RankComparator.
                if (newsTag == NewsTag.TOP_STORIES) {
                    Collections.sort(topNewsMetaDataList, new Metadata.TopStoriesComparator(lastUpdateTime));
                } else {
                    Collections.sort(topNewsMetaDataList, new Metadata.RankComparator());
                }

                // Pinned rows are sorted by rank before insertion, and each insert shifts the
                // items after it, including ones placed by earlier inserts.
                Collections.sort(searchNewsMetaDataList, new Metadata.RankComparator());

                cardsToDisplay = new ArrayList<>();

                for (Metadata metadata : topNewsMetaDataList) {
                    if ("NEWS".equals(metadata.getType())) {
                        News news = newsMap.get(metadata.getId());
                        if (news != null) {
                            cardsToDisplay.add(news);
                        }
                    } else if ("CUSTOM_CARD".equals(metadata.getType())) {
                        CustomCard customCard = customCardMap.get(metadata.getId());
                        if (customCard != null) {
                            cardsToDisplay.add(customCard);
                        }
                    }
                }

                // pinned entries are inserted at their stored position
                for (Metadata metadata : searchNewsMetaDataList) {
                    // Valid positions run from 0 to the current size inclusive, and the size
                    // itself means append. For example, with body [A, B, C], pinned P at 1 gives
                    // [A, P, B, C]; a next pinned Q at 4 then appends, while Q at 5 is skipped. A
                    // pinned row whose card was not found adds nothing, so the size does not grow.
                    int searchIndex = metadata.getPosition();
                    if (searchIndex < 0 || searchIndex > cardsToDisplay.size()) {
                        // invalid entry
                        continue;
                    }
                    if ("NEWS".equals(metadata.getType())) {
                        News news = newsMap.get(metadata.getId());
                        if (news != null) {
                            cardsToDisplay.add(searchIndex, news);
                        }
                    } else if ("CUSTOM_CARD".equals(metadata.getType())) {
                        CustomCard customCard = customCardMap.get(metadata.getId());
                        if (customCard != null) {
                            cardsToDisplay.add(searchIndex, customCard);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure discards the partly built list and yields null.
            LogUtils.logError("DbNewsTask", "exception in run", e);
            cardsToDisplay = null;
        }

        return cardsToDisplay;
    }

    @Override
    protected void onPostExecute(Object newsList) {
        Patch patch = HanselCrashReporter.getPatch(DbNewsTask.class, "onPostExecute", Object.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newsList})
                    .toPatchJoinPoint());
            return;
        }
        // An unchecked cast: the result of b() is either a List<CardData> or null.
        a((List<CardData>) newsList);
    }

    protected void a(List<CardData> newsList) {
        Patch patch = HanselCrashReporter.getPatch(DbNewsTask.class, "a", List.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newsList})
                    .toPatchJoinPoint());
            return;
        }
        // Without a callback the result is dropped. The tag passed is the field, so a request for
        // UNREAD reports UNREAD, not ALL_NEWS.
        if (callback != null) {
            callback.onNewsLoaded(newsList, newsTag);
        }
    }

    /**
     * Returns a new ArrayList holding the same elements, widened from List<T> to List<CardData>;
     * null in gives null out.
     */
    public <T extends CardData> List<CardData> b(List<T> news) {
        Patch patch = HanselCrashReporter.getPatch(DbNewsTask.class, "b", List.class);
        if (patch != null) {
            return (List<CardData>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{news}).toPatchJoinPoint());
        }
        if (news == null) return null;
        return new ArrayList<CardData>(news);
    }

    public interface Callback {
        /**
         * newses is null after a cancellation, empty metadata or a failure.
         */
        void onNewsLoaded(List<CardData> newses, NewsTag newsTag);
    }
}
