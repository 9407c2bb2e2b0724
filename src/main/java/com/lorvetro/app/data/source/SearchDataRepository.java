/*
 * Serves search and topic data by pairing a remote search source with local stores for header
 * topics, trending topics, live cards, recent searches, vendors and metadata. Most fetch methods
 * replace a remote failure with an empty response, replace the matching local rows, ignore write
 * errors and then re-emit the local view, so subscribers get stored data rather than raw
 * responses. Search results pass through convertSearchResponse, which saves creators as vendors
 * and follows them before syncing news metadata and building feed cards. Multi-page methods
 * request pages 1..n one after another and fold them into one SearchResponseDto. Preference flags
 * record whether header or trending topics were fetched, and the trending flag decides whether an
 * empty store falls back to default topics.
 */
package com.lorvetro.app.data.source;

import android.text.TextUtils;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.local.MetadataLocalDataSource;
import com.lorvetro.app.data.source.local.SearchLocalDataSource;
import com.lorvetro.app.data.source.local.VendorLocalDataSource;
import com.lorvetro.app.data.source.remote.SearchRemoteDataSource;
import com.lorvetro.app.database.dao.HeaderTopic;
import com.lorvetro.app.database.dao.HeaderTopicRelation;
import com.lorvetro.app.database.dao.LiveCard;
import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.database.dao.NewsRecentSearch;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.database.dao.TopicMetadata;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.TopicInfo;
import com.lorvetro.app.models.cards.SubTopicsHomeCardData;
import com.lorvetro.app.models.cards.TopicHomeCardData;
import com.lorvetro.app.network.models.insights.InsightsResponse;
import com.lorvetro.app.network.models.search.AutoSuggestResponse;
import com.lorvetro.app.network.models.districts.SearchDistrictRequest;
import com.lorvetro.app.network.models.districts.UserPreferencesResponse;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.models.VendorInfo;
import com.lorvetro.app.network.models.search.Creator;
import com.lorvetro.app.network.models.search.HeaderTopicsResponse;
import com.lorvetro.app.database.dao.LiveCard;
import com.lorvetro.app.network.models.search.LiveCardsResponse;
import com.lorvetro.app.network.models.search.SearchResponse;
import com.lorvetro.app.network.models.search.TrendingTopics;
import com.lorvetro.app.network.models.user_service.NewsData;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.lorvetro.app.network.models.districts.SearchDistrictResponse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Singleton;

/**
 * A repository that handles operations related to search (history, results, remote fetches).
 */
@Singleton
public class SearchDataRepository {

    /**
     * Ten collaborators, all set by the constructor and never reassigned; the repository holds no
     * other instance state and relies on preferenceManager for flags and paging ids.
     */
    private final SearchRemoteDataSource remoteDataSource;
    private final SearchLocalDataSource searchLocalDataSource;
    private final MetadataLocalDataSource metadataLocalDataSource;
    private final NewsCardDataRepository newsCardRepository;
    private final NewsMetaDataRepository newsMetaDataRepository;
    private final FeedDataRepository feedDataRepository;
    private final PreferenceManager preferenceManager;
    private final VendorLocalDataSource vendorLocalDataSource;
    private final UserDataRepository userDataRepository;
    private final ReadDataRepository readDataRepository;

    public SearchDataRepository(SearchRemoteDataSource remoteDataSource,
                                SearchLocalDataSource localDataSource,
                                VendorLocalDataSource vendorLocalDataSource,
                                NewsCardDataRepository newsCardRepo,
                                MetadataLocalDataSource metadataLocalDataSource,
                                PreferenceManager preferenceManager,
                                NewsMetaDataRepository metaDataRepo,
                                UserDataRepository userDataRepository,
                                FeedDataRepository feedDataRepository,
                                ReadDataRepository readDataRepository) {
        this.remoteDataSource = remoteDataSource;
        this.searchLocalDataSource = localDataSource;
        this.vendorLocalDataSource = vendorLocalDataSource;
        this.newsCardRepository = newsCardRepo;
        this.metadataLocalDataSource = metadataLocalDataSource;
        this.preferenceManager = preferenceManager;
        this.newsMetaDataRepository = metaDataRepo;
        this.userDataRepository = userDataRepository;
        this.feedDataRepository = feedDataRepository;
        this.readDataRepository = readDataRepository;
    }
    /**
     * Streams stored header topics for the tenant and region. A read error is replaced by one
     * empty list followed by completion, so subscribers see an empty list instead of an error, and
     * that completion also lets Observable.concat in search move on to the remote fetch.
     */
    private Observable<List<HeaderTopic>> getCachedTopics(Tenant tenant, Region region) {

        return searchLocalDataSource.observeHeaderTopics(tenant, region)
                .onErrorReturnItem(new ArrayList<>())
                .map(topics -> {
                    if (topics.isEmpty()) {
                        preferenceManager.isHeaderTopicsLoadedOnce(tenant, region);
                    }
                    return topics;
                });
    }

    /**
     * Fetches header topics for the query, stores them and then re-emits the local cache instead
     * of the response. A remote error is replaced by a new HeaderTopicsResponse, and any response
     * whose header topic list is empty is dropped by the filter, so in that case nothing is
     * written and the stream completes without a value.
     */
    private Observable<List<HeaderTopic>> fetchHeaderTopics(Tenant tenant, Region region, String query) {
        return remoteDataSource.fetchHeaderTopics(region.getCode(), tenant.getLanguageCode(), query)
                .onErrorReturnItem(new HeaderTopicsResponse())
                .filter(response -> !response.getHeaderTopics().isEmpty())
                .flatMap(response -> {
                    List<HeaderTopic> topics = response.getAllTopics(tenant, region);

                    // Produces one relation per sub-topic as (parent topicId, sub topicId, sub
                    // priority). A parent with two sub-topics gives two relations, and null
                    // parents or parents whose subTopics fail the emptiness check give none.
                    List<HeaderTopicRelation> relations = response.headerTopics.stream()
                            .filter(t -> t != null && !Utilities.isCollectionEmpty(t.subTopics))
                            .flatMap(topic -> topic.subTopics.stream()
                                    .map(sub -> new HeaderTopicRelation(
                                            topic.topicId, sub.topicId, sub.priority)))
                            .collect(Collectors.toList());
                    // The loaded-once flag is set here, before the local replace calls below are
                    // even built, so it stays true even if those writes fail.
                    preferenceManager.setHeaderTopicsLoadedOnce(true, tenant, region);
                    // Topics are replaced before relations. The outer onErrorComplete turns a
                    // failed topic write into completion and the inner one does the same for the
                    // relation write, so getCachedTopics runs in either case and emits whatever
                    // the store now holds.
                    return searchLocalDataSource.replaceHeaderTopics(topics, tenant, region)
                            .andThen(searchLocalDataSource.replaceHeaderTopicRelations(relations).onErrorComplete())
                            .onErrorComplete()
                            .andThen(getCachedTopics(tenant, region));
                });
    }

    /**
     * Type with no fields or methods; it carries meaning only through its class.
     */
    public static class HeaderTopicConfigUpdated {
    }

    /**
     * Emits header topic lists for the query and drops empty lists. With a non-empty query the
     * query text is looked up as a header topic id: a match yields all cached topics, while a miss
     * triggers a remote fetch for that query. The error fallback sits after the emptiness filter,
     * so an error reaches subscribers as one empty list.
     */
    public Observable search(Tenant tenant, Region region, String query) {
        if (!TextUtils.isEmpty(query)) {
            List<String> ids = Collections.singletonList(query);
            return searchLocalDataSource.observeHeaderTopicsByIds(ids, tenant, region, false)
                    .flatMap(list -> {
                        // The inner stream is chosen per emission of the id lookup. If the lookup
                        // emits [] and later [topic], the first emission starts a remote fetch and
                        // the second also subscribes to the whole cache, because flatMap keeps
                        // earlier inner streams running.
                        if (!list.isEmpty()) return getCachedTopics(tenant, region);
                        Observable<List<HeaderTopic>> fetch = fetchHeaderTopics(tenant, region, query)
                                .filter(items -> !Utilities.isCollectionEmpty(items))
                                .onErrorReturn(error -> Collections.EMPTY_LIST);
                        return fetch;
                    })
                    .filter(list -> !Utilities.isCollectionEmpty(list))
                    .onErrorReturn(error -> Collections.EMPTY_LIST);
        }
        // With a null or empty query (TextUtils.isEmpty treats both alike), cached topics come
        // first, and Observable.concat subscribes to the remote fetch only after the cached stream
        // completes.
        return Observable.concat(getCachedTopics(tenant, region), fetchHeaderTopics(tenant, region, query))
                .filter(list -> !Utilities.isCollectionEmpty(list))
                .onErrorReturn(error -> Collections.EMPTY_LIST);
    }

    public Observable getHeaderTopicsByIds(List<String> topicIds, Tenant tenant, Region region, boolean isSubTopic) {

        return searchLocalDataSource.observeHeaderTopicsByIds(topicIds, tenant, region, isSubTopic);
    }

    /**
     * Emits local live cards first and then the remote fetch once the local stream completes.
     * fetchLiveCards has no error fallback, so a remote failure reaches the subscriber after any
     * local emissions.
     */
    public Observable<List<LiveCard>> getHeaderAndLiveCards(Tenant tenant) {
        return Observable.concat(searchLocalDataSource.observeLiveCards(tenant),
                fetchLiveCards(tenant));
    }

    // Resolve topic feed for UI: builds cards depending on topic type
    public Observable getTopicFeed(HeaderTopic topic, Tenant tenant, Region region) {
        String relationKey = topic.getRelationKey();
        // Boolean.TRUE.equals treats a null flag as false, so only an explicit true marks a static
        // banner.
        boolean isStaticBanner = Boolean.TRUE.equals(topic.getFlagged());
        // The banner URL field selects the layout. "SUB_HEADERS" yields one sub-topics card and
        // "UNEVEN_GRID" yields one grid card, each as a single one-page response. Any other value,
        // or a flagged topic, goes to the stored metadata feed, so "UNEVEN_GRID" with flagged true
        // is read through getTopicFeedById.
        if (Objects.equals(topic.getBannerUrl(), "SUB_HEADERS") && !isStaticBanner) {
            return buildSubTopicsResponse(topic);
        } else if (Objects.equals(topic.getBannerUrl(), "UNEVEN_GRID") && !isStaticBanner) {
            return buildUnevenGridResponse(topic);
        } else {
            return getTopicFeedById(relationKey, tenant, region);
        }
    }

    // Builds the first page of a topic feed from the locally stored metadata
    public Observable<SearchResponseDto> getTopicFeedById(String relationKey, Tenant tenant, Region region) {
        // Each emission of stored TOPIC_FEED metadata for the relation key is re-stored through
        // getTaggedNewsFeed and turned into cards. The page is fixed at 1 and topicPages at 0, and
        // total pages comes from the TopicMetadata that cacheSearchResults saves.
        return metadataLocalDataSource.observeMetadata(tenant, region, NewsTag.TOPIC_FEED, null, relationKey)
                .flatMap(list -> {
                    // blockingFirst waits on the subscribing thread for the first stored
                    // TopicMetadata. If that stream completes without a value, blockingFirst
                    // throws NoSuchElementException, which ends this stream with an error.
                    TopicMetadata metadata = searchLocalDataSource.observeTopicMetadata(relationKey).blockingFirst();
                    return getTaggedNewsFeed(list, tenant, region, NewsTag.TOPIC_FEED)
                            .map(cards -> new SearchResponseDto(1, metadata.getTotalPages().intValue(), 0, cards,
                                    Collections.EMPTY_LIST, Collections.EMPTY_LIST));
                });
    }

    /**
     * Emits trending topic lists from three sources in turn: stored topics or defaults, then a
     * remote trending fetch, then a remote user-preference fetch, each subscribed only after the
     * previous one completes. Empty lists are dropped, so a store that is empty after a load emits
     * nothing for the first stage.
     */
    public Observable getAllTopicSources(Tenant tenant, Region region) {
        return Observable.concat(
                getTopicsOrDefault(tenant, region),
                fetchTrendingTopics(tenant, region),
                fetchUserPreferenceTopics(tenant, region)
        )
        .filter(list -> !list.isEmpty());
    }

    /**
     * Replaces the stored rows tagged "TRENDING_TOPIC" with the fetched topics, ignores a write
     * error, and emits the local view from getTopicsOrDefault instead of the response.
     */
    private Observable<List> fetchTrendingTopics(Tenant tenant, Region region) {
        return remoteDataSource.fetchTrendingTopics(tenant.getLanguageCode(), region.getCode())
                .onErrorReturnItem(new TrendingTopics())
                .map(trendingTopics -> {
                    List<TrendingTopic> topics = trendingTopics.getTrendingTopics(tenant, region);
                    // The error fallback sits before this map, so the loaded-once flag is also set
                    // when the fetch failed and an empty TrendingTopics was substituted. After
                    // that, an empty store yields an empty list rather than the defaults.
                    preferenceManager.setTrendingTopicsLoadedOnce(true, tenant, region);
                    return topics;
                })
                .<List>flatMap((result) -> searchLocalDataSource.replaceTrendingTopicsBySource(result, tenant, region, "TRENDING_TOPIC")
                        .onErrorComplete()
                        .andThen(getTopicsOrDefault(tenant, region)));
    }

    /**
     * Follows the same flow as fetchTrendingTopics but replaces the rows tagged "USER_PREFERENCE"
     * and leaves the trending loaded-once flag untouched.
     */
    private Observable<List> fetchUserPreferenceTopics(Tenant tenant, Region region) {
        return remoteDataSource.fetchUserPreferences(tenant.getLanguageCode())
                .onErrorReturnItem(new UserPreferencesResponse())
                .map(suggestions -> suggestions.getTrendingTopics(tenant, region))
                .<List>flatMap((result) -> searchLocalDataSource.replaceTrendingTopicsBySource(result, tenant, region, "USER_PREFERENCE")
                        .onErrorComplete()
                        .andThen(getTopicsOrDefault(tenant, region)));
    }

    /**
     * Converts the remote response, replaces the tenant's stored live cards while ignoring write
     * errors, and emits the converted list itself rather than re-reading the store. A remote error
     * is not caught here.
     */
    private Observable<List<LiveCard>> fetchLiveCards(Tenant tenant) {
        return remoteDataSource.fetchLiveCards(tenant.getLanguageCode())
                .map(LiveCardsResponse::convert)
                .flatMap(liveCards -> {
                    return searchLocalDataSource.replaceLiveCards(liveCards, tenant)
                                   .onErrorComplete()
                                   .andThen(Observable.just(liveCards));
                });
    }

    /**
     * Reads stored trending topics and treats a read error as an empty list. Only while the
     * loaded-once flag is false is an empty list replaced by TopicInfo defaults. Empty and never
     * loaded gives the defaults, empty after a load gives the empty list, and a non-empty list
     * passes through.
     */
    private Observable<List> getTopicsOrDefault(Tenant tenant, Region region) {
        return searchLocalDataSource.observeTrendingTopics(tenant, region)
                .onErrorReturnItem(new ArrayList<>())
                .<List>map(topics -> {
                    if (topics.isEmpty()) {
                        boolean name = preferenceManager.isTrendingTopicsLoadedOnce(tenant, region);
                        if (!name) {
                            return TopicInfo.getDefaultTopics(tenant, region);
                        }
                    }
                    return topics;
                });
    }

    /**
     * Requests pages 1..pageNo one at a time and folds them into the first page's DTO. Arguments
     * go by position into searchNewsWithFilters: author fills contentType, title fills language,
     * tag fills mediaWidth and sortBy fills documentCategory.
     */
    public Observable searchAllPages(String category,
                                     String author,
                                     int pageNo,
                                     String title,
                                     String tag,
                                     String sortBy,
                                     Tenant tenant,
                                     Region region,
                                     String relationKey) {
        // Observable.range(1, 3) emits 1, 2, 3, and concatMap waits for each page before
        // requesting the next. A pageNo of 0 emits nothing, so reduce has no value and the result
        // completes empty; a negative pageNo makes range throw IllegalArgumentException.
        return Observable.range(1, pageNo)
                .<SearchResponseDto>concatMap(page -> searchNewsWithFilters(category,
                        author,
                        page,
                        title,
                        tag,
                        sortBy,
                        tenant,
                        region,
                        relationKey))
                .reduce((acc, next) -> {
                    // Appends into the first page's own list, so that list must accept additions.
                    // Creators, topicsOrdered and styleDistribution keep the first page's values,
                    // while the counters take the last page's.
                    acc.news.addAll(next.news);

                    acc.currentPage = next.currentPage;
                    acc.totalPages = next.totalPages;
                    acc.topicPages = next.topicPages;

                    return acc;
                })
                .toObservable();
    }

    /**
     * Carries one page of search results or several pages folded together. Fields are
     * package-private so the reducers in this repository can change them, and the no-argument form
     * starts with zero counters and empty mutable lists.
     */
    public static class SearchResponseDto {

        int currentPage = 0;
        /**
         * Bookmark pages set this to Integer.MAX_VALUE while more may follow, and to the current
         * page number once a page comes back empty.
         */
        int totalPages = 0;
        int topicPages = 0;
        int creatorPages = 0;
        List news = new ArrayList<>();
        List topicsOrdered = new ArrayList<>();
        List creators = new ArrayList<>();
        List styleDistribution = new ArrayList<>();

        public SearchResponseDto() {
        }

        /**
         * Stores the given lists as they are without copying, so an immutable list passed in stays
         * immutable inside the DTO. creatorPages stays 0 and creators stays a fresh empty list;
         * the eight-argument form chains here and then fills both.
         */
        public SearchResponseDto(int page, int total, int topicPages, List news,
                                 List topicsOrdered,
                                 List styleDistribution) {
            this.currentPage = page;
            this.totalPages = total;
            this.topicPages = topicPages;
            this.news = news;
            this.topicsOrdered = topicsOrdered;
            this.styleDistribution = styleDistribution;
        }

        public SearchResponseDto(int page, int total, int topicPages, int creatorPages,
                                 List news,
                                 List topicsOrdered,
                                 List creators,
                                 List styleDistribution) {
            this(page, total, topicPages, news, topicsOrdered, styleDistribution);
            this.creatorPages = creatorPages;
            this.creators = creators;
        }

        public List getNews() {
            return news;
        }

        public List getCreators() {
            return creators;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public List getStyleDistribution() {
            return styleDistribution;
        }

        public List getTopicsOrdered() {
            return topicsOrdered;
        }

        public int getCreatorPages() {
            return creatorPages;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTopicPages() {
            return topicPages;
        }
    }

    public Completable saveRecentSearch(String query) {
         // The timestamp is taken when this method is called, not when the returned Completable is
         // subscribed.
         NewsRecentSearch rececentSearch = new NewsRecentSearch(null, query, System.currentTimeMillis());
            return searchLocalDataSource.saveRecentSearch(rececentSearch);
    }

    public Completable updateHeaderTopicHidden(String topicId, Tenant tenant, Region region, boolean hidden) {
        return searchLocalDataSource.updateHeaderTopicHidden(topicId, tenant, region, hidden);
    }

    public Completable updateTopicLastPositionRead(String topicId, int position) {
        return searchLocalDataSource.updateTopicLastPositionRead(topicId, position);
    }

    /**
     * Region comes from preferenceManager.getIndiaRegion() and language from the stored tenant,
     * not from arguments, and the remote result is returned without caching.
     */
    public Observable<AutoSuggestResponse> searchTopics(String query) {
        return remoteDataSource.searchTopics(preferenceManager.getIndiaRegion().getCode(),
                preferenceManager.getTenant().getLanguageCode(), query);
    }

    public Completable clearRecentSearches() {
        return searchLocalDataSource.clearRecentSearches();
    }

    public Observable<InsightsResponse> fetchInsights(Tenant tenant) {
        return remoteDataSource.fetchInsights(tenant.getLanguageCode());
    }

    /**
     * Uses the same preference-derived region and language as searchTopics and sends the
     * regionCode argument as a separate parameter; nothing is cached.
     */
    public Observable fetchSearchPage(String query, int page, String regionCode) {
        return remoteDataSource.searchTags(preferenceManager.getIndiaRegion().getCode(),
                preferenceManager.getTenant().getLanguageCode(), query, page, regionCode);
    }

    /**
     * Returns the text of each recent search.
     */
    public Observable<List<String>> getRecentSearchQueries() {
        // Each emission of stored recent searches is mapped to a new list of their texts in the
        // same order.
        return searchLocalDataSource.observeRecentSearches()
                .map(list -> {
                    List<String> queries = new ArrayList<>();
                    for (NewsRecentSearch s : list) {
                        queries.add(s.getText());
                    }
                    return queries;
                });
    }

    /**
     * Makes the raw remote call only; unlike fetchTrendingTopics, it stores nothing and sets no
     * flag.
     */
    public Observable<TrendingTopics> fetchTrendingRemote(Tenant tenant, Region region) {
        return remoteDataSource.fetchTrendingTopics(tenant.getLanguageCode(), region.getCode());
    }

    // Build SUB_HEADERS response for feed (page 1)
    public Observable buildSubTopicsResponse(HeaderTopic topic) {
        // The topic's remark is passed along with the topic, and the page is reported as 1 of 1,
        // so paging stops after it.
        SubTopicsHomeCardData subTopicsHomeCardData = new SubTopicsHomeCardData(topic, topic.getRemark());
        // List.of gives an immutable one-element list, so this DTO cannot act as an accumulator
        // whose news list gets appended to.
        List subTopicCardLists = SubTopicCardLists.wrap(subTopicsHomeCardData);
        return Observable.just(new SearchResponseDto(1, 1, 0, subTopicCardLists, Collections.EMPTY_LIST, Collections.EMPTY_LIST));
    }

    // Build UNEVEN_GRID response for feed (page 1)
    public Observable buildUnevenGridResponse(HeaderTopic topic) {
        // Uses the same one-page, one-card shape as buildSubTopicsResponse but builds the card
        // from the topic alone.
        TopicHomeCardData topicHomeCardData = new TopicHomeCardData(topic);
        List subTopicCardLists = TopicCardLists.wrap(topicHomeCardData);
        return Observable.just(new SearchResponseDto(1, 1, 0, subTopicCardLists, Collections.EMPTY_LIST, Collections.EMPTY_LIST));
    }

    public Observable getTopicMetadata(String relationKey) {
        return searchLocalDataSource.observeTopicMetadata(relationKey);
    }

    // Get content by a topic with relationship key for a specific page
    public Observable getTopicFeedPage(HeaderTopic topic, int page,
                                       Tenant tenant, Region region) {
        // Arguments go by position: category fills categories, author fills contentType, title
        // fills mediaWidth, language and documentCategory are null, and the topic's relation key
        // is forwarded.
        return searchNewsWithFilters(topic.getCategory(), topic.getAuthor(),
                page, null, topic.getTitle(), null, tenant, region, topic.getRelationKey());
    }

    public Observable<SearchResponseDto> searchNewsWithoutFilters(String categories, String contentType,
                                               int page, String language, String mediaWidth, String documentCategory,
                                               Tenant tenant, Region region) {
        // Forwards every argument by position and passes a null relation key.
        return searchNewsWithFilters(categories, contentType, page, language,
                mediaWidth, documentCategory, tenant, region, null);
    }

    public Observable<List<Object>> convertSearchResponse(Tenant tenant, Region region,
                                            SearchResponse searchResponse) {

        // NewsData entries are built when this method is called, and a null news list gives an
        // empty NewsData list here.
        List<NewsData> newsDataList = new ArrayList<>();
        if (searchResponse.getNews() != null) {
            for (MetadataItem item : searchResponse.getNews()) {
                NewsData newsData = new NewsData(item);
                newsDataList.add(newsData);
            }
        }

        // Store the creators as vendors and follow them before the news is stored
        Completable vendorWork = Completable.complete();
        List<Creator> creatorsFromResponse = searchResponse.getCreators();
        if (!Utilities.isCollectionEmpty(creatorsFromResponse)) {
            List vendors = new ArrayList<>();
            // Each creator becomes a vendor entity through VendorInfo.
            creatorsFromResponse.forEach(creator -> vendors.add(VendorInfo.Companion.fromCreator(creator).toVendorEntity()));
            // Saving the vendors completes before following the creators starts, and a failure in
            // either step ends the chain with that error.
            vendorWork = vendorLocalDataSource.saveVendors(vendors)
                    .andThen(userDataRepository.followCreators(creatorsFromResponse));
        }

        // mergeArray over one source behaves like that source, so vendor work finishes before the
        // news sync starts. The order then is: sync metadata items, save NewsData, store ALL_NEWS
        // metadata and build cards. No step ignores errors, so any failure ends the stream with
        // that error.
        return Completable.mergeArray(vendorWork).andThen(
                newsCardRepository.syncMetadataItems(searchResponse.getNews(), tenant, region, true)
                        .andThen(newsMetaDataRepository.saveMetaData(newsDataList))
                        .andThen(getAllNewsFeed(searchResponse.getNews(), tenant, region)));
    }

    private Observable<List<Object>> getAllNewsFeed(List<MetadataItem> news, Tenant tenant, Region region) {

        // Converts the items to metadata tagged ALL_NEWS for the tenant and region, stores it, and
        // builds cards from each emission of the stored result.
        return metadataLocalDataSource.storeMetadata(MetadataItem.convert(news,
                NewsTag.ALL_NEWS, tenant, region))

                .flatMap((metaData) -> newsCardRepository.buildFeedCardsForTag(metaData,
                        NewsTag.ALL_NEWS));
    }

    private Observable<List<Object>> getTaggedNewsFeed(List<Metadata> data, Tenant tenant, Region region,
                NewsTag bookmark) {
        // Takes the same store-then-build path for metadata that is already converted, under the
        // given tag.
        return metadataLocalDataSource.storeMetadata(data).flatMap((metaData) ->
                        newsCardRepository.buildFeedCardsForTag(metaData, bookmark));
    }

    public Observable getBookmarkPages(Tenant tenant, Region region, int pageNo) {
        // Fetches pages in sequence, and a pageNo of 0 completes without a value, as in
        // searchAllPages.
        return Observable.range(1, pageNo)
                .<SearchResponseDto>concatMap(page -> getBookmarkPage(tenant, region, page))
                .reduce((acc, next) -> {
                    // Pages combine in page order: pages A, B, C combine as A, B, C. Counters are
                    // copied from each newer page, so they end with the last page's values.
                    if (next == null) {
                        next = new SearchResponseDto();
                    }
                    // acc.news is copied into a mutable list before the newer page is added.
                    acc.news = new ArrayList<>(acc.news);
                    acc.news.addAll(next.news);
                    acc.currentPage = next.currentPage;
                    acc.totalPages = next.totalPages;
                    acc.topicPages = next.topicPages;
                    return acc;
                })
                .toObservable();
    }

    /**
     * Page 1 or lower refreshes the bookmarks feed and then reads it, reporting Integer.MAX_VALUE
     * total pages so paging continues. Later pages need a stored min news id, first the temporary
     * one and then the persisted one. newsId is only checked for null, and loadFeed receives null
     * as its last argument.
     */
    public Observable<SearchResponseDto> getBookmarkPage(Tenant tenant, Region region, int pageNo) {
        NewsTag bookmarks = NewsTag.BOOKMARKS;
        if (pageNo <= 1) {
            return feedDataRepository.refreshFeed(bookmarks, tenant, region, false)
                    .andThen(feedDataRepository.getFeed(bookmarks, tenant, region, null))
                    .map(res -> new SearchResponseDto(pageNo, Integer.MAX_VALUE, 0, res.items, Collections.EMPTY_LIST, Collections.EMPTY_LIST));
        } else {
            String newsId = preferenceManager.getTempMinNewsId(bookmarks, tenant, region);
            if (newsId == null) {
                newsId = preferenceManager.getMinNewsId(bookmarks, tenant, region);
            }
            if (newsId == null) {
                // With no min id there is nothing to page from, so an empty page reports
                // totalPages equal to pageNo, e.g. page 3 of 3, which ends paging.
                return Observable.just(new SearchResponseDto(pageNo, pageNo, 0, Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST));
            } else {
                return feedDataRepository.loadFeed(bookmarks, tenant, region, null)
                        .map(res -> {
                            int maxPage = 1;
                            // An empty load ends paging (page 4 gives a total of 4), while a
                            // non-empty one reports Integer.MAX_VALUE to allow another page.
                            if (Utilities.isCollectionEmpty((List) res)) {
                                maxPage = pageNo;
                            } else {
                                maxPage = Integer.MAX_VALUE;
                            }
                            return new SearchResponseDto(pageNo, maxPage, 0, (List) res, Collections.EMPTY_LIST, Collections.EMPTY_LIST);
                        });
            }
        }
    }

    public Observable<SearchDistrictResponse> searchDistricts(Tenant tenant, SearchDistrictRequest req) {
        return remoteDataSource.searchDistricts(tenant.getLanguageCode(), req);
    }

    public Observable fetchPreferredDistricts(Tenant tenant) {
        return remoteDataSource.searchLocations(tenant.getLanguageCode());
    }

    /**
     * Copies the server's paging counters into the DTO and replaces the news with cards from
     * convertSearchResponse, which also stores the results and follows any returned creators.
     */
    public Observable<SearchResponseDto> searchNewsPage(String query, int pageNo, String category, Tenant tenant, Region region) {
        return remoteDataSource.searchNews(region.getCode(),
                tenant.getLanguageCode(), query, pageNo, category)
                .flatMap((response) ->
                        convertSearchResponse(tenant, region, response)
                                .map((newsCards) -> new SearchResponseDto(response.currentPage,
                                        response.totalPages, response.topicPages, newsCards, response.getTopicsOrdered(),
                                        response.styleDistribution)
                                ));
    }

    /**
     * Uses the response's newsPages as totalPages and also carries creators and creatorPages;
     * those creators are saved and followed during conversion.
     */
    public Observable<SearchResponseDto> searchNewsAndCreators(String query, String tab, Tenant tenant, Region region) {
        return remoteDataSource.searchAll(region.getCode(),
                tenant.getLanguageCode(), query, tab)
                .flatMap((response) ->
                        convertSearchResponse(tenant, region, response)
                                .map((newsCards) -> new SearchResponseDto(response.currentPage, response.newsPages,
                                        response.topicPages, response.creatorPages, newsCards,
                                        response.getTopicsOrdered(), response.getCreators(),
                                        response.styleDistribution)
                                ));
    }

    public Observable searchAllNewsPages(String query, int pageNo, String category, Tenant tenant, Region region) {
        // Combines pages in page order into the first page's news list, which must be mutable.
        return Observable.range(1, pageNo)
                .<SearchResponseDto>concatMap(page -> searchNewsPage(query, page, category, tenant, region))
                .reduce((acc, next) -> {
                    if (next == null) {
                        next = new SearchResponseDto();
                    }
                    acc.news.addAll(next.news);

                    acc.currentPage = next.currentPage;
                    acc.totalPages = next.totalPages;
                    acc.topicPages = next.topicPages;

                    return acc;
                })
                .toObservable();
    }

    public Observable<SearchResponseDto> searchNewsWithFilters(String categories,
                                            String contentType,
                                            int page,
                                            String language,
                                            String mediaWidth,
                                            String documentCategory,
                                            Tenant tenant,
                                            Region region,
                                            String relationKey) {
        // Both read lists are loaded synchronously on the caller's thread when the method is
        // called, before any subscription, and the sync list is requested with a limit argument of
        // 1000. Both go to the server in the read request that readDataRepository builds.
        List<Read> topics = searchLocalDataSource.getLatestReadIds(preferenceManager.getLatestReadIdsCount());
        List<Read> readlist = searchLocalDataSource.getReadToBeSynced(1000);
        return remoteDataSource.searchNewsTags(region.getCode(),
                tenant.getLanguageCode(), categories, contentType, page,
                mediaWidth, documentCategory, relationKey, readDataRepository.createDefaultReadRequest(readlist, topics))
                .flatMap((response) ->
                        convertSearchResponse(tenant, region, response)
                                .map((newsCards) -> new SearchResponseDto(response.currentPage, response.totalPages,
                                        response.topicPages, newsCards, response.getTopicsOrdered(),
                                        response.styleDistribution)
                                ));
    }

    /**
     * Prefetches one topic feed page without returning cards and writes it where getTopicFeedById
     * reads it. It sends the same read request as searchNewsWithFilters, and its read lists are
     * likewise loaded at call time.
     */
    public Completable cacheSearchResults(String categories,
                                          String contentType,
                                          int page,
                                          String language,
                                          String mediaWidth,
                                          String documentCategory,
                                          Tenant tenant,
                                          Region region,
                                          String relationKey) {
        List<Read> topics = searchLocalDataSource.getLatestReadIds(preferenceManager.getLatestReadIdsCount());
        List<Read> readlist = searchLocalDataSource.getReadToBeSynced(1000);
        return remoteDataSource.searchNewsTags(region.getCode(),
                tenant.getLanguageCode(), categories, contentType, page,
                mediaWidth, documentCategory, relationKey, readDataRepository.createDefaultReadRequest(readlist, topics))
                .flatMapCompletable((response) -> {
                    List<NewsData> newsDataList = new ArrayList<>();
                    for (MetadataItem item : response.news) {
                        // Only items typed "NEWS" or "VIDEO_NEWS" become NewsData, while every
                        // item still goes into the TOPIC_FEED metadata below.
                        if ("NEWS".equals(item.getType()) || "VIDEO_NEWS".equals(item.getType())) {
                            NewsData newsData = new NewsData(item);
                            newsDataList.add(newsData);
                        }
                    }

                    // Writes run in order: sync metadata items with false where
                    // convertSearchResponse passes true, save TopicMetadata with the current time,
                    // total pages and item count, update the TOPIC_FEED metadata for the relation
                    // key, record a timestamp under the relation key, then save NewsData.
                    return Single.just(MetadataItem.convert(response.news, NewsTag.TOPIC_FEED, relationKey,
                            tenant, region)).flatMapCompletable((metaData) ->
                            newsCardRepository.syncMetadataItems(response.news, tenant, region, false)
                                    .andThen(searchLocalDataSource.saveTopicMetadata(relationKey,
                                            System.currentTimeMillis(), response.totalPages,
                                            response.news.size(), tenant, region))
                                    .andThen(metadataLocalDataSource.updateMetadata(metaData, tenant, region, NewsTag.TOPIC_FEED, null, relationKey))
                                    .andThen(Completable.fromAction(() -> preferenceManager.setLastForceRegDevIdForRegion(relationKey, tenant, region, System.currentTimeMillis())))
                                    .andThen(newsMetaDataRepository.saveMetaData(newsDataList)));
                });
    }
}
