package com.lorvetro.app.network.apis;

import com.lorvetro.app.network.models.deck.deckfeedback.DeckSubmitFeedback;
import com.lorvetro.app.network.models.districts.DistrictNetwork;
import com.lorvetro.app.network.models.location.LocationResponse;
import com.lorvetro.app.network.models.location.RegisterLocRequest;
import com.lorvetro.app.network.models.notification.NotificationPreferences;
import com.lorvetro.app.network.models.onboarding.OnboardingDataRequest;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingDataResponse;
import com.lorvetro.app.network.models.overlay.ClickedOverlaysRequest;
import com.lorvetro.app.network.models.relevancy.RelevancyResponse;
import com.lorvetro.app.network.models.relevancy.TagResponse;
import com.lorvetro.app.network.models.relevancy.TagSearchRequest;
import com.lorvetro.app.network.models.relevancy.TagSearchResponse;
import com.lorvetro.app.network.models.relevancy.TopicRelevancyCardResponse;
import com.lorvetro.app.network.models.stocks.StocksCardsData;
import com.lorvetro.app.network.models.topics_selection_relevancy.RelevancyTopicsData;
import com.lorvetro.app.network.models.topics_selection_relevancy.TopicRelevancyDataRequest;
import com.lorvetro.app.network.models.user_service.DeviceRegRequest;
import com.lorvetro.app.network.models.user_service.DeviceRegResponse;
import com.lorvetro.app.network.models.user_service.FetchMetaRequest;
import com.lorvetro.app.network.models.user_service.FetchMetaResponse;
import com.lorvetro.app.network.models.user_service.LoginRequest;
import com.lorvetro.app.network.models.user_service.LoginResponse;
import com.lorvetro.app.network.models.user_service.NewsEventsRequest;
import com.lorvetro.app.network.models.user_service.NewsEventsResponse;
import com.lorvetro.app.network.models.user_service.OnboardingFeaturesRequest;
import com.lorvetro.app.network.models.user_service.RegisterLocationRequest;
import com.lorvetro.app.network.models.user_service.SyncMetaRequest;
import com.lorvetro.app.network.models.user_service.SyncTagsRequest;
import com.lorvetro.app.network.models.user_service.UserServiceRequestBody;
import com.lorvetro.app.network.models.vendor.VendorPreferencesRequest;
import com.lorvetro.app.network.models.video_opinion.FollowUserRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths with a leading slash resolve from the host root and drop any path in the base URL; the
 * rest append to it. Completable calls ignore the response body and signal an error on a non-2xx
 * status.
 */
public interface UserApiService {

  /**
   * Not tenant-scoped, like login and logout.
   */
  @POST("v3/registration/register_device")
  Observable<DeviceRegResponse> registerDevice(@Body DeviceRegRequest request);

  @POST("{tenant}/v1/tags/search")
  Observable<TagSearchResponse> searchTagsRelevancy(@Path("tenant") String tenant, @Body TagSearchRequest request);

  @POST("{tenant}/v3/sync/fetch_meta")
  Observable<FetchMetaResponse> fetchMeta(@Path("tenant") String tenant, @Body FetchMetaRequest request);

  @POST("v3/registration/login")
  Observable<LoginResponse> login(@Body LoginRequest loginRequest);

  @POST("{tenant}/v3/sync/sync_meta")
  Completable syncMeta(@Path("tenant") String tenant, @Body SyncMetaRequest request);

  /**
   * disable is a boxed Boolean, so null leaves the parameter out instead of sending false.
   */
  @POST("{tenant}/v1/toggle/watchlist")
  Completable toggleWatchlist(@Path("tenant") String tenant,
                              @Query("id") String id,
                              @Query("disable") Boolean disable);

  /**
   * A null offset or maxResults drops that parameter from the query.
   */
  @GET("{tenant}/v1/tags")
  Observable<TagResponse> fetchTags(@Path("tenant") String tenant,
                                    @Query("offset") String offset,
                                    @Query("max_results") Integer maxResults);

  /**
   * Register user location to be applied for news.
   *
   * @param registerLocationRequest {@link RegisterLocationRequest}
   *
   * @return the district for the registered location, else error.
   */
  @POST("/v3/registration/location")
  Observable<DistrictNetwork> registerLocation(@Body RegisterLocationRequest registerLocationRequest);

  /**
   * Sync list of overlays which have already been clicked.
   *
   * @return success on successful sync else error.
   */
  @POST("/v1/sync/overlay")
  Completable syncOverlays(@Body ClickedOverlaysRequest clickedOverlaysRequest);

  @POST("/v1/sync/overlay")
  Completable syncOverlaysClicked(@Body ClickedOverlaysRequest clickedOverlaysRequest);

  @POST("/v3/registration/register_location")
  Observable<LocationResponse> registerUserLocation(@Body RegisterLocRequest request);

  /**
   * Reads the v3 relevancy tags. fetchTopicRelevancyCards reads the v4 path with a different
   * response type.
   */
  @GET("/{tenant}/v3/relevancy_tags")
  Observable<RelevancyResponse> fetchRelevancyTags(@Path("tenant") String tenant);

  /**
   * Get stocks cards.
   *
   * @param tenant The tenant/region
   *
   * @return {@link StocksCardsData}
   */
  @GET("{tenant}/v1/stocks/card")
  Observable<StocksCardsData> fetchStocksCards(@Path("tenant") String tenant);

  @POST("{tenant}/v1/toggle/onboarding")
  Completable toggleOnboarding(@Path("tenant") String tenant, @Body OnboardingFeaturesRequest request);

  /**
   * @param tenant   region for which user wants to toggle the header topic
   * @param postData header topic toggle data
   *
   * @return completes when the header topic toggle succeeds
   */
  @POST("/{tenant}/v1/toggle/header_topic")
  Completable toggleHeaderTopic(@Path("tenant") String tenant, @Body UserServiceRequestBody postData);

  /**
   * Uses the same path as fetchTopicPreference, but writes to it with PUT.
   */
  @PUT("/{tenant}/v1/topic_preference")
  Completable updateTopicPreference(@Path("tenant") String tenant, @Body TopicRelevancyDataRequest request);

  /**
   * @param request, contains user follow details
   *
   * @return Completable {@link Completable}
   */
  @POST("v1/follow_user")
  Completable followUser(@Body FollowUserRequest request);

  /**
   * Updates user notification preferences.
   *
   * @param notificationPreferences request
   * @return {@link Single} of the update result
   */
  @PUT("/v1/preferences/notifications")
  Single<Boolean> updateNotificationPreferences(@Body NotificationPreferences notificationPreferences);

  @PUT("/v1/preferences/notifications")
  Single<Boolean> saveNotificationPreference(@Body NotificationPreferences notificationPreferences);

  @POST("{tenant}/v1/campaign/{subscriptionId}")
  Completable sendSubscriptionStatusOfDeck(@Path("tenant") String tenant,
                                           @Path("subscriptionId") String subscriptionId,
                                           @Query("subscribed") boolean subscribed,
                                           @Query("mobile_number") String mobileNumber);

  /**
   * This read uses POST because the request carries a body.
   */
  @POST("{tenant}/v3/bookmark/my_bookmarks")
  Observable<NewsEventsResponse> fetchBookmarks(@Path("tenant") String tenant, @Body NewsEventsRequest request);

  @POST("v3/registration/logout")
  Completable logout();

  /**
   * @param tenant   region for which user wants to toggle daily digest
   * @param id       alias for which user wants to toggle daily digest
   * @param disable  whether the daily digest is disabled
   * @param source   alias type
   *
   * @return returns the response for daily digest toggle
   */
  @POST("/{tenant}/v1/toggle/daily_digest")
  Completable toggleDailyDigest(@Path("tenant") String tenant,
                                @Query("id") String id,
                                @Query("disable") Boolean disable,
                                @Query("source") String source);

  /**
   * @param tenant region for which user wants to update data
   * @param request onboarding cards data to update
   * @return completes when the onboarding cards are updated
   */
  @PUT("/{tenant}/v1/onboarding/cards")
  Completable updateOnboardingCards(@Path("tenant") String tenant, @Body  OnboardingDataRequest request);

  /**
   * userId is URL-encoded into one path segment, so a slash in it becomes %2F.
   */
  @DELETE("v1/user/{user_id}")
  Completable deleteProfile(@Path("user_id") String userId);

  @POST("/v1/preferences/profile_news")
  Completable updateVendorPreferences(@Body VendorPreferencesRequest vendorPreferencesRequest);

  @GET("/{tenant}/v4/relevancy_tags")
  Observable<TopicRelevancyCardResponse> fetchTopicRelevancyCards(@Path("tenant") String tenant);

  /**
   * Reads the cards without a tenant, while updateOnboardingCards writes them per tenant.
   */
  @GET("/v2/onboarding/cards")
  Observable<OnboardingDataResponse> fetchOnboardingCards();

  @POST("{tenant}/v3/sync/tags")
  Completable syncTags(@Path("tenant") String tenant, @Body SyncTagsRequest syncTagsRequest);

  @GET("/{tenant}/v1/topic_preference")
  Observable<RelevancyTopicsData> fetchTopicPreference(@Path("tenant") String tenant);

  @POST("{tenant}/v1/survey/deck")
  Completable submitDeckFeedback(@Path("tenant") String tenant, @Body DeckSubmitFeedback deckSubmitFeedback);
}
