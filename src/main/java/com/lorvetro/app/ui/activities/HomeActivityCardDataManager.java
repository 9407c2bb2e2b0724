/*
 * Builds the home feed's card list from raw card data, dedupes that data by id through per-type
 * maps, and records where each id sits in the list. Full rebuilds distribute data with duplicate
 * checks, create cards and append an end-of-feed card. rebuildFeed may also pin one item from the
 * shared top store at the front. Both rebuild paths may then weave in full-page ads and report an
 * ad-slot count. Fetch handlers swap a loading placeholder near the top for the fetched item and
 * save that item to the top store. Onboarding cards come from a language-keyed config map that
 * experiments and deeplink login types can change.
 */
package com.lorvetro.app.ui.activities;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.OtherCard;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.database.dao.VendorPreference;
import com.lorvetro.app.database.dao.VideoOpinion;
import com.lorvetro.app.events.CustomCardFetchResultEvent;
import com.lorvetro.app.events.DeckCardFetchResultEvent;
import com.lorvetro.app.events.NewsFetchResultEvent;
import com.lorvetro.app.events.OtherCardFetchResultEvent;
import com.lorvetro.app.events.VideoOpinionFetchResultEvent;
import com.lorvetro.app.models.Category;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.DiscussionsCoverCardData;
import com.lorvetro.app.models.FeedPersonalizedCardData;
import com.lorvetro.app.models.LoadMoreCardData;
import com.lorvetro.app.models.MultiVideoCardData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.NotificationExtraData;
import com.lorvetro.app.models.OnboardingConfigData;
import com.lorvetro.app.models.PortfolioCardData;
import com.lorvetro.app.models.RelevancyCardData;
import com.lorvetro.app.models.TopStore;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.models.cards.CustomCardLoadCard;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.DiscussionCoverCard;
import com.lorvetro.app.models.cards.FeedLocCard;
import com.lorvetro.app.models.cards.FeedLocationCard;
import com.lorvetro.app.models.cards.FeedNotifCard;
import com.lorvetro.app.models.cards.FeedNotificationPermissionCard;
import com.lorvetro.app.models.cards.FeedPersonalizedSuccessCard;
import com.lorvetro.app.models.cards.FeedRateCard;
import com.lorvetro.app.models.cards.FeedRateUsCard;
import com.lorvetro.app.models.cards.FeedShareCard;
import com.lorvetro.app.models.cards.FeedShareUsCard;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.LoadRelevancyRefreshCard;
import com.lorvetro.app.models.cards.MultiVideoCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.NewsLoadCard;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.models.cards.OtherCardLoadCard;
import com.lorvetro.app.models.cards.OtherCardsData;
import com.lorvetro.app.models.cards.PortfolioCard;
import com.lorvetro.app.models.cards.SponsoredRateCard;
import com.lorvetro.app.models.cards.SponsoredRateUsCard;
import com.lorvetro.app.models.cards.SubTopicsHomeCard;
import com.lorvetro.app.models.cards.SubTopicsHomeCardData;
import com.lorvetro.app.models.cards.TopicHomeCard;
import com.lorvetro.app.models.cards.TopicHomeCardData;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.models.cards.VideoOpinionCard;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.models.cards.relevancy.RelevancyCard;
import com.lorvetro.app.network.models.config.OtherCardData;
import com.lorvetro.app.network.models.news.NewsTemp;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.PermissionUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

public class HomeActivityCardDataManager {

    private static final String TAG = "HACardDataManager";

    /**
     * The data the current cards were built from, in feed order. rebuildFeed replaces it, and
     * fetch handlers push new items at index 0. Filters and insertions such as filterByVendor,
     * insertNewsAfter and appendToFeed start from a copy of this list, so it is the source of
     * truth for any later rebuild.
     */
    private ArrayList cardDataList = new ArrayList();   // card data of the feed
    /**
     * Filled by loadFeedCards with items not yet in the id maps; they are appended after
     * cardDataList when cards are built. They are not moved into cardDataList; applyCardState and
     * clearAll empty this list.
     */
    private ArrayList pendingCardData = new ArrayList();
    /**
     * The list the UI reads through getCards. It is replaced by assignment in rebuildFeed,
     * loadFeedCards and insertAdsAt, so a reference a caller got before one of those calls no
     * longer follows later changes.
     */
    private ArrayList cards = new ArrayList(); //cards list
    /**
     * Maps from an id to its index in cards, rebuilt from scratch by rebuildIndexes.
     * customCardPositions also holds video opinion ids, and otherCardPositions also holds
     * multi-video and portfolio hash ids, so those types share one lookup each.
     */
    private Map newsPositions = new HashMap();
    private Map customCardPositions = new HashMap();
    private final Map deckPositions = new HashMap();
    private final Map videoNewsPositions = new HashMap();
    private final Map topicPositions = new HashMap();
    private final Map otherCardPositions = new HashMap();
    /**
     * Dedupe maps from an id to its data, consulted by addIfAbsent so a second item with the same
     * id is dropped. A key mapped to null marks a loading placeholder from the top store:
     * containsKey still sees it, so real data with that id is kept out of the list.
     */
    private HashMap newsByHashId = new HashMap();
    private HashMap customCardsById = new HashMap();
    private HashMap videoOpinionsById = new HashMap();
    private HashMap pendingById = new HashMap();
    private HashMap decksById = new HashMap();
    private HashMap videoNewsById = new HashMap();
    private HashMap otherCardsById = new HashMap();
    private HashMap multiVideosById = new HashMap();
    private HashMap portfoliosById = new HashMap();

    private final PreferenceManager preferenceManager;
    private final FullPageAdsManager fullPageAdsManager;
    private final StackAdsManager stackAdsManager;
    private final TopAdsManager topAdsManager;
    private final TopStore topStore;
    private OnboardingConfigData onboardingConfig = new OnboardingConfigData();
    private List extraList = new ArrayList();
    public Category category;
    /**
     * Primary ads from the ads manager. insertAdsAt can overwrite an entry with the ad of the card
     * it re-places, and replaceFullPageAd swaps an entry found by identity.
     */
    private List fullPageAds = new ArrayList();
    /**
     * Fallback ads cached alongside fullPageAds. insertAdsAt writes into this list by the index of
     * the manager's current fallback list, so the two must match in order and length.
     */
    private List secondaryFullPageAds = new ArrayList();
    /**
     * Index into cards that the UI sets; getCurrentNews reads the card there.
     */
    private int currentPosition = 0;
    /**
     * Compared with the top store's topic, or "My Feed" when that is null, to decide whether the
     * stored top item belongs in this feed. Fetch handlers also use it as the topic when their
     * event carries none.
     */
    private String currentTopicId;
    /**
     * Read by isAdsAllowed only when the category is the search feed.
     */
    private boolean searchFeedEnabled = true;

    public HomeActivityCardDataManager(
            PreferenceManager preferenceManager,
            FullPageAdsManager fullPageAdsManager,
            StackAdsManager stackAdsManager,
            TopAdsManager topAdsManager,
            TopStore topStore
    ) {
        this.preferenceManager = preferenceManager;
        this.fullPageAdsManager = fullPageAdsManager;
        this.stackAdsManager = stackAdsManager;
        this.topAdsManager = topAdsManager;
        this.topStore = topStore;
    }

    /**
     * Counts how many leading cards already match the wanted onboarding list, comparing each
     * config card name with the existing card's type name. It stops at the first mismatch or at
     * the end of the shorter list. Example: names [A, B, C] against card types [A, B, X, Y] gives
     * 2. Every element of targetList must be an OnboardingCardData, or the cast throws.
     */
    private int matchingOnboardingPrefix(List targetList) {
        int i = 0;
        while (i < cards.size() && i < targetList.size()) {
            OnboardingCardData incoming = (OnboardingCardData) targetList.get(i);
            Card existing = (Card) cards.get(i);
            if (!incoming.getCardName().equals(existing.getCardType().name())) {
                break;
            }
            i++;
        }
        return i;
    }

    /**
     * Walks the source data in order and appends each item to allTargets. Types that carry an id
     * go through addIfAbsent with their own map, so repeats and ids preset in the maps are
     * dropped. Types without an id are added as they come. A type matching none of the branches is
     * left out of allTargets.
     */
    private static void distributeCardData(Collection allTargets, List sourceDataList, Map newsHashMap, Map customCardMap, Map videoOpinionMap, Map deckMap, Map videoNewsMap, Map otherCardMap, Map multiVideoMap, Map portfolioMap) {
        for (CardData cardData : (List<CardData>) sourceDataList) {
            if (cardData instanceof NewsCardData) {
                addNewNews((NewsCardData) cardData, newsHashMap, allTargets);
            } else if (cardData instanceof VideoNewsCardData) {
                addNewVideoNews((VideoNewsCardData) cardData, videoNewsMap, allTargets);
            } else if (cardData instanceof CustomCard) {
                addNewCustomCard((CustomCard) cardData, customCardMap, allTargets);
            } else if (cardData instanceof VideoOpinion) {
                addNewVideoOpinion((VideoOpinion) cardData, videoOpinionMap, allTargets);
            } else if (cardData instanceof FeedLocCard) {
                allTargets.add(cardData);
            } else if (cardData instanceof FeedNotifCard) {
                // The notification card is kept only on Android 13 (TIRAMISU) or later while
                // POST_NOTIFICATIONS is not granted, since that runtime permission exists only
                // from that release.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.hasAllPermissions("android.permission.POST_NOTIFICATIONS")) {
                    allTargets.add(cardData);
                }
            } else if (cardData instanceof DeckCardData) {
                addNewDeck((DeckCardData) cardData, deckMap, allTargets);
            } else if (cardData instanceof MultiVideoCardData) {
                addNewMultiVideo((MultiVideoCardData) cardData, multiVideoMap, allTargets);
            } else if (cardData instanceof PortfolioCardData) {
                addNewPortfolio((PortfolioCardData) cardData, portfolioMap, allTargets);
            } else if (cardData instanceof SponsoredRateCard) {
                allTargets.add(cardData);
            } else if (cardData instanceof FeedRateCard) {
                allTargets.add(cardData);
            } else if (cardData instanceof FeedShareCard) {
                allTargets.add(cardData);
            } else if (cardData instanceof LoadMoreCardData) {
                allTargets.add(cardData);
            } else if (cardData instanceof FeedPersonalizedCardData) {
                allTargets.add(cardData);
            } else if (cardData instanceof RelevancyCardData) {
                allTargets.add(cardData);
            } else if (cardData instanceof DiscussionsCoverCardData) {
                allTargets.add(cardData);
            } else if (cardData instanceof TopicHomeCardData) {
                allTargets.add(cardData);
            } else if (cardData instanceof SubTopicsHomeCardData) {
                allTargets.add(cardData);
            } else if (cardData instanceof OtherCard) {
                addNewOtherCard((OtherCard) cardData, otherCardMap, allTargets);
            }
        }
    }


    /**
     * Commits the maps and data list that a rebuild produced in place of the old ones.
     * videoOpinionsById is not among them because rebuildFeed fills the existing map directly.
     * This method does not touch cards; the caller assigns cards afterwards.
     */
    private void applyCardState(ArrayList newTargetList, HashMap newsHashMap, HashMap customCardMap, HashMap deckMap, HashMap videoNewsMap, HashMap otherCardMap, HashMap multiVideoMap, HashMap portfolioMap) {
        this.newsByHashId = newsHashMap;
        this.customCardsById = customCardMap;
        this.decksById = deckMap;
        this.videoNewsById = videoNewsMap;
        this.otherCardsById = otherCardMap;
        this.multiVideosById = multiVideoMap;
        this.portfoliosById = portfolioMap;
        cardDataList = newTargetList;
        pendingCardData.clear();
    }


    /**
     * Refreshes both ad lists from the manager; the rebuild paths call it just before insertAds.
     */
    private void loadFullPageAds() {
        fullPageAds = fullPageAdsManager.getActiveAds();
        secondaryFullPageAds = fullPageAdsManager.getFallbackAds();
    }

    /**
     * Public entry to createCard; returns null for data types it does not map.
     */
    public static Card toCard(CardData cardData) {
        return createCard(cardData);
    }

    /**
     * Adds a default LANGUAGE entry, with most fields null, unless the list already has an entry
     * of that name.
     */
    private void addLanguageOnboardingCard(List mutableTargetList) {
        if (!mutableTargetList.stream().anyMatch(onboardingCardData -> "LANGUAGE".equals(((OnboardingCardData) onboardingCardData).getCardName()))) {
            mutableTargetList.add(new OnboardingCardData(-1, "LANGUAGE", null, false, null, null, false, 0, null, null, null, null, null, null, null, null, null));
        }
    }

    /**
     * Picks config entries whose key ends with the tenant's language code; applyExperiment builds
     * keys as NAME_code. LANGUAGE entries are dropped once the language was set at install. When
     * it was not set and no LANGUAGE entry matched, a default one is added. The result is sorted
     * by rank. Example: keys LOGIN_xx, REGION_xx and LOGIN_yy with tenant code xx yield the two
     * _xx entries.
     */
    private List collectOnboardingCards(Tenant tenant) {
        List result = new ArrayList();
        onboardingConfig.getOnboardingCardDataMap().forEach((key, value) -> {
            if (key.endsWith(tenant.getLanguageCode())) {
                if (value.getCardName().equals("LANGUAGE")) {
                    if (!preferenceManager.isLanguageSetOnInstall()) {
                        result.add(value);
                    }
                } else {
                    result.add(value);
                }
            }
        });
        if (!preferenceManager.isLanguageSetOnInstall()) {
            addLanguageOnboardingCard(result);
        }
        // Collections.sort is stable, so entries with equal rank keep the order in which the map
        // iteration produced them.
        Collections.sort(result, Comparator.comparingInt(OnboardingCardData::getRank));
        return result;
    }

    /**
     * Maps each data type to its card class. For any other type it returns null, which createCards
     * skips.
     */
    private static Card createCard(CardData cardData) {
        if (cardData instanceof NewsCardData) {
            return new NewsCard((NewsCardData) cardData);
        } else if (cardData instanceof VideoNewsCardData) {
            return new VideoNewsCard((VideoNewsCardData) cardData);
        } else if (cardData instanceof CustomCard) {
            return new CustomTypeCard((CustomCard) cardData);
        } else if (cardData instanceof VideoOpinion) {
            return new VideoOpinionCard((VideoOpinion) cardData);
        } else if (cardData instanceof FeedLocCard) {
            return new FeedLocationCard();
        } else if (cardData instanceof FeedNotifCard) {
            return new FeedNotificationPermissionCard();
        } else if (cardData instanceof SponsoredRateCard) {
            return new SponsoredRateUsCard((SponsoredRateCard) cardData);
        } else if (cardData instanceof FeedRateCard) {
            return new FeedRateUsCard((FeedRateCard) cardData);
        } else if (cardData instanceof FeedShareCard) {
            return new FeedShareUsCard((FeedShareCard) cardData);
        } else if (cardData instanceof DeckCardData) {
            return new DeckCard((DeckCardData) cardData);
        } else if (cardData instanceof LoadMoreCardData) {
            return new LoadMoreCard((LoadMoreCardData) cardData);
        } else if (cardData instanceof FeedPersonalizedCardData) {
            return new FeedPersonalizedSuccessCard((FeedPersonalizedCardData) cardData);
        } else if (cardData instanceof RelevancyCardData) {
            return new RelevancyCard((RelevancyCardData) cardData);
        } else if (cardData instanceof DiscussionsCoverCardData) {
            return new DiscussionCoverCard((DiscussionsCoverCardData) cardData);
        } else if (cardData instanceof TopicHomeCardData) {
            return new TopicHomeCard((TopicHomeCardData) cardData);
        } else if (cardData instanceof SubTopicsHomeCardData) {
            return new SubTopicsHomeCard((SubTopicsHomeCardData) cardData);
        } else if (cardData instanceof OtherCard) {
            return new OtherCardsData((OtherCard) cardData);
        } else if (cardData instanceof MultiVideoCardData) {
            return new MultiVideoCard((MultiVideoCardData) cardData);
        } else if (cardData instanceof PortfolioCardData) {
            return new PortfolioCard((PortfolioCardData) cardData);
        } else {
            return null;
        }
    }

    /**
     * Counts NEWS cards whose data carries a non-empty DFP tag collection and hands that count to
     * both the stack and top ad managers. Example: ten news cards, three with tags, give 3. Ads
     * and other card types do not count.
     */
    private void updateAdCounts() {
        int adSlotCount = 0;
        Iterator cardIterator = cards.iterator();


        while (cardIterator.hasNext()) {
            Card cardItem = (Card) cardIterator.next();
            if (cardItem.getCardType() == Card.Type.NEWS) {
                NewsCardData newsCardData = ((NewsCard) cardItem).getModel();
                if (!Utilities.isCollectionEmpty(newsCardData.getDfpTags())) {
                    adSlotCount++;
                }
            }
        }

        stackAdsManager.setDesiredAdCount(adSlotCount);
        topAdsManager.updateMaxAds(adSlotCount);

    }

    /**
     * Keeps the input order; data that maps to no card is skipped, so the result can be shorter
     * than the input.
     */
    private static ArrayList createCards(List inputList) {
        ArrayList resultList = new ArrayList();
        for (CardData cardData : (List<CardData>) inputList) {
            Card card = createCard(cardData);
            if (card != null) {
                resultList.add(card);
            }
        }
        return resultList;
    }

    /**
     * Used when the onboarding config map is empty: a LANGUAGE card if the language was not set at
     * install, then a loading card.
     */
    private void addInitialCards() {
        if (!preferenceManager.isLanguageSetOnInstall()) {
            cards.add(new OnboardingCard(OnboardingCard.Type.LANGUAGE));
        }
        cards.add(new LoadMoreCard(LoadMoreCard.State.STATE_LOADING));
    }

    /**
     * The global ads switch is checked first, and a null category means no ads. The search feed
     * then follows searchFeedEnabled, and every other category follows its per-category full-page
     * setting.
     */
    private boolean isAdsAllowed() {
        if (!preferenceManager.isAdsEnabled()) {
            return false;
        } else if (category == null) {
            return false;
        } else if (Objects.equals(category, Category.SEARCH_FEED)) {
            return searchFeedEnabled;
        } else {
            return !Utils.isFullPageAdsDisabledForCategory(category);
        }
    }

    private void insertAds() {
        // Passing -1 and null means no existing ad card is re-placed; only the configured ad
        // positions are used.
        insertAdsAt(-1, null);
    }

    // Rebuilds the card list without ads, then places the full-page ads at their configured positions.
    private void insertAdsAt(int myPosition, AdCard card) {
        NewsCardData newsData = topStore.getNews();
        // When the top store holds a pinned item, index 0 belongs to it, so any ad or re-placed
        // card aimed at 0 is moved to 1 below.
        boolean hasTopContent = newsData != null
                || topStore.getNewsTemp() != null
                || topStore.getCustomCard() != null
                || topStore.getCustomCardLoadCard() != null
                || topStore.getDeck() != null
                || topStore.getVideoNews() != null
                || topStore.getOtherCard() != null
                || topStore.getOtherCardLoadCard() != null;

        int adsInserted = 0;
        // All AD cards are stripped first. Configured positions then count in the content list
        // plus the ads inserted so far, so each insert shifts the later ones. Example: content A
        // to F with ads at 2 then 5 gives A B ad C D ad E F.
        List contentCards = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            Card cardItem = (Card) cards.get(i);
            if (Card.Type.AD != cardItem.getCardType()) {
                contentCards.add(cardItem);
            }
        }
        // When the last content card is LOAD_MORE, the highest allowed position is size-1, so an
        // ad lands before the loading card and never after it. Example: six content cards ending
        // in LOAD_MORE allow positions 0 to 5; a position of 6 is skipped.
        boolean allLoadMore = false;
        if (contentCards.size() > 0) {
            allLoadMore = ((Card) contentCards.get(contentCards.size() - 1)).getCardType() == Card.Type.LOAD_MORE;
        }

        if (card == null) {
            // Without a card there is nothing to re-place, so the target position is disabled.
            myPosition = -1;
        }
        if (myPosition == 0 && hasTopContent) {
            myPosition = 1;
        }

        if (!Utilities.isCollectionEmpty(fullPageAds)) {
            for (int i = 0; i < fullPageAds.size(); i++) {
                FullPageAd adItem = (FullPageAd) fullPageAds.get(i);
                int adPosition = adItem.getPosition();
                if (adPosition == 0 && hasTopContent) {
                    adPosition = 1;
                }
                int maxPosition = allLoadMore ? contentCards.size() - 1 : contentCards.size();
                if (adPosition < 0 || adPosition > maxPosition) {
                    continue;
                }
                // When a configured slot equals the re-placed card's slot, the existing AdCard
                // object goes back in. The list entry at i is replaced by that card's ad, and the
                // displaced config entry's position is set to -1. adsInserted records that the
                // card found its slot.
                if (adPosition == myPosition && card != null) {
                    contentCards.add(myPosition, card);
                    fullPageAds.set(i, card.getAd());
                    adItem.setPosition(-1);
                    adsInserted = 1;
                } else {
                    contentCards.add(adPosition, new AdCard(adItem));
                }
            }
        }
        // If the card's old index was not a configured slot, it still goes back at that index when
        // the index is in range, so a shown ad keeps its place.
        if (adsInserted == 0) {
            if (myPosition >= 0 && myPosition <= contentCards.size()) {
                contentCards.add(myPosition, card);
            }
        }


        // Fallback ads are read fresh from the manager and fill a slot only at the end of the list
        // or where the card at that index is not already an ad. So a primary ad at 3 blocks a
        // fallback at 3. The re-placed card is added here only if it is not already in the list.
        List fallbackAds = fullPageAdsManager.getFallbackAds();
        if (!Utilities.isCollectionEmpty(fallbackAds)) {
            for (int i = 0; i < fallbackAds.size(); i++) {
                FullPageAd adItem = (FullPageAd) fallbackAds.get(i);
                int adPosition = adItem.getPosition();
                if (adPosition == 0 && hasTopContent) {
                    adPosition = 1;
                }
                int maxPosition = allLoadMore ? contentCards.size() - 1 : contentCards.size();
                if (adPosition < 0 || adPosition > maxPosition) {
                    continue;
                }
                // The size check comes first so that a position equal to the size never reaches
                // get, which would throw.
                if (adPosition == contentCards.size() || ((Card) contentCards.get(adPosition)).getCardType() != Card.Type.AD) {
                    if (adPosition == myPosition && card != null && !contentCards.contains(card)) {
                        contentCards.add(myPosition, card);
                        secondaryFullPageAds.set(i, card.getAd());
                        adItem.setPosition(-1);
                    } else {
                        contentCards.add(adPosition, new AdCard(adItem));
                    }
                }
            }
        }


        // The cast holds because contentCards was created as an ArrayList; the indexes are rebuilt
        // because every position may have shifted.
        cards = (ArrayList) contentCards;
        rebuildIndexes();
    }

    /**
     * True for the my-feed and search-feed categories; rebuildFeed and loadFeedCards count ad
     * slots only for these.
     */
    private boolean isPersonalizedFeed() {
        if (category == null) {
            return false;
        } else {
            return Objects.equals(category, Category.MY_FEED) || Objects.equals(category, Category.SEARCH_FEED);
        }
    }

    /**
     * Clears all position maps and walks cards once. Every card counts toward the index, ads and
     * onboarding included, so the stored positions match what the UI shows. A repeated id keeps
     * its last index. Sub-topic cards with a null topic id are not indexed, and types without a
     * branch get no entry.
     */
    private void rebuildIndexes() {
        newsPositions.clear();
        customCardPositions.clear();
        deckPositions.clear();
        videoNewsPositions.clear();
        topicPositions.clear();
        otherCardPositions.clear();

        int index = -1;
        Iterator cardIterator = cards.iterator();
        while (cardIterator.hasNext()) {
            Card card = (Card) cardIterator.next();
            index++;
            if (card.getCardType() == Card.Type.NEWS) {
                String batchId = ((NewsCard) card).getModel().news.getNewsId();
                newsPositions.put(batchId, index);
            } else if (card.getCardType() == Card.Type.VIDEO_NEWS) {
                String batchId = ((VideoNewsCard) card).getModel().news.getNewsId();
                videoNewsPositions.put(batchId, index);
            } else if (card.getCardType() == Card.Type.CUSTOM) {
                String cardId = ((CustomTypeCard) card).getModel().getCardId();
                customCardPositions.put(cardId, index);
            } else if (card.getCardType() == Card.Type.VIDEO_OPINION) {
                String batchId = ((VideoOpinionCard) card).getModel().getId();
                customCardPositions.put(batchId, index);
            } else if (card.getCardType() == Card.Type.DECK) {
                String deckId = ((DeckCard) card).getModel().getDeckId();
                deckPositions.put(deckId, index);
            } else if (card.getCardType() == Card.Type.TOPIC_HOME) {
                String topicId = ((TopicHomeCard) card).getModel().getTopicId();
                topicPositions.put(topicId, index);
            } else if (card.getCardType() == Card.Type.SUB_TOPICS_HOME) {
                String topicId = ((SubTopicsHomeCard) card).getModel().getTopicId();
                if (topicId != null) {
                    topicPositions.put(topicId, index);
                }
            } else if (card.getCardType() == Card.Type.OTHER_CARD) {
                String batchId = ((OtherCardsData) card).getModel().getHashId();
                otherCardPositions.put(batchId, index);
            } else if (card.getCardType() == Card.Type.MULTI_VIDEO) {
                String batchId = ((MultiVideoCard) card).getModel().getHashId();
                otherCardPositions.put(batchId, index);
            } else if (card.getCardType() == Card.Type.PORTFOLIO) {
                String batchId = ((PortfolioCard) card).getModel().getHashId();
                otherCardPositions.put(batchId, index);
            }
        }
    }

    /**
     * Replaces the card in range. For an index at or past the end it inserts at the front instead
     * of appending; for example, index 0 on an empty list adds the card as the only one. A
     * negative index reaches cards.set and throws.
     */
    private void setCardAt(int targetIndex, Card newCard) {
        if (targetIndex < cards.size()) {
            cards.set(targetIndex, newCard);
        } else {
            cards.add(0, newCard);
        }
    }


    /**
     * Appends the card type that matches the config card name. shouldAdd gates only LANGUAGE.
     * Login cards appear only for signed-out users, and the notification card only on Android 13
     * or later without the permission. Unknown names add nothing.
     */
    private void addOnboardingCard(OnboardingCardData onboardingCardData, boolean shouldAdd) {
        switch (onboardingCardData.getCardName()) {
            case "LANGUAGE":
                if (shouldAdd) {
                    cards.add(new OnboardingCard(OnboardingCard.Type.LANGUAGE, onboardingCardData));
                }
                return;
            case "REGION":
                cards.add(new OnboardingCard(OnboardingCard.Type.REGION, onboardingCardData));
                return;
            case "APP_INFO":
                cards.add(new OnboardingCard(OnboardingCard.Type.APP_INFO, onboardingCardData));
                return;
            case "LOGIN":
                if (!FirebaseUserUtils.isLoggedIn()) {
                    cards.add(new OnboardingCard(OnboardingCard.Type.USP_LOGIN, onboardingCardData));
                }
                return;
            case "TIME_SPEND":
                cards.add(new OnboardingCard(OnboardingCard.Type.TIME_SPEND, onboardingCardData));
                return;
            case "NEW_USER_CHECK":
                cards.add(new OnboardingCard(OnboardingCard.Type.NEW_USER_CHECK, onboardingCardData));
                return;
            case "LOGIN_V2":
                if (!FirebaseUserUtils.isLoggedIn()) {
                    cards.add(new OnboardingCard(OnboardingCard.Type.USP_LOGIN_2, onboardingCardData));
                }
                return;
            case "NOTIFICATION_PERMISSION_ONBOARDING":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.hasAllPermissions(Constants.notificationPermissions)) {
                    cards.add(new OnboardingCard(OnboardingCard.Type.NOTIFICATION_PERMISSION_ONBOARDING, onboardingCardData));
                }
                return;
            case "SELECT_LOCATION":
                cards.add(new OnboardingCard(OnboardingCard.Type.SELECT_LOCATION, onboardingCardData));
                return;
            case "RELEVANCY_SELECT":
                addRelevancyOnboardingCard(onboardingCardData);
                return;
            default:
                return;
        }
    }

    /**
     * Custom cards are deduped by card id.
     */
    private static void addNewCustomCard(CustomCard customCard, Map existingMap, Collection targetCollection) {
        addIfAbsent(customCard, customCard.getCardId(), existingMap, targetCollection);
    }

    /**
     * Linear scan of cardDataList, so the result is a data index, not a card position; ads and
     * special cards make the two differ. Returns -1 when no news item has that id.
     */
    private int indexOfNewsInFeed(String oldNewsId) {
        int i = 0;
        while (i < cardDataList.size()) {
            if (cardDataList.get(i) instanceof NewsCardData && ((NewsCardData) cardDataList.get(i)).news.getNewsId().equals(oldNewsId)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Other cards are deduped by hash id.
     */
    private static void addNewOtherCard(OtherCard otherCardData, Map existingMap, Collection targetCollection) {
        addIfAbsent(otherCardData, otherCardData.getHashId(), existingMap, targetCollection);
    }

    private static void addNewVideoOpinion(VideoOpinion videoOpinion, Map existingMap, Collection targetCollection) {
        addIfAbsent(videoOpinion, videoOpinion.getId(), existingMap, targetCollection);
    }

    private static void addNewDeck(DeckCardData deckCardData, Map existingMap, Collection targetCollection) {
        addIfAbsent(deckCardData, deckCardData.getDeckId(), existingMap, targetCollection);
    }

    private static void addNewMultiVideo(MultiVideoCardData multiVideoCardData, Map existingMap, Collection targetCollection) {
        addIfAbsent(multiVideoCardData, multiVideoCardData.getHashId(), existingMap, targetCollection);
    }

    private static void addNewNews(NewsCardData newsCardData, Map existingMap, Collection targetCollection) {
        // News and video news both use the news id, but in separate maps, so one id can exist once
        // in each.
        addIfAbsent(newsCardData, newsCardData.news.getNewsId(), existingMap, targetCollection);
    }

    /**
     * Adds every entry in order, with LANGUAGE entries kept only when the stored region is INDIA.
     */
    private void onboardingCardsByRegion(List onboardingCards) {
        Iterator onboardingIterator = onboardingCards.iterator();
        while (onboardingIterator.hasNext()) {
            OnboardingCardData onboardingCardData = (OnboardingCardData) onboardingIterator.next();
            boolean isInstalledInIndia = preferenceManager.getIndiaRegion() == Region.INDIA;
            addOnboardingCard(onboardingCardData, isInstalledInIndia);
        }
    }

    private static void addNewPortfolio(PortfolioCardData portfolioCardData, Map existingMap, Collection targetCollection) {
        addIfAbsent(portfolioCardData, portfolioCardData.getHashId(), existingMap, targetCollection);
    }

    /**
     * Adds every entry with the LANGUAGE gate open.
     */
    private void addAllOnboardingCards(List onboardingCards) {
        Iterator onboardingIterator = onboardingCards.iterator();
        while (onboardingIterator.hasNext()) {
            OnboardingCardData onboardingCardData = (OnboardingCardData) onboardingIterator.next();
            addOnboardingCard(onboardingCardData, true);
        }
    }


    private static void addNewVideoNews(VideoNewsCardData videoNewsCardData, Map existingMap, Collection targetCollection) {
        addIfAbsent(videoNewsCardData, videoNewsCardData.news.getNewsId(), existingMap, targetCollection);
    }

    /**
     * Looks only at index 0 and returns it unless it is an onboarding, load-onboarding or
     * load-more card, or the list is empty. refreshOnboarding uses it to keep a pinned top card.
     */
    private Card getFirstNonOnboardingCard() {
        Card firstCard = getCardAt(0);
        if (firstCard == null) {
            return null;
        }
        Card.Type cardType = firstCard.getCardType();
        if (cardType == Card.Type.ONBOARDING || cardType == Card.Type.LOAD_ONBOARDING || cardType == Card.Type.LOAD_MORE) {
            return null;
        }
        return firstCard;
    }


    /**
     * Uses containsKey, so a key mapped to null still blocks. A null itemId is a valid HashMap
     * key: the first item with a null id is added and any later ones are dropped.
     */
    private static void addIfAbsent(Object newItem, String itemId, Map existingItems, Collection destinationCollection) {
        if (!existingItems.containsKey(itemId)) {
            destinationCollection.add(newItem);
            existingItems.put(itemId, newItem);
        }
    }

    /**
     * Only LOAD_MORE and LOAD_RELEVANCY_REFRESH produce a card; any other type adds nothing.
     */
    private void addLoadingCard(Card.Type cardType) {
        switch (cardType) {
            case LOAD_MORE:
                cards.add(new LoadMoreCard(LoadMoreCard.State.STATE_LOADING, true));
                return;
            case LOAD_RELEVANCY_REFRESH:
                cards.add(new LoadRelevancyRefreshCard(LoadRelevancyRefreshCard.State.STATE_LOADING));
                return;
            default:
                return;
        }
    }

    /**
     * The subtype picks the card. Constant-first equals keeps a null subtype from throwing, and an
     * unknown or null subtype adds nothing.
     */
    private void addRelevancyOnboardingCard(OnboardingCardData onboardingCardData) {
        String relevancyCardSubType = onboardingCardData.getRelevancyCardSubType();
        if ("INTERESTS".equals(relevancyCardSubType)) {
            cards.add(new OnboardingCard(OnboardingCard.Type.SELECT_INTERESTS, onboardingCardData));
            return;
        }
        if ("PREFERENCES".equals(relevancyCardSubType)) {
            cards.add(new OnboardingCard(OnboardingCard.Type.SELECT_PREFERENCES, onboardingCardData));
            return;
        }
        if ("FEATURES".equals(relevancyCardSubType)) {
            cards.add(new OnboardingCard(OnboardingCard.Type.SELECT_FEATURES, onboardingCardData));
        }
    }

    /**
     * Sorts the config list in place by position, then turns each absolute feed position into an
     * index in this list. repeatPos grows by one per insert to account for the earlier inserts.
     * Example: lastPos 10 with positions 12 and 15 gives indexes 3, then 15-10+2=7. Only indexes
     * above 0 and below the size are used. The feed is rebuilt even when nothing was inserted.
     */
    private void insertOtherCards(List cardsLis, int lastPos, List otherCardDataList, NewsTag newsTag) {
        if (otherCardDataList == null) {
            return;
        }
        int repeatPos = 1;
        Collections.sort(otherCardDataList, Comparator.comparingInt(OtherCardData::getPosition));
        for (Object entry : otherCardDataList) {
            OtherCardData otherCardData = (OtherCardData) entry;
            int pos = (otherCardData.getPosition() - lastPos) + repeatPos;
            if (pos > 0 && pos < cardsLis.size()) {
                cardsLis.add(pos, new LoadMoreCardData(otherCardData.getCardType(), otherCardData.getCardId()));
                repeatPos++;
            }
        }
        rebuildFeed(cardsLis, newsTag);
    }

    /**
     * Appends the end-of-feed card. An empty list gets an empty-state card or a finished loader,
     * chosen by tab. A non-empty list gets a loader when a reload is due, or a done card for my
     * feed, trending, bookmarks and unread. tabType must not be null when the list is empty, since
     * its analytics name is read.
     */
    private void insertSpecialCards(List targetList, NewsTag tabType) {
        if (targetList.isEmpty()) {
            Utilities.logFeedLoadError("insertSpecialCards: empty list: " + tabType.getAnalyticsName());
            if (NewsTag.BOOKMARKS == tabType) {
                targetList.add(new Card(Card.Type.BOOKMARKS_EMPTY));
            } else if (NewsTag.UNREAD == tabType) {
                targetList.add(new Card(Card.Type.DONE_UNREAD));
            } else if (NewsTag.MY_FEED == tabType || NewsTag.TOPIC_FEED == tabType) {
                targetList.add(new LoadMoreCard(LoadMoreCard.State.STATE_FINISHED, true));
            } else {
                targetList.add(new Card(Card.Type.EMPTY));
            }
        } else {
            Tenant currentTenant = preferenceManager.getTenant();
            Region indiaRegion = preferenceManager.getIndiaRegion();
            if (NewsTag.MY_FEED == tabType) {
                if (preferenceManager.isReloadRequired(tabType, currentTenant, indiaRegion)) {
                    targetList.add(new LoadMoreCard(LoadMoreCard.State.STATE_LOADING, false));
                } else {
                    targetList.add(new Card(Card.Type.MY_FEED_DONE));
                }
            } else if (NewsTag.TRENDING == tabType) {
                targetList.add(new Card(Card.Type.DONE_TRENDING));
            } else if (tabType != NewsTag.TOPIC_FEED && preferenceManager.isReloadRequired(tabType, currentTenant, indiaRegion)) {
                targetList.add(new LoadMoreCard(LoadMoreCard.State.STATE_LOADING, false));
            } else {
                if (tabType == NewsTag.BOOKMARKS) {
                    targetList.add(new Card(Card.Type.DONE_BOOKMARK));
                }
                if (tabType == NewsTag.UNREAD) {
                    targetList.add(new Card(Card.Type.DONE_UNREAD));
                }
            }
        }
        // The force-update card goes to index 0 after the end card is chosen, so it heads the list
        // even when the list was empty.
        if (preferenceManager.isNewerThanLegacyVersion()) {
            targetList.add(0, new Card(Card.Type.FORCE_UPDATE));
        }
    }

    public void saveNews(NewsCardData cardData, String targetTopicId) {
        // This only records the news in the top store; cards stay as they are until a later
        // rebuild or restore reads the store.
        topStore.addNews(cardData, targetTopicId);
    }

    public void saveNotificationExtraData(NotificationExtraData notificationExtraData, String containerTopicId) {
        topStore.addNotificationExtraData(notificationExtraData, containerTopicId);
    }

    /**
     * Requires both ads, an index inside cards, and a non-null ad list. The do-while advances
     * until it finds existingAd by identity, then ListIterator.set swaps it in place. If
     * existingAd is not in the list, nothing changes, not even the card. The card at idx is
     * updated only if it is an ad card.
     */
    public void replaceFullPageAd(FullPageAd incomingAd, FullPageAd existingAd, int idx) {
        if (incomingAd == null || existingAd == null || idx < 0 || idx >= cards.size()) {
            return;
        }
        if (fullPageAds == null) {
            return;
        }
        ListIterator iterator = fullPageAds.listIterator();
        do {
            if (!iterator.hasNext()) {
                return;
            }
        } while (((FullPageAd) iterator.next()) != existingAd);
        iterator.set(incomingAd);
        Card card = (Card) cards.get(idx);
        if (card.getCardType() != Card.Type.AD) {
            return;
        }
        ((AdCard) card).setAd(incomingAd);
    }

    public void saveVideoNews(VideoNewsCardData cardData, String targetTopicId) {
        topStore.addVideoNews(cardData, targetTopicId);
    }


    public boolean onNewsFetched(NewsFetchResultEvent event) {
        if (event == null) {
            return false;
        }
        try {
            String loadCardId = event.getHashId();
            String legacyId = event.getOldHashId();
            News newsItem = event.getNews();
            // Falls back to the top slot when no matching loading card is found in the first five cards
            int matchedIdx = 0;
            // A placeholder matches on the new hash id or, failing that, on the old hash id, and
            // only the first five cards are searched.
            for (int i = 0; i < 5 && i < cards.size(); i++) {
                Card cardItem = (Card) cards.get(i);
                if ((cardItem instanceof NewsLoadCard)) {
                    NewsTemp tempData = ((NewsLoadCard) cardItem).getNewsTemp();
                    if (tempData != null) {
                        if (((tempData.getHashId() != null && tempData.getHashId().equals(loadCardId))) || (tempData.getOldHashId() != null && tempData.getOldHashId().equals(legacyId))) {
                            matchedIdx = i;
                            break;
                        }
                    }
                }
            }
            // While onboarding is not completed, cards are left untouched. The news goes only to
            // the top store, from where rebuildFeed or restoreFromTopStore can pin it later, and a
            // failed fetch marks the stored placeholder.
            if (!preferenceManager.isOnboardingCompleted()) {
                if (newsItem != null) {
                    NewsCardData newsCardData = new NewsCardData(newsItem);
                    topStore.addNews(newsCardData, Utilities.firstNonNull(event.getTopicId(), currentTopicId));
                    return true;
                } else if (topStore.getNewsTemp() != null) {
                    topStore.getNewsTemp().setFailed(true);
                    return false;
                } else {
                    return false;
                }
            } else if (matchedIdx < 0) {
                return false;
            } else if (newsItem == null) {
                ((NewsLoadCard) cards.get(matchedIdx)).setFailed(true);
                return true;
            } else {
                // A news type of VIDEO_NEWS is routed to a video card and videoNewsById; anything
                // else becomes a plain news card.
                if (TextUtils.equals(newsItem.getNewsType(), "VIDEO_NEWS")) {
                    VideoNewsCardData videoNewsCardData = new VideoNewsCardData(newsItem);
                    topStore.addVideoNews(videoNewsCardData, Utilities.firstNonNull(event.getTopicId(), currentTopicId));
                    cardDataList.add(0, videoNewsCardData);
                    videoNewsById.put(newsItem.getNewsId(), videoNewsCardData);
                    setCardAt(matchedIdx, new VideoNewsCard(videoNewsCardData));
                } else {
                    NewsCardData newsCardData = new NewsCardData(newsItem);
                    topStore.addNews(newsCardData, Utilities.firstNonNull(event.getTopicId(), currentTopicId));
                    cardDataList.add(0, newsCardData);
                    newsByHashId.put(newsItem.getNewsId(), newsCardData);
                    setCardAt(matchedIdx, new NewsCard(newsCardData));
                }
                // The swapped card has a new id at that index, so the position maps must be
                // recomputed.
                rebuildIndexes();
                return true;
            }
        } catch (Exception unusedEx) {
            LogUtils.logErrorWithThrowable(TAG, "exception in newsTempLoaded", unusedEx);
            return false;
        }
    }

    public void saveNewsTemp(NewsTemp newsTemp, String targetTopicId) {
        topStore.addNewsTemp(newsTemp, targetTopicId);
    }

    /**
     * Overlays an experiment's cards onto the main config map under keys NAME_code for the tenant
     * language. The previous experiment's entries are removed first with remove(key, value), which
     * removes only entries still mapped to an equal object. Example: target B with code xx looks
     * up B_xx. A null or empty target changes nothing, so the previous experiment's entries also
     * stay.
     */
    public void applyExperiment(String targetExperiment, String previousExperiment) {
        if (targetExperiment == null || targetExperiment.isEmpty()) {
            return;
        }
        String currentLang = preferenceManager.getTenant().getLanguageCode();
        Map mainConfigMap = onboardingConfig.getOnboardingCardDataMap();
        if (previousExperiment != null) {
            List previousCards = (List) onboardingConfig.getTenantExperiments().get(previousExperiment + "_" + currentLang);
            if (previousCards != null) {
                previousCards.forEach((Consumer<OnboardingCardData>) cardItem -> mainConfigMap.remove(cardItem.getCardName() + "_" + currentLang, cardItem));
            }
        }
        List activeCards = (List) onboardingConfig.getTenantExperiments().get(targetExperiment + "_" + currentLang);
        if (activeCards != null) {
            activeCards.forEach((Consumer<OnboardingCardData>) cardItem -> mainConfigMap.put(cardItem.getCardName() + "_" + currentLang, cardItem));
        }
    }

    public boolean onOtherCardFetched(OtherCardFetchResultEvent fetchResult) {
        if (fetchResult == null) {
            return false;
        }
        int foundIndex = -1;
        try {
            String targetCardId = fetchResult.getSourceId();
            OtherCard loadedCard = fetchResult.getOtherCard();
            // Unlike onNewsFetched there is no fallback slot: if no placeholder among the first
            // five cards has the source id, the method returns false and changes nothing.
            for (int idx = 0; idx < 5; idx++) {
                if (idx >= cards.size()) {
                    break;
                }
                Card existingCard = (Card) cards.get(idx);
                if ((existingCard instanceof OtherCardLoadCard)) {
                    String cardIdOfLoad = ((OtherCardLoadCard) existingCard).getCardId();
                    if (cardIdOfLoad != null && cardIdOfLoad.equals(targetCardId)) {
                        foundIndex = idx;
                        break;
                    }
                }
            }
            if (foundIndex < 0) {
                return false;
            }
            if (loadedCard == null) {
                ((OtherCardLoadCard) cards.get(foundIndex)).setFailed(true);
            } else {
                topStore.addOtherCard(loadedCard, Utilities.firstNonNull(fetchResult.getTopicId(), currentTopicId));
                cardDataList.add(0, loadedCard);
                // The fetched card is stored by its card id and replaces the placeholder in place;
                // foundIndex was found within cards, so set cannot go out of range.
                otherCardsById.put(loadedCard.getCardId(), loadedCard);
                cards.set(foundIndex, new OtherCardsData(loadedCard));
                rebuildIndexes();
            }
            return true;
        } catch (Exception unusedEx) {
            LogUtils.logErrorWithThrowable(TAG, "Exception in otherCardLoaded", unusedEx);
            return false;
        }
    }

    /**
     * Keeps the given list by reference, and insertAdsAt may overwrite its entries. Ads are laid
     * out only with more than two cards and no onboarding card in the first two slots. If the card
     * at idx is an ad, that card is re-placed at idx; otherwise the configured positions alone are
     * used. isAdsAllowed is not consulted here.
     */
    public void setFullPageAds(List list, int idx) {
        fullPageAds = list;
        if (cards.size() > 2) {
            boolean hasOnboarding = ((Card) cards.get(0)).getCardType() == Card.Type.ONBOARDING || ((Card) cards.get(1)).getCardType() == Card.Type.ONBOARDING;
            if (!hasOnboarding) {
                if (idx >= 0 && idx < cards.size()) {
                    Card topCard = (Card) cards.get(idx);
                    if (topCard.getCardType() == Card.Type.AD) {
                        insertAdsAt(idx, (AdCard) topCard);
                        return;
                    }
                }
                insertAds();
            }
        }
    }

    public boolean removeCardAt(int position) {
        // Returns true only when a card was removed; an out-of-range position leaves everything
        // unchanged.
        if (position >= 0 && cards != null && position < cards.size()) {
            cards.remove(position);
            rebuildIndexes();
            return true;
        }
        return false;
    }

    /**
     * Works only on index 0. A null card marks the card at 0 as failed; if that card is not a
     * CustomCardLoadCard, or the list is empty, the exception is caught and false is returned. The
     * event's message serves as the topic, falling back to currentTopicId.
     */
    public boolean onCustomCardFetched(CustomCardFetchResultEvent fetchResult) {
        CustomCard customCard;
        if (fetchResult == null) {
            return false;
        }
        try {
            fetchResult.getKey();
            customCard = fetchResult.getCard();
            if (customCard == null) {
                ((CustomCardLoadCard) cards.get(0)).setFailed(true);
            } else {
                topStore.addCustomCard(customCard, Utilities.firstNonNull(fetchResult.getMessage(), currentTopicId));
                cardDataList.add(0, customCard);
                customCardsById.put(customCard.getCardId(), customCard);
                setCardAt(0, new CustomTypeCard(customCard));
                rebuildIndexes();
            }
            return true;
        } catch (Exception unusedEx) {
            LogUtils.logErrorWithThrowable(TAG, "exception in cardTempLoaded", unusedEx);
            return false;
        }
    }


    public boolean removeFeedNotificationCard() {
        if (!Utilities.isCollectionEmpty(cards)) {
            int idx = -1;
            Iterator cardIterator = cards.iterator();
            while (cardIterator.hasNext()) {
                Card card = (Card) cardIterator.next();
                idx++;
                if (Card.Type.FEED_NOTIFICATION == card.getCardType()) {
                    cards.remove(idx);
                    rebuildIndexes();
                    // Returning right after cards.remove keeps the loop from calling next on an
                    // iterator whose list was just changed, which would throw
                    // ConcurrentModificationException. Only the first notification card is
                    // removed.
                    return true;
                }
            }
        }
        // The indexes are rebuilt even when no notification card was found.
        rebuildIndexes();
        return false;
    }

    /**
     * Empties the data, the pending items, the cards and all id maps; the top store is cleared
     * only when asked. The position maps are cleared by rebuildIndexes walking the now empty list.
     */
    public void clearAll(boolean shouldClearStore) {
        cardDataList.clear();
        pendingCardData.clear();
        if (shouldClearStore) {
            topStore.clear();
        }
        cards.clear();
        newsByHashId.clear();
        videoNewsById.clear();
        customCardsById.clear();
        decksById.clear();
        videoOpinionsById.clear();
        otherCardsById.clear();
        multiVideosById.clear();
        portfoliosById.clear();
        rebuildIndexes();
    }

    public void removeOnboardingCards() {
        if (!Utilities.isCollectionEmpty(cards)) {
            Log.d("Onboarding", "Remove onboarding cards: " + cards.size());
            Card first = getCardAt(0);
            Card second = getCardAt(1);
            // A news or video card sitting at 0 with an onboarding card right behind it is treated
            // as part of onboarding and dropped first.
            if (first != null && ((Card.Type.NEWS == first.getCardType()) || (Card.Type.VIDEO_NEWS == first.getCardType())) && second != null && (Card.Type.ONBOARDING == second.getCardType())) {
                cards.remove(0);
            }
            // Pops from the front any onboarding card, load-onboarding card, or load-more card not
            // yet finished. Example: NEWS, ONBOARDING, ONBOARDING, LOAD_MORE loading becomes
            // empty; ONBOARDING, LOAD_MORE finished becomes just the finished loader.
            while (!cards.isEmpty() && ((Card.Type.ONBOARDING == ((Card) cards.get(0)).getCardType() || (Card.Type.LOAD_ONBOARDING == ((Card) cards.get(0)).getCardType())) || (Card.Type.LOAD_MORE == ((Card) cards.get(0)).getCardType() && ((LoadMoreCard) cards.get(0)).getState() != LoadMoreCard.State.STATE_FINISHED))) {
                if (Card.Type.LOAD_MORE != ((Card) cards.get(0)).getCardType()) {
                    Log.d("Onboarding", "Remove onboarding card: " + ((Card) cards.get(0)).getCardType());
                }
                cards.remove(0);
            }
        }
        rebuildIndexes();
    }

    public void restoreFromTopStore(NewsTag newsTag, Card.Type emptyCardType) {
        // Clears everything except the top store, then makes the first non-null stored item,
        // checked in the order below, the only card. Its id is registered so the next data load
        // skips a duplicate, with null for loading placeholders. The stored topic is not compared
        // with currentTopicId here, unlike rebuildFeed.
        clearAll(false);
        if (topStore.getNewsTemp() != null) {
            NewsLoadCard card = topStore.getNewsTemp();
            NewsTemp newsTemp = card.getNewsTemp();
            newsByHashId.put(newsTemp.getHashId(), null);
            cards.add(card);
        } else if (topStore.getNews() != null) {
            NewsCardData newsCardData = topStore.getNews();
            addIfAbsent(newsCardData, newsCardData.news.getNewsId(), newsByHashId, cardDataList);
            cards.add(new NewsCard(newsCardData));
        } else if (topStore.getVideoNews() != null) {
            VideoNewsCardData videoNewsCardData = topStore.getVideoNews();
            addIfAbsent(videoNewsCardData, videoNewsCardData.news.getNewsId(), videoNewsById, cardDataList);
            cards.add(new VideoNewsCard(videoNewsCardData));
        } else if (topStore.getCustomCard() != null) {
            CustomCard customCard = topStore.getCustomCard();
            addIfAbsent(customCard, customCard.getCardId(), customCardsById, cardDataList);
            cards.add(new CustomTypeCard(customCard));
        } else if (topStore.getCustomCardLoadCard() != null) {
            CustomCardLoadCard loadCard = topStore.getCustomCardLoadCard();
            customCardsById.put(loadCard.getCardId(), null);
            cards.add(loadCard);
        } else if (topStore.getVideoOpinion() != null) {
            VideoOpinion videoOpinion = topStore.getVideoOpinion();
            addIfAbsent(videoOpinion, videoOpinion.getId(), videoOpinionsById, cardDataList);
            cards.add(new VideoOpinionCard(videoOpinion));
        } else if (topStore.getDeck() != null) {
            DeckCardData deckCardData = topStore.getDeck();
            addIfAbsent(deckCardData, deckCardData.getDeckId(), decksById, cardDataList);
            cards.add(new DeckCard(deckCardData));
        } else if (topStore.getOtherCard() != null) {
            OtherCard otherCard = topStore.getOtherCard();
            addIfAbsent(otherCard, otherCard.getHashId(), otherCardsById, cardDataList);
            cards.add(new OtherCardsData(otherCard));
        } else if (topStore.getOtherCardLoadCard() != null) {
            OtherCardLoadCard loadCard = topStore.getOtherCardLoadCard();
            otherCardsById.put(loadCard.getCardId(), null);
            cards.add(loadCard);
        }
        // The loading card is appended after the pinned item; an emptyCardType other than the two
        // loader types adds no card.
        addLoadingCard(emptyCardType);
        rebuildIndexes();
    }

    /**
     * Same front trimming as removeOnboardingCards, but only ONBOARDING cards are popped, so
     * load-more and load-onboarding cards stay. Example: NEWS, ONBOARDING, LOAD_MORE becomes
     * LOAD_MORE.
     */
    public void removeLeadingOnboarding() {
        if (!Utilities.isCollectionEmpty(cards)) {
            Card first = getCardAt(0);
            Card second = getCardAt(1);
            if (first != null && ((Card.Type.NEWS == first.getCardType()) || (Card.Type.VIDEO_NEWS == first.getCardType())) && second != null && (Card.Type.ONBOARDING == second.getCardType())) {
                cards.remove(0);
            }
            while (cards.size() > 0 && (Card.Type.ONBOARDING == ((Card) cards.get(0)).getCardType())) {
                cards.remove(0);
            }
        }
        rebuildIndexes();
    }

    public void clearNotificationExtras() {
        topStore.clearNotificationExtraData();
    }

    public void clearStore() {
        topStore.clear();
    }

    public void refreshOnboarding() {
        if (cards == null) {
            return;
        }
        // Only a pinned content card at index 0 survives; everything else is rebuilt below.
        Card firstNonOnboarding = getFirstNonOnboardingCard();
        cards.clear();
        if (firstNonOnboarding != null) {
            cards.add(firstNonOnboarding);
        }
        if (!preferenceManager.isSkipOnboardingOnInstall()) {
            Tenant tenant = preferenceManager.getTenant();
            // The experiment is applied before any deeplink type. onLoginTypeSelected then
            // replaces the whole card map through setOnboardingConfigMap, including the entries
            // applyExperiment just put there.
            applyExperiment(preferenceManager.getSelectedOnboardingExperiment(tenant), null);
            if (!preferenceManager.isOnboardingCompleted()) {
                String onboardingType = preferenceManager.getOnboardingTypeFromDeeplink();
                if (onboardingType != null) {
                    onLoginTypeSelected(onboardingType);
                }
            }
            // With an empty config, addInitialCards brings its own loading card, hence the early
            // return before the loader at the end.
            if (onboardingConfig.getOnboardingCardDataMap().isEmpty()) {
                addInitialCards();
                rebuildIndexes();
                return;
            } else {
                List onboardingCardsList = collectOnboardingCards(tenant);
                // Only the English tenant gates the LANGUAGE card on region; other tenants add
                // every collected card.
                if (tenant == Tenant.ENGLISH) {
                    onboardingCardsByRegion(onboardingCardsList);
                } else {
                    addAllOnboardingCards(onboardingCardsList);
                }
            }
        }
        // When onboarding was skipped at install, only the kept top card and this loader remain.
        cards.add(new LoadMoreCard(LoadMoreCard.State.STATE_LOADING));
        rebuildIndexes();
    }

    /**
     * The target index comes from deckPositions, so the placeholder must already be indexed under
     * the fetched deck's id. getDeckIndex gives -1 otherwise, which makes setCardAt throw and the
     * catch return false. A null deck or model changes nothing but still returns true. The top
     * store gets currentTopicId, since no event topic is read.
     */
    public boolean onDeckFetched(DeckCardFetchResultEvent deckFetchResult) {
        if (deckFetchResult == null) {
            return false;
        }
        try {
            deckFetchResult.getDeckId();
            DeckCard deckCard = deckFetchResult.getDeckCard();
            int targetIdx = 0;
            if (deckCard != null) {
                targetIdx = getDeckIndex(deckCard);
            }
            if (deckCard != null && deckCard.getModel() != null) {
                DeckCardData deckCardData = deckCard.getModel();
                topStore.addDeck(deckCardData, currentTopicId);
                cardDataList.add(0, deckCardData);
                decksById.put(deckCardData.getDeckId(), deckCardData);
                setCardAt(targetIdx, deckCard);
                rebuildIndexes();
            }
            return true;
        } catch (Exception unusedEx) {
            LogUtils.logErrorWithThrowable(TAG, "exception in deckLoaded", unusedEx);
            return false;
        }
    }

    /**
     * Read at the next rebuild by isAdsAllowed and isPersonalizedFeed; setting it does not
     * rebuild.
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Changes only a LOAD_MORE card at the very end. It returns that card's index so the caller
     * can refresh it, or -1 when the list is empty or the last card is another type.
     */
    public int setLoadMoreState(LoadMoreCard.State state) {
        if (Utilities.isCollectionEmpty(cards)) {
            return -1;
        }
        Card lastCard = (Card) cards.get(cards.size() - 1);
        if (Card.Type.LOAD_MORE == lastCard.getCardType()) {
            ((LoadMoreCard) lastCard).setState(state);
            return cards.size() - 1;
        }
        return -1;
    }

    /**
     * Also accepts LOAD_ONBOARDING, but casts it to LoadMoreCard, so such cards must be
     * LoadMoreCard instances or the ClassCastException escapes; there is no catch here.
     */
    public int setLoadMoreOrOnboardingState(LoadMoreCard.State state) {
        if (Utilities.isCollectionEmpty(cards)) {
            return -1;
        }
        Card lastCard = (Card) cards.get(cards.size() - 1);
        if (Card.Type.LOAD_MORE != lastCard.getCardType()) {
            if (lastCard.getCardType() != Card.Type.LOAD_ONBOARDING) {
                return -1;
            }
        }
        ((LoadMoreCard) lastCard).setState(state);
        return cards.size() - 1;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /** The news of the card at the current position, or null when that card is no news card. */
    public News getCurrentNews() {
        Card card = getCardAt(currentPosition);
        return card instanceof NewsCard ? ((NewsCard) card).getNews() : null;
    }

    /**
     * Returns null for any index outside the list instead of throwing.
     */
    public Card getCardAt(int index) {
        if (index < 0 || index >= cards.size()) {
            return null;
        }
        return (Card) cards.get(index);
    }

    protected void setOnboardingConfig(OnboardingConfigData onboardingConfigData) {
        this.onboardingConfig = onboardingConfigData;
    }

    /**
     * Returns the live list itself; edits by a caller change this manager's state, and the
     * position maps are not rebuilt for them.
     */
    public ArrayList getCards() {
        return this.cards;
    }

    /**
     * Rebuilds everything from list. Fresh dedupe maps are made, and the pinned top-store item's
     * id is preset so the same item in list is dropped. Cards are created and the end card added,
     * the pinned card is prepended, then data, maps and cards are committed and ads laid in. An
     * item whose id repeats within list keeps its first occurrence.
     */
    public void rebuildFeed(List list, NewsTag tabName) {
        ArrayList workerList = new ArrayList();
        HashMap newsHashMap = new HashMap();
        HashMap customCardMap = new HashMap();
        HashMap deckMap = new HashMap();
        HashMap videoNewsMap = new HashMap();
        HashMap otherCardMap = new HashMap();
        HashMap multiVideoMap = new HashMap();
        HashMap portfolioMap = new HashMap();
        String topicId = topStore.getTopicId();
        // Example: with no stored topic and currentTopicId "My Feed" the pinned item is used; with
        // currentTopicId t1 it is ignored both here and below.
        String embeddedTopicId = topicId == null ? "My Feed" : topicId;
        if (embeddedTopicId.equals(currentTopicId)) {
            // Check each slot from the top store in priority order
            if (topStore.getNewsTemp() != null) {
                newsHashMap.put(topStore.getNewsTemp().getNewsTemp().getHashId(), null);
            } else if (topStore.getNews() != null) {
                NewsCardData storedNews = topStore.getNews();
                newsHashMap.put(storedNews.news.getNewsId(), storedNews);
            } else if (topStore.getCustomCard() != null) {
                CustomCard storedCustom = topStore.getCustomCard();
                customCardMap.put(storedCustom.getCardId(), storedCustom);
            } else if (topStore.getCustomCardLoadCard() != null) {
                customCardMap.put(topStore.getCustomCardLoadCard().getCardId(), null);
            } else if (topStore.getVideoOpinion() != null) {
                VideoOpinion storedOpinion = topStore.getVideoOpinion();
                // Video opinions are registered in the long-lived videoOpinionsById rather than a
                // fresh map, and applyCardState leaves that map in place.
                videoOpinionsById.put(storedOpinion.getId(), storedOpinion);
            } else if (topStore.getDeck() != null) {
                DeckCardData storedDeck = topStore.getDeck();
                deckMap.put(storedDeck.getDeckId(), storedDeck);
            } else if (topStore.getVideoNews() != null) {
                VideoNewsCardData storedVideo = topStore.getVideoNews();
                videoNewsMap.put(storedVideo.news.getNewsId(), storedVideo);
            } else if (topStore.getOtherCard() != null) {
                OtherCard storedOther = topStore.getOtherCard();
                otherCardMap.put(storedOther.getHashId(), storedOther);
            } else if (topStore.getOtherCardLoadCard() != null) {
                otherCardMap.put(topStore.getOtherCardLoadCard().getCardId(), null);
            }
        }
        distributeCardData(workerList, list, newsHashMap, customCardMap, videoOpinionsById, deckMap,
                videoNewsMap, otherCardMap, multiVideoMap, portfolioMap);
        ArrayList builtCards = createCards(workerList);
        // Special cards go on before the pinned card is prepended, so the pinned card ends up
        // ahead of a FORCE_UPDATE card.
        insertSpecialCards(builtCards, tabName);
        if (embeddedTopicId.equals(currentTopicId)) {
            // Loading placeholders are prepended as cards only, with no data in workerList, since
            // there is no data yet; their ids were preset to null above.
            if (topStore.getNewsTemp() != null) {
                builtCards.add(0, topStore.getNewsTemp());
            } else if (topStore.getNews() != null) {
                NewsCardData resultCardData = topStore.getNews();
                Card resultCard = createCard(resultCardData);
                if (resultCard != null) {
                    workerList.add(0, resultCardData);
                    builtCards.add(0, resultCard);
                }
            } else if (topStore.getVideoNews() != null) {
                VideoNewsCardData resultCardData = topStore.getVideoNews();
                Card resultCard = createCard(resultCardData);
                if (resultCard != null) {
                    workerList.add(0, resultCardData);
                    builtCards.add(0, resultCard);
                }
            } else if (topStore.getCustomCard() != null) {
                CustomCard resultCardData = topStore.getCustomCard();
                Card resultCard = createCard(resultCardData);
                if (resultCard != null) {
                    workerList.add(0, resultCardData);
                    builtCards.add(0, resultCard);
                }
            } else if (topStore.getCustomCardLoadCard() != null) {
                builtCards.add(0, topStore.getCustomCardLoadCard());
            } else if (topStore.getVideoOpinion() != null) {
                VideoOpinion storedOpinion = topStore.getVideoOpinion();
                Card opinionCard = createCard(storedOpinion);
                if (opinionCard != null) {
                    workerList.add(0, storedOpinion);
                    builtCards.add(0, opinionCard);
                }
            } else if (topStore.getDeck() != null) {
                DeckCardData resultCardData = topStore.getDeck();
                Card resultCard = createCard(resultCardData);
                if (resultCard != null) {
                    workerList.add(0, resultCardData);
                    builtCards.add(0, resultCard);
                }
            } else if (topStore.getOtherCard() != null) {
                OtherCard resultCardData = topStore.getOtherCard();
                Card resultCard = createCard(resultCardData);
                if (resultCard != null) {
                    workerList.add(0, resultCardData);
                    builtCards.add(0, resultCard);
                }
            } else if (topStore.getOtherCardLoadCard() != null) {
                builtCards.add(0, topStore.getOtherCardLoadCard());
            }
        }
        // The data list and maps are committed before cards is replaced, and the indexes are
        // rebuilt so lookups work even when no ads follow; insertAds rebuilds them again after
        // shifting positions.
        applyCardState(workerList, newsHashMap, customCardMap, deckMap, videoNewsMap, otherCardMap,
                multiVideoMap, portfolioMap);
        cards = builtCards;
        rebuildIndexes();
        if (isAdsAllowed()) {
            loadFullPageAds();
            insertAds();
        }
        if (isPersonalizedFeed()) {
            // Ad slots are counted after the ads are laid in; only NEWS cards count, so the ads
            // themselves do not change the number.
            updateAdCounts();
        }
    }

    /**
     * Returns news ids in data order up to and including newsId. For example, data [N1, Deck, N2, N3]
     * with N2 gives [N1, N2]. An absent id gives an empty list.
     */
    public List getNewsIdsAbove(String newsId) {
        int index = indexOfNewsInFeed(newsId);
        if (index == -1) {
            // Returns the shared immutable empty list, so callers must not add to the result.
            return Collections.EMPTY_LIST;
        }

        return (List) cardDataList.subList(0, index + 1).stream().filter(c -> c instanceof NewsCardData).map(c -> ((NewsCardData) c).news.getNewsId()).collect(Collectors.toList());
    }

    public void setSearchFeedEnabled(boolean enabled) {
        searchFeedEnabled = enabled;
    }

    /**
     * The loop stops at the first match, so the result is the first NEWS card in the list, or null
     * when there is none.
     */
    public News getFirstNews() {
        News result = null;

        try {
            for (Card card : (ArrayList<Card>) this.cards) {
                if (card != null && Card.Type.NEWS == card.getCardType()) {
                    result = ((NewsCard) card).getModel().news;
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getFirstNewsFromTop", e);
        }

        return result;
    }

    public void setCurrentTopicId(String topicId) {
        this.currentTopicId = topicId;
    }

    /**
     * Matches by object identity across the whole list and counts every card toward the index;
     * returns -1 when absent or when the scan throws.
     */
    public int indexOfAd(AdCard adCard) {
        int index = 0;

        try {
            Iterator it = cards.iterator();

            while (it.hasNext()) {
                Card card = (Card) it.next();
                if (Card.Type.AD == card.getCardType() && card == adCard) {
                    return index;
                } else {
                    index++;
                }
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getIndexOfAd", e);
        }

        return -1;
    }

    /**
     * Scans from adPosition-10 up to, but not including, adPosition+10, clamped to the list. For
     * example, adPosition=5 with 12 cards scans indexes 0 to 11.
     */
    public int indexOfAdNear(AdCard adCard, int adPosition) {
        int index = adPosition - 10;
        if (index < 0) {
            index = 0;
        }

        int end = adPosition + 10;
        // A negative end, from an adPosition below -10, leaves the loop empty and returns -1.
        if (end > cards.size()) {
            end = cards.size();
        }

        while (index < end) {
            Card card = (Card) cards.get(index);
            if (Card.Type.AD == card.getCardType() && card == adCard) {
                return index;
            }

            ++index;
        }

        return -1;
    }

    /**
     * Video opinion ids share this map, so they are found here too.
     */
    public int getCustomCardIndex(String cardId) {
        Integer num = (Integer) customCardPositions.get(cardId);
        if (num == null) {
            return -1;
        }
        return num;
    }

    /**
     * The deck's model must be non-null, since its id is read without a check.
     */
    public int getDeckIndex(DeckCard deckCard) {
        Integer num = (Integer) deckPositions.get(deckCard.getModel().getDeckId());
        if (num == null) {
            return -1;
        }
        return num;
    }

    public int getNewsIndex(String newsId) {
        Integer num = (Integer) newsPositions.get(newsId);
        if (num == null) {
            return -1;
        }
        return num;
    }

    /**
     * Multi-video and portfolio hash ids share this map, so they are found here too.
     */
    public int getOtherCardIndex(String hashId) {
        Integer num = (Integer) otherCardPositions.get(hashId);
        if (num == null) {
            return -1;
        }
        return num;
    }

    /**
     * Ignores a null or empty map. Otherwise it copies the entries into a new HashMap and keeps
     * the current experiments, so later applyExperiment edits do not reach the caller's map.
     */
    public void setOnboardingConfigMap(Map map) {
        if (map != null && !map.isEmpty()) {
            HashMap hashMap = new HashMap(map);
            OnboardingConfigData data = new OnboardingConfigData(hashMap, onboardingConfig.getTenantExperiments());
            setOnboardingConfig(data);
        }
    }

    public int getTopicIndex(String topicId) {
        Integer num = (Integer) topicPositions.get(topicId);
        if (num == null) {
            return -1;
        }
        return num;
    }

    /**
     * For each incoming news whose id maps to data in newsByHashId, copies the update time,
     * bookmark flag, sort order and read flag onto that data. Ids not in the feed, ids mapped to
     * null placeholders, and video news, which lives in another map, are left alone. The outer
     * loop returns after one pass.
     */
    void applyNewsUpdates(List list) {
        Iterator it = list.iterator();

        while (true) {
            while (it.hasNext()) {
                News news = (News) it.next();
                NewsCardData existing = (NewsCardData) newsByHashId.get(news.getNewsId());
                if (existing != null) {
                    existing.news.setUpdateTime(news.getUpdateTime());
                    News savedNews = existing.news;
                    Boolean bookmarked = news.getBookmarked();
                    Boolean defaultFalse = Boolean.FALSE;
                    // A null bookmark or read flag resets the stored value to false rather than
                    // keeping it.
                    savedNews.setBookmarked(Utilities.firstNonNull(bookmarked, defaultFalse));
                    // A missing sort order becomes -1 and is skipped; for example null leaves the
                    // old order, while 5 sets it.
                    Integer sortOrderVal = Utilities.firstNonNull(news.getSortOrder(), -1);
                    if (sortOrderVal >= 0) {
                        existing.news.setSortOrder(sortOrderVal);
                    }

                    existing.news.setReadFlag(Utilities.firstNonNull(news.getReadFlag(), defaultFalse));
                }
            }

            return;
        }
    }

    public int getVideoNewsIndex(String newsId) {
        Integer num = (Integer) videoNewsPositions.get(newsId);
        if (num == null) {
            return -1;
        }
        return num;
    }

    /**
     * Keeps the anchor news, all non-news data, and news with no tags. It drops news whose
     * tags include the tag name.
     */
    public void filterByRelevancyTag(RelevancyTag relevancyTag, NewsTag tabType, String anchorNewsId) {
        ArrayList arrayList = new ArrayList();

        for (CardData cardData : (ArrayList<CardData>) cardDataList) {
            if (cardData instanceof NewsCardData) {
                NewsCardData newsCardData = (NewsCardData) cardData;
                if (newsCardData.news.getNewsId().equals(anchorNewsId)) {
                    arrayList.add(cardData);
                } else {
                    String[] relevancyKeys = newsCardData.getRelevancyTags();
                    if (relevancyKeys.length > 0) {
                        // The loop stops at the first tag equal to the name, and the data is kept
                        // only when the index reaches the last tag without a match. Example: tags
                        // a, b, c with name b stop at 1 and drop the news; name z reaches 2 and
                        // keeps it. getRelevancyTags must not return null.
                        for (int i = 0; i < relevancyKeys.length && !relevancyTag.getName().equals(relevancyKeys[i]); ++i) {
                            if (i == relevancyKeys.length - 1) {
                                arrayList.add(cardData);
                            }
                        }
                    } else {
                        arrayList.add(cardData);
                    }
                }
            } else {
                arrayList.add(cardData);
            }
        }

        rebuildFeed(arrayList, tabType);
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    /**
     * Does nothing, not even a rebuild, when the vendor preference is enabled. Otherwise it drops
     * news whose source name equals the vendor's name, and keeps the anchor news and all non-news
     * data. TextUtils.equals treats two nulls as equal.
     */
    public void filterByVendor(VendorPreference vendorPreference, NewsTag tabType, String newsId) {
        ArrayList arrayList = new ArrayList();

        if (vendorPreference.getEnabled()) {
            return;
        }

        for (CardData cardData : (ArrayList<CardData>) cardDataList) {
            if (cardData instanceof NewsCardData) {
                NewsCardData newsCardData = (NewsCardData) cardData;
                if (newsCardData.news.getNewsId().equals(newsId)) {
                    arrayList.add(cardData);
                } else if (!TextUtils.equals(newsCardData.news.getSourceName(), vendorPreference.getVendor().getName())) {
                    arrayList.add(cardData);
                }
            } else {
                arrayList.add(cardData);
            }
        }

        rebuildFeed(arrayList, tabType);
    }

    /**
     * Counts NEWS cards before position whose comments-loaded flag is false. It stops at the first
     * one where the flag is true; other card types are passed over.
     */
    public int countUnreadNewsBefore(int position) {
        // Example: NEWS unloaded, AD, NEWS unloaded, NEWS loaded, NEWS unloaded with position 5
        // gives 2, since the loaded one ends the count.
        int count = 0;
        for (int i = 0; i < position && i < cards.size(); ++i) {
            boolean loaded;
            Card card = (Card) cards.get(i);
            if (card != null && Card.Type.NEWS == card.getCardType()) {
                News news = ((NewsCard) card).getModel().news;
                loaded = Utilities.firstNonNull(news.getCommentsLoaded(), Boolean.FALSE);
                if (!loaded) {
                    ++count;
                } else {
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Keeps the leading cards that already match the wanted onboarding list and truncates
     * everything after them, the old loader and any content included. It then appends the
     * remaining onboarding cards and a new loader. Example: wanted A, B, C with two matching cards
     * keeps two, then adds C and a loader. LANGUAGE is gated on region for every tenant here.
     */
    public void refreshOnboardingCards() {
        Tenant tenant = preferenceManager.getTenant();
        List onboardingCardsList = collectOnboardingCards(tenant);
        int matchCount = matchingOnboardingPrefix(onboardingCardsList);

        if (cards.size() > matchCount) {
            cards.subList(matchCount, cards.size()).clear();
        }

        for (int j = matchCount; j < onboardingCardsList.size(); ++j) {
            OnboardingCardData cardData = (OnboardingCardData) onboardingCardsList.get(j);
            boolean loaded = preferenceManager.getIndiaRegion() == Region.INDIA;
            addOnboardingCard(cardData, loaded);
        }

        cards.add(new LoadMoreCard(LoadMoreCard.State.STATE_LOADING));
        rebuildIndexes();
    }

    /**
     * Checks position-j and then position+j for j from 0 to extraCount, so position itself is
     * checked twice. It stops once both sides are out of range. For example, position=3 with
     * extraCount 2 checks 3, 3, 2, 4, 1, 5.
     */
    public News findNearbyNews(int position, int extraCount) {
        for (int j = 0; j <= extraCount; ++j) {
            int missCount = 0;

            if (position - j >= 0 && position - j < cards.size()) {
                Card card = (Card) cards.get(position - j);
                if (Card.Type.NEWS == card.getCardType()) {
                    return ((NewsCard) card).getModel().news;
                }
            } else {
                ++missCount;
            }

            if (position + j >= 0 && position + j < cards.size()) {
                Card card = (Card) cards.get(position + j);
                if (Card.Type.NEWS == card.getCardType()) {
                    return ((NewsCard) card).getModel().news;
                }
            } else {
                ++missCount;
            }

            // missCount resets each step, so the scan continues while either side is in range.
            // Example: five cards and position 10 give two misses at j=0, so it returns null
            // without stepping left into range.
            if (missCount > 1) {
                break;
            }
        }

        return null;
    }

    public NotificationExtraData getNotificationExtraData() {
        return topStore.getNotificationExtraData();
    }

    public void appendToFeed(List list, NewsTag tabType) {
        // The new items go ahead of the existing data. Since distribution keeps the first
        // occurrence of an id, a new copy of an item already in the feed replaces the old one.
        ArrayList arrayList = new ArrayList(list);
        arrayList.addAll(cardDataList);
        rebuildFeed(arrayList, tabType);
    }

    public Map getOnboardingCardDataMap() {
        // Returns the live config map; changes made through it affect the next onboarding build.
        return onboardingConfig.getOnboardingCardDataMap();
    }


    /**
     * Works only on index 0. A null opinion casts the card there to NewsLoadCard and marks it
     * failed; a different card type or an empty list throws, and the catch returns false.
     */
    public boolean onVideoOpinionFetched(VideoOpinionFetchResultEvent fetchResult) {
        if (fetchResult == null) {
            return false;
        }

        try {
            fetchResult.getVideoId();
            VideoOpinion video = fetchResult.getVideoOpinion();
            if (video == null) {
                ((NewsLoadCard) cards.get(0)).setFailed(true);
            } else {
                topStore.addVideoOpinion(video, Utilities.firstNonNull(fetchResult.getTopicId(), currentTopicId));
                cardDataList.add(0, video);
                videoOpinionsById.put(video.getId(), video);
                setCardAt(0, new VideoOpinionCard(video));
                rebuildIndexes();
            }

            return true;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in videoOpinionLoaded", e);
            return false;
        }
    }

    public void saveCustomCardLoading(String id, String topicIdentifier) {
        topStore.addCustomCardLoading(id, topicIdentifier);
    }

    public List getExtraList() {
        return extraList;
    }

    /**
     * Collects ids whose flag is true: comments-loaded for news and video news, cover-read for
     * decks, read for custom cards. A null flag counts as false. If a cast throws, the ids
     * gathered so far are returned.
     */
    public Set getUnreadIds() {
        HashSet<String> ids = new HashSet<>();

        try {
            for (int i = 0; i < cards.size(); ++i) {
                Card card = (Card) cards.get(i);

                if (Card.Type.NEWS == card.getCardType()) {
                    News n = ((NewsCard) card).getModel().news;
                    Boolean loaded = Utilities.firstNonNull(n.getCommentsLoaded(), Boolean.FALSE);
                    if (loaded) {
                        ids.add(n.getNewsId());
                    }

                } else if (Card.Type.VIDEO_NEWS == card.getCardType()) {
                    News vn = ((VideoNewsCard) card).getModel().news;
                    Boolean vloaded = Utilities.firstNonNull(vn.getCommentsLoaded(), Boolean.FALSE);
                    if (vloaded) {
                        ids.add(vn.getNewsId());
                    }

                } else if (Card.Type.DECK == card.getCardType()) {
                    DeckCardData deck = ((DeckCard) card).getModel();
                    Boolean crloaded = Utilities.firstNonNull(deck.getCoverRead(), Boolean.FALSE);
                    if (crloaded) {
                        ids.add(deck.getDeckId());
                    }

                } else if (Card.Type.CUSTOM == card.getCardType()) {
                    CustomCard cr = ((CustomTypeCard) card).getModel();
                    Boolean vvloaded = Utilities.firstNonNull(cr.getRead(), Boolean.FALSE);
                    if (vvloaded) {
                        ids.add(cr.getCardId());
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getUnreadCountBelowPosAndNewerThan", e);
        }

        return ids;
    }

    /**
     * Counts news, video news, deck and custom cards without looking at any read flag. Example:
     * NEWS, AD, DECK, ONBOARDING, CUSTOM gives 3.
     */
    public int countUnreadCards() {
        int unreadSoFar = 0;

        try {
            for (int i = 0; i < cards.size(); ++i) {
                Card card = (Card) cards.get(i);
                if (Card.Type.NEWS == card.getCardType()) {
                    ++unreadSoFar;
                } else if (Card.Type.VIDEO_NEWS == card.getCardType()) {
                    ++unreadSoFar;
                } else if (Card.Type.DECK == card.getCardType()) {
                    ++unreadSoFar;
                } else if (Card.Type.CUSTOM == card.getCardType()) {
                    ++unreadSoFar;
                }
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getUnreadCountBelowPosAndNewerThan", e);
        }
        return unreadSoFar;
    }

    public int countUnreadBelow(int position, int count) {
        // Example: position 0 with count 2 checks indexes 1 to 3 for unloaded NEWS cards whose
        // createdAt is 0 or later.
        return countUnreadBelowNewerThan(position, 0, count);
    }

    /**
     * Looks at indexes position+1 through position+count+1 inclusive, which is count+1 cards. For
     * example, position=4 and count=3 scans 5 to 8. A missing createdAt counts as -1, so with
     * newerThan 0 those cards are never counted.
     */
    public int countUnreadBelowNewerThan(int position, long newerThan, int count) {
        int index = position + 1;
        int unreadCount = 0;

        try {
            while (index < cards.size() && index <= position + count + 1) {
                Card card = (Card) cards.get(index);
                if (Card.Type.NEWS == card.getCardType()) {
                    NewsCardData model = ((NewsCard) card).getModel();
                    Boolean loaded = Utilities.firstNonNull(model.news.getCommentsLoaded(), Boolean.FALSE);
                    long originTime = Utilities.firstNonNull(model.getCreatedAt(), -1L);
                    // Only NEWS cards are counted; video news, decks and custom cards are passed
                    // over.
                    if (!loaded && originTime >= newerThan) {
                        ++unreadCount;
                    }
                }

                ++index;
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getUnreadCountBelowPosAndNewerThan", e);
        }
        return unreadCount;
    }

    public void onLoginTypeSelected(String loginType) {
        // The type is stored first, so refreshOnboarding can apply it on later runs. Only login
        // and login_skippable swap the config map, the latter asking for skippable cards; other
        // values are just stored. loginType must not be null, since a string switch on null
        // throws.
        preferenceManager.setOnboardingTypeFromDeeplink(loginType);
        switch (loginType) {
            case "login":
                setOnboardingConfigMap(Utilities.getLoginOnboardingCards(false));
                break;
            case "login_skippable":
                setOnboardingConfigMap(Utilities.getLoginOnboardingCards(true));
                break;
        }
    }

    public boolean hasOnboardingCards() {
        if (Utilities.isCollectionEmpty(cards)) {
            return false;
        } else {
            Iterator nextCard = cards.iterator();

            // The inner do-while skips null entries; the first ONBOARDING card anywhere in the
            // list returns true.
            while (true) {
                Card lastCard;
                do {
                    if (!nextCard.hasNext()) {
                        return false;
                    }

                    lastCard = (Card) nextCard.next();
                } while (lastCard == null);

                if (lastCard.getCardType() == Card.Type.ONBOARDING) {
                    return true;
                }
            }
        }
    }

    /**
     * Runs after a page load. If the last card is neither loader, it only reindexes. A
     * LOAD_ONBOARDING card, or a LOAD_MORE card when the page brought items, is removed. An empty
     * page marks LOAD_MORE finished instead. Example: empty page with LOAD_MORE last marks it
     * finished; a page of one removes it. Ad counts are refreshed on every path.
     */
    public void removeTrailingLoadMore(List list) {
        int lastIndex = cards.size() - 1;
        Card trailingCard = getCardAt(lastIndex);
        if (trailingCard != null) {
            Card.Type lastType = trailingCard.getCardType();
            if (Card.Type.LOAD_MORE != lastType) {
                if (Card.Type.LOAD_ONBOARDING != lastType) {
                    rebuildIndexes();
                    updateAdCounts();
                    return;
                }
            }

            if (!Utilities.isCollectionEmpty(list) || Card.Type.LOAD_MORE != lastType) {
                cards.remove(lastIndex);
                rebuildIndexes();
                updateAdCounts();
                return;
            }

            ((LoadMoreCard) trailingCard).setState(LoadMoreCard.State.STATE_FINISHED);
        }
        rebuildIndexes();
        updateAdCounts();
    }

    /**
     * Inserts into the data after position, so position+1 must be from 0 up to the data size, or
     * the insert throws.
     */
    public void insertPersonalizedCard(int position, NewsTag tabType) {
        ArrayList arrayList = new ArrayList(cardDataList);
        // The new data has no id, so distribution keeps it wherever it lands.
        arrayList.add(position + 1, new FeedPersonalizedCardData());
        rebuildFeed(arrayList, tabType);
    }

    public void saveOtherCardLoading(String otherCardId, String topicIdentifier) {
        topStore.addOtherCardLoadCard(otherCardId, topicIdentifier);
    }

    /**
     * Acts only on an empty list. It clears all state and then adds a LANGUAGE card in the INDIA
     * region when the language was not set at install, or a REGION card elsewhere. No loading card
     * is added.
     */
    public void ensureOnboardingCards() {
        if (cards != null && !cards.isEmpty()) {
            return;
        }
        clearAll(false);
        if (preferenceManager.getIndiaRegion() == Region.INDIA) {
            if (!preferenceManager.isLanguageSetOnInstall()) {
                cards.add(new OnboardingCard(OnboardingCard.Type.LANGUAGE));
            }
        } else {
            cards.add(new OnboardingCard(OnboardingCard.Type.REGION));
        }
        rebuildIndexes();
    }

    public void insertOtherCardsFromConfig(int lastPos, NewsTag tabType) {
        List configCards = OtherCardData.Companion.fromJson(preferenceManager.getOtherCardsConfig());
        if (configCards == null) {
            return;
        }

        ArrayList arrayList = new ArrayList(cardDataList);
        // Collectors.toMap throws on a repeated key, so card ids in the config must be unique.
        Map idMap = (Map) configCards.stream().collect(Collectors.toMap(OtherCardData::getCardId, Function.identity()));
        // Iterates the original list while removing from the copy, avoiding a change to the list
        // being iterated. Placeholders already inserted for a configured id are removed so a
        // repeat call does not add them twice.
        Iterator it = cardDataList.iterator();

        while (it.hasNext()) {
            CardData cardData = (CardData) it.next();
            if (cardData instanceof LoadMoreCardData) {
                LoadMoreCardData lm = (LoadMoreCardData) cardData;
                String loadMoreCardId = lm.getCardId();
                if (loadMoreCardId != null && idMap.containsKey(loadMoreCardId)) {
                    arrayList.remove(cardData);
                }
            }
        }

        insertOtherCards(arrayList, lastPos, configCards, tabType);
    }

    /**
     * Distributes into the live maps, so items already in the feed are dropped and new ones
     * collect in pendingCardData across calls. Cards are built from cardDataList plus
     * pendingCardData. Unlike rebuildFeed, no top-store item is prepended here.
     */
    public void loadFeedCards(List list, NewsTag tabType) {
        distributeCardData(pendingCardData, list, newsByHashId, customCardsById, videoOpinionsById,
                decksById, videoNewsById, otherCardsById, multiVideosById, portfoliosById);

        ArrayList arrayList = new ArrayList(cardDataList);
        arrayList.addAll(pendingCardData);
        ArrayList result = createCards(arrayList);

        insertSpecialCards(result, tabType);
        cards = result;
        rebuildIndexes();

        if (isAdsAllowed()) {
            loadFullPageAds();
            insertAds();
        }

        if (isPersonalizedFeed()) {
            updateAdCounts();
        }
    }

    public void saveCustomCard(CustomCard customCardData, String topicIdentifier) {
        topStore.addCustomCard(customCardData, topicIdentifier);
    }

    /**
     * Puts the new news just before the first news item that comes after the anchor in the data.
     * Example: N1, Deck, N2 with anchor N1 gives N1, Deck, new, N2. With anchor N2 no news
     * follows, so the new item is not added. An unknown anchor returns without a rebuild.
     */
    public void insertNewsAfter(String anchorNewsId, NewsCardData newsCardData) {
        int inserted;
        ArrayList arrayList = new ArrayList();

        int idx = indexOfNewsInFeed(anchorNewsId);
        if (idx == -1) {
            return;
        }

        inserted = 0;

        for (int j = 0; j < cardDataList.size(); ++j) {
            if (idx + 1 <= j && cardDataList.get(j) instanceof NewsCardData && inserted == 0) {
                arrayList.add(newsCardData);
                inserted = 1;
            }

            arrayList.add((CardData) cardDataList.get(j));
        }


        // The rebuild always uses the my-feed tab for the end card, whatever tab is showing.
        rebuildFeed(arrayList, NewsTag.MY_FEED);
    }

    public void saveOtherCard(OtherCard otherCard, String topicIdentifier) {
        topStore.addOtherCard(otherCard, topicIdentifier);
    }

    public void saveDeck(DeckCardData deckCardData, String topicIdentifier) {
        topStore.addDeck(deckCardData, topicIdentifier);
    }

    public boolean isStoreEmpty() {
        return topStore.isEmpty();
    }

    /** Hash ids of the feed's news that were read (the progress bar's read ids). */
    public Set<String> getTotalReadStories() {
        Set<String> readIds = new HashSet<>();
        for (Object value : newsByHashId.values()) {
            // Null placeholder values fail the instanceof check and are skipped; a null read flag
            // counts as unread. Video news is not counted, as it lives in another map.
            if (value instanceof NewsCardData && Boolean.TRUE.equals(((NewsCardData) value).news.getReadFlag())) {
                readIds.add(((NewsCardData) value).news.getNewsId());
            }
        }
        return readIds;
    }
}
