/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object, and
 * handles the reverse and naming lookups that go with it. LAYOUT_INDEX first maps the id to a
 * small index from 1 to 303. The single-view getDataBinder uses that index to pick one of seven
 * private group methods, whose case compares the root's tag string with one exact value and then
 * either constructs the binding or throws. The View[] overload reuses LAYOUT_INDEX but switches
 * directly over its own shorter list of indexes. getLayoutId goes from a tag string back to a
 * layout id, and convertBrIdToString names the five BR ids, each through a nested holder class
 * whose table is built on first use; all tables are static, filled once in static initializers and
 * only read afterwards.
 */
package com.lorvetro.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.databinding.ActivityCreateFeedbackBindingImpl;
import com.lorvetro.app.databinding.ActivityCustomCardBindingImpl;
import com.lorvetro.app.databinding.ActivityDeckCardBindingImpl;
import com.lorvetro.app.databinding.ActivityDeckFeedbackBindingImpl;
import com.lorvetro.app.databinding.ActivityFeedbackConversationBindingImpl;
import com.lorvetro.app.databinding.ActivityHomeBindingImpl;
import com.lorvetro.app.databinding.ActivityNativeImageSliderBindingImpl;
import com.lorvetro.app.databinding.ActivityNativeViewBindingImpl;
import com.lorvetro.app.databinding.ActivityNotificationPreferenceBindingImpl;
import com.lorvetro.app.databinding.ActivityOnboardingLanguageFeedbackBindingImpl;
import com.lorvetro.app.databinding.ActivityOverlayDetailBindingImpl;
import com.lorvetro.app.databinding.ActivityPaymentCardBindingImpl;
import com.lorvetro.app.databinding.ActivityPersonalizeFeed2BindingImpl;
import com.lorvetro.app.databinding.ActivitySearchBindingImpl;
import com.lorvetro.app.databinding.ActivitySelectDistrictBindingImpl;
import com.lorvetro.app.databinding.ActivitySingleCardBindingImpl;
import com.lorvetro.app.databinding.ActivityTopicSelectionBindingImpl;
import com.lorvetro.app.databinding.ActivityTopicsGalleryBindingImpl;
import com.lorvetro.app.databinding.ActivityWebViewBindingImpl;
import com.lorvetro.app.databinding.AppBottomNavViewBindingImpl;
import com.lorvetro.app.databinding.BannerCtaViewBindingImpl;
import com.lorvetro.app.databinding.BottomBarBindingImpl;
import com.lorvetro.app.databinding.BottomSheetStocksExpandBindingImpl;
import com.lorvetro.app.databinding.ButtonCreatorFollowBindingImpl;
import com.lorvetro.app.databinding.CancellationFeedbackOptionsItemBindingImpl;
import com.lorvetro.app.databinding.CardDeckBindingImpl;
import com.lorvetro.app.databinding.CardDeckContentBindingImpl;
import com.lorvetro.app.databinding.CardDeckExploreMore2BindingImpl;
import com.lorvetro.app.databinding.CardDeckExploreMoreBindingImpl;
import com.lorvetro.app.databinding.CardDeckFinished2BindingImpl;
import com.lorvetro.app.databinding.CardDeckItemCover2BindingImpl;
import com.lorvetro.app.databinding.CardDeckItemCoverBindingImpl;
import com.lorvetro.app.databinding.CardDeckItemFinishedBindingImpl;
import com.lorvetro.app.databinding.CardDfpAdBindingImpl;
import com.lorvetro.app.databinding.CardDfpAdTagBindingImpl;
import com.lorvetro.app.databinding.CardDfpAdTagDvBindingImpl;
import com.lorvetro.app.databinding.CardDfpAdTagOmSdkBindingImpl;
import com.lorvetro.app.databinding.CardDfpBannerAdBindingImpl;
import com.lorvetro.app.databinding.CardDfpFullpageCubeBindingImpl;
import com.lorvetro.app.databinding.CardDfpFullscreenAnimatedBindingImpl;
import com.lorvetro.app.databinding.CardDfpFullscreenVideoBindingImpl;
import com.lorvetro.app.databinding.CardDfpGifAdBindingImpl;
import com.lorvetro.app.databinding.CardDfpTheatreVideoBindingImpl;
import com.lorvetro.app.databinding.CardDfpTwoInOneBindingImpl;
import com.lorvetro.app.databinding.CardDfpVideoBindingImpl;
import com.lorvetro.app.databinding.CardDfpVideoFullscreenBindingImpl;
import com.lorvetro.app.databinding.CardDiscussionsBindingImpl;
import com.lorvetro.app.databinding.CardDoneBindingImpl;
import com.lorvetro.app.databinding.CardEmptyBindingImpl;
import com.lorvetro.app.databinding.CardEmptyBookmarksBindingImpl;
import com.lorvetro.app.databinding.CardForceUpdateBindingImpl;
import com.lorvetro.app.databinding.CardGenericShareGreetingsBindingImpl;
import com.lorvetro.app.databinding.CardLoadMoreBindingImpl;
import com.lorvetro.app.databinding.CardLoadOnboardingBindingImpl;
import com.lorvetro.app.databinding.CardLoadRelevancyRefreshBindingImpl;
import com.lorvetro.app.databinding.CardLocationPermissionBindingImpl;
import com.lorvetro.app.databinding.CardNativeMagazineBindingImpl;
import com.lorvetro.app.databinding.CardNewsLoadBindingImpl;
import com.lorvetro.app.databinding.CardNotificationPermissionBindingImpl;
import com.lorvetro.app.databinding.CardOnboardingSelectFeaturesBindingImpl;
import com.lorvetro.app.databinding.CardOnboardingTimeSpendBindingImpl;
import com.lorvetro.app.databinding.CardOnboardingTopicSelectBindingImpl;
import com.lorvetro.app.databinding.CardOnboardingUspLogin2BindingImpl;
import com.lorvetro.app.databinding.CardOnboardingUspLoginBindingImpl;
import com.lorvetro.app.databinding.CardRateUsBindingImpl;
import com.lorvetro.app.databinding.CardRelevancyBindingImpl;
import com.lorvetro.app.databinding.CardSearchLoadingBindingImpl;
import com.lorvetro.app.databinding.CardShareUsBindingImpl;
import com.lorvetro.app.databinding.CardSponsoredRateUsBindingImpl;
import com.lorvetro.app.databinding.CardSubTopicsHomeBindingImpl;
import com.lorvetro.app.databinding.CardTopicFeedBindingImpl;
import com.lorvetro.app.databinding.CardTopicHomeBindingImpl;
import com.lorvetro.app.databinding.CardVideoNewsBindingImpl;
import com.lorvetro.app.databinding.CardViewCancellationFeedbackBindingImpl;
import com.lorvetro.app.databinding.CardViewDeck4And6IntroBindingImpl;
import com.lorvetro.app.databinding.CardViewDeck4CoverBindingImpl;
import com.lorvetro.app.databinding.CardViewDeck5CoverBindingImpl;
import com.lorvetro.app.databinding.CardViewDeck5IntroBindingImpl;
import com.lorvetro.app.databinding.CardViewDeck6CoverBindingImpl;
import com.lorvetro.app.databinding.CardViewDeck7CoverBindingImpl;
import com.lorvetro.app.databinding.CardViewDeck7IntroBindingImpl;
import com.lorvetro.app.databinding.CardViewDeck8CoverBindingImpl;
import com.lorvetro.app.databinding.CardViewDeck9CoverBindingImpl;
import com.lorvetro.app.databinding.CardViewDeck9IntroBindingImpl;
import com.lorvetro.app.databinding.CardViewDeckExploreMore3BindingImpl;
import com.lorvetro.app.databinding.CardViewDeckV3BindingImpl;
import com.lorvetro.app.databinding.CardViewLoginBindingImpl;
import com.lorvetro.app.databinding.CardViewNavigateNextHeaderBindingImpl;
import com.lorvetro.app.databinding.CardViewNotificationPermissionV2BindingImpl;
import com.lorvetro.app.databinding.CardViewOnboardingUsp2BindingImpl;
import com.lorvetro.app.databinding.CardViewPaymentBindingImpl;
import com.lorvetro.app.databinding.CardViewSpacesBindingImpl;
import com.lorvetro.app.databinding.CardViewSpacesCuratedPicksExploreBindingImpl;
import com.lorvetro.app.databinding.CardViewSpacesDigestDeckExploreBindingImpl;
import com.lorvetro.app.databinding.CardViewStocksBindingImpl;
import com.lorvetro.app.databinding.CardViewStocksFooterItemBindingImpl;
import com.lorvetro.app.databinding.CardViewStocksListItemBindingImpl;
import com.lorvetro.app.databinding.CardViewSubscriptionBindingImpl;
import com.lorvetro.app.databinding.CardviewOnboardingRelevancyBindingImpl;
import com.lorvetro.app.databinding.CardviewRelevancyBindingImpl;
import com.lorvetro.app.databinding.CategoriesLayoutBindingImpl;
import com.lorvetro.app.databinding.CategoryViewBindingImpl;
import com.lorvetro.app.databinding.CustomCardBindingImpl;
import com.lorvetro.app.databinding.CustomWebViewBindingImpl;
import com.lorvetro.app.databinding.Deck5CoverBadgeItemBindingImpl;
import com.lorvetro.app.databinding.Deck5CoverStreakDayItemBindingImpl;
import com.lorvetro.app.databinding.Deck6CoverPagerItemBindingImpl;
import com.lorvetro.app.databinding.Deck7OutroSecondaryComponentGridItemBindingImpl;
import com.lorvetro.app.databinding.Deck7OutroSecondaryComponentItemBindingImpl;
import com.lorvetro.app.databinding.Deck7SecondaryComponentItemBindingImpl;
import com.lorvetro.app.databinding.Deck9BadgeItemBindingImpl;
import com.lorvetro.app.databinding.Deck9CompletedButtonItemBindingImpl;
import com.lorvetro.app.databinding.Deck9StreakDayItemBindingImpl;
import com.lorvetro.app.databinding.DeckCoverCardItemViewBindingImpl;
import com.lorvetro.app.databinding.DeckExploreMore3BadgeItemBindingImpl;
import com.lorvetro.app.databinding.DeckExploreMore3PrimaryStreakInfoItemBindingImpl;
import com.lorvetro.app.databinding.DeckExploreMore3PrimarySummaryInfoItemBindingImpl;
import com.lorvetro.app.databinding.DeckExploreMore3SecondaryItemBindingImpl;
import com.lorvetro.app.databinding.DeckExploreMore3SummaryPointItemBindingImpl;
import com.lorvetro.app.databinding.DeckViewBindingImpl;
import com.lorvetro.app.databinding.DialogAddSubTopicsBindingImpl;
import com.lorvetro.app.databinding.DialogConfirmationBindingImpl;
import com.lorvetro.app.databinding.DialogDeclineConfirmationBindingImpl;
import com.lorvetro.app.databinding.DialogOptionSelectorBindingImpl;
import com.lorvetro.app.databinding.DialogRelevancy2BindingImpl;
import com.lorvetro.app.databinding.DialogRelevancyBindingImpl;
import com.lorvetro.app.databinding.DialogShareMagazineBindingImpl;
import com.lorvetro.app.databinding.DialogUserProfileActionConfirmationBindingImpl;
import com.lorvetro.app.databinding.FeedPersonalizedCardViewBindingImpl;
import com.lorvetro.app.databinding.FeedProgressBarLayoutBindingImpl;
import com.lorvetro.app.databinding.FeedStreakViewBindingImpl;
import com.lorvetro.app.databinding.FeedToolbarLayoutBindingImpl;
import com.lorvetro.app.databinding.FragmentBottomBarAdSlideBindingImpl;
import com.lorvetro.app.databinding.FragmentCategoriesWithSearchBindingImpl;
import com.lorvetro.app.databinding.FragmentContentBindingImpl;
import com.lorvetro.app.databinding.FragmentDeckFeedbackQuestionBindingImpl;
import com.lorvetro.app.databinding.FragmentFeedProgressPugmarkBindingImpl;
import com.lorvetro.app.databinding.FragmentFullStoryPugmarkBindingImpl;
import com.lorvetro.app.databinding.FragmentFullpageAdSlideBindingImpl;
import com.lorvetro.app.databinding.FragmentNotificationPreferenceBindingImpl;
import com.lorvetro.app.databinding.FragmentOnboardingAboutAppBindingImpl;
import com.lorvetro.app.databinding.FragmentOnboardingLoginDialogBindingImpl;
import com.lorvetro.app.databinding.FragmentOnboardingUspBindingImpl;
import com.lorvetro.app.databinding.FragmentOptionViewBindingImpl;
import com.lorvetro.app.databinding.FragmentOverlayDetailBindingImpl;
import com.lorvetro.app.databinding.FragmentPauseNotificationBindingImpl;
import com.lorvetro.app.databinding.FragmentPersonalizeFeedBindingImpl;
import com.lorvetro.app.databinding.FragmentPreferencesPugmarkBindingImpl;
import com.lorvetro.app.databinding.FragmentSearchIntroPugmarkBindingImpl;
import com.lorvetro.app.databinding.FragmentStreakInfoBindingImpl;
import com.lorvetro.app.databinding.FragmentStreakIntroBindingImpl;
import com.lorvetro.app.databinding.FrameViewPaymentFailedBindingImpl;
import com.lorvetro.app.databinding.FrameViewPaymentPendingBindingImpl;
import com.lorvetro.app.databinding.FrameViewPaymentPlansBindingImpl;
import com.lorvetro.app.databinding.FrameViewPaymentSuccessBindingImpl;
import com.lorvetro.app.databinding.FrameViewPhoneNumberLoginBindingImpl;
import com.lorvetro.app.databinding.FrameViewPhoneNumberVerificationBindingImpl;
import com.lorvetro.app.databinding.FullStoryBindingImpl;
import com.lorvetro.app.databinding.FullStoryLoadShimmerBindingImpl;
import com.lorvetro.app.databinding.HeaderTopicsLayoutBindingImpl;
import com.lorvetro.app.databinding.ImageBackdropBindingImpl;
import com.lorvetro.app.databinding.ImageGalleryViewBindingImpl;
import com.lorvetro.app.databinding.ImageGridBindingImpl;
import com.lorvetro.app.databinding.ItemAddSubTopicChipBindingImpl;
import com.lorvetro.app.databinding.ItemAdditionalHeaderChipBindingImpl;
import com.lorvetro.app.databinding.ItemAdditionalHeaderPlusBindingImpl;
import com.lorvetro.app.databinding.ItemDeckCoverImageBindingImpl;
import com.lorvetro.app.databinding.ItemDeckExploreMoreBindingImpl;
import com.lorvetro.app.databinding.ItemDeckExploreMoreImageBindingImpl;
import com.lorvetro.app.databinding.ItemDeckListCardBindingImpl;
import com.lorvetro.app.databinding.ItemDeckListCardImageBindingImpl;
import com.lorvetro.app.databinding.ItemDiscoverHeadingBindingImpl;
import com.lorvetro.app.databinding.ItemDiscoverNewsBindingImpl;
import com.lorvetro.app.databinding.ItemDiscoverNewsPageBindingImpl;
import com.lorvetro.app.databinding.ItemDistrictListBindingImpl;
import com.lorvetro.app.databinding.ItemFeedToolbarBindingImpl;
import com.lorvetro.app.databinding.ItemFeedbackFooterBindingImpl;
import com.lorvetro.app.databinding.ItemFeedbackMessageBindingImpl;
import com.lorvetro.app.databinding.ItemHeaderTopicBindingImpl;
import com.lorvetro.app.databinding.ItemInsightsBindingImpl;
import com.lorvetro.app.databinding.ItemLanguageFeedbackBindingImpl;
import com.lorvetro.app.databinding.ItemListLoadingBindingImpl;
import com.lorvetro.app.databinding.ItemListSearchBindingImpl;
import com.lorvetro.app.databinding.ItemManualLocationSelectionBindingImpl;
import com.lorvetro.app.databinding.ItemMenuBackForwardBindingImpl;
import com.lorvetro.app.databinding.ItemMenuOverflowBindingImpl;
import com.lorvetro.app.databinding.ItemNewsLoadMoreShimmerBindingImpl;
import com.lorvetro.app.databinding.ItemNewsLoadShimmerBindingImpl;
import com.lorvetro.app.databinding.ItemNewsShimmerBindingImpl;
import com.lorvetro.app.databinding.ItemOnboardingLanguageBindingImpl;
import com.lorvetro.app.databinding.ItemOptionItemValueBindingImpl;
import com.lorvetro.app.databinding.ItemPollViewBindingImpl;
import com.lorvetro.app.databinding.ItemProfileInfoBindingImpl;
import com.lorvetro.app.databinding.ItemRecentSearchBindingImpl;
import com.lorvetro.app.databinding.ItemRelevancyFooterBindingImpl;
import com.lorvetro.app.databinding.ItemRelevancyHeaderBindingImpl;
import com.lorvetro.app.databinding.ItemRelevancyPersonalizeBindingImpl;
import com.lorvetro.app.databinding.ItemStocksBindingImpl;
import com.lorvetro.app.databinding.ItemTagBindingImpl;
import com.lorvetro.app.databinding.ItemTagListLoadingBindingImpl;
import com.lorvetro.app.databinding.ItemTopicOnboardingBindingImpl;
import com.lorvetro.app.databinding.ItemTopicVhBindingImpl;
import com.lorvetro.app.databinding.ItemTopicsGalleryBindingImpl;
import com.lorvetro.app.databinding.ItemViewAllBindingImpl;
import com.lorvetro.app.databinding.LayoutCoviselfBindingImpl;
import com.lorvetro.app.databinding.LayoutPollviewBindingImpl;
import com.lorvetro.app.databinding.LayoutSensitiveImageBindingImpl;
import com.lorvetro.app.databinding.LayoutStocksBindingImpl;
import com.lorvetro.app.databinding.LayoutTopicsPugmarkBindingImpl;
import com.lorvetro.app.databinding.LightGreySeparatorBindingImpl;
import com.lorvetro.app.databinding.LiveScoreCategoriesBindingImpl;
import com.lorvetro.app.databinding.LiveScoreView1BindingImpl;
import com.lorvetro.app.databinding.LiveScoreView2BindingImpl;
import com.lorvetro.app.databinding.LiveScoreView3BindingImpl;
import com.lorvetro.app.databinding.LiveScoreViewBindingImpl;
import com.lorvetro.app.databinding.LoadRelevancyRefreshFailureBindingImpl;
import com.lorvetro.app.databinding.LoadRelevancyRefreshSuccessBindingImpl;
import com.lorvetro.app.databinding.MainCardBindingImpl;
import com.lorvetro.app.databinding.MultiVideoCardViewBindingImpl;
import com.lorvetro.app.databinding.MultiVideoPlayerBindingImpl;
import com.lorvetro.app.databinding.NewFeedButtonBindingImpl;
import com.lorvetro.app.databinding.NewsImageGalleryItemBindingImpl;
import com.lorvetro.app.databinding.NewsLoadFailureBindingImpl;
import com.lorvetro.app.databinding.NewsLoadMoreFailureBindingImpl;
import com.lorvetro.app.databinding.NewsLoadMoreSuccessBindingImpl;
import com.lorvetro.app.databinding.NotifPrefItemLayoutBindingImpl;
import com.lorvetro.app.databinding.OnboardingExpSwitcherBindingImpl;
import com.lorvetro.app.databinding.OnboardingLanguageBindingImpl;
import com.lorvetro.app.databinding.OnboardingLessIsMoreBindingImpl;
import com.lorvetro.app.databinding.OnboardingLocationSelectBindingImpl;
import com.lorvetro.app.databinding.OnboardingRegionBindingImpl;
import com.lorvetro.app.databinding.OnboardingSelectDistrictBindingImpl;
import com.lorvetro.app.databinding.OptionAccountHeaderBindingImpl;
import com.lorvetro.app.databinding.OptionItemLoginBindingImpl;
import com.lorvetro.app.databinding.OptionItemViewBindingImpl;
import com.lorvetro.app.databinding.PermissionDialogFragmentBindingImpl;
import com.lorvetro.app.databinding.PhotoGalleryButtonLastBindingImpl;
import com.lorvetro.app.databinding.PlayerviewBindingImpl;
import com.lorvetro.app.databinding.PollViewBindingImpl;
import com.lorvetro.app.databinding.PortfolioCardViewBindingImpl;
import com.lorvetro.app.databinding.PugmarkNewBindingImpl;
import com.lorvetro.app.databinding.QuickActionPugmarkBindingImpl;
import com.lorvetro.app.databinding.QuickActionPugmarkLayoutBindingImpl;
import com.lorvetro.app.databinding.QuickArticlePugmarkBindingImpl;
import com.lorvetro.app.databinding.QuickArticlePugmarkLayoutBindingImpl;
import com.lorvetro.app.databinding.RelevancyCustomTabLayoutBindingImpl;
import com.lorvetro.app.databinding.RelevancyPugmarkBindingImpl;
import com.lorvetro.app.databinding.RelevancyPugmarkLayoutBindingImpl;
import com.lorvetro.app.databinding.RelevancyTagOptionBindingImpl;
import com.lorvetro.app.databinding.ScrollbarViewBindingImpl;
import com.lorvetro.app.databinding.SettingsItemViewBindingImpl;
import com.lorvetro.app.databinding.SingleQuestionViewBindingImpl;
import com.lorvetro.app.databinding.SpacesBadgeItemBindingImpl;
import com.lorvetro.app.databinding.SpacesCuratedPicksItemBindingImpl;
import com.lorvetro.app.databinding.SpacesDigestExploreDayStreakItemBindingImpl;
import com.lorvetro.app.databinding.SpacesDigestItemBindingImpl;
import com.lorvetro.app.databinding.SpacesDigestItemDayStreakItemBindingImpl;
import com.lorvetro.app.databinding.SpacesDigestItemPagerItemBindingImpl;
import com.lorvetro.app.databinding.SpacesDigestItemSummaryPointItemBindingImpl;
import com.lorvetro.app.databinding.SpacesDigestShareSummaryPointItemBindingImpl;
import com.lorvetro.app.databinding.SpacesDiscoverShelfItemBindingImpl;
import com.lorvetro.app.databinding.SpacesGoalItemBindingImpl;
import com.lorvetro.app.databinding.SpacesGrowthHubItemBindingImpl;
import com.lorvetro.app.databinding.SpacesPaymentPlanDetailsItemBindingImpl;
import com.lorvetro.app.databinding.SpacesPaymentPlanGroupItemBindingImpl;
import com.lorvetro.app.databinding.SpacesPaymentPlanPeriodItemBindingImpl;
import com.lorvetro.app.databinding.StocksBottomBarBindingImpl;
import com.lorvetro.app.databinding.StocksBottomButtonBindingImpl;
import com.lorvetro.app.databinding.StoriesTypeViewBindingImpl;
import com.lorvetro.app.databinding.StreakDayItemBindingImpl;
import com.lorvetro.app.databinding.SubNotificationsItemBindingImpl;
import com.lorvetro.app.databinding.TabLayoutBindingImpl;
import com.lorvetro.app.databinding.ToastBindingImpl;
import com.lorvetro.app.databinding.ToolbarBindingImpl;
import com.lorvetro.app.databinding.ToolbarFullStoryBindingImpl;
import com.lorvetro.app.databinding.TopicViewBindingImpl;
import com.lorvetro.app.databinding.TopicsGalleryViewBindingImpl;
import com.lorvetro.app.databinding.VideoPlayerViewBindingImpl;
import com.lorvetro.app.databinding.ViewAdBindingImpl;
import com.lorvetro.app.databinding.ViewCategoryWithSearchBindingImpl;
import com.lorvetro.app.databinding.ViewCategoryWithSearchDefaultBindingImpl;
import com.lorvetro.app.databinding.ViewCategoryWithSearchOptionsBindingImpl;
import com.lorvetro.app.databinding.ViewCustomErrorBindingImpl;
import com.lorvetro.app.databinding.ViewDeckExploreMoreBindingImpl;
import com.lorvetro.app.databinding.ViewDeckFeedbackFinishedBindingImpl;
import com.lorvetro.app.databinding.ViewFullStoryBindingImpl;
import com.lorvetro.app.databinding.ViewImageGalleryBindingImpl;
import com.lorvetro.app.databinding.ViewImageOverlayBindingImpl;
import com.lorvetro.app.databinding.ViewInsightsLayoutBindingImpl;
import com.lorvetro.app.databinding.ViewNativeBindingImpl;
import com.lorvetro.app.databinding.ViewNonYtPlayerBindingImpl;
import com.lorvetro.app.databinding.ViewNotificationsLayoutBindingImpl;
import com.lorvetro.app.databinding.ViewProfileStreakBindingImpl;
import com.lorvetro.app.databinding.ViewRelevancyOnboardingItemBindingImpl;
import com.lorvetro.app.databinding.ViewSignInProfileBindingImpl;
import com.lorvetro.app.databinding.ViewSocialActionBindingImpl;
import com.lorvetro.app.databinding.ViewTopAdBindingImpl;
import com.lorvetro.app.databinding.ViewVendorInfoBindingImpl;
import com.lorvetro.app.databinding.ViewVendorInfoCapsuleBindingImpl;
import com.lorvetro.app.databinding.ViewVendorUserInterestBindingImpl;
import com.lorvetro.app.databinding.WarmGreySeparatorBindingImpl;
import com.lorvetro.app.databinding.YoutubeNativeViewBindingImpl;
import com.lorvetro.app.databinding.YoutubePlayerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every answer comes from the static tables and any instance behaves
 * like any other. No method here writes to a table after its static block has run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the small indexes the switch statements use,
   * starting at 1. SparseIntArray.get returns 0 for a missing key, which is why no entry uses 0
   * and the callers test for a value above 0. The 303 only presizes the sorted backing arrays,
   * which grow if more entries are put, and each lookup is a binary search over the keys.
   */
  private static final SparseIntArray LAYOUT_INDEX = new SparseIntArray(303);

  static {
    // Adding a layout means a put here, a case with the same index in the group that (index - 1) /
    // 50 selects, and a tag entry in InnerLayoutIdLookup. An index with no case makes the
    // single-view getDataBinder return null instead of a binding.
    LAYOUT_INDEX.put(R.layout.activity_create_feedback, 1);
    LAYOUT_INDEX.put(R.layout.c, 2);
    LAYOUT_INDEX.put(R.layout.d, 3);
    LAYOUT_INDEX.put(R.layout.activity_deck_feedback, 4);
    LAYOUT_INDEX.put(R.layout.g, 5);
    LAYOUT_INDEX.put(R.layout.i, 6);
    LAYOUT_INDEX.put(R.layout.activity_native_image_slider, 7);
    LAYOUT_INDEX.put(R.layout.k, 8);
    LAYOUT_INDEX.put(R.layout.l, 9);
    LAYOUT_INDEX.put(R.layout.m, 10);
    LAYOUT_INDEX.put(R.layout.n, 11);
    LAYOUT_INDEX.put(R.layout.activity_payment_card, 12);
    LAYOUT_INDEX.put(R.layout.p, 13);
    LAYOUT_INDEX.put(R.layout.r, 14);
    LAYOUT_INDEX.put(R.layout.s, 15);
    LAYOUT_INDEX.put(R.layout.t, 16);
    LAYOUT_INDEX.put(R.layout.u, 17);
    LAYOUT_INDEX.put(R.layout.v, 18);
    LAYOUT_INDEX.put(R.layout.w, 19);
    LAYOUT_INDEX.put(R.layout.app_bottom_nav_view, 20);
    LAYOUT_INDEX.put(R.layout.banner_cta_view, 21);
    // Index 22 is one of the fifteen indexes that the View[] overload of getDataBinder also
    // accepts. There the caller's array is passed on, while dataBinderGroup0 wraps a single root
    // in a one-element array for the same constructor.
    LAYOUT_INDEX.put(R.layout.z, 22);
    LAYOUT_INDEX.put(R.layout.A, 23);
    // Index 24 gets the same two-way handling as 22, so ButtonCreatorFollowBindingImpl is
    // constructed from a View[] on both paths.
    LAYOUT_INDEX.put(R.layout.button_creator_follow, 24);
    LAYOUT_INDEX.put(R.layout.cancellation_feedback_options_item, 25);
    // Worked example: R.layout.card_deck gives 26, and (26 - 1) / 50 = 0 sends it to
    // dataBinderGroup0, where case 26 accepts only a root tagged "layout/card_deck_0".
    LAYOUT_INDEX.put(R.layout.card_deck, 26);
    LAYOUT_INDEX.put(R.layout.H, 27);
    LAYOUT_INDEX.put(R.layout.I, 28);
    LAYOUT_INDEX.put(R.layout.card_deck_explore_more_2, 29);
    LAYOUT_INDEX.put(R.layout.K, 30);
    LAYOUT_INDEX.put(R.layout.L, 31);
    LAYOUT_INDEX.put(R.layout.M, 32);
    LAYOUT_INDEX.put(R.layout.N, 33);
    LAYOUT_INDEX.put(R.layout.O, 34);
    LAYOUT_INDEX.put(R.layout.P, 35);
    LAYOUT_INDEX.put(R.layout.card_dfp_ad_tag_dv, 36);
    LAYOUT_INDEX.put(R.layout.card_dfp_ad_tag_om_sdk, 37);
    LAYOUT_INDEX.put(R.layout.card_dfp_banner_ad, 38);
    LAYOUT_INDEX.put(R.layout.T, 39);
    LAYOUT_INDEX.put(R.layout.card_dfp_fullscreen_animated, 40);
    LAYOUT_INDEX.put(R.layout.card_dfp_fullscreen_video, 41);
    LAYOUT_INDEX.put(R.layout.W, 42);
    LAYOUT_INDEX.put(R.layout.X, 43);
    LAYOUT_INDEX.put(R.layout.Y, 44);
    LAYOUT_INDEX.put(R.layout.card_dfp_video, 45);
    LAYOUT_INDEX.put(R.layout.a0, 46);
    LAYOUT_INDEX.put(R.layout.card_discussions, 47);
    LAYOUT_INDEX.put(R.layout.c0, 48);
    LAYOUT_INDEX.put(R.layout.d0, 49);
    // Index 50 is the last one dataBinderGroup0 covers, because (50 - 1) / 50 is still 0.
    LAYOUT_INDEX.put(R.layout.e0, 50);
    // Index 51 is the first for dataBinderGroup1: (51 - 1) / 50 = 1.
    LAYOUT_INDEX.put(R.layout.f0, 51);
    LAYOUT_INDEX.put(R.layout.g0, 52);
    LAYOUT_INDEX.put(R.layout.h0, 53);
    LAYOUT_INDEX.put(R.layout.i0, 54);
    LAYOUT_INDEX.put(R.layout.j0, 55);
    LAYOUT_INDEX.put(R.layout.k0, 56);
    LAYOUT_INDEX.put(R.layout.l0, 57);
    LAYOUT_INDEX.put(R.layout.card_news_load, 58);
    LAYOUT_INDEX.put(R.layout.n0, 59);
    LAYOUT_INDEX.put(R.layout.o0, 60);
    LAYOUT_INDEX.put(R.layout.card_onboarding_time_spend, 61);
    LAYOUT_INDEX.put(R.layout.q0, 62);
    LAYOUT_INDEX.put(R.layout.r0, 63);
    LAYOUT_INDEX.put(R.layout.s0, 64);
    LAYOUT_INDEX.put(R.layout.t0, 65);
    // Traced: R.layout.card_relevancy gives 66, (66 - 1) / 50 = 1, and dataBinderGroup1 case 66
    // then demands the root tag "layout/card_relevancy_0" before building
    // CardRelevancyBindingImpl.
    LAYOUT_INDEX.put(R.layout.card_relevancy, 66);
    LAYOUT_INDEX.put(R.layout.v0, 67);
    LAYOUT_INDEX.put(R.layout.w0, 68);
    LAYOUT_INDEX.put(R.layout.x0, 69);
    LAYOUT_INDEX.put(R.layout.y0, 70);
    LAYOUT_INDEX.put(R.layout.z0, 71);
    LAYOUT_INDEX.put(R.layout.card_topic_home, 72);
    LAYOUT_INDEX.put(R.layout.B0, 73);
    LAYOUT_INDEX.put(R.layout.C0, 74);
    LAYOUT_INDEX.put(R.layout.card_view_deck4_and6_intro, 75);
    LAYOUT_INDEX.put(R.layout.card_view_deck4_cover, 76);
    LAYOUT_INDEX.put(R.layout.card_view_deck_5_cover, 77);
    LAYOUT_INDEX.put(R.layout.card_view_deck5_intro, 78);
    LAYOUT_INDEX.put(R.layout.H0, 79);
    LAYOUT_INDEX.put(R.layout.card_view_deck7_cover, 80);
    LAYOUT_INDEX.put(R.layout.J0, 81);
    LAYOUT_INDEX.put(R.layout.K0, 82);
    LAYOUT_INDEX.put(R.layout.L0, 83);
    LAYOUT_INDEX.put(R.layout.M0, 84);
    LAYOUT_INDEX.put(R.layout.card_view_deck_explore_more_3, 85);
    LAYOUT_INDEX.put(R.layout.O0, 86);
    LAYOUT_INDEX.put(R.layout.card_view_login, 87);
    LAYOUT_INDEX.put(R.layout.card_view_navigate_next_header, 88);
    LAYOUT_INDEX.put(R.layout.card_view_notification_permission_v2, 89);
    LAYOUT_INDEX.put(R.layout.S0, 90);
    LAYOUT_INDEX.put(R.layout.T0, 91);
    LAYOUT_INDEX.put(R.layout.U0, 92);
    LAYOUT_INDEX.put(R.layout.V0, 93);
    LAYOUT_INDEX.put(R.layout.W0, 94);
    LAYOUT_INDEX.put(R.layout.X0, 95);
    LAYOUT_INDEX.put(R.layout.card_view_stocks_footer_item, 96);
    LAYOUT_INDEX.put(R.layout.Y0, 96);
    LAYOUT_INDEX.put(R.layout.card_view_stocks_list_item, 97);
    LAYOUT_INDEX.put(R.layout.Z0, 97);
    LAYOUT_INDEX.put(R.layout.a1, 98);
    LAYOUT_INDEX.put(R.layout.b1, 99);
    // With 100, (100 - 1) / 50 = 1, so this is the final index of dataBinderGroup1; 101 moves to
    // group 2.
    LAYOUT_INDEX.put(R.layout.c1, 100);
    // Index 101 opens dataBinderGroup2 and is also in the View[] overload's switch, as are 102 and
    // 104 next to it.
    LAYOUT_INDEX.put(R.layout.categories_layout, 101);
    LAYOUT_INDEX.put(R.layout.category_view, 102);
    // Index 103 sits between 102 and 104 but appears only in dataBinderGroup2. The View[] overload
    // has no case for it and returns null.
    LAYOUT_INDEX.put(R.layout.custom_card, 103);
    LAYOUT_INDEX.put(R.layout.custom_web_view, 104);
    LAYOUT_INDEX.put(R.layout.l1, 105);
    LAYOUT_INDEX.put(R.layout.m1, 106);
    LAYOUT_INDEX.put(R.layout.deck_6_cover_pager_item, 107);
    LAYOUT_INDEX.put(R.layout.deck_7_outro_secondary_component_grid_item, 108);
    LAYOUT_INDEX.put(R.layout.deck_7_outro_secondary_component_item, 109);
    LAYOUT_INDEX.put(R.layout.deck_7_secondary_component_item, 110);
    LAYOUT_INDEX.put(R.layout.deck_9_badge_item, 111);
    LAYOUT_INDEX.put(R.layout.deck_9_completed_button_item, 112);
    LAYOUT_INDEX.put(R.layout.deck_9_streak_day_item, 113);
    LAYOUT_INDEX.put(R.layout.v1, 114);
    LAYOUT_INDEX.put(R.layout.deck_explore_more_3_badge_item, 115);
    LAYOUT_INDEX.put(R.layout.deck_explore_more_3_primary_streak_info_item, 116);
    LAYOUT_INDEX.put(R.layout.deck_explore_more_3_primary_summary_info_item, 117);
    LAYOUT_INDEX.put(R.layout.deck_explore_more_3_secondary_item, 118);
    LAYOUT_INDEX.put(R.layout.B1, 119);
    LAYOUT_INDEX.put(R.layout.deck_view, 120);
    LAYOUT_INDEX.put(R.layout.D1, 121);
    LAYOUT_INDEX.put(R.layout.dialog_confirmation, 122);
    LAYOUT_INDEX.put(R.layout.F1, 123);
    LAYOUT_INDEX.put(R.layout.dialog_option_selector, 124);
    LAYOUT_INDEX.put(R.layout.J1, 125);
    LAYOUT_INDEX.put(R.layout.K1, 126);
    LAYOUT_INDEX.put(R.layout.dialog_share_magazine, 127);
    LAYOUT_INDEX.put(R.layout.dialog_user_profile_action_confirmation, 128);
    LAYOUT_INDEX.put(R.layout.feed_personalized_card_view, 129);
    LAYOUT_INDEX.put(R.layout.feed_progress_bar_layout, 130);
    LAYOUT_INDEX.put(R.layout.feed_streak_view, 131);
    LAYOUT_INDEX.put(R.layout.b2, 132);
    LAYOUT_INDEX.put(R.layout.fragment_bottom_bar_ad_slide, 133);
    LAYOUT_INDEX.put(R.layout.e2, 134);
    LAYOUT_INDEX.put(R.layout.fragment_content, 135);
    LAYOUT_INDEX.put(R.layout.h2, 136);
    LAYOUT_INDEX.put(R.layout.i2, 137);
    LAYOUT_INDEX.put(R.layout.j2, 138);
    LAYOUT_INDEX.put(R.layout.k2, 139);
    LAYOUT_INDEX.put(R.layout.n2, 140);
    LAYOUT_INDEX.put(R.layout.fragment_onboarding_about_app, 141);
    LAYOUT_INDEX.put(R.layout.fragment_onboarding_login_dialog, 142);
    LAYOUT_INDEX.put(R.layout.fragment_onboarding_usp, 143);
    LAYOUT_INDEX.put(R.layout.fragment_option_view, 144);
    LAYOUT_INDEX.put(R.layout.s2, 145);
    LAYOUT_INDEX.put(R.layout.t2, 146);
    LAYOUT_INDEX.put(R.layout.fragment_personalize_feed, 147);
    LAYOUT_INDEX.put(R.layout.fragment_preferences_pugmark, 148);
    LAYOUT_INDEX.put(R.layout.v2, 148);
    LAYOUT_INDEX.put(R.layout.fragment_search_intro_pugmark, 149);
    // Index 150 closes dataBinderGroup2 since (150 - 1) / 50 = 2, whereas 151 gives 3.
    LAYOUT_INDEX.put(R.layout.B2, 150);
    // Index 151 is the first for dataBinderGroup3.
    LAYOUT_INDEX.put(R.layout.C2, 151);
    LAYOUT_INDEX.put(R.layout.E2, 152);
    LAYOUT_INDEX.put(R.layout.F2, 153);
    LAYOUT_INDEX.put(R.layout.G2, 154);
    LAYOUT_INDEX.put(R.layout.frame_view_payment_success, 155);
    LAYOUT_INDEX.put(R.layout.frame_view_phone_number_login, 156);
    LAYOUT_INDEX.put(R.layout.frame_view_phone_number_verification, 157);
    LAYOUT_INDEX.put(R.layout.K2, 158);
    LAYOUT_INDEX.put(R.layout.L2, 159);
    LAYOUT_INDEX.put(R.layout.M2, 160);
    LAYOUT_INDEX.put(R.layout.N2, 161);
    // Index 162 is the only value from 151 to 200 that the View[] overload also accepts.
    // dataBinderGroup3 wraps the single root for it.
    LAYOUT_INDEX.put(R.layout.O2, 162);
    LAYOUT_INDEX.put(R.layout.image_grid, 163);
    LAYOUT_INDEX.put(R.layout.item_add_sub_topic_chip, 164);
    LAYOUT_INDEX.put(R.layout.item_additional_header_chip, 165);
    LAYOUT_INDEX.put(R.layout.item_additional_header_plus, 166);
    LAYOUT_INDEX.put(R.layout.item_deck_cover_image, 167);
    LAYOUT_INDEX.put(R.layout.item_deck_explore_more, 168);
    LAYOUT_INDEX.put(R.layout.item_deck_explore_more_image, 169);
    LAYOUT_INDEX.put(R.layout.Y2, 170);
    LAYOUT_INDEX.put(R.layout.Z2, 171);
    LAYOUT_INDEX.put(R.layout.a3, 172);
    LAYOUT_INDEX.put(R.layout.item_discover_news, 173);
    LAYOUT_INDEX.put(R.layout.b3, 173);
    LAYOUT_INDEX.put(R.layout.c3, 174);
    LAYOUT_INDEX.put(R.layout.item_district_list, 175);
    LAYOUT_INDEX.put(R.layout.e3, 176);
    LAYOUT_INDEX.put(R.layout.item_feedback_footer, 177);
    LAYOUT_INDEX.put(R.layout.k3, 178);
    LAYOUT_INDEX.put(R.layout.item_header_topic, 179);
    LAYOUT_INDEX.put(R.layout.m3, 179);
    LAYOUT_INDEX.put(R.layout.n3, 180);
    LAYOUT_INDEX.put(R.layout.o3, 181);
    LAYOUT_INDEX.put(R.layout.p3, 182);
    LAYOUT_INDEX.put(R.layout.q3, 183);
    LAYOUT_INDEX.put(R.layout.r3, 184);
    LAYOUT_INDEX.put(R.layout.item_menu_back_forward, 185);
    LAYOUT_INDEX.put(R.layout.item_menu_overflow, 186);
    LAYOUT_INDEX.put(R.layout.item_news_load_more_shimmer, 187);
    LAYOUT_INDEX.put(R.layout.v3, 188);
    LAYOUT_INDEX.put(R.layout.w3, 189);
    LAYOUT_INDEX.put(R.layout.x3, 190);
    LAYOUT_INDEX.put(R.layout.y3, 191);
    LAYOUT_INDEX.put(R.layout.item_poll_view, 192);
    LAYOUT_INDEX.put(R.layout.A3, 193);
    LAYOUT_INDEX.put(R.layout.item_recent_search, 194);
    LAYOUT_INDEX.put(R.layout.F3, 194);
    LAYOUT_INDEX.put(R.layout.G3, 195);
    LAYOUT_INDEX.put(R.layout.H3, 196);
    LAYOUT_INDEX.put(R.layout.I3, 197);
    LAYOUT_INDEX.put(R.layout.K3, 198);
    LAYOUT_INDEX.put(R.layout.O3, 199);
    LAYOUT_INDEX.put(R.layout.item_tag_list_loading, 200);
    LAYOUT_INDEX.put(R.layout.P3, 200);
    // Index 201 starts dataBinderGroup4, as (201 - 1) / 50 = 4.
    LAYOUT_INDEX.put(R.layout.R3, 201);
    LAYOUT_INDEX.put(R.layout.S3, 202);
    LAYOUT_INDEX.put(R.layout.T3, 203);
    LAYOUT_INDEX.put(R.layout.U3, 204);
    LAYOUT_INDEX.put(R.layout.layout_coviself, 205);
    LAYOUT_INDEX.put(R.layout.W3, 206);
    LAYOUT_INDEX.put(R.layout.layout_sensitive_image, 207);
    LAYOUT_INDEX.put(R.layout.layout_stocks, 208);
    LAYOUT_INDEX.put(R.layout.Z3, 209);
    LAYOUT_INDEX.put(R.layout.a4, 210);
    LAYOUT_INDEX.put(R.layout.live_score_categories, 211);
    LAYOUT_INDEX.put(R.layout.live_score_view, 212);
    LAYOUT_INDEX.put(R.layout.e4, 213);
    LAYOUT_INDEX.put(R.layout.f4, 214);
    LAYOUT_INDEX.put(R.layout.g4, 215);
    LAYOUT_INDEX.put(R.layout.h4, 216);
    LAYOUT_INDEX.put(R.layout.i4, 217);
    LAYOUT_INDEX.put(R.layout.j4, 218);
    LAYOUT_INDEX.put(R.layout.multi_video_card_view, 219);
    LAYOUT_INDEX.put(R.layout.multi_video_player, 220);
    LAYOUT_INDEX.put(R.layout.m4, 221);
    LAYOUT_INDEX.put(R.layout.n4, 222);
    LAYOUT_INDEX.put(R.layout.o4, 223);
    LAYOUT_INDEX.put(R.layout.news_load_more_failure, 224);
    LAYOUT_INDEX.put(R.layout.news_load_more_success, 225);
    LAYOUT_INDEX.put(R.layout.notif_pref_item_layout, 226);
    LAYOUT_INDEX.put(R.layout.z4, 227);
    LAYOUT_INDEX.put(R.layout.A4, 228);
    LAYOUT_INDEX.put(R.layout.B4, 229);
    LAYOUT_INDEX.put(R.layout.C4, 230);
    LAYOUT_INDEX.put(R.layout.onboarding_region, 231);
    LAYOUT_INDEX.put(R.layout.onboarding_select_district, 232);
    LAYOUT_INDEX.put(R.layout.F4, 233);
    LAYOUT_INDEX.put(R.layout.G4, 234);
    LAYOUT_INDEX.put(R.layout.H4, 235);
    LAYOUT_INDEX.put(R.layout.I4, 236);
    LAYOUT_INDEX.put(R.layout.photo_gallery_button_last, 237);
    LAYOUT_INDEX.put(R.layout.K4, 238);
    // Index 239 is handled by both overloads, and both build PollViewBindingImpl from an array.
    LAYOUT_INDEX.put(R.layout.M4, 239);
    LAYOUT_INDEX.put(R.layout.portfolio_card_view, 240);
    LAYOUT_INDEX.put(R.layout.pugmark_new, 241);
    LAYOUT_INDEX.put(R.layout.quick_action_pugmark, 242);
    LAYOUT_INDEX.put(R.layout.quick_action_pugmark_layout, 243);
    LAYOUT_INDEX.put(R.layout.quick_article_pugmark, 244);
    LAYOUT_INDEX.put(R.layout.quick_article_pugmark_layout, 245);
    LAYOUT_INDEX.put(R.layout.V4, 246);
    LAYOUT_INDEX.put(R.layout.relevancy_pugmark, 247);
    LAYOUT_INDEX.put(R.layout.X4, 248);
    LAYOUT_INDEX.put(R.layout.Y4, 249);
    // Index 250 is the last of dataBinderGroup4: (250 - 1) / 50 = 4.
    LAYOUT_INDEX.put(R.layout.Z4, 250);
    // Index 251 starts dataBinderGroup5: (251 - 1) / 50 = 5. Traced: R.layout.settings_item_view
    // gives 251, whose case expects "layout/settings_item_view_0".
    LAYOUT_INDEX.put(R.layout.settings_item_view, 251);
    LAYOUT_INDEX.put(R.layout.d5, 252);
    LAYOUT_INDEX.put(R.layout.spaces_badge_item, 253);
    LAYOUT_INDEX.put(R.layout.f5, 254);
    LAYOUT_INDEX.put(R.layout.g5, 255);
    LAYOUT_INDEX.put(R.layout.h5, 256);
    LAYOUT_INDEX.put(R.layout.i5, 257);
    LAYOUT_INDEX.put(R.layout.j5, 258);
    LAYOUT_INDEX.put(R.layout.k5, 259);
    LAYOUT_INDEX.put(R.layout.spaces_digest_share_summary_point_item, 260);
    LAYOUT_INDEX.put(R.layout.spaces_discover_shelf_item, 261);
    LAYOUT_INDEX.put(R.layout.spaces_goal_item, 262);
    LAYOUT_INDEX.put(R.layout.spaces_growth_hub_item, 263);
    LAYOUT_INDEX.put(R.layout.spaces_payment_plan_details_item, 264);
    LAYOUT_INDEX.put(R.layout.spaces_payment_plan_group_item, 265);
    LAYOUT_INDEX.put(R.layout.spaces_payment_plan_period_item, 266);
    // From 267 on, dataBinderGroup5 holds eight of the fifteen indexes that the View[] overload
    // also accepts, more than any other group.
    LAYOUT_INDEX.put(R.layout.w5, 267);
    LAYOUT_INDEX.put(R.layout.x5, 268);
    LAYOUT_INDEX.put(R.layout.stories_type_view, 269);
    LAYOUT_INDEX.put(R.layout.z5, 270);
    LAYOUT_INDEX.put(R.layout.B5, 271);
    LAYOUT_INDEX.put(R.layout.D5, 272);
    LAYOUT_INDEX.put(R.layout.E5, 273);
    LAYOUT_INDEX.put(R.layout.F5, 274);
    LAYOUT_INDEX.put(R.layout.G5, 275);
    // Traced: R.layout.topic_view gives 276, which both overloads handle. The single-view path
    // reaches it through dataBinderGroup5 because (276 - 1) / 50 = 5.
    LAYOUT_INDEX.put(R.layout.topic_view, 276);
    LAYOUT_INDEX.put(R.layout.I5, 277);
    LAYOUT_INDEX.put(R.layout.video_player_view, 278);
    LAYOUT_INDEX.put(R.layout.K5, 279);
    LAYOUT_INDEX.put(R.layout.L5, 280);
    LAYOUT_INDEX.put(R.layout.view_category_with_search_default, 281);
    LAYOUT_INDEX.put(R.layout.N5, 282);
    LAYOUT_INDEX.put(R.layout.view_custom_error, 283);
    LAYOUT_INDEX.put(R.layout.P5, 284);
    LAYOUT_INDEX.put(R.layout.Q5, 285);
    LAYOUT_INDEX.put(R.layout.S5, 286);
    LAYOUT_INDEX.put(R.layout.T5, 287);
    LAYOUT_INDEX.put(R.layout.U5, 288);
    LAYOUT_INDEX.put(R.layout.V5, 289);
    LAYOUT_INDEX.put(R.layout.X5, 290);
    LAYOUT_INDEX.put(R.layout.view_non_yt_player, 291);
    LAYOUT_INDEX.put(R.layout.Z5, 292);
    LAYOUT_INDEX.put(R.layout.a6, 293);
    LAYOUT_INDEX.put(R.layout.view_relevancy_onboarding_item, 294);
    LAYOUT_INDEX.put(R.layout.d6, 295);
    LAYOUT_INDEX.put(R.layout.e6, 296);
    // Traced: R.layout.view_top_ad gives 297, the highest index the View[] overload has a case
    // for; any larger index returns null from that overload.
    LAYOUT_INDEX.put(R.layout.view_top_ad, 297);
    LAYOUT_INDEX.put(R.layout.g6, 298);
    LAYOUT_INDEX.put(R.layout.h6, 299);
    // Index 300 ends dataBinderGroup5; (300 - 1) / 50 = 5.
    LAYOUT_INDEX.put(R.layout.i6, 300);
    // Index 301 starts dataBinderGroup6, the last group: (301 - 1) / 50 = 6.
    LAYOUT_INDEX.put(R.layout.j6, 301);
    LAYOUT_INDEX.put(R.layout.youtube_native_view, 302);
    // 303 is the top index. A new 304 would still compute group 6 and need a case there. From 351
    // upward, (index - 1) / 50 reaches 7, for which the dispatcher would need a new group method
    // and case.
    LAYOUT_INDEX.put(R.layout.n6, 303);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is presized for the single mapper added below and is built fresh on every call, so
    // a caller that changes it leaves later calls unaffected.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Names the AndroidX base-adapters mapper as this mapper's one dependency; a new instance is
    // created on each call rather than shared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding from several root views, but only for the fifteen indexes its switch lists;
   * every other index, known or not, ends in null. Only the tag of views[0] is checked, and the
   * whole array is passed to the constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any table is read, which also guarantees that
    // views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // 0 means the id was never put in LAYOUT_INDEX.
    int localizedLayoutId = LAYOUT_INDEX.get(layoutId);
    // An unknown id skips the tag check entirely and lands on the final return null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag identifies the layout; the other entries of the array are not
      // inspected here.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag throws, whereas an unknown layout id returns
      // null without an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch is not split into groups like the single-view overload. It lists its fifteen
      // indexes directly, from 22 up to 297.
      switch(localizedLayoutId) {
        // Any id that LAYOUT_INDEX maps to 22 needs views[0] tagged "layout/bottom_bar_0"; the
        // caller's array itself is then handed to BottomBarBindingImpl.
        case  22: {
          // equals is called on the literal, so a tag of another type, such as an Integer,
          // compares false and reaches the throw below instead of failing with a
          // ClassCastException.
          if ("layout/bottom_bar_0".equals(tag)) {
            return new BottomBarBindingImpl(bindingComponent, views);
          }
          // The message appends the received tag through its toString(). It cannot read "null"
          // here, because a null tag was rejected earlier.
          throw new IllegalArgumentException("The tag for bottom_bar is invalid. Received: " + tag);
        }
        // Index 24: the single-view path reaches the same class through dataBinderGroup0, which
        // wraps its root in a one-element array.
        case  24: {
          if ("layout/button_creator_follow_0".equals(tag)) {
            return new ButtonCreatorFollowBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for button_creator_follow is invalid. Received: " + tag);
        }
        // Index 101: (101 - 1) / 50 = 2, so the single-view counterpart of this case is in
        // dataBinderGroup2.
        case  101: {
          if ("layout/categories_layout_0".equals(tag)) {
            return new CategoriesLayoutBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for categories_layout is invalid. Received: " + tag);
        }
        // Index 102 is paired with case 102 of dataBinderGroup2; both supply
        // CategoryViewBindingImpl with a View[].
        case  102: {
          if ("layout/category_view_0".equals(tag)) {
            return new CategoryViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for category_view is invalid. Received: " + tag);
        }
        // Index 104. Its neighbour 103 has no case in this switch and therefore yields null here.
        case  104: {
          if ("layout/custom_web_view_0".equals(tag)) {
            return new CustomWebViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for custom_web_view is invalid. Received: " + tag);
        }
        // Index 162: the single-view route is dataBinderGroup3, since (162 - 1) / 50 = 3.
        case  162: {
          if ("layout/image_gallery_view_0".equals(tag)) {
            return new ImageGalleryViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for image_gallery_view is invalid. Received: " + tag);
        }
        // Index 239 is matched on the single-view side by dataBinderGroup4, because (239 - 1) / 50
        // = 4.
        case  239: {
          if ("layout/poll_view_0".equals(tag)) {
            return new PollViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for poll_view is invalid. Received: " + tag);
        }
        // Index 267 is the first of eight entries here whose single-view counterpart lives in
        // dataBinderGroup5.
        case  267: {
          if ("layout/stocks_bottom_bar_0".equals(tag)) {
            return new StocksBottomBarBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for stocks_bottom_bar is invalid. Received: " + tag);
        }
        // Index 276: a first view tagged with any other string, even the same base name with a
        // different suffix, throws below rather than returning null.
        case  276: {
          if ("layout/topic_view_0".equals(tag)) {
            return new TopicViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for topic_view is invalid. Received: " + tag);
        }
        // Index 279. As in every case here, a mismatched tag throws IllegalArgumentException
        // naming the layout that was expected.
        case  279: {
          if ("layout/view_ad_0".equals(tag)) {
            return new ViewAdBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_ad is invalid. Received: " + tag);
        }
        // Index 286 is handled for a single root by case 286 of dataBinderGroup5.
        case  286: {
          if ("layout/view_full_story_0".equals(tag)) {
            return new ViewFullStoryBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_full_story is invalid. Received: " + tag);
        }
        // Index 288: (288 - 1) / 50 = 5 as well, so its single-view counterpart is also in
        // dataBinderGroup5.
        case  288: {
          if ("layout/view_image_overlay_0".equals(tag)) {
            return new ViewImageOverlayBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_image_overlay is invalid. Received: " + tag);
        }
        case  293: {
          if ("layout/view_profile_streak_0".equals(tag)) {
            return new ViewProfileStreakBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_profile_streak is invalid. Received: " + tag);
        }
        case  296: {
          if ("layout/view_social_action_0".equals(tag)) {
            return new ViewSocialActionBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_social_action is invalid. Received: " + tag);
        }
        // Index 297 is the largest handled here. 298 to 303 are known layouts that this overload
        // leaves to the final return null.
        case  297: {
          if ("layout/view_top_ad_0".equals(tag)) {
            return new ViewTopAdBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_top_ad is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from LAYOUT_INDEX and for known indexes this switch lacks, such as 1
    // or 303. In both cases the caller gets null rather than an exception.
    return null;
  }

  /**
   * Builds the binding for indexes 1 to 50 on behalf of the single-view getDataBinder. The caller
   * has already rejected a null tag, so no case needs its own null check. Most cases hand the root
   * view straight to the constructor. Cases 22 and 24 wrap it in a one-element array to fit the
   * View[] constructor that those two bindings also get from the View[] overload.
   */
  private final ViewDataBinding dataBinderGroup0(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so the missing break statements never let one case fall
    // into the next.
    switch(localizedLayoutId) {
      // Traced: R.layout.activity_create_feedback maps to 1, and (1 - 1) / 50 = 0 routes it here.
      // getLayoutId on this case's tag returns that same id.
      case  1: {
        // Only this exact string matches. A root tagged "layout/activity_create_feedback_1", for
        // instance, fails the comparison and throws.
        if ("layout/activity_create_feedback_0".equals(tag)) {
          return new ActivityCreateFeedbackBindingImpl(bindingComponent, view);
        }
        // Throwing instead of returning null separates a known layout with the wrong root from an
        // unknown layout, which the caller reports as null.
        throw new IllegalArgumentException("The tag for activity_create_feedback is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_custom_card_0".equals(tag)) {
          return new ActivityCustomCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_card is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_deck_card_0".equals(tag)) {
          return new ActivityDeckCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_deck_card is invalid. Received: " + tag);
      }
      // Traced: R.layout.activity_deck_feedback gives 4 in LAYOUT_INDEX, and InnerLayoutIdLookup
      // maps this case's tag back to that id.
      case  4: {
        if ("layout/activity_deck_feedback_0".equals(tag)) {
          return new ActivityDeckFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_deck_feedback is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_feedback_conversation_0".equals(tag)) {
          return new ActivityFeedbackConversationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_conversation is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      // Index 7 comes from R.layout.activity_native_image_slider; (7 - 1) / 50 = 0.
      case  7: {
        if ("layout/activity_native_image_slider_0".equals(tag)) {
          return new ActivityNativeImageSliderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_native_image_slider is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_native_view_0".equals(tag)) {
          return new ActivityNativeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_native_view is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_notification_preference_0".equals(tag)) {
          return new ActivityNotificationPreferenceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_preference is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_onboarding_language_feedback_0".equals(tag)) {
          return new ActivityOnboardingLanguageFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_language_feedback is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_overlay_detail_0".equals(tag)) {
          return new ActivityOverlayDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_overlay_detail is invalid. Received: " + tag);
      }
      // Index 12 comes from R.layout.activity_payment_card, whose tag getLayoutId resolves back to
      // the same id.
      case  12: {
        if ("layout/activity_payment_card_0".equals(tag)) {
          return new ActivityPaymentCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_card is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_personalize_feed2_0".equals(tag)) {
          return new ActivityPersonalizeFeed2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personalize_feed2 is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_select_district_0".equals(tag)) {
          return new ActivitySelectDistrictBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_district is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_single_card_0".equals(tag)) {
          return new ActivitySingleCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_card is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_topic_selection_0".equals(tag)) {
          return new ActivityTopicSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_selection is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_topics_gallery_0".equals(tag)) {
          return new ActivityTopicsGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_topics_gallery is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Traced: R.layout.app_bottom_nav_view maps to 20, and the bound class receives the single
      // root view as is.
      case  20: {
        if ("layout/app_bottom_nav_view_0".equals(tag)) {
          return new AppBottomNavViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_bottom_nav_view is invalid. Received: " + tag);
      }
      // Index 21 comes from R.layout.banner_cta_view.
      case  21: {
        if ("layout/banner_cta_view_0".equals(tag)) {
          return new BannerCtaViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner_cta_view is invalid. Received: " + tag);
      }
      // The single root is wrapped in a new one-element array here because BottomBarBindingImpl is
      // constructed from a View[], the same shape the View[] overload passes for index 22.
      case  22: {
        if ("layout/bottom_bar_0".equals(tag)) {
          return new BottomBarBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for bottom_bar is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/bottom_sheet_stocks_expand_0".equals(tag)) {
          return new BottomSheetStocksExpandBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_stocks_expand is invalid. Received: " + tag);
      }
      // As with 22, ButtonCreatorFollowBindingImpl gets its root inside a fresh one-element array.
      // The array is built only after the tag has matched.
      case  24: {
        if ("layout/button_creator_follow_0".equals(tag)) {
          return new ButtonCreatorFollowBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for button_creator_follow is invalid. Received: " + tag);
      }
      // Traced: R.layout.cancellation_feedback_options_item gives 25, which reaches this case with
      // the root as a plain View.
      case  25: {
        if ("layout/cancellation_feedback_options_item_0".equals(tag)) {
          return new CancellationFeedbackOptionsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cancellation_feedback_options_item is invalid. Received: " + tag);
      }
      // Index 26 comes from R.layout.card_deck. getLayoutId("layout/card_deck_0") returns that id,
      // which closes the round trip.
      case  26: {
        if ("layout/card_deck_0".equals(tag)) {
          return new CardDeckBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_deck is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/card_deck_content_0".equals(tag)) {
          return new CardDeckContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_deck_content is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/card_deck_explore_more_0".equals(tag)) {
          return new CardDeckExploreMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_deck_explore_more is invalid. Received: " + tag);
      }
      // Index 29 comes from R.layout.card_deck_explore_more_2; the tag adds "_0" after the
      // trailing "_2".
      case  29: {
        if ("layout/card_deck_explore_more_2_0".equals(tag)) {
          return new CardDeckExploreMore2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_deck_explore_more_2 is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/card_deck_finished_2_0".equals(tag)) {
          return new CardDeckFinished2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_deck_finished_2 is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/card_deck_item_cover_0".equals(tag)) {
          return new CardDeckItemCoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_deck_item_cover is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/card_deck_item_cover_2_0".equals(tag)) {
          return new CardDeckItemCover2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_deck_item_cover_2 is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/card_deck_item_finished_0".equals(tag)) {
          return new CardDeckItemFinishedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_deck_item_finished is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/card_dfp_ad_0".equals(tag)) {
          return new CardDfpAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_ad is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/card_dfp_ad_tag_0".equals(tag)) {
          return new CardDfpAdTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_ad_tag is invalid. Received: " + tag);
      }
      // Traced: R.layout.card_dfp_ad_tag_dv maps to 36, and (36 - 1) / 50 = 0.
      case  36: {
        if ("layout/card_dfp_ad_tag_dv_0".equals(tag)) {
          return new CardDfpAdTagDvBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_ad_tag_dv is invalid. Received: " + tag);
      }
      // Index 37 comes from R.layout.card_dfp_ad_tag_om_sdk.
      case  37: {
        if ("layout/card_dfp_ad_tag_om_sdk_0".equals(tag)) {
          return new CardDfpAdTagOmSdkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_ad_tag_om_sdk is invalid. Received: " + tag);
      }
      // Index 38 comes from R.layout.card_dfp_banner_ad.
      case  38: {
        if ("layout/card_dfp_banner_ad_0".equals(tag)) {
          return new CardDfpBannerAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_banner_ad is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/card_dfp_fullpage_cube_0".equals(tag)) {
          return new CardDfpFullpageCubeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_fullpage_cube is invalid. Received: " + tag);
      }
      // Index 40 comes from R.layout.card_dfp_fullscreen_animated; 41 below comes from
      // R.layout.card_dfp_fullscreen_video.
      case  40: {
        if ("layout/card_dfp_fullscreen_animated_0".equals(tag)) {
          return new CardDfpFullscreenAnimatedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_fullscreen_animated is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/card_dfp_fullscreen_video_0".equals(tag)) {
          return new CardDfpFullscreenVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_fullscreen_video is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/card_dfp_gif_ad_0".equals(tag)) {
          return new CardDfpGifAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_gif_ad is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/card_dfp_theatre_video_0".equals(tag)) {
          return new CardDfpTheatreVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_theatre_video is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/card_dfp_two_in_one_0".equals(tag)) {
          return new CardDfpTwoInOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_two_in_one is invalid. Received: " + tag);
      }
      // The tag "layout/card_dfp_video_0" differs from case 46's
      // "layout/card_dfp_video_fullscreen_0" only by the added word, so each case must keep its
      // own exact string.
      case  45: {
        if ("layout/card_dfp_video_0".equals(tag)) {
          return new CardDfpVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_video is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/card_dfp_video_fullscreen_0".equals(tag)) {
          return new CardDfpVideoFullscreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_video_fullscreen is invalid. Received: " + tag);
      }
      // Index 47 comes from R.layout.card_discussions.
      case  47: {
        if ("layout/card_discussions_0".equals(tag)) {
          return new CardDiscussionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_discussions is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/card_done_0".equals(tag)) {
          return new CardDoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_done is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/card_empty_0".equals(tag)) {
          return new CardEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_empty is invalid. Received: " + tag);
      }
      // Last case of this group. An index of 51 would be dispatched to dataBinderGroup1, so a case
      // for it here would never be reached.
      case  50: {
        if ("layout/card_empty_bookmarks_0".equals(tag)) {
          return new CardEmptyBookmarksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_empty_bookmarks is invalid. Received: " + tag);
      }
    }
    // An index routed here without a case returns null instead of throwing, and the single-view
    // getDataBinder passes that null straight to its caller.
    return null;
  }

  /**
   * Builds bindings for indexes 51 to 100. Like dataBinderGroup6, it has no array-wrapping case:
   * each constructor here takes the root view itself.
   */
  private final ViewDataBinding dataBinderGroup1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the group, since (51 - 1) / 50 = 1.
      case  51: {
        if ("layout/card_force_update_0".equals(tag)) {
          return new CardForceUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_force_update is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/card_generic_share_greetings_0".equals(tag)) {
          return new CardGenericShareGreetingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_generic_share_greetings is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/card_load_more_0".equals(tag)) {
          return new CardLoadMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_load_more is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/card_load_onboarding_0".equals(tag)) {
          return new CardLoadOnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_load_onboarding is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/card_load_relevancy_refresh_0".equals(tag)) {
          return new CardLoadRelevancyRefreshBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_load_relevancy_refresh is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/card_location_permission_0".equals(tag)) {
          return new CardLocationPermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_location_permission is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/card_native_magazine_0".equals(tag)) {
          return new CardNativeMagazineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_native_magazine is invalid. Received: " + tag);
      }
      // Traced: R.layout.card_news_load gives 58, and (58 - 1) / 50 = 1 sends it here.
      case  58: {
        if ("layout/card_news_load_0".equals(tag)) {
          return new CardNewsLoadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_news_load is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/card_notification_permission_0".equals(tag)) {
          return new CardNotificationPermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_notification_permission is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/card_onboarding_select_features_0".equals(tag)) {
          return new CardOnboardingSelectFeaturesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_onboarding_select_features is invalid. Received: " + tag);
      }
      // Index 61 comes from R.layout.card_onboarding_time_spend.
      case  61: {
        if ("layout/card_onboarding_time_spend_0".equals(tag)) {
          return new CardOnboardingTimeSpendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_onboarding_time_spend is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/card_onboarding_topic_select_0".equals(tag)) {
          return new CardOnboardingTopicSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_onboarding_topic_select is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/card_onboarding_usp_login_0".equals(tag)) {
          return new CardOnboardingUspLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_onboarding_usp_login is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/card_onboarding_usp_login_2_0".equals(tag)) {
          return new CardOnboardingUspLogin2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_onboarding_usp_login_2 is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/card_rate_us_0".equals(tag)) {
          return new CardRateUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_rate_us is invalid. Received: " + tag);
      }
      // End of the worked example begun in LAYOUT_INDEX: index 66 from R.layout.card_relevancy is
      // checked against its one accepted tag.
      case  66: {
        if ("layout/card_relevancy_0".equals(tag)) {
          return new CardRelevancyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_relevancy is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/card_search_loading_0".equals(tag)) {
          return new CardSearchLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_search_loading is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/card_share_us_0".equals(tag)) {
          return new CardShareUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_share_us is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/card_sponsored_rate_us_0".equals(tag)) {
          return new CardSponsoredRateUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_sponsored_rate_us is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/card_sub_topics_home_0".equals(tag)) {
          return new CardSubTopicsHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_sub_topics_home is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/card_topic_feed_0".equals(tag)) {
          return new CardTopicFeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_topic_feed is invalid. Received: " + tag);
      }
      // Index 72 comes from R.layout.card_topic_home, and getLayoutId maps its tag back to that
      // id.
      case  72: {
        if ("layout/card_topic_home_0".equals(tag)) {
          return new CardTopicHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_topic_home is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/card_video_news_0".equals(tag)) {
          return new CardVideoNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_video_news is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/card_view_cancellation_feedback_0".equals(tag)) {
          return new CardViewCancellationFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_cancellation_feedback is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/card_view_deck_4_and_6_intro_0".equals(tag)) {
          return new CardViewDeck4And6IntroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_4_and_6_intro is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/card_view_deck_4_cover_0".equals(tag)) {
          return new CardViewDeck4CoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_4_cover is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/card_view_deck_5_cover_0".equals(tag)) {
          return new CardViewDeck5CoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_5_cover is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/card_view_deck_5_intro_0".equals(tag)) {
          return new CardViewDeck5IntroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_5_intro is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/card_view_deck_6_cover_0".equals(tag)) {
          return new CardViewDeck6CoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_6_cover is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/card_view_deck_7_cover_0".equals(tag)) {
          return new CardViewDeck7CoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_7_cover is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/card_view_deck_7_intro_0".equals(tag)) {
          return new CardViewDeck7IntroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_7_intro is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/card_view_deck_8_cover_0".equals(tag)) {
          return new CardViewDeck8CoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_8_cover is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/card_view_deck_9_cover_0".equals(tag)) {
          return new CardViewDeck9CoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_9_cover is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/card_view_deck_9_intro_0".equals(tag)) {
          return new CardViewDeck9IntroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_9_intro is invalid. Received: " + tag);
      }
      // Index 85 comes from R.layout.card_view_deck_explore_more_3; the tag appends "_0" after the
      // trailing "_3".
      case  85: {
        if ("layout/card_view_deck_explore_more_3_0".equals(tag)) {
          return new CardViewDeckExploreMore3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_explore_more_3 is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/card_view_deck_v3_0".equals(tag)) {
          return new CardViewDeckV3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_deck_v3 is invalid. Received: " + tag);
      }
      // Index 87 comes from R.layout.card_view_login.
      case  87: {
        if ("layout/card_view_login_0".equals(tag)) {
          return new CardViewLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_login is invalid. Received: " + tag);
      }
      // Index 88 comes from R.layout.card_view_navigate_next_header.
      case  88: {
        if ("layout/card_view_navigate_next_header_0".equals(tag)) {
          return new CardViewNavigateNextHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_navigate_next_header is invalid. Received: " + tag);
      }
      // Index 89 comes from R.layout.card_view_notification_permission_v2.
      case  89: {
        if ("layout/card_view_notification_permission_v2_0".equals(tag)) {
          return new CardViewNotificationPermissionV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_notification_permission_v2 is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/card_view_onboarding_usp_2_0".equals(tag)) {
          return new CardViewOnboardingUsp2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_onboarding_usp_2 is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/card_view_payment_0".equals(tag)) {
          return new CardViewPaymentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_payment is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/card_view_spaces_0".equals(tag)) {
          return new CardViewSpacesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_spaces is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/card_view_spaces_curated_picks_explore_0".equals(tag)) {
          return new CardViewSpacesCuratedPicksExploreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_spaces_curated_picks_explore is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/card_view_spaces_digest_deck_explore_0".equals(tag)) {
          return new CardViewSpacesDigestDeckExploreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_spaces_digest_deck_explore is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/card_view_stocks_0".equals(tag)) {
          return new CardViewStocksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_stocks is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/card_view_stocks_footer_item_0".equals(tag)) {
          return new CardViewStocksFooterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_stocks_footer_item is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/card_view_stocks_list_item_0".equals(tag)) {
          return new CardViewStocksListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_stocks_list_item is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/card_view_subscription_0".equals(tag)) {
          return new CardViewSubscriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_view_subscription is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/cardview_onboarding_relevancy_0".equals(tag)) {
          return new CardviewOnboardingRelevancyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cardview_onboarding_relevancy is invalid. Received: " + tag);
      }
      // Last case here: (100 - 1) / 50 = 1, while 101 belongs to dataBinderGroup2.
      case  100: {
        if ("layout/cardview_relevancy_0".equals(tag)) {
          return new CardviewRelevancyBindingImpl(bindingComponent, view);
        }
        // The message names the expected layout without the "layout/" prefix and "_0" suffix,
        // followed by the full received tag, so the two can be told apart when a mismatch is
        // reported.
        throw new IllegalArgumentException("The tag for cardview_relevancy is invalid. Received: " + tag);
      }
    }
    // As in every group, an index without a case here yields null, which reaches the caller
    // unchanged.
    return null;
  }

  /**
   * Builds bindings for indexes 101 to 150. Cases 101, 102 and 104 wrap the root in a one-element
   * array to match the View[] constructors those classes also receive from the other overload; 103
   * and the rest pass the view itself.
   */
  private final ViewDataBinding dataBinderGroup2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Traced: R.layout.categories_layout gives 101, and (101 - 1) / 50 = 2 brings it to this
      // first case of the group.
      case  101: {
        if ("layout/categories_layout_0".equals(tag)) {
          // The one-element array is allocated only after the tag has matched, so a mismatch
          // allocates nothing before throwing.
          return new CategoriesLayoutBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for categories_layout is invalid. Received: " + tag);
      }
      // Index 102 comes from R.layout.category_view and is another array-wrapped case.
      case  102: {
        if ("layout/category_view_0".equals(tag)) {
          return new CategoryViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for category_view is invalid. Received: " + tag);
      }
      // Index 103 comes from R.layout.custom_card and takes the plain view, unlike its neighbours
      // 102 and 104.
      case  103: {
        if ("layout/custom_card_0".equals(tag)) {
          return new CustomCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_card is invalid. Received: " + tag);
      }
      // Index 104 comes from R.layout.custom_web_view and is wrapped like 101 and 102.
      case  104: {
        if ("layout/custom_web_view_0".equals(tag)) {
          return new CustomWebViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for custom_web_view is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/deck_5_cover_badge_item_0".equals(tag)) {
          return new Deck5CoverBadgeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_5_cover_badge_item is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/deck_5_cover_streak_day_item_0".equals(tag)) {
          return new Deck5CoverStreakDayItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_5_cover_streak_day_item is invalid. Received: " + tag);
      }
      // Index 107 comes from R.layout.deck_6_cover_pager_item.
      case  107: {
        if ("layout/deck_6_cover_pager_item_0".equals(tag)) {
          return new Deck6CoverPagerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_6_cover_pager_item is invalid. Received: " + tag);
      }
      // Indexes 108 to 113 come from the deck_7 and deck_9 item layouts. Each id is spelled the
      // same as its tag minus the "layout/" prefix and "_0" suffix.
      case  108: {
        if ("layout/deck_7_outro_secondary_component_grid_item_0".equals(tag)) {
          return new Deck7OutroSecondaryComponentGridItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_7_outro_secondary_component_grid_item is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/deck_7_outro_secondary_component_item_0".equals(tag)) {
          return new Deck7OutroSecondaryComponentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_7_outro_secondary_component_item is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/deck_7_secondary_component_item_0".equals(tag)) {
          return new Deck7SecondaryComponentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_7_secondary_component_item is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/deck_9_badge_item_0".equals(tag)) {
          return new Deck9BadgeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_9_badge_item is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/deck_9_completed_button_item_0".equals(tag)) {
          return new Deck9CompletedButtonItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_9_completed_button_item is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/deck_9_streak_day_item_0".equals(tag)) {
          return new Deck9StreakDayItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_9_streak_day_item is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/deck_cover_card_item_view_0".equals(tag)) {
          return new DeckCoverCardItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_cover_card_item_view is invalid. Received: " + tag);
      }
      // Indexes 115 to 118 come from the deck_explore_more_3 item layouts whose ids match their
      // tag names.
      case  115: {
        if ("layout/deck_explore_more_3_badge_item_0".equals(tag)) {
          return new DeckExploreMore3BadgeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_explore_more_3_badge_item is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/deck_explore_more_3_primary_streak_info_item_0".equals(tag)) {
          return new DeckExploreMore3PrimaryStreakInfoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_explore_more_3_primary_streak_info_item is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/deck_explore_more_3_primary_summary_info_item_0".equals(tag)) {
          return new DeckExploreMore3PrimarySummaryInfoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_explore_more_3_primary_summary_info_item is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/deck_explore_more_3_secondary_item_0".equals(tag)) {
          return new DeckExploreMore3SecondaryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_explore_more_3_secondary_item is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/deck_explore_more_3_summary_point_item_0".equals(tag)) {
          return new DeckExploreMore3SummaryPointItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_explore_more_3_summary_point_item is invalid. Received: " + tag);
      }
      // Index 120 comes from R.layout.deck_view.
      case  120: {
        if ("layout/deck_view_0".equals(tag)) {
          return new DeckViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deck_view is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/dialog_add_sub_topics_0".equals(tag)) {
          return new DialogAddSubTopicsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_sub_topics is invalid. Received: " + tag);
      }
      // Index 122 comes from R.layout.dialog_confirmation; 123, the decline confirmation, has its
      // own tag and class.
      case  122: {
        if ("layout/dialog_confirmation_0".equals(tag)) {
          return new DialogConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/dialog_decline_confirmation_0".equals(tag)) {
          return new DialogDeclineConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_decline_confirmation is invalid. Received: " + tag);
      }
      // Index 124 comes from R.layout.dialog_option_selector.
      case  124: {
        if ("layout/dialog_option_selector_0".equals(tag)) {
          return new DialogOptionSelectorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_selector is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/dialog_relevancy_0".equals(tag)) {
          return new DialogRelevancyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_relevancy is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/dialog_relevancy_2_0".equals(tag)) {
          return new DialogRelevancy2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_relevancy_2 is invalid. Received: " + tag);
      }
      // Index 127 comes from R.layout.dialog_share_magazine, and 128 from
      // R.layout.dialog_user_profile_action_confirmation.
      case  127: {
        if ("layout/dialog_share_magazine_0".equals(tag)) {
          return new DialogShareMagazineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_magazine is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/dialog_user_profile_action_confirmation_0".equals(tag)) {
          return new DialogUserProfileActionConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_profile_action_confirmation is invalid. Received: " + tag);
      }
      // Indexes 129 to 131 come from the feed layouts of the same names as their tags.
      case  129: {
        if ("layout/feed_personalized_card_view_0".equals(tag)) {
          return new FeedPersonalizedCardViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feed_personalized_card_view is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/feed_progress_bar_layout_0".equals(tag)) {
          return new FeedProgressBarLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feed_progress_bar_layout is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/feed_streak_view_0".equals(tag)) {
          return new FeedStreakViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feed_streak_view is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/feed_toolbar_layout_0".equals(tag)) {
          return new FeedToolbarLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feed_toolbar_layout is invalid. Received: " + tag);
      }
      // Index 133 comes from R.layout.fragment_bottom_bar_ad_slide.
      case  133: {
        if ("layout/fragment_bottom_bar_ad_slide_0".equals(tag)) {
          return new FragmentBottomBarAdSlideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_bar_ad_slide is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_categories_with_search_0".equals(tag)) {
          return new FragmentCategoriesWithSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories_with_search is invalid. Received: " + tag);
      }
      // Index 135 comes from R.layout.fragment_content.
      case  135: {
        if ("layout/fragment_content_0".equals(tag)) {
          return new FragmentContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_deck_feedback_question_0".equals(tag)) {
          return new FragmentDeckFeedbackQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deck_feedback_question is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_feed_progress_pugmark_0".equals(tag)) {
          return new FragmentFeedProgressPugmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_progress_pugmark is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_full_story_pugmark_0".equals(tag)) {
          return new FragmentFullStoryPugmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_story_pugmark is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_fullpage_ad_slide_0".equals(tag)) {
          return new FragmentFullpageAdSlideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fullpage_ad_slide is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_notification_preference_0".equals(tag)) {
          return new FragmentNotificationPreferenceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_preference is invalid. Received: " + tag);
      }
      // Indexes 141 to 144 come from the fragment_onboarding layouts and
      // R.layout.fragment_option_view.
      case  141: {
        if ("layout/fragment_onboarding_about_app_0".equals(tag)) {
          return new FragmentOnboardingAboutAppBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_about_app is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_onboarding_login_dialog_0".equals(tag)) {
          return new FragmentOnboardingLoginDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_login_dialog is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_onboarding_usp_0".equals(tag)) {
          return new FragmentOnboardingUspBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_usp is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_option_view_0".equals(tag)) {
          return new FragmentOptionViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_option_view is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_overlay_detail_0".equals(tag)) {
          return new FragmentOverlayDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overlay_detail is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_pause_notification_0".equals(tag)) {
          return new FragmentPauseNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pause_notification is invalid. Received: " + tag);
      }
      // Index 147 comes from R.layout.fragment_personalize_feed.
      case  147: {
        if ("layout/fragment_personalize_feed_0".equals(tag)) {
          return new FragmentPersonalizeFeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personalize_feed is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_preferences_pugmark_0".equals(tag)) {
          return new FragmentPreferencesPugmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferences_pugmark is invalid. Received: " + tag);
      }
      // Index 149 comes from R.layout.fragment_search_intro_pugmark.
      case  149: {
        if ("layout/fragment_search_intro_pugmark_0".equals(tag)) {
          return new FragmentSearchIntroPugmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_intro_pugmark is invalid. Received: " + tag);
      }
      // Last case of the group: (150 - 1) / 50 = 2, and 151 goes to dataBinderGroup3.
      case  150: {
        if ("layout/fragment_streak_info_0".equals(tag)) {
          return new FragmentStreakInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streak_info is invalid. Received: " + tag);
      }
    }
    // A null here needs an index between 101 and 150 with no case, which a new LAYOUT_INDEX entry
    // without a matching case would produce.
    return null;
  }

  /**
   * Builds bindings for indexes 151 to 200. Only case 162 wraps the root in an array; all others
   * pass the view itself.
   */
  private final ViewDataBinding dataBinderGroup3(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the group: (151 - 1) / 50 = 3.
      case  151: {
        if ("layout/fragment_streak_intro_0".equals(tag)) {
          return new FragmentStreakIntroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streak_intro is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/frame_view_payment_failed_0".equals(tag)) {
          return new FrameViewPaymentFailedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frame_view_payment_failed is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/frame_view_payment_pending_0".equals(tag)) {
          return new FrameViewPaymentPendingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frame_view_payment_pending is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/frame_view_payment_plans_0".equals(tag)) {
          return new FrameViewPaymentPlansBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frame_view_payment_plans is invalid. Received: " + tag);
      }
      // Indexes 155 to 157 come from R.layout.frame_view_payment_success,
      // R.layout.frame_view_phone_number_login and R.layout.frame_view_phone_number_verification.
      case  155: {
        if ("layout/frame_view_payment_success_0".equals(tag)) {
          return new FrameViewPaymentSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frame_view_payment_success is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/frame_view_phone_number_login_0".equals(tag)) {
          return new FrameViewPhoneNumberLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frame_view_phone_number_login is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/frame_view_phone_number_verification_0".equals(tag)) {
          return new FrameViewPhoneNumberVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frame_view_phone_number_verification is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/full_story_0".equals(tag)) {
          return new FullStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for full_story is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/full_story_load_shimmer_0".equals(tag)) {
          return new FullStoryLoadShimmerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for full_story_load_shimmer is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/header_topics_layout_0".equals(tag)) {
          return new HeaderTopicsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_topics_layout is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/image_backdrop_0".equals(tag)) {
          return new ImageBackdropBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_backdrop is invalid. Received: " + tag);
      }
      // Index 162 is the single wrapped case in this group; its array counterpart is in the View[]
      // overload.
      case  162: {
        if ("layout/image_gallery_view_0".equals(tag)) {
          return new ImageGalleryViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for image_gallery_view is invalid. Received: " + tag);
      }
      // Index 163 comes from R.layout.image_grid.
      case  163: {
        if ("layout/image_grid_0".equals(tag)) {
          return new ImageGridBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_grid is invalid. Received: " + tag);
      }
      // Traced: R.layout.item_add_sub_topic_chip gives 164, and (164 - 1) / 50 = 3, so this case
      // checks for "layout/item_add_sub_topic_chip_0".
      case  164: {
        if ("layout/item_add_sub_topic_chip_0".equals(tag)) {
          return new ItemAddSubTopicChipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_sub_topic_chip is invalid. Received: " + tag);
      }
      // Cases 165 and 166, item_additional_header_chip and item_additional_header_plus, differ
      // only in their last word, so each tag string must stay exact.
      case  165: {
        if ("layout/item_additional_header_chip_0".equals(tag)) {
          return new ItemAdditionalHeaderChipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_header_chip is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/item_additional_header_plus_0".equals(tag)) {
          return new ItemAdditionalHeaderPlusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_header_plus is invalid. Received: " + tag);
      }
      // Indexes 167 to 169 come from R.layout.item_deck_cover_image,
      // R.layout.item_deck_explore_more and R.layout.item_deck_explore_more_image.
      case  167: {
        if ("layout/item_deck_cover_image_0".equals(tag)) {
          return new ItemDeckCoverImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_deck_cover_image is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_deck_explore_more_0".equals(tag)) {
          return new ItemDeckExploreMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_deck_explore_more is invalid. Received: " + tag);
      }
      // This tag and case 168's share the start "layout/item_deck_explore_more_", but equals
      // compares whole strings, so neither case accepts the other's root.
      case  169: {
        if ("layout/item_deck_explore_more_image_0".equals(tag)) {
          return new ItemDeckExploreMoreImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_deck_explore_more_image is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/item_deck_list_card_0".equals(tag)) {
          return new ItemDeckListCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_deck_list_card is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/item_deck_list_card_image_0".equals(tag)) {
          return new ItemDeckListCardImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_deck_list_card_image is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/item_discover_heading_0".equals(tag)) {
          return new ItemDiscoverHeadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_heading is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/item_discover_news_0".equals(tag)) {
          return new ItemDiscoverNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_news is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/item_discover_news_page_0".equals(tag)) {
          return new ItemDiscoverNewsPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_news_page is invalid. Received: " + tag);
      }
      // Index 175 comes from R.layout.item_district_list.
      case  175: {
        if ("layout/item_district_list_0".equals(tag)) {
          return new ItemDistrictListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_district_list is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_feed_toolbar_0".equals(tag)) {
          return new ItemFeedToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_toolbar is invalid. Received: " + tag);
      }
      // Index 177 comes from R.layout.item_feedback_footer.
      case  177: {
        if ("layout/item_feedback_footer_0".equals(tag)) {
          return new ItemFeedbackFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_footer is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/item_feedback_message_0".equals(tag)) {
          return new ItemFeedbackMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_message is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/item_header_topic_0".equals(tag)) {
          return new ItemHeaderTopicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_header_topic is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/item_insights_0".equals(tag)) {
          return new ItemInsightsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_insights is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/item_language_feedback_0".equals(tag)) {
          return new ItemLanguageFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_language_feedback is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/item_list_loading_0".equals(tag)) {
          return new ItemListLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_loading is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/item_list_search_0".equals(tag)) {
          return new ItemListSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_search is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/item_manual_location_selection_0".equals(tag)) {
          return new ItemManualLocationSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_manual_location_selection is invalid. Received: " + tag);
      }
      // Indexes 185 to 187 come from R.layout.item_menu_back_forward, R.layout.item_menu_overflow
      // and R.layout.item_news_load_more_shimmer.
      case  185: {
        if ("layout/item_menu_back_forward_0".equals(tag)) {
          return new ItemMenuBackForwardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_back_forward is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/item_menu_overflow_0".equals(tag)) {
          return new ItemMenuOverflowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_overflow is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/item_news_load_more_shimmer_0".equals(tag)) {
          return new ItemNewsLoadMoreShimmerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_load_more_shimmer is invalid. Received: " + tag);
      }
      // "layout/item_news_load_shimmer_0" and case 187's "layout/item_news_load_more_shimmer_0"
      // differ by one word, and a root carrying one is rejected by the other case.
      case  188: {
        if ("layout/item_news_load_shimmer_0".equals(tag)) {
          return new ItemNewsLoadShimmerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_load_shimmer is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/item_news_shimmer_0".equals(tag)) {
          return new ItemNewsShimmerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_shimmer is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/item_onboarding_language_0".equals(tag)) {
          return new ItemOnboardingLanguageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_language is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/item_option_item_value_0".equals(tag)) {
          return new ItemOptionItemValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_option_item_value is invalid. Received: " + tag);
      }
      // Index 192 comes from R.layout.item_poll_view. Its tag differs from the poll_view tag of
      // case 239, which lives in another group.
      case  192: {
        if ("layout/item_poll_view_0".equals(tag)) {
          return new ItemPollViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_poll_view is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/item_profile_info_0".equals(tag)) {
          return new ItemProfileInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_info is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_recent_search_0".equals(tag)) {
          return new ItemRecentSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/item_relevancy_footer_0".equals(tag)) {
          return new ItemRelevancyFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_relevancy_footer is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/item_relevancy_header_0".equals(tag)) {
          return new ItemRelevancyHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_relevancy_header is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/item_relevancy_personalize_0".equals(tag)) {
          return new ItemRelevancyPersonalizeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_relevancy_personalize is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/item_stocks_0".equals(tag)) {
          return new ItemStocksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_stocks is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/item_tag_list_loading_0".equals(tag)) {
          return new ItemTagListLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_list_loading is invalid. Received: " + tag);
      }
    }
    // Returns null only for an index from 151 to 200 that has no case above.
    return null;
  }

  /**
   * Builds bindings for indexes 201 to 250. Only case 239 wraps the root in an array.
   */
  private final ViewDataBinding dataBinderGroup4(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the group: (201 - 1) / 50 = 4.
      case  201: {
        if ("layout/item_topic_onboarding_0".equals(tag)) {
          return new ItemTopicOnboardingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_onboarding is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/item_topic_vh_0".equals(tag)) {
          return new ItemTopicVhBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_vh is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/item_topics_gallery_0".equals(tag)) {
          return new ItemTopicsGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_topics_gallery is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/item_view_all_0".equals(tag)) {
          return new ItemViewAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_view_all is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/layout_coviself_0".equals(tag)) {
          return new LayoutCoviselfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_coviself is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/layout_pollview_0".equals(tag)) {
          return new LayoutPollviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pollview is invalid. Received: " + tag);
      }
      // Indexes 207 and 208 come from R.layout.layout_sensitive_image and R.layout.layout_stocks.
      case  207: {
        if ("layout/layout_sensitive_image_0".equals(tag)) {
          return new LayoutSensitiveImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sensitive_image is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/layout_stocks_0".equals(tag)) {
          return new LayoutStocksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_stocks is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/layout_topics_pugmark_0".equals(tag)) {
          return new LayoutTopicsPugmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_topics_pugmark is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/light_grey_separator_0".equals(tag)) {
          return new LightGreySeparatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for light_grey_separator is invalid. Received: " + tag);
      }
      // Index 211 comes from R.layout.live_score_categories, and 212 from
      // R.layout.live_score_view.
      case  211: {
        if ("layout/live_score_categories_0".equals(tag)) {
          return new LiveScoreCategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_score_categories is invalid. Received: " + tag);
      }
      // This tag shares the start "layout/live_score_view_" with the tags of 213 to 215, yet
      // equals needs the whole string, so "layout/live_score_view_1_0" never matches here.
      case  212: {
        if ("layout/live_score_view_0".equals(tag)) {
          return new LiveScoreViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_score_view is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/live_score_view_1_0".equals(tag)) {
          return new LiveScoreView1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_score_view_1 is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/live_score_view_2_0".equals(tag)) {
          return new LiveScoreView2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_score_view_2 is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/live_score_view_3_0".equals(tag)) {
          return new LiveScoreView3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_score_view_3 is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/load_relevancy_refresh_failure_0".equals(tag)) {
          return new LoadRelevancyRefreshFailureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for load_relevancy_refresh_failure is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/load_relevancy_refresh_success_0".equals(tag)) {
          return new LoadRelevancyRefreshSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for load_relevancy_refresh_success is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/main_card_0".equals(tag)) {
          return new MainCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_card is invalid. Received: " + tag);
      }
      // Indexes 219 and 220 come from R.layout.multi_video_card_view and
      // R.layout.multi_video_player.
      case  219: {
        if ("layout/multi_video_card_view_0".equals(tag)) {
          return new MultiVideoCardViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for multi_video_card_view is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/multi_video_player_0".equals(tag)) {
          return new MultiVideoPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for multi_video_player is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/new_feed_button_0".equals(tag)) {
          return new NewFeedButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_feed_button is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/news_image_gallery_item_0".equals(tag)) {
          return new NewsImageGalleryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_image_gallery_item is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/news_load_failure_0".equals(tag)) {
          return new NewsLoadFailureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_load_failure is invalid. Received: " + tag);
      }
      // Indexes 224 to 226 come from R.layout.news_load_more_failure,
      // R.layout.news_load_more_success and R.layout.notif_pref_item_layout.
      case  224: {
        if ("layout/news_load_more_failure_0".equals(tag)) {
          return new NewsLoadMoreFailureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_load_more_failure is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/news_load_more_success_0".equals(tag)) {
          return new NewsLoadMoreSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_load_more_success is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/notif_pref_item_layout_0".equals(tag)) {
          return new NotifPrefItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notif_pref_item_layout is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/onboarding_exp_switcher_0".equals(tag)) {
          return new OnboardingExpSwitcherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_exp_switcher is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/onboarding_language_0".equals(tag)) {
          return new OnboardingLanguageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_language is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/onboarding_less_is_more_0".equals(tag)) {
          return new OnboardingLessIsMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_less_is_more is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/onboarding_location_select_0".equals(tag)) {
          return new OnboardingLocationSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_location_select is invalid. Received: " + tag);
      }
      // Indexes 231 and 232 come from R.layout.onboarding_region and
      // R.layout.onboarding_select_district.
      case  231: {
        if ("layout/onboarding_region_0".equals(tag)) {
          return new OnboardingRegionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_region is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/onboarding_select_district_0".equals(tag)) {
          return new OnboardingSelectDistrictBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_select_district is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/option_account_header_0".equals(tag)) {
          return new OptionAccountHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for option_account_header is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/option_item_login_0".equals(tag)) {
          return new OptionItemLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for option_item_login is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/option_item_view_0".equals(tag)) {
          return new OptionItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for option_item_view is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/permission_dialog_fragment_0".equals(tag)) {
          return new PermissionDialogFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog_fragment is invalid. Received: " + tag);
      }
      // Index 237 comes from R.layout.photo_gallery_button_last.
      case  237: {
        if ("layout/photo_gallery_button_last_0".equals(tag)) {
          return new PhotoGalleryButtonLastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for photo_gallery_button_last is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/playerview_0".equals(tag)) {
          return new PlayerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playerview is invalid. Received: " + tag);
      }
      // This is the only wrapped case in this group; PollViewBindingImpl takes a View[] here, as
      // it does in the View[] overload.
      case  239: {
        if ("layout/poll_view_0".equals(tag)) {
          return new PollViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for poll_view is invalid. Received: " + tag);
      }
      // Index 240 comes from R.layout.portfolio_card_view.
      case  240: {
        if ("layout/portfolio_card_view_0".equals(tag)) {
          return new PortfolioCardViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for portfolio_card_view is invalid. Received: " + tag);
      }
      // Indexes 241 to 245 come from R.layout.pugmark_new and the quick_action and quick_article
      // pugmark layouts of the same names as their tags.
      case  241: {
        if ("layout/pugmark_new_0".equals(tag)) {
          return new PugmarkNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pugmark_new is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/quick_action_pugmark_0".equals(tag)) {
          return new QuickActionPugmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_action_pugmark is invalid. Received: " + tag);
      }
      // This tag shares the start "layout/quick_action_pugmark_" with case 242's, and only a
      // full-string match selects this case.
      case  243: {
        if ("layout/quick_action_pugmark_layout_0".equals(tag)) {
          return new QuickActionPugmarkLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_action_pugmark_layout is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/quick_article_pugmark_0".equals(tag)) {
          return new QuickArticlePugmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_article_pugmark is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/quick_article_pugmark_layout_0".equals(tag)) {
          return new QuickArticlePugmarkLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_article_pugmark_layout is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/relevancy_custom_tab_layout_0".equals(tag)) {
          return new RelevancyCustomTabLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relevancy_custom_tab_layout is invalid. Received: " + tag);
      }
      // Index 247 comes from R.layout.relevancy_pugmark.
      case  247: {
        if ("layout/relevancy_pugmark_0".equals(tag)) {
          return new RelevancyPugmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relevancy_pugmark is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/relevancy_pugmark_layout_0".equals(tag)) {
          return new RelevancyPugmarkLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relevancy_pugmark_layout is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/relevancy_tag_option_0".equals(tag)) {
          return new RelevancyTagOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relevancy_tag_option is invalid. Received: " + tag);
      }
      // Last case of the group: (250 - 1) / 50 = 4.
      case  250: {
        if ("layout/scrollbar_view_0".equals(tag)) {
          return new ScrollbarViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scrollbar_view is invalid. Received: " + tag);
      }
    }
    // Null is returned for an index from 201 to 250 without a case.
    return null;
  }

  /**
   * Builds bindings for indexes 251 to 300. This group has the most array-wrapping cases: 267,
   * 276, 279, 286, 288, 293, 296 and 297. Together with 22, 24, 101, 102, 104, 162 and 239, these
   * are exactly the indexes the View[] overload accepts.
   */
  private final ViewDataBinding dataBinderGroup5(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the group; it completes the LAYOUT_INDEX example for
      // R.layout.settings_item_view.
      case  251: {
        if ("layout/settings_item_view_0".equals(tag)) {
          return new SettingsItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_item_view is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/single_question_view_0".equals(tag)) {
          return new SingleQuestionViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for single_question_view is invalid. Received: " + tag);
      }
      // Index 253 comes from R.layout.spaces_badge_item.
      case  253: {
        if ("layout/spaces_badge_item_0".equals(tag)) {
          return new SpacesBadgeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_badge_item is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/spaces_curated_picks_item_0".equals(tag)) {
          return new SpacesCuratedPicksItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_curated_picks_item is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/spaces_digest_explore_day_streak_item_0".equals(tag)) {
          return new SpacesDigestExploreDayStreakItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_digest_explore_day_streak_item is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/spaces_digest_item_0".equals(tag)) {
          return new SpacesDigestItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_digest_item is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/spaces_digest_item_day_streak_item_0".equals(tag)) {
          return new SpacesDigestItemDayStreakItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_digest_item_day_streak_item is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/spaces_digest_item_pager_item_0".equals(tag)) {
          return new SpacesDigestItemPagerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_digest_item_pager_item is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/spaces_digest_item_summary_point_item_0".equals(tag)) {
          return new SpacesDigestItemSummaryPointItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_digest_item_summary_point_item is invalid. Received: " + tag);
      }
      // Indexes 260 to 266 come from the spaces item layouts whose ids match their tag names.
      case  260: {
        if ("layout/spaces_digest_share_summary_point_item_0".equals(tag)) {
          return new SpacesDigestShareSummaryPointItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_digest_share_summary_point_item is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/spaces_discover_shelf_item_0".equals(tag)) {
          return new SpacesDiscoverShelfItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_discover_shelf_item is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/spaces_goal_item_0".equals(tag)) {
          return new SpacesGoalItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_goal_item is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/spaces_growth_hub_item_0".equals(tag)) {
          return new SpacesGrowthHubItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_growth_hub_item is invalid. Received: " + tag);
      }
      // The three spaces_payment_plan tags share a prefix and differ in their last word, so the
      // details, group and period cases cannot accept each other's roots.
      case  264: {
        if ("layout/spaces_payment_plan_details_item_0".equals(tag)) {
          return new SpacesPaymentPlanDetailsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_payment_plan_details_item is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/spaces_payment_plan_group_item_0".equals(tag)) {
          return new SpacesPaymentPlanGroupItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_payment_plan_group_item is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/spaces_payment_plan_period_item_0".equals(tag)) {
          return new SpacesPaymentPlanPeriodItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spaces_payment_plan_period_item is invalid. Received: " + tag);
      }
      // Wrapped in an array, like every case of this group that the View[] overload also handles.
      case  267: {
        if ("layout/stocks_bottom_bar_0".equals(tag)) {
          return new StocksBottomBarBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stocks_bottom_bar is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/stocks_bottom_button_0".equals(tag)) {
          return new StocksBottomButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stocks_bottom_button is invalid. Received: " + tag);
      }
      // Index 269 comes from R.layout.stories_type_view.
      case  269: {
        if ("layout/stories_type_view_0".equals(tag)) {
          return new StoriesTypeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stories_type_view is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/streak_day_item_0".equals(tag)) {
          return new StreakDayItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for streak_day_item is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/sub_notifications_item_0".equals(tag)) {
          return new SubNotificationsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sub_notifications_item is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/tab_layout_0".equals(tag)) {
          return new TabLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_layout is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/toast_0".equals(tag)) {
          return new ToastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/toolbar_full_story_0".equals(tag)) {
          return new ToolbarFullStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_full_story is invalid. Received: " + tag);
      }
      // Traced: R.layout.topic_view gives 276, and once its tag matches, the root is wrapped for
      // TopicViewBindingImpl.
      case  276: {
        if ("layout/topic_view_0".equals(tag)) {
          return new TopicViewBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for topic_view is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/topics_gallery_view_0".equals(tag)) {
          return new TopicsGalleryViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topics_gallery_view is invalid. Received: " + tag);
      }
      // Index 278 comes from R.layout.video_player_view.
      case  278: {
        if ("layout/video_player_view_0".equals(tag)) {
          return new VideoPlayerViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_player_view is invalid. Received: " + tag);
      }
      // Index 279 is wrapped as well; its counterpart in the View[] overload passes the caller's
      // array.
      case  279: {
        if ("layout/view_ad_0".equals(tag)) {
          return new ViewAdBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_ad is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/view_category_with_search_0".equals(tag)) {
          return new ViewCategoryWithSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_category_with_search is invalid. Received: " + tag);
      }
      // Index 281 comes from R.layout.view_category_with_search_default. Its tag shares the start
      // "layout/view_category_with_search_" with case 280's, but equals needs the whole string.
      case  281: {
        if ("layout/view_category_with_search_default_0".equals(tag)) {
          return new ViewCategoryWithSearchDefaultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_category_with_search_default is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/view_category_with_search_options_0".equals(tag)) {
          return new ViewCategoryWithSearchOptionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_category_with_search_options is invalid. Received: " + tag);
      }
      // Index 283 comes from R.layout.view_custom_error.
      case  283: {
        if ("layout/view_custom_error_0".equals(tag)) {
          return new ViewCustomErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_error is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/view_deck_explore_more_0".equals(tag)) {
          return new ViewDeckExploreMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_deck_explore_more is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/view_deck_feedback_finished_0".equals(tag)) {
          return new ViewDeckFeedbackFinishedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_deck_feedback_finished is invalid. Received: " + tag);
      }
      // Index 286 is wrapped like the other cases that both overloads handle.
      case  286: {
        if ("layout/view_full_story_0".equals(tag)) {
          return new ViewFullStoryBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_full_story is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/view_image_gallery_0".equals(tag)) {
          return new ViewImageGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_image_gallery is invalid. Received: " + tag);
      }
      // Index 288 is wrapped too, while 287 just above takes the plain view.
      case  288: {
        if ("layout/view_image_overlay_0".equals(tag)) {
          return new ViewImageOverlayBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_image_overlay is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/view_insights_layout_0".equals(tag)) {
          return new ViewInsightsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_insights_layout is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/view_native_0".equals(tag)) {
          return new ViewNativeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_native is invalid. Received: " + tag);
      }
      // Index 291 comes from R.layout.view_non_yt_player.
      case  291: {
        if ("layout/view_non_yt_player_0".equals(tag)) {
          return new ViewNonYtPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_non_yt_player is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/view_notifications_layout_0".equals(tag)) {
          return new ViewNotificationsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_notifications_layout is invalid. Received: " + tag);
      }
      // Index 293 is wrapped, while 294 and 295 below take the plain view.
      case  293: {
        if ("layout/view_profile_streak_0".equals(tag)) {
          return new ViewProfileStreakBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_profile_streak is invalid. Received: " + tag);
      }
      // Index 294 comes from R.layout.view_relevancy_onboarding_item.
      case  294: {
        if ("layout/view_relevancy_onboarding_item_0".equals(tag)) {
          return new ViewRelevancyOnboardingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_relevancy_onboarding_item is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/view_sign_in_profile_0".equals(tag)) {
          return new ViewSignInProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sign_in_profile is invalid. Received: " + tag);
      }
      // Index 296 is wrapped, like 297 after it.
      case  296: {
        if ("layout/view_social_action_0".equals(tag)) {
          return new ViewSocialActionBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_social_action is invalid. Received: " + tag);
      }
      // Traced: R.layout.view_top_ad gives 297, the highest wrapped case and the highest index the
      // View[] overload knows.
      case  297: {
        if ("layout/view_top_ad_0".equals(tag)) {
          return new ViewTopAdBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_top_ad is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/view_vendor_info_0".equals(tag)) {
          return new ViewVendorInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_vendor_info is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/view_vendor_info_capsule_0".equals(tag)) {
          return new ViewVendorInfoCapsuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_vendor_info_capsule is invalid. Received: " + tag);
      }
      // Last case: (300 - 1) / 50 = 5, and 301 moves to dataBinderGroup6.
      case  300: {
        if ("layout/view_vendor_user_interest_0".equals(tag)) {
          return new ViewVendorUserInterestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_vendor_user_interest is invalid. Received: " + tag);
      }
    }
    // Null is returned for an index from 251 to 300 that lacks a case.
    return null;
  }

  /**
   * Builds bindings for indexes 301 to 303, each from the plain root view. New indexes from 304 to
   * 350 would need cases here, since (index - 1) / 50 still gives 6 for them.
   */
  private final ViewDataBinding dataBinderGroup6(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the last group: (301 - 1) / 50 = 6.
      case  301: {
        if ("layout/warm_grey_separator_0".equals(tag)) {
          return new WarmGreySeparatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for warm_grey_separator is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/youtube_native_view_0".equals(tag)) {
          return new YoutubeNativeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youtube_native_view is invalid. Received: " + tag);
      }
      // Index 303 is the highest in LAYOUT_INDEX, so this is the last case any current layout id
      // reaches.
      case  303: {
        if ("layout/youtube_player_view_0".equals(tag)) {
          return new YoutubePlayerViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youtube_player_view is invalid. Received: " + tag);
      }
    }
    // Also reached if an index from 304 to 350 were added to LAYOUT_INDEX without a case here.
    return null;
  }

  /**
   * This is the main single-root path: translate the layout id, fetch and check the root's tag
   * once, then delegate to the group method that owns the index. An unknown id returns null. A
   * known id with an untagged root throws RuntimeException, and a known id with the wrong tag
   * throws IllegalArgumentException from the group.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The value is 0 for any id not in LAYOUT_INDEX.
    int localizedLayoutId = LAYOUT_INDEX.get(layoutId);
    if(localizedLayoutId > 0) {
      // view must be non-null, since getTag is called on it without a check, unlike the null test
      // the View[] overload makes on its array.
      final Object tag = view.getTag();
      // The tag is read only here and handed down, so the group methods never call getTag
      // themselves and can rely on it being non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each group method covers 50 consecutive layout indexes
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 first keeps index 50 in group 0: 49 / 50 = 0, while plain 50 / 50 would
        // give 1. Index 51 gives 50 / 50 = 1, so the split falls between 50 and 51.
        case 0: {
          return dataBinderGroup0(bindingComponent, view, localizedLayoutId, tag);
        }
        // For example, R.layout.card_relevancy gives 66, and 65 / 50 = 1.
        case 1: {
          return dataBinderGroup1(bindingComponent, view, localizedLayoutId, tag);
        }
        // For example, R.layout.custom_web_view gives 104, and 103 / 50 = 2.
        case 2: {
          return dataBinderGroup2(bindingComponent, view, localizedLayoutId, tag);
        }
        // For example, index 162 gives 161 / 50 = 3.
        case 3: {
          return dataBinderGroup3(bindingComponent, view, localizedLayoutId, tag);
        }
        // For example, index 239 gives 238 / 50 = 4.
        case 4: {
          return dataBinderGroup4(bindingComponent, view, localizedLayoutId, tag);
        }
        // For example, R.layout.view_top_ad gives 297, and 296 / 50 = 5.
        case 5: {
          return dataBinderGroup5(bindingComponent, view, localizedLayoutId, tag);
        }
        // The top index 303 gives 302 / 50 = 6. An index of 351 or more would give 7, which has no
        // case and falls to the return null below.
        case 6: {
          return dataBinderGroup6(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids missing from LAYOUT_INDEX and for any index whose group number has no case
    // above.
    return null;
  }

  /**
   * Maps a root tag such as "layout/bottom_bar_0" to the layout id; 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching InnerLayoutIdLookup, so a null tag never triggers that holder's
    // static block and the building of its table.
    if (tag == null) {
      return 0;
    }
    // The first non-null lookup initializes InnerLayoutIdLookup, so the map is built at that point
    // rather than when this mapper loads. For example, "layout/card_deck_0" returns
    // R.layout.card_deck, which getDataBinder then turns into index 26.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, and testing it before unboxing avoids a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Name of a BR id, or null for an id that is not in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and builds its table. After that, id 4 gives
    // "viewModel" and id 3 gives "selectedRelevancy".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the BR id names. As a nested class, its static block runs only when convertBrIdToString
   * first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five ids, 0 to 4, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 carries the name "_all"; ids 1 to 4 follow in the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "isNightMode");
      sKeys.put(2, "prefManager");
      sKeys.put(3, "selectedRelevancy");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holds the tag-to-id map used by getLayoutId, initialized on first access in the same way as
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 303 up to a 512-slot table whose resize threshold, at the
     * default 0.75 load factor, is 384, so the entries below fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(303);

    static {
      // Worked round trip: this tag gives R.layout.activity_create_feedback, LAYOUT_INDEX maps
      // that to 1, and case 1 in dataBinderGroup0 accepts only this same tag.
      sKeys.put("layout/activity_create_feedback_0", R.layout.activity_create_feedback);
      // Keys are unique tag strings. A second put with a key already present would replace its id,
      // which leaves each tag with one result.
      sKeys.put("layout/activity_custom_card_0", R.layout.c);
      sKeys.put("layout/activity_deck_card_0", R.layout.d);
      sKeys.put("layout/activity_deck_feedback_0", R.layout.activity_deck_feedback);
      sKeys.put("layout/activity_feedback_conversation_0", R.layout.g);
      sKeys.put("layout/activity_home_0", R.layout.i);
      sKeys.put("layout/activity_native_image_slider_0", R.layout.activity_native_image_slider);
      sKeys.put("layout/activity_native_view_0", R.layout.k);
      sKeys.put("layout/activity_notification_preference_0", R.layout.l);
      sKeys.put("layout/activity_onboarding_language_feedback_0", R.layout.m);
      sKeys.put("layout/activity_overlay_detail_0", R.layout.n);
      sKeys.put("layout/activity_payment_card_0", R.layout.activity_payment_card);
      sKeys.put("layout/activity_personalize_feed2_0", R.layout.p);
      sKeys.put("layout/activity_search_0", R.layout.r);
      sKeys.put("layout/activity_select_district_0", R.layout.s);
      sKeys.put("layout/activity_single_card_0", R.layout.t);
      sKeys.put("layout/activity_topic_selection_0", R.layout.u);
      sKeys.put("layout/activity_topics_gallery_0", R.layout.v);
      sKeys.put("layout/activity_web_view_0", R.layout.w);
      sKeys.put("layout/app_bottom_nav_view_0", R.layout.app_bottom_nav_view);
      sKeys.put("layout/banner_cta_view_0", R.layout.banner_cta_view);
      // The id stored for this tag maps in LAYOUT_INDEX to 22, one of the indexes both
      // getDataBinder overloads handle.
      sKeys.put("layout/bottom_bar_0", R.layout.z);
      sKeys.put("layout/bottom_sheet_stocks_expand_0", R.layout.A);
      // Likewise for index 24, which both overloads handle as well.
      sKeys.put("layout/button_creator_follow_0", R.layout.button_creator_follow);
      sKeys.put("layout/cancellation_feedback_options_item_0", R.layout.cancellation_feedback_options_item);
      sKeys.put("layout/card_deck_0", R.layout.card_deck);
      sKeys.put("layout/card_deck_content_0", R.layout.H);
      sKeys.put("layout/card_deck_explore_more_0", R.layout.I);
      sKeys.put("layout/card_deck_explore_more_2_0", R.layout.card_deck_explore_more_2);
      sKeys.put("layout/card_deck_finished_2_0", R.layout.K);
      sKeys.put("layout/card_deck_item_cover_0", R.layout.L);
      sKeys.put("layout/card_deck_item_cover_2_0", R.layout.M);
      sKeys.put("layout/card_deck_item_finished_0", R.layout.N);
      sKeys.put("layout/card_dfp_ad_0", R.layout.O);
      sKeys.put("layout/card_dfp_ad_tag_0", R.layout.P);
      sKeys.put("layout/card_dfp_ad_tag_dv_0", R.layout.card_dfp_ad_tag_dv);
      sKeys.put("layout/card_dfp_ad_tag_om_sdk_0", R.layout.card_dfp_ad_tag_om_sdk);
      sKeys.put("layout/card_dfp_banner_ad_0", R.layout.card_dfp_banner_ad);
      sKeys.put("layout/card_dfp_fullpage_cube_0", R.layout.T);
      sKeys.put("layout/card_dfp_fullscreen_animated_0", R.layout.card_dfp_fullscreen_animated);
      sKeys.put("layout/card_dfp_fullscreen_video_0", R.layout.card_dfp_fullscreen_video);
      sKeys.put("layout/card_dfp_gif_ad_0", R.layout.W);
      sKeys.put("layout/card_dfp_theatre_video_0", R.layout.X);
      sKeys.put("layout/card_dfp_two_in_one_0", R.layout.Y);
      sKeys.put("layout/card_dfp_video_0", R.layout.card_dfp_video);
      sKeys.put("layout/card_dfp_video_fullscreen_0", R.layout.a0);
      sKeys.put("layout/card_discussions_0", R.layout.card_discussions);
      sKeys.put("layout/card_done_0", R.layout.c0);
      sKeys.put("layout/card_empty_0", R.layout.d0);
      sKeys.put("layout/card_empty_bookmarks_0", R.layout.e0);
      // Entries run in the order of the case indexes. This tag begins the block that
      // dataBinderGroup1 checks, at index 51.
      sKeys.put("layout/card_force_update_0", R.layout.f0);
      sKeys.put("layout/card_generic_share_greetings_0", R.layout.g0);
      sKeys.put("layout/card_load_more_0", R.layout.h0);
      sKeys.put("layout/card_load_onboarding_0", R.layout.i0);
      sKeys.put("layout/card_load_relevancy_refresh_0", R.layout.j0);
      sKeys.put("layout/card_location_permission_0", R.layout.k0);
      sKeys.put("layout/card_native_magazine_0", R.layout.l0);
      sKeys.put("layout/card_news_load_0", R.layout.card_news_load);
      sKeys.put("layout/card_notification_permission_0", R.layout.n0);
      sKeys.put("layout/card_onboarding_select_features_0", R.layout.o0);
      sKeys.put("layout/card_onboarding_time_spend_0", R.layout.card_onboarding_time_spend);
      sKeys.put("layout/card_onboarding_topic_select_0", R.layout.q0);
      sKeys.put("layout/card_onboarding_usp_login_0", R.layout.r0);
      sKeys.put("layout/card_onboarding_usp_login_2_0", R.layout.s0);
      sKeys.put("layout/card_rate_us_0", R.layout.t0);
      sKeys.put("layout/card_relevancy_0", R.layout.card_relevancy);
      sKeys.put("layout/card_search_loading_0", R.layout.v0);
      sKeys.put("layout/card_share_us_0", R.layout.w0);
      sKeys.put("layout/card_sponsored_rate_us_0", R.layout.x0);
      sKeys.put("layout/card_sub_topics_home_0", R.layout.y0);
      sKeys.put("layout/card_topic_feed_0", R.layout.z0);
      sKeys.put("layout/card_topic_home_0", R.layout.card_topic_home);
      sKeys.put("layout/card_video_news_0", R.layout.B0);
      sKeys.put("layout/card_view_cancellation_feedback_0", R.layout.C0);
      sKeys.put("layout/card_view_deck_4_and_6_intro_0", R.layout.card_view_deck4_and6_intro);
      sKeys.put("layout/card_view_deck_4_cover_0", R.layout.card_view_deck4_cover);
      sKeys.put("layout/card_view_deck_5_cover_0", R.layout.card_view_deck_5_cover);
      sKeys.put("layout/card_view_deck_5_intro_0", R.layout.card_view_deck5_intro);
      sKeys.put("layout/card_view_deck_6_cover_0", R.layout.H0);
      sKeys.put("layout/card_view_deck_7_cover_0", R.layout.card_view_deck7_cover);
      sKeys.put("layout/card_view_deck_7_intro_0", R.layout.J0);
      sKeys.put("layout/card_view_deck_8_cover_0", R.layout.K0);
      sKeys.put("layout/card_view_deck_9_cover_0", R.layout.L0);
      sKeys.put("layout/card_view_deck_9_intro_0", R.layout.M0);
      sKeys.put("layout/card_view_deck_explore_more_3_0", R.layout.card_view_deck_explore_more_3);
      sKeys.put("layout/card_view_deck_v3_0", R.layout.O0);
      sKeys.put("layout/card_view_login_0", R.layout.card_view_login);
      sKeys.put("layout/card_view_navigate_next_header_0", R.layout.card_view_navigate_next_header);
      sKeys.put("layout/card_view_notification_permission_v2_0", R.layout.card_view_notification_permission_v2);
      sKeys.put("layout/card_view_onboarding_usp_2_0", R.layout.S0);
      sKeys.put("layout/card_view_payment_0", R.layout.T0);
      sKeys.put("layout/card_view_spaces_0", R.layout.U0);
      sKeys.put("layout/card_view_spaces_curated_picks_explore_0", R.layout.V0);
      sKeys.put("layout/card_view_spaces_digest_deck_explore_0", R.layout.W0);
      sKeys.put("layout/card_view_stocks_0", R.layout.X0);
      sKeys.put("layout/card_view_stocks_footer_item_0", R.layout.card_view_stocks_footer_item);
      sKeys.put("layout/card_view_stocks_list_item_0", R.layout.card_view_stocks_list_item);
      sKeys.put("layout/card_view_subscription_0", R.layout.a1);
      sKeys.put("layout/cardview_onboarding_relevancy_0", R.layout.b1);
      sKeys.put("layout/cardview_relevancy_0", R.layout.c1);
      // This is the tag for index 101, the first of the dataBinderGroup2 block.
      sKeys.put("layout/categories_layout_0", R.layout.categories_layout);
      sKeys.put("layout/category_view_0", R.layout.category_view);
      sKeys.put("layout/custom_card_0", R.layout.custom_card);
      sKeys.put("layout/custom_web_view_0", R.layout.custom_web_view);
      sKeys.put("layout/deck_5_cover_badge_item_0", R.layout.l1);
      sKeys.put("layout/deck_5_cover_streak_day_item_0", R.layout.m1);
      sKeys.put("layout/deck_6_cover_pager_item_0", R.layout.deck_6_cover_pager_item);
      sKeys.put("layout/deck_7_outro_secondary_component_grid_item_0", R.layout.deck_7_outro_secondary_component_grid_item);
      sKeys.put("layout/deck_7_outro_secondary_component_item_0", R.layout.deck_7_outro_secondary_component_item);
      sKeys.put("layout/deck_7_secondary_component_item_0", R.layout.deck_7_secondary_component_item);
      sKeys.put("layout/deck_9_badge_item_0", R.layout.deck_9_badge_item);
      sKeys.put("layout/deck_9_completed_button_item_0", R.layout.deck_9_completed_button_item);
      sKeys.put("layout/deck_9_streak_day_item_0", R.layout.deck_9_streak_day_item);
      sKeys.put("layout/deck_cover_card_item_view_0", R.layout.v1);
      sKeys.put("layout/deck_explore_more_3_badge_item_0", R.layout.deck_explore_more_3_badge_item);
      sKeys.put("layout/deck_explore_more_3_primary_streak_info_item_0", R.layout.deck_explore_more_3_primary_streak_info_item);
      sKeys.put("layout/deck_explore_more_3_primary_summary_info_item_0", R.layout.deck_explore_more_3_primary_summary_info_item);
      sKeys.put("layout/deck_explore_more_3_secondary_item_0", R.layout.deck_explore_more_3_secondary_item);
      sKeys.put("layout/deck_explore_more_3_summary_point_item_0", R.layout.B1);
      sKeys.put("layout/deck_view_0", R.layout.deck_view);
      sKeys.put("layout/dialog_add_sub_topics_0", R.layout.D1);
      sKeys.put("layout/dialog_confirmation_0", R.layout.dialog_confirmation);
      sKeys.put("layout/dialog_decline_confirmation_0", R.layout.F1);
      sKeys.put("layout/dialog_option_selector_0", R.layout.dialog_option_selector);
      sKeys.put("layout/dialog_relevancy_0", R.layout.J1);
      sKeys.put("layout/dialog_relevancy_2_0", R.layout.K1);
      sKeys.put("layout/dialog_share_magazine_0", R.layout.dialog_share_magazine);
      sKeys.put("layout/dialog_user_profile_action_confirmation_0", R.layout.dialog_user_profile_action_confirmation);
      sKeys.put("layout/feed_personalized_card_view_0", R.layout.feed_personalized_card_view);
      sKeys.put("layout/feed_progress_bar_layout_0", R.layout.feed_progress_bar_layout);
      sKeys.put("layout/feed_streak_view_0", R.layout.feed_streak_view);
      sKeys.put("layout/feed_toolbar_layout_0", R.layout.b2);
      sKeys.put("layout/fragment_bottom_bar_ad_slide_0", R.layout.fragment_bottom_bar_ad_slide);
      sKeys.put("layout/fragment_categories_with_search_0", R.layout.e2);
      sKeys.put("layout/fragment_content_0", R.layout.fragment_content);
      sKeys.put("layout/fragment_deck_feedback_question_0", R.layout.h2);
      sKeys.put("layout/fragment_feed_progress_pugmark_0", R.layout.i2);
      sKeys.put("layout/fragment_full_story_pugmark_0", R.layout.j2);
      sKeys.put("layout/fragment_fullpage_ad_slide_0", R.layout.k2);
      sKeys.put("layout/fragment_notification_preference_0", R.layout.n2);
      sKeys.put("layout/fragment_onboarding_about_app_0", R.layout.fragment_onboarding_about_app);
      sKeys.put("layout/fragment_onboarding_login_dialog_0", R.layout.fragment_onboarding_login_dialog);
      sKeys.put("layout/fragment_onboarding_usp_0", R.layout.fragment_onboarding_usp);
      sKeys.put("layout/fragment_option_view_0", R.layout.fragment_option_view);
      sKeys.put("layout/fragment_overlay_detail_0", R.layout.s2);
      sKeys.put("layout/fragment_pause_notification_0", R.layout.t2);
      sKeys.put("layout/fragment_personalize_feed_0", R.layout.fragment_personalize_feed);
      sKeys.put("layout/fragment_preferences_pugmark_0", R.layout.fragment_preferences_pugmark);
      sKeys.put("layout/fragment_search_intro_pugmark_0", R.layout.fragment_search_intro_pugmark);
      sKeys.put("layout/fragment_streak_info_0", R.layout.B2);
      // This is the tag for index 151, the first of the dataBinderGroup3 block.
      sKeys.put("layout/fragment_streak_intro_0", R.layout.C2);
      sKeys.put("layout/frame_view_payment_failed_0", R.layout.E2);
      sKeys.put("layout/frame_view_payment_pending_0", R.layout.F2);
      sKeys.put("layout/frame_view_payment_plans_0", R.layout.G2);
      sKeys.put("layout/frame_view_payment_success_0", R.layout.frame_view_payment_success);
      sKeys.put("layout/frame_view_phone_number_login_0", R.layout.frame_view_phone_number_login);
      sKeys.put("layout/frame_view_phone_number_verification_0", R.layout.frame_view_phone_number_verification);
      sKeys.put("layout/full_story_0", R.layout.K2);
      sKeys.put("layout/full_story_load_shimmer_0", R.layout.L2);
      sKeys.put("layout/header_topics_layout_0", R.layout.M2);
      sKeys.put("layout/image_backdrop_0", R.layout.N2);
      sKeys.put("layout/image_gallery_view_0", R.layout.O2);
      sKeys.put("layout/image_grid_0", R.layout.image_grid);
      sKeys.put("layout/item_add_sub_topic_chip_0", R.layout.item_add_sub_topic_chip);
      sKeys.put("layout/item_additional_header_chip_0", R.layout.item_additional_header_chip);
      sKeys.put("layout/item_additional_header_plus_0", R.layout.item_additional_header_plus);
      sKeys.put("layout/item_deck_cover_image_0", R.layout.item_deck_cover_image);
      sKeys.put("layout/item_deck_explore_more_0", R.layout.item_deck_explore_more);
      sKeys.put("layout/item_deck_explore_more_image_0", R.layout.item_deck_explore_more_image);
      sKeys.put("layout/item_deck_list_card_0", R.layout.Y2);
      sKeys.put("layout/item_deck_list_card_image_0", R.layout.Z2);
      sKeys.put("layout/item_discover_heading_0", R.layout.a3);
      sKeys.put("layout/item_discover_news_0", R.layout.item_discover_news);
      sKeys.put("layout/item_discover_news_page_0", R.layout.c3);
      sKeys.put("layout/item_district_list_0", R.layout.item_district_list);
      sKeys.put("layout/item_feed_toolbar_0", R.layout.e3);
      sKeys.put("layout/item_feedback_footer_0", R.layout.item_feedback_footer);
      sKeys.put("layout/item_feedback_message_0", R.layout.k3);
      sKeys.put("layout/item_header_topic_0", R.layout.item_header_topic);
      sKeys.put("layout/item_insights_0", R.layout.n3);
      sKeys.put("layout/item_language_feedback_0", R.layout.o3);
      sKeys.put("layout/item_list_loading_0", R.layout.p3);
      sKeys.put("layout/item_list_search_0", R.layout.q3);
      sKeys.put("layout/item_manual_location_selection_0", R.layout.r3);
      sKeys.put("layout/item_menu_back_forward_0", R.layout.item_menu_back_forward);
      sKeys.put("layout/item_menu_overflow_0", R.layout.item_menu_overflow);
      sKeys.put("layout/item_news_load_more_shimmer_0", R.layout.item_news_load_more_shimmer);
      sKeys.put("layout/item_news_load_shimmer_0", R.layout.v3);
      sKeys.put("layout/item_news_shimmer_0", R.layout.w3);
      sKeys.put("layout/item_onboarding_language_0", R.layout.x3);
      sKeys.put("layout/item_option_item_value_0", R.layout.y3);
      sKeys.put("layout/item_poll_view_0", R.layout.item_poll_view);
      sKeys.put("layout/item_profile_info_0", R.layout.A3);
      sKeys.put("layout/item_recent_search_0", R.layout.item_recent_search);
      sKeys.put("layout/item_relevancy_footer_0", R.layout.G3);
      sKeys.put("layout/item_relevancy_header_0", R.layout.H3);
      sKeys.put("layout/item_relevancy_personalize_0", R.layout.I3);
      sKeys.put("layout/item_stocks_0", R.layout.K3);
      sKeys.put("layout/item_tag_0", R.layout.O3);
      sKeys.put("layout/item_tag_list_loading_0", R.layout.item_tag_list_loading);
      // This is the tag for index 201, the first of the dataBinderGroup4 block.
      sKeys.put("layout/item_topic_onboarding_0", R.layout.R3);
      sKeys.put("layout/item_topic_vh_0", R.layout.S3);
      sKeys.put("layout/item_topics_gallery_0", R.layout.T3);
      sKeys.put("layout/item_view_all_0", R.layout.U3);
      sKeys.put("layout/layout_coviself_0", R.layout.layout_coviself);
      sKeys.put("layout/layout_pollview_0", R.layout.W3);
      sKeys.put("layout/layout_sensitive_image_0", R.layout.layout_sensitive_image);
      sKeys.put("layout/layout_stocks_0", R.layout.layout_stocks);
      sKeys.put("layout/layout_topics_pugmark_0", R.layout.Z3);
      sKeys.put("layout/light_grey_separator_0", R.layout.a4);
      sKeys.put("layout/live_score_categories_0", R.layout.live_score_categories);
      sKeys.put("layout/live_score_view_0", R.layout.live_score_view);
      sKeys.put("layout/live_score_view_1_0", R.layout.e4);
      sKeys.put("layout/live_score_view_2_0", R.layout.f4);
      sKeys.put("layout/live_score_view_3_0", R.layout.g4);
      sKeys.put("layout/load_relevancy_refresh_failure_0", R.layout.h4);
      sKeys.put("layout/load_relevancy_refresh_success_0", R.layout.i4);
      sKeys.put("layout/main_card_0", R.layout.j4);
      sKeys.put("layout/multi_video_card_view_0", R.layout.multi_video_card_view);
      sKeys.put("layout/multi_video_player_0", R.layout.multi_video_player);
      sKeys.put("layout/new_feed_button_0", R.layout.m4);
      sKeys.put("layout/news_image_gallery_item_0", R.layout.n4);
      sKeys.put("layout/news_load_failure_0", R.layout.o4);
      sKeys.put("layout/news_load_more_failure_0", R.layout.news_load_more_failure);
      sKeys.put("layout/news_load_more_success_0", R.layout.news_load_more_success);
      sKeys.put("layout/notif_pref_item_layout_0", R.layout.notif_pref_item_layout);
      sKeys.put("layout/onboarding_exp_switcher_0", R.layout.z4);
      sKeys.put("layout/onboarding_language_0", R.layout.A4);
      sKeys.put("layout/onboarding_less_is_more_0", R.layout.B4);
      sKeys.put("layout/onboarding_location_select_0", R.layout.C4);
      sKeys.put("layout/onboarding_region_0", R.layout.onboarding_region);
      sKeys.put("layout/onboarding_select_district_0", R.layout.onboarding_select_district);
      sKeys.put("layout/option_account_header_0", R.layout.F4);
      sKeys.put("layout/option_item_login_0", R.layout.G4);
      sKeys.put("layout/option_item_view_0", R.layout.H4);
      sKeys.put("layout/permission_dialog_fragment_0", R.layout.I4);
      sKeys.put("layout/photo_gallery_button_last_0", R.layout.photo_gallery_button_last);
      sKeys.put("layout/playerview_0", R.layout.K4);
      sKeys.put("layout/poll_view_0", R.layout.M4);
      sKeys.put("layout/portfolio_card_view_0", R.layout.portfolio_card_view);
      sKeys.put("layout/pugmark_new_0", R.layout.pugmark_new);
      sKeys.put("layout/quick_action_pugmark_0", R.layout.quick_action_pugmark);
      sKeys.put("layout/quick_action_pugmark_layout_0", R.layout.quick_action_pugmark_layout);
      sKeys.put("layout/quick_article_pugmark_0", R.layout.quick_article_pugmark);
      sKeys.put("layout/quick_article_pugmark_layout_0", R.layout.quick_article_pugmark_layout);
      sKeys.put("layout/relevancy_custom_tab_layout_0", R.layout.V4);
      sKeys.put("layout/relevancy_pugmark_0", R.layout.relevancy_pugmark);
      sKeys.put("layout/relevancy_pugmark_layout_0", R.layout.X4);
      sKeys.put("layout/relevancy_tag_option_0", R.layout.Y4);
      sKeys.put("layout/scrollbar_view_0", R.layout.Z4);
      // This is the tag for index 251, the first of the dataBinderGroup5 block.
      sKeys.put("layout/settings_item_view_0", R.layout.settings_item_view);
      sKeys.put("layout/single_question_view_0", R.layout.d5);
      sKeys.put("layout/spaces_badge_item_0", R.layout.spaces_badge_item);
      sKeys.put("layout/spaces_curated_picks_item_0", R.layout.f5);
      sKeys.put("layout/spaces_digest_explore_day_streak_item_0", R.layout.g5);
      sKeys.put("layout/spaces_digest_item_0", R.layout.h5);
      sKeys.put("layout/spaces_digest_item_day_streak_item_0", R.layout.i5);
      sKeys.put("layout/spaces_digest_item_pager_item_0", R.layout.j5);
      sKeys.put("layout/spaces_digest_item_summary_point_item_0", R.layout.k5);
      sKeys.put("layout/spaces_digest_share_summary_point_item_0", R.layout.spaces_digest_share_summary_point_item);
      sKeys.put("layout/spaces_discover_shelf_item_0", R.layout.spaces_discover_shelf_item);
      sKeys.put("layout/spaces_goal_item_0", R.layout.spaces_goal_item);
      sKeys.put("layout/spaces_growth_hub_item_0", R.layout.spaces_growth_hub_item);
      sKeys.put("layout/spaces_payment_plan_details_item_0", R.layout.spaces_payment_plan_details_item);
      sKeys.put("layout/spaces_payment_plan_group_item_0", R.layout.spaces_payment_plan_group_item);
      sKeys.put("layout/spaces_payment_plan_period_item_0", R.layout.spaces_payment_plan_period_item);
      sKeys.put("layout/stocks_bottom_bar_0", R.layout.w5);
      sKeys.put("layout/stocks_bottom_button_0", R.layout.x5);
      sKeys.put("layout/stories_type_view_0", R.layout.stories_type_view);
      sKeys.put("layout/streak_day_item_0", R.layout.z5);
      sKeys.put("layout/sub_notifications_item_0", R.layout.B5);
      sKeys.put("layout/tab_layout_0", R.layout.D5);
      sKeys.put("layout/toast_0", R.layout.E5);
      sKeys.put("layout/toolbar_0", R.layout.F5);
      sKeys.put("layout/toolbar_full_story_0", R.layout.G5);
      // getLayoutId on this tag gives R.layout.topic_view, which LAYOUT_INDEX maps to 276, an
      // index accepted by both overloads.
      sKeys.put("layout/topic_view_0", R.layout.topic_view);
      sKeys.put("layout/topics_gallery_view_0", R.layout.I5);
      sKeys.put("layout/video_player_view_0", R.layout.video_player_view);
      sKeys.put("layout/view_ad_0", R.layout.K5);
      sKeys.put("layout/view_category_with_search_0", R.layout.L5);
      sKeys.put("layout/view_category_with_search_default_0", R.layout.view_category_with_search_default);
      sKeys.put("layout/view_category_with_search_options_0", R.layout.N5);
      sKeys.put("layout/view_custom_error_0", R.layout.view_custom_error);
      sKeys.put("layout/view_deck_explore_more_0", R.layout.P5);
      sKeys.put("layout/view_deck_feedback_finished_0", R.layout.Q5);
      sKeys.put("layout/view_full_story_0", R.layout.S5);
      sKeys.put("layout/view_image_gallery_0", R.layout.T5);
      sKeys.put("layout/view_image_overlay_0", R.layout.U5);
      sKeys.put("layout/view_insights_layout_0", R.layout.V5);
      sKeys.put("layout/view_native_0", R.layout.X5);
      sKeys.put("layout/view_non_yt_player_0", R.layout.view_non_yt_player);
      sKeys.put("layout/view_notifications_layout_0", R.layout.Z5);
      sKeys.put("layout/view_profile_streak_0", R.layout.a6);
      sKeys.put("layout/view_relevancy_onboarding_item_0", R.layout.view_relevancy_onboarding_item);
      sKeys.put("layout/view_sign_in_profile_0", R.layout.d6);
      sKeys.put("layout/view_social_action_0", R.layout.e6);
      // This tag resolves to R.layout.view_top_ad, index 297, the highest index the View[]
      // overload handles.
      sKeys.put("layout/view_top_ad_0", R.layout.view_top_ad);
      sKeys.put("layout/view_vendor_info_0", R.layout.g6);
      sKeys.put("layout/view_vendor_info_capsule_0", R.layout.h6);
      sKeys.put("layout/view_vendor_user_interest_0", R.layout.i6);
      // This is the tag for index 301, the first of the three in dataBinderGroup6.
      sKeys.put("layout/warm_grey_separator_0", R.layout.j6);
      sKeys.put("layout/youtube_native_view_0", R.layout.youtube_native_view);
      // This last entry is the tag that case 303 expects. A new layout needs its tag added here
      // too, or getLayoutId returns 0 for it.
      sKeys.put("layout/youtube_player_view_0", R.layout.n6);
    }
  }
}
