/*
 * Keeps the local news feed in step with the server and builds the ordered card list the feed
 * displays. syncMetadataItems sorts sync metadata by type: items that carry a full payload are
 * saved at once, and items that carry only a hash id go to fetchMissingItems. fetchMissingItems
 * asks each local store which ids are absent or outdated, then passes those ids through
 * fetchNewsAndCards and requestNewsResponse, which fetch and store them. buildFeedCards splits
 * stored metadata rows into visible and hidden groups by tag, pinned, favorite, hidden and
 * permission state, and loads the referenced items from four local stores. It then sorts the
 * visible rows and inserts the hidden rows at the positions held in their score. lastSyncTime is
 * state shared across these calls: loadLastSyncTime and updateLastSyncTime set it,
 * saveLastSyncTime persists it, and buildFeedCards reads it to spot rows from the latest sync.
 */
package com.lorvetro.app.data.source;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.lorvetro.app.application.Constants;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.CustomCardLocalDataSource;
import com.lorvetro.app.data.source.local.NewsLocalDataSource;
import com.lorvetro.app.data.source.local.OtherCardLocalDataSource;
import com.lorvetro.app.data.source.local.VideoOpinionLocalDataSource;
import com.lorvetro.app.data.source.remote.NewsRemoteDataSource;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.OtherCard;
import com.lorvetro.app.database.dao.VideoOpinion;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.DiscussionsCoverCardData;
import com.lorvetro.app.models.LoadMoreCardData;
import com.lorvetro.app.models.MultiVideoCardData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.PortfolioCardData;
import com.lorvetro.app.models.RelevancyCardData;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.FeedLocCard;
import com.lorvetro.app.models.cards.FeedNotifCard;
import com.lorvetro.app.models.cards.FeedRateCard;
import com.lorvetro.app.models.cards.FeedShareCard;
import com.lorvetro.app.models.cards.SponsoredRateCard;
import com.lorvetro.app.network.models.config.OtherCardData;
import com.lorvetro.app.network.models.news.CustomCardFromApi;
import com.lorvetro.app.network.models.news.HashIds;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.network.models.news.NewsFromApi;
import com.lorvetro.app.network.models.news.NewsResponse;
import com.lorvetro.app.network.models.video_opinion.NewsVideosMeta;
import com.lorvetro.app.network.models.video_opinion.VideoOpinionNetwork;
import com.lorvetro.app.ui.activities.NewsFeedManager;
import com.lorvetro.app.utils.PermissionUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/**
 * One scoped instance holds lastSyncTime, so the syncing code and the feed-building code that
 * receive this repository see the same value.
 */
@Singleton
public class NewsCardDataRepository {
    /**
     * Local news store: it saves news and related-news maps, loads news by id and reports which
     * news ids need fetching.
     */
    private final NewsLocalDataSource newsLocalDataSource;
    private final CustomCardLocalDataSource customCardLocalDataSource;
    private final PreferenceManager preferenceManager;
    /**
     * Used only through requestNewsResponse, which turns its failures into an empty response.
     */
    private final NewsRemoteDataSource newsRemoteDataSource;
    private final CustomCardDataRepository customCardDataRepository;
    private final VideoOpinionLocalDataSource videoOpinionLocalDataSource;
    /**
     * Event bus for related-news and cached-custom-card events. Posts happen inside stream
     * callbacks, so they run on whichever thread those streams emit.
     */
    private final RxBus rxBus;
    /**
     * In-memory sync time in milliseconds. It is 0 until loadLastSyncTime or updateLastSyncTime
     * runs, and it reaches preferences only through saveLastSyncTime. buildFeedCards compares row
     * creation times to it exactly.
     */
    private long lastSyncTime;
    private final OtherCardLocalDataSource otherCardLocalDataSource;


    /**
     * Only stores its collaborators; nothing is read or fetched until a method is called.
     */
    public NewsCardDataRepository(NewsLocalDataSource newsLocalDataSource, CustomCardLocalDataSource customCardLocalDataSource,
                                  NewsRemoteDataSource newsRemoteDataSource, PreferenceManager preferenceManager,
                                  CustomCardDataRepository customCardDataRepository, VideoOpinionLocalDataSource videoOpinionLocalDataSource,
                                  OtherCardLocalDataSource otherCardLocalDataSource,
                                  RxBus rxBus) {
        this.newsLocalDataSource = newsLocalDataSource;
        this.customCardLocalDataSource = customCardLocalDataSource;
        this.newsRemoteDataSource = newsRemoteDataSource;
        this.preferenceManager = preferenceManager;
        this.customCardDataRepository = customCardDataRepository;
        this.videoOpinionLocalDataSource = videoOpinionLocalDataSource;
        this.otherCardLocalDataSource = otherCardLocalDataSource;
        this.rxBus = rxBus;
    }

    /**
     * Loads the related-news map for the given news and posts one OnRelatedNewsFetchEvent for each
     * map emitted. The subscription starts here and is not returned, so the caller gets no result
     * and cannot cancel it.
     */
    private void publishRelatedNews(List<News> newsList) {
        newsLocalDataSource
                .getRelatedNewsMap(newsList)
                .doOnNext(relatedNewsMap -> rxBus.post(new NewsFeedManager.Companion.OnRelatedNewsFetchEvent(relatedNewsMap)))
                .subscribe();
    }

    /**
     * Turns news ids into NewsCardData in the caller's order. Ids not found in the store are
     * skipped, and a repeated id yields a repeated card. Example: ids [b, a, c] with only a and b
     * stored gives cards for b, then a.
     */
    Observable<List<NewsCardData>> loadNewsCards(List<String> newsIds) {
        return newsLocalDataSource
                .fetchNewsList(newsIds)
                .map(newsList -> {
                    // Indexing the loaded rows by id makes the ordering pass one lookup per id. If
                    // the store returns two rows with the same id, the later row wins.
                    Map<String, News> newsMap = new HashMap<>();
                    List<NewsCardData> newsCardData = new ArrayList<>();
                    for (News news : newsList) {
                        newsMap.put(news.getNewsId(), news);
                    }

                    //Loop across the referenceList because we want to preserve original order
                    for (String newsId : newsIds) {
                        if (newsMap.containsKey(newsId)) {
                            News news = newsMap.get(newsId);
                            newsCardData.add(new NewsCardData(news));
                        }
                    }
                    return newsCardData;
                });
    }

    /**
     * Returns the stored card for a hash id directly, not wrapped in a stream.
     */
    public OtherCard getOtherCard(String cardId) {
        return otherCardLocalDataSource.getCardByHashId(cardId);

    }

    /**
     * Returns the in-memory value, which can differ from the stored preference until
     * saveLastSyncTime runs.
     */
    public long getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * Saves what a sync delivered in full and fetches what it only referenced, passing
     * shouldRefreshNewsRanking to the news and custom-card saves. Nothing runs until the
     * Completable is subscribed. It fails with IllegalArgumentException when news ids were
     * requested and none counted as present. Otherwise it completes after the saves and any fetch
     * finish.
     */
    public Completable syncMetadataItems(final List<MetadataItem> metadataItems, final Tenant tenant, final Region region, final boolean shouldRefreshNewsRanking) {
        // When Utilities.isCollectionEmpty reports the list empty, an already-completed
        // Completable comes back and no store is touched.
        if (Utilities.isCollectionEmpty(metadataItems)) {
            return Completable.complete();
        }

        // Items that arrived with a full payload collect here and are saved directly below.
        List<News> news = new ArrayList<>();
        List<CustomCard> customCards = new ArrayList<>();
        List<VideoOpinion> videoOpinions = new ArrayList<>();
        List<NewsVideosMeta> videoMetas = new ArrayList<>();
        List<OtherCard> otherCards = new ArrayList<>();
        // Hash ids of items that arrived without a payload, grouped by how they are fetched.
        List<String> newsHashIds = new ArrayList<>();
        List<String> videoNewsHashIds = new ArrayList<>();
        List<String> cardHashIds = new ArrayList<>();
        List<String> deckHashIds = new ArrayList<>();
        List<String> videoOpinionIds = new ArrayList<>();
        List<String> otherCardsHashIds = new ArrayList<>();
        // Versions keyed by hash id, handed to the stores with the ids so they can tell which
        // stored copies need fetching again.
        Map<String, Integer> newsVersions = new HashMap<>();
        Map<String, Integer> cardVersions = new HashMap<>();
        Map<String, Integer> otherCardVersions = new HashMap<>();

        //Check if metadata items have news/card already contained, and list down missing ones
        for (MetadataItem item : metadataItems) {
            // Dispatches on item type. An item whose type matches no branch is neither saved nor
            // queued for fetch.
            if ("NEWS".equals(item.getType())) {
                // A null payload leaves the EMPTY placeholder in place, and the single id check
                // below decides whether the item is stored now or queued for fetch by hash id with
                // its version.
                News newsData = News.EMPTY;
                if (item.getNews() != null) {
                    newsData = item.getNews().convert();
                }

                if (!News.isNewsIdEmpty(newsData)) {
                    news.add(newsData);
                } else {
                    newsHashIds.add(item.getHashId());
                    // A hash id that appears twice is listed twice, but the version map keeps only
                    // the version seen last.
                    newsVersions.put(item.getHashId(), item.getVersion());
                }

                //Sync video opinion metadata
                if (item.getVideoOpinions() != null) {
                    // The video metadata links this news hash id to its opinion ids. Those ids
                    // also join videoOpinionIds, so the opinion store is asked which of them it
                    // lacks.
                    videoMetas.addAll(NewsVideosMeta.convert(item.getHashId(), item.getVideoOpinions()));
                    videoOpinionIds.addAll(NewsVideosMeta.getAllVideoIds(item.getVideoOpinions()));
                }
            } else if ("VIDEO_NEWS".equals(item.getType())) {
                News newsData = News.EMPTY;
                if (item.getNews() != null) {
                    // Handled like NEWS but converted as video news. Its ids go to a separate list
                    // that is merged with the news ids before the request, and it reads no
                    // video-opinion metadata.
                    newsData = item.getNews().convertToVideoNews();
                }

                if (!News.isNewsIdEmpty(newsData)) {
                    news.add(newsData);
                } else {
                    videoNewsHashIds.add(item.getHashId());
                    newsVersions.put(item.getHashId(), item.getVersion());
                }
            } else if ("CUSTOM_CARD".equals(item.getType())) {
                CustomCard customCard = CustomCard.EMPTY;
                if (item.getCard() != null) {
                    customCard = item.getCard().convert();
                }

                if (!CustomCard.isCardIdEmpty(customCard)) {
                    customCards.add(customCard);
                } else {
                    // Custom cards use their own version map, which the custom-card store checks.
                    cardHashIds.add(item.getHashId());
                    cardVersions.put(item.getHashId(), item.getVersion());
                }
            } else if ("VIDEO_OPINION".equals(item.getType())) {
                VideoOpinion opinion = VideoOpinion.EMPTY;
                if (item.getVideoObj() != null) {
                    opinion = item.getVideoObj().convert();
                }

                if (!VideoOpinion.isIdEmpty(opinion)) {
                    videoOpinions.add(opinion);
                } else {
                    // Only the id is queued, with no version, because findMissingOpinionIds takes
                    // ids alone.
                    videoOpinionIds.add(item.getHashId());
                }
            } else if ("DECK".equals(item.getType()) || "DECK_EXPLORE".equals(item.getType())) {
                // Decks carry no payload here. fetchMissingItems passes their ids through
                // unchanged, with no store check.
                deckHashIds.add(item.getHashId());
            } else if ("STOCKS_CARD".equals(item.getType())) {
                if (item.getCard() != null) {
                    // Built from the item's hash id, type, card id and card type id. There is no
                    // fetch path for this type.
                    OtherCard otherCard = new OtherCardData().convert(item.getHashId(),
                                                                      item.getType(),
                                                                      item.getCard().getCardId(),
                                                                      item.getCard().getCardTypeId());
                    // With no card payload, or when the built card lacks a card id, the item is
                    // neither saved nor queued.
                    if (!OtherCard.isMissingCardId(otherCard)) {
                        otherCards.add(otherCard);
                    }
                }
            } else if ("SPACES_CARD".equals(item.getType())) {
                // Built from the hash id and type alone, and saved only when the hash id is
                // present.
                OtherCard otherCard = new OtherCardData().convert(item.getHashId(), item.getType());
                if (item.getHashId() != null) {
                    otherCards.add(otherCard);
                }
            } else if ("LOGIN_CARD".equals(item.getType())) {
                OtherCard otherCard = new OtherCardData().convert(item.getHashId(), item.getType());
                // Same as the spaces card, but it also carries the item's image url.
                otherCard.setImageUrl(item.getImageUrl());
                if (item.getHashId() != null) {
                    otherCards.add(otherCard);
                }
            } else if ("PAYMENT_CARD".equals(item.getType()) || "SUBSCRIPTION_CARD".equals(item.getType())) {
                OtherCard otherCard = new OtherCardData().convert(item.getHashId(), item.getType());
                otherCard.setImageUrl(item.getImageUrl());
                // The hash id doubles as the card's category.
                otherCard.setCategory(item.getHashId());
                if (item.getHashId() != null) {
                    otherCards.add(otherCard);
                }
            } else if ("NOTIFICATION_PERMISSION_CARD_V2".equals(item.getType())) {
                if (item.getOtherCardData() != null) {
                    //Check and save the card if it is in metadata item, or add request its hash id to fetch later
                    OtherCard mappedOtherCard = item.getOtherCardData().toOtherCard(null);
                    if (mappedOtherCard == null) { //Fallback to create card manually from available info
                        mappedOtherCard = item.getOtherCardData().convert(item.getHashId(), item.getType());
                    }

                    // Even when a card was mapped, it is saved only if the item has a hash id.
                    if (item.getHashId() != null) {
                        otherCards.add(mappedOtherCard);
                    }
                } else if (item.getHashId() != null) {
                    // Without inline card data, the hash id is queued with its version so the
                    // other-card store can decide whether it must be fetched.
                    otherCardsHashIds.add(item.getHashId());
                    otherCardVersions.put(item.getHashId(), item.getVersion());
                }
            } else if ("NAVIGATE_NEXT_HEADER".equals(item.getType())) {
                String cardHashId = item.getHashId();
                if (item.getOtherCardData() != null) {
                    //Check and save the card if it is in metadata item, or add request its hash id to fetch later
                    String cardId = TextUtils.isEmpty(cardHashId) ? item.getOtherCardData().getCardId() : cardHashId;
                    OtherCard mappedOtherCard = item.getOtherCardData().toOtherCard(cardId);
                    if (mappedOtherCard == null) { //Fallback to create card manually from available info
                        mappedOtherCard = item.getOtherCardData().convert(cardId, item.getType());
                    }

                    // A null id means the mapped card is not saved; no fetch is queued for it
                    // either, since this branch already has card data.
                    if (cardId != null) {
                        otherCards.add(mappedOtherCard);
                    }
                } else if (cardHashId != null) {
                    otherCardsHashIds.add(cardHashId);
                    otherCardVersions.put(cardHashId, item.getVersion());
                }
            }
        }

        //Save the news/cards with populated data
        Completable newsSaveComplete = newsLocalDataSource.saveNewsWithRanking(news, shouldRefreshNewsRanking);
        // The cache event carries the cards from this sync and is posted only after the merge
        // completes.
        Completable cardSaveComplete = customCardLocalDataSource.mergeCards(customCards, shouldRefreshNewsRanking)
                .doOnComplete(() -> rxBus.post(new CustomCardDataRepository.CacheCustomCardEvent(customCards)));
        // Saves the video metadata gathered from NEWS items, linking each news hash id to its
        // opinion ids.
        Completable videoSaveComplete = videoOpinionLocalDataSource.saveVideoOpinionsList(videoMetas);
        Completable otherCardSaveComplete = otherCardLocalDataSource.saveCards(otherCards);

        //Fetch any missing news/cards and store them
        Completable missingItemFetchComplete;
        // Deck ids are not part of this check. When it passes, they are sent
        // along with the other lists in the same request.
        if (newsHashIds.isEmpty() &&
                videoNewsHashIds.isEmpty() &&
                cardHashIds.isEmpty() &&
                videoOpinionIds.isEmpty() &&
                otherCardsHashIds.isEmpty()) {
            // With nothing missing, this step is already complete, so a sync that holds only deck
            // ids makes no network request.
            missingItemFetchComplete = Completable.complete();
        } else {
            //Missing news and video news are requested together
            List<String> allNewsHashIds = new ArrayList<>();
            allNewsHashIds.addAll(newsHashIds);
            allNewsHashIds.addAll(videoNewsHashIds);
            // Both news lists share newsVersions, so the news store checks a video-news hash id
            // the same way as a plain news id.
            missingItemFetchComplete = fetchMissingItems(tenant, region, allNewsHashIds, cardHashIds, videoOpinionIds, deckHashIds, otherCardsHashIds, newsVersions, cardVersions, otherCardVersions)
                    .flatMapCompletable(resultPair -> {
                        //If news was requested but not a single news came back, fail with an error
                        boolean itemsMissing = !allNewsHashIds.isEmpty();
                        // resultPair.first counts requested news that were already current plus
                        // every news item the request returned, similar news included. Example: 3
                        // ids requested and 1 needs fetching, so the count starts at 2 and cannot
                        // be 0. It is 0 only when every requested id needed fetching and nothing
                        // came back.
                        if (itemsMissing && resultPair.first == 0) {
                            return Completable.error(new IllegalArgumentException());
                        }
                        return Completable.complete();
                    });
        }
        // The four saves are merged and run together. concatArray subscribes to the fetch step
        // only after all of them complete, so a failing save ends the chain before any request is
        // made.
        return Completable.concatArray(Completable.mergeArray(newsSaveComplete, cardSaveComplete, videoSaveComplete, otherCardSaveComplete), missingItemFetchComplete);
    }

    public void updateLastSyncTime() {
        // Sets only the in-memory value; saveLastSyncTime must follow for it to reach preferences.
        lastSyncTime = System.currentTimeMillis();
    }

    void loadLastSyncTime() {
        // Restores the value last written by saveLastSyncTime, through the read-session-time
        // preference.
        lastSyncTime = preferenceManager.getReadSessionTime();
    }

    /**
     * Saves the news batch and the id-to-related-news map in parallel, then emits the related-news
     * map read back for newsList. The raw Map and Observable types leave callers with no type
     * checks on the map or on the emitted value.
     */
    public Observable saveNewsWithRelatedNews(List<News> newsToSave, Map idNewsMap, List<News> newsList) {
        // An empty newsToSave list returns without saving anything.
        if (newsToSave.isEmpty()) {
            // Subscribers get completion with no item, so they must not wait for a related-news
            // map in this case.
            return Observable.empty();
        }

        // mergeArray fails as soon as either save fails. andThen subscribes to getRelatedNewsMap
        // only after both saves complete, so the read comes after the writes.
        return Completable
                .mergeArray(newsLocalDataSource.saveNewsBatch(newsToSave), newsLocalDataSource.saveRelatedNews(idNewsMap))
                .andThen(newsLocalDataSource.getRelatedNewsMap(newsList));
    }

    public void saveLastSyncTime() {
        // Persists the in-memory value; until this runs, the preference keeps the previous sync
        // time.
        preferenceManager.setReadSessionTime(lastSyncTime);
    }

    /**
     * Fetches one custom card by id, saves it, posts a cache event and emits it. Emits nothing
     * when the response has no cards, when the first card converts with an empty id, or when the
     * request fails, because failures arrive as an empty response.
     */
    public Observable<CustomCard> fetchCustomCard(String cardId, Tenant tenant, Region region) {
        // Empty lists for every other kind limit the request to this one card. Only the first card
        // in the response is used.
        return requestNewsResponse(new ArrayList<>(), Collections.singletonList(cardId), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), tenant, region)
                .filter(newsResponse -> newsResponse.getCards() != null && !newsResponse.getCards().isEmpty())
                .map(newsResponse -> newsResponse.getCards().get(0).convert())
                .filter(customCard -> !CustomCard.isCardIdEmpty(customCard))
                .flatMap(customCard -> customCardLocalDataSource.saveCardList(Collections.singletonList(customCard)).andThen(Observable.just(customCard)))
                .doOnNext(customCard -> rxBus.post(new CustomCardDataRepository.CacheCustomCardEvent(Collections.singletonList(customCard))));
    }

    /**
     * Fetches the given ids, stores everything returned and emits a pair: all news and video news
     * as the first element, the custom cards as the second. A null other-card list is allowed and
     * counts as empty.
     */
    Observable<Pair<List<Object>, List<CustomCard>>> fetchNewsAndCards(List<String> newsHashIds, List<String> cardHashIds, List<String> videoOpinionIds, List<String> deckCardIds, List<String> otherCardHashIds, Tenant tenant, Region region) {
        // When every list is empty, a pair of empty lists is emitted without a request.
        if (newsHashIds.isEmpty() && cardHashIds.isEmpty() && videoOpinionIds.isEmpty() && deckCardIds.isEmpty() && (otherCardHashIds == null || otherCardHashIds.isEmpty())) {
            return Observable.just(Pair.create(Collections.emptyList(), Collections.emptyList()));
        }

        //Sanitize other-card-hash-id list
        otherCardHashIds = otherCardHashIds == null ?
                new ArrayList<>() : otherCardHashIds;

        // Network failures never reach this flatMap as errors, because requestNewsResponse
        // substitutes NewsResponse.EMPTY.
        return requestNewsResponse(newsHashIds, cardHashIds, videoOpinionIds, deckCardIds, otherCardHashIds, tenant, region)
                .flatMap(newsResponse -> {
                    // The same news payload is converted twice, once as plain news and once as
                    // video news. Both lists are saved and both go into the returned list.
                    List<News> newsList = NewsFromApi.convert(newsResponse.getNews());
                    List<News> videoNews = NewsFromApi.convertToVideoNews(newsResponse.getNews());
                    List<CustomCard> cardList = CustomCardFromApi.convert(newsResponse.getCards());
                    // firstNonNull turns a null other-card or opinion list into an empty one. The
                    // news and card converters receive the response lists as they are.
                    List<OtherCard> otherCardList = OtherCardData.convertListFromApi(Utilities.firstNonNull(newsResponse.getOtherCards(), new ArrayList<>()));
                    List<VideoOpinion> videoOpinionList = VideoOpinionNetwork.convert(newsResponse.getVideoOpinions());
                    List<VideoOpinionNetwork> rawVideoOpinionList = Utilities.firstNonNull(newsResponse.getVideoOpinions(), new ArrayList<>());
                    // Raw map from a news hash id to its ranked similar news, saved after the
                    // result is emitted.
                    Map relatedNewsMap = new HashMap<>();

                    //Populate news related to news in this batch
                    //Make a list of related news as well
                    if (newsResponse.getSimilarNewsMap() != null) {
                        // Similar news are appended to newsList, so they are saved with the batch
                        // and counted in the result. Their ranked form goes into relatedNewsMap
                        // under the parent hash id.
                        newsResponse.getSimilarNewsMap().forEach((hashId, similarNews) -> {
                            newsList.addAll(NewsFromApi.convert(similarNews));
                            relatedNewsMap.put(hashId, NewsFromApi.convertToNewsWithRank(similarNews));
                        });
                    }

                    //Create a single list of all news and video news
                    List<Object> newsCardList = new ArrayList<>(newsList);
                    // This combined list becomes the first element of the pair, whose size
                    // fetchMissingItems counts.
                    newsCardList.addAll(videoNews);

                    // The other-card save is skipped when none came back. The six saves then run
                    // merged, the cache event follows their completion, and the pair is emitted.
                    // Only when that Observable completes does saveRelatedNews start, in a
                    // subscription not tied to the returned stream.
                    Completable saveOtherCardsTask = otherCardList.isEmpty() ? Completable.complete() : otherCardLocalDataSource.saveCards(otherCardList);

                    //Save items and related news map
                    return Completable.mergeArray(newsLocalDataSource.saveNewsBatch(newsList),
                                   newsLocalDataSource.saveNewsBatch(videoNews),
                                   customCardLocalDataSource.saveCardList(cardList),
                                   saveOtherCardsTask,
                                   videoOpinionLocalDataSource.saveVideoOpinions(videoOpinionList),
                                   videoOpinionLocalDataSource.saveAuthors(rawVideoOpinionList))
                            .doOnComplete(() -> rxBus.post(new CustomCardDataRepository.CacheCustomCardEvent(cardList)))
                            .andThen(Observable.just(Pair.create(newsCardList, cardList)))
                            .doOnComplete(() -> newsLocalDataSource.saveRelatedNews(relatedNewsMap).subscribe());
                });
    }

    /**
     * Works out which referenced ids need fetching, fetches them, and emits how many requested
     * news and cards are present afterwards. The caller's full id lists are kept, so the counts
     * can include items that were already current.
     */
    Observable<Pair<Integer, Integer>> fetchMissingItems(final Tenant tenant,
                                                         final Region region,
                                                         final List<String> newsHashIds,
                                                         final List<String> cardHashIds,
                                                         final List<String> videoOpinionIds,
                                                         final List<String> deckCardIds,
                                                         final List<String> otherCardsHashIds,
                                                         final Map<String, Integer> newsVersions,
                                                         final Map<String, Integer> cardVersions,
                                                         final Map<String, Integer> otherCardVersions) {
        // Each store reports which of the given ids it lacks or holds at an older version.
        // Opinions are checked by id only, and decks are passed through unchecked.
        Observable<List<String>> newsIdsToUpdateObservable = newsLocalDataSource.getNewNewsIds(newsHashIds, newsVersions);
        Observable<List<String>> cardIdsToUpdateObservable = customCardLocalDataSource.getIdsNeedingUpdate(cardHashIds, cardVersions);
        Observable<List<String>> videoIdsToUpdateObservable = videoOpinionLocalDataSource.findMissingOpinionIds(videoOpinionIds);
        Observable<List<String>> deckCardIdsObservable = Observable.just(deckCardIds);
        Observable<List<String>> otherCardHashIdsObservable = otherCardLocalDataSource.observeCardsToFetch(otherCardsHashIds, otherCardVersions);

        // zip waits for one list from each of the five sources and wraps them in HashIds. If a
        // source emits again, its later lists are paired in emission order.
        return Observable.zip(newsIdsToUpdateObservable, cardIdsToUpdateObservable, videoIdsToUpdateObservable, deckCardIdsObservable, otherCardHashIdsObservable, HashIds::new)
                .flatMap(hashIds -> fetchNewsAndCards(hashIds.getNewsHashIds(), hashIds.getCardHashIds(), hashIds.getVideoOpinionIds(), hashIds.getDeckIds(), hashIds.getOtherCardHashIds(), tenant, region)
                        .flatMap(updatePair -> {
                            // Requested news already current, plus the news returned. Example: 5
                            // ids requested, 2 need fetching, and the response yields 2 news plus
                            // 1 similar news, so 5 - 2 + 3 = 6.
                            int missingNewsCount = (newsHashIds.size() - hashIds.getNewsHashIds().size()) + updatePair.first.size();
                            // Same for cards. Example: 4 ids requested, all 4 need fetching and
                            // none return, giving 4 - 4 + 0 = 0.
                            int missingCardCount = (cardHashIds.size() - hashIds.getCardHashIds().size()) + updatePair.second.size();
                            return Observable.just(Pair.create(missingNewsCount, missingCardCount));
                        }));
    }

    /**
     * Fetches one opinion, saves it and emits the stored copy read back from the local store.
     * Emits nothing when the response has no opinions or the stored copy has an empty id.
     */
    public Observable<VideoOpinion> fetchVideoOpinion(final String opinionId, final Tenant tenant, final Region region) {
        // Empty lists for every other kind limit the request to this one opinion.
        return requestNewsResponse(new ArrayList<>(), new ArrayList<>(), Collections.singletonList(opinionId), new ArrayList<>(), new ArrayList<>(), tenant, region)
                .filter(response -> response.getVideoOpinions() != null && !response.getVideoOpinions().isEmpty())
                .map(response -> {
                    // Only the first opinion in the response is used; any others are ignored.
                    VideoOpinionNetwork opinionRaw = response.getVideoOpinions().get(0);
                    // blockingAwait holds the emitting thread until the save completes, so the
                    // read below runs after the write.
                    videoOpinionLocalDataSource.saveVideoOpinion(opinionRaw).blockingAwait();
                    // blockingFirst waits for the store's first emission for this id and returns
                    // it as the mapped value.
                    return videoOpinionLocalDataSource.observeOpinion(opinionId).blockingFirst();
                })
                .filter(videoOpinion -> !VideoOpinion.isIdEmpty(videoOpinion));
    }

    /**
     * Every remote call in this class goes through here, with the same five id lists in a fixed
     * order.
     */
    Observable<NewsResponse> requestNewsResponse(final List<String> newsHashIds, final List<String> cardHashIds, final List<String> videoOpinionIds, final List<String> deckCardIds, final List<String> otherCardHashIds, final Tenant tenant, final Region region) {
        // Bundles the five id lists into the object passed to getNewsByIds.
        HashIds hashIds = new HashIds(newsHashIds, cardHashIds, videoOpinionIds, deckCardIds, otherCardHashIds);
        // onErrorReturnItem turns any request failure into NewsResponse.EMPTY, so callers get a
        // normal emission and never a network error.
        return newsRemoteDataSource.getNewsByIds(region.getCode(), tenant.getLanguageCode(), hashIds).onErrorReturnItem(NewsResponse.EMPTY);
    }

    /**
     * Builds a tag's feed with zero day bounds and zero rank config. These values are read only on
     * the MY_FEED paths and by the MyFeedComparator.
     */
    Observable<List<Object>> buildFeedCardsForTag(final List<Metadata> metaList, final NewsTag tag) {
        return buildFeedCards(metaList, tag, 0L, 0L, 0);
    }

    /**
     * Turns metadata rows into display cards. Each row is first sorted into visible, hidden or
     * dropped. The stores then load the referenced items, the visible rows are sorted, and the
     * hidden rows are inserted by score. todayTimeStartMillis, todayTimeEndMillis and rankConfig
     * affect only MY_FEED.
     */
    Observable<List<Object>> buildFeedCards(final List<Metadata> metaList,
                                            final NewsTag tag,
                                            long todayTimeStartMillis,
                                            long todayTimeEndMillis, int rankConfig) {
        // Each map is keyed by the metadata title, which serves as the item's id. Keys start with
        // null values and are filled later under each loaded item's own id, so a card appears only
        // when a title matches a loaded id.
        final Map<String, News> titleNewsMap = new HashMap<>();
        final Map<String, CustomCard> titleCardMap = new HashMap<>();
        final Map<String, VideoOpinion> titleOpinionMap = new HashMap<>();
        final Map<String, OtherCard> titleOtherCardMap = new HashMap<>();
        // fetchedMetas become the sorted body of the feed. hiddenMetas are inserted afterwards at
        // the index stored in their score.
        final List<Metadata> fetchedMetas = new ArrayList<>();
        final List<Metadata> hiddenMetas = new ArrayList<>();
        // Read once, so every row in this pass is compared with the same value even if the field
        // changes meanwhile.
        final long lastSyncTime = this.lastSyncTime;

        //First loop and filter out missing news, missing cards and hidden stuff
        for (Metadata meta : metaList) {
            // A null flag counts as false, and a null created time counts as 0.
            boolean pinned = Utilities.firstNonNull(meta.getPinned(), false);
            boolean favorite = Utilities.firstNonNull(meta.getFavorite(), false);
            boolean isHidden = Utilities.firstNonNull(meta.getHidden(), false);
            long metaCreatedTime = Utilities.firstNonNull(meta.getCreatedTime(), 0L);
            // Exact millisecond equality, so it is true only for rows whose created time was set
            // to this same sync time.
            boolean addedInThisSync = (metaCreatedTime == lastSyncTime);

            // The row type is read from the cover-url field. A row of any type not listed below is
            // dropped from the feed.
            if ("NEWS".equals(meta.getCoverUrl())) {
                if (tag == NewsTag.MY_FEED) {
                    //Get expiry time / last opened / pinned for myfeed logic below
                    Long expiryTime = meta.getExpiryTime();
                    Long lastOpenedTime = meta.getLastOpenedTime();
                    // Example: todayTimeEndMillis 1000, pinned, lastOpenedTime 400 gives true.
                    // lastOpenedTime null or 1200 gives false.
                    boolean pinnedAndOpenedMoreThan24h = pinned && lastOpenedTime != null && lastOpenedTime < todayTimeEndMillis;

                    // In MY_FEED the store is asked for every news row's item, whether the row
                    // ends up visible or hidden.
                    titleNewsMap.put(meta.getTitle(), null);

                    if (favorite && isHidden) { //Fav and hidden
                        hiddenMetas.add(meta);
                    } else if (!favorite && isHidden) { //Not fav but hidden
                        //Pinned, opened before the day end and expired items go back to the feed, the rest stay hidden
                        if (pinnedAndOpenedMoreThan24h && (expiryTime == null || expiryTime < todayTimeEndMillis)) {
                            // Example: not favorite, hidden, pinned, lastOpenedTime 400 below day
                            // end 1000 and expiryTime null puts the row in the feed. expiryTime
                            // 2000 keeps it hidden.
                            fetchedMetas.add(meta);
                        } else {
                            hiddenMetas.add(meta);
                        }
                    } else { //Not hidden
                        fetchedMetas.add(meta);
                    }
                } else if (tag == NewsTag.UNREAD) {
                    // In UNREAD, pinned news is left out entirely: not loaded, not shown and not
                    // inserted as hidden.
                    if (!pinned) {
                        titleNewsMap.put(meta.getTitle(), null);
                        if (isHidden) {
                            hiddenMetas.add(meta);
                        } else {
                            fetchedMetas.add(meta);
                        }
                    }
                } else {
                    titleNewsMap.put(meta.getTitle(), null);
                    // A hidden row stays hidden unless it is pinned, older than this sync and not
                    // favorite. Example: hidden, pinned, created before lastSyncTime, not favorite
                    // puts the row in the feed.
                    if (isHidden && (!pinned || addedInThisSync || favorite)) {
                        hiddenMetas.add(meta);
                    } else {
                        fetchedMetas.add(meta);
                    }
                }
            } else if ("VIDEO_NEWS".equals(meta.getCoverUrl()))  {
                // Same rules as NEWS, sharing titleNewsMap. The row type decides whether
                // NewsCardData or VideoNewsCardData is built later.
                if (tag == NewsTag.MY_FEED) {
                    //Get expiry time / last opened / pinned for myfeed logic below
                    Long expiryTime = meta.getExpiryTime();
                    Long lastOpenedTime = meta.getLastOpenedTime();
                    boolean pinnedAndOpenedMoreThan24h = pinned && lastOpenedTime != null && lastOpenedTime < todayTimeEndMillis;

                    titleNewsMap.put(meta.getTitle(), null);

                    if (favorite && isHidden) { //Fav and hidden
                        hiddenMetas.add(meta);
                    } else if (!favorite && isHidden) { //Not fav but hidden
                        //Pinned, opened before the day end and expired items go back to the feed, the rest stay hidden
                        if (pinnedAndOpenedMoreThan24h && (expiryTime == null || expiryTime < todayTimeEndMillis)) {
                            fetchedMetas.add(meta);
                        } else {
                            hiddenMetas.add(meta);
                        }
                    } else { //Not hidden
                        fetchedMetas.add(meta);
                    }
                } else if (tag == NewsTag.UNREAD) {
                    if (!pinned) {
                        titleNewsMap.put(meta.getTitle(), null);
                        if (isHidden) {
                            hiddenMetas.add(meta);
                        } else {
                            fetchedMetas.add(meta);
                        }
                    }
                } else {
                    titleNewsMap.put(meta.getTitle(), null);
                    if (isHidden && (!pinned || addedInThisSync || favorite)) {
                        hiddenMetas.add(meta);
                    } else {
                        fetchedMetas.add(meta);
                    }
                }
            } else if ("CUSTOM_CARD".equals(meta.getCoverUrl())) {
                if (tag == NewsTag.MY_FEED) {
                    //Get expiry time / last opened / pinned for myfeed logic below
                    Long expiryTime = meta.getExpiryTime();
                    Long lastOpenedTime = meta.getLastOpenedTime();
                    boolean pinnedAndOpenedMoreThan24h = pinned && lastOpenedTime != null && lastOpenedTime < todayTimeEndMillis;

                    // In MY_FEED a custom card is kept when it is not pinned-and-opened, or is
                    // favorite, or expires at or after day end. Otherwise it is dropped, not
                    // hidden. Example: pinned, opened at 400, expiry 900, day end 1000, not
                    // favorite gives dropped.
                    if (!pinnedAndOpenedMoreThan24h || favorite || (expiryTime != null && expiryTime >= todayTimeEndMillis)) {
                        titleCardMap.put(meta.getTitle(), null);
                        if (isHidden) {
                            hiddenMetas.add(meta);
                        } else {
                            fetchedMetas.add(meta);
                        }
                    }
                } else {
                    if (tag == NewsTag.UNREAD) {
                        if (!pinned) {
                            titleCardMap.put(meta.getTitle(), null);
                            if (isHidden) {
                                hiddenMetas.add(meta);
                            } else {
                                fetchedMetas.add(meta);
                            }
                        }
                    } else if (!pinned
                            || addedInThisSync
                            || favorite) {
                        // For other tags, a pinned card is kept only when added in this sync or
                        // favorite. The hidden flag then decides between the sorted feed and
                        // insertion by score.
                        titleCardMap.put(meta.getTitle(), null);
                        if (isHidden) {
                            hiddenMetas.add(meta);
                        } else {
                            fetchedMetas.add(meta);
                        }
                    }
                }
            } else if ("VIDEO_OPINION".equals(meta.getCoverUrl())) {
                if (tag == NewsTag.MY_FEED) {
                    //Get expiry time / last opened / pinned for myfeed logic below
                    Long expiryTime = meta.getExpiryTime();
                    Long lastOpenedTime = meta.getLastOpenedTime();
                    boolean pinnedAndOpenedMoreThan24h = pinned && lastOpenedTime != null && lastOpenedTime < todayTimeEndMillis;

                    if (!pinnedAndOpenedMoreThan24h || favorite || (expiryTime != null && expiryTime >= todayTimeEndMillis)) {
                        titleOpinionMap.put(meta.getTitle(), null);
                        if (isHidden) {
                            hiddenMetas.add(meta);
                        } else {
                            fetchedMetas.add(meta);
                        }
                    }
                } else {
                    // Video opinions are never kept for UNREAD. For other tags they follow the
                    // same pinned rule as custom cards.
                    if (tag != NewsTag.UNREAD
                            && (!pinned
                            || addedInThisSync
                            || favorite)) {
                        titleOpinionMap.put(meta.getTitle(), null);
                        if (isHidden) {
                            hiddenMetas.add(meta);
                        } else {
                            fetchedMetas.add(meta);
                        }
                    }
                }
            } else if ("LOCATION_PERMISSION_CARD".equals(meta.getCoverUrl())) {
                //Show the permission card only while location permission is missing and location is not registered
                if (!PermissionUtils.hasAllPermissions(Constants.locationPermissions)
                        && !preferenceManager.isLocationRegistered()) {
                    // Permission state is read at build time, so once permission is granted the
                    // card is absent from the next build.
                    if (isHidden) {
                        hiddenMetas.add(meta);
                    } else {
                        fetchedMetas.add(meta);
                    }
                }
            } else if ("NOTIFICATION_PERMISSION_CARD".equals(meta.getCoverUrl())) {
                //Show the permission card only while notification permission is missing
                if (!PermissionUtils.hasAllPermissions(Constants.notificationPermissions)) {
                    if (isHidden) {
                        hiddenMetas.add(meta);
                    } else {
                        fetchedMetas.add(meta);
                    }
                }
            }  else if ("NOTIFICATION_PERMISSION_CARD_V2".equals(meta.getCoverUrl())) {
                //Show the permission card only on API 33 and above while notification permission is missing
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.hasAllPermissions(Constants.notificationPermissions)) {
                    // Only a non-empty title is requested from the other-card store. With an empty
                    // title the row is still sorted, but no card is loaded for it.
                    if (!TextUtils.isEmpty(meta.getTitle())) {
                        titleOtherCardMap.put(meta.getTitle(), null);
                    }

                    if (isHidden) {
                        hiddenMetas.add(meta);
                    } else {
                        fetchedMetas.add(meta);
                    }
                }
            } else if ("NAVIGATE_NEXT_HEADER".equals(meta.getCoverUrl())) {
                // Unlike the permission card above, this header has no platform or permission
                // condition.
                if (!TextUtils.isEmpty(meta.getTitle())) {
                    titleOtherCardMap.put(meta.getTitle(), null);
                }

                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("DECK".equals(meta.getCoverUrl()) || "DECK_EXPLORE".equals(meta.getCoverUrl())) {
                // Decks need no stored item: their card, like the multi-video, portfolio, rate,
                // share, load-more, relevancy and discussion cards below, is built from the
                // metadata row itself.
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("MULTI_VIDEO".equals(meta.getCoverUrl())) {
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("RENBETIX_CARD".equals(meta.getCoverUrl())) {
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("SPONSORED_RATE_US".equals(meta.getCoverUrl())) {
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("RATE_US".equals(meta.getCoverUrl())) {
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("SHARE_US".equals(meta.getCoverUrl())) {
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("FINISHED".equals(meta.getCoverUrl())) {
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("SUCCESS".equals(meta.getCoverUrl())) {
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            }  else if ("RELEVANCY_CARD".equals(meta.getCoverUrl())) {
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("DISCUSSIONS_CARD".equals(meta.getCoverUrl())) {
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("STOCKS_CARD".equals(meta.getCoverUrl())) {
                // These other-card types are looked up by title in the other-card store, with no
                // tag or pinned rules.
                titleOtherCardMap.put(meta.getTitle(), null);
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("SPACES_CARD".equals(meta.getCoverUrl())) {
                titleOtherCardMap.put(meta.getTitle(), null);
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("LOGIN_CARD".equals(meta.getCoverUrl())) {
                titleOtherCardMap.put(meta.getTitle(), null);
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("PAYMENT_CARD".equals(meta.getCoverUrl())) {
                titleOtherCardMap.put(meta.getTitle(), null);
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            } else if ("SUBSCRIPTION_CARD".equals(meta.getCoverUrl())) {
                titleOtherCardMap.put(meta.getTitle(), null);
                if (isHidden) {
                    hiddenMetas.add(meta);
                } else {
                    fetchedMetas.add(meta);
                }
            }
        }

        //Observe news-cards-video related to metadata
        return Observable.zip(
                newsLocalDataSource.fetchNewsList(new ArrayList<>(titleNewsMap.keySet())),
                customCardLocalDataSource.observeCards(new ArrayList<>(titleCardMap.keySet())),
                videoOpinionLocalDataSource.observeOpinions(new ArrayList<>(titleOpinionMap.keySet())),
                otherCardLocalDataSource.observeCards(new ArrayList<>(titleOtherCardMap.keySet())),
                (newsList, customCardList, videoList, otherCardList) -> {
                    //Publish the related news of the loaded news
                    publishRelatedNews(newsList);

                    //Fill the maps with the items loaded from database
                    for (News news : newsList) {
                        // Runs inside the zip function for each combined emission of the four
                        // stores, after publishRelatedNews has started its own subscription. The
                        // maps and meta lists belong to the enclosing call, so a later emission
                        // overwrites entries and re-sorts the same lists.
                        titleNewsMap.put(news.getNewsId(), news);
                    }
                    for (CustomCard card : customCardList) {
                        titleCardMap.put(card.getCardId(), card);
                    }
                    for (VideoOpinion video : videoList) {
                        titleOpinionMap.put(video.getId(), video);
                    }
                    for (OtherCard otherCard : otherCardList) {
                        titleOtherCardMap.put(otherCard.getHashId(), otherCard);
                    }

                    List<Object> itemList = new ArrayList<>();
                    if (tag == NewsTag.MY_FEED) {
                        // MY_FEED orders rows using the day bounds and rank config; other tags
                        // order by rank only. Sorting runs on every emission.
                        Collections.sort(fetchedMetas, new Metadata.MyFeedComparator(todayTimeStartMillis, todayTimeEndMillis, rankConfig));
                    } else {
                        Collections.sort(fetchedMetas, new Metadata.RankComparator());
                    }
                    // Hidden rows are sorted by rank before insertion. Each insert shifts the
                    // items after it, so later scores apply to the list as it has grown.
                    Collections.sort(hiddenMetas, new Metadata.RankComparator());

                    // A row whose stored item did not load produces no card, so the feed can be
                    // shorter than fetchedMetas.
                    for (Metadata meta : fetchedMetas) {
                        if ("NEWS".equals(meta.getCoverUrl())) {
                            News news = titleNewsMap.get(meta.getTitle());
                            if (news != null) {
                                itemList.add(new NewsCardData(news, meta));
                            }
                        } else if ("VIDEO_NEWS".equals(meta.getCoverUrl())) {
                            News videoNews = titleNewsMap.get(meta.getTitle());
                            if (videoNews != null) {
                                itemList.add(new VideoNewsCardData(videoNews, meta));
                            }
                        } else if ("CUSTOM_CARD".equals(meta.getCoverUrl())) {
                            CustomCard customCard = titleCardMap.get(meta.getTitle());
                            if (customCard != null) {
                                itemList.add(customCard);
                            }
                        } else if ("VIDEO_OPINION".equals(meta.getCoverUrl())) {
                            VideoOpinion videoOpinion = titleOpinionMap.get(meta.getTitle());
                            if (videoOpinion != null) {
                                itemList.add(videoOpinion);
                            }
                        } else if ("LOCATION_PERMISSION_CARD".equals(meta.getCoverUrl())) {
                            // Permission cards carry no data and read nothing from the metadata
                            // row.
                            FeedLocCard locCard = new FeedLocCard();
                            itemList.add(locCard);
                        } else if ("NOTIFICATION_PERMISSION_CARD".equals(meta.getCoverUrl())) {
                            FeedNotifCard feedNotifCard = new FeedNotifCard();
                            itemList.add(feedNotifCard);
                        } else if ("NOTIFICATION_PERMISSION_CARD_V2".equals(meta.getCoverUrl())) {
                            OtherCard otherCard = titleOtherCardMap.get(meta.getTitle());
                            if (otherCard != null) {
                                itemList.add(otherCard);
                            }
                        } else if ("NAVIGATE_NEXT_HEADER".equals(meta.getCoverUrl())) {
                            OtherCard otherCard = titleOtherCardMap.get(meta.getTitle());
                            if (otherCard != null) {
                                itemList.add(otherCard);
                            }
                        } else if ("DECK".equals(meta.getCoverUrl()) || ("DECK_EXPLORE".equals(meta.getCoverUrl()))) {
                            itemList.add(new DeckCardData(meta));
                        } else if ("MULTI_VIDEO".equals(meta.getCoverUrl())) {
                            itemList.add(new MultiVideoCardData(meta));
                        } else if ("RENBETIX_CARD".equals(meta.getCoverUrl())) {
                            itemList.add(new PortfolioCardData(meta));
                        } else if ("SPONSORED_RATE_US".equals(meta.getCoverUrl())) {
                            itemList.add(new SponsoredRateCard(meta));
                        } else if ("RATE_US".equals(meta.getCoverUrl())) {
                            itemList.add(new FeedRateCard(meta));
                        } else if ("SHARE_US".equals(meta.getCoverUrl())) {
                            itemList.add(new FeedShareCard(meta));
                        } else if ("SUCCESS".equals(meta.getCoverUrl()) || "FINISHED".equals(meta.getCoverUrl())) {
                            // SUCCESS and FINISHED share one card type, told apart by the
                            // cover-url string passed in.
                            itemList.add(new LoadMoreCardData(meta.getCoverUrl()));
                        } else if ("RELEVANCY_CARD".equals(meta.getCoverUrl())) {
                            itemList.add(new RelevancyCardData(meta));
                        } else if ("DISCUSSIONS_CARD".equals(meta.getCoverUrl())) {
                            itemList.add(new DiscussionsCoverCardData(meta));
                        } else if ("STOCKS_CARD".equals(meta.getCoverUrl())) {
                            OtherCard otherCard = titleOtherCardMap.get(meta.getTitle());
                            if (otherCard != null) {
                                itemList.add(otherCard);
                            }
                        } else if ("SPACES_CARD".equals(meta.getCoverUrl())) {
                            OtherCard otherCard = titleOtherCardMap.get(meta.getTitle());
                            if (otherCard != null) {
                                itemList.add(otherCard);
                            }
                        } else if ("LOGIN_CARD".equals(meta.getCoverUrl())) {
                            OtherCard otherCard = titleOtherCardMap.get(meta.getTitle());
                            if (otherCard != null) {
                                itemList.add(otherCard);
                            }
                        } else if ("PAYMENT_CARD".equals(meta.getCoverUrl())) {
                            OtherCard otherCard = titleOtherCardMap.get(meta.getTitle());
                            if (otherCard != null) {
                                itemList.add(otherCard);
                            }
                        } else if ("SUBSCRIPTION_CARD".equals(meta.getCoverUrl())) {
                            OtherCard otherCard = titleOtherCardMap.get(meta.getTitle());
                            if (otherCard != null) {
                                itemList.add(otherCard);
                            }
                        }
                    }

                    //Add hidden news at their defined positions
                    for (Metadata meta : hiddenMetas) {
                        // The score serves as the target index, and a row with a negative score is
                        // skipped.
                        int pos = meta.getScore();
                        if (pos < 0) {
                            continue;
                        }

                        // Example: itemList holds 3 items and the score is 5. A CUSTOM_CARD row is
                        // dropped, and any other type goes to index 3, the end. With score 1 the
                        // item goes to index 1 and the old items from there move down one.
                        if (pos > itemList.size()) {
                            if ("CUSTOM_CARD".equals(meta.getCoverUrl())) {
                                continue;
                            } else {
                                pos = itemList.size();
                            }
                        }

                        if ("NEWS".equals(meta.getCoverUrl())) {
                            News news = titleNewsMap.get(meta.getTitle());
                            if (news != null) {
                                // When the item is missing from the map, nothing is inserted, so
                                // the rows inserted after it keep their intended positions.
                                itemList.add(pos, new NewsCardData(news, meta));
                            }
                        } else if ("VIDEO_NEWS".equals(meta.getCoverUrl())) {
                            News videoNews = titleNewsMap.get(meta.getTitle());
                            if (videoNews != null) {
                                itemList.add(pos, new VideoNewsCardData(videoNews, meta));
                            }
                        } else if ("CUSTOM_CARD".equals(meta.getCoverUrl())) {
                            CustomCard customCard = titleCardMap.get(meta.getTitle());
                            if (customCard != null) {
                                itemList.add(pos, customCard);
                            }
                        } else if ("VIDEO_OPINION".equals(meta.getCoverUrl())) {
                            VideoOpinion videoOpinion = titleOpinionMap.get(meta.getTitle());
                            if (videoOpinion != null) {
                                itemList.add(pos, videoOpinion);
                            }
                        } else if ("LOCATION_PERMISSION_CARD".equals(meta.getCoverUrl())) {
                            FeedLocCard locCard = new FeedLocCard();
                            itemList.add(pos, locCard);
                        } else if ("NOTIFICATION_PERMISSION_CARD".equals(meta.getCoverUrl())) {
                            FeedNotifCard feedNotifCard = new FeedNotifCard();
                            itemList.add(pos, feedNotifCard);
                        } else if ("NOTIFICATION_PERMISSION_CARD_V2".equals(meta.getCoverUrl())) {
                            OtherCard otherCard = titleOtherCardMap.get(meta.getTitle());
                            if (otherCard != null) {
                                itemList.add(pos, otherCard);
                            }
                        } else if ("NAVIGATE_NEXT_HEADER".equals(meta.getCoverUrl())) {
                            OtherCard otherCard = titleOtherCardMap.get(meta.getTitle());
                            if (otherCard != null) {
                                itemList.add(pos, otherCard);
                            }
                        } else if ("DECK".equals(meta.getCoverUrl()) || ("DECK_EXPLORE".equals(meta.getCoverUrl()))) {
                            itemList.add(pos, new DeckCardData(meta));
                        } else if ("MULTI_VIDEO".equals(meta.getCoverUrl())) {
                            itemList.add(pos, new MultiVideoCardData(meta));
                        } else if ("RENBETIX_CARD".equals(meta.getCoverUrl())) {
                            itemList.add(pos, new PortfolioCardData(meta));
                        } else if ("SPONSORED_RATE_US".equals(meta.getCoverUrl())) {
                            itemList.add(pos, new SponsoredRateCard(meta));
                        } else if ("RATE_US".equals(meta.getCoverUrl())) {
                            itemList.add(pos, new FeedRateCard(meta));
                        } else if ("SHARE_US".equals(meta.getCoverUrl())) {
                            itemList.add(pos, new FeedShareCard(meta));
                        } else if ("SUCCESS".equals(meta.getCoverUrl()) || "FINISHED".equals(meta.getCoverUrl())) {
                            itemList.add(pos, new LoadMoreCardData(meta.getCoverUrl()));
                        } else if ("RELEVANCY_CARD".equals(meta.getCoverUrl())) {
                            itemList.add(pos, new RelevancyCardData(meta));
                        } else if ("DISCUSSIONS_CARD".equals(meta.getCoverUrl())) {
                            itemList.add(pos, new DiscussionsCoverCardData(meta));
                        } else if ("STOCKS_CARD".equals(meta.getCoverUrl())) {
                            OtherCard stocksCard = titleOtherCardMap.get(meta.getTitle());
                            if (stocksCard != null) {
                                itemList.add(pos, stocksCard);
                            }
                        } else if ("SPACES_CARD".equals(meta.getCoverUrl())) {
                            OtherCard spaceCard = titleOtherCardMap.get(meta.getTitle());
                            if (spaceCard != null) {
                                itemList.add(pos, spaceCard);
                            }
                        } else if ("LOGIN_CARD".equals(meta.getCoverUrl())) {
                            OtherCard other = titleOtherCardMap.get(meta.getTitle());
                            if (other != null) {
                                itemList.add(pos, other);
                            }
                        } else if ("PAYMENT_CARD".equals(meta.getCoverUrl())) {
                            OtherCard other = titleOtherCardMap.get(meta.getTitle());
                            if (other != null) {
                                itemList.add(pos, other);
                            }
                        } else if ("SUBSCRIPTION_CARD".equals(meta.getCoverUrl())) {
                            OtherCard other = titleOtherCardMap.get(meta.getTitle());
                            if (other != null) {
                                itemList.add(pos, other);
                            }
                        }
                    }

                    // Visible cards in sorted order with hidden cards placed by score. The list is
                    // empty when no row produced a card.
                    return itemList;
                });
    }
}
