package com.lorvetro.app.di.components;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.FeedbackDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.LikeDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.SpacesDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.stocks.StocksManager;
import com.lorvetro.app.ui.activities.CardActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.CardActivity_MembersInjector;
import com.lorvetro.app.ui.activities.FeedbackConversationActivity;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;
import com.lorvetro.app.ui.activities.SingleCardActivityViewModel;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivityViewModel;
import com.lorvetro.app.ui.activities.customcard.CustomCardActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivity;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivityViewModel;
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.adapters.FeedToolbarAdapter;
import com.lorvetro.app.ui.adapters.FeedToolbarAdapter_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackActivity_MembersInjector;
import com.lorvetro.app.ui.customView.CustomErrorViewModel;
import com.lorvetro.app.ui.customView.CustomErrorViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.OptionItemLoginViewModel;
import com.lorvetro.app.ui.customView.OptionItemLoginViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.OptionItemViewModel;
import com.lorvetro.app.ui.customView.OptionItemViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.SocialActionViewModel;
import com.lorvetro.app.ui.customView.SocialActionViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.bottomNavigation.FeedProgressBarVM;
import com.lorvetro.app.ui.customView.bottomNavigation.FeedProgressBarVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.CardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.CustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.CustomCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPAdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM;
import com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.FeedNotificationPermissionCardViewModel;
import com.lorvetro.app.ui.customView.cardView.FeedNotificationPermissionCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.FeedPersonalizedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.SponsoredRateUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.SponsoredRateUsCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCuratedPicksExploreCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCuratedPicksExploreCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesDigestDeckExploreCardViewVM;
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesDigestDeckExploreCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionViewModel;
import com.lorvetro.app.ui.customView.deck.card.SingleQuestionViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarViewModel;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.search.OptionViewModel;
import com.lorvetro.app.ui.customView.search.OptionViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.search.adapter.OptionAdapter;
import com.lorvetro.app.ui.customView.search.adapter.OptionAdapter_MembersInjector;
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksBottomBarViewVM;
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksBottomBarViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.webview.CustomWebViewModel;
import com.lorvetro.app.ui.customView.webview.CustomWebViewModel_MembersInjector;
import com.lorvetro.app.ui.fragments.FeedProgressPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.FeedProgressPugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.OptionViewFragmentVM;
import com.lorvetro.app.ui.fragments.OptionViewFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.overlay.OverlayDetailFragmentViewModel;
import com.lorvetro.app.ui.fragments.overlay.OverlayDetailFragmentViewModel_MembersInjector;
import com.lorvetro.app.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Holds the app-wide dependency graph; the class itself is final and only nests the component
 * implementation.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Every inject method takes an already constructed instance and sets its fields, so no injected
   * member is available inside that instance's constructor.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Providers are held raw, so each get() below is cast to the expected type; a provider wired
     * to the wrong type fails with ClassCastException at injection time, not at wiring time.
     */
    Provider userDataRepository;

    Provider preferenceManager;

    Provider analyticsManager;

    Provider readDataRepository;

    Provider newsDataRepository;

    Provider relevancyDataRepository;

    Provider rxBus;

    Provider topAdsManager;

    /**
     * Activities receive this factory first, so any ViewModel they create through it can be
     * injected before use.
     */
    Provider viewModelFactory;

    Provider gson;

    Provider bookmarkDataRepository;

    Provider globalDataRepository;

    Provider customCardDataRepository;

    Provider newsCardDataRepository;

    Provider homeFeedListenManager;

    Provider searchDataRepository;

    Provider imageUtils;

    Provider fullPageAdsManager;

    Provider stackAdsManager;

    Provider deckDataRepository;

    Provider overlayDataRepository;

    Provider liveScoreManager;

    /**
     * Unlike its neighbours this field keeps the Provider suffix; inject methods refer to it under
     * this exact name.
     */
    Provider feedbackDataRepositoryProvider;

    Provider stocksManager;

    Provider paymentDataRepository;

    Provider spacesDataRepository;

    Provider likeDataRepository;

    Provider configDataRepository;

    Provider vendorDataRepository;

    /**
     * Fills the CardViewModel base field first, then the subclass field of the same type; both
     * must be set because each class reads its own field.
     */
    private FeedLocationCardVM injectFeedLocationCard(FeedLocationCardVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      // This is a second get() call; whether both fields end up holding one object depends on how
      // the provider is bound.
      FeedLocationCardVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets one field; the returned reference is the argument itself, so callers may use either.
     */
    private OptionAdapter injectOptionAdapter2(OptionAdapter instance) {
      OptionAdapter_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Injects only the CardActivityViewModel base members; this class adds none of its own here.
     * Every provider used must already be assigned, or its get() throws NullPointerException.
     */
    private SingleCardActivityViewModel injectSingleCardActivityViewModel2(
        SingleCardActivityViewModel instance) {
      // These eight calls match those in the custom card and overlay activity ViewModel methods
      // below. Adding a base member means adding a call in all three.
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(instance, (NewsDataRepository) newsDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(instance, (TopAdsManager) topAdsManager.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Injection runs from the base class outward: the BaseJetpackActivity factory first, then the
     * CardActivity members. The overlay detail activity method follows the same order.
     */
    private CustomCardActivity injectCustomCardActivity2(CustomCardActivity instance) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactory.get());
      CardActivity_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(instance, (HomeFeedListenManager) homeFeedListenManager.get());
      return instance;
    }

    /**
     * Like the location card, the base class and this subclass each hold a PreferenceManager
     * field. Both are filled, from separate get() calls.
     */
    private FeedNotificationPermissionCardViewModel injectFeedNotificationPermissionCardViewModel2(
        FeedNotificationPermissionCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      FeedNotificationPermissionCardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Sets only the preference field; every other member of this ViewModel stays unset by
     * injection.
     */
    private OptionItemLoginViewModel injectOptionItemLoginViewModel2(
        OptionItemLoginViewModel instance) {
      OptionItemLoginViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Draws from three providers; the feedback repository comes from the one field that keeps the
     * Provider suffix.
     */
    private SingleQuestionViewModel injectSingleQuestionViewModel2(
        SingleQuestionViewModel instance) {
      SingleQuestionViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      SingleQuestionViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SingleQuestionViewModel_MembersInjector.injectFeedbackDataRepository(instance, (FeedbackDataRepository) feedbackDataRepositoryProvider.get());
      return instance;
    }

    /**
     * The base members are set first, then analytics and RxBus a second time, into the subclass's
     * own fields. Dropping either pair leaves one class's copy null.
     */
    private CustomCardActivityViewModel injectCustomCardActivityViewModel2(
        CustomCardActivityViewModel instance) {
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(instance, (NewsDataRepository) newsDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(instance, (TopAdsManager) topAdsManager.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      // These calls write the subclass fields, not the base fields set above. Each is a fresh
      // get(), so the two copies are the same object only if the provider returns a shared
      // instance.
      CustomCardActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CustomCardActivityViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * Only the inherited CardViewModel preference field is set; this subclass has no injected
     * members of its own here.
     */
    private FeedPersonalizedCardViewModel injectFeedPersonalizedCardViewModel2(
        FeedPersonalizedCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Single-field injection; the instance is returned unchanged apart from the preference field.
     */
    private OptionItemViewModel injectOptionItemViewModel2(OptionItemViewModel instance) {
      OptionItemViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Seven members, each from its own provider. The injector method names here (injectAnalytics,
     * injectPreferences) differ from the usual injectXManager pattern and must be used as written.
     */
    private SocialActionViewModel injectSocialActionViewModel2(SocialActionViewModel instance) {
      SocialActionViewModel_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsManager.get());
      SocialActionViewModel_MembersInjector.injectPreferences(instance, (PreferenceManager) preferenceManager.get());
      SocialActionViewModel_MembersInjector.injectBookmarkRepository(instance, (BookmarkDataRepository) bookmarkDataRepository.get());
      SocialActionViewModel_MembersInjector.injectLikeRepository(instance, (LikeDataRepository) likeDataRepository.get());
      SocialActionViewModel_MembersInjector.injectConfigRepository(instance, (ConfigDataRepository) configDataRepository.get());
      SocialActionViewModel_MembersInjector.injectRelevancyRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      SocialActionViewModel_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      return instance;
    }

    /**
     * Sets five members of the JavaScript bridge object, including Gson. Any field read before
     * this method returns is still null.
     */
    private CustomCardViewJSInterface injectCustomCardViewJSInterface2(
        CustomCardViewJSInterface instance) {
      CustomCardViewJSInterface_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      CustomCardViewJSInterface_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CustomCardViewJSInterface_MembersInjector.injectHomeFeedListenManager(instance, (HomeFeedListenManager) homeFeedListenManager.get());
      CustomCardViewJSInterface_MembersInjector.injectGson(instance, (Gson) gson.get());
      CustomCardViewJSInterface_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * Four members; the read repository provider is shared with the card activity and option view
     * ViewModels.
     */
    private FeedProgressBarVM injectFeedProgressBarVM2(FeedProgressBarVM instance) {
      FeedProgressBarVM_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      FeedProgressBarVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      FeedProgressBarVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      FeedProgressBarVM_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * The widest injection in this component, drawing from thirteen providers. Each one must be
     * assigned before this runs, or the first null field throws NullPointerException at its get().
     */
    private OptionViewFragmentVM injectOptionViewFragmentVM2(OptionViewFragmentVM instance) {
      OptionViewFragmentVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      OptionViewFragmentVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      OptionViewFragmentVM_MembersInjector.injectFullPageAdsManager(instance, (FullPageAdsManager) fullPageAdsManager.get());
      OptionViewFragmentVM_MembersInjector.injectStackAdsManager(instance, (StackAdsManager) stackAdsManager.get());
      OptionViewFragmentVM_MembersInjector.injectTopAdsManager(instance, (TopAdsManager) topAdsManager.get());
      OptionViewFragmentVM_MembersInjector.injectGlobalDataRepository(instance, (GlobalDataRepository) globalDataRepository.get());
      OptionViewFragmentVM_MembersInjector.injectNewsCardDataRepository(instance, (NewsCardDataRepository) newsCardDataRepository.get());
      OptionViewFragmentVM_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      OptionViewFragmentVM_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      OptionViewFragmentVM_MembersInjector.injectSearchDataRepository(instance, (SearchDataRepository) searchDataRepository.get());
      OptionViewFragmentVM_MembersInjector.injectLiveScoreManager(instance, (LiveScoreManager) liveScoreManager.get());
      OptionViewFragmentVM_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      OptionViewFragmentVM_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * The CardViewModel base field is set first, then six Spaces-specific members, including the
     * payment repository used by no other method here.
     */
    private SpacesCardViewVM injectSpacesCardViewVM2(SpacesCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SpacesCardViewVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      SpacesCardViewVM_MembersInjector.injectSpacesDataRepository(instance, (SpacesDataRepository) spacesDataRepository.get());
      SpacesCardViewVM_MembersInjector.injectDeckDataRepository(instance, (DeckDataRepository) deckDataRepository.get());
      SpacesCardViewVM_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      SpacesCardViewVM_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      SpacesCardViewVM_MembersInjector.injectPaymentDataRepository(instance, (PaymentDataRepository) paymentDataRepository.get());
      return instance;
    }

    private CustomCardViewModel injectCustomCardViewModel2(CustomCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      // The intermediate BaseCustomCardViewModel layer sits between the CardViewModel base and
      // this class. It is injected in hierarchy order, base to leaf.
      BaseCustomCardViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      BaseCustomCardViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      // The leaf class members follow. The listen manager comes from the same provider that
      // activities receive as their HomeFeedListenManager.
      CustomCardViewModel_MembersInjector.injectCustomCardRepository(instance, (CustomCardDataRepository) customCardDataRepository.get());
      CustomCardViewModel_MembersInjector.injectBookmarkRepository(instance, (BookmarkDataRepository) bookmarkDataRepository.get());
      CustomCardViewModel_MembersInjector.injectListenManager(instance, (HomeFeedListenManager) homeFeedListenManager.get());
      return instance;
    }

    /**
     * Sets only the preference field.
     */
    private FeedProgressPugmarkFragmentVM injectFeedProgressPugmarkFragmentVM2(
        FeedProgressPugmarkFragmentVM instance) {
      FeedProgressPugmarkFragmentVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Uses the vendor repository provider, which no other inject method in this component reads.
     */
    private OptionViewModel injectOptionViewModel2(OptionViewModel instance) {
      OptionViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      OptionViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      OptionViewModel_MembersInjector.injectUserRepository(instance, (UserDataRepository) userDataRepository.get());
      OptionViewModel_MembersInjector.injectVendorRepository(instance, (VendorDataRepository) vendorDataRepository.get());
      OptionViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      return instance;
    }

    /**
     * Base preference field first, then analytics and the deck repository. This matches the digest
     * deck explore card method below.
     */
    private SpacesCuratedPicksExploreCardViewVM injectSpacesCuratedPicksExploreCardViewVM2(
        SpacesCuratedPicksExploreCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SpacesCuratedPicksExploreCardViewVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      SpacesCuratedPicksExploreCardViewVM_MembersInjector.injectDeckDataRepository(instance, (DeckDataRepository) deckDataRepository.get());
      return instance;
    }

    /**
     * Sets only the preference field.
     */
    private CustomErrorViewModel injectCustomErrorViewModel2(CustomErrorViewModel instance) {
      CustomErrorViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Adapter injection: preferences and image utilities only.
     */
    private FeedToolbarAdapter injectFeedToolbarAdapter2(FeedToolbarAdapter instance) {
      FeedToolbarAdapter_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      FeedToolbarAdapter_MembersInjector.injectImageUtils(instance, (ImageUtils) imageUtils.get());
      return instance;
    }

    /**
     * Same member set and order as the custom card activity: factory, then preferences, then the
     * listen manager.
     */
    private OverlayDetailActivity injectOverlayDetailActivity2(OverlayDetailActivity instance) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactory.get());
      CardActivity_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(instance, (HomeFeedListenManager) homeFeedListenManager.get());
      return instance;
    }

    /**
     * Mirrors the curated picks method: base preference field, then analytics and the deck
     * repository.
     */
    private SpacesDigestDeckExploreCardViewVM injectSpacesDigestDeckExploreCardViewVM2(
        SpacesDigestDeckExploreCardViewVM instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SpacesDigestDeckExploreCardViewVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      SpacesDigestDeckExploreCardViewVM_MembersInjector.injectDeckDataRepository(instance, (DeckDataRepository) deckDataRepository.get());
      return instance;
    }

    /**
     * Two members; the order of the two calls does not matter, since neither reads the other.
     */
    private CustomWebViewModel injectCustomWebViewModel2(CustomWebViewModel instance) {
      CustomWebViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      CustomWebViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      return instance;
    }

    /**
     * Sets the search repository and preferences; the search provider is shared with the option
     * view ViewModel.
     */
    private FeedToolbarViewModel injectFeedToolbarViewModel2(FeedToolbarViewModel instance) {
      FeedToolbarViewModel_MembersInjector.injectSearchDataRepository(instance, (SearchDataRepository) searchDataRepository.get());
      FeedToolbarViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * The eight base CardActivityViewModel members come first, then the overlay repository into
     * this subclass's own field.
     */
    private OverlayDetailActivityViewModel injectOverlayDetailActivityViewModel2(
        OverlayDetailActivityViewModel instance) {
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(instance, (ReadDataRepository) readDataRepository.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(instance, (NewsDataRepository) newsDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(instance, (UserDataRepository) userDataRepository.get());
      CardActivityViewModel_MembersInjector.injectRxBus(instance, (RxBus) rxBus.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(instance, (TopAdsManager) topAdsManager.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      // The overlay repository provider is also read by the overlay detail fragment ViewModel
      // below.
      OverlayDetailActivityViewModel_MembersInjector.injectRepository(instance, (OverlayDataRepository) overlayDataRepository.get());
      return instance;
    }

    /**
     * Base preference field first, then this subclass's analytics field.
     */
    private SponsoredRateUsCardViewModel injectSponsoredRateUsCardViewModel2(
        SponsoredRateUsCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      SponsoredRateUsCardViewModel_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      return instance;
    }

    /**
     * Only the inherited CardViewModel preference field is set.
     */
    private DFPAdCardViewModel injectDFPAdCardViewModel2(DFPAdCardViewModel instance) {
      CardViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Only the ViewModel factory is set. This activity gets none of the CardActivity members that
     * the other activities here receive.
     */
    private FeedbackConversationActivity injectFeedbackConversationActivity2(
        FeedbackConversationActivity instance) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactory.get());
      return instance;
    }

    /**
     * Gson and the overlay repository; no base-class injector runs for this ViewModel.
     */
    private OverlayDetailFragmentViewModel injectOverlayDetailFragmentViewModel2(
        OverlayDetailFragmentViewModel instance) {
      OverlayDetailFragmentViewModel_MembersInjector.injectGson(instance, (Gson) gson.get());
      OverlayDetailFragmentViewModel_MembersInjector.injectOverlayDataRepository(instance, (OverlayDataRepository) overlayDataRepository.get());
      return instance;
    }

    /**
     * Stocks manager, analytics and preferences; the stocks provider is read only here.
     */
    private StocksBottomBarViewVM injectStocksBottomBarViewVM2(StocksBottomBarViewVM instance) {
      StocksBottomBarViewVM_MembersInjector.injectStocksManager(instance, (StocksManager) stocksManager.get());
      StocksBottomBarViewVM_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) analyticsManager.get());
      StocksBottomBarViewVM_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }
  }
}
