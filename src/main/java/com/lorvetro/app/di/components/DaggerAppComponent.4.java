package com.lorvetro.app.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.AdManager;
import com.lorvetro.app.common.NotificationFetchHelper;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.NativeStoryDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.jobs.StreakNotificationJob;
import com.lorvetro.app.jobs.StreakNotificationJob_MembersInjector;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.models.TopStore;
import com.lorvetro.app.network.apis.LiveScoreApiService;
import com.lorvetro.app.paho.MqttNotificationConnectionManager;
import com.lorvetro.app.stocks.StocksManager;
import com.lorvetro.app.ui.activities.CardActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.CardActivity_MembersInjector;
import com.lorvetro.app.ui.activities.FeedbackInfoActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityIntentHandler;
import com.lorvetro.app.ui.activities.HomeActivityIntentHandler_MembersInjector;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.activities.HomeActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.HomeActivity_MembersInjector;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;
import com.lorvetro.app.ui.activities.PaymentCardActivity;
import com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2;
import com.lorvetro.app.ui.activities.PersonalizeFeedActivityVM2_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackActivity_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackFragment_MembersInjector;
import com.lorvetro.app.ui.customView.DFPFullScreenVideoCardVM;
import com.lorvetro.app.ui.customView.FullStoryViewModel;
import com.lorvetro.app.ui.customView.FullStoryViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.StocksBottomButtonViewVM;
import com.lorvetro.app.ui.customView.StocksBottomButtonViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.CardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagOmSdkCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPAdTagOmSdkCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPBannerAdCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPBannerAdCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPCustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenAnimatedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPFullScreenVideoCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPGifCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTheatreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTheatreCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.ForceUpdateCardViewModel;
import com.lorvetro.app.ui.customView.cardView.ForceUpdateCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.GenericShareCardViewModel;
import com.lorvetro.app.ui.customView.cardView.GenericShareCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.StocksCardsViewVM;
import com.lorvetro.app.ui.customView.cardView.StocksCardsViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardViewModel;
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM;
import com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM_MembersInjector;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel;
import com.lorvetro.app.ui.customView.headerTopics.HeaderTopicsViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.payment.PaymentFailedViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentFailedViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.payment.PaymentPendingViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentPendingViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.payment.PaymentPlansViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentPlansViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.payment.PaymentSuccessViewVM;
import com.lorvetro.app.ui.customView.payment.PaymentSuccessViewVM_MembersInjector;
import com.lorvetro.app.ui.fragments.FullStoryPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.FullStoryPugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.PauseNotificationFragmentVM;
import com.lorvetro.app.ui.fragments.PauseNotificationFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.StreakInfoFragment;
import com.lorvetro.app.ui.fragments.StreakIntroPugmarkFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.stocks.StocksExpandedBottomSheetVM;
import com.lorvetro.app.ui.fragments.bottomsheet.stocks.StocksExpandedBottomSheetVM_MembersInjector;
import com.lorvetro.app.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Holds the AppComponent implementation; AppComponentImpl is private, so it is reachable only
 * through this outer class.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /*
   * Injection helpers that fill view models, activities, fragments and jobs from the shared providers.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * These providers are raw-typed, so every get() result is cast to the member's type where it
     * is injected. A binding of the wrong type fails there with ClassCastException, not when the
     * field is assigned. Every field an inject method reads must be assigned before that method
     * runs, or get() throws NullPointerException.
     */
    Provider paymentDataRepositoryProvider;
    Provider feedDataRepositoryProvider;
    Provider searchDataRepositoryProvider;
    Provider homeFeedListenManagerProvider;
    Provider overlayDataRepositoryProvider;
    Provider notificationFetchHelperProvider;
    Provider notificationHelperProvider;
    Provider relevancyDataRepositoryProvider;
    Provider mqttNotificationConnectionManagerProvider;
    Provider stocksManagerProvider;
    Provider vendorDataRepositoryProvider;
    Provider topStoreProvider;
    Provider newsDataRepositoryProvider;
    Provider fullPageAdsManagerProvider;
    Provider topAdsManagerProvider;
    Provider userDataRepositoryProvider;
    Provider preferenceManagerProvider;
    Provider analyticsManagerProvider;
    Provider customCardDataRepositoryProvider;
    Provider rxBusProvider;
    Provider stackAdsManagerProvider;
    Provider newsCardDataRepositoryProvider;
    Provider readDataRepositoryProvider;
    Provider notificationDataRepositoryProvider;
    Provider viewModelFactoryProvider;
    Provider liveScoreApiServiceProvider;
    Provider adManagerProvider;
    Provider liveScoreManagerProvider;
    Provider imageUtilsProvider;
    Provider nativeStoryDataRepositoryProvider;
    Provider globalDataRepositoryProvider;

    /**
     * Members are filled from the most general class down: CardViewModel, then
     * BaseCustomCardViewModel, then the concrete model. The other custom card injectors below
     * follow the same order. The instance passed in is returned unchanged, so callers can inject
     * and use it in one expression.
     */
    private DFPAdTagCardViewModel injectDFPAdTagCardViewModel(DFPAdTagCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      DFPAdTagCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Only the base activity's view model factory is set; FeedbackInfoActivity receives no members
     * of its own here.
     */
    private FeedbackInfoActivity injectFeedbackInfoActivity(FeedbackInfoActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return activity;
    }

    /**
     * This view model takes no base-class injector calls; all three members go through its own
     * injector.
     */
    private PauseNotificationFragmentVM injectPauseNotificationFragmentVM(PauseNotificationFragmentVM vm) {
      PauseNotificationFragmentVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      PauseNotificationFragmentVM_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
      PauseNotificationFragmentVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * The same three member types as the pause notification view model, set in a different order.
     * Each get() is a separate provider call, so the order only matters if a provider fails
     * partway.
     */
    private StocksBottomButtonViewVM injectStocksBottomButtonViewVM(StocksBottomButtonViewVM vm) {
      StocksBottomButtonViewVM_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
      StocksBottomButtonViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      StocksBottomButtonViewVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      return vm;
    }

    /**
     * Same shape as injectDFPAdTagCardViewModel. The analytics manager goes through this class's
     * own injector, not a shared base injector.
     */
    private DFPAdTagOmSdkCardViewModel injectDFPAdTagOmSdkCardViewModel(DFPAdTagOmSdkCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      DFPAdTagOmSdkCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Only the CardViewModel base member and this class's analytics manager are set. No RxBus or
     * UserDataRepository is supplied.
     */
    private ForceUpdateCardViewModel injectForceUpdateCardViewModel(ForceUpdateCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      ForceUpdateCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Gets the same base-activity and CardActivity members as HomeActivity, but none of the
     * HomeActivity-specific ones.
     */
    private PaymentCardActivity injectPaymentCardActivity(PaymentCardActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      CardActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(activity, (HomeFeedListenManager) homeFeedListenManagerProvider.get());
      return activity;
    }

    /**
     * The CardViewModel preference manager is set first, then this view model's own members.
     */
    private StocksCardsViewVM injectStocksCardsViewVM(StocksCardsViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      StocksCardsViewVM_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
      StocksCardsViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    private DFPBannerAdCardViewModel injectDFPBannerAdCardViewModel(DFPBannerAdCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      DFPBannerAdCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * A single preference manager through this class's own injector, with no CardViewModel base
     * call.
     */
    private FullStoryPugmarkFragmentVM injectFullStoryPugmarkFragmentVM(FullStoryPugmarkFragmentVM vm) {
      FullStoryPugmarkFragmentVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      return vm;
    }

    /**
     * RxBus is set through PaymentCardViewVM's own injector here, not through
     * BaseCustomCardViewModel as the custom ad cards do.
     */
    private PaymentCardViewVM injectPaymentCardViewVM(PaymentCardViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      PaymentCardViewVM_MembersInjector.injectRxBus(vm, (RxBus) rxBusProvider.get());
      PaymentCardViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      PaymentCardViewVM_MembersInjector.injectPaymentDataRepository(vm, (PaymentDataRepository) paymentDataRepositoryProvider.get());
      return vm;
    }

    /**
     * Gets the StocksManager from the same provider that HomeActivityViewModel uses. Whether both
     * hold one instance depends on how that provider is bound.
     */
    private StocksExpandedBottomSheetVM injectStocksExpandedBottomSheetVM(StocksExpandedBottomSheetVM vm) {
      StocksExpandedBottomSheetVM_MembersInjector.injectStocksManager(vm, (StocksManager) stocksManagerProvider.get());
      StocksExpandedBottomSheetVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Takes the base CardViewModel and BaseCustomCardViewModel members only, with no analytics
     * manager.
     */
    private DFPCustomCardViewModel injectDFPCustomCardViewModel(DFPCustomCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      BaseCustomCardViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      return model;
    }

    private FullStoryViewModel injectFullStoryViewModel(FullStoryViewModel model) {
      FullStoryViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      return model;
    }

    private PaymentFailedViewVM injectPaymentFailedViewVM(PaymentFailedViewVM vm) {
      PaymentFailedViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * This stocks view model receives a LiveScoreApiService, not a StocksManager.
     */
    private StocksLayoutVM injectStocksLayoutVM(StocksLayoutVM vm) {
      StocksLayoutVM_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      StocksLayoutVM_MembersInjector.injectLiveScoreApiService(vm, (LiveScoreApiService) liveScoreApiServiceProvider.get());
      return vm;
    }

    /**
     * Only the CardViewModel base member is set; the GIF and full-screen video card injectors
     * below have the same single call.
     */
    private DFPFullScreenAnimatedCardViewModel injectDFPFullScreenAnimatedCardViewModel(DFPFullScreenAnimatedCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      return model;
    }

    /**
     * Analytics manager and RxBus are both set through this class's own injector, not through
     * BaseCustomCardViewModel.
     */
    private GenericShareCardViewModel injectGenericShareCardViewModel(GenericShareCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      GenericShareCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      GenericShareCardViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      return model;
    }

    private PaymentPendingViewVM injectPaymentPendingViewVM(PaymentPendingViewVM vm) {
      PaymentPendingViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Fragments receive only the base fragment's view model factory. The streak intro fragment
     * below is handled the same way.
     */
    private StreakInfoFragment injectStreakInfoFragment(StreakInfoFragment fragment) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return fragment;
    }

    private DFPFullScreenVideoCardVM injectDFPFullScreenVideoCardVM(DFPFullScreenVideoCardVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      return vm;
    }

    /**
     * Shares the search data repository provider with SubTopicsHomeCardViewModel and
     * HomeActivityViewModel.
     */
    private HeaderTopicsViewModel injectHeaderTopicsViewModel(HeaderTopicsViewModel model) {
      HeaderTopicsViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      HeaderTopicsViewModel_MembersInjector.injectSearchDataRepository(model, (SearchDataRepository) searchDataRepositoryProvider.get());
      return model;
    }

    private PaymentPlansViewVM injectPaymentPlansViewVM(PaymentPlansViewVM vm) {
      PaymentPlansViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    private StreakIntroPugmarkFragment injectStreakIntroPugmarkFragment(StreakIntroPugmarkFragment fragment) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      return fragment;
    }

    private DFPFullScreenVideoCardViewModel injectDFPFullScreenVideoCardViewModel(DFPFullScreenVideoCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      DFPFullScreenVideoCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Members are set in the same order as the class levels: base activity, then CardActivity,
     * then HomeActivity. A PreferenceManager is injected twice, once through CardActivity and once
     * through HomeActivity. Each is its own get() call, so whether they match depends on the
     * provider's binding.
     */
    private HomeActivity injectHomeActivity(HomeActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
      CardActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(activity, (HomeFeedListenManager) homeFeedListenManagerProvider.get());
      HomeActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
      // The FCM registration comes from a createFcmRegistration() call on every injection, not
      // from a provider field.
      HomeActivity_MembersInjector.injectFcmRegistration(activity, createFcmRegistration());
      HomeActivity_MembersInjector.injectAdManager(activity, (AdManager) adManagerProvider.get());
      HomeActivity_MembersInjector.injectNotificationHelper(activity, (NotificationHelper) notificationHelperProvider.get());
      HomeActivity_MembersInjector.injectImageUtils(activity, (ImageUtils) imageUtilsProvider.get());
      HomeActivity_MembersInjector.injectTopStore(activity, (TopStore) topStoreProvider.get());
      return activity;
    }

    private PaymentSuccessViewVM injectPaymentSuccessViewVM(PaymentSuccessViewVM vm) {
      PaymentSuccessViewVM_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * Members are assigned one at a time. If any get() throws, the job is left with the earlier
     * members already set and the later ones unset.
     */
    private StreakNotificationJob injectStreakNotificationJob(StreakNotificationJob job) {
      StreakNotificationJob_MembersInjector.injectPreferenceManager(job, (PreferenceManager) preferenceManagerProvider.get());
      StreakNotificationJob_MembersInjector.injectAnalyticsManager(job, (AnalyticsManager) analyticsManagerProvider.get());
      StreakNotificationJob_MembersInjector.injectNotificationDataRepository(job, (NotificationDataRepository) notificationDataRepositoryProvider.get());
      StreakNotificationJob_MembersInjector.injectNotificationHelper(job, (NotificationHelper) notificationHelperProvider.get());
      StreakNotificationJob_MembersInjector.injectRelevancyDataRepository(job, (RelevancyDataRepository) relevancyDataRepositoryProvider.get());
      StreakNotificationJob_MembersInjector.injectImageUtils(job, (ImageUtils) imageUtilsProvider.get());
      return job;
    }

    private DFPGifCardViewModel injectDFPGifCardViewModel(DFPGifCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      return model;
    }

    /**
     * The intent handler takes only the notification fetch helper.
     */
    private HomeActivityIntentHandler injectHomeActivityIntentHandler(HomeActivityIntentHandler handler) {
      HomeActivityIntentHandler_MembersInjector.injectNotificationFetchHelper(handler, (NotificationFetchHelper) notificationFetchHelperProvider.get());
      return handler;
    }

    /**
     * Four members, all through this view model's own injector; it has no base-class injector
     * calls.
     */
    private PersonalizeFeedActivityVM2 injectPersonalizeFeedActivityVM2(PersonalizeFeedActivityVM2 vm) {
      PersonalizeFeedActivityVM2_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) preferenceManagerProvider.get());
      PersonalizeFeedActivityVM2_MembersInjector.injectRelevancyDataRepository(vm, (RelevancyDataRepository) relevancyDataRepositoryProvider.get());
      PersonalizeFeedActivityVM2_MembersInjector.injectUserDataRepository(vm, (UserDataRepository) userDataRepositoryProvider.get());
      PersonalizeFeedActivityVM2_MembersInjector.injectAnalyticsManager(vm, (AnalyticsManager) analyticsManagerProvider.get());
      return vm;
    }

    /**
     * The CardViewModel base member is set first, then the three members of this class.
     */
    private SubTopicsHomeCardViewModel injectSubTopicsHomeCardViewModel(SubTopicsHomeCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      SubTopicsHomeCardViewModel_MembersInjector.injectSearchDataRepository(model, (SearchDataRepository) searchDataRepositoryProvider.get());
      SubTopicsHomeCardViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      SubTopicsHomeCardViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      return model;
    }

    /**
     * Two preference managers are injected, one for the CardViewModel base and one for this
     * class's own injector. Each comes from its own get() call.
     */
    private DFPTheatreCardViewModel injectDFPTheatreCardViewModel(DFPTheatreCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      DFPTheatreCardViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      return model;
    }

    /**
     * All CardActivityViewModel members are set before any HomeActivityViewModel member.
     * PreferenceManager, UserDataRepository and RxBus are each injected at both levels through
     * separate get() calls. Any provider failure stops injection midway and leaves only the
     * earlier members set.
     */
    private HomeActivityViewModel injectHomeActivityViewModel(HomeActivityViewModel model) {
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(model, (AnalyticsManager) analyticsManagerProvider.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(model, (ReadDataRepository) readDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(model, (NewsDataRepository) newsDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(model, (RelevancyDataRepository) relevancyDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(model, (TopAdsManager) topAdsManagerProvider.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectPreferenceManager(model, (PreferenceManager) preferenceManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectCustomCardDataRepository(model, (CustomCardDataRepository) customCardDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectFeedDataRepository(model, (FeedDataRepository) feedDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectGlobalDataRepository(model, (GlobalDataRepository) globalDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectSearchDataRepository(model, (SearchDataRepository) searchDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectNativeStoryDataRepository(model, (NativeStoryDataRepository) nativeStoryDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectNewsCardDataRepository(model, (NewsCardDataRepository) newsCardDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectNotificationDataRepository(model, (NotificationDataRepository) notificationDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectUserDataRepository(model, (UserDataRepository) userDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectOverlayDataRepository(model, (OverlayDataRepository) overlayDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectVendorDataRepository(model, (VendorDataRepository) vendorDataRepositoryProvider.get());
      HomeActivityViewModel_MembersInjector.injectMqttNotificationConnectionManager(model, (MqttNotificationConnectionManager) mqttNotificationConnectionManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectLiveScoreManager(model, (LiveScoreManager) liveScoreManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectStocksManager(model, (StocksManager) stocksManagerProvider.get());
      // The location helper, the sync and poll jobs and the card data manager come from component
      // methods, not from provider fields.
      HomeActivityViewModel_MembersInjector.injectLocationHelper(model, getLocationHelper());
      HomeActivityViewModel_MembersInjector.injectNotificationHelper(model, (NotificationHelper) notificationHelperProvider.get());
      // This call to createFcmRegistration() is separate from the one made for HomeActivity, so
      // the activity and its view model each get the result of their own call.
      HomeActivityViewModel_MembersInjector.injectFcmRegistration(model, createFcmRegistration());
      HomeActivityViewModel_MembersInjector.injectRxBus(model, (RxBus) rxBusProvider.get());
      HomeActivityViewModel_MembersInjector.injectManualSyncJob(model, getManualSyncJob());
      HomeActivityViewModel_MembersInjector.injectManualPollJob(model, getManualPollJob());
      HomeActivityViewModel_MembersInjector.injectFullPageAdsManager(model, (FullPageAdsManager) fullPageAdsManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectStackAdsManager(model, (StackAdsManager) stackAdsManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectHomeFeedListenManager(model, (HomeFeedListenManager) homeFeedListenManagerProvider.get());
      HomeActivityViewModel_MembersInjector.injectHomeActivityCardDataManager(model, createHomeActivityCardDataManager());
      return model;
    }
  }
}
