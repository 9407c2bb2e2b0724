/*
 * Buffers which feed cards a user has read, stores them as Read rows, and later uploads them to
 * the server. markCardAsRead routes each card type to a marker that flips the model's read flag
 * once and adds its id to an in-memory set or type map. maybeStartSync then decides whether to
 * drain those buffers through saveAllReads into the local store. A successful save posts
 * SyncReadRemoteEvent. onSyncReadRemote, which takes that event type, reads unsynced Read and
 * ReadNews rows, sends them through uploadInBatches and uploadBatch, and then writes them back
 * flagged as synced. recordReadNews separately stores per-card read durations with their source,
 * and these ride along in the same upload request.
 */
package com.lorvetro.app.data.source;

import android.text.TextUtils;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.ReadLocalDataSource;
import com.lorvetro.app.data.source.remote.ReadRemoteDataSource;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.database.dao.ReadNews;
import com.lorvetro.app.database.dao.VideoOpinion;
import com.lorvetro.app.events.NewsAnalytics;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.DiscussionsCoverCardData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.RelevancyCardData;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.DiscussionCoverCard;
import com.lorvetro.app.models.cards.FeedRateCard;
import com.lorvetro.app.models.cards.FeedRateUsCard;
import com.lorvetro.app.models.cards.FeedShareCard;
import com.lorvetro.app.models.cards.FeedShareUsCard;
import com.lorvetro.app.models.cards.MultiVideoCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.SponsoredRateCard;
import com.lorvetro.app.models.cards.SponsoredRateUsCard;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.models.cards.VideoOpinionCard;
import com.lorvetro.app.models.cards.deck.BaseDeckCard;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.models.cards.deck.DeckContentCard;
import com.lorvetro.app.models.cards.relevancy.RelevancyCard;
import com.lorvetro.app.network.models.deck.deckv3.Deck;
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data;
import com.lorvetro.app.network.models.deck.deckv3.DisplayConfig;
import com.lorvetro.app.network.models.news.ReadNewsObject;
import com.lorvetro.app.network.models.news.ReadNewsRequest;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Singleton;

@Singleton
public class ReadDataRepository {

    private final ReadLocalDataSource localDataSource;
    private final ReadRemoteDataSource remoteDataSource;
    private final PreferenceManager preferenceManager;

    private final NewsCardDataRepository newsCardDataRepository;

    private final RxBus rxBus;

    /**
     * Pending ids per card kind. The mark methods fill them and the drain methods in saveAllReads
     * empty them. Because they are sets, each id is kept once between saves.
     */
    private final HashSet<String> readNewsIds;
    private final HashSet<String> readVideoNewsIds;

    private final HashSet<String> readCustomCardIds;
    private final HashSet<String> readVideoOpinionIds;
    /**
     * Maps a deck id to "DECK" or "DECK_EXPLORE". saveAllReads writes any value other than "DECK"
     * as DECK_EXPLORE.
     */
    private final Map<String, String> readDeckTypes;

    /**
     * Maps a card id to the type string that is written as-is into its Read row. Marking the same
     * id a second time overwrites its type.
     */
    private final Map<String, String> readCardTypes;
    private final HashSet<String> readMultiVideoIds;
    private final HashSet<String> readRenbetixCardIds;
    /**
     * Deck ids ever passed to markDeck. The set is never cleared here, so markDeck buffers a given
     * id at most once per instance.
     */
    private final Set<String> markedDeckIds;

    /**
     * readCount holds the marks since the last sync, and lastSyncTime holds the wall-clock ms of
     * that sync; startSync resets both. lastSyncTime starts at 0, so the first mark after
     * construction always passes maybeStartSync's time checks.
     */
    private int readCount = 0;
    private long lastSyncTime = 0;
    /**
     * Only stores collaborators and allocates empty buffers. No storage or network work happens
     * until a mark or sync call.
     */
    public ReadDataRepository(ReadLocalDataSource localDataSource,
                              ReadRemoteDataSource remoteDataSource,
                              PreferenceManager preferenceManager,
                              NewsCardDataRepository newsCardDataRepository,
                              RxBus rxBus) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.preferenceManager = preferenceManager;
        readNewsIds = new HashSet<>();
        readVideoNewsIds = new HashSet<>();

        readCustomCardIds = new HashSet<>();
        readVideoOpinionIds = new HashSet<>();
        readDeckTypes = new HashMap<>();
        readMultiVideoIds=new HashSet<>();
        readRenbetixCardIds = new HashSet<>();
        markedDeckIds = new HashSet<>();
        this.newsCardDataRepository = newsCardDataRepository;
        readCardTypes=new HashMap<>();
        this.rxBus = rxBus;
    }

    /**
     * Reads state from the local store only. Ids still waiting in the in-memory buffers are not
     * reflected until saveAllReads stores them.
     */
    public Observable<Boolean> observeNewsById(String newsId) {
        return localDataSource.observeIsRead(newsId);
    }

    /**
     * Queues a deck as "DECK" without checking any model flag and without calling maybeStartSync.
     * The deck therefore waits for the next sync that some other mark triggers.
     */
    public void markDeck(String deckId) {
        if (!markedDeckIds.contains(deckId)) {
            markedDeckIds.add(deckId);
            readDeckTypes.put(deckId, "DECK");
        }
    }

    /**
     * Drains every buffer first, so marks that arrive while the save runs land in the next batch.
     * The drains and row building run on the calling thread at call time, not when the Completable
     * is subscribed.
     */
    public Completable saveAllReads() {
        List<String> newsIds = drainNewsIds();
        List<String> videoNewsIds = drainVideoNewsIds();
        List<String> customCardIds = drainCustomCardIds();
        List<String> videoOpinionIds = drainVideoOpinionIds();
        Map<String, String> deckTypes = drainDeckTypes();
        Map<String, String> readCardIds = drainCardTypes();
        List<String> multiVideoIds = drainMultiVideoIds();
        List<String> renbetixCardIds = drainRenbetixCardIds();

        // This local total shadows the readCount field. When all eight buffers are empty, no write
        // happens and no event is posted.
        int readCount = newsIds.size()
                + customCardIds.size()
                + videoOpinionIds.size()
                + deckTypes.size()
                + readCardIds.size()
                + videoNewsIds.size()
                + multiVideoIds.size()
                + renbetixCardIds.size();
        if (readCount == 0) return Completable.complete();

        // Each row is stamped with the feed switch time for the current tenant and region, and
        // with the last sync time reported by newsCardDataRepository.
        Tenant tenant = preferenceManager.getTenant();
        Region indiaRegion = preferenceManager.getIndiaRegion();
        long switchFeedTime = preferenceManager.getFeedSwitchTime(tenant, indiaRegion);

        List<Read> reads = new ArrayList<>();
        for (String newsId : newsIds) {
            reads.add(new Read(null, newsId, "NEWS", newsCardDataRepository.getLastSyncTime(), false, null, switchFeedTime));
        }
        for (String videoNewsId : videoNewsIds) {
            reads.add(new Read(null, videoNewsId, "VIDEO_NEWS", newsCardDataRepository.getLastSyncTime(), false, null, switchFeedTime));
        }
        for (String customCardId : customCardIds) {
            reads.add(new Read(null, customCardId, "CUSTOM_CARD", newsCardDataRepository.getLastSyncTime(), false, null, switchFeedTime));
        }
        for (String videoOpinionId : videoOpinionIds) {
            reads.add(new Read(null, videoOpinionId, "VIDEO_OPINION", newsCardDataRepository.getLastSyncTime(), false, null, switchFeedTime));
        }
        // markDeck and markDeckRead only ever store "DECK" or "DECK_EXPLORE", so the ternary
        // always yields one of those two types.
        for (String deckId : deckTypes.keySet()) {
            reads.add(new Read(null, deckId, "DECK".equals(deckTypes.get(deckId)) ? "DECK" : "DECK_EXPLORE", newsCardDataRepository.getLastSyncTime(), false, null, switchFeedTime));
        }

        for (String multiVideoId : multiVideoIds) {
            reads.add(new Read(null, multiVideoId, "MULTI_VIDEO", newsCardDataRepository.getLastSyncTime(), false, null, switchFeedTime));
        }
        for (String renbetixCardId : renbetixCardIds) {
            reads.add(new Read(null, renbetixCardId, "RENBETIX_CARD", newsCardDataRepository.getLastSyncTime(), false, null, switchFeedTime));
        }

        // Rate, share, sponsored, relevancy and discussion cards keep the type string chosen in
        // markRateCardRead.
        for (String cardID : readCardIds.keySet()) {
            reads.add(new Read(null, cardID, readCardIds.get(cardID), newsCardDataRepository.getLastSyncTime(), false, null, switchFeedTime));
        }
        // Events are posted only after the save completes. The analytics event carries plain NEWS
        // ids, not video news ids. Errors complete silently, and the drained ids are not put back.
        return localDataSource.saveReads(reads)
                .doOnComplete(()->{
                    rxBus.post(new SyncReadRemoteEvent(true));
                    rxBus.post(new NewsAnalytics.NewsReadAnalytics(newsIds));
                })
                .onErrorComplete();
    }

    /**
     * A null card is ignored and does not count toward a sync. Every other card calls
     * maybeStartSync once, including types that fall to default and cards already read.
     */
    public void markCardAsRead(Card card) {
        if (card == null) return;

        switch (card.getCardType()) {
            case NEWS:
                NewsCard newsCard = (NewsCard) card;
                NewsCardData cardData = newsCard.getModel();
                markNewsRead(cardData.news);
                break;
            case VIDEO_NEWS:
                VideoNewsCard videoNewsCard = (VideoNewsCard) card;
                VideoNewsCardData videoNewsCardData = videoNewsCard.getModel();
                markVideoNewsRead(videoNewsCardData.news);
                break;
            case CUSTOM:
                CustomTypeCard customCardObject = (CustomTypeCard) card;
                CustomCard customCard = customCardObject.getModel();
                markCustomCardRead(customCard);
                break;
            case VIDEO_OPINION:
                VideoOpinionCard videoCard = (VideoOpinionCard) card;
                VideoOpinion videoOpinion = videoCard.getModel();
                markVideoOpinionRead(videoOpinion);
                break;
            case DECK:
                DeckCard deckCard = (DeckCard) card;
                DeckCardData model = deckCard.getModel();
                markDeckRead(model);
                break;
            case DECK_CONTENT:
                // Unwraps the inner card and marks it recursively. That nested call also runs
                // maybeStartSync, so one deck-content card advances readCount by two.
                DeckContentCard deckContentCard = (DeckContentCard) card;
                markCardAsRead(deckContentCard.getCard());
                break;
            case RATE_US:
            case SHARE_US:
            case SPONSORED_RATE_US:
            case RELEVANCY:
            case DISCUSSIONS_CARD:
                markRateCardRead(card);
                break;
            default:
        }
        maybeStartSync();
    }


    /**
     * Each branch flips the model's read flag once, treating null as unread, and records its id
     * under a fixed type string. A model that is already read adds nothing.
     */
    private void markRateCardRead(Card card) {
        switch (card.getCardType()) {
            case RATE_US:
                FeedRateUsCard feedRateCard = (FeedRateUsCard) card;
                FeedRateCard rateCard = feedRateCard.getModel();
                if (!(boolean) Utilities.firstNonNull(rateCard.isRead(), false)) {
                    rateCard.setRead(true);
                    readCardTypes.put(rateCard.getId(), "RATE_US");
                }
                break;
            case SHARE_US:
                FeedShareUsCard feedShareCard = (FeedShareUsCard) card;
                FeedShareCard shareCard = feedShareCard.getModel();
                if (!(boolean) Utilities.firstNonNull(shareCard.isRead(), false)) {
                    shareCard.setRead(true);
                    readCardTypes.put(shareCard.getId(), "SHARE_US");
                }
                break;
            case SPONSORED_RATE_US:
                SponsoredRateUsCard sponsoredCard = (SponsoredRateUsCard) card;
                SponsoredRateCard sponsored = sponsoredCard.getModel();
                if (!(boolean) Utilities.firstNonNull(sponsored.isRead(), false)) {
                    sponsored.setRead(true);
                    readCardTypes.put(sponsored.getId(), "SPONSORED_RATE_US");
                }
                break;
            case RELEVANCY:
                RelevancyCard relevancyCard = (RelevancyCard) card;
                RelevancyCardData relevancyCardData = relevancyCard.getModel();
                if (!(boolean) Utilities.firstNonNull(relevancyCardData.isRead(), false)) {
                    relevancyCardData.setRead(true);
                    // Relevancy and discussion cards are keyed by getCardId; the other three are
                    // keyed by getId.
                    readCardTypes.put(relevancyCardData.getCardId(), "RELEVANCY_CARD");
                }
                break;
            case DISCUSSIONS_CARD:
                DiscussionCoverCard discCard = (DiscussionCoverCard) card;
                DiscussionsCoverCardData discCardData = discCard.getModel();
                if (!(boolean) Utilities.firstNonNull(discCardData.isRead(), false)) {
                    discCardData.setRead(true);
                    readCardTypes.put(discCardData.getCardId(), "DISCUSSIONS_CARD");
                }
                break;
            default:
        }
    }

    /**
     * Counts this mark, then syncs on every call when the tenant's new user journey is on.
     * Otherwise a sync needs at least 60 s since the last one, plus either 34 marks or 5 minutes.
     * A negative elapsed time, as after a clock change, passes both checks.
     */
    private void maybeStartSync() {
        readCount += 1;
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - lastSyncTime;

        if(preferenceManager.isNewUserJourneyEnabled(preferenceManager.getTenant())==true){
            startSync(currentTime);
            return;
        }

        // Example: 34 marks 90 s after the last sync make the first group true, and 90000 >=
        // 60000, so it syncs. 40 marks after 30 s do not sync. 3 marks after 6 minutes do.
        if ((readCount >= 34 || elapsed < 0 || elapsed >= 300000) &&
                (elapsed < 0 || elapsed >= 60000)) {
            startSync(currentTime);
        }

    }


    /**
     * A null read flag counts as unread. Once the flag is set, repeat calls for the same model add
     * nothing.
     */
    private void markCustomCardRead(CustomCard customCardObject) {
        if (!(boolean) Utilities.firstNonNull(customCardObject.getRead(), false)) {
            customCardObject.setRead(true);
            readCustomCardIds.add(customCardObject.getCardId());
        }
    }

    /**
     * The News commentsLoaded flag gates this, so each News object is counted once. Each first
     * read bumps the tenant-and-region feed counter. Only the call that makes the counter exactly
     * 20, with a latest feed id stored, clears that id and time and asks MY_FEED to refresh.
     */
    private void markNewsRead(News news) {
        if (!(boolean) Utilities.firstNonNull(news.getCommentsLoaded(), false)) {
            news.setCommentsLoaded(true);
            readNewsIds.add(news.getNewsId());

            Tenant tenant = preferenceManager.getTenant();
            Region indiaRegion = preferenceManager.getIndiaRegion();
            int count = preferenceManager.incrementFeedCardsRead(tenant, indiaRegion);
            if (count == 20 && preferenceManager.getLatestFeedId(tenant, indiaRegion) != null) {
                preferenceManager.setLatestFeedId(null, tenant, indiaRegion);
                preferenceManager.setLatestFeedTime(0, tenant, indiaRegion);
                rxBus.post(new FeedDataRepository.RefreshFeedEvent(NewsTag.MY_FEED));
            }
        }
    }


    /**
     * Works the same as markNewsRead and bumps the same shared feed counter, but buffers the id as
     * VIDEO_NEWS.
     */
    private void markVideoNewsRead(News news) {
        if (!(boolean) Utilities.firstNonNull(news.getCommentsLoaded(), false)) {
            news.setCommentsLoaded(true);
            readVideoNewsIds.add(news.getNewsId());

            Tenant tenant = preferenceManager.getTenant();
            Region indiaRegion = preferenceManager.getIndiaRegion();
            int count = preferenceManager.incrementFeedCardsRead(tenant, indiaRegion);
            if (count == 20 && preferenceManager.getLatestFeedId(tenant, indiaRegion) != null) {
                preferenceManager.setLatestFeedId(null, tenant, indiaRegion);
                preferenceManager.setLatestFeedTime(0, tenant, indiaRegion);
                rxBus.post(new FeedDataRepository.RefreshFeedEvent(NewsTag.MY_FEED));
            }
        }
    }

    private void markVideoOpinionRead(VideoOpinion videoOpinion) {
        if (!(boolean) Utilities.firstNonNull(videoOpinion.getRead(), false)) {
            videoOpinion.setRead(true);
            readVideoOpinionIds.add(videoOpinion.getId());
        }
    }


    /**
     * Decks already read are skipped. V1 covers queue as DECK, and V2 and V3 covers as
     * DECK_EXPLORE. V4 to V9 covers queue as DECK_EXPLORE only once the first digest deck's
     * display config reports completed; otherwise the model stays unread, so a later call can mark
     * it. Other cover types and null change nothing.
     */
    private void markDeckRead(DeckCardData model) {
        if ((boolean) Utilities.firstNonNull(model.getRead(), false)) return;

        if (DeckCoverV2Data.CoverType.DECK_V1.name().equals(model.getDeckCoverType())) {
            readDeckTypes.put(model.getDeckId(), "DECK");
            model.setRead(true);
        } else if (DeckCoverV2Data.CoverType.DECK_V4.name().equals(model.getDeckCoverType())
                || DeckCoverV2Data.CoverType.DECK_V5.name().equals(model.getDeckCoverType())
                || DeckCoverV2Data.CoverType.DECK_V6.name().equals(model.getDeckCoverType())
                || DeckCoverV2Data.CoverType.DECK_V7.name().equals(model.getDeckCoverType())
                || DeckCoverV2Data.CoverType.DECK_V8.name().equals(model.getDeckCoverType())
                || DeckCoverV2Data.CoverType.DECK_V9.name().equals(model.getDeckCoverType())) {
            boolean isDeckCompleted = false;
            if (model.getDeckCoverV2Data() != null && model.getDeckCoverV2Data().getDigestDeck() != null
                    && model.getDeckCoverV2Data().getDigestDeck().getDecks() != null
                    && !model.getDeckCoverV2Data().getDigestDeck().getDecks().isEmpty()) {
                // Only the first deck in the list decides completion.
                Deck deckV3 = model.getDeckCoverV2Data().getDigestDeck().getDecks().get(0);
                DisplayConfig displayConfig = deckV3.getDisplayConfig();
                if (displayConfig != null && displayConfig.isCompleted() != null) {
                    isDeckCompleted = Boolean.TRUE.equals(displayConfig.isCompleted());
                }
            }
            if (isDeckCompleted) {
                readDeckTypes.put(model.getDeckId(), "DECK_EXPLORE");
                model.setRead(true);
            }
        } else if (DeckCoverV2Data.CoverType.DECK_V2.name().equals(model.getDeckCoverType()) || DeckCoverV2Data.CoverType.DECK_V3.name().equals(model.getDeckCoverType())) {
            readDeckTypes.put(model.getDeckId(), "DECK_EXPLORE");
            model.setRead(true);
        }
    }

    /**
     * Resets the counter and time before saving, so the next window starts now. The result is
     * subscribed with no handlers, which relies on saveAllReads swallowing its own errors.
     */
    private void startSync(long currentTime) {
        readCount = 0;
        lastSyncTime = currentTime;
        saveAllReads()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Each drain copies and then clears, so the returned collection is independent of later marks.
     * Because the sources are hash-based, ids come back in no fixed order.
     */
    private List<String> drainNewsIds() {
        List<String> list = new ArrayList<>(readNewsIds);
        readNewsIds.clear();
        return list;
    }
    private List<String> drainCustomCardIds() {
        List<String> list = new ArrayList<>(readCustomCardIds);
        readCustomCardIds.clear();
        return list;
    }
    private List<String> drainVideoNewsIds() {
        List<String> list = new ArrayList<>(readVideoNewsIds);
        readVideoNewsIds.clear();
        return list;
    }
    private List<String> drainVideoOpinionIds() {
        List<String> list = new ArrayList<>(readVideoOpinionIds);
        readVideoOpinionIds.clear();
        return list;
    }
    private Map<String, String> drainDeckTypes() {
        Map<String, String> map = new HashMap<>(readDeckTypes);
        readDeckTypes.clear();
        return map;
    }


    private List<String> drainMultiVideoIds() {
        List<String> list = new ArrayList<>(readMultiVideoIds);
        readMultiVideoIds.clear();
        return list;
    }
    private List<String> drainRenbetixCardIds() {
        List<String> list = new ArrayList<>(readRenbetixCardIds);
        readRenbetixCardIds.clear();
        return list;
    }

    private Map<String, String> drainCardTypes() {
        Map<String, String> map = new HashMap<>(readCardTypes);
        readCardTypes.clear();
        return map;
    }


    public interface MarkCardReadCallback {
        void onCardRead(Card card);
    }

    /**
     * Stores the given entries already flagged synced, which mutates the caller's objects. Null or
     * empty input completes without touching storage, and save errors complete silently.
     */
    public Completable saveReadNewsList(List<ReadNews> readNewsList) {
        if (readNewsList == null || readNewsList.isEmpty()) {
            return Completable.complete();
        }
        for (ReadNews news : readNewsList) {
            news.setIsSynced(true);
        }
        return saveReadNews(readNewsList).onErrorComplete();
    }

    /* ---------------- ReadNews event tracking ---------------- */

    public Completable recordReadNews(Card card,
                                      long durationSeconds,
                                      String singleSource,
                                      String multiSource) {

        // A duration of zero seconds is recorded; only negative durations are dropped.
        if (card == null || durationSeconds < 0) {
            return Completable.complete();
        }

        String cardKey = getReadCardId(card);
        ReadSource source = buildReadSource(card, singleSource, multiSource);

        // A card type with no id in getReadCardId, or with no usable source, is dropped silently
        // instead of being saved.
        if (TextUtils.isEmpty(cardKey)
                || source == null
                || TextUtils.isEmpty(ReadSource.getValue(source))) {
            return Completable.complete();
        }

        // Built with the current time in ms. Only this one row is saved, and storage errors
        // complete silently.
        ReadNews read = new ReadNews(
                null,
                cardKey,
                ReadSource.getType(source),
                ReadSource.getValue(source),
                durationSeconds,
                System.currentTimeMillis(),
                false
        );

        return localDataSource
                .saveReadNews(Collections.singletonList(read))
                .onErrorComplete();
    }


    /**
     * Gives the key a read event is stored under. Card types not listed here, such as rate or
     * relevancy cards, yield null, so recordReadNews skips them. A deck-content card uses its own
     * content card id, not the nested card's id.
     */
    private String getReadCardId(Card card) {
        if (card == null) return null;

        switch (card.getCardType()) {

            case NEWS:
                NewsCard newsCard = (NewsCard) card;
                return newsCard.getModel() != null
                        && newsCard.getModel().news != null
                        ? newsCard.getModel().news.getNewsId()
                        : null;

            case VIDEO_NEWS:
                VideoNewsCard videoNewsCard = (VideoNewsCard) card;
                return videoNewsCard.getModel() != null
                        && videoNewsCard.getModel().news != null
                        ? videoNewsCard.getModel().news.getNewsId()
                        : null;

            case CUSTOM:
                CustomTypeCard customTypeCard = (CustomTypeCard) card;
                return customTypeCard.getModel() != null
                        ? customTypeCard.getModel().getCardId()
                        : null;

            case VIDEO_OPINION:
                VideoOpinionCard videoOpinionCard = (VideoOpinionCard) card;
                return videoOpinionCard.getModel() != null
                        ? videoOpinionCard.getModel().getId()
                        : null;

            case DECK:
                return ((BaseDeckCard) card).getDeckId();

            case DECK_CONTENT:
                return ((DeckContentCard) card).getContentCardId();

            case MULTI_VIDEO:
                MultiVideoCard model = (MultiVideoCard) card;
                return model.getModel() != null
                        ? model.getModel().getHashId()
                        : null;
            default:
                return null;
        }
    }

    /**
     * Picks the first rule that applies: a non-empty multiSource gives Notification, a deck card
     * with a deck id gives Deck, and a non-empty singleSource gives Header. For example, a deck
     * card with singleSource set and multiSource empty is recorded as Deck with its deck id.
     */
    private ReadSource buildReadSource(Card card,
                                       String singleSource,
                                       String multiSource) {

        if (!TextUtils.isEmpty(multiSource)) {
            return new ReadSource("Notification", multiSource);
        }

        if (card instanceof BaseDeckCard
                && !TextUtils.isEmpty(((BaseDeckCard) card).getDeckId())) {
            return new ReadSource("Deck",
                    ((BaseDeckCard) card).getDeckId());
        }

        if (!TextUtils.isEmpty(singleSource)) {
            return new ReadSource("Header", singleSource);
        }

        return null;
    }

    /**
     * Immutable pair of type and value, used only to build ReadNews rows.
     */
    private static class ReadSource {
        private final String type;
        private final String value;

        private ReadSource(String type, String value) {
            this.type = type;
            this.value = value;
        }

        static String getType(ReadSource s) {
            return s.type;
        }

        static String getValue(ReadSource s) {
            return s.value;
        }
    }


    /**
     * Returns early when the last recorded sync is between 0 and the interval ago; that time is
     * read from preferences, not from the lastSyncTime field. With a 60 s interval and a sync 20 s
     * ago, it returns. A zero or negative elapsed time, or a zero interval, lets it run.
     * lastReadSyncedId must be non-null, because equals is called on it before the empty check.
     */
    public void onSyncReadRemote(SyncReadRemoteEvent event) {

        long syncIntervalMs =
                preferenceManager.getReadSyncIntervalSeconds() * 1000L;
        long lastSyncTime = preferenceManager.getLastReadSyncTime();

        long elapsed = System.currentTimeMillis() - lastSyncTime;
        if (elapsed > 0 && elapsed < syncIntervalMs) return;

        String lastReadSyncedId = preferenceManager.getReadSyncId();
        String lastBackendSyncedId = preferenceManager.getLastReadSyncId();
        int readCount = preferenceManager.getLatestReadIdsCount();

        // A forced sync reads up to 1000 pending ReadNews and unsynced Read rows per query;
        // otherwise the limit is 200.
        int batchSize = event.forceSync
                ? 1000
                : 200;

        // Errors become an empty stream. zip then emits nothing, so that pass uploads nothing.
        Observable<List<Read>> latestReads =
                localDataSource.observeLatestReadIds(readCount)
                        .onErrorResumeNext(Observable.empty());

        // When the local sync id differs from the backend one, every Read row from
        // observeForceReadToBeSynced is sent instead of one batch.
        Observable<List<Read>> allReads =
                (!lastReadSyncedId.equals(lastBackendSyncedId)
                        && !TextUtils.isEmpty(lastReadSyncedId))
                        ? localDataSource.observeForceReadToBeSynced()
                        : localDataSource.observeReadToBeSynced(batchSize);

        Observable<List<ReadNews>> readNews =
                localDataSource.observeReadNewsToBeSynced(batchSize)
                        .onErrorReturnItem(new ArrayList<>());

        // zip pairs the emissions of the three queries. Each triple becomes one upload
        // Completable, which flatMapCompletable subscribes to on the io scheduler.
        Observable.zip(
                        latestReads,
                        allReads,
                        readNews,
                        (latest, remaining, news) ->
                                uploadInBatches(latest, remaining, news)
                                        .doOnComplete(() -> {
                                                    // Uses the ids captured before the upload. The force
                                                    // path records the local id as synced to the
                                                    // backend; the normal path records the sync time
                                                    // that the interval check above compares with.
                                                    if (!lastReadSyncedId.equals(lastBackendSyncedId)
                                                            && !TextUtils.isEmpty(lastReadSyncedId)) {
                                                        preferenceManager.setLastReadSyncId(lastReadSyncedId);
                                                    } else {
                                                        preferenceManager.setLastReadSyncTime(System.currentTimeMillis());
                                                    }
                                                }
                                        ))
                .flatMapCompletable(completable -> completable)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }


    /**
     * Nothing is sent when there are no pending Read or ReadNews rows, even if lastRead is not
     * empty. lastRead is split only to fill the readIds field. Every batch request carries the
     * whole fullList and readNewsList, and the merge runs the uploads concurrently.
     */
    private Completable uploadInBatches(List<Read> lastRead, List<Read> fullList, List<ReadNews> readNewsList) {
        if (fullList.isEmpty() && readNewsList.isEmpty()) return Completable.complete();

        List<List<Read>> batches = Utilities.partitionList(lastRead, 200);
        // An empty lastRead still gets one empty batch, so the pending rows are uploaded once.
        // This needs partitionList to return a mutable list.
        if (batches.isEmpty()) batches.add(new ArrayList<>());

        List<Completable> uploadTasks = new ArrayList<>();
        for (List<Read> batch : batches) {
            uploadTasks.add(uploadBatch(batch, fullList, readNewsList));
        }
        return Completable.merge(uploadTasks);
    }

    /**
     * The request is built before any flags change. Flags are set in memory before the call, but
     * rows are written back as synced only after markAsRead completes. On any error the chain
     * completes silently and the stored rows are not rewritten.
     */
    private Completable uploadBatch(List<Read> subBatch, List<Read> fullList, List<ReadNews> readNewsList) {
        if (fullList.isEmpty() && readNewsList.isEmpty()) return Completable.complete();

        ReadNewsRequest readRequest = createReadRequest(fullList, subBatch, readNewsList);
        long syncTime = System.currentTimeMillis();

        for (Read read : fullList) {
            read.setSynced(true);
            read.setSyncTime(syncTime);
        }
        for (ReadNews readNews : readNewsList) {
            readNews.setIsSynced(true);
        }

        Tenant tenant = preferenceManager.getTenant();
        Region indiaRegion = preferenceManager.getIndiaRegion();

        Completable markDataAsSynced = fullList.isEmpty() ? Completable.complete() : saveReads(fullList);
        Completable markNewsDataAsSynced = readNewsList.isEmpty() ? Completable.complete() : saveReadNews(readNewsList);

        return remoteDataSource.markAsRead(indiaRegion.getCode(), tenant.getLanguageCode(), readRequest)
                .andThen(markDataAsSynced).andThen(markNewsDataAsSynced)
                .onErrorComplete();
    }



    public Completable saveReads(List<Read> readList) {
        return localDataSource.saveReads(readList);
    }

    public Completable saveReadNews(List<ReadNews> readNewsList) {
        return localDataSource.saveReadNews(readNewsList);
    }

    /**
     * Sends a prebuilt request for the current region and language without touching any local sync
     * flags.
     */
    public Completable sendReadRequest(ReadNewsRequest readRequest) {
        Tenant tenant = preferenceManager.getTenant();
        Region indiaRegion = preferenceManager.getIndiaRegion();
        return remoteDataSource.markAsRead(indiaRegion.getCode(), tenant.getLanguageCode(), readRequest);
    }

    /**
     * Delegates trimming of stored reads to the local store, using the given limit.
     */
    Completable pruneReads(int maxStoreLimit) {
        return localDataSource.deleteOldRead(maxStoreLimit);
    }





    /**
     * Uploads pending ReadNews only. The empty Read lists mean the request carries just the read
     * events, and forSync true reads up to 1000 rows.
     */
    private Completable uploadPendingReads(boolean forSync) {
        int batchSize = forSync
                ? 1000
                : 200;


        return localDataSource.observeReadNewsToBeSynced(batchSize)
                .onErrorReturnItem(new ArrayList<>())
                .map(
                        readNewsList -> uploadBatch(
                                new ArrayList<>(),
                                new ArrayList<>(),
                                readNewsList
                        )
                )
                .flatMapCompletable(
                        completable -> completable
                );
    }


    /**
     * Always takes the 1000-row path.
     */
    public Completable uploadPendingReadsDefault() {
        return uploadPendingReads(true);
    }

    Observable<List<Read>> observeAllReads() {
        return localDataSource.observeForceReadToBeSynced();
    }

    public Observable<List<Read>> observeReadsSince(int limit, long lastSyncTime) {
        return localDataSource.observeReadsSince(limit,lastSyncTime);
    }

    /**
     * Fills the read-event part of the request from up to 1000 pending ReadNews, fetched directly
     * from the local store.
     */
    public ReadNewsRequest createDefaultReadRequest(List<Read> fullList, List<Read> subBatch) {
        return createReadRequest(fullList, subBatch, localDataSource.getReadNewsToBeSynced(1000));
    }

    /**
     * readIds keeps subBatch's order. The typed id lists come from fullList through
     * sortReadsByType.
     */
    public ReadNewsRequest createReadRequest(List<Read> fullList, List<Read> subBatch, List<ReadNews> readNewsList) {
        ArrayList<String> readNewsIds = new ArrayList<>();
        ArrayList<String> customCardIds = new ArrayList<>();
        ArrayList<String> videoOpinionIds = new ArrayList<>();
        ArrayList<String> deckIds = new ArrayList<>();
        ArrayList<String> cardIds = new ArrayList<>();
        List<String> readIds = subBatch.stream()
                .map(Read::getHashId)
                .collect(Collectors.toList());


        sortReadsByType(fullList, readNewsIds, customCardIds, videoOpinionIds, deckIds, cardIds);

        return new ReadNewsRequest(readNewsIds, customCardIds, videoOpinionIds, deckIds, cardIds, readIds,ReadNewsObject.from(readNewsList));
    }

    /**
     * Appends in list order. NEWS and VIDEO_NEWS share one list, as do DECK and DECK_EXPLORE.
     * Every other type, e.g. MULTI_VIDEO, RENBETIX_CARD or RATE_US, goes to cardIds.
     */
    static void sortReadsByType(List<Read> fullList, List<String> readNewsIds, List<String> customCardIds, List<String> videoOpinionIds, List<String> deckIds, List<String> cardIds) {
        // The output lists are appended to, not cleared, so callers pass fresh ones, as
        // createReadRequest does.
        for (Read read : fullList) {
            if ("NEWS".equals(read.getType()) || "VIDEO_NEWS".equals(read.getType())) {
                readNewsIds.add(read.getHashId());
            } else if ("CUSTOM_CARD".equals(read.getType())) {
                customCardIds.add(read.getHashId());
            } else if ("VIDEO_OPINION".equals(read.getType())) {
                videoOpinionIds.add(read.getHashId());
            } else if ("DECK".equals(read.getType()) || "DECK_EXPLORE".equals(read.getType())) {
                deckIds.add(read.getHashId());
            } else {
                cardIds.add(read.getHashId());
            }
        }
    }
    public List<ReadNews> getReads(int limit) {
        return localDataSource.getReadNewsToBeSynced(limit);
    }

    Observable<List<Read>> observeUnsyncedReads(int counts) {
        return localDataSource.observeReadToBeSynced(counts);
    }

    /**
     * Uses the same condition as the force path in onSyncReadRemote, but checks emptiness first,
     * so a null local id returns false.
     */
    public boolean needsSync() {
        String lastReadSyncedId = preferenceManager.getReadSyncId();
        String lastBackendSyncedId = preferenceManager.getLastReadSyncId();

        return !TextUtils.isEmpty(lastReadSyncedId) && !lastReadSyncedId.equals(lastBackendSyncedId);
    }
    /**
     * saveAllReads posts this with forceSync true. In onSyncReadRemote the flag picks a batch of
     * 1000 instead of 200.
     */
    public static class SyncReadRemoteEvent {
        boolean forceSync = false;
        public SyncReadRemoteEvent(boolean forceSync) {
            this.forceSync = forceSync;
        }
    }

}
