/*
 * Supplies home-feed cards to the card pager and maps each card view back to that card's current
 * index in the feed. The card count and per-index cards come from HomeActivityCardDataManager.
 * itemPositionFor checks the view's concrete type, reads an id, AdCard or DeckCard from its view
 * model, and asks the data manager or the home view model for the index. When no lookup succeeds,
 * it falls back to the superclass. The preference manager is filled by the app component's inject
 * call, which the constructor makes after its other fields are set.
 */
package com.lorvetro.app.ui.adapters.cardadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.SubTopicsHomeCardData;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivityCardDataManager;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.customView.DFPFullScreenVideoCard;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.CustomCardView;
import com.lorvetro.app.ui.customView.cardView.DFPAdCardView;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagCardView;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagDVCardView;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagOmSdkCardView;
import com.lorvetro.app.ui.customView.cardView.DFPCustomCardView;
import com.lorvetro.app.ui.customView.cardView.DFPFullPageCubeView;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenAnimatedCardView;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardView;
import com.lorvetro.app.ui.customView.cardView.DFPGifCardView;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardView;
import com.lorvetro.app.ui.customView.cardView.DFPVideoCardView;
import com.lorvetro.app.ui.customView.cardView.DeckCardView;
import com.lorvetro.app.ui.customView.cardView.GenericShareCardView;
import com.lorvetro.app.ui.customView.cardView.MultiVideoCardView;
import com.lorvetro.app.ui.customView.cardView.NativeMagazineCardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.cardView.PortfolioCardView;
import com.lorvetro.app.ui.customView.cardView.StocksCardsView;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardView;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardView;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardViewModel;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardView;

import java.util.function.BooleanSupplier;

import javax.inject.Inject;

public class HomeCardAdapter extends CardAdapter {
    /**
     * Filled by the inject call at the end of the constructor, so it holds no value before that
     * line runs.
     */
    @Inject
    PreferenceManager preferenceManager;
    /**
     * Holds the list behind getCount and getCard3, and answers the index lookups for news, video
     * news, custom, deck and ad cards.
     */
    private final HomeActivityCardDataManager cardDataManager;
    /**
     * Built once from the activity and then reused for every parent passed to createInflater.
     */
    private LayoutInflater layoutInflater;
    /**
     * Answers index lookups for topic, sub-topic, stocks, multi-video and portfolio cards instead
     * of the data manager.
     */
    private HomeActivityViewModel homeViewModel;

    public HomeCardAdapter(CardActivity activity, HomeActivityViewModel viewModel, HomeActivityCardDataManager cardDataManager, BooleanSupplier supplier) {
        super(activity, supplier);
        layoutInflater = LayoutInflater.from(activity);
        this.homeViewModel = viewModel;
        this.cardDataManager = cardDataManager;
        // Injection runs after the inflater, view model and data manager are assigned, so
        // preferenceManager is the only field set by the component.
        InShortsApp.getInstance().getAppComponent().inject(this);

    }

    @Override
    protected LayoutInflater createInflater(ViewGroup parent) {
        // Ignores parent and returns the shared inflater, so every card is inflated with the
        // activity's context.
        return layoutInflater;
    }

    @Override
    protected int itemPositionFor(CardView view) {
        // A value of -1 means no index has been found yet. Any negative result at the end hands
        // the view to the superclass.
        int position = -1;
        // Branches are tested in order, and only the first matching type is used. If a listed view
        // class extends another listed class, the earlier branch handles it.
        if (view instanceof NewsCardView) {
            String id = ((NewsCardView) view).getViewModel().getNewsCard().getModel().news.getNewsId();
            position = cardDataManager.getNewsIndex(id);
        } else if (view instanceof VideoNewsCardView) {
            String id = ((VideoNewsCardView) view).getViewModel().getCard().getModel().news.getNewsId();
            position = cardDataManager.getVideoNewsIndex(id);
        } else if (view instanceof CustomCardView) {
            // Custom, generic-share and native-magazine cards are all looked up by card id in the
            // same custom-card index.
            String cardId = (((CustomCardView) view).getViewModel()).getCustomCard().getCardId();
            position = cardDataManager.getCustomCardIndex(cardId);
        } else if (view instanceof GenericShareCardView) {
            String cardId = (((GenericShareCardView) view).getViewModel()).getCustomCard().getCardId();
            position = cardDataManager.getCustomCardIndex(cardId);
        } else if (view instanceof NativeMagazineCardView) {
            String cardId = (((NativeMagazineCardView) view).getViewModel()).getCustomTypeCard().getModel().getCardId();
            position = cardDataManager.getCustomCardIndex(cardId);
        } else if (view instanceof TopicHomeCardView) {
            // Topic cards are resolved through the home view model rather than the data manager.
            String id = ((TopicHomeCardView) view).getViewModel().getTopicHomeCardData().getTopicId();
            position = homeViewModel.getTopicCardIndex(id);
        } else if (view instanceof DFPVideoCardView) {
            AdCard adCard = ((DFPVideoCardView) view).getViewModel().getAdCard();
            // Each ad view passes its AdCard together with the ad's own position value to
            // indexOfAdNear. Most of the branches below repeat this pattern and differ only in the
            // getter each view model exposes.
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof DFPAdCardView) {
            AdCard adCard = ((DFPAdCardView) view).getViewModel().getCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof DFPGifCardView) {
            AdCard adCard = ((DFPGifCardView) view).getViewModel().getAdCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof DFPFullScreenVideoCardView) {
            AdCard adCard = ((DFPFullScreenVideoCardView) view).getViewModel().getAdCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof DFPAdTagCardView) {
            AdCard adCard = ((DFPAdTagCardView) view).getViewModel().getCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof DFPAdTagOmSdkCardView) {
            AdCard adCard = ((DFPAdTagOmSdkCardView) view).getViewModel().getAdCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof DFPAdTagDVCardView) {
            AdCard adCard = ((DFPAdTagDVCardView) view).getViewModel().getAdCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof DFPTwoInOneCardView) {
            AdCard adCard = ((DFPTwoInOneCardView) view).getViewModel().getAdCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof DFPFullScreenVideoCard) {
            AdCard adCard = ((DFPFullScreenVideoCard) view).getViewModel().getAdCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        }  else if (view instanceof DFPFullPageCubeView) {
            AdCard adCard = ((DFPFullPageCubeView) view).getViewModel().getCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof DeckCardView) {
            DeckCard adCard = ((DeckCardView) view).getViewModel().getDeckCard();
            // Deck cards are located by the DeckCard object itself rather than by an id string.
            position = cardDataManager.getDeckIndex(adCard);
        } else if (view instanceof DFPFullScreenAnimatedCardView) {
            AdCard adCard = ((DFPFullScreenAnimatedCardView) view).getViewModel().getAdCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof DFPCustomCardView) {
            AdCard adCard = ((DFPCustomCardView) view).getViewModel().getAdCard();
            position = cardDataManager.indexOfAdNear(adCard, adCard.getAd().getPosition());
        } else if (view instanceof StocksCardsView) {
            String hashId = ((StocksCardsView) view).getViewModel().getCard().getModel().getHashId();
            // Stocks and portfolio cards use their model's hash id, and multi-video cards use the
            // card id, all passed to the same getCardIndex lookup.
            position = homeViewModel.getCardIndex(hashId);
        } else if (view instanceof MultiVideoCardView) {
            String cardId = ((MultiVideoCardView) view).getViewModel().card.getCardId();
            position = homeViewModel.getCardIndex(cardId);
        } else if (view instanceof PortfolioCardView) {
            String cardId = ((PortfolioCardView) view).getViewModel().getCard().getModel().getHashId();
            position = homeViewModel.getCardIndex(cardId);
        }  else if (view instanceof SubTopicsHomeCardView) {
            CardView cardView = (SubTopicsHomeCardView) view;
            // Each link from view model to card, model and topic id is null-checked. If any link
            // is missing, position stays -1 and the superclass decides.
            if (cardView.getViewModel() != null) {
                Card homeCard = ((SubTopicsHomeCardViewModel) cardView.getViewModel()).getSubTopicsHomeCard();
                if (homeCard != null && homeCard.getModel() != null && ((SubTopicsHomeCardData) homeCard.getModel()).getTopicId() != null) {
                    position = homeViewModel.getTopicCardIndex(((SubTopicsHomeCardData) homeCard.getModel()).getTopicId());
                }
            }
        }

        // For example, a news view whose id the manager no longer holds yields a negative index
        // here and is passed to super.itemPositionFor. An unmatched view type takes the same path.
        return position >= 0 ? position : super.itemPositionFor(view);
    }

    @Override
    public int getCount() {
        // The count is read from the manager's list at each call, so it reflects any change to
        // that list by the next query.
        return cardDataManager.getCards().size();
    }

    @Override
    protected Card getCard3(int index) {
        // The index goes straight to the data manager, which handles any bounds checking.
        return cardDataManager.getCardAt(index);
    }
}
