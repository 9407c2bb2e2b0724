package com.lorvetro.app.di.components;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.application.InShortsApp_MembersInjector;
import com.lorvetro.app.application.InshortsGlideModule;
import com.lorvetro.app.application.InshortsGlideModule_MembersInjector;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.common.RxBusGlobalObserver;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.MultiVideoDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.SpacesDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.di.AuthLoginResultCallbackFactory;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.jobs.SyncJob_MembersInjector;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.ui.activities.TopicSelectionActivityVM;
import com.lorvetro.app.ui.activities.TopicSelectionActivityVM_MembersInjector;
import com.lorvetro.app.ui.activities.TopicsActivityViewModel;
import com.lorvetro.app.ui.activities.TopicsActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.adapters.TopicsAdapter;
import com.lorvetro.app.ui.adapters.TopicsAdapter_MembersInjector;
import com.lorvetro.app.ui.adapters.cardadapter.HomeCardAdapter;
import com.lorvetro.app.ui.adapters.cardadapter.HomeCardAdapter_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackFragment_MembersInjector;
import com.lorvetro.app.ui.customView.PollViewViewModel;
import com.lorvetro.app.ui.customView.PollViewViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.CardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DFPTwoInOneCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DFPVideoCardViewModel;
import com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck4CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.Deck6CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;
import com.lorvetro.app.ui.customView.cardView.PortfolioCardViewModel;
import com.lorvetro.app.ui.customView.cardView.PortfolioCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7IntroCardViewModel;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7IntroCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.payment.SubscriptionCardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.SubscriptionCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardItemViewHolder;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardItemViewHolder_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardViewModel;
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.Deck4and6IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.Deck4and6IntroCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.Deck5IntroCardViewModel;
import com.lorvetro.app.ui.customView.deck.card.Deck5IntroCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.discover.insights.InsightsLayoutVM;
import com.lorvetro.app.ui.customView.discover.insights.InsightsLayoutVM_MembersInjector;
import com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM;
import com.lorvetro.app.ui.customView.discover.polls.PollLayoutVM_MembersInjector;
import com.lorvetro.app.ui.customView.discover.topics.ItemDiscoverNewsPageVM;
import com.lorvetro.app.ui.customView.discover.topics.ItemDiscoverNewsPageVM_MembersInjector;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.overlay.ImageOverlayViewModel;
import com.lorvetro.app.ui.customView.overlay.ImageOverlayViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.profile.ProfileInfoViewModel;
import com.lorvetro.app.ui.customView.profile.ProfileInfoViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.profile.ProfileSignInViewModel;
import com.lorvetro.app.ui.customView.profile.ProfileSignInViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.topad.TopAdViewModel;
import com.lorvetro.app.ui.customView.topad.TopAdViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel;
import com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel_MembersInjector;
import com.lorvetro.app.ui.fragments.PersonalizeFeedFragmentVM;
import com.lorvetro.app.ui.fragments.PersonalizeFeedFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragment;
import com.lorvetro.app.ui.fragments.PreviewShortFragment;
import com.lorvetro.app.ui.fragments.ProfileFeedFragment;
import com.lorvetro.app.ui.fragments.ProfileFragment;
import com.lorvetro.app.ui.fragments.ProfileFragment_MembersInjector;
import com.lorvetro.app.utils.ImagePrefetch;
import com.lorvetro.app.utils.ImagePrefetch_MembersInjector;
import com.lorvetro.app.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger-generated holder for the component implementation. Adding a dependency to an injected
 * type means adding a provider field and a call in that type's inject method below.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Every inject method reads these provider fields directly, with no null check. All of them must
   * be assigned before the first inject call. An unassigned field fails with a
   * NullPointerException at injection time, not when the component is built.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * get() runs on every injection. Whether repeated calls return one shared object or a new one
     * each time depends on how the binding is scoped, not on anything in this class.
     */
    Provider<ImageUtils> imageUtilsProvider;

    Provider<PreferenceManager> preferenceManagerProvider;

    Provider<OkHttpClient> okHttpClientProvider;

    Provider<Gson> gsonProvider;

    Provider<FeedDataRepository> feedDataRepositoryProvider;

    Provider<ConfigDataRepository> configDataRepositoryProvider;

    Provider<UserDataRepository> userDataRepositoryProvider;

    Provider<ReadDataRepository> readDataRepositoryProvider;

    Provider<GlobalDataRepository> globalDataRepositoryProvider;

    Provider<QuestionDataRepository> questionDataRepositoryProvider;

    Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * The four fragments below get this factory through BaseJetpackFragment_MembersInjector.
     * Changing this binding changes what all of them receive.
     */
    Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    Provider<DeckDataRepository> deckDataRepositoryProvider;

    Provider<RxBus> rxBusProvider;

    Provider<AuthLoginResultCallbackFactory> authLoginResultCallbackFactoryProvider;

    Provider<RxBusGlobalObserver> rxBusGlobalObserverProvider;

    Provider<SpacesDataRepository> spacesDataRepositoryProvider;

    Provider<MultiVideoDataRepository> multiVideoDataRepositoryProvider;

    Provider<LiveScoreManager> liveScoreManagerProvider;

    Provider<TopAdsManager> topAdsManagerProvider;

    Provider<SearchDataRepository> searchDataRepositoryProvider;

    Provider<RelevancyDataRepository> relevancyDataRepositoryProvider;

    Provider<PaymentDataRepository> paymentDataRepositoryProvider;

    Provider<OverlayDataRepository> overlayDataRepositoryProvider;

    Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

    /**
     * Each inject method works on an instance the caller already built and returns that same
     * object. Nothing is constructed here, so a null instance goes straight to the injector calls.
     */
    private PersonalizeFeedFragmentVM injectPersonalizeFeedFragmentVM2(
        PersonalizeFeedFragmentVM instance) {
      PersonalizeFeedFragmentVM_MembersInjector.a(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * Each get() is evaluated just before its injector call, and the calls run top to bottom. If a
     * provider throws partway, the calls before it have already run on the instance and the
     * exception reaches the caller. For example, a failure in paymentDataRepositoryProvider.get()
     * comes after two of the three calls.
     */
    private SubscriptionCardViewVM injectSubscriptionCardViewVM2(SubscriptionCardViewVM instance) {
      // Dagger injects base-class members before subclass members, which is why the CardViewModel
      // call leads every card view model method. Keep it first when adding a card type.
      CardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      SubscriptionCardViewVM_MembersInjector.a(instance, analyticsManagerProvider.get());
      SubscriptionCardViewVM_MembersInjector.b(instance, paymentDataRepositoryProvider.get());
      return instance;
    }

    private DFPTwoInOneCardViewModel injectDFPTwoInOneCardViewModel2(
        DFPTwoInOneCardViewModel instance) {
      // get() is called twice here, once for the base injection and once for the subclass one.
      // Both receive the same PreferenceManager only if that binding is scoped.
      CardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      DFPTwoInOneCardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      return instance;
    }

    private HomeCardAdapter injectHomeCardAdapter2(HomeCardAdapter instance) {
      HomeCardAdapter_MembersInjector.a(instance, preferenceManagerProvider.get());
      return instance;
    }

    private PollLayoutVM injectPollLayoutVM2(PollLayoutVM instance) {
      PollLayoutVM_MembersInjector.e(instance, searchDataRepositoryProvider.get());
      PollLayoutVM_MembersInjector.d(instance, questionDataRepositoryProvider.get());
      PollLayoutVM_MembersInjector.c(instance, preferenceManagerProvider.get());
      PollLayoutVM_MembersInjector.b(instance, imageUtilsProvider.get());
      PollLayoutVM_MembersInjector.a(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * This is the widest injection in the component: ten calls. getLocationHelper() and
     * createFcmRegistration() are invoked anew on every SyncJob injection rather than read from a
     * provider field. If getLocationHelper() throws, seven calls have already run on the job. If
     * createFcmRegistration() throws, nine have.
     */
    private SyncJob injectSyncJob2(SyncJob instance) {
      SyncJob_MembersInjector.g(instance, preferenceManagerProvider.get());
      SyncJob_MembersInjector.d(instance, feedDataRepositoryProvider.get());
      SyncJob_MembersInjector.b(instance, configDataRepositoryProvider.get());
      SyncJob_MembersInjector.j(instance, userDataRepositoryProvider.get());
      SyncJob_MembersInjector.i(instance, readDataRepositoryProvider.get());
      SyncJob_MembersInjector.e(instance, globalDataRepositoryProvider.get());
      SyncJob_MembersInjector.h(instance, questionDataRepositoryProvider.get());
      SyncJob_MembersInjector.f(instance, getLocationHelper());
      SyncJob_MembersInjector.a(instance, analyticsManagerProvider.get());
      SyncJob_MembersInjector.c(instance, createFcmRegistration());
      return instance;
    }

    /**
     * Only the CardViewModel injection runs for this type. Any further dependency it needs has to
     * be added as a call here.
     */
    private DFPVideoCardViewModel injectDFPVideoCardViewModel2(DFPVideoCardViewModel instance) {
      CardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      return instance;
    }

    private ImageOverlayViewModel injectImageOverlayViewModel2(ImageOverlayViewModel instance) {
      ImageOverlayViewModel_MembersInjector.b(instance, overlayDataRepositoryProvider.get());
      ImageOverlayViewModel_MembersInjector.a(instance, analyticsManagerProvider.get());
      return instance;
    }

    private PollViewViewModel injectPollViewViewModel2(PollViewViewModel instance) {
      PollViewViewModel_MembersInjector.a(instance, analyticsManagerProvider.get());
      PollViewViewModel_MembersInjector.c(instance, preferenceManagerProvider.get());
      PollViewViewModel_MembersInjector.d(instance, questionDataRepositoryProvider.get());
      PollViewViewModel_MembersInjector.b(instance, imageUtilsProvider.get());
      // PollViewViewModel receives the RxBus binding. Whether it shares one bus with
      // ImagePrefetch, PortfolioCardViewModel, TopicHomeCardViewModel and the application depends
      // on that binding's scope.
      PollViewViewModel_MembersInjector.e(instance, rxBusProvider.get());
      return instance;
    }

    private TopAdViewModel injectTopAdViewModel2(TopAdViewModel instance) {
      TopAdViewModel_MembersInjector.b(instance, topAdsManagerProvider.get());
      TopAdViewModel_MembersInjector.a(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * The Deck4 cover receives no DeckDataRepository, unlike the Deck5, Deck6 and Deck7 covers.
     * Copying one of those methods for a new deck type brings that extra call with it.
     */
    private Deck4CoverCardViewVM injectDeck4CoverCardViewVM2(Deck4CoverCardViewVM instance) {
      CardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      Deck4CoverCardViewVM_MembersInjector.a(instance, analyticsManagerProvider.get());
      return instance;
    }

    private ImagePrefetch injectImagePrefetch2(ImagePrefetch instance) {
      ImagePrefetch_MembersInjector.c(instance, questionDataRepositoryProvider.get());
      ImagePrefetch_MembersInjector.b(instance, preferenceManagerProvider.get());
      ImagePrefetch_MembersInjector.a(instance, imageUtilsProvider.get());
      ImagePrefetch_MembersInjector.d(instance, rxBusProvider.get());
      return instance;
    }

    private PortfolioCardViewModel injectPortfolioCardViewModel2(PortfolioCardViewModel instance) {
      CardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      PortfolioCardViewModel_MembersInjector.a(instance, analyticsManagerProvider.get());
      // getPortfolioDataRepository() is called on each injection instead of through a provider
      // field, so every portfolio card triggers that call.
      PortfolioCardViewModel_MembersInjector.b(instance, getPortfolioDataRepository());
      PortfolioCardViewModel_MembersInjector.c(instance, rxBusProvider.get());
      return instance;
    }

    private TopicHomeCardItemViewHolder injectTopicHomeCardItemViewHolder2(
        TopicHomeCardItemViewHolder instance) {
      TopicHomeCardItemViewHolder_MembersInjector.a(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * The same method serves both the Deck4 and Deck6 intro cards, so a dependency added here
     * reaches both deck types.
     */
    private Deck4and6IntroCardViewModel injectDeck4and6IntroCardViewModel2(
        Deck4and6IntroCardViewModel instance) {
      Deck4and6IntroCardViewModel_MembersInjector.c(instance, preferenceManagerProvider.get());
      Deck4and6IntroCardViewModel_MembersInjector.a(instance, analyticsManagerProvider.get());
      Deck4and6IntroCardViewModel_MembersInjector.b(instance, deckDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Application-level injection. Every binding used here must be resolvable when the application
     * is injected, since a throw from any get() stops the remaining calls. For example, a failure
     * in spacesDataRepositoryProvider.get() leaves the last two calls unrun.
     */
    private InShortsApp injectInShortsApp(InShortsApp instance) {
      InShortsApp_MembersInjector.c(instance, gsonProvider.get());
      InShortsApp_MembersInjector.a(instance, analyticsManagerProvider.get());
      InShortsApp_MembersInjector.e(instance, preferenceManagerProvider.get());
      InShortsApp_MembersInjector.g(instance, rxBusGlobalObserverProvider.get());
      InShortsApp_MembersInjector.b(instance, deckDataRepositoryProvider.get());
      InShortsApp_MembersInjector.i(instance, userDataRepositoryProvider.get());
      InShortsApp_MembersInjector.h(instance, spacesDataRepositoryProvider.get());
      InShortsApp_MembersInjector.d(instance, multiVideoDataRepositoryProvider.get());
      InShortsApp_MembersInjector.f(instance, rxBusProvider.get());
      return instance;
    }

    /**
     * This fragment, PreviewShortFragment and ProfileFeedFragment need only the base fragment
     * injection. A field declared on one of them needs its own call here.
     */
    private PreferencesPugmarkFragment injectPreferencesPugmarkFragment2(
        PreferencesPugmarkFragment instance) {
      BaseJetpackFragment_MembersInjector.a(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * After the base injection, TopicHomeCardViewModel takes six more bindings. A throw in any of
     * them leaves the card partly injected, as described for injectSubscriptionCardViewVM2.
     */
    private TopicHomeCardViewModel injectTopicHomeCardViewModel2(TopicHomeCardViewModel instance) {
      CardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      TopicHomeCardViewModel_MembersInjector.f(instance, searchDataRepositoryProvider.get());
      TopicHomeCardViewModel_MembersInjector.b(instance, feedDataRepositoryProvider.get());
      TopicHomeCardViewModel_MembersInjector.a(instance, analyticsManagerProvider.get());
      TopicHomeCardViewModel_MembersInjector.e(instance, rxBusProvider.get());
      TopicHomeCardViewModel_MembersInjector.d(instance, paymentDataRepositoryProvider.get());
      TopicHomeCardViewModel_MembersInjector.c(instance, newsCardDataRepositoryProvider.get());
      return instance;
    }

    private Deck5CoverCardViewVM injectDeck5CoverCardViewVM2(Deck5CoverCardViewVM instance) {
      CardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      Deck5CoverCardViewVM_MembersInjector.a(instance, analyticsManagerProvider.get());
      Deck5CoverCardViewVM_MembersInjector.b(instance, deckDataRepositoryProvider.get());
      return instance;
    }

    /**
     * The OkHttpClient comes from the graph here, so this module depends on that binding being
     * resolvable whenever the module is injected.
     */
    private InshortsGlideModule injectInshortsGlideModule2(InshortsGlideModule instance) {
      InshortsGlideModule_MembersInjector.a(instance, okHttpClientProvider.get());
      return instance;
    }

    private PreviewShortFragment injectPreviewShortFragment2(PreviewShortFragment instance) {
      BaseJetpackFragment_MembersInjector.a(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private TopicSelectionActivityVM injectTopicSelectionActivityVM2(
        TopicSelectionActivityVM instance) {
      TopicSelectionActivityVM_MembersInjector.b(instance, preferenceManagerProvider.get());
      TopicSelectionActivityVM_MembersInjector.c(instance, userDataRepositoryProvider.get());
      TopicSelectionActivityVM_MembersInjector.a(instance, analyticsManagerProvider.get());
      return instance;
    }

    private Deck5IntroCardViewModel injectDeck5IntroCardViewModel2(Deck5IntroCardViewModel instance) {
      Deck5IntroCardViewModel_MembersInjector.c(instance, preferenceManagerProvider.get());
      Deck5IntroCardViewModel_MembersInjector.a(instance, analyticsManagerProvider.get());
      Deck5IntroCardViewModel_MembersInjector.b(instance, deckDataRepositoryProvider.get());
      return instance;
    }

    private InsightsLayoutVM injectInsightsLayoutVM2(InsightsLayoutVM instance) {
      InsightsLayoutVM_MembersInjector.c(instance, searchDataRepositoryProvider.get());
      InsightsLayoutVM_MembersInjector.b(instance, preferenceManagerProvider.get());
      InsightsLayoutVM_MembersInjector.a(instance, analyticsManagerProvider.get());
      return instance;
    }

    private ProfileFeedFragment injectProfileFeedFragment2(ProfileFeedFragment instance) {
      BaseJetpackFragment_MembersInjector.a(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private TopicsActivityViewModel injectTopicsActivityViewModel2(TopicsActivityViewModel instance) {
      TopicsActivityViewModel_MembersInjector.b(instance, searchDataRepositoryProvider.get());
      TopicsActivityViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      return instance;
    }

    private Deck6CoverCardViewVM injectDeck6CoverCardViewVM2(Deck6CoverCardViewVM instance) {
      CardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      Deck6CoverCardViewVM_MembersInjector.a(instance, analyticsManagerProvider.get());
      Deck6CoverCardViewVM_MembersInjector.b(instance, deckDataRepositoryProvider.get());
      return instance;
    }

    private ItemDiscoverNewsPageVM injectItemDiscoverNewsPageVM2(ItemDiscoverNewsPageVM instance) {
      ItemDiscoverNewsPageVM_MembersInjector.a(instance, preferenceManagerProvider.get());
      ItemDiscoverNewsPageVM_MembersInjector.b(instance, searchDataRepositoryProvider.get());
      return instance;
    }

    /**
     * Base fragment injection comes before the ProfileFragment call, following Dagger's
     * base-class-first order.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseJetpackFragment_MembersInjector.a(instance, viewModelFactoryProvider.get());
      ProfileFragment_MembersInjector.a(instance, authLoginResultCallbackFactoryProvider.get());
      return instance;
    }

    private TopicsAdapter injectTopicsAdapter2(TopicsAdapter instance) {
      TopicsAdapter_MembersInjector.a(instance, preferenceManagerProvider.get());
      return instance;
    }

    /**
     * The Deck7 cover is the only cover card that also receives ReadDataRepository.
     */
    private Deck7CoverCardViewVM injectDeck7CoverCardViewVM2(Deck7CoverCardViewVM instance) {
      CardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      Deck7CoverCardViewVM_MembersInjector.a(instance, analyticsManagerProvider.get());
      Deck7CoverCardViewVM_MembersInjector.b(instance, deckDataRepositoryProvider.get());
      Deck7CoverCardViewVM_MembersInjector.c(instance, readDataRepositoryProvider.get());
      return instance;
    }

    private LiveScoreViewModel injectLiveScoreViewModel2(LiveScoreViewModel instance) {
      LiveScoreViewModel_MembersInjector.c(instance, preferenceManagerProvider.get());
      LiveScoreViewModel_MembersInjector.b(instance, liveScoreManagerProvider.get());
      LiveScoreViewModel_MembersInjector.a(instance, analyticsManagerProvider.get());
      return instance;
    }

    private ProfileInfoViewModel injectProfileInfoViewModel2(ProfileInfoViewModel instance) {
      ProfileInfoViewModel_MembersInjector.b(instance, preferenceManagerProvider.get());
      ProfileInfoViewModel_MembersInjector.a(instance, analyticsManagerProvider.get());
      return instance;
    }

    private TopicsGalleryViewVM injectTopicsGalleryViewVM2(TopicsGalleryViewVM instance) {
      TopicsGalleryViewVM_MembersInjector.d(instance, searchDataRepositoryProvider.get());
      TopicsGalleryViewVM_MembersInjector.b(instance, preferenceManagerProvider.get());
      TopicsGalleryViewVM_MembersInjector.c(instance, relevancyDataRepositoryProvider.get());
      TopicsGalleryViewVM_MembersInjector.a(instance, analyticsManagerProvider.get());
      return instance;
    }

    private Deck7IntroCardViewModel injectDeck7IntroCardViewModel2(Deck7IntroCardViewModel instance) {
      Deck7IntroCardViewModel_MembersInjector.c(instance, preferenceManagerProvider.get());
      Deck7IntroCardViewModel_MembersInjector.a(instance, analyticsManagerProvider.get());
      Deck7IntroCardViewModel_MembersInjector.b(instance, deckDataRepositoryProvider.get());
      return instance;
    }

    /**
     * As with DFPVideoCardViewModel, only the CardViewModel injection applies. Anything else this
     * card needs must be added here.
     */
    private LoadMoreCardViewModel injectLoadMoreCardViewModel2(LoadMoreCardViewModel instance) {
      CardViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      return instance;
    }

    private ProfileSignInViewModel injectProfileSignInViewModel2(ProfileSignInViewModel instance) {
      ProfileSignInViewModel_MembersInjector.a(instance, preferenceManagerProvider.get());
      return instance;
    }

    private TrendingTopicViewModel injectTrendingTopicViewModel2(TrendingTopicViewModel instance) {
      TrendingTopicViewModel_MembersInjector.a(instance, imageUtilsProvider.get());
      TrendingTopicViewModel_MembersInjector.b(instance, preferenceManagerProvider.get());
      return instance;
    }

  }
}
