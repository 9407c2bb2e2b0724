package com.lorvetro.app.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.OtherCardDataRepository;
import com.lorvetro.app.data.source.ParseDataRepository;
import com.lorvetro.app.data.source.ProfileDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory;
import com.lorvetro.app.fcm.FcmListenerService;
import com.lorvetro.app.fcm.FcmListenerService_MembersInjector;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.network.apis.LiveScoreApiService;
import com.lorvetro.app.ui.activities.CardActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.CardActivity_MembersInjector;
import com.lorvetro.app.ui.activities.CreateFeedbackActivity;
import com.lorvetro.app.ui.activities.CreateShortActivity;
import com.lorvetro.app.ui.activities.EditProfileActivity;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;
import com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM;
import com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackVM_MembersInjector;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.SearchResultActivityViewModel;
import com.lorvetro.app.ui.activities.SearchResultActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel;
import com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.activities.SingleCardActivity;
import com.lorvetro.app.ui.adapters.OnboardingLanguageAdapter;
import com.lorvetro.app.ui.adapters.OnboardingLanguageAdapter_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackActivity_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackFragment_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.CardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckItemFinishedCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckItemFinishedCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DiscussionCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DoneCardViewModel;
import com.lorvetro.app.ui.customView.cardView.EmptyCardViewModel;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.OnboardingLanguageCardView;
import com.lorvetro.app.ui.customView.cardView.OnboardingLanguageCardView_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.ShareUsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.ShareUsCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.notification.NotificationPermissionV2CardViewVM;
import com.lorvetro.app.ui.customView.cardView.notification.NotificationPermissionV2CardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.category.CategoryViewModel;
import com.lorvetro.app.ui.customView.category.CategoryViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.coviself.CoviselfViewModel;
import com.lorvetro.app.ui.customView.coviself.CoviselfViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.creator.CreatorFollowButtonViewModel;
import com.lorvetro.app.ui.customView.creator.CreatorFollowButtonViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM;
import com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.DeckListCardItemViewModel;
import com.lorvetro.app.ui.customView.deck.card.DeckListCardItemViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM;
import com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayoutVM_MembersInjector;
import com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel;
import com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.search.SearchViewModel;
import com.lorvetro.app.ui.customView.search.SearchViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.search.adapter.SearchNewsAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchNewsAdapter_MembersInjector;
import com.lorvetro.app.ui.customView.search.adapter.SearchTopicsAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchTopicsAdapter_MembersInjector;
import com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel;
import com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel_MembersInjector;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragmentVM;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.ContentFragment;
import com.lorvetro.app.ui.fragments.ContentFragment_MembersInjector;
import com.lorvetro.app.ui.fragments.CreateShortFragment;
import com.lorvetro.app.ui.fragments.NotificationPrefFragmentVM;
import com.lorvetro.app.ui.fragments.NotificationPrefFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.OnboardingLoginDialogFragmentVM;
import com.lorvetro.app.ui.fragments.OnboardingLoginDialogFragmentVM_MembersInjector;
import com.lorvetro.app.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Outer holder for the component implementation. It declares no members itself, so all injection
 * work happens in the nested class.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Implements AppComponent by keeping one provider per dependency and writing the results into
   * objects that are handed in. The class is private, so outside code reaches it only through the
   * AppComponent interface.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field must be assigned before any inject method runs, because a null field
     * throws NullPointerException at its first get(). The fields are not final, so reassigning one
     * affects only later injections, never objects already filled.
     */
    Provider<FeedDataRepository> feedDataRepositoryProvider;

    Provider<SearchDataRepository> searchDataRepositoryProvider;

    Provider<HomeFeedListenManager> homeFeedListenManagerProvider;

    Provider<NotificationHelper> notificationHelperProvider;

    Provider<ParseDataRepository> parseDataRepositoryProvider;

    Provider<RelevancyDataRepository> relevancyDataRepositoryProvider;

    Provider<VendorDataRepository> vendorDataRepositoryProvider;

    Provider<NewsDataRepository> newsDataRepositoryProvider;

    Provider<ProfileDataRepository> profileDataRepositoryProvider;

    Provider<AuthLoginResultCallbackFactory> authLoginResultCallbackFactoryProvider;

    Provider<FullPageAdsManager> fullPageAdsManagerProvider;

    Provider<TopAdsManager> topAdsManagerProvider;

    Provider<UserDataRepository> userDataRepositoryProvider;

    Provider<PreferenceManager> preferenceManagerProvider;

    Provider<AnalyticsManager> provideAppAnalyticsManagerProvider;

    Provider<RxBus> rxBusProvider;

    Provider<StackAdsManager> stackAdsManagerProvider;

    Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

    Provider<ReadDataRepository> readDataRepositoryProvider;

    Provider<NotificationDataRepository> notificationDataRepositoryProvider;

    /**
     * One factory provider serves every activity and fragment injected here. Whether they all
     * share one factory instance depends on the scope of that binding.
     */
    Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    Provider<LiveScoreApiService> liveScoreApiServiceProvider;

    Provider<DeckDataRepository> deckDataRepositoryProvider;

    Provider<LiveScoreManager> liveScoreManagerProvider;

    Provider<ImageUtils> imageUtilsProvider;

    Provider<OtherCardDataRepository> otherCardDataRepositoryProvider;

    Provider<GlobalDataRepository> globalDataRepositoryProvider;

    /**
     * Each inject method takes an object that already exists, writes its members and returns the
     * same reference so the call can be chained. The constructor has finished before any member is
     * written, so these members are still unset while it runs and must not be read there.
     */
    private SearchNewsAdapter injectSearchNewsAdapter(SearchNewsAdapter adapter) {
      SearchNewsAdapter_MembersInjector.injectPreferenceManager(adapter, preferenceManagerProvider.get());
      SearchNewsAdapter_MembersInjector.injectAnalyticsManager(adapter, provideAppAnalyticsManagerProvider.get());
      SearchNewsAdapter_MembersInjector.injectImageUtils(adapter, imageUtilsProvider.get());
      return adapter;
    }

    /**
     * Calls run top to bottom. If any get() throws, the members written before it stay set and the
     * rest stay unset, leaving a partly filled view model. The same holds for every inject method
     * here.
     */
    private CategoriesWithSearchFragmentVM injectCategoriesWithSearchFragmentVM(CategoriesWithSearchFragmentVM vm) {
      CategoriesWithSearchFragmentVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectFullPageAdsManager(vm, fullPageAdsManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectStackAdsManager(vm, stackAdsManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectTopAdsManager(vm, topAdsManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectGlobalDataRepository(vm, globalDataRepositoryProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectNewsCardDataRepository(vm, newsCardDataRepositoryProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectReadDataRepository(vm, readDataRepositoryProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectUserDataRepository(vm, userDataRepositoryProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectSearchDataRepository(vm, searchDataRepositoryProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectLiveScoreManager(vm, liveScoreManagerProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectImageUtils(vm, imageUtilsProvider.get());
      CategoriesWithSearchFragmentVM_MembersInjector.injectRxBus(vm, rxBusProvider.get());
      return vm;
    }

    /**
     * The preference manager declared on the shared card view model base is written before the
     * subclass's own members. Every card view model method in this class keeps that base-first
     * order.
     */
    private DeckItemFinishedCardViewModel injectDeckItemFinishedCardViewModel(DeckItemFinishedCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      DeckItemFinishedCardViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      return model;
    }

    private NotificationPermissionV2CardViewVM injectNotificationPermissionV2CardViewVM(NotificationPermissionV2CardViewVM vm) {
      CardViewModel_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      NotificationPermissionV2CardViewVM_MembersInjector.injectOtherCardDataRepository(vm, otherCardDataRepositoryProvider.get());
      NotificationPermissionV2CardViewVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      return vm;
    }

    /**
     * Writes the base activity's view model factory first and then the card activity members.
     * SingleCardActivity receives exactly the same three values in the same order.
     */
    private SearchResultActivity injectSearchResultActivity(SearchResultActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      CardActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(activity, homeFeedListenManagerProvider.get());
      return activity;
    }

    private CategoryLiveScoreViewModel injectCategoryLiveScoreViewModel(CategoryLiveScoreViewModel model) {
      CategoryLiveScoreViewModel_MembersInjector.injectLiveScoreManager(model, liveScoreManagerProvider.get());
      CategoryLiveScoreViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      CategoryLiveScoreViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      CategoryLiveScoreViewModel_MembersInjector.injectRxBus(model, rxBusProvider.get());
      return model;
    }

    private DeckListCardItemViewModel injectDeckListCardItemViewModel(DeckListCardItemViewModel model) {
      DeckListCardItemViewModel_MembersInjector.injectImageUtils(model, imageUtilsProvider.get());
      DeckListCardItemViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      return model;
    }

    private NotificationPrefFragmentVM injectNotificationPrefFragmentVM(NotificationPrefFragmentVM vm) {
      NotificationPrefFragmentVM_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      NotificationPrefFragmentVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      NotificationPrefFragmentVM_MembersInjector.injectUserDataRepository(vm, userDataRepositoryProvider.get());
      return vm;
    }

    /**
     * Fills the fields of the card activity view model base first and then those of
     * SearchResultActivityViewModel, so base state is in place before subclass state. Each line
     * calls get() on its own, so sixteen of the twenty provider lookups in this method are
     * separate calls, even for types already fetched above.
     */
    private SearchResultActivityViewModel injectSearchResultActivityViewModel(SearchResultActivityViewModel model) {
      CardActivityViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      CardActivityViewModel_MembersInjector.injectReadDataRepository(model, readDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectNewsDataRepository(model, newsDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectRelevancyDataRepository(model, relevancyDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectUserDataRepository(model, userDataRepositoryProvider.get());
      CardActivityViewModel_MembersInjector.injectRxBus(model, rxBusProvider.get());
      CardActivityViewModel_MembersInjector.injectTopAdsManager(model, topAdsManagerProvider.get());
      CardActivityViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      // Preference manager and user data repository are fetched a second time here for the
      // subclass's own fields. The base field and the subclass field hold the same object only if
      // that binding is scoped; otherwise each gets a different instance.
      SearchResultActivityViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectGlobalDataRepository(model, globalDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectNewsCardDataRepository(model, newsCardDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectSearchDataRepository(model, searchDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectUserDataRepository(model, userDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectParseDataRepository(model, parseDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectProfileDataRepository(model, profileDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectFeedDataRepository(model, feedDataRepositoryProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectRxBus(model, rxBusProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectFullPageAdsManager(model, fullPageAdsManagerProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectStackAdsManager(model, stackAdsManagerProvider.get());
      SearchResultActivityViewModel_MembersInjector.injectAuthLoginResultCallbackFactory(model, authLoginResultCallbackFactoryProvider.get());
      return model;
    }

    private CategoryViewModel injectCategoryViewModel(CategoryViewModel model) {
      CategoryViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      return model;
    }

    private DeckViewVM injectDeckViewVM(DeckViewVM vm) {
      DeckViewVM_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      DeckViewVM_MembersInjector.injectDeckDataRepository(vm, deckDataRepositoryProvider.get());
      DeckViewVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      return vm;
    }

    private NotificationsLayoutVM injectNotificationsLayoutVM(NotificationsLayoutVM vm) {
      NotificationsLayoutVM_MembersInjector.injectParseDataRepository(vm, parseDataRepositoryProvider.get());
      NotificationsLayoutVM_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      NotificationsLayoutVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      return vm;
    }

    private SearchTopicsAdapter injectSearchTopicsAdapter(SearchTopicsAdapter adapter) {
      SearchTopicsAdapter_MembersInjector.injectPreferenceManager(adapter, preferenceManagerProvider.get());
      SearchTopicsAdapter_MembersInjector.injectAnalyticsManager(adapter, provideAppAnalyticsManagerProvider.get());
      SearchTopicsAdapter_MembersInjector.injectSearchDataRepository(adapter, searchDataRepositoryProvider.get());
      return adapter;
    }

    private ContentFragment injectContentFragment(ContentFragment fragment) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      ContentFragment_MembersInjector.injectPreferenceManager(fragment, preferenceManagerProvider.get());
      return fragment;
    }

    private DiscussionCardViewModel injectDiscussionCardViewModel(DiscussionCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      DiscussionCardViewModel_MembersInjector.injectProfileDataRepository(model, profileDataRepositoryProvider.get());
      DiscussionCardViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      return model;
    }

    private OnboardingCardViewModel injectOnboardingCardViewModel(OnboardingCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      OnboardingCardViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      OnboardingCardViewModel_MembersInjector.injectUserDataRepository(model, userDataRepositoryProvider.get());
      OnboardingCardViewModel_MembersInjector.injectSearchDataRepository(model, searchDataRepositoryProvider.get());
      OnboardingCardViewModel_MembersInjector.injectRelevancyDataRepository(model, relevancyDataRepositoryProvider.get());
      OnboardingCardViewModel_MembersInjector.injectReadDataRepository(model, readDataRepositoryProvider.get());
      return model;
    }

    private SearchViewModel injectSearchViewModel(SearchViewModel model) {
      SearchViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      SearchViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      SearchViewModel_MembersInjector.injectSearchDataRepository(model, searchDataRepositoryProvider.get());
      SearchViewModel_MembersInjector.injectUserDataRepository(model, userDataRepositoryProvider.get());
      return model;
    }

    /**
     * Takes the live score API service directly. CategoryLiveScoreViewModel instead receives
     * LiveScoreManager, so the two do not share state through a common manager.
     */
    private CoviselfViewModel injectCoviselfViewModel(CoviselfViewModel model) {
      CoviselfViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      CoviselfViewModel_MembersInjector.injectLiveScoreApiService(model, liveScoreApiServiceProvider.get());
      return model;
    }

    /**
     * Done and empty card view models receive only the base preference manager. Adding a member to
     * either class means adding its injector call here as well.
     */
    private DoneCardViewModel injectDoneCardViewModel(DoneCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      return model;
    }

    private OnboardingLanguageAdapter injectOnboardingLanguageAdapter(OnboardingLanguageAdapter adapter) {
      OnboardingLanguageAdapter_MembersInjector.injectPreferenceManager(adapter, preferenceManagerProvider.get());
      return adapter;
    }

    private SelectDistrictActivityViewModel injectSelectDistrictActivityViewModel(SelectDistrictActivityViewModel model) {
      SelectDistrictActivityViewModel_MembersInjector.injectSearchDataRepository(model, searchDataRepositoryProvider.get());
      SelectDistrictActivityViewModel_MembersInjector.injectUserDataRepository(model, userDataRepositoryProvider.get());
      SelectDistrictActivityViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      return model;
    }

    /**
     * Only the base activity's view model factory is written. CreateFeedbackActivity,
     * EditProfileActivity and CreateShortActivity get nothing else from this component, so any
     * other dependency they need has to be reached through that factory.
     */
    private CreateFeedbackActivity injectCreateFeedbackActivity(CreateFeedbackActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      return activity;
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      return activity;
    }

    private OnboardingLanguageCardView injectOnboardingLanguageCardView(OnboardingLanguageCardView view) {
      OnboardingLanguageCardView_MembersInjector.injectPreferenceManager(view, preferenceManagerProvider.get());
      return view;
    }

    private SettingsItemViewModel injectSettingsItemViewModel(SettingsItemViewModel model) {
      SettingsItemViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      SettingsItemViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      return model;
    }

    private CreateShortActivity injectCreateShortActivity(CreateShortActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      return activity;
    }

    private EmptyCardViewModel injectEmptyCardViewModel(EmptyCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      return model;
    }

    private OnboardingLanguageFeedbackVM injectOnboardingLanguageFeedbackVM(OnboardingLanguageFeedbackVM vm) {
      OnboardingLanguageFeedbackVM_MembersInjector.injectNewsDataRepository(vm, newsDataRepositoryProvider.get());
      OnboardingLanguageFeedbackVM_MembersInjector.injectPreferenceManager(vm, preferenceManagerProvider.get());
      return vm;
    }

    private ShareUsCardViewModel injectShareUsCardViewModel(ShareUsCardViewModel model) {
      CardViewModel_MembersInjector.injectPreferenceManager(model, preferenceManagerProvider.get());
      ShareUsCardViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      return model;
    }

    /**
     * Like ContentFragment, this fragment first receives the base fragment's view model factory.
     * It takes no members of its own.
     */
    private CreateShortFragment injectCreateShortFragment(CreateShortFragment fragment) {
      BaseJetpackFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Each get() is resolved once, at injection time, so the service keeps the resolved objects
     * rather than the providers. A later change behind a provider does not reach a service that is
     * already injected.
     */
    private FcmListenerService injectFcmListenerService(FcmListenerService service) {
      FcmListenerService_MembersInjector.injectNotificationDataRepository(service, notificationDataRepositoryProvider.get());
      FcmListenerService_MembersInjector.injectRelevancyDataRepository(service, relevancyDataRepositoryProvider.get());
      FcmListenerService_MembersInjector.injectNotificationHelper(service, notificationHelperProvider.get());
      FcmListenerService_MembersInjector.injectPreferenceManager(service, preferenceManagerProvider.get());
      FcmListenerService_MembersInjector.injectImageUtils(service, imageUtilsProvider.get());
      FcmListenerService_MembersInjector.injectAnalyticsManager(service, provideAppAnalyticsManagerProvider.get());
      // FCM registration and manual poll job are built fresh for each injection
      FcmListenerService_MembersInjector.injectFcmRegistration(service, createFcmRegistration());
      FcmListenerService_MembersInjector.injectManualPollJob(service, getManualPollJob());
      return service;
    }

    private OnboardingLoginDialogFragmentVM injectOnboardingLoginDialogFragmentVM(OnboardingLoginDialogFragmentVM vm) {
      OnboardingLoginDialogFragmentVM_MembersInjector.injectRxBus(vm, rxBusProvider.get());
      OnboardingLoginDialogFragmentVM_MembersInjector.injectAnalyticsManager(vm, provideAppAnalyticsManagerProvider.get());
      return vm;
    }

    private SingleCardActivity injectSingleCardActivity(SingleCardActivity activity) {
      BaseJetpackActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      CardActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
      CardActivity_MembersInjector.injectHomeFeedListenManager(activity, homeFeedListenManagerProvider.get());
      return activity;
    }

    private CreatorFollowButtonViewModel injectCreatorFollowButtonViewModel(CreatorFollowButtonViewModel model) {
      CreatorFollowButtonViewModel_MembersInjector.injectRxBus(model, rxBusProvider.get());
      CreatorFollowButtonViewModel_MembersInjector.injectAnalyticsManager(model, provideAppAnalyticsManagerProvider.get());
      CreatorFollowButtonViewModel_MembersInjector.injectVendorDataRepository(model, vendorDataRepositoryProvider.get());
      return model;
    }
  }
}
