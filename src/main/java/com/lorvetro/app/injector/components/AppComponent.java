/*
 * Declares the application-wide dependency graph. It has one void inject method for each class
 * that receives its dependencies by member injection: the application object, background services
 * and jobs, activities, a card presenter, custom views, fragments, a bottom sheet and widget
 * classes. It also has accessor methods that hand out the shared managers and the Dali instance
 * directly. Callers obtain an implementation and call inject on a newly created object before it
 * reads any injected field. The compiler picks the inject overload from the argument's static
 * type, so passing a subclass through a supertype-typed reference selects the supertype's
 * overload.
 */
package com.lorvetro.app.injector.components;

import at.favre.lib.dali.Dali;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.gcm.GcmInstanceIdListenerService;
import com.lorvetro.app.gcm.GcmListenerService;
import com.lorvetro.app.gcm.GcmPollingService;
import com.lorvetro.app.gcm.GcmRegistrationService;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.network.apis.RestApiManager;
import com.lorvetro.app.syncing.CustomCardCacheToDiskService;
import com.lorvetro.app.syncing.MarkNotificationConsumedService;
import com.lorvetro.app.syncing.NewsFetchFirstTimeService;
import com.lorvetro.app.syncing.NewsFetchService;
import com.lorvetro.app.syncing.TossStatusSyncService;
import com.lorvetro.app.ui.activities.LiveCardsActivity;
import com.lorvetro.app.ui.activities.ReferralCodeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.WebViewActivity;
import com.lorvetro.app.ui.cardpresenters.CardPresenter;
import com.lorvetro.app.ui.customviews.AdView;
import com.lorvetro.app.ui.customviews.CustomErrorView;
import com.lorvetro.app.ui.customviews.CustomWebView;
import com.lorvetro.app.ui.customviews.EmbeddedVideoPlayer;
import com.lorvetro.app.ui.customviews.ImageGalleryView;
import com.lorvetro.app.ui.customviews.NativeView;
import com.lorvetro.app.ui.customviews.SocialActionView;
import com.lorvetro.app.ui.customviews.category.CategoryGridLayout;
import com.lorvetro.app.ui.customviews.category.CategoryView;
import com.lorvetro.app.ui.customviews.option.OptionItemView;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragment;
import com.lorvetro.app.ui.fragments.PugmarksFragment;
import com.lorvetro.app.ui.fragments.ReferralInputDialogFragment;
import com.lorvetro.app.ui.fragments.SearchIntroPugmarkFragment;
import com.lorvetro.app.ui.fragments.TossListFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.BaseBottomSheet;
import com.lorvetro.app.ui.widget.WidgetProvider;
import com.lorvetro.app.ui.widget.WidgetService;
import com.lorvetro.app.utils.NativeAdManager;

public interface AppComponent {

    /**
     * Injects the application object itself, so anything it reads from injected fields is usable
     * only after this call returns.
     */
    void inject( InShortsApp inShortsApp );

    /**
     * DataManager is an injection target here and also a provided type through getDataManager
     * below. The two roles are separate, and this call fills the members of whatever instance is
     * passed.
     */
    void inject( DataManager dataManager );

    void inject( GcmInstanceIdListenerService gcmInstanceIdListenerService );

    void inject( GcmListenerService gcmListenerService );

    void inject( GcmPollingService gcmPollingService );

    void inject( GcmRegistrationService gcmRegistrationService );

    void inject( SyncJob syncJob );

    void inject(CustomCardCacheToDiskService customCardCacheToDiskService);

    void inject( MarkNotificationConsumedService markNotificationConsumedService );

    void inject( NewsFetchFirstTimeService newsFetchFirstTimeService );

    void inject( NewsFetchService newsFetchService );

    void inject( TossStatusSyncService tossStatusSyncService );

    void inject( LiveCardsActivity liveCardsActivity );

    void inject( ReferralCodeActivity referralCodeActivity );

    void inject( SearchResultActivity searchResultActivity );

    void inject( WebViewActivity webViewActivity );

    void inject( CardPresenter cardPresenter );

    void inject(AdView adView );

    void inject(CustomErrorView customErrorView);

    void inject(CustomWebView customWebView);

    void inject(EmbeddedVideoPlayer embeddedVideoPlayer);

    void inject( ImageGalleryView imageGalleryView );

    void inject( NativeView nativeView );

    void inject( SocialActionView socialActionView );

    void inject( CategoryGridLayout categoryGridLayout );

    void inject( CategoryView categoryView );

    void inject( OptionItemView optionItemView );

    void inject( CategoriesWithSearchFragment categoriesWithSearchFragment );

    void inject(PugmarksFragment pugmarksFragment);

    void inject(ReferralInputDialogFragment referralInputDialogFragment);

    void inject( SearchIntroPugmarkFragment searchIntroPugmarkFragment );

    void inject(TossListFragment tossListFragment);

    /**
     * BaseBottomSheet is a shared base type, so a subclass passed as BaseBottomSheet gets only the
     * members this overload knows about.
     */
    void inject( BaseBottomSheet baseBottomSheet );

    void inject( WidgetProvider widgetProvider );

    void inject( WidgetService widgetService );

    /**
     * Provision methods return a dependency straight from the graph, for code that does not take
     * member injection. This interface does not say whether repeated calls return the same
     * instance.
     */
    RestApiManager getRestApiManager();

    AnalyticsManager getAnalyticsManager();

    DataManager getDataManager();

    DBManager getDBManager();

    ImageLoadingManager getImageLoadingManager();

    PreferenceManager getPreferenceManager();

    NativeAdManager getNativeAdManager();

    Dali getDali();

}
