package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.models.stocks.StocksCardsData;
import com.lorvetro.app.network.models.location.LocationResponse;
import com.lorvetro.app.network.models.districts.DistrictNetwork;
import com.lorvetro.app.network.models.user_service.DeviceRegResponse;
import com.lorvetro.app.network.models.user_service.LoginResponse;
import com.lorvetro.app.network.models.topics_selection_relevancy.RelevancyTopicsData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingDataResponse;
import com.lorvetro.app.network.models.user_service.FetchMetaResponse;
import com.lorvetro.app.network.apis.UserApiService;
import com.lorvetro.app.network.models.deck.deckfeedback.DeckSubmitFeedback;
import com.lorvetro.app.network.models.location.RegisterLocRequest;
import com.lorvetro.app.network.models.notification.NotificationPreferences;
import com.lorvetro.app.network.models.onboarding.OnboardingDataRequest;
import com.lorvetro.app.network.models.topics_selection_relevancy.TopicRelevancyDataRequest;
import com.lorvetro.app.network.models.user_service.DeviceRegRequest;
import com.lorvetro.app.network.models.user_service.FetchMetaRequest;
import com.lorvetro.app.network.models.user_service.LoginRequest;
import com.lorvetro.app.network.models.user_service.OnboardingFeaturesRequest;
import com.lorvetro.app.network.models.user_service.RegisterLocationRequest;
import com.lorvetro.app.network.models.user_service.SyncMetaRequest;
import com.lorvetro.app.network.models.user_service.SyncTagsRequest;
import com.lorvetro.app.network.models.user_service.UserServiceRequestBody;
import com.lorvetro.app.network.models.vendor.VendorPreferencesRequest;
import com.lorvetro.app.network.models.video_opinion.FollowUserRequest;
import com.lorvetro.core.Tenant;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Singleton;

/**
 * Remote data source for user related API calls
 */
@Singleton
public class UserRemoteDataSource {

    private final UserApiService userApiService;

    /**
     * One service backs every method; instances come from UserRemoteDataSource_Factory.
     */
    public UserRemoteDataSource(UserApiService userApiService) {
        this.userApiService = userApiService;
    }

    /**
     * API to delete user profile.
     */
    public Completable deleteProfile(String userId) {
        // Completable: callers learn only success or failure, never a response body.
        return userApiService.deleteProfile(userId);
    }

    /**
     * RemoteDataSource method to fetch onboarding data
     */
    public Observable<FetchMetaResponse> fetchMeta(Tenant tenant,
                                FetchMetaRequest fetchMetaRequest) {
        // Methods taking a Tenant send only its language code; a null tenant throws
        // NullPointerException when the method is called, not through the stream's error path.
        return userApiService.fetchMeta(tenant.getLanguageCode(), fetchMetaRequest);
    }

    /**
     * RemoteDataSource to follow user
     */
    public Completable followUser(FollowUserRequest followUserRequest) {
        return userApiService.followUser(followUserRequest);
    }

    public Observable<OnboardingDataResponse> fetchOnboardingCards() {
        return userApiService.fetchOnboardingCards();
    }

    /**
     * RemoteDataSource to get the stocks cards of a tenant
     */
    public Observable<StocksCardsData> fetchStocksCards(String tenant) {
        return userApiService.fetchStocksCards(tenant);
    }

    public Observable<RelevancyTopicsData> fetchTopicPreference(Tenant tenant) {
        return userApiService.fetchTopicPreference(tenant.getLanguageCode());
    }

    /**
     * RemoteDataSource method to perform login for user
     */
    public Observable<LoginResponse> login(LoginRequest loginRequest) {
        // login emits through an Observable, while logout is a Completable with no result.
        return userApiService.login(loginRequest);
    }

    /**
     * RemoteDataSource method to perform logout for the user
     */
    public Completable logout() {
        return userApiService.logout();
    }

    /**
     * RemoteDataSource method for device registration
     */
    public Observable<DeviceRegResponse> registerDevice(DeviceRegRequest deviceRegRequest) {
        return userApiService.registerDevice(deviceRegRequest);
    }

    /**
     * RemoteDataSource method for device location registration
     */
    public Observable<DistrictNetwork> registerLocation(RegisterLocationRequest registerLocationRequest) {
        // registerLocation and registerLoc take different request types and reach different
        // service methods, so one cannot stand in for the other.
        return userApiService.registerLocation(registerLocationRequest);
    }

    /**
     * RemoteDataSource method for user location registration
     */
    public Observable<LocationResponse> registerLoc(RegisterLocRequest registerLocRequest) {
        return userApiService.registerUserLocation(registerLocRequest);
    }

    /**
     * RemoteDataSource method to update Notification settings
     */
    public Single<Boolean> updateNotificationPreferences(NotificationPreferences settings) {
        // The only method here returning Single, so callers get exactly one value or an error.
        return userApiService.updateNotificationPreferences(settings);
    }

    /**
     * RemoteDataSource method to feedback for swiped article in deck
     */
    public Completable submitDeckFeedback(Tenant tenant,
                                          DeckSubmitFeedback deckSubmitFeedback) {
        // The language code goes first, then the feedback body.
        return userApiService.submitDeckFeedback(tenant.getLanguageCode(), deckSubmitFeedback);
    }

    /** RemoteDataSource method to sync meta data */
    public Completable syncMeta(Tenant tenant, SyncMetaRequest syncMetaRequest) {
        return userApiService.syncMeta(tenant.getLanguageCode(), syncMetaRequest);
    }

    /** RemoteDataSource method to perform onboarding */
    public Completable submitOnboardingData(Tenant tenant,
                                            OnboardingDataRequest onboardingDataRequest) {
        return userApiService.updateOnboardingCards(tenant.getLanguageCode(), onboardingDataRequest);
    }

    /** RemoteDataSource method to sync Tags data for the user */
    public Completable syncTags(Tenant tenant, SyncTagsRequest tagsRequest) {
        return userApiService.syncTags(tenant.getLanguageCode(), tagsRequest);
    }

    /** RemoteDataSource method to perform update topic preferences for the user */
    public Completable submitTopicRelevancy(Tenant tenant,
                                            TopicRelevancyDataRequest topicRelevancyRequest) {
        return userApiService.updateTopicPreference(tenant.getLanguageCode(), topicRelevancyRequest);
    }

    /**
     * RemoteDataSource method to update vendor preferences
     */
    public Completable updateVendorPreferences(VendorPreferencesRequest vendorPreferencesRequest) {
        return userApiService.updateVendorPreferences(vendorPreferencesRequest);
    }

    /**
     * RemoteDataSource method to toggle header topics
     */
    public Completable toggleHeaderTopic(String tenant, UserServiceRequestBody request) {
        // tenant is passed as the first argument and the request body as the second.
        return userApiService.toggleHeaderTopic(tenant, request);
    }

    /**
     * RemoteDataSource method to update onboarding features
     */
    public Completable updateOnboardingFeatures(String tenant,
                                                OnboardingFeaturesRequest request) {
        // tenant is forwarded as the first argument, ahead of the request.
        return userApiService.toggleOnboarding(tenant, request);
    }

    /**
     * RemoteDataSource method to update watchlist user settings
     */
    public Completable toggleWatchlist(String tenant, String stockId, Boolean checked) {
        // checked is a boxed Boolean, so a null is forwarded as is rather than failing in this
        // method.
        return userApiService.toggleWatchlist(tenant, stockId, checked);
    }
}
