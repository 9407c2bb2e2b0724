/*
 * Keeps the feed the user scrolls through in memory, as a list of Card objects built from News and
 * CustomCard data plus status, footer and ad cards. replaceCards, prependCards and refreshCards
 * drop duplicate data by id using maps, build one card per item and add footer cards. They pin one
 * item from TopStore at position 0 and then re-interleave native ads; appendPage instead appends a
 * page to the current list. Onboarding, loading and state methods edit the list's head or its last
 * card in place. Position queries, seen-id tracking and user-state updates all read the same card
 * list and id maps.
 */
package com.lorvetro.app.common;

import android.support.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeAd;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.NewsDb;
import com.lorvetro.app.events.NewsFetchResult;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.TopStore;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.LoadOnboardingCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.NewsLoadCard;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.models.cards.TrendingStateCard;
import com.lorvetro.app.network.models.news.NewsTemp;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.NativeAdManager;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import nis_main_db.Bookmark;
import nis_main_db.CustomCard;
import nis_main_db.News;
import nis_main_db.NewsLiked;
import nis_main_db.NewsTossed;

@HanselInclude
public class MemoryCache {

    /**
     * Source of tenant, region, ad layout settings, seen counters and the one-time My Feed intro
     * flag used when building footers and ads.
     */
    private PreferenceManager preferenceManager;
    /**
     * Holds the item pinned at the top of the feed; readers check its NewsTemp, then its News,
     * then its CustomCard, in that priority.
     */
    private TopStore topStore;

    /**
     * headCards is the deduplicated data behind the last replace or append, and tailCards is data
     * added after it by refreshCards; refreshCards rebuilds the visible list from head followed by
     * tail.
     */
    private ArrayList<CardData> headCards;
    private ArrayList<CardData> tailCards;
    /**
     * The visible list, including footer, status and ad cards; replaceCards and refreshCards swap
     * in a new list object, so a reference obtained earlier from getCards stops reflecting later
     * rebuilds.
     */
    private ArrayList<Card> cards;

    /**
     * Dedup maps keyed by news hash id and custom card id; a key may map to null (a NewsTemp
     * placeholder) so the id still counts as present while lookups return null.
     */
    private HashMap<String, News> newsById;
    private HashMap<String, CustomCard> customCardsById;
    /**
     * Ids marked read since the last drain; sets keep each id once however often it is marked.
     */
    private HashSet<String> seenNewsIds;
    private HashSet<String> seenCustomCardIds;

    private NativeAdManager nativeAdManager;
    /**
     * Ads currently available for insertion, refreshed from the manager before each ad layout
     * pass.
     */
    private List<NativeAd> nativeAds;

    public MemoryCache(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;

        topStore = new TopStore();

        headCards = new ArrayList<>();
        tailCards = new ArrayList<>();
        cards = new ArrayList<>();

        newsById = new HashMap<>();
        customCardsById = new HashMap<>();
        seenNewsIds = new HashSet<>();
        seenCustomCardIds = new HashSet<>();

        // Reads the ad manager from the application singleton, so the application component must
        // already exist when this cache is built.
        nativeAdManager = InShortsApp.getInstance().getAppComponent().getNativeAdManager();
        nativeAds = new ArrayList<>();
    }

    @NonNull
    public ArrayList<Card> getCards() {
        return cards;
    }

    /**
     * Uses containsKey rather than get, so an id mapped to null still blocks its item; putting the
     * id as it is added also drops later duplicates inside the same batch, keeping the first
     * occurrence.
     */
    private static <T> void addIfNew(T data, String id, Map<String, T> existingEntries,
                                     Collection<? super T> destination) {
        if (!existingEntries.containsKey(id)) {
            destination.add(data);
            existingEntries.put(id, data);
        }
    }

    private static void addNewsIfNew(News news, Map<String, News> existingNews,
                                     Collection<CardData> cards) {
        addIfNew(news, news.getHashId(), existingNews, cards);
    }

    private static void addCustomCardIfNew(CustomCard customCard, Map<String, CustomCard> existingCustomCards,
                                           Collection<CardData> cards) {
        addIfNew(customCard, customCard.getId(), existingCustomCards, cards);
    }

    /**
     * Keeps input order; items that are neither News nor CustomCard are dropped without notice.
     */
    private static void addNewItems(Collection<CardData> cards, List<? extends CardData> newItems,
                                    Map<String, News> existingNews, Map<String, CustomCard> existingCustomCards) {
        for (CardData data : newItems) {
            if (data instanceof News) {
                addNewsIfNew((News) data, existingNews, cards);
            } else if (data instanceof CustomCard) {
                addCustomCardIfNew((CustomCard) data, existingCustomCards, cards);
            }
        }
    }

    /**
     * Returns null for any other data type, which toCards filters out.
     */
    private static Card toCard(@NonNull CardData cardData) {
        if (cardData instanceof News) {
            return new NewsCard((News) cardData);
        }
        if (cardData instanceof CustomCard) {
            return new CustomTypeCard((CustomCard) cardData);
        }
        return null;
    }

    private static ArrayList<Card> toCards(List<CardData> dataList) {
        ArrayList<Card> cards = new ArrayList<>();
        for (CardData data : dataList) {
            Card card = toCard(data);
            if (card != null) {
                cards.add(card);
            }
        }

        return cards;
    }

    /**
     * Adopts the given list and maps as the live caches rather than copying them, and empties
     * tailCards because the new head already covers everything shown; the visible cards list is
     * left for the caller to set.
     */
    private void setCaches(ArrayList<CardData> cards, HashMap<String, News> newsById,
                           HashMap<String, CustomCard> customCardsById) {
        this.newsById = newsById;
        this.customCardsById = customCardsById;
        this.headCards = cards;
        tailCards.clear();
    }

    /**
     * Seeds the dedup maps with the pinned item's id first so the same item inside newCards is
     * skipped, then builds cards and footers, and only afterwards inserts the pinned card at index
     * 0. Because footers are computed before the pin, an empty newCards still gets an empty-state
     * card below the pinned item, and a My Feed intro or force-update card placed at 0 ends up
     * just below it.
     */
    public void replaceCards(List<CardData> newCards, NewsTag newsTag) {
        ArrayList<CardData> cardsData = new ArrayList<>();
        HashMap<String, News> newsById = new HashMap<>();
        HashMap<String, CustomCard> customCardsById = new HashMap<>();

        if (topStore.getNewsTemp() != null) {
            // The NewsTemp id is mapped to null: it blocks a duplicate from newCards, and
            // applyUserState then skips it because get returns null.
            newsById.put(topStore.getNewsTemp().getNewsTemp().getHashId(), null);
        } else if (topStore.getNews() != null) {
            News news = topStore.getNews();
            newsById.put(news.getHashId(), news);
        } else if (topStore.getCustomCard() != null) {
            CustomCard customCard = topStore.getCustomCard();
            customCardsById.put(customCard.getId(), customCard);
        }

        addNewItems(cardsData, newCards, newsById, customCardsById);
        ArrayList<Card> cards = toCards(cardsData);
        addFooterCards(cards, newsTag);

        if (topStore.getNewsTemp() != null) {
            // The NewsLoadCard goes only into the visible list, not into cardsData, since it has
            // no CardData of its own.
            cards.add(0, topStore.getNewsTemp());
        } else if (topStore.getNews() != null) {
            News news = topStore.getNews();
            Card card = toCard(news);
            if (card != null) {
                cardsData.add(0, news);
                cards.add(0, card);
            }
        } else if (topStore.getCustomCard() != null) {
            CustomCard customCard = topStore.getCustomCard();
            Card card = toCard(customCard);
            if (card != null) {
                cardsData.add(0, customCard);
                cards.add(0, card);
            }
        }

        setCaches(cardsData, newsById, customCardsById);
        this.cards = cards;

        // Ads must be refreshed before insertion because insertAdCards reads nativeAds.
        refreshNativeAds();
        insertAdCards();
    }

    /**
     * Dedups against the current maps, so items already in head or tail are ignored, and rebuilds
     * the full visible list from head plus tail data; any card present only in the visible list is
     * not carried over.
     */
    public void refreshCards(List<CardData> cards, NewsTag newsTag) {
        addNewItems(tailCards, cards, newsById, customCardsById);
        ArrayList<CardData> allData = new ArrayList<>(headCards);
        allData.addAll(tailCards);
        ArrayList<Card> returnCards = toCards(allData);
        addFooterCards(returnCards, newsTag);
        this.cards = returnCards;

        refreshNativeAds();
        insertAdCards();
    }

    /**
     * Places the new items ahead of the current head data and rebuilds through replaceCards; items
     * held only in tailCards are not included, and setCaches then empties the tail.
     */
    public void prependCards(List<CardData> newCards, NewsTag newsTag) {
        ArrayList<CardData> finalList = new ArrayList<>(newCards);
        finalList.addAll(headCards);
        replaceCards(finalList, newsTag);
    }

    /**
     * Picks the footer by tag: UNREAD always ends with DONE_UNREAD, even when empty; other empty
     * lists get a tag-specific empty card; non-empty lists get an end card or a loading
     * LoadMoreCard, except MY_FEED, TOSS and MY_LIKES, which get none.
     */
    private void addFooterCards(List<Card> cards, NewsTag newsTag) {
        if (NewsTag.UNREAD == newsTag) {
            cards.add(new Card(Card.Type.DONE_UNREAD));
        } else if (cards.isEmpty()) {
            if (NewsTag.BOOKMARKS == newsTag) {
                cards.add(new Card(Card.Type.BOOKMARKS_EMPTY));
            } else if (NewsTag.TOSS == newsTag) {
                cards.add(new Card(Card.Type.TOSS_EMPTY));
            } else if (NewsTag.MY_LIKES == newsTag) {
                cards.add(new Card(Card.Type.LIKED_EMPTY));
            } else {
                cards.add(new Card(Card.Type.EMPTY));
            }
        } else {
            Tenant tenant = preferenceManager.getTenant();
            Region region = preferenceManager.getRegion();
            if (NewsTag.MY_FEED == newsTag && !preferenceManager.isMyFeedIntroShown(tenant, region)) {
                cards.add(0, new Card(Card.Type.MY_FEED_INTRO));
                // The flag is saved as soon as the intro is added, so it appears only in the first
                // non-empty My Feed build per tenant and region.
                preferenceManager.setMyFeedIntroShown(tenant, region);
            }

            if (NewsTag.TRENDING == newsTag) {
                cards.add(new Card(Card.Type.DONE_TRENDING));
            } else if (NewsTag.BOOKMARKS == newsTag) {
                cards.add(new Card(Card.Type.DONE_BOOKMARK));
            } else if (NewsTag.MY_FEED != newsTag && NewsTag.TOSS != newsTag && NewsTag.MY_LIKES != newsTag) {
                cards.add(new LoadMoreCard(LoadMoreCard.State.STATE_LOADING, false));
            }
        }

        if (Utilities.isForceUpdateNeeded(preferenceManager)) {
            cards.add(0, new Card(Card.Type.FORCE_UPDATE));
        }

        // The seen total combines show and card counters; a prompt is due once it exceeds the last
        // prompt count by more than 100, e.g. last rate count 300 needs a total of 401.
        int showsSeenCount = preferenceManager.getShowsSeenCount();
        int shownCount = showsSeenCount + preferenceManager.getCardsSeenCount();

        // The size check counts footer, intro and force-update cards too; requiring 20 keeps the
        // insertion index in range.
        if (cards.size() >= 20) {
            boolean rateUsNeeded = !preferenceManager.isRated()
                    && shownCount > (preferenceManager.getLastRateUsCount() + 100);

            boolean shareUsNeeded = !preferenceManager.isShared()
                    && shownCount > (preferenceManager.getLastShareUsCount() + 100);

            if ((rateUsNeeded || shareUsNeeded) && Connectivity.isConnected(InShortsApp.getInstance())) {
                // Math.random is in [0,1), so 0.5*r*20 lies in [0,10) and the cast gives 0 to 9;
                // adding 10 places the card at index 10 to 19. Rate-us wins when both prompts are
                // due.
                int cardIndex = (int) (0.5 * Math.random() * 20) + 10;
                cards.add(cardIndex, new Card(rateUsNeeded ? Card.Type.RATE_US : Card.Type.SHARE_US));
            }
        }
    }

    /**
     * Resets the dedup maps to this page plus the pinned News, so duplicates are removed only
     * within that set, and appends the result to the existing visible list instead of replacing
     * it. The page always ends in a loading LoadMoreCard, and no ad pass runs here.
     */
    public void appendPage(List<CardData> cards) {
        ArrayList<CardData> allCards = new ArrayList<>();
        HashMap<String, News> newsById = new HashMap<>();
        HashMap<String, CustomCard> customCardsById = new HashMap<>();

        if (topStore.getNews() != null) {
            addNewsIfNew(topStore.getNews(), newsById, allCards);
        }
        addNewItems(allCards, cards, newsById, customCardsById);
        ArrayList<Card> newCards = toCards(allCards);
        newCards.add(new LoadMoreCard(LoadMoreCard.State.STATE_LOADING, false));

        setCaches(allCards, newsById, customCardsById);

        // On an empty list lastIndex is -1 and getCard returns null, so nothing is removed.
        int lastIndex = this.cards.size() - 1;
        Card lastCard = getCard(lastIndex);
        // Drops the trailing onboarding loader so the appended page follows the onboarding cards
        // directly.
        if (lastCard != null && Card.Type.LOAD_ONBOARDING == lastCard.getCardType()) {
            this.cards.remove(lastIndex);
        }
        this.cards.addAll(newCards);
    }

    /**
     * Keeps topStore while clearing, then shows the pinned News first and clears topStore so it is
     * not pinned again by later rebuilds. The REGION card appears only for the main flow, and the
     * sequence always ends with the LoadOnboardingCard that setLoadOnboardingState and appendPage
     * look for.
     */
    public void showOnboarding(boolean isMainOnboarding) {
        clearCaches(false);
        if (topStore.getNews() != null) {
            cards.add(new NewsCard(topStore.getNews()));
            topStore.clear();
        }

        if (isMainOnboarding) {
            cards.add(new OnboardingCard(OnboardingCard.Type.REGION));
        }
        cards.add(new OnboardingCard(OnboardingCard.Type.LANGUAGE));
        cards.add(new OnboardingCard(OnboardingCard.Type.SIXTY_WORDS));
        cards.add(new OnboardingCard(OnboardingCard.Type.PERSONALISED));
        cards.add(new OnboardingCard(OnboardingCard.Type.SEARCH));
        cards.add(new LoadOnboardingCard());
    }

    /**
     * Removes from the front only while the first card is an onboarding or onboarding-loader card,
     * so a leading news card, as showOnboarding can add, stops the removal at once.
     */
    public void removeOnboardingCards() {
        while (cards.size() > 0) {
            if (Card.Type.LOAD_ONBOARDING == cards.get(0).getCardType()
                    || Card.Type.ONBOARDING == cards.get(0).getCardType()) {
                cards.remove(0);
            } else {
                return;
            }
        }
    }

    /**
     * Only the first three positions are searched because the intro is inserted at 0 and can be
     * pushed down only by the force-update card and the pinned card, e.g. pinned, force update,
     * intro puts it at index 2.
     */
    public void removeMyFeedIntro() {
        int index = -1;

        for (int i = 0; i < 3 && i < cards.size(); i++) {
            Card card = cards.get(i);
            if (Card.Type.MY_FEED_INTRO == card.getCardType()) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            cards.remove(index);
        }
    }

    /**
     * Strips, in order and each only if at the front: a leading news card directly followed by an
     * onboarding card, then the REGION card, then the LANGUAGE card. Card references are re-read
     * after each removal so the next check sees the new head; the casts rely on ONBOARDING cards
     * being OnboardingCard instances.
     */
    public void trimOnboardingHeader() {
        if (Utilities.isEmpty((Collection) cards)) {
            return;
        }

        Card card1 = getCard(0);
        Card card2 = getCard(1);

        if (card1 != null && Card.Type.NEWS == card1.getCardType()
                && card2 != null && Card.Type.ONBOARDING == card2.getCardType()) {
            cards.remove(0);
            card1 = getCard(0);
            card2 = getCard(1);
        }

        if (card1 != null && Card.Type.ONBOARDING == card1.getCardType()
                && OnboardingCard.Type.REGION == ((OnboardingCard) card1).getOnboardingType()) {
            cards.remove(0);
            card1 = getCard(0);
            card2 = getCard(1);
        }

        if (card1 != null && Card.Type.ONBOARDING == card1.getCardType()
                && OnboardingCard.Type.LANGUAGE == ((OnboardingCard) card1).getOnboardingType()) {
            cards.remove(0);
        }

    }

    public void addTopNews(News news) {
        topStore.addNews(news);
    }

    public void addTopNewsTemp(NewsTemp newsTemp) {
        topStore.addNewsTemp(newsTemp);
    }

    public void addTopCustomCard(CustomCard customCard) {
        topStore.addCustomCard(customCard);
    }

    public void clearTop() {
        topStore.clear();
    }

    /**
     * Clears the current collections in place, including any adopted by setCaches; seen-id sets
     * and loaded ads are kept, and topStore survives unless clearTop is true.
     */
    public void clearCaches(boolean clearTop) {
        headCards.clear();
        tailCards.clear();
        if (clearTop) {
            topStore.clear();
        }
        cards.clear();
        newsById.clear();
        customCardsById.clear();
    }

    public Card getCard(int pos) {
        // Returns null for any out-of-range position, including -1.
        return pos >= 0 && pos < cards.size() ? cards.get(pos) : null;
    }


    /**
     * Searches outward, checking position-i then position+i for i from 0 to maxDistance, so ties
     * prefer the lower index; position 3 with distance 2 checks 3, 3, 2, 4, 1, 5. The loop ends
     * early once both probes fall outside the list.
     */
    public News findNearestNews(int position, int maxDistance) {
        int count;

        for (int i = 0; i <= maxDistance; i++) {
            // The count is per step, so only a step with both probes out of range ends the search.
            count = 0;
            int downPos = position - i;
            if (downPos >= 0 && downPos < cards.size()) {
                Card card = cards.get(downPos);
                if (Card.Type.NEWS == card.getCardType()) {
                    return ((NewsCard) card).getNews();
                }
            } else {
                count++;
            }

            int upPos = position + i;
            if (upPos >= 0 && upPos < cards.size()) {
                Card card = cards.get(upPos);
                if (Card.Type.NEWS == card.getCardType()) {
                    return ((NewsCard) card).getNews();
                }
            } else {
                count++;
            }

            // both positions are outside the list
            if (count > 1) {
                break;
            }
        }

        return null;
    }

    /**
     * Returns the first news card's data, or null when there is none; exceptions are logged and
     * yield whatever was found before them.
     */
    public News getFirstNews() {
        News news = null;
        try {
            for (Card card : cards) {
                if (card != null && Card.Type.NEWS == card.getCardType()) {
                    news = ((NewsCard) card).getNews();
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.logError("MemoryCache", "exception in getFirstNewsFromTop", e);
        }

        return news;
    }

    /**
     * The index counts every visible card, including footers and ads, so it is a display position;
     * -1 means not found or a failure while scanning.
     */
    public int indexOfNews(@NonNull String newsId) {
        int index = 0;
        try {
            for (Card card : cards) {
                if (Card.Type.NEWS == card.getCardType()
                        && ((NewsCard) card).getNews().getHashId().equals(newsId)) {
                    return index;
                }
                index++;
            }
        } catch (Exception e) {
            LogUtils.logError("MemoryCache", "exception in getIndexOfNews", e);
        }

        return -1;
    }

    public int indexOfCustomCard(@NonNull String customCardId) {
        int index = 0;
        try {
            for (Card card : cards) {
                if (Card.Type.CUSTOM == card.getCardType()
                        && ((CustomTypeCard) card).getCustomCard().getId().equals(customCardId)) {
                    return index;
                }
                index++;
            }
        } catch (Exception e) {
            LogUtils.logError("MemoryCache", "exception in getIndexOfCustomCard", e);
        }

        return -1;
    }

    /**
     * Counts unread news cards from the top up to position, stopping at the first read one; other
     * card types are skipped without counting, and a null read flag counts as unread.
     */
    public int countUnreadBefore(int position) {
        int unreadCount = 0;
        for (int index = 0; index < position && index < cards.size(); index++) {
            Card card = cards.get(index);
            if (card != null && Card.Type.NEWS == card.getCardType()) {
                if (Utilities.valueOrDefault(((NewsCard) card).getNews().getIsRead(), false)) {
                    break;
                }
                unreadCount++;
            }
        }

        return unreadCount;
    }

    /**
     * Scans strictly below position and stops at the first news that is read or created before
     * lastSeenTime, or at maxUnread. A missing creation time becomes -1, so even with lastSeenTime
     * 0, as countUnread passes, such news ends the count.
     */
    public int countUnreadNewerThan(int position, long lastSeenTime, int maxUnread) {
        int unreadCount = 0;
        try {
            for (int index = position + 1; index < cards.size() && unreadCount < maxUnread; index++) {
                Card card = cards.get(index);
                if (Card.Type.NEWS == card.getCardType()) {
                    News news = ((NewsCard) card).getNews();
                    if (Utilities.valueOrDefault(news.getIsRead(), false)
                            || Utilities.valueOrDefault(news.getCreatedAt(), -1L) < lastSeenTime) {
                        break;
                    }
                    unreadCount++;
                }
            }
        } catch (Exception e) {
            LogUtils.logError("MemoryCache", "exception in getUnreadCountBelowPosAndNewerThan", e);
        }

        return unreadCount;
    }

    public int countUnread(int position, int maxUnread) {
        return countUnreadNewerThan(position, 0, maxUnread);
    }

    /**
     * Out-of-range positions and non-news, non-custom cards are ignored.
     */
    public void markSeenAt(int position) {
        Card card = getCard(position);
        if (card != null) {
            if (Card.Type.NEWS == card.getCardType()) {
                markNewsSeen(((NewsCard) card).getNews());
            } else if (Card.Type.CUSTOM == card.getCardType()) {
                markCustomCardSeen(((CustomTypeCard) card).getCustomCard());
            }
        }
    }

    /**
     * Records an id only on the unread-to-read change, so items already marked read are not
     * reported again.
     */
    private void markNewsSeen(News news) {
        if (news != null && !Utilities.valueOrDefault(news.getIsRead(), false)) {
            news.setIsRead(true);
            seenNewsIds.add(news.getHashId());
        }
    }

    private void markCustomCardSeen(CustomCard customCard) {
        if (customCard != null && !Utilities.valueOrDefault(customCard.getIsRead(), false)) {
            customCard.setIsRead(true);
            seenCustomCardIds.add(customCard.getId());
        }
    }

    /**
     * Returns null, not an empty list, when nothing is pending; the copy is taken before clearing
     * so the caller owns it.
     */
    public List<String> drainSeenNewsIds() {
        List<String> returnIds = null;
        if (!Utilities.isEmpty(seenNewsIds)) {
            returnIds = new ArrayList<>(seenNewsIds);
            seenNewsIds.clear();
        }

        return returnIds;
    }

    public List<String> drainSeenCustomCardIds() {
        List<String> returnIds = null;
        if (!Utilities.isEmpty(seenCustomCardIds)) {
            returnIds = new ArrayList<>(seenCustomCardIds);
            seenCustomCardIds.clear();
        }

        return returnIds;
    }

    /**
     * Resets the list but keeps topStore. A pending NewsTemp gets its visible loading card and a
     * null placeholder id; a pinned News or CustomCard goes only into headCards and the dedup map,
     * not into the visible list. The list then ends with one status card chosen by tag.
     */
    public void addLoadingCard(NewsTag newsTag) {
        clearCaches(false);

        if (topStore.getNewsTemp() != null) {
            NewsLoadCard newsLoadCard = topStore.getNewsTemp();
            NewsTemp newsTemp = newsLoadCard.getNewsTemp();
            newsById.put(newsTemp.getHashId(), null);
            cards.add(newsLoadCard);
        } else if (topStore.getNews() != null) {
            News news = topStore.getNews();
            addIfNew(news, news.getHashId(), newsById, headCards);
        } else if (topStore.getCustomCard() != null) {
            // todo check if needed in the case of loading
            CustomCard customCard = topStore.getCustomCard();
            addIfNew(customCard, customCard.getId(), customCardsById, headCards);
        }

        if (NewsTag.TRENDING == newsTag) {
            cards.add(new TrendingStateCard(TrendingStateCard.State.STATE_LOADING));
        } else {
            cards.add(new LoadMoreCard(LoadMoreCard.State.STATE_LOADING, true));
        }
    }

    /**
     * Updates the state only when the last card is a load-more card and returns its index so the
     * caller can refresh that one position; returns -1 otherwise or on an empty list.
     */
    public int setLoadMoreState(LoadMoreCard.State state) {
        if (Utilities.isEmpty((Collection) cards)) {
            return -1;
        }

        Card lastCard = cards.get(cards.size() - 1);
        if (Card.Type.LOAD_MORE == lastCard.getCardType()) {
            ((LoadMoreCard) lastCard).setState(state);
            return cards.size() - 1;
        }

        return -1;
    }

    /**
     * Same contract for the onboarding loader, which takes a LoadMoreCard state.
     */
    public int setLoadOnboardingState(LoadMoreCard.State state) {
        if (Utilities.isEmpty((Collection) cards)) {
            return -1;
        }

        Card lastCard = cards.get(cards.size() - 1);
        if (Card.Type.LOAD_ONBOARDING == lastCard.getCardType()) {
            ((LoadOnboardingCard) lastCard).setState(state);
            return cards.size() - 1;
        }

        return -1;
    }

    /**
     * Same contract for the trending status card.
     */
    public int setTrendingState(TrendingStateCard.State state) {
        if (Utilities.isEmpty((Collection) cards)) {
            return -1;
        }

        Card lastCard = cards.get(cards.size() - 1);
        if (Card.Type.LOADING_TRENDING == lastCard.getCardType()) {
            ((TrendingStateCard) lastCard).setState(state);
            return cards.size() - 1;
        }

        return -1;
    }

    /**
     * Looks for a NewsLoadCard with the fetched hash id among the first five cards only; returns
     * false when none matches or scanning fails. A null News marks that card failed; otherwise the
     * news is pinned, prepended to headCards so later refreshCards rebuilds keep it, replaces the
     * null placeholder in newsById, and takes the loader's slot at the same index.
     */
    public boolean onNewsTempLoaded(NewsFetchResult newsFetchResult) {
        if (newsFetchResult == null) {
            return false;
        }

        try {
            String hashId = newsFetchResult.getHashId();
            News news = newsFetchResult.getNews();

            int index = -1;
            for (int count = 0; count < 5 && count < cards.size(); count++) {
                Card card = cards.get(count);
                if (card instanceof NewsLoadCard) {
                    NewsTemp newsTemp = ((NewsLoadCard) card).getNewsTemp();
                    if (newsTemp != null && newsTemp.getHashId() != null &&
                            newsTemp.getHashId().equals(hashId)) {
                        index = count;
                        break;
                    }
                }
            }
            if (index < 0) {
                return false;
            }

            if (news == null) {
                ((NewsLoadCard) cards.get(index)).setFailed(true);
            } else {
                topStore.addNews(news);
                headCards.add(0, news);
                newsById.put(news.getHashId(), news);
                cards.set(index, new NewsCard(news));
            }

            return true;
        } catch (Exception e) {
            LogUtils.logError("MemoryCache", "exception in newsTempLoaded", e);
        }

        return false;
    }

    /**
     * Does nothing if hashIds is empty or any of the four lookups is null. Only ids whose map
     * value is non-null are updated, so NewsTemp placeholders are skipped; a read position is set
     * only when one of 0 or more is present.
     */
    public void applyUserState(List<String> hashIds, Map<String, Integer> readPositions,
                               List<NewsTossed> tossedList, Map<String, Bookmark> bookmarks,
                               Map<String, NewsLiked> likeMap, long timestamp) {
        if (Utilities.isEmpty((Collection) hashIds)
                || !Utilities.allNotNull(readPositions, tossedList, bookmarks, likeMap)) {
            return;
        }

        for (String hashId : hashIds) {
            News news = newsById.get(hashId);
            if (news != null) {
                news.setUserStateTimestamp(timestamp);
                int pos = Utilities.valueOrDefault(readPositions.get(hashId), -1);
                if (pos >= 0) {
                    news.setReadPosition(pos);
                }
                NewsDb.applyBookmark(news, bookmarks.get(hashId));
                NewsDb.applyLiked(news, likeMap.get(hashId));
            }
        }

        // Tossed state is applied for every entry in tossedList, whether or not its id is in
        // hashIds.
        for (NewsTossed newsTossed : tossedList) {
            News news = newsById.get(newsTossed.getHashId());
            if (news != null) {
                NewsDb.applyTossed(news, newsTossed);
            }
        }
    }

    /**
     * Rebuilds the list with ads: strips existing ad cards, keeps the first nextAd content cards,
     * adds one ad, then adds an ad after every gap content cards while ads remain and fewer than
     * limit are used. Negative settings fall back to 5, 10 and 20.
     */
    private void insertAdCards() {
        if (!preferenceManager.isNativeAdsEnabled() || Utilities.isEmpty((Collection) nativeAds)) {
            return;
        }

        // todo instead of removing all the ads and re-recreating the list. move the existing ads
        // and insert new ads where needed.

        int nextAd = preferenceManager.getFirstAdPosition();
        int gap = preferenceManager.getAdGap();
        int limit = preferenceManager.getMaxAdCount();
        if (nextAd < 0) {
            nextAd = 5;
        }

        if (gap < 0) {
            gap = 10;
        }

        if (limit < 0) {
            limit = 20;
        }

        int adIndex = 0;
        int cardCount = 0;

        List<Card> tempCards = new ArrayList<>();

        for (int index = 0; index < cards.size(); index++) {
            Card card = cards.get(index);
            if (Card.Type.AD != card.getCardType()) {
                tempCards.add(card);
            }
        }

        // Returns before clearing, so on a short list the visible cards, including any ads already
        // there, stay as they were.
        if (nextAd >= tempCards.size()) {
            // Don't add ads if the list is not big enough;
            return;
        }

        cards.clear();

        int index = 0;

        while (index < nextAd) {
            cards.add(tempCards.get(index++));
        }

        // The first ad is added without the limit check, so it appears even when limit is 0.
        if (adIndex < nativeAds.size()) {
            cards.add(new AdCard(nativeAds.get(adIndex++)));
        }

        // With defaults, 30 content cards and three ads, ads land at indexes 5, 16 and 27, and no
        // ad follows the last content card. Each pass adds a content card or an ad, and ads are
        // finite, so the loop always ends even with a gap of 0.
        while (index < tempCards.size()) {
            if (cardCount == gap && adIndex < nativeAds.size() && adIndex < limit) {
                cards.add(new AdCard(nativeAds.get(adIndex++)));
                cardCount = 0;
            } else {
                cards.add(tempCards.get(index));
                cardCount++;
                index++;
            }
        }
    }

    /**
     * Even when ads are disabled the manager's list may be adopted afterwards; insertAdCards
     * checks the enabled flag itself. A non-empty list from the manager is used as the same
     * object, not copied.
     */
    private void refreshNativeAds() {
        if (!preferenceManager.isNativeAdsEnabled()) {
            nativeAds.clear();
        }

        List<NativeAd> nativeAdList = nativeAdManager.getNativeAds();
        if (Utilities.isEmpty((Collection) nativeAdList)) {
            nativeAds.clear();
        } else {
            nativeAds = nativeAdList;
        }
    }
}
