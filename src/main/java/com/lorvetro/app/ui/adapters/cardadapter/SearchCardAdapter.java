/*
 * Backs a paged card view for search results. appendCards turns incoming card data into news,
 * video news and custom cards, dropping ids already seen, and when a load finishes it takes ads
 * from the ads manager and rebuildCards splices them between the content cards. After the card
 * list changes, rebuildIndex maps each content id to its position, so itemPositionFor and the
 * indexOf lookups can place a card view without scanning. Ad views are matched by identity in a
 * window around their ad's position. Until results are done, getCount reserves one extra slot at
 * the end, which getCard3 fills with a loading, info or done card.
 */
package com.lorvetro.app.ui.adapters.cardadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.SearchLoadingCard;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.ui.activities.CardActivity;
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
import com.lorvetro.app.ui.customView.cardView.DFPCustomCardView;
import com.lorvetro.app.ui.customView.cardView.DFPCustomCardViewModel;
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

public class SearchCardAdapter extends CardAdapter {

    /**
     * Together with done, this chooses the footer card getCard3 shows; it starts true so an empty
     * adapter shows a loading card.
     */
    private boolean loading = true;
    /**
     * Once set by markDone, getCount drops the footer slot after the last card and getCard3
     * answers DONE for positions past the end.
     */
    private boolean done = false;

    /**
     * Content and ad cards in display order; rebuildCards assigns a new list, so a reference taken
     * from getCards can go stale after a rebuild.
     */
    private ArrayList<Card> cards = new ArrayList<>();

    /**
     * Maps a news id to its position in cards; these three maps are only current after
     * rebuildIndex, which reset, appendCards and rebuildCards call after changing cards.
     */
    private Map newsIndex = new HashMap();
    private Map customIndex = new HashMap();
    private Map videoNewsIndex = new HashMap();

    /**
     * Ids already appended, kept per card kind, so repeated pages of results add each story once;
     * rebuildIndex leaves these sets alone and only reset clears them.
     */
    private HashSet newsIds = new HashSet();
    private HashSet videoNewsIds = new HashSet();
    private HashSet customCardIds = new HashSet();

    private final FullPageAdsManager adsManager;

    /**
     * Ads placed at their own positions; null until loadPageAds or updateAdAt sets it, and
     * rebuildCards and replaceAd write into this list in place, so a list passed to updateAdAt is
     * changed too.
     */
    private List pageAds;

    private List listAds = new ArrayList();

    public SearchCardAdapter(CardActivity activity, FullPageAdsManager adsManager) {
        super(activity);
        this.adsManager = adsManager;
    }

    /**
     * Set.add returns false for an id already present, so a duplicate is dropped instead of
     * appended; ids are tracked per kind, so a news item and a video news item with the same id
     * both get cards, and card data of any other class is ignored.
     */
    private static void addUniqueCard(CardData cardData, List cards, Set newsIds, Set customCardIds, Set videoNewsIds) {
        if (cardData instanceof NewsCardData) {
            NewsCardData newsCardData = (NewsCardData) cardData;
            if (newsIds.add(newsCardData.news.getNewsId())) {
                cards.add(new NewsCard(newsCardData));
            }
        } else if (cardData instanceof VideoNewsCardData) {
            VideoNewsCardData videoNewsCardData = (VideoNewsCardData) cardData;
            if (videoNewsIds.add(videoNewsCardData.news.getNewsId())) {
                cards.add(new VideoNewsCard(videoNewsCardData));
            }
        } else if (cardData instanceof CustomCard) {
            CustomCard customCard = (CustomCard) cardData;
            if (customCardIds.add(customCard.getCardId())) {
                cards.add(new CustomTypeCard(customCard));
            }
        }
    }

    /**
     * Only stores the manager's active ads; refreshAds must follow for them to appear in cards.
     */
    private void loadPageAds() {
        pageAds = adsManager.getActiveAds();
    }


    /**
     * Rebuilds with no card to keep, so every ad card is created anew from the current ad lists.
     */
    private void refreshAds() {
        rebuildCards(-1, null);
    }

    /**
     * Strips all ad cards, then inserts page ads and fallback ads at their stated positions,
     * keeping swapCard as the same object at swapFromPos so views already bound to it still match
     * by identity.
     */
    private void rebuildCards(int swapFromPos, AdCard swapCard) {
        // Rebuild the card list each time
        ArrayList<Card> cards = new ArrayList<>();

        // Content cards keep their relative order; only AD cards are dropped here and rebuilt
        // below.
        for (int i = 0; i < this.cards.size(); i++) {
            Card card = this.cards.get(i);
            if (card.getCardType() != Card.Type.AD) {
                cards.add(card);
            }
        }

        // Without a card to keep there is nothing to swap, so the position is cleared and both
        // later swap branches stay off.
        if (swapCard == null) {
            swapFromPos = -1;
        }

        boolean found = false;
        if (!Utilities.isCollectionEmpty(pageAds)) {
            // Each position is taken against the list built so far, so ads earlier in pageAds
            // shift later content. Example: content A,B,C,D with ads at 1 then 3 gives
            // A,ad,B,ad,C,D; a position past the current size is skipped.
            for (int i = 0; i < pageAds.size(); i++) {
                FullPageAd ad = (FullPageAd) pageAds.get(i);
                int pos = ad.getPosition();
                if (pos >= 0 && pos <= cards.size()) {
                    // The kept card takes this slot instead of a fresh AdCard; its ad is written
                    // back into pageAds at this index and the ad that had the slot gets position
                    // -1.
                    if (pos == swapFromPos && swapCard != null) {
                        cards.add(swapFromPos, swapCard);
                        pageAds.set(i, swapCard.getAd());
                        ad.setPosition(-1);

                        found = true;
                    } else {
                        cards.add(pos, new AdCard(ad));
                    }
                }
            }
        }

        // No page ad claimed swapFromPos, so the kept card is still placed there when the position
        // fits the list.
        if (!found && swapFromPos >= 0 && swapFromPos <= cards.size()) {
            cards.add(swapFromPos, swapCard);
        }

        // Fallback ads go only where the slot is free: at the end, or before a card that is not an
        // ad, so they never land on a slot an ad from above already took.
        List<FullPageAd> fallbackAds = adsManager.getFallbackAds();
        if (!Utilities.isCollectionEmpty(fallbackAds)) {
            for (int i = 0; i < fallbackAds.size(); i++) {
                FullPageAd ad = fallbackAds.get(i);
                int pos = ad.getPosition();
                if (pos >= 0 && pos <= cards.size()
                        && (pos == cards.size() || cards.get(pos).getCardType() != Card.Type.AD)) {
                    // The contains check stops the kept card being inserted a second time when the
                    // page-ad pass already placed it.
                    if (pos == swapFromPos && swapCard != null && !cards.contains(swapCard)) {
                        cards.add(swapFromPos, swapCard);
                        fallbackAds.set(i, swapCard.getAd());
                        ad.setPosition(-1);
                    } else {
                        cards.add(pos, new AdCard(ad));
                    }
                }
            }
        }

        // The new list replaces the old one only once complete, and the index is rebuilt from it
        // at once so lookups match the new positions.
        this.cards = cards;

        rebuildIndex();
    }

    /**
     * Records the position of each content card by id; ad cards get no entry and are found through
     * indexOfAd or indexOfAdNear. If an id occurs twice, the later position wins.
     */
    private void rebuildIndex() {
        this.newsIndex.clear();
        this.videoNewsIndex.clear();
        this.customIndex.clear();

        int i = -1;
        for (Card card : this.cards) {
            ++i;
            if (card.getCardType() == Card.Type.NEWS) {
                NewsCard newsCard = (NewsCard) card;
                String newsId = newsCard.getModel().news.getNewsId();
                this.newsIndex.put(newsId, i);
            } else if (card.getCardType() == Card.Type.VIDEO_NEWS) {
                VideoNewsCard videoNewsCard = (VideoNewsCard) card;
                String newsId = videoNewsCard.getModel().news.getNewsId();
                this.videoNewsIndex.put(newsId, i);
            } else if (card.getCardType() == Card.Type.CUSTOM) {
                CustomTypeCard customCard = (CustomTypeCard) card;
                String cardId = customCard.getModel().getCardId();
                this.customIndex.put(cardId, i);
            }
        }
    }

    @Override
    protected LayoutInflater createInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    /**
     * Resolves a card view to its adapter position: content views look up their id in the index
     * maps, ad views search near their ad's position, and a result of -1 from either falls through
     * to the superclass.
     */
    @Override
    protected int itemPositionFor(CardView cardView) {
        int pos = -1;
        if (cardView instanceof NewsCardView) {
            NewsCardViewModel vm = ((NewsCardView) cardView).getViewModel();
            String newsId = vm.getNewsCard().getModel().news.getNewsId();
            pos = indexOfNews(newsId);
        } else if (cardView instanceof VideoNewsCardView) {
            VideoNewsCardViewModel vm = ((VideoNewsCardView) cardView).getViewModel();
            String newsId = vm.getCard().getModel().news.getNewsId();
            pos = indexOfVideoNews(newsId);
        } else if (cardView instanceof CustomCardView) {
            CustomCardViewModel vm = ((CustomCardView) cardView).getViewModel();
            CustomCard customCard = vm.getCustomCard();
            pos = indexOfCustomCard(customCard.getCardId());
        } else if (cardView instanceof GenericShareCardView) {
            GenericShareCardViewModel vm = ((GenericShareCardView) cardView).getViewModel();
            CustomCard customCard = vm.getCustomCard();
            pos = indexOfCustomCard(customCard.getCardId());
        } else if (cardView instanceof NativeMagazineCardView) {
            NativeMagazineCardViewModel vm = ((NativeMagazineCardView) cardView).getViewModel();
            CustomTypeCard card = vm.getCustomTypeCard();
            pos = indexOfCustomCard(card.getModel().getCardId());
        } else {
            // Each ad view here reads its AdCard and searches within ten places of the ad's stated
            // position, matching the card by identity.
            if (cardView instanceof DFPVideoCardView) {
                DFPVideoCardViewModel vm = ((DFPVideoCardView)cardView).getViewModel();
                AdCard adCard = vm.getAdCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPAdCardView) {
                DFPAdCardViewModel vm = ((DFPAdCardView)cardView).getViewModel();
                AdCard adCard = vm.getCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPGifCardView) {
                DFPGifCardViewModel vm = ((DFPGifCardView)cardView).getViewModel();
                AdCard adCard = vm.getAdCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPFullScreenVideoCardView) {
                DFPFullScreenVideoCardViewModel vm = ((DFPFullScreenVideoCardView)cardView).getViewModel();
                AdCard adCard = vm.getAdCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPAdTagCardView) {
                DFPAdTagCardViewModel vm = ((DFPAdTagCardView)cardView).getViewModel();
                AdCard adCard = vm.getCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPAdTagOmSdkCardView) {
                DFPAdTagOmSdkCardViewModel vm = ((DFPAdTagOmSdkCardView)cardView).getViewModel();
                AdCard adCard = vm.getAdCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPAdTagDVCardView) {
                DFPAdTagDVCardViewModel vm = ((DFPAdTagDVCardView)cardView).getViewModel();
                AdCard adCard = vm.getAdCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPTwoInOneCardView) {
                DFPTwoInOneCardViewModel vm = ((DFPTwoInOneCardView)cardView).getViewModel();
                AdCard adCard = vm.getAdCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPFullScreenVideoCard) {
                DFPFullScreenVideoCardVM vm = ((DFPFullScreenVideoCard)cardView).getViewModel();
                AdCard adCard = vm.getAdCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPFullPageCubeView) {
                DFPFullPageCubeViewModel vm = ((DFPFullPageCubeView)cardView).getViewModel();
                AdCard adCard = vm.getCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPFullScreenAnimatedCardView) {
                DFPFullScreenAnimatedCardViewModel vm = ((DFPFullScreenAnimatedCardView)cardView).getViewModel();
                AdCard adCard = vm.getAdCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            } else if (cardView instanceof DFPCustomCardView) {
                DFPCustomCardViewModel vm = ((DFPCustomCardView)cardView).getViewModel();
                AdCard adCard = vm.getAdCard();
                int adPos = adCard.getAd().getPosition();
                pos = indexOfAdNear(adCard, adPos);
            }
        }
        return pos >= 0 ? pos : super.itemPositionFor(cardView);
    }

    // Clear ALL cards (and the ids seen, so a reload adds its stories again); the pager is told.
    @Override
    public void reset() {
        super.reset();
        this.cards.clear();
        this.newsIds.clear();
        this.videoNewsIds.clear();
        this.customCardIds.clear();
        // Setting loading back to true and done to false restores the loading footer that getCount
        // and getCard3 show for an empty list.
        this.loading = true;
        this.done = false;
        // With no cards, rebuildIndex only empties the three maps.
        rebuildIndex();
        notifyDataSetChanged();
    }

    /**
     * Adds the cards of one result page; an empty page returns at once, so nothing is notified and
     * no ads load even when loadingDone is true. Ads are placed only when loadingDone is set,
     * after the content is in.
     */
    public void appendCards(List newCards, boolean loadingDone) {
        if (Utilities.isCollectionEmpty(newCards)) {
            return;
        }

        for (Object cardData: newCards) {
            addUniqueCard((CardData) cardData, this.cards, this.newsIds, this.customCardIds, this.videoNewsIds);
        }
        // The index is rebuilt here so it is current even when no ad pass follows.
        rebuildIndex();

        if (loadingDone) {
            loadPageAds();
            refreshAds();
        }

        notifyDataSetChanged();
    }

    /**
     * Takes a new page-ad list and rebuilds: when pos holds an ad card, that card is kept in place
     * through rebuildCards; otherwise all ad cards are created anew.
     */
    public void updateAdAt(List ads, int pos) {
        pageAds = ads;

        // With two cards or fewer the new list is stored but not applied; it takes effect at the
        // next rebuild.
        if (cards.size() <= 2) {
            return;
        }

        Card card;
        if (pos >= 0 && pos < cards.size()) {
            card = cards.get(pos);
            if (card.getCardType() == Card.Type.AD) {
                AdCard adCard = (AdCard) card;

                rebuildCards(pos, adCard);
                return;
            }
        }

        refreshAds();
    }

    public ArrayList getCards() {
        return cards;
    }

    /**
     * Linear scan that compares by identity, not equality.
     */
    public int indexOfAd(AdCard card) {
        for (int i = 0; i < cards.size(); i++) {
            Card pageCard = cards.get(i);
            if (pageCard.getCardType() == Card.Type.AD) {
                if (pageCard == card) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Scans the half-open range from pos-10 to pos+10, clamped to the list. Example: pos 3 with 8
     * cards scans 0 to 7; an ad whose position was set to -1 scans 0 to 8.
     */
    public int indexOfAdNear(AdCard card, int pos) {
        int lo = pos - 10;
        if (lo < 0) {
            lo = 0;
        }
        int hi = pos + 10;
        if (hi > cards.size()) {
            hi = cards.size();
        }
        for (int i = lo; i < hi; i++) {
            Card pageCard = cards.get(i);
            if (Card.Type.AD == pageCard.getCardType()) {
                if (pageCard == card) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * An id missing from the index gives -1, the same miss value the ad lookups use.
     */
    public int indexOfCustomCard(String customCardId) {
        Integer idx = (Integer) customIndex.get(customCardId);
        return (idx == null) ? -1 : idx;
    }

    public int indexOfNews(String newsId) {
        Integer idx = (Integer) newsIndex.get(newsId);
        return (idx == null) ? -1 : idx;
    }

    public int indexOfVideoNews(String newsId) {
        Integer idx = (Integer) this.videoNewsIndex.get(newsId);
        return (idx == null) ? -1 : idx;
    }

    /**
     * One slot after the cards holds the footer until done is set. Example: 5 cards not done gives
     * 6, and getCard3(5) returns the footer.
     */
    @Override
    public int getCount() {
        ArrayList cards = this.cards;
        if (cards == null) {
            return 1;
        }
        boolean done = this.done;
        int i = cards.size();
        if (done) {
            return i;
        }
        return i + 1;
    }

    public boolean isLoading() {
        return this.loading;
    }

    /**
     * Swaps oldAd for newAd, matched by identity, in pageAds and on the ad card at pos; nothing
     * changes when either ad is null, pos is out of range, pageAds is null, the card at pos is not
     * an ad, or oldAd is not in pageAds. The card list is neither rebuilt nor notified here.
     */
    public void replaceAd(FullPageAd newAd, FullPageAd oldAd, int pos) {
        if (newAd == null || oldAd == null) {
            return;
        }

        if (pos >= 0 && pos < cards.size()) {
            if (pageAds != null) {
                Card card = cards.get(pos);
                if (card.getCardType() != Card.Type.AD) {
                    return;
                }
                boolean replaced = false;
                for (ListIterator iter = pageAds.listIterator(); iter.hasNext(); ) {
                    FullPageAd pageAd = (FullPageAd) iter.next();
                    if (pageAd == oldAd) {
                        iter.set(newAd);
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    return;
                }

                AdCard adCard = (AdCard) card;
                // pageAds is already updated by this point, and the card is known to be an ad
                // card.
                adCard.setAd(newAd);
            }
        }
    }

    public void markDone() {
        done = true;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Copies newer state of stored stories onto matching cards in place: update time, bookmark and
     * read flags (null becomes false), and sort order only when present and non-negative.
     */
    public void updateNews(List<News> newsList) {
        Map newsLookup = new HashMap();
        Map videoNewsLookup = new HashMap();
        for (News news: newsList) {
            // A null type counts as plain news; types other than the two named are ignored, and a
            // repeated id keeps its last entry.
            if (news.getNewsType() == null || news.getNewsType().equals("NEWS")) {
                newsLookup.put(news.getNewsId(), news);
            } else if (news.getNewsType().equals("VIDEO_NEWS")) {
                videoNewsLookup.put(news.getNewsId(), news);
            }
        }

        // The walk over all cards is skipped when no incoming id matches an appended one.
        if (!Collections.disjoint(newsIds, newsLookup.keySet()) ||
                !Collections.disjoint(videoNewsIds, videoNewsLookup.keySet())) {
            for (Card card : cards) {
                Integer n;
                News news;
                boolean isNewsCard = card instanceof NewsCard;
                if (!isNewsCard && !(card instanceof VideoNewsCard)) {
                    continue;
                }
                if (isNewsCard) {
                    NewsCard newsCard = (NewsCard) card;
                    NewsCardData newsCardData = newsCard.getModel();

                    news = (News) newsLookup.get(newsCardData.news.getNewsId());
                    if (news == null) {
                        continue;
                    }
                    newsCardData.news.setUpdateTime(news.getUpdateTime());
                    newsCardData.news.setBookmarked(Utilities.firstNonNull(news.getBookmarked(), false));
                    // A missing sort order becomes -1 and so leaves the card's current order
                    // unchanged.
                    n = Utilities.firstNonNull(news.getSortOrder(), -1);
                    if (n >= 0) {
                        newsCardData.news.setSortOrder(n);
                    }
                    newsCardData.news.setReadFlag(Utilities.firstNonNull(news.getReadFlag(), false));
                } else {
                    VideoNewsCard newsCard = (VideoNewsCard) card;
                    VideoNewsCardData videoNewsCardData = newsCard.getModel();

                    news = (News) videoNewsLookup.get(videoNewsCardData.news.getNewsId());
                    if (news == null) {
                        continue;
                    }
                    videoNewsCardData.news.setUpdateTime(news.getUpdateTime());
                    videoNewsCardData.news.setBookmarked(Utilities.firstNonNull(news.getBookmarked(), false));
                    n = Utilities.firstNonNull(news.getSortOrder(), -1);
                    if (n >= 0) {
                        videoNewsCardData.news.setSortOrder(n);
                    }
                    videoNewsCardData.news.setReadFlag(Utilities.firstNonNull(news.getReadFlag(), false));
                }
            }
        }
    }

    /**
     * Returns the card at i, or past the end the footer card: DONE once done, otherwise LOADING
     * while loading (flagged when i is 0, which means there are no cards), otherwise INFO.
     */
    @Override
    public Card getCard3(int i) {
        ArrayList<Card> cards = this.cards;
        if (cards != null && cards.size() > i) {
            return this.cards.get(i);
        }

        if (this.done) {
            return new SearchLoadingCard(SearchLoadingCard.Type.DONE);
        }
        if (this.loading) {
            return new SearchLoadingCard(SearchLoadingCard.Type.LOADING, i == 0);
        }
        return new SearchLoadingCard(SearchLoadingCard.Type.INFO);
    }
}
