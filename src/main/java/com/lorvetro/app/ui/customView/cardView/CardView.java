/*
 * Base class for card pages. The static createCardView picks a concrete subclass from the card's
 * type, and for onboarding, custom, other and ad cards also from a second discriminator. Each
 * subclass pairs a data-binding layout with a CardViewModel that it creates in the constructor.
 * inflate inflates getLayoutId, binds the view model into getBindingVariable, flushes bindings,
 * then calls the model's onAttached and onTenantChanged. onVisible and onDestroyView forward to
 * the model's onStart2 and onStop2, and most other hooks are empty defaults. binding stays null
 * until inflate runs, so anything that touches it must come after.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.FullPageAdBanner;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.ads.models.FullPageAdFallback;
import com.lorvetro.app.ads.models.FullPageAdNative;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.OtherCard;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.network.models.config.AdSlotDfp;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.DFPFullScreenVideoCard;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardView;
import com.lorvetro.app.ui.customView.cardView.deck.DeckExploreMoreCardView3;
import com.lorvetro.app.ui.customView.cardView.login.LoginCardView;
import com.lorvetro.app.ui.customView.cardView.navigatenextheader.NavigateNextHeaderCardView;
import com.lorvetro.app.ui.customView.cardView.notification.NotificationPermissionV2CardView;
import com.lorvetro.app.ui.customView.cardView.onboardinguserinterests.OnboardingSelectFeaturesCardView;
import com.lorvetro.app.ui.customView.cardView.payment.CancellationFeedbackCardView;
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardView;
import com.lorvetro.app.ui.customView.cardView.payment.SubscriptionCardView;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardView;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCuratedPicksExploreCardView;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesDigestDeckExploreCardView;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardView;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardView;
import com.lorvetro.core.Tenant;

/**
 * B must be the binding class of the layout from getLayoutId, and VM the class that
 * createViewModel really returns.
 */
@SuppressWarnings("WeakerAccess")
public abstract class CardView<B extends ViewDataBinding,VM extends CardViewModel > {

    /**
     * Null until inflateInternal inflates the layout; it is only assigned there.
     */
    protected B binding;
    /**
     * Assigned once in the constructor and not reassigned by this class.
     */
    protected VM viewModel;

    /**
     * createViewModel runs from this base constructor, before the subclass's field initializers
     * and constructor body. An implementation must therefore not rely on subclass fields;
     * CustomCardView, for example, sets the model's card only after super returns.
     */
    public CardView(CardActivity activity){
        // The field is still null at this point, so createViewModel always supplies the value.
        this.viewModel = viewModel!=null? viewModel : (VM) createViewModel(activity);
    }

    /**
     * Returns null for a null card, for a card type with no case below, and for an onboarding type
     * missing from the inner switch, so callers must handle null. Throws IllegalArgumentException
     * for an ad whose template id or ad class is not recognised.
     */
    public static CardView createCardView(Card card, CardActivity activity) {
        CardView cardView = null;
        if (card == null)
            return cardView;

        // Cases without their own break share the view of the last case in their group; for
        // example EMPTY, TOSS_EMPTY and LIKED_EMPTY all build EmptyGenericCardView.
        switch (card.getCardType()) {
            case NEWS: {
                cardView = new NewsCardView(card, activity);
                break;
            }
            case VIDEO_NEWS: {
                cardView = new VideoNewsCardView(card, activity);
                break;
            }
            case EMPTY: //break statement intentionally omitted
            case TOSS_EMPTY: //break statement intentionally omitted
            case LIKED_EMPTY: {
                cardView = new EmptyGenericCardView(card, activity);
                break;
            }
            case BOOKMARKS_EMPTY:{
                cardView = new EmptyBookmarkCardView(card, activity);
                break;
            }
            case ONBOARDING: {
                // The cast assumes every ONBOARDING card is an OnboardingCard; any other class
                // throws ClassCastException here.
                OnboardingCard onboardingCard = (OnboardingCard) card;

                switch (onboardingCard.getOnboardingType()) {
                    case REGION: {
                        cardView = new OnboardingRegionCardView(card, activity);
                        break;
                    }
                    case LANGUAGE: {
                        cardView = new OnboardingLanguageCardView(card, activity);
                        break;
                    }
                    case LESS_IS_MORE: {
                        cardView = new OnboardingLessIsMoreCardView(card, activity);
                        break;
                    }
                    case SELECT_DISTRICT: {
                        cardView = new OnboardingSelectDistrictCardView(card, activity);
                        break;
                    }
                    case SELECT_LOCATION: {
                        cardView = new OnboardingLocationCardView(card, activity);
                        break;
                    }
                    case USP_LOGIN: {
                        cardView = new OnboardingUspLoginCardView(card, activity);
                        break;
                    }
                    case USP_LOGIN_2: {
                        cardView = new OnboardingUspLogin2CardView(card, activity);
                        break;
                    }
                    case TIME_SPEND: {
                        cardView = new OnboardingTimeSpendCardView(card, activity);
                        break;
                    }
                    case SELECT_INTERESTS: {
                        cardView = new OnboardingTopicSelectCardView(card, activity);
                        break;
                    }
                    case SELECT_PREFERENCES: {
                        cardView = new OnboardingRelevancyCardView(card, activity);
                        break;
                    }
                    case APP_INFO: {
                        cardView = new OnboardingUspCardView2(card, activity);
                        break;
                    }
                    case NEW_USER_CHECK: {
                        cardView = new OnboardingExperimentSwitchCardView(card, activity);
                        break;
                    }
                    case SELECT_FEATURES:{
                        cardView = new OnboardingSelectFeaturesCardView(card,activity);
                        break;
                    }
                    case NOTIFICATION_PERMISSION_ONBOARDING:{
                        cardView = new NotificationPermissionV2CardView(card,activity);
                        break;
                    }
                }
                break;
            }
            case LOAD_ONBOARDING: //break statement intentionally omitted
           case   LOAD_MORE: {
                cardView = new LoadMoreCardView(card, activity);
                break;
            }
            case LOAD_RELEVANCY_REFRESH:{
                cardView = new LoadRelevancyRefreshCardView(card,activity);
                break;
            }
            case RATE_US: {
                // RATE_US, SPONSORED_RATE_US, SHARE_US, FORCE_UPDATE, FEED_LOCATION and
                // FEED_NOTIFICATION views get only the activity, never the card.
                cardView = new RateUsCardView(activity);
                break;
            }
            case SPONSORED_RATE_US: {
                cardView = new SponsoredRateUsCardView(activity);
                break;
            }
            case SHARE_US: {
                cardView = new ShareUsCardView(activity);
                break;
            }
            case DONE_TRENDING: //break statement intentionally omitted
            case DONE_UNREAD: //break statement intentionally omitted
            case MY_FEED_DONE: //break statement intentionally omitted
            case DONE_BOOKMARK: {
                cardView = new DoneCardView(card, activity);
                break;
            }
            case FORCE_UPDATE: {
                cardView = new ForceUpdateCardView(activity);
                break;
            }
            case CUSTOM: {
                CustomTypeCard customTypeCard = (CustomTypeCard) card;
                CustomCard customCard = customTypeCard.getModel();

                // The checks run in order: a shareable greetings card wins over a
                // sticky-with-extra one, and anything else gets the plain CustomCardView.
                if (customCard.isShareableGreetingsCard()) {
                    cardView = new GenericShareCardView(card, activity);
                } else if (customCard.isStickyWithExtra()) {
                    cardView = new NativeMagazineCardView(card,activity);
                } else {
                    cardView = new CustomCardView(card, activity);
                }
                break;
            }
            case SEARCH_LOADING: {
                cardView = new SearchLoaderCardView(card, activity);
                break;
            }
            case NEWS_LOAD: //break statement intentionally omitted
            case CUSTOM_CARD_LOAD: {
                cardView = new NewsLoadCardView(card, activity);
                break;
            }
            case FEED_LOCATION: {
                cardView = new FeedLocationCardView(activity);
                break;
            }
            case FEED_NOTIFICATION: {
                cardView = new FeedNotificationPermissionCardView(activity);
                break;
            }
            case DECK: {
                cardView = new DeckCardView(card, activity);
                break;
            }
            case DECK_COVER: {
                cardView = new DeckItemCoverCardView(card, activity);
                break;
            }
            case DECK_COVER_2: {
                cardView = new DeckItemCoverCardView2(card, activity);
                break;
            }
            case DECK_COVER_3: {
                cardView = new DeckItemCoverCardView3(card, activity);
                break;
            }
            case DECK_COVER_4: {
                cardView = new Deck4CoverCardView(card, activity,false);
                break;
            }
            case DECK_COVER_5: {
                cardView = new Deck5CoverCardView(card, activity,false);
                break;
            }
            case DECK_COVER_6: {
                cardView = new Deck6CoverCardView(card, activity,false);
                break;
            }
            case DECK_COVER_7: {
                cardView = new Deck7CoverCardView(card, activity);
                break;
            }
            case DECK_COVER_8: {
                cardView = new Deck8CoverCardView(card, activity,false);
                break;
            }
            case DECK_COVER_9: {
                cardView = new Deck9CoverCardView(card, activity,false);
                break;
            }
            case DECK_CONTENT: {
                cardView = new DeckContentCardView(card, activity);
                break;
            }
            case DECK_FINISHED: {
                cardView = new DeckItemFinishedCardView(card, activity);
                break;
            }
            case DECK_FINISHED_2: {
                cardView = new DeckFinishedCardView2(card, activity);
                break;
            }
            case DECK_EXPLORE_MORE: {
                cardView = new DeckExploreMoreCardView(card, activity);
                break;
            }
            case DECK_EXPLORE_MORE_2:{
                cardView = new DeckExploreMoreCardView2(card,activity);
                break;
            }
            case DECK_EXPLORE_MORE_3:{
                cardView = new DeckExploreMoreCardView3(card,activity);
                break;
            }
            case FEED_PERSONALIZED_SUCCESS: {
                cardView = new FeedPersonalizedCV(card, activity);
                break;
            }
            case RELEVANCY:{
                cardView = new RelevancyCardView(card,activity);
                break;
            }
            case RELEVANCY_PREFERENCES:{
                cardView = new RelevancyPreferenceCardView(card,activity);
                break;
            }
            case RELEVANCY_TOPIC:{
                cardView = new RelevancyTopicCardView(card,activity);
                break;
            }
            case DISCUSSIONS_CARD: {
                cardView = new DiscussionCardView(card, activity);
                break;
            }
            case TOPIC_HOME: {
                cardView = new TopicHomeCardView(card, activity);
                break;
            }
            case OTHER_CARD:{
                // When a model matches more than one predicate, the order decides: stocks first,
                // then spaces, payment, subscription, login, notification permission and
                // navigate-next header.
                OtherCard otherCard = (OtherCard)card.getModel();
                if(OtherCard.isStocksCard(otherCard)){
                    cardView = new StocksCardsView(card,activity);
                } else if(OtherCard.isSpacesCard(otherCard)){
                    cardView = new SpacesCardView(card,activity);
                }else if(OtherCard.isPaymentCard(otherCard)){
                    cardView = new PaymentCardView(card,activity);
                }
                else if(OtherCard.isSubscriptionCard(otherCard)){
                    cardView = new SubscriptionCardView(card,activity);
                }else if(OtherCard.isLoginCard(otherCard)){
                    cardView = new LoginCardView(card,activity);
                }else if(OtherCard.isNotificationPermissionCard(otherCard)){
                    cardView = new NotificationPermissionV2CardView(card,activity);
                }else if(OtherCard.isNavigateNextHeader(otherCard)){
                    cardView = new NavigateNextHeaderCardView(card,activity);
                }
                // an unmatched other card falls through to the spaces digest explore card
                if (cardView != null) {
                    // Without this break a matched card would fall into the next case and be
                    // replaced by a SpacesDigestDeckExploreCardView.
                    break;
                }
            }
            case SPACES_DIGEST_DECK_EXPLORE_CARD: {
                cardView = new SpacesDigestDeckExploreCardView(card,activity);
                break;
            }
            case SPACES_CURATED_PICKS_EXPLORE_CARD:{
                cardView = new SpacesCuratedPicksExploreCardView(card,activity);
                break;
            }
            case MULTI_VIDEO:{
                cardView = new MultiVideoCardView(card,activity);
                break;
            }
            case CANCELLATION_FEEDBACK_CARD:{
                cardView = new CancellationFeedbackCardView(card,activity);
                break;
            }
            case PORTFOLIO:{
                cardView = new PortfolioCardView(card,activity);
                break;
            }
            case SUB_TOPICS_HOME:{
                cardView = new SubTopicsHomeCardView(card,activity);
                break;
            }
            case AD:{
                // Ad cards dispatch on the FullPageAd subclass; custom ads then dispatch again on
                // their AdSlotDfp template id.
                AdCard adCard = (AdCard) card;
                FullPageAd fullPageAd = adCard.getAd();
                if (fullPageAd instanceof FullPageAdCustom) {
                    switch (((FullPageAdCustom) fullPageAd).getCustomFormatId()) {
                        case AdSlotDfp.TEMPLATE_VIDEO_AD:{
                            cardView = new DFPVideoCardView(card, activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_FULLSCREEN_CUBE_AD:{
                            cardView = new DFPFullPageCubeView(card, activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_FULLSCREEN_ANIMATED:{
                            cardView = new DFPFullScreenAnimatedCardView(card, activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_GIF_AD:{
                            cardView = new DFPGifCardView(card, activity);
                            break;
                        }
                        // Plain and script ad tags share DFPAdTagCardView, while the DV and OM SDK
                        // variants each get their own view.
                        case AdSlotDfp.TEMPLATE_AD_TAG:
                        case AdSlotDfp.TEMPLATE_SCRIPT_AD_TAG:{
                            cardView = new DFPAdTagCardView(card, activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_SCRIPT_AD_TAG_DV: {
                            cardView = new DFPAdTagDVCardView(card, activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_AD_TAG_OM_SDK: {
                            cardView = new DFPAdTagOmSdkCardView(card, activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_CUSTOM_CARD: {
                            cardView = new DFPCustomCardView(card, activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_TWO_IN_ONE_VIDEO:{
                            cardView = new DFPTwoInOneCardView(card,activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_FULLSCREEN_VIDEO_AD:{
                            cardView = new DFPFullScreenVideoCardView(card, activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_DFP_THEATRE:{
                            cardView = new DFPTheatreCardView(card,activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_FULLSCREEN_VIDEO:{
                            cardView = new DFPFullScreenVideoCard(card,activity);
                            break;
                        }
                        case AdSlotDfp.TEMPLATE_IMAGE_AD:{
                            cardView = new DFPAdCardView(card, activity);
                            break;
                        }
                        default:
                            // An unknown template id aborts creation with an exception instead of
                            // returning null.
                            throw new IllegalArgumentException("illegal template id");
                    }
                } else if (fullPageAd instanceof FullPageAdNative){
                    FullPageAdNative fullPageAdNative = (FullPageAdNative) fullPageAd;
                    fullPageAdNative.getNativeAd();
                } else if (fullPageAd instanceof FullPageAdFallback) {
                    // A fallback ad renders as an ordinary custom card; CustomCardView reads its
                    // CustomCard from the FullPageAdFallback.
                    cardView = new CustomCardView(card, activity);
                } else if (fullPageAd instanceof FullPageAdBanner) {
                    cardView = new DFPBannerAdCardView(card, activity);
                } else {
                    throw new IllegalArgumentException("illegal ad type");
                }
                break;
            }
        }
        return cardView;
    }


    /**
     * The constructor's cast to VM is unchecked. VM must match the class createViewModel actually
     * returns, or the caller fails with ClassCastException where it uses the result.
     */
    public VM getViewModel() {
        return viewModel;
    }

    /*
     * Called when card is created
     * */

    public void onCreated() {
        //To be overridden by child classes
    }

    /**
     * Always inflates from scratch by passing viewBindingDone as false; subclasses customise
     * inflateInternal instead.
     */
    public final ViewDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return inflateInternal(layoutInflater, viewGroup, false);
    }

    /*
     * Called when card is inflated
     * */
    protected ViewDataBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean viewBindingDone) {
        // A subclass that has already inflated and bound its layout passes true to skip this
        // block; binding must then already be set, because it is returned as is.
        if(!viewBindingDone) {
            // attachToParent is false, so the root is not added to viewGroup here; viewGroup only
            // supplies layout parameters.
            binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
            // The model is set before executePendingBindings so the first layout pass shows its
            // values; onAttached runs only after that.
            binding.setVariable(getBindingVariable(), viewModel);
            binding.executePendingBindings();
            viewModel.onAttached();
        }

        // preferenceManager is field-injected and may still be null; in that case onTenantChanged
        // is skipped rather than failing.
        if(viewModel.preferenceManager != null)
        onTenantChanged(viewModel.preferenceManager.getTenant());
        return binding;
    }

    /*
    * The card's teardown: CardAdapter.destroyItem calls it when the pager removes the page
    * (the cards release their players and pause their web views here).
    * */
    public void onVisible() {
        // Forwards to the model's onStart2. Unlike onDestroyView there is no null check, so
        // viewModel must exist here.
        viewModel.onStart2();
    }

    /*
     * Pauses the card: CardAdapter.startCurrentView calls it; onDestroyView (stopCurrentView)
     * resumes it. The card is shown through onSelectedChanged(true).
     * */
    public void onHidden() {
    }

    public void onDestroyView() {
        // The null check lets teardown run even when no model exists.
        if (viewModel != null)  {
            viewModel.onStop2();
        }
    }

    public void onVisibilityChanged(boolean isListenWidgetVisible) {
        // To be overridden by child classes
    }

    public void onSelectedChanged(boolean isSelected){

    }

    public void applyBottomPadding(boolean isBottomPadding){

        // Only cards hosted in HomeActivity get padding; elsewhere the call does nothing. binding
        // is dereferenced, so inflate must have run first.
        if(viewModel.activity instanceof HomeActivity) {
            Resources resources = viewModel.activity.getResources();
            if (isBottomPadding) {
                // Sets the bottom padding to R.dimen.t in pixels and zeroes left, top and right,
                // overwriting any padding the layout declared.
                binding.getRoot().setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.t));
            } else {
                binding.getRoot().setPadding(0, 0, 0, 0);
            }
        }
    }

    public abstract void bindData();

    /**
     * Called at the end of every inflateInternal with the current tenant, but only when the
     * preference manager is present. Empty by default.
     */
    protected void onTenantChanged(Tenant newTenant) {
    }

    /**
     * Cards can be dismissed by default; CustomCardView overrides this to return false.
     */
    public boolean isDismissible() {
        return true;
    }

    /**
     * Called once, from the constructor, before subclass fields are initialised; the result must
     * be an instance of VM.
     */
    protected abstract CardViewModel createViewModel(CardActivity activity);

    public void onScrolled(int totalVerticalScrollOffset) {
        //To be overriden by classes that use this info
    }

    public void navigateAway() {
        // Hands this card to the activity through the model's activity field, which CardViewModel
        // sets in its constructor.
        viewModel.activity.onCardNavigatedAway(this);
    }

    public B getBinding() {
        return binding;
    }

    /**
     * This layout is inflated by inflateInternal, and its binding class must be B.
     */
    public abstract int getLayoutId();

    /**
     * inflateInternal binds the view model to this variable id. An override must return an id that
     * the layout from getLayoutId declares; otherwise setVariable leaves the model unbound.
     */
    public int getBindingVariable() {
        return 4;
    }
}
