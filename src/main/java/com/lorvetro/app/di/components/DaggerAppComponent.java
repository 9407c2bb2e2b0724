package com.lorvetro.app.di.components;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.lorvetro.app.ads.DeckStackAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.AuthLoginResultCallback_Factory;
import com.lorvetro.app.common.NotificationFetchHelper;
import com.lorvetro.app.common.NotificationHelper;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.FeedbackDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.NotificationDataRepository;
import com.lorvetro.app.data.source.OverlayDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.jobs.NotificationJob;
import com.lorvetro.app.jobs.NotificationJob_MembersInjector;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.paho.MqttNotificationConnectionManager;
import com.lorvetro.app.paho.NotificationMqttService;
import com.lorvetro.app.paho.NotificationMqttService_MembersInjector;
import com.lorvetro.app.receivers.BootReceiver;
import com.lorvetro.app.receivers.BootReceiver_MembersInjector;
import com.lorvetro.app.receivers.NotificationCancelBroadcastReceiver;
import com.lorvetro.app.receivers.NotificationCancelBroadcastReceiver_MembersInjector;
import com.lorvetro.app.stocks.StocksManager;
import com.lorvetro.app.ui.activities.DeckFeedbackActivityViewModel;
import com.lorvetro.app.ui.activities.DeckFeedbackActivityViewModel_MembersInjector;
import com.lorvetro.app.ui.base.BaseJetpackBottomSheetDialogFragment_MembersInjector;
import com.lorvetro.app.ui.customView.AdViewModel;
import com.lorvetro.app.ui.customView.AdViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.BottomBarViewModel;
import com.lorvetro.app.ui.customView.BottomBarViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationViewVM;
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardViewModel;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.CardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckFeedbackFinishedViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckFeedbackFinishedViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckFinishedCardView2ViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckFinishedCardView2ViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardView3VM;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardView3VM_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel2;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel2_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;
import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.RelevancyTopicCardViewModel;
import com.lorvetro.app.ui.customView.cardView.RelevancyTopicCardViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.cardView.SearchLoaderCardViewModel;
import com.lorvetro.app.ui.customView.cardView.payment.CancellationFeedbackCardViewVM;
import com.lorvetro.app.ui.customView.cardView.payment.CancellationFeedbackCardViewVM_MembersInjector;
import com.lorvetro.app.ui.customView.deck.card.DeckExploreMoreItemViewModel;
import com.lorvetro.app.ui.customView.deck.card.DeckExploreMoreItemViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryVM;
import com.lorvetro.app.ui.customView.imageGallery.NewsImageGalleryVM_MembersInjector;
import com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel;
import com.lorvetro.app.ui.customView.nonYTPlayer.NonYTPlayerViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.search.adapter.SearchCreatorAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchCreatorAdapter_MembersInjector;
import com.lorvetro.app.ui.customView.youtube.YoutubeNativeViewModel;
import com.lorvetro.app.ui.customView.youtube.YoutubeNativeViewModel_MembersInjector;
import com.lorvetro.app.ui.customView.youtube.YoutubeViewModel;
import com.lorvetro.app.ui.customView.youtube.YoutubeViewModel_MembersInjector;
import com.lorvetro.app.ui.fragments.BottomBarAdSlideFragmentVM;
import com.lorvetro.app.ui.fragments.BottomBarAdSlideFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.DeckFeedbackQuestionFragmentVM;
import com.lorvetro.app.ui.fragments.DeckFeedbackQuestionFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.RelevancyPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.RelevancyPugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionVM;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionVM_MembersInjector;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionView;
import com.lorvetro.app.ui.fragments.RelevancyTagOptionView_MembersInjector;
import com.lorvetro.app.ui.fragments.SearchIntroPugmarkFragmentVM;
import com.lorvetro.app.ui.fragments.SearchIntroPugmarkFragmentVM_MembersInjector;
import com.lorvetro.app.ui.fragments.bottomsheet.BaseBottomSheetFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.NewsModificationBottomSheet;
import com.lorvetro.app.utils.ImageUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * The Builder constructor is private, so this method is the only way to get a Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * The builder takes no arguments, so every component is built the same way. Each build()
     * returns a new AppComponentImpl with its own provider fields. Objects held by one component
     * are not shared with a component built separately.
     */
    public AppComponent build() {
      return new AppComponentImpl();
    }
  }

  /**
   * Holds one Provider field per binding and one inject method per type. Each inject method fills
   * in an object the caller already built. The Provider fields are raw, so get() returns Object
   * and every read below is cast to the type the injector expects. A binding of the wrong type
   * fails with ClassCastException when the object is injected, not while the component is built.
   */
  private static final class AppComponentImpl implements AppComponent {
    Provider provider26;
    Provider provider78;
    Provider paymentDataRepository;
    Provider provider27;
    Provider provider79;
    Provider provider131;
    Provider provider28;
    Provider provider80;
    Provider provider29;
    Provider provider81;
    Provider provider30;
    Provider searchDataRepository;
    Provider bookmarkDataRepository;
    Provider provider83;
    Provider provider32;
    Provider provider84;
    Provider provider33;
    Provider provider85;
    Provider provider34;
    Provider overlayDataRepository;
    Provider provider35;
    Provider notificationFetchHelper;
    Provider provider36;
    Provider provider88;
    Provider provider37;
    Provider notificationHelper;
    Provider questionDataRepository;
    Provider provider90;
    Provider provider39;
    Provider provider91;
    Provider provider40;
    Provider provider92;
    Provider relevancyDataRepository;
    Provider mqttNotificationConnectionManager;
    Provider provider42;
    Provider stocksManager;
    Provider vendorDataRepository;
    Provider provider95;
    Provider provider44;
    Provider provider96;
    Provider newsDataRepository;
    Provider provider97;
    Provider provider46;
    /**
     * This is the only field typed as a concrete factory class instead of Provider.
     */
    AuthLoginResultCallback_Factory authLoginResultCallbackFactory;
    Provider provider47;
    Provider provider99;
    Provider provider48;
    Provider provider100;
    Provider provider49;
    Provider provider101;
    Provider provider50;
    Provider provider102;
    Provider provider51;
    Provider provider103;
    Provider userDataRepository;
    Provider provider104;
    Provider provider1;
    Provider provider53;
    Provider provider105;
    Provider provider2;
    Provider provider54;
    Provider provider106;
    Provider preferenceManager;
    Provider provider55;
    Provider provider107;
    Provider provider4;
    Provider provider56;
    Provider provider108;
    Provider analyticsManagerProvider;
    Provider provider57;
    Provider provider109;
    Provider rxBus;
    Provider provider58;
    Provider provider110;
    Provider stackAdsManagerProvider;
    Provider provider59;
    Provider feedbackDataRepository;
    Provider deckStackAdsManagerProvider;
    Provider provider60;
    Provider provider112;
    Provider provider9;
    Provider provider61;
    Provider provider113;
    Provider provider10;
    Provider provider62;
    Provider provider114;
    Provider provider11;
    Provider provider63;
    Provider provider115;
    Provider provider12;
    Provider provider64;
    Provider provider116;
    Provider provider13;
    Provider provider65;
    Provider provider117;
    Provider gsonProvider;
    Provider notificationDataRepository;
    Provider provider118;
    Provider provider15;
    Provider provider67;
    Provider provider119;
    Provider provider16;
    Provider provider68;
    Provider provider120;
    Provider provider17;
    Provider provider69;
    Provider daggerViewModelFactoryFactory;
    Provider provider18;
    Provider provider70;
    Provider provider122;
    Provider liveScoreManager;
    Provider provider71;
    Provider provider123;
    Provider provider20;
    Provider provider72;
    Provider provider124;
    Provider imageUtils;
    Provider provider73;
    Provider provider125;
    Provider provider22;
    Provider provider74;
    Provider provider126;
    Provider provider23;
    Provider provider75;
    Provider provider127;
    Provider provider24;
    Provider provider76;
    Provider provider128;
    Provider provider25;
    Provider provider77;
    Provider provider129;
    /**
     * Java runs this field initializer before the constructor body. The reference is therefore
     * already set when the staged initializers run, and they can pass it to anything they build.
     */
    private final AppComponentImpl appComponentImpl = this;

    // The providers are set up in several stages, one initializer per stage.
    AppComponentImpl() {
      initializeCoreDependencies();
      initializeDataDependencies();
      initializeCoreProviders();
      initializeFeatureProviders();
      initializeExtraProviders();
      initializeRemainingProviders();
    }

    /**
     * The injector calls run in the order listed, and each one does its own get(). If a get()
     * throws, the members set by earlier calls stay set and the instance is left partly injected.
     * Every inject method returns the same instance it was given.
     */
    private AdViewModel injectAdViewModel2(AdViewModel instance) {
      AdViewModel_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      AdViewModel_MembersInjector.e(instance, (PreferenceManager) preferenceManager.get());
      AdViewModel_MembersInjector.f(instance, (StackAdsManager) stackAdsManagerProvider.get());
      AdViewModel_MembersInjector.b(instance, (DeckStackAdsManager) deckStackAdsManagerProvider.get());
      AdViewModel_MembersInjector.d(instance, (LiveScoreManager) liveScoreManager.get());
      AdViewModel_MembersInjector.c(instance, (ImageUtils) imageUtils.get());
      return instance;
    }

    private DeckExploreMoreItemViewModel injectDeckExploreMoreItemViewModel2(
        DeckExploreMoreItemViewModel instance) {
      DeckExploreMoreItemViewModel_MembersInjector.a(instance, (ImageUtils) imageUtils.get());
      return instance;
    }

    /**
     * CardViewModel_MembersInjector runs first, so its members are set before this class's own
     * injector calls begin. A failure in a later get() leaves those first members set.
     */
    private NewsCardViewModel injectNewsCardViewModel2(NewsCardViewModel instance) {
      CardViewModel_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      NewsCardViewModel_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      NewsCardViewModel_MembersInjector.b(instance, (BookmarkDataRepository) bookmarkDataRepository.get());
      NewsCardViewModel_MembersInjector.d(instance, (NewsDataRepository) newsDataRepository.get());
      NewsCardViewModel_MembersInjector.c(instance, (ImageUtils) imageUtils.get());
      NewsCardViewModel_MembersInjector.e(instance, (OverlayDataRepository) overlayDataRepository.get());
      return instance;
    }

    private RelevancyPugmarkFragmentVM injectRelevancyPugmarkFragmentVM2(
        RelevancyPugmarkFragmentVM instance) {
      RelevancyPugmarkFragmentVM_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      RelevancyPugmarkFragmentVM_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    private YoutubeNativeViewModel injectYoutubeNativeViewModel2(YoutubeNativeViewModel instance) {
      YoutubeNativeViewModel_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      YoutubeNativeViewModel_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    private AppBottomNavigationViewVM injectAppBottomNavigationViewVM2(
        AppBottomNavigationViewVM instance) {
      AppBottomNavigationViewVM_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      AppBottomNavigationViewVM_MembersInjector.b(instance, (RxBus) rxBus.get());
      return instance;
    }

    private DeckFeedbackActivityViewModel injectDeckFeedbackActivityViewModel2(
        DeckFeedbackActivityViewModel instance) {
      DeckFeedbackActivityViewModel_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      DeckFeedbackActivityViewModel_MembersInjector.c(instance, (UserDataRepository) userDataRepository.get());
      DeckFeedbackActivityViewModel_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    private NewsImageGalleryVM injectNewsImageGalleryVM2(NewsImageGalleryVM instance) {
      NewsImageGalleryVM_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    private RelevancyTagOptionVM injectRelevancyTagOptionVM2(RelevancyTagOptionVM instance) {
      RelevancyTagOptionVM_MembersInjector.c(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      RelevancyTagOptionVM_MembersInjector.e(instance, (UserDataRepository) userDataRepository.get());
      RelevancyTagOptionVM_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      RelevancyTagOptionVM_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      RelevancyTagOptionVM_MembersInjector.d(instance, (RxBus) rxBus.get());
      return instance;
    }

    private YoutubeViewModel injectYoutubeViewModel2(YoutubeViewModel instance) {
      YoutubeViewModel_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      YoutubeViewModel_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * The daggerViewModelFactoryFactory provider is cast to ViewModelProvider.Factory, the
     * androidx interface that creates ViewModel instances. A binding of any other type fails here
     * with ClassCastException.
     */
    private BaseBottomSheetFragment injectBaseBottomSheetFragment2(BaseBottomSheetFragment instance) {
      BaseJetpackBottomSheetDialogFragment_MembersInjector.a(instance, (ViewModelProvider.Factory) daggerViewModelFactoryFactory.get());
      return instance;
    }

    private DeckFeedbackFinishedViewModel injectDeckFeedbackFinishedViewModel2(
        DeckFeedbackFinishedViewModel instance) {
      DeckFeedbackFinishedViewModel_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      DeckFeedbackFinishedViewModel_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    private NewsLoadCardViewModel injectNewsLoadCardViewModel2(NewsLoadCardViewModel instance) {
      CardViewModel_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      NewsLoadCardViewModel_MembersInjector.a(instance, (NotificationFetchHelper) notificationFetchHelper.get());
      return instance;
    }

    private RelevancyTagOptionView injectRelevancyTagOptionView2(RelevancyTagOptionView instance) {
      RelevancyTagOptionView_MembersInjector.a(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      return instance;
    }

    private BaseCustomCardViewModel injectBaseCustomCardViewModel2(
        BaseCustomCardViewModel instance) {
      CardViewModel_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      BaseCustomCardViewModel_MembersInjector.a(instance, (RxBus) rxBus.get());
      BaseCustomCardViewModel_MembersInjector.b(instance, (UserDataRepository) userDataRepository.get());
      return instance;
    }

    private DeckFeedbackQuestionFragmentVM injectDeckFeedbackQuestionFragmentVM2(
        DeckFeedbackQuestionFragmentVM instance) {
      DeckFeedbackQuestionFragmentVM_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    /**
     * Uses the same injector call and provider as injectBaseBottomSheetFragment2, so both bottom
     * sheets get their factory from one source.
     */
    private NewsModificationBottomSheet injectNewsModificationBottomSheet2(
        NewsModificationBottomSheet instance) {
      BaseJetpackBottomSheetDialogFragment_MembersInjector.a(instance, (ViewModelProvider.Factory) daggerViewModelFactoryFactory.get());
      return instance;
    }

    /**
     * PreferenceManager is read twice here, once through CardViewModel_MembersInjector and once
     * through this class's own injector. Each read is a separate get().
     */
    private RelevancyTopicCardViewModel injectRelevancyTopicCardViewModel2(
        RelevancyTopicCardViewModel instance) {
      CardViewModel_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      // createRelevancyFetchManager() is called on every injection instead of reading a provider
      // field, so each instance gets the result of its own call.
      RelevancyTopicCardViewModel_MembersInjector.d(instance, createRelevancyFetchManager());
      RelevancyTopicCardViewModel_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      RelevancyTopicCardViewModel_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      RelevancyTopicCardViewModel_MembersInjector.c(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      return instance;
    }

    private BootReceiver injectBootReceiver2(BootReceiver instance) {
      BootReceiver_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      // createFcmRegistration() is called for each BootReceiver injected, and no field keeps its
      // result.
      BootReceiver_MembersInjector.a(instance, createFcmRegistration());
      return instance;
    }

    private DeckFinishedCardView2ViewModel injectDeckFinishedCardView2ViewModel2(
        DeckFinishedCardView2ViewModel instance) {
      CardViewModel_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      DeckFinishedCardView2ViewModel_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    private NonYTPlayerViewModel injectNonYTPlayerViewModel2(NonYTPlayerViewModel instance) {
      NonYTPlayerViewModel_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      NonYTPlayerViewModel_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    private SearchCreatorAdapter injectSearchCreatorAdapter2(SearchCreatorAdapter instance) {
      SearchCreatorAdapter_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      SearchCreatorAdapter_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      SearchCreatorAdapter_MembersInjector.c(instance, (SearchDataRepository) searchDataRepository.get());
      return instance;
    }

    private BottomBarAdSlideFragmentVM injectBottomBarAdSlideFragmentVM2(
        BottomBarAdSlideFragmentVM instance) {
      BottomBarAdSlideFragmentVM_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    private DeckItemCoverCardView3VM injectDeckItemCoverCardView3VM2(
        DeckItemCoverCardView3VM instance) {
      CardViewModel_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      DeckItemCoverCardView3VM_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    private NotificationCancelBroadcastReceiver injectNotificationCancelBroadcastReceiver2(
        NotificationCancelBroadcastReceiver instance) {
      NotificationCancelBroadcastReceiver_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      NotificationCancelBroadcastReceiver_MembersInjector.b(instance, (NotificationDataRepository) notificationDataRepository.get());
      return instance;
    }

    private SearchIntroPugmarkFragmentVM injectSearchIntroPugmarkFragmentVM2(
        SearchIntroPugmarkFragmentVM instance) {
      SearchIntroPugmarkFragmentVM_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    private BottomBarViewModel injectBottomBarViewModel2(BottomBarViewModel instance) {
      BottomBarViewModel_MembersInjector.c(instance, (QuestionDataRepository) questionDataRepository.get());
      BottomBarViewModel_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      BottomBarViewModel_MembersInjector.a(instance, (LiveScoreManager) liveScoreManager.get());
      BottomBarViewModel_MembersInjector.d(instance, (StocksManager) stocksManager.get());
      BottomBarViewModel_MembersInjector.e(instance, (VendorDataRepository) vendorDataRepository.get());
      return instance;
    }

    private DeckItemCoverCardViewModel injectDeckItemCoverCardViewModel3(
        DeckItemCoverCardViewModel instance) {
      CardViewModel_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      DeckItemCoverCardViewModel_MembersInjector.b(instance, (RxBus) rxBus.get());
      DeckItemCoverCardViewModel_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    /**
     * The job draws on six providers. Their get() calls run when the job is injected, not when the
     * component is built, so a provider that fails only surfaces at that point.
     */
    private NotificationJob injectNotificationJob2(NotificationJob instance) {
      NotificationJob_MembersInjector.e(instance, (PreferenceManager) preferenceManager.get());
      NotificationJob_MembersInjector.c(instance, (NotificationDataRepository) notificationDataRepository.get());
      NotificationJob_MembersInjector.f(instance, (RelevancyDataRepository) relevancyDataRepository.get());
      NotificationJob_MembersInjector.d(instance, (NotificationHelper) notificationHelper.get());
      NotificationJob_MembersInjector.b(instance, (ImageUtils) imageUtils.get());
      NotificationJob_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      return instance;
    }

    private SearchLoaderCardViewModel injectSearchLoaderCardViewModel2(
        SearchLoaderCardViewModel instance) {
      CardViewModel_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      return instance;
    }

    private CancellationFeedbackCardViewVM injectCancellationFeedbackCardViewVM2(
        CancellationFeedbackCardViewVM instance) {
      CardViewModel_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      CancellationFeedbackCardViewVM_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      CancellationFeedbackCardViewVM_MembersInjector.c(instance, (PaymentDataRepository) paymentDataRepository.get());
      CancellationFeedbackCardViewVM_MembersInjector.b(instance, (FeedbackDataRepository) feedbackDataRepository.get());
      return instance;
    }

    private DeckItemCoverCardViewModel2 injectDeckItemCoverCardViewModel22(
        DeckItemCoverCardViewModel2 instance) {
      CardViewModel_MembersInjector.a(instance, (PreferenceManager) preferenceManager.get());
      DeckItemCoverCardViewModel2_MembersInjector.e(instance, (RxBus) rxBus.get());
      DeckItemCoverCardViewModel2_MembersInjector.c(instance, (Gson) gsonProvider.get());
      DeckItemCoverCardViewModel2_MembersInjector.d(instance, (ImageUtils) imageUtils.get());
      DeckItemCoverCardViewModel2_MembersInjector.a(instance, (AnalyticsManager) analyticsManagerProvider.get());
      // As with the other create methods, createDeckFetchManager() is called once per injected
      // instance rather than being read from a provider field.
      DeckItemCoverCardViewModel2_MembersInjector.b(instance, createDeckFetchManager());
      return instance;
    }

    private NotificationMqttService injectNotificationMqttService2(
        NotificationMqttService instance) {
      NotificationMqttService_MembersInjector.b(instance, (PreferenceManager) preferenceManager.get());
      NotificationMqttService_MembersInjector.a(instance, (MqttNotificationConnectionManager) mqttNotificationConnectionManager.get());
      return instance;
    }
  }
}
