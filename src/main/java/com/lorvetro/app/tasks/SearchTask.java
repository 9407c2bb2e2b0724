/*
 * Runs a news search on a background thread and hands the resulting cards to a Callback. One of
 * three factory methods sets the task up as a category-and-query search, a single-page keyword
 * search or a multi-page keyword search. doInBackground calls loadResults, which calls loadPage
 * once per page; loadPage fetches the page over Retrofit, stores currentPage and totalPages from
 * the response and passes the items to buildCards, which saves the metadata and returns the
 * matching news and custom cards in rank order. onPostExecute gives that list to publishResults,
 * which reports it with the page numbers the last loaded page left behind. Every method first asks
 * HanselCrashReporter for a patch and, when one is returned, runs the patch in place of its own
 * body.
 */
package com.lorvetro.app.tasks;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.network.models.search.SearchResponse;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nis_main_db.CustomCard;
import nis_main_db.Metadata;
import nis_main_db.News;

import retrofit2.Call;
import retrofit2.Response;

@HanselInclude
public class SearchTask extends Task
{
    /**
     * Both are sent as strings with each search request and are also passed on to card loading and
     * metadata conversion.
     */
    private Tenant tenant;
    private Region region;

    /**
     * Query and category are read only by newSearch tasks, and keyword only by the two keyword
     * factories; useKeyword selects which set loadPage sends.
     */
    private String query;
    private String category;
    private String keyword;
    /**
     * In single-page mode this is the page index requested; with fetchAllPages it is an exclusive
     * upper bound, so a value of 4 fetches pages 1, 2 and 3.
     */
    private int pageCount;
    private String locale;
    private boolean fetchAllPages = false;
    private boolean useKeyword = false;
    /**
     * Both are overwritten by every loadPage call that gets a response body, so after a multi-page
     * run they describe the last page fetched, and they stay 0 if no body ever arrived.
     */
    private int currentPage = 0;
    private int totalPages = 0;
    /**
     * May be null, in which case publishResults reports nothing.
     */
    private final Callback callback;

    public interface Callback {
        /**
         * results may be null, for example when a single-page request fails or loadResults catches
         * an exception, and it may also be an empty list; the page numbers come from the last
         * response body read.
         */
        void onResults(List<CardData> results, int currentPage, int totalPages);
    }

    /**
     * Builds a task that searches by category and free-text query and loads only the page numbered
     * pageCount; keyword stays null and useKeyword false.
     */
    public static SearchTask newSearch(final String query, final String category, int pageCount, String locale, Tenant tenant, Region region, final Callback callback) {

        // When HanselCrashReporter returns a patch for this factory, the patch's result is cast
        // and returned and no task is built here; the same check opens every method below.
        Patch hanselIncludePatch = HanselCrashReporter.getPatch(SearchTask.class, "a", new Class[]{String.class,String.class,Integer.TYPE,String.class,Tenant.class,Region.class,Callback.class});
        if (hanselIncludePatch != null) {
            return (SearchTask) hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(hanselIncludePatch.getClassForPatch()).setMethod(hanselIncludePatch.getMethodForPatch())
                    .setTarget(SearchTask.class).setArguments(new Object[]{query,category,new Integer(pageCount),locale,tenant,region,callback})
                    .toPatchJoinPoint());
        } else {
            // The task is bound to the application object from InShortsApp.getInstance(), so
            // callers pass no context; the search fields are set after construction because the
            // constructor takes only the app and callback.
            SearchTask task = new SearchTask(InShortsApp.getInstance(), callback);
            task.query = query;
            task.category = category;
            task.keyword = null;
            task.fetchAllPages = false;
            task.pageCount = pageCount;
            task.locale = locale;
            task.useKeyword = false;
            task.tenant = tenant;
            task.region = region;
            return task;
        }
    }

    /**
     * Builds a keyword search for the single page numbered pageCount; useKeyword being true sends
     * it to the keyword endpoint.
     */
    public static SearchTask newKeywordSearch(final String keyword, int pageCount, String locale, Tenant tenant, Region region, final Callback callback) {
        Patch hanselIncludePatch = HanselCrashReporter.getPatch(SearchTask.class, "a", new Class[]{String.class,Integer.TYPE,String.class,Tenant.class,Region.class,Callback.class});
        if (hanselIncludePatch != null) {
            return (SearchTask) hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(hanselIncludePatch.getClassForPatch()).setMethod(hanselIncludePatch.getMethodForPatch())
                    .setTarget(SearchTask.class).setArguments(new Object[]{keyword,new Integer(pageCount),locale,tenant,region,callback})
                    .toPatchJoinPoint());
        } else {
            SearchTask task = new SearchTask(InShortsApp.getInstance(), callback);
            task.query = null;
            task.category = null;
            task.keyword = keyword;
            task.fetchAllPages = false;
            task.pageCount = pageCount;
            task.locale = locale;
            task.useKeyword = true;
            task.tenant = tenant;
            task.region = region;
            return task;
        }
    }

    /**
     * Same as newKeywordSearch except fetchAllPages is true, so loadResults gathers pages 1
     * through pageCount - 1 into one list instead of loading one page.
     */
    public static SearchTask newPagedKeywordSearch(final String keyword, int pageCount, String locale, Tenant tenant, Region region, final Callback callback) {
        Patch hanselIncludePatch = HanselCrashReporter.getPatch(SearchTask.class, "b", new Class[]{String.class,Integer.TYPE,String.class,Tenant.class,Region.class,Callback.class});
        if (hanselIncludePatch != null) {
            return (SearchTask) hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(hanselIncludePatch.getClassForPatch()).setMethod(hanselIncludePatch.getMethodForPatch())
                    .setTarget(SearchTask.class).setArguments(new Object[]{keyword,new Integer(pageCount),locale,tenant,region,callback})
                    .toPatchJoinPoint());
        } else {
            SearchTask task = new SearchTask(InShortsApp.getInstance(), callback);
            task.query = null;
            task.category = null;
            task.keyword = keyword;
            task.fetchAllPages = true;
            task.pageCount = pageCount;
            task.locale = locale;
            task.useKeyword = true;
            task.tenant = tenant;
            task.region = region;
            return task;
        }
    }

    /**
     * Package-private; outside code gets instances from the factories, which fill in the search
     * fields.
     */
    SearchTask(InShortsApp app, Callback callback) {
        super(app);
        this.callback = callback;
    }

    /**
     * Returns the list from loadResults, or null, unchanged as an Object for onPostExecute.
     */
    @Override public Object doInBackground() {


        Patch hanselIncludePatch = HanselCrashReporter.getPatch(SearchTask.class, "b", null);
        if (hanselIncludePatch != null) {
            return (Object) hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(hanselIncludePatch.getClassForPatch()).setMethod(hanselIncludePatch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            List<CardData> results = loadResults();
            return (Object) results;
        }
    }

    @Override protected void onPostExecute(Object results) {
        Patch hanselIncludePatch = HanselCrashReporter.getPatch(SearchTask.class, "onPostExecute", new Class[]{Object.class});
        if (hanselIncludePatch != null) {
            hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(hanselIncludePatch.getClassForPatch()).setMethod(hanselIncludePatch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{results}).toPatchJoinPoint());
        } else {
            // The cast is unchecked; a null result from doInBackground reaches the callback as
            // null.
            publishResults((List<CardData>) results);
        }
    }

    /**
     * Gathers the cards for the configured mode and returns null on any caught exception, which is
     * logged under the "SearchTask" tag. With fetchAllPages and a pageCount of 1 or less the loop
     * body never runs and an empty list, not null, is returned.
     */
    public List<CardData> loadResults() {

        Patch hanselIncludePatch = HanselCrashReporter.getPatch(SearchTask.class, "a", null);
        if (hanselIncludePatch != null) {
            return (List<CardData>) hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(hanselIncludePatch.getClassForPatch()).setMethod(hanselIncludePatch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            List<CardData> cards = null;

            try {
                cards = new ArrayList<>();
                if (fetchAllPages) {
                    for (int i = 1; i < pageCount; i++) {
                        List<CardData> additionalCards = loadPage(i);

                        // One empty or failed page ends paging, keeping the pages already collected.
                        if (Utilities.isEmpty(additionalCards)) {
                            // So if page 1 already comes back empty the method returns null, while
                            // an empty page 3 returns the cards from pages 1 and 2.
                            return cards.isEmpty() ? null : cards;
                        }
                        cards.addAll(additionalCards);
                    }
                } else {
                    // The list from loadPage is returned as is, including null.
                    cards = loadPage(pageCount);
                }
            } catch (Exception e) {
                LogUtils.logException("SearchTask", "exception in run", e);
                cards = null;
            }

            return cards;
        }
    }

    /**
     * Fetches one page and turns it into cards, returning null when the task is cancelled, the
     * request throws or fails, the body or its news list is null, or dataManager.loadCardMaps
     * reports failure.
     */
    private List<CardData> loadPage(int pageIndex) {
        Patch hanselIncludePatch = HanselCrashReporter.getPatch(SearchTask.class, "a", new Class[]{Integer.TYPE});
        if (hanselIncludePatch != null) {
            return (List<CardData>) hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(hanselIncludePatch.getClassForPatch()).setMethod(hanselIncludePatch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{new Integer(pageIndex)}).toPatchJoinPoint());
        } else {
            Call<SearchResponse> searchCall;

            if (useKeyword) {
                // Keyword searches call searchByKeyword without category or query; other searches
                // call search with category, page index and query together.
                searchCall = apiService.getSearchApi().searchByKeyword(region.string(), tenant.string(), keyword, pageIndex, locale);
            } else {
                searchCall = apiService.getSearchApi().search(region.string(), tenant.string(), category, pageIndex, query, locale);
            }

            // Building the call sends nothing, so checking here skips the request entirely for a
            // task that is already cancelled.
            if (isCancelled()) {
                return null;
            }

            Response<SearchResponse> response;
            try {
                // execute() blocks this worker thread until the response arrives; any exception is
                // turned into a null response and is not logged.
                response = searchCall.execute();
            } catch (Exception e) {
                response = null;
            }

            // Cancellation is checked again because it may have happened while the request was in
            // flight.
            if (response == null || !response.isSuccessful() || isCancelled()) {
                return null;
            }

            SearchResponse searchResponse = response.body();
            if (searchResponse == null) {
                return null;
            }

            // The page numbers are stored before the news list is checked, so a response with a
            // null news list still updates them.
            currentPage = searchResponse.currentPage;
            totalPages = searchResponse.totalPages;
            List<MetadataItem> metadataItems = searchResponse.getNews();
            if (metadataItems == null) {
                return null;
            }
            // Both maps start empty and are filled by loadCardMaps from the metadata items;
            // newsMap then goes on to buildCards.
            Map<String, News> newsMap = new HashMap<>();
            Map<String, CustomCard> customCardMap = new HashMap<>();
            if (!dataManager.loadCardMaps(metadataItems, newsMap, customCardMap, tenant, region)) {
                return null;
            }

            // A last cancellation check before buildCards writes to and reads from the database.
            if (isCancelled()) {
                return null;
            }

            return buildCards(metadataItems, newsMap, customCardMap, tenant, region, app, dataManager, dbManager);
        }
    }

    /**
     * Static, so it works only from its arguments, and it writes the metadata to the database
     * before building the list. Items whose content cannot be found are left out, so the result
     * can be shorter than the incoming metadata.
     */
    static List<CardData> buildCards(List<MetadataItem> incomingMetadataItemList, Map<String, News> newsMap,
                                     Map<String, CustomCard> customCardMap, Tenant tenant, Region region, InShortsApp app,
                                     DataManager dataManager, DBManager dbManager) {
        Patch hanselIncludePatch = HanselCrashReporter.getPatch(SearchTask.class, "a", new Class[]{List.class,Map.class,Map.class,Tenant.class,Region.class,InShortsApp.class,DataManager.class,DBManager.class});
        if (hanselIncludePatch != null) {
            return (List<CardData>) hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(hanselIncludePatch.getClassForPatch()).setMethod(hanselIncludePatch.getMethodForPatch())
                    .setTarget(SearchTask.class)
                    .setArguments(new Object[]{incomingMetadataItemList,newsMap,customCardMap,tenant,region,app,dataManager,dbManager})
                    .toPatchJoinPoint());
        } else {
            List<CardData> results;
            // Items are converted with the ALL_NEWS tag and saved before filtering, so custom
            // cards skipped below are still stored.
            List<Metadata> metadataList = MetadataItem.convert(incomingMetadataItemList, NewsTag.ALL_NEWS, tenant, region);
            //noinspection ConstantConditions
            dbManager.metadataTable.save(metadataList);

            Map<String, CustomCard> customCards = new HashMap<>();
            List<Metadata> cardsToShow = new ArrayList<>();
            // A custom card counts as consumed when its roll-over counter equals this value.
            long latestRollOverCounter = dataManager.getLastUpdateTime();

            for (Metadata metadata : metadataList) {
                // Null flags read as false and a null counter as 0. For example, with a last
                // update time of 7, a persistent non-poll card with counter 5 is skipped, while
                // the same card with counter 7 is kept.
                boolean isPersistent = Utilities.valueOrDefault(metadata.getIsPersistent(), false);
                boolean isPoll = Utilities.valueOrDefault(metadata.getIsPoll(), false);
                boolean consumed = Utilities.valueOrDefault(metadata.getRollOverCounter(), Long.valueOf(0)) == latestRollOverCounter;

                // Metadata of any type other than NEWS or CUSTOM_CARD is neither shown nor looked
                // up.
                if ("NEWS".equals(metadata.getType())) {
                    cardsToShow.add(metadata);
                } else if ("CUSTOM_CARD".equals(metadata.getType())) {
                    if (!isPersistent || consumed || isPoll) {
                        // The null value reserves the id so the key set below lists which cards to
                        // fetch; an id still mapped to null afterwards is dropped when the results
                        // are built.
                        customCards.put(metadata.getContentId(), null);
                        cardsToShow.add(metadata);
                    }
                }
            }

            boolean isConnected = Connectivity.isConnected(app);
            if (!Utilities.isMapEmpty(newsMap)) {
                // Database rows replace entries with the same id; ids the database lacks keep
                // whatever loadCardMaps put in the map.
                List<News> newsList = dbManager.newsTable.getNewsByIds(new ArrayList<>(newsMap.keySet()));
                if (!Utilities.isEmpty(newsList)) {
                    for (News news : newsList) {
                        newsMap.put(news.getNewsId(), news);
                    }
                }
            }

            // Offline, every custom card id keeps its null placeholder, so no custom card reaches
            // the results.
            if (!Utilities.isMapEmpty(customCards) && isConnected) {
                // Need internet connection to show custom cards.
                List<CustomCard> cachedCustomCards = CustomCard.fromRecords(dbManager.customCardTable.getCardsByIds(new ArrayList<>(customCards.keySet())));
                if (!Utilities.isEmpty(cachedCustomCards)) {
                    for (CustomCard customCard : cachedCustomCards) {
                        customCards.put(customCard.getCardId(), customCard);
                    }
                }
            }

            // Output order is set by Metadata.RankComparator, not by the order the server
            // returned.
            Collections.sort(cardsToShow, new Metadata.RankComparator());
            results = new ArrayList<>();
            // An entry whose id maps to null or is missing from its map is skipped rather than
            // left as a gap.
            for (Metadata cardMetadata : cardsToShow) {
                if ("NEWS".equals(cardMetadata.getType())) {
                    News news = newsMap.get(cardMetadata.getContentId());
                    if (news != null) {
                        results.add(news);
                    }
                } else if ("CUSTOM_CARD".equals(cardMetadata.getType())) {
                    CustomCard card = customCards.get(cardMetadata.getContentId());
                    if (card != null) {
                        results.add(card);
                    }
                }
            }

            return results;
        }
    }

    /**
     * Passes results together with the current currentPage and totalPages; nothing happens when
     * callback is null.
     */
    protected void publishResults(List<CardData> results) {
        Patch hanselIncludePatch = HanselCrashReporter.getPatch(SearchTask.class, "a", new Class[]{List.class});
        if (hanselIncludePatch != null) {
            hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(hanselIncludePatch.getClassForPatch()).setMethod(hanselIncludePatch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{results}).toPatchJoinPoint());
        } else if (callback != null) {
            callback.onResults(results, currentPage, totalPages);
        }
    }
}
