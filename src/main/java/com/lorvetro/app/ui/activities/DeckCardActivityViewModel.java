/*
 * A view model for a paged deck screen. loadFromIntent builds a DeckCard from the launching intent
 * and starts a fetch through DeckFetchManager. On success, DeckFetchListener puts the returned
 * data into that same DeckCard, saves its news, configures both deck ad managers and asks the
 * navigator to show the deck. buildCards turns the deck content into the page list and fills
 * cardIds and contentCardIndexes, which getCardIdAt and getCardIndex read later. Ad-fetch events
 * from the RxBus arrive on the main thread, where full-page ads are merged into the adapter and
 * stack ad views are recorded. Most methods read deckCardAdapter, so setDeckCardAdapter must run
 * before them.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.solnotra.sdk.auth.domain.model.AuthResult;
import com.lorvetro.app.ads.BaseFullPageAdsManager;
import com.lorvetro.app.ads.BaseStackAdsManager;
import com.lorvetro.app.ads.DeckFullPageAdsManager;
import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.AuthLoginResultCallback;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.typeadapter.CardTypeAdapter;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory;
import com.lorvetro.app.events.AdEvents;
import com.lorvetro.app.events.DeckEvent;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.models.cards.deck.BaseDeckCard;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.models.cards.deck.DeckContentCard;
import com.lorvetro.app.models.cards.deck.DeckExploreMoreCard;
import com.lorvetro.app.models.cards.deck.DeckExploreMoreCard2;
import com.lorvetro.app.models.cards.deck.DeckExploreMoreCard3;
import com.lorvetro.app.models.cards.deck.DeckFinishedCard2;
import com.lorvetro.app.models.cards.deck.SpacesCuratedPicksExploreCard;
import com.lorvetro.app.models.cards.deck.SpacesDigestDeckExploreCard;
import com.lorvetro.app.network.models.deck.DeckAdConfig;
import com.lorvetro.app.network.models.deck.DeckExploreMoreData;
import com.lorvetro.app.ui.adapters.cardadapter.DeckCardAdapter;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.utils.DeckUtils;
import com.lorvetro.app.utils.NewsUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class DeckCardActivityViewModel extends CardActivityViewModel<DeckCardActivityNavigator> {

    /**
     * Package-private so the generated members injector in this package can assign them. They stay
     * null until the inject call in the constructor runs.
     */
    RxBus rxBus2;
    PreferenceManager preferenceManager2;
    DeckDataRepository deckDataRepository;
    NewsCardDataRepository newsCardDataRepository;
    DeckFullPageAdsManager deckFullPageAdsManager;
    DeckStackAdsManager deckStackAdsManager;
    DeckFetchManager deckFetchManager;
    AuthLoginResultCallbackFactory authLoginResultCallbackFactory;

    private DeckCard deckCard;
    private DeckCardAdapter deckCardAdapter;
    private DeckExploreMoreData exploreMoreData;
    private String coverText;

    /**
     * Ids of the custom, news and video news content cards, rebuilt in content order by
     * buildCards. Content cards of any other kind add no id, so an index here can differ from the
     * same card's content index.
     */
    private final ArrayList cardIds = new ArrayList<>();
    /**
     * Maps each DeckContentCard's content id to its index in the deck content. A duplicate id
     * keeps the last index written.
     */
    private final Map contentCardIndexes = new HashMap<>();
    /**
     * Defaults to true. loadFromIntent overwrites it only when the intent carries the matching
     * extra.
     */
    Boolean shouldUpdateLastReadPosition = true;
    private final AuthLoginResultCallback authLoginResultCallback;

    public DeckCardActivityViewModel(DeckCardActivityNavigator navigator, Context context) {
        super(navigator, context);
        // Injection has to run first, because the next lines dereference deckFetchManager and
        // authLoginResultCallbackFactory.
        InShortsApp.getInstance().getAppComponent().inject(this);
        deckFetchManager.setOnFetchListener(new DeckFetchListener());
        // Registers the fetch manager as an observer of the activity lifecycle, so it receives
        // that activity's lifecycle callbacks.
        navigator.getActivity().getLifecycle().addObserver(deckFetchManager);
        authLoginResultCallback = authLoginResultCallbackFactory.create(context, false);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        subscribeToEvents();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        navigator.hideCardLoader();

        // Both uploads are fire-and-forget on the io scheduler. They are kept in disposables so
        // they can be disposed with the view model.
        disposables.add(readDataRepository.uploadPendingReadsDefault()
            .subscribeOn(Schedulers.io())
            .subscribe());
        disposables.add(readDataRepository
            .saveAllReads()
            .subscribeOn(Schedulers.io())
            .subscribe());
    }

    @Override
    public void onStop2() {
        super.onStop2();
        navigator.dismissCard();
        // With ads enabled, stopping the screen refetches both kinds of deck ad and refreshes top
        // ads.
        if (preferenceManager2.isAdsEnabled()) {
            deckFullPageAdsManager.fetchAds();
            deckStackAdsManager.fetchAds();
            topAdsManager.refreshAds();
        }
    }

    private void onDeckFullPageAdFetched() {
        // The card is read at the current position before the ads are inserted. Once the ads
        // change the list, the same card is located again by its id.
        int position = navigator.getPosition();
        Card card = getCardAt(position);
        List ads = deckFullPageAdsManager.getAllDeckAds();
        // When no activities have started, the adapter gets -1 as the position and the relocation
        // below is skipped.
        if (!InShortsApp.getInstance().hasStartedActivities()) {
            position = -1;
        }
        deckCardAdapter.setFullPageAds(ads, position);
        navigator.refreshDeck();
        deckCardAdapter.rebuildCards();

        if (card == null || position < 0) {
            return;
        }
        // Example: a news card with id X sits at position 3. An ad is inserted before it, so
        // indexOfNewsCard(X) returns 4 and setCardState(4, false) runs on that card's new slot.
        int adPosition = -1;
        if (card.getCardType() == Card.Type.NEWS) {
            String newsId = ((NewsCard) card).getModel().news.getNewsId();
            adPosition = deckCardAdapter.indexOfNewsCard(newsId);
        } else if (card.getCardType() == Card.Type.VIDEO_NEWS) {
            String newsId = ((VideoNewsCard) card).getModel().news.getNewsId();
            adPosition = deckCardAdapter.indexOfVideoCard(newsId);
        } else if (card.getCardType() == Card.Type.CUSTOM) {
            String cardId = ((CustomTypeCard) card).getModel().getCardId();
            adPosition = deckCardAdapter.indexOfCustomCard(cardId);
        } else if (card.getCardType() == Card.Type.AD) {
            adPosition = deckCardAdapter.indexOfAd((AdCard) card);
        } else if (card.getCardType() == Card.Type.DECK_EXPLORE_MORE) {
            // The explore-more card is taken to be the last item after the rebuild, so its index
            // is count - 1.
            adPosition = deckCardAdapter.getCount() - 1;
        }
        if (adPosition >= 0) {
            navigator.setCardState(adPosition, false);
        }
        Card current = navigator.getCurrentCard();
        if (current != null) {
            trackCardView(current, navigator.getPosition(), navigator.getActivity());
        }
    }


    private void onDeckStackAdFetched() {
        try {
            Card current = navigator.getCurrentDeckCard();
            NewsCard oldCard = null;
            if (current != null && current.getCardType() == Card.Type.NEWS) {
                oldCard = (NewsCard) current;
            }

            StackAd ad = null;
            StackAd oldStackAd = oldCard != null ? oldCard.getStackAd() : null;

            int position = navigator.getPosition();
            // Views other than the current position are released before the stack ad is checked.
            deckCardAdapter.releaseOtherViews(position);

            if (oldCard != null) {
                ad = oldCard.getStackAd();
            }

            // Returns without recording a view when no stack ad is found or the ad is the same
            // object as oldStackAd.
            if (ad == null || ad == oldStackAd) {
                return;
            }

            deckStackAdsManager.onStackAdShown(ad);
            AdAnalyticsData adData = oldCard.getAdAnalyticsData();
            analyticsManager.sendStackAdView(adData.getCampaign(), position, ad, adData.getAdUrl());
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("DeckCardActivityVM",
                "exception in processDeckStackAdFetchCompleteEvent", e);
        }
    }

    /**
     * Example: 5 cards, 3 of them news cards and 2 of those with DFP tags, give a deck size of 2.
     * An empty list gives 0.
     */
    private void updateStackAdCount(List cards) {
        int count = 0;
        if (!Utilities.isCollectionEmpty(cards)) {
            for (Card card : (List<Card>) cards) {
                if (card.getCardType() == Card.Type.NEWS) {
                    NewsCard newsCard = (NewsCard) card;
                    if (!Utilities.isCollectionEmpty(newsCard.getModel().getDfpTags())) {
                        count++;
                    }
                }
            }
        }
        deckStackAdsManager.setDeckSize(count);
    }

    private void subscribeToEvents() {
        // Events are handled on the main thread. Event types other than these three are ignored.
        addDisposable(rxBus2.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                if (o instanceof AdEvents.DeckFullPageAdFetchComplete) {
                    onDeckFullPageAdFetched();
                } else if (o instanceof AdEvents.DeckStackAdFetchComplete) {
                    onDeckStackAdFetched();
                } else if (o instanceof AdEvents.TopAdFetchComplete) {
                    loadTopAd(navigator.getCurrentDeckCard());
                }
            }));
    }

    private void loadDeckAds() {
        String deckId = getDeckId();
        DeckAdConfig config = deckCard.getModel()
            .getDeckAdConfig();
        // With a config, both managers get the deck's slot lists and the stack-ad count is
        // recomputed. Without one, both are configured with null and the count is left unchanged.
        if (config != null) {
            deckFullPageAdsManager.onAdConfigChanged(deckId, (List) config.getDfpAdSlots());
            deckStackAdsManager.configChanged(deckId, config.getBottomBarDfp());
            updateStackAdCount(deckCard.getContentCards());
        } else {
            deckFullPageAdsManager.onAdConfigChanged(deckId, null);
            deckStackAdsManager.configChanged(deckId, null);
        }
    }

    public int getContentAndAdCount() {
        if (deckCardAdapter == null) {
            return 0;
        }
        // Returns 0 before an adapter has been set.
        return deckCardAdapter.countCardTypes(new HashSet<>(Arrays.asList(Card.Type.DECK_CONTENT, Card.Type.AD)));
    }

    @Override
    public void handleNewIntent(Intent intent) {
        super.handleNewIntent(intent);
        // Analytics runs first, while deckCard still refers to the deck being left. loadFromIntent
        // then replaces it.
        analyticsManager.sendDeckExploreMoreSameActivity(deckCard.getModel());
        setExploreMoreData(null);
        loadFromIntent(intent);
    }

    /**
     * Builds a Gson from the app's configuration with CardTypeAdapter registered for Card.
     * setDeckCardFromJson uses it to read intent JSON.
     */
    public static Gson createGson() {
        return InShortsApp.getInstance()
            .getGson()
            .newBuilder()
            .registerTypeAdapter(Card.class, new CardTypeAdapter())
            .create();
    }

    public int getCardIndex(DeckContentCard card) {
        // A null card or an id that buildCards did not record gives -1.
        String key = card != null ? card.getContentCardId() : null;
        Integer index = (Integer) contentCardIndexes.get(key);
        return index != null ? index : -1;
    }

    public int getContentCount() {
        // Counts raw deck content, so ads and trailing cards in the adapter are not included.
        return deckCard.getModel().getContent()
            .size();
    }

    public DeckCardAdapter getDeckCardAdapter() {
        return deckCardAdapter;
    }

    /**
     * Builds the paged cards of the deck in the following order:
     * - Cards in the deck
     * - Explore more card (optional, depends on the explore more card style)
     * - Deck card (optional)
     * Also records the id and index of every content card.
     */
    public List buildCards() {
        ArrayList content = new ArrayList<>();
        cardIds.clear();
        contentCardIndexes.clear();
        DeckCardData deckCardData = deckCard.getModel();
        List cards = deckCardData.getContent();
        for (int i = 0; i < cards.size(); i++) {
            Card realCard = (Card) cards.get(i);
            DeckContentCard potentialCard = new DeckContentCard(deckCardData, realCard);
            content.add(potentialCard);

            // Content wrappers are added before anything else, so i is also the card's index in
            // the returned list.
            contentCardIndexes.put(potentialCard.getContentCardId(), i);

            if (realCard instanceof CustomTypeCard) {
                cardIds.add(((CustomTypeCard) realCard).getModel()
                    .getCardId());
            } else if (realCard instanceof NewsCard) {
                cardIds.add(((NewsCard) realCard).getModel().news.getNewsId());
            } else if (realCard instanceof VideoNewsCard) {
                cardIds.add(((VideoNewsCard) realCard).getModel().news.getNewsId());
            }
        }
        BaseDeckCard exploreMoreCard = null;
        DeckCard trailingDeckCard = null;
        if (deckCardData != null) {
            // V2 adds DeckExploreMoreCard. V3 and V4 add DeckExploreMoreCard2, and V4 also adds a
            // trailing DeckCard. V5, V6 and V7 each add their own card. Any other style adds
            // nothing after the content.
            switch (deckCardData.getExploreMoreCardStyle()) {
                case "EXPLORE_V2":
                    exploreMoreCard = new DeckExploreMoreCard(deckCardData);
                    break;
                case "EXPLORE_V3":
                    exploreMoreCard = new DeckExploreMoreCard2(deckCardData);
                    break;
                case "EXPLORE_V4":
                    exploreMoreCard = new DeckExploreMoreCard2(deckCardData);
                    trailingDeckCard = new DeckCard(deckCardData);
                    break;
                case "EXPLORE_V5":
                    exploreMoreCard = new SpacesDigestDeckExploreCard(deckCardData);
                    break;
                case "EXPLORE_V6":
                    exploreMoreCard = new SpacesCuratedPicksExploreCard(deckCardData);
                    break;
                case "EXPLORE_V7": {
                    exploreMoreCard = new DeckExploreMoreCard3(deckCardData);
                    break;
                }
            }
        }
        if (exploreMoreCard != null) {
            content.add(exploreMoreCard);
        }

        if (trailingDeckCard != null) {
            content.add(trailingDeckCard);
        }
        // Example: 4 content cards with EXPLORE_V4 give 6 items, with content at 0 to 3, the
        // explore card at 4 and the deck card at 5.
        return content;
    }

    public DeckFinishedCard2 getDeckFinishedCard() {
        return new DeckFinishedCard2(deckCard.getModel());
    }

    public String getHeading() {
        return getDeckCardData().getHeading();
    }

    public String getDeckId() {
        return getDeckCardData().getDeckId();
    }

    public DeckExploreMoreData getExploreMoreData() {
        return exploreMoreData;
    }

    public String getCardIdAt(int position) {
        // A position at or past the end of cardIds gives "".
        if (position >= cardIds.size()) {
            return "";
        }
        return (String) cardIds.get(position);
    }

    @Override
    public int getCardCount() {
        return deckCardAdapter.getCount();
    }

    public String getCoverText() {
        return coverText;
    }

    public DeckCardData getDeckCardData() {
        return deckCard.getModel();
    }

    @Override
    public BaseFullPageAdsManager getFullPageAdsManager() {
        return deckFullPageAdsManager;
    }

    public int getNextPosition() {
        // Example: with 10 content cards and a progress of 3, the next content index is 4. The
        // method returns that card's adapter index, which is higher than 4 when ads precede it.
        int contentCount = getContentCount();
        int consumedCount = InShortsApp.getInstance()
            .getDeckProgress(getDeckId());
        int nextContentIndex = consumedCount + 1;
        if (nextContentIndex < contentCount) {
            Card nextCard = (Card) deckCard.getContentCards()
                .get(nextContentIndex);
            return deckCardAdapter.indexOfCard(nextCard);
        }

        // Once the content is used up, the scan starts at adapter index nextContentIndex and
        // returns the first card that is neither content nor an ad, such as an explore card. If
        // none is found, it returns 0.
        if (nextContentIndex < deckCardAdapter.getCount()) {
            List cards = deckCardAdapter.getCards();
            for (int i = nextContentIndex; i < cards.size(); i++) {
                Card card = (Card) cards.get(i);
                Card.Type type = card.getCardType();
                if (type == Card.Type.DECK_CONTENT || type == Card.Type.AD) {
                    continue;
                }
                return i;
            }
        }
        return 0;
    }

    @Override
    public BaseStackAdsManager getStackAdsManager() {
        return deckStackAdsManager;
    }

    public int getRemainingCount() {
        // Example: 10 content cards with a progress of 3 leave 7.
        return getContentCount() - InShortsApp.getInstance()
            .getDeckProgress(getDeckId());
    }

    public void loadFromIntent(Intent intent) {
        // The precedence is the deck_card JSON first, then a bare deck_id, then a deck with an
        // empty id. A fetch follows in every case.
        if (intent.hasExtra("deck_card")) {
            setDeckCardFromJson(intent.getStringExtra("deck_card"));
        } else if (intent.hasExtra("deck_id")) {
            String deckId = intent.getStringExtra("deck_id");
            DeckCardData deckCardData = new DeckCardData(deckId);
            setDeckCard(new DeckCard(deckCardData));
        } else {
            setDeckCard(new DeckCard(new DeckCardData("")));
        }

        if (intent.hasExtra("should_update_deck_last_read_position")) {
            shouldUpdateLastReadPosition = intent.getBooleanExtra("should_update_deck_last_read_position", true);
        }

        fetchDefaultDeck();
    }

    public boolean isDeckExhausted() {
        return DeckUtils.hasContent(deckCard.getModel());
    }

    public void followDeck(String answer) {
        // A null answer is ignored. Otherwise the streak is submitted with the tenant's language
        // code and the deck id as a fire-and-forget call on io.
        if (answer == null) {
            return;
        }
        disposables.add(deckDataRepository.submitDeckStreak(preferenceManager2.getTenant()
                .getLanguageCode(), answer, deckCard.getDeckId(), Boolean.TRUE)
            .subscribeOn(Schedulers.io())
            .subscribe());
    }


    void onPageSelected(int position, boolean isUserTriggered) {
        navigator.updateNextImageVisibility();

        if (isUserTriggered) {
            // A higher position counts as a swipe up and a lower one as a swipe down. Example:
            // moving from 2 to 3 records a swipe up. Selecting the same position again records
            // nothing.
            if (lastViewedPosition < position) {
                if (pendingCount < 0) {
                    pendingCount = 0;
                }
                pendingCount++;
                preferenceManager2.incrementSwipeUpCount();
                analyticsManager.recordSwipeUp();
            } else if (lastViewedPosition > position) {
                if (pendingCount > 0) {
                    pendingCount = 0;
                }
                pendingCount--;
                preferenceManager2.incrementSwipeDownCount();
                analyticsManager.recordSwipeDown();
            }
        }

        // A page change the user did not trigger resets pendingCount. A user page change drives
        // the footer. Moving forward hides it. Moving back hides it when the current card view is
        // dismissible, and otherwise shows it only when pendingCount equals 1.
        if (!isUserTriggered) {
            pendingCount = 0;
        } else {
            boolean isFooterActive = false;
            CardView cardView = navigator.getCurrentCardView();
            if (cardView != null) {
                isFooterActive = cardView.isDismissible();
            }
            if (lastViewedPosition < position) {
                pendingCount = 0;
                navigator.setFooterVisible(false);
            } else if (lastViewedPosition > position) {
                pendingCount++;
                if (isFooterActive) {
                    navigator.setFooterVisible(false);
                } else if (pendingCount == 1) {
                    navigator.setFooterVisible(true);
                }
            }

        }

        // Updated last, so the next call compares against this page.
        lastViewedPosition = position;
    }

    public void onAuthResult(AuthResult authResult) {
        authLoginResultCallback.onActivityResult(authResult);
    }

    public void preloadAdsAround(int currentAdPosition, boolean isCatchupMode) {
        // In catch-up mode only, refills the ads two positions either side. Example: from 5, it
        // tries 3 and 7, and loadAdAt ignores either one if it is out of range or not an ad.
        if (isCatchupMode) {
            loadAdAt(currentAdPosition - 2);
            loadAdAt(currentAdPosition + 2);
        }
    }

    public void setDeckCard(DeckCard deckCard) {
        this.deckCard = deckCard;
        // A null card is stored, but the fetch manager keeps its previous deck data.
        if (deckCard != null) {
            deckFetchManager.updateDeckData(deckCard.getModel());
        }
    }

    public void setDeckCardFromJson(String deckCardJson) {
        // Gson returns null for null JSON, which leaves deckCard null.
        setDeckCard(createGson().fromJson(deckCardJson, DeckCard.class));
    }

    public void setDeckCardAdapter(DeckCardAdapter adapter) {
        deckCardAdapter = adapter;
    }

    public void setExploreMoreData(DeckExploreMoreData exploreMoreData) {
        this.exploreMoreData = exploreMoreData;
    }

    public void setCoverText(String coverText) {
        this.coverText = coverText;
    }

    private Card getCardAt(int position) {
        return deckCardAdapter.getCard3(position);
    }

    public void updateCurrentCard() {
        trackCardView(navigator.getCurrentCard(), navigator
            .getPosition(), navigator.getActivity());
    }

    void shareCurrentCard() {
        Card card = navigator.getCurrentCard();
        // Relies on DeckUtils.isNewsCard meaning the current card is a DeckContentCard that wraps
        // a NewsCard, since both casts depend on that.
        if (DeckUtils.isNewsCard(card)) {
            String newsType = NewsUtils.getNewsType(((NewsCard) ((DeckContentCard) card).getCard()).getModel().news);
            analyticsManager.sendTimeSpentBackSimple(newsType, null, null, null);
        }
    }

    void trackCurrentCard() {
        analyticsManager.sendFullStoryStarted(navigator.getActivity());
    }

    public void fetchDefaultDeck() {
        fetchDeck(false);
    }

    public void updateCoverText(int position) {
        rxBus2.post(new DeckEvent.UpdateCoverText(getCoverText(), position));
    }

    public void fetchDeck(boolean isRetry) {
        // Passes the retry flag, false and the deck's cover hash id to the fetch manager.
        deckFetchManager.fetchDeck(isRetry, false, deckCard.getCoverHashId());
    }

    public void loadAdAt(int position) {
        // Out-of-range positions and cards that are not ads are skipped.
        if (position < 0 || position >= deckCardAdapter.getCards()
            .size()) {
            return;
        }
        Card card = getCardAt(position);
        if (card == null || card.getCardType() != Card.Type.AD) {
            return;
        }
        AdCard adCard = (AdCard) card;
        FullPageAd fullPageAd = adCard.getAd();
        // only ads that are marked reusable get replaced
        if (!fullPageAd.isEnabled() || fullPageAd.getAdSlot() == null || !Utilities.firstNonNull(fullPageAd.getAdSlot()
            .getReuse(), Boolean.FALSE)) {
            return;
        }
        FullPageAd ad = deckFullPageAdsManager.takeAdForSlot(fullPageAd.getAdSlot(), position);
        // A null result means the manager had no ad for the slot, so the current one stays.
        if (ad == null) {
            return;
        }
        deckCardAdapter.replaceFullPageAd(ad, fullPageAd, position);
    }

    @Override
    public void onDetached() {
        super.onDetached();
    }

    public DeckCard getDeckCard() {
        return deckCard;
    }

    @Override
    public DeckCardAdapter getAdapter() {
        return deckCardAdapter;
    }

    /**
     * On success, the fetched data is placed into the existing deckCard rather than a new one.
     * That card is set by loadFromIntent before the fetch starts. The model is set before
     * loadDeckAds because loadDeckAds reads the deck's ad config and content from it. The cached
     * flag is passed to the navigator unchanged.
     */
    private class DeckFetchListener implements DeckFetchManager.OnFetchListener {

        @Override
        public void onDeckFetchSuccess(DeckCardData deckCardData, boolean isCached) {
            getDeckCardOf(DeckCardActivityViewModel.this).setModel(deckCardData);
            deckDataRepository.saveDeckNews(getDeckCardOf(DeckCardActivityViewModel.this).getContentCards());
            loadDeckAdsOf(DeckCardActivityViewModel.this);
            navigator.showDeckCard(getDeckCardOf(DeckCardActivityViewModel.this), isCached);
        }

        @Override
        public void onFetchFailed(Throwable e) {
            navigator.showFetchFailure();
        }
    }

    /**
     * Static accessors that give the inner listener the deck card and the ad setup.
     */
    static DeckCard getDeckCardOf(DeckCardActivityViewModel viewModel) {
        return viewModel.deckCard;
    }

    static void loadDeckAdsOf(DeckCardActivityViewModel viewModel) {
        viewModel.loadDeckAds();
    }
}
