/*
 * Picks which bottom strip a news or video card shows and stores the choice in bottomViewType.
 * updateForCard resets the choice to DEFAULT and then, for news cards, walks a priority chain:
 * poll question, card deck, live score, three banner ad kinds, vendor interest, stock button,
 * stocks. The first rule that matches wins. For video cards only the three banner ad kinds apply.
 * The constructor asks the app component to inject the repositories and managers those rules
 * consult.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.VendorInfo;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.stocks.StocksManager;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class BottomBarViewModel extends BaseFrameLayoutVM<BottomBarViewNavigator> {

    QuestionDataRepository questionDataRepository;
    PreferenceManager preferenceManager;
    LiveScoreManager liveScoreManager;
    StocksManager stocksManager;
    /**
     * Overwritten on every updateForCard call, so it always describes the last card passed in.
     */
    BottomViewType bottomViewType = BottomViewType.DEFAULT;
    NewsCard newsCard;
    VideoNewsCard videoNewsCard;
    VendorDataRepository vendorDataRepository;
    /**
     * Chooses the branch in updateForCard, and with it the cast to NewsCard or VideoNewsCard, so
     * it must match the runtime type of the card passed there.
     */
    boolean isVideoCard = false;

    public enum BottomViewType {
        DEFAULT,
        POLL,
        LIVE_SCORE,
        BANNER_AD_LARGE,
        BANNER_AD_CTA,
        BANNER_AD_CUBE,
        DECK,
        VENDOR_USER_INTEREST, STOCK_BUTTON, STOCKS
    }

    public BottomBarViewModel(BottomBarViewNavigator navigator, Context context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * True only when the card has vendor info, its bottom type is exactly "VENDOR_USER_INTEREST",
     * and the user does not already follow that vendor.
     */
    private boolean shouldShowVendorInterest(NewsCardData newsCardData) {
        VendorInfo vendorInfo = newsCardData.getVendorInfo();
        if (vendorInfo == null) return false;

        // A vendor counts as followed when its id is among the ids the vendor repository returns.
        boolean followedVendor = vendorDataRepository.getVendorIds().contains(vendorInfo.getVendorId());
        return newsCardData.getBottomType().equals("VENDOR_USER_INTEREST") && !followedVendor;
    }

    void updateForCard(Card card) {
        if(!isVideoCard) {
            NewsCard newsCard = (NewsCard) card;
            // Reset first so a type chosen for an earlier card does not carry over when no rule
            // below matches.
            bottomViewType = BottomViewType.DEFAULT;
            this.newsCard = newsCard;
            String bottomType = newsCard.getModel().getBottomType();
            String newsId = this.newsCard.getModel().news.getExt30();
            String deckId = newsCard.getModel().getFooterDeckId();
            // A stored question for the card's id wins over every bottom type. For example, a card
            // whose bottomType is "BANNER_AD_LARGE" still gets POLL if such a question exists.
            if (!TextUtils.isEmpty(newsId) && questionDataRepository.getQuestion(newsId) != null) {
                bottomViewType = BottomViewType.POLL;
                return;
            }
            // If card deck is configured, show that first
            if (!TextUtils.isEmpty(bottomType)) {
                if (bottomType.equals("CARD_DECK") && !TextUtils.isEmpty(deckId)) {
                    bottomViewType = BottomViewType.DECK;
                    return;
                }

                // If the live score manager declines, control falls through. No later rule matches
                // "LIVE_SCORE", so the result stays DEFAULT.
                if (bottomType.equals("LIVE_SCORE") && liveScoreManager.shouldShowLiveScore()) {
                    bottomViewType = BottomViewType.LIVE_SCORE;
                    return;
                }
                if (bottomType.equals("BANNER_AD_LARGE")) {
                    bottomViewType = BottomViewType.BANNER_AD_LARGE;
                    return;
                }
                if (bottomType.equals("BANNER_AD_CTA")) {
                    bottomViewType = BottomViewType.BANNER_AD_CTA;
                    return;
                }
                if (bottomType.equals("BANNER_AD_CUBE")) {
                    bottomViewType = BottomViewType.BANNER_AD_CUBE;
                    return;
                }
                // Checked before the stock rules, but it only fires for the "VENDOR_USER_INTEREST"
                // bottom type, so it never shadows them.
                if(shouldShowVendorInterest(newsCard.getModel())) {
                    bottomViewType = BottomViewType.VENDOR_USER_INTEREST;
                    return;
                }

                if (bottomType.equals("STOCK_BUTTON")) {
                    bottomViewType = BottomViewType.STOCK_BUTTON;
                    return;
                }
                // STOCKS also needs the stocks manager to report content; otherwise the card keeps
                // DEFAULT.
                if (bottomType.equals("STOCKS") && stocksManager.hasContent()) {
                    bottomViewType = BottomViewType.STOCKS;
                    return;
                }

            }
        } else {
            VideoNewsCard videoNewsCard = (VideoNewsCard) card;
            bottomViewType = BottomViewType.DEFAULT;
            this.videoNewsCard = videoNewsCard;
            String bottomType = videoNewsCard.getModel().getBottomType();
            if (!TextUtils.isEmpty(bottomType)) {
                // Any other value, including poll, deck or stock types, leaves a video card on
                // DEFAULT.
                switch (bottomType) {
                    case "BANNER_AD_CTA":
                        bottomViewType = BottomViewType.BANNER_AD_CTA;
                        break;
                    case "BANNER_AD_LARGE":
                        bottomViewType = BottomViewType.BANNER_AD_LARGE;
                        break;
                    case "BANNER_AD_CUBE":
                        bottomViewType = BottomViewType.BANNER_AD_CUBE;
                        break;
                }
            }
        }
    }
}
