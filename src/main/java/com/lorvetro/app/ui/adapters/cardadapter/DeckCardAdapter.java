/*
 * Supplies deck cards to the pager, with full-page ad cards woven in at the positions their ads
 * carry. setCards stores the list, loads ad placements from the ads manager and rebuilds through
 * insertAds. insertAds strips old ad cards, inserts fresh ones, and calls rebuildIndex to refresh
 * the id-to-position maps for news, video and custom cards. itemPositionFor uses those maps, or an
 * identity search near an ad's stored position, to tell the pager where an existing view now
 * belongs. setFullPageAds and replaceFullPageAd change ad data later, and neither of them notifies
 * the pager.
 */
package com.lorvetro.app.ui.adapters.cardadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.lorvetro.app.ads.DeckFullPageAdsManager;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.models.cards.deck.DeckContentCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.ui.customView.DFPFullScreenVideoCard;
import com.lorvetro.app.ui.customView.DFPFullScreenVideoCardVM;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.CustomCardView;
import com.lorvetro.app.ui.customView.cardView.CustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdCardView;
import com.lorvetro.app.ui.customView.cardView.DFPAdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagCardView;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagDVCardView;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagDVCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagOmSdkCardView;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagOmSdkCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullPageCubeView;
import com.lorvetro.app.ui.customView.cardView.DFPFullPageCubeViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenAnimatedCardView;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenAnimatedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardView;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPGifCardView;
import com.lorvetro.app.ui.customView.cardView.DFPGifCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardView;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPVideoCardView;
import com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckContentCardView;
import com.lorvetro.app.ui.customView.cardView.DeckExploreMoreCardView;
import com.lorvetro.app.ui.customView.cardView.DeckFinishedCardView2;
import com.lorvetro.app.ui.customView.cardView.DeckItemFinishedCardView;
import com.lorvetro.app.ui.customView.cardView.GenericShareCardView;
import com.lorvetro.app.ui.customView.cardView.GenericShareCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NativeMagazineCardView;
import com.lorvetro.app.ui.customView.cardView.NativeMagazineCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardView;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardViewModel;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class DeckCardAdapter extends CardAdapter {

    /**
     * Source of ad placements: getAdsForPositions fills fullPageAds and getAllDeckAds feeds the
     * second insertion pass.
     */
    private final DeckFullPageAdsManager adsManager;
    /**
     * May be null; insertAds and replaceFullPageAd both write into this list in place.
     */
    private List<FullPageAd> fullPageAds;
    /**
     * Passed to the deck-end views in onViewCreated, so it has to be set before those pages are
     * instantiated; until then they receive null.
     */
    DeckCardActivity.DeckActivityInteractionListener interactionListener;

    public DeckCardAdapter(CardActivity activity, DeckFullPageAdsManager adsManager) {
        super(activity);
        this.adsManager = adsManager;
    }

    /**
     * Content cards plus ad cards in page order; replaced by a new list on every rebuild.
     */
    private List<Card> cards = new ArrayList<>();
    /**
     * Filled only by rebuildIndex and keyed by content id; the nested id of a deck content card
     * maps to the wrapper's position.
     */
    private final Map<String, Integer> newsPositions = new HashMap<>();
    private final Map<String, Integer> videoPositions = new HashMap<>();
    private final Map<String, Integer> customPositions = new HashMap<>();

    /**
     * Filled by registerCardId from the top-level cards passed to setCards; nothing here clears
     * these sets, so ids from earlier calls remain.
     */
    private final HashSet<String> newsIds = new HashSet<>();
    private final HashSet<String> videoIds = new HashSet<>();
    private final HashSet<String> customCardIds = new HashSet<>();

    private final List<FullPageAd> pendingAds = new ArrayList<>();

    /**
     * Records only top-level news, video and custom cards; deck content wrappers and ads are
     * ignored.
     */
    private void registerCardId(Card card) {
        if (card instanceof NewsCard) {
            NewsCard newsCard = (NewsCard) card;
            NewsCardData model = newsCard.getModel();
            String newsId = model.news.getNewsId();
            newsIds.add(newsId);
        } else if (card instanceof VideoNewsCard) {
            VideoNewsCard videoNewsCard = (VideoNewsCard) card;
            VideoNewsCardData model = videoNewsCard.getModel();
            String videoId = model.news.getNewsId();
            videoIds.add(videoId);
        } else if (card instanceof CustomTypeCard) {
            CustomTypeCard customCard = (CustomTypeCard) card;
            String cardId = customCard.getModel().getCardId();
            customCardIds.add(cardId);
        }
    }

    /**
     * Replaces fullPageAds with the manager's current per-position ads, discarding any list given
     * to setFullPageAds.
     */
    private void loadFullPageAds() {
        fullPageAds = (adsManager.getAdsForPositions());
    }

    /**
     * Full rebuild in which no existing ad card is reused.
     */
    public void rebuildCards() {
        insertAds(-1, null);
    }

    /**
     * When given adsToLoadPos and adToCard, reuses the existing ad card at that slot instead of
     * creating a new one; rebuildCards passes -1 and null, so every ad card is recreated.
     */
    private void insertAds(int adsToLoadPos, AdCard adToCard) {
        List<Card> newCards = new ArrayList<>();

        // Strip every ad card so the ads are placed afresh against the content-only order.
        for (int i = 0; i < cards.size(); i++) {
            Card card = cards.get(i);
            if (Card.Type.AD != card.getCardType()) {
                newCards.add(card);
            }
        }

        // Without a card to reuse, the slot is disabled, so neither the reuse branches nor the
        // fallback insert can fire.
        if (adToCard == null) {
            adsToLoadPos = -1;
        }

        boolean usedAdToCard = false;
        // Each insert shifts the later cards, so an ad's position is its final index when the list
        // is in ascending position order. Example: content A B C D with ads at 1 and 3 becomes A
        // ad B C D, then A ad B ad C D, with the second ad at index 3. A position equal to the
        // size appends, and out-of-range ads are skipped.
        if (!Utilities.isCollectionEmpty(fullPageAds)) {
            for (int k = 0; k < fullPageAds.size(); k++) {
                FullPageAd fullPageAd = fullPageAds.get(k);
                int position = fullPageAd.getPosition();
                if (position >= 0 && position <= newCards.size()) {
                    // The reused card keeps its object identity so its view can still be found;
                    // the slot in fullPageAds now holds the reused card's ad, and the listed ad's
                    // position is set to -1.
                    if (position == adsToLoadPos && adToCard != null) {
                        newCards.add(adsToLoadPos, adToCard);
                        fullPageAds.set(k, adToCard.getAd());
                        fullPageAd.setPosition(-1);
                        usedAdToCard = true;
                    } else {
                        AdCard newAdCard = new AdCard(fullPageAd);
                        newCards.add(position, newAdCard);
                    }
                }
            }
        }

        // If no listed ad claimed the slot, the reused card is still put back at its old index,
        // provided that index is within the new list.
        if (!usedAdToCard && adsToLoadPos >= 0 && adsToLoadPos <= newCards.size()) {
            newCards.add(adsToLoadPos, adToCard);
        }

        // Second pass over every deck ad from the manager; a slot that already holds an ad card,
        // for instance from the first pass, is skipped so no position gets two ads, while a
        // position equal to the size appends.
        List<FullPageAd> fullPageAdList = adsManager.getAllDeckAds();
        if (!Utilities.isCollectionEmpty(fullPageAdList)) {
            for (int j = 0; j < fullPageAdList.size(); j++) {
                FullPageAd fullPageAd = fullPageAdList.get(j);
                int position = fullPageAd.getPosition();
                if (position >= 0 && position <= newCards.size()) {
                    if (position < newCards.size() && newCards.get(position).getCardType() == Card.Type.AD) {
                        continue;
                    }
                    // The reused card is inserted here only if neither the first pass nor the
                    // fallback insert already put it in the list.
                    if (position == adsToLoadPos && adToCard != null && !newCards.contains(adToCard)) {
                        newCards.add(adsToLoadPos, adToCard);
                        fullPageAdList.set(j, adToCard.getAd());
                        fullPageAd.setPosition(-1);
                    } else {
                        AdCard newAdCard = new AdCard(fullPageAd);
                        newCards.add(position, newAdCard);
                    }
                }
            }
        }

        // Ad cards built above are new objects, so among old ad views only the reused card's view
        // can still be found by identity; the others resolve to POSITION_NONE in itemPositionFor
        // and are rebuilt.
        cards = newCards;
        rebuildIndex();
    }

    private void rebuildIndex() {
        newsPositions.clear();
        videoPositions.clear();
        customPositions.clear();

        // Starts at -1 and is incremented first, so the first card gets index 0. A repeated id
        // overwrites its earlier entry, so the last occurrence wins; ad cards and other types get
        // no entry.
        int position = -1;
        for (Card card : cards) {
            position++;
            // The casts rely on getCardType matching the card's class.
            if (card.getCardType() == Card.Type.DECK_CONTENT) {
                DeckContentCard deckContentCard = (DeckContentCard) card;
                Card contentCard = deckContentCard.getCard();
                if (contentCard.getCardType() == Card.Type.NEWS) {
                    NewsCard newsCard = (NewsCard) contentCard;
                    NewsCardData model = newsCard.getModel();
                    String newsId = model.news.getNewsId();
                    newsPositions.put(newsId, position);
                } else if (contentCard.getCardType() == Card.Type.VIDEO_NEWS) {
                    VideoNewsCard videoNewsCard = (VideoNewsCard) contentCard;
                    VideoNewsCardData model = videoNewsCard.getModel();
                    String videoId = model.news.getNewsId();
                    videoPositions.put(videoId, position);
                } else if (contentCard.getCardType() == Card.Type.CUSTOM) {
                    CustomTypeCard customCard = (CustomTypeCard) contentCard;
                    String cardId = customCard.getModel().getCardId();
                    customPositions.put(cardId, position);
                }
            } else if (card.getCardType() == Card.Type.NEWS) {
                NewsCard newsCard = (NewsCard) card;
                NewsCardData model = newsCard.getModel();
                String newsId = model.news.getNewsId();
                newsPositions.put(newsId, position);
            } else if (card.getCardType() == Card.Type.VIDEO_NEWS) {
                VideoNewsCard videoNewsCard = (VideoNewsCard) card;
                VideoNewsCardData model = videoNewsCard.getModel();
                String videoId = model.news.getNewsId();
                videoPositions.put(videoId, position);
            } else if (card.getCardType() == Card.Type.CUSTOM) {
                CustomTypeCard customCard = (CustomTypeCard) card;
                String cardId = customCard.getModel().getCardId();
                customPositions.put(cardId, position);

            }
        }
    }


    @Override
    protected LayoutInflater createInflater(ViewGroup container) {
        // Inflates with the activity rather than with the container's context.
        return LayoutInflater.from(activity);
    }


    @Override
    protected int itemPositionFor(CardView cardView) {
        int position = -1;
        // Deck content views are unwrapped so the nested view is looked up by its content id,
        // matching how rebuildIndex maps nested ids to the wrapper's position.
        if (cardView instanceof DeckContentCardView) {
            DeckContentCardView deckContentCardView = (DeckContentCardView) cardView;
            cardView = deckContentCardView.getNestedCardView();
        }
        // Content views resolve through the id maps in constant time; ad views have no id map and
        // instead search by identity within ten cards on either side of the ad's stored position.
        if (cardView instanceof NewsCardView) {
            NewsCardView newsCardView = (NewsCardView) cardView;
            NewsCardViewModel viewModel = newsCardView.getViewModel();
            NewsCard card = viewModel.getNewsCard();
            NewsCardData model = card.getModel();
            position = indexOfNewsCard(model.news.getNewsId());
        } else if (cardView instanceof VideoNewsCardView) {
            VideoNewsCardView videoNewsCardView = (VideoNewsCardView) cardView;
            VideoNewsCardViewModel viewModel = videoNewsCardView.getViewModel();
            VideoNewsCard card = viewModel.getCard();
            VideoNewsCardData model = card.getModel();
            position = indexOfVideoCard(model.news.getNewsId());
        } else if (cardView instanceof CustomCardView) {
            CustomCardView customCardView = (CustomCardView) cardView;
            CustomCardViewModel viewModel = customCardView.getViewModel();
            position = indexOfCustomCard(viewModel.getCustomCard().getCardId());
        } else if (cardView instanceof GenericShareCardView) {
            GenericShareCardView genericShareCardView = (GenericShareCardView) cardView;
            GenericShareCardViewModel viewModel = genericShareCardView.getViewModel();
            position = indexOfCustomCard(viewModel.getCustomCard().getCardId());
        } else if (cardView instanceof NativeMagazineCardView) {
            NativeMagazineCardView nativeMagazineCardView = (NativeMagazineCardView) cardView;
            NativeMagazineCardViewModel viewModel = nativeMagazineCardView.getViewModel();
            CustomTypeCard typeCard = viewModel.getCustomTypeCard();
            position = indexOfCustomCard(typeCard.getModel().getCardId());
        } else if (cardView instanceof DFPVideoCardView) {
            DFPVideoCardView dfpVideoCardView = (DFPVideoCardView) cardView;
            DFPVideoCardViewModel viewModel = dfpVideoCardView.getViewModel();
            AdCard card = viewModel.getAdCard();
            // Example: a hint of 5 in a 30-card deck scans indices 0 to 14, and a hint of -1 scans
            // indices 0 to 8.
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);

        } else if (cardView instanceof DFPAdCardView) {
            DFPAdCardView dfpAdCardView = (DFPAdCardView) cardView;
            DFPAdCardViewModel viewModel = dfpAdCardView.getViewModel();
            AdCard card = viewModel.getCard();
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);

        } else if (cardView instanceof DFPGifCardView) {
            DFPGifCardView dfpGifCardView = (DFPGifCardView) cardView;
            DFPGifCardViewModel viewModel = dfpGifCardView.getViewModel();
            AdCard card = viewModel.getAdCard();
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);

        } else if (cardView instanceof DFPFullScreenVideoCardView) {
            DFPFullScreenVideoCardView dfpFullScreenVideoCardView = (DFPFullScreenVideoCardView) cardView;
            DFPFullScreenVideoCardViewModel viewModel = dfpFullScreenVideoCardView.getViewModel();
            AdCard card = viewModel.getAdCard();
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);

        } else if (cardView instanceof DFPAdTagCardView) {
            DFPAdTagCardView dfpAdTagCardView = (DFPAdTagCardView) cardView;
            DFPAdTagCardViewModel viewModel = dfpAdTagCardView.getViewModel();
            AdCard card = viewModel.getCard();
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);

        }else if (cardView instanceof DFPAdTagOmSdkCardView) {
            DFPAdTagOmSdkCardView dfpAdTagOmSdkCardView = (DFPAdTagOmSdkCardView) cardView;
            DFPAdTagOmSdkCardViewModel viewModel = dfpAdTagOmSdkCardView.getViewModel();
            AdCard card = viewModel.getAdCard();
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);
        }

        else if(cardView instanceof DFPAdTagDVCardView) {
            DFPAdTagDVCardView dfpAdTagDVCardView = (DFPAdTagDVCardView) cardView;
            DFPAdTagDVCardViewModel viewModel = dfpAdTagDVCardView.getViewModel();
            AdCard card = viewModel.getAdCard();
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);
        }

        else if(cardView instanceof DFPTwoInOneCardView){
            DFPTwoInOneCardView dfpTwoInOneCardView = (DFPTwoInOneCardView)cardView;
            DFPTwoInOneCardViewModel viewModel = dfpTwoInOneCardView.getViewModel();
            AdCard card = viewModel.getAdCard();
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);
        }

        else if (cardView instanceof DFPFullPageCubeView) {
            DFPFullPageCubeView dfpFullPageCubeView = (DFPFullPageCubeView) cardView;
            DFPFullPageCubeViewModel viewModel = dfpFullPageCubeView.getViewModel();
            AdCard card = viewModel.getCard();
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);
        }
        else if (cardView instanceof DFPFullScreenVideoCard) {
            DFPFullScreenVideoCard dfpFullScreenVideoCard = (DFPFullScreenVideoCard) cardView;
            DFPFullScreenVideoCardVM viewModel = dfpFullScreenVideoCard.getViewModel();
            AdCard card = viewModel.getAdCard();
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);
        }

        else if (cardView instanceof DFPFullScreenAnimatedCardView) {
            DFPFullScreenAnimatedCardView dfpFullScreenAnimatedCardView = (DFPFullScreenAnimatedCardView) cardView;
            DFPFullScreenAnimatedCardViewModel viewModel = dfpFullScreenAnimatedCardView.getViewModel();
            AdCard card = viewModel.getAdCard();
            int hintPosition = card.getAd().getPosition();
            position = indexOfNearbyAd(card, hintPosition);
        }



        // A not-found -1 would read as POSITION_UNCHANGED to the pager, so it becomes the base
        // POSITION_NONE and the view is recreated; this also covers every view type not handled
        // above.
        return position >= 0 ? position : super.itemPositionFor(cardView);
    }

    @Override
    protected void onViewCreated(CardView cardView) {
        super.onViewCreated(cardView);
        // Only these three deck-end view types get the listener, which is null if
        // setInteractionListener has not run yet.
        if (cardView instanceof DeckItemFinishedCardView) {
            DeckItemFinishedCardView itemFinishedCardView = (DeckItemFinishedCardView) cardView;
            itemFinishedCardView.setInteractionListener(interactionListener);
        } else if (cardView instanceof DeckExploreMoreCardView) {
            DeckExploreMoreCardView moreCardView = (DeckExploreMoreCardView) cardView;
            moreCardView.setInteractionListener(interactionListener);
        }
        else if (cardView instanceof DeckFinishedCardView2) {
            DeckFinishedCardView2 moreCardView = (DeckFinishedCardView2) cardView;
            moreCardView.setInteractionListener(interactionListener);
        }

        if (cardView != null) {
            View root = cardView.getBinding().getRoot();
            // Every page root gets an elevation of 2dp, converted to pixels.
            ViewCompat.setElevation(root, Utilities.dpIntToPx(2));
        }
    }


    public void setFullPageAds(final List<FullPageAd> fullPageAds, final int adsToLoadPos) {
        // The list is stored even when returning early, so a later rebuild uses it.
        this.fullPageAds = fullPageAds;

        // Decks of two cards or fewer are left without ads here.
        if (cards.size()<=2){
            return;
        }

        // The ad card at adsToLoadPos is reused only when that slot currently holds one; otherwise
        // every ad is rebuilt. The pager is not notified here.
        if (adsToLoadPos >= 0 && adsToLoadPos < cards.size()) {
            Card card = cards.get(adsToLoadPos);
            if (card.getCardType() == Card.Type.AD) {
                insertAds(adsToLoadPos, (AdCard) card);
                return;
            }
        }

        rebuildCards();
    }

    /**
     * Returns the live list, not a copy; changes made through it bypass rebuildIndex.
     */
    public List<Card> getCards() {
        return cards;
    }

    /**
     * Counts the cards whose type is in the set; an empty set yields 0.
     */
    public int countCardTypes(Set set) {
        return (int) cards.stream().filter(c -> set.contains(c.getCardType())).count();
    }

    public int indexOfAd(final AdCard adCard) {
        // Linear search by identity over the whole list; returns -1 when the card is absent.
        for (int i = 0; i < cards.size(); i++) {
            Card card = cards.get(i);
            if (card.getCardType() == Card.Type.AD && card == adCard) {
                return i;
            }
        }
        return -1;

    }

    public int indexOfNearbyAd(final AdCard adCard, int adsToLoadPos) {
        // Searches the range from adsToLoadPos - 10 up to but excluding adsToLoadPos + 10, clipped
        // to the list, by identity; returns -1 when the card lies outside that window, even if it
        // is elsewhere in the list.
        int kMin = Math.max(adsToLoadPos - 10, 0);
        int kMax = Math.min(adsToLoadPos + 10, cards.size());
        for (int k = kMin; k < kMax; k++) {
            Card card = cards.get(k);
            if (Card.Type.AD == card.getCardType() && card == adCard) {
                return k;
            }
        }
        return -1;
    }

    public int indexOfCard(final Card card) {
        Card.Type cardType = card.getCardType();
        // Ad cards and other types fall through to -1.
        switch (cardType) {
            case NEWS:
                return indexOfNewsCard(((NewsCard) card).getId());

            case VIDEO_NEWS:
                return indexOfVideoCard(((VideoNewsCard) card).getId());


            case CUSTOM:
                return indexOfCustomCard(((CustomTypeCard) card).getId());

        }
        return -1;
    }

    public int indexOfCustomCard(final String customCardId) {
        // Each index lookup returns -1 for ids that rebuildIndex did not record.
        Integer index = customPositions.get(customCardId);
        return index == null ? -1 : index;
    }

    @Override
    public int getCount() {
        // Ad cards count as pages too.
        return cards.size();
    }

    public int indexOfNewsCard(String newsId) {
        Integer index = newsPositions.get(newsId);
        return index == null ? -1 : index;
    }

    public int indexOfVideoCard(String videoId) {
        Integer index = videoPositions.get(videoId);
        return index == null ? -1 : index;
    }


    public void replaceFullPageAd(final FullPageAd ad, final FullPageAd replacementAd, int index) {
        // Does nothing on null ads or an index outside the cards. Otherwise it searches
        // fullPageAds by identity for replacementAd and puts ad in its place; if the card at index
        // is an ad card, that card is pointed at ad as well. Nothing is rebuilt or notified, and
        // if replacementAd is not listed, nothing changes.
        if (ad == null || replacementAd == null || index < 0 || index >= cards.size()) {
            return;
        }

        if (fullPageAds != null) {
            ListIterator<FullPageAd> it = fullPageAds.listIterator();

            while (it.hasNext()) {
                FullPageAd listedAd = it.next();
                if (listedAd == replacementAd) {
                    it.set(ad);
                    Card card = cards.get(index);
                    if (card.getCardType() != Card.Type.AD) {
                        return;
                    }
                    AdCard adCard = (AdCard) card;
                    adCard.setAd(ad);
                    return;
                }
            }
        }
    }

    public void setInteractionListener(DeckCardActivity.DeckActivityInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setSingleCard(Card homeCard) {
        // The immutable singleton list is held only until rebuildCards inside setCards swaps in a
        // new ArrayList.
        setCards(Collections.singletonList(homeCard));
    }

    public void setCards(final List<Card> newCards) {

        // The passed list becomes cards directly until rebuildCards replaces it with a new list
        // that has ads added.
        this.cards = newCards;


        for (Card card : newCards) {
            registerCardId(card);
        }

        rebuildIndex();

        // Placements are loaded before the rebuild so that insertAds uses the manager's current
        // ads.
        loadFullPageAds();

        // Rebuild even if empty, to add all ads
        rebuildCards();

        // Notifies last, so the pager sees the final list and indexes when it calls getCount and
        // getItemPosition.
        notifyDataSetChanged();
    }

    @Override
    public Card getCard3(int i) {
        // Out-of-range indexes yield null, which CardAdapter.createView logs.
        if (i < 0 || i >= cards.size()) {
            return null;
        }
        return cards.get(i);
    }



}
