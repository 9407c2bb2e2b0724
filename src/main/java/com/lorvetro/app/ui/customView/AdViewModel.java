/*
 * Picks and holds the stack ad shown under a news or video card, and handles taps on the card
 * footer. bindCard records whether the card is a video and makes the card's analytics setter the
 * ad-loaded listener. It then runs loadAdData, which asks the deck or the regular ads manager for
 * an ad and tells the view to show or hide it. The view is reached through the navigator held in
 * the inherited data field. openBottomPanelLink, openSearchResults and loadAdIfNeeded read the
 * card data and isVideo from the last bindCard.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.network.models.config.BottomBarDfp;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.SearchResultActivityStarter;
import com.lorvetro.app.ui.base.BaseRelativeLayoutVM;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AdViewModel extends BaseRelativeLayoutVM<AdViewNavigator> {

    private final String className = AdViewModel.class.getName();
    /**
     * Holds the ad now shown. loadAdData resets it to null, and only showAd sets it to a non-null
     * value, so hasAd and loadAdIfNeeded read it as "an ad is on screen".
     */
    StackAd stackAd;

    @Inject
    StackAdsManager stackAdsManager;

    @Inject
    DeckStackAdsManager deckStackAdsManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    PreferenceManager preferenceManager;

    @Inject
    LiveScoreManager liveScoreManager;

    @Inject
    ImageUtils imageUtils;

    VideoNewsCardData videoNewsCardData;
    NewsCardData newsCardData;
    boolean isVideo = false;
    public String adType;
    /**
     * Cleared on each loadAdData. While it is null, trackAdInteraction sends nothing and the
     * footer link event carries a null ad type.
     */
    AdAnalyticsData analyticsData;
    AdLoadedListener adLoadedListener;
    String adTag;
    CardActivity cardActivity;
    BottomBarViewNavigator bottomBarViewNavigator;
    AdManagerAdView adManagerAdView;


    public AdViewModel(final AdViewNavigator navigator, Context context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }
    /**
     * Deck news goes to deckStackAdsManager, and other news and all video cards go to
     * stackAdsManager. Any other type gives null, and so does null, because instanceof is false
     * for null.
     */
    private StackAd getStackAdFor(CardData cardData){
        if(cardData instanceof NewsCardData) {
            NewsCardData newsCardData = (NewsCardData) cardData;
            if (newsCardData.getIsDeckContent()) {
                return deckStackAdsManager.getAdFor(newsCardData);
            } else {
                return stackAdsManager.getAdForCard(newsCardData);
            }
        }else if(cardData instanceof VideoNewsCardData){
            VideoNewsCardData videoNewsCardData = (VideoNewsCardData) cardData;
            return stackAdsManager.getAdForCard(videoNewsCardData);
        }
        return null;
    }

    /**
     * Returns false for the eight special layout styles listed and true for any other value,
     * including null, since equals called on a literal does not throw. For example, "LIVE_SCORE"
     * gives false.
     */
    private boolean isRegularTag(String tag){
        return !("ADV".equals(tag) || "TAGS".equals(tag) || "DEFAULT".equals(tag) || "CARD_DECK".equals(tag) || "VENDOR_USER_INTEREST".equals(tag)
        || "LIVE_SCORE".equals(tag) || "STOCK_BUTTON".equals(tag) || "STOCKS".equals(tag));
    }

    public void release(){

    }

    /**
     * data here is the inherited navigator field, not card data, so these calls act on the view.
     */
    private void hideAd(){
        data.hideAd();
    }

    private void showAd(StackAd stackAd){
        this.stackAd = stackAd;
        data.showAd();
    }

    /**
     * The parameter shadows the inherited data field, so the navigator is reached as this.data in
     * this method.
     */
    private void loadAdData(final CardData data){

        if(data instanceof NewsCardData) {
            newsCardData = (NewsCardData) data;
            // State from the previously bound card is cleared before the lookup. A miss therefore
            // leaves hasAd false and the view hidden, rather than still showing the old ad.
            analyticsData = null;
            // The background is hidden only when no footer image is set; this method does not show
            // it again for a later card that has one.
            if(TextUtils.isEmpty(newsCardData.getFooterImageBackground())){
                this.data.hideFooterBackground();
            }
            this.data.setDefaultAdTextViewAutoFit(false);
            stackAd = null;

            StackAd stackAd = getStackAdFor(newsCardData);

            if(stackAd != null){
                showAd(stackAd);
            }else{
                hideAd();
            }
        }else if(data instanceof VideoNewsCardData) {
            videoNewsCardData = (VideoNewsCardData) data;
            analyticsData = null;
            this.data.setDefaultAdTextViewAutoFit(false);
            stackAd = null;
            // A video whose layout style is one of the special tags refreshes the bottom bar,
            // which needs bottomBarViewNavigator to be set.
            if (videoNewsCardData != null && videoNewsCardData.news != null && !isRegularTag(videoNewsCardData.news.getLayoutStyle())) {
                bottomBarViewNavigator.onRefresh();
            }
            StackAd stackAd = getStackAdFor(videoNewsCardData);

            if(stackAd != null){
                showAd(stackAd);
            }else{
                hideAd();
            }
        }
    }

    public StackAd getStackAd() {
        return stackAd;
    }

    /**
     * Target.SIZE_ORIGINAL in both dimensions makes Glide load the image at its own size rather
     * than the ImageView's. The listener receives the result of the load.
     */
    void loadImage(String url, ImageView imageView, RequestListener<Drawable> listener){
        GlideApp.with(context)
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(listener)
                .into(imageView);
    }

    /**
     * Blurs an already loaded drawable into container with a centre crop, using a blur radius of
     * 16 and a sampling factor of 8. A null drawable or a GifDrawable is skipped, and container
     * keeps what it showed before.
     */
    void loadBlurredImage(Drawable resource, ImageView container){
        if(resource!=null){
            if (resource instanceof GifDrawable) {
                return;
            }

            // This tells Glide to create a Bitmap that applies blurring.
            GlideApp.with(context).load(resource)
                    .centerCrop()
                    .apply(GlideOptions.withTransformation(new BlurTransformation(16, 8)))
                    .into(container);
        }
    }

    void openBottomPanelLink(){
        String footerlink = null, newsSource = null, newsId = null, rating = null;
        WebviewLinkHandler webviewLinkHandler = null;
        try {
            // The click and link-opened events are sent before the link is read, so they are
            // recorded even if opening fails below.
            trackAdInteraction();

            String adType = analyticsData != null ? analyticsData.getAdType() : null;
            analyticsManager.sendAdLinkOpened("Footer",adType);
            if (!isVideo) {
                footerlink = newsCardData.getBottomPanelLink();
                newsSource = newsCardData.news.getSource();
                newsId = newsCardData.news.getNewsId();
                rating = newsCardData.news.getExt64();
                webviewLinkHandler = newsCardData.getWebviewLinkHandler();
            } else {
                footerlink = videoNewsCardData.getBottomPanelLink();
                newsSource = videoNewsCardData.news.getSource();
                newsId = videoNewsCardData.news.getNewsId();
                rating = videoNewsCardData.news.getExt64();
                webviewLinkHandler = videoNewsCardData.getWebviewLinkHandler();
            }
            // Links that Utils marks as external are opened through an intent. All others open in
            // the card activity's web view, with a Tenant built from the news source.
            if (Utils.shouldOpenExternally(footerlink)) {
                IntentHelper.openIntentUri(context, footerlink);
            } else {
                cardActivity.openWebView(footerlink, Tenant.fromLanguageCode(newsSource), true, webviewLinkHandler, newsId, rating);
            }
        } catch (Exception e) {
            // Any exception is only logged, including a null cardActivity or card data when no
            // card was bound, and the tap does nothing more.
            Log.d(className, "Error while opening ad link is: " + e.getMessage());
        }
    }

    /**
     * Does nothing without a card activity. Otherwise it starts a topic search with the footer tag
     * id, label and type of the bound news or video card.
     */
    void openSearchResults(){
        if (this.cardActivity != null) {
            if (!isVideo) {
                String footerTagId = newsCardData.getFooterTagId();
                String footerTagLabel = newsCardData.getFooterTagLabel();
                String footerTagType = newsCardData.getFooterTagType();
                SearchResultActivityStarter.startTopicSearch(cardActivity, null, footerTagId, footerTagLabel, footerTagType);
            } else {
                String footerTagId = videoNewsCardData.getFooterTagId();
                String footerTagLabel = videoNewsCardData.getFooterTagLabel();
                String footerTagType = videoNewsCardData.getFooterTagType();
                SearchResultActivityStarter.startTopicSearch(cardActivity, null, footerTagId, footerTagLabel, footerTagType);
            }
        }
    }

    /**
     * Sends nothing when no analytics data is set. For a stack ad it reports the campaign, format,
     * label, third-party click tracker and ad URL. The format is set only for a
     * NativeCustomFormatAd; other ads go through sendAdClicked.
     */
    void trackAdInteraction(){
        if(analyticsData!=null){
            if(analyticsData.getStackAd()!=null){
                StackAd stackAd = analyticsData.getStackAd();
                String adFormat = (stackAd.getAd() instanceof NativeCustomFormatAd) ? (((NativeCustomFormatAd)stackAd.getAd()).getCustomFormatId()) : null;
                analyticsManager.sendStackAdClicked(analyticsData.getCampaign(), adFormat, stackAd.getLabel(),stackAd.getThirdPartyClickTracker(), analyticsData.getAdUrl());
            }else {
                analyticsManager.sendAdClicked(analyticsData);
            }
        }
    }


    /**
     * bindCard sets this to the bound card's setAdAnalyticsData, so the analytics of a loaded ad
     * are stored on that card.
     */
    public interface AdLoadedListener {
        void onAdLoaded(AdAnalyticsData analyticsData);
    }

    public void setAdLoadedListener(AdLoadedListener adLoadedListener) {
        this.adLoadedListener = adLoadedListener;
    }

    public void setAdManagerView(AdManagerAdView nativeAdView){
        this.adManagerAdView = nativeAdView;
    }

    /**
     * Clearing the card's analytics before loading stops a reused view from reporting the previous
     * card's ad. A card that is neither a NewsCard nor a VideoNewsCard leaves every field
     * unchanged.
     */
    public void bindCard(Card card) {

        if(card instanceof NewsCard) {
            isVideo = false;
            NewsCard newsCard = (NewsCard)card;
            newsCard.setAdAnalyticsData(null);
            setAdLoadedListener(newsCard::setAdAnalyticsData);
            loadAdData(newsCard.getModel());
        } else if (card instanceof VideoNewsCard) {
            isVideo = true;
            VideoNewsCard videoNewsCard = (VideoNewsCard)card;
            videoNewsCard.setAdAnalyticsData(null);
            setAdLoadedListener(videoNewsCard::setAdAnalyticsData);
            loadAdData(videoNewsCard.getModel());
        }
    }

    public boolean hasAd() {
        return stackAd != null;
    }

    /**
     * Needs hasAd() to be true and the ad to be a NativeCustomFormatAd, or the call throws. The
     * null check comes first because a switch on a null String throws. An id matching neither
     * template gives "DEFAULT"; for example, the cube template id gives "BANNER_AD_CUBE".
     */
    public String getAdFormat() {
        String customFormatId = ((NativeCustomFormatAd) stackAd.getAd()).getCustomFormatId();
        if (customFormatId == null){
            return "DEFAULT";
        }
        switch (customFormatId) {
            case BottomBarDfp.CUBE_TEMPLATE_ID: return "BANNER_AD_CUBE";
            case BottomBarDfp.LARGE_BANNER_TEMPLATE_ID: return "BANNER_AD_LARGE";
        }
        return "DEFAULT";
    }

    /**
     * Retries the lookup only while no ad is held, for the card type that isVideo selects. With no
     * card bound the lookup gets null and returns null. Unlike loadAdData, a miss does not call
     * hideAd.
     */
    public void loadAdIfNeeded() {
        if(stackAd == null){
            StackAd stackAd;
            if(!isVideo) {
                stackAd = getStackAdFor(newsCardData);
            }else{
                stackAd = getStackAdFor(videoNewsCardData);
            }
            if(stackAd!=null){
                showAd(stackAd);
            }
        }
    }
}
