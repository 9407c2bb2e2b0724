/*
 * Declares the HTTP endpoints of the app's backends as Retrofit service interfaces, grouped by
 * concern: news feed, user registration and sync, broadcasts, likes, push installation and
 * polling, search, and fetches by full URL. Nothing here runs on its own. A Retrofit instance
 * turns each interface into an implementation, and each method then returns an unexecuted Call
 * whose request is built from the annotations. Relative paths are appended to that Retrofit's base
 * URL, placeholders such as {tenant} are filled from @Path arguments, @Query values go into the
 * query string, and @Header values become request headers such as the region, device registration
 * id and auth token.
 */
package com.lorvetro.app.network.apis;

import com.lorvetro.app.network.models.broadcast.MyTossesResponse;
import com.lorvetro.app.network.models.broadcast.NewsBroadcastRequest;
import com.lorvetro.app.network.models.broadcast.NewsBroadcastStatusUpdateRequest;
import com.lorvetro.app.network.models.broadcast.TossFeedbackRequest;
import com.lorvetro.app.network.models.broadcast.TossFeedbackResponse;
import com.lorvetro.app.network.models.bucketing.BucketingRequest;
import com.lorvetro.app.network.models.bucketing.BucketingResponse;
import com.lorvetro.app.network.models.config.ConfigModel;
import com.lorvetro.app.network.models.facebook.AccountKitRequest;
import com.lorvetro.app.network.models.facebook.AccountKitResponse;
import com.lorvetro.app.network.models.facebook.FbLikeRequest;
import com.lorvetro.app.network.models.facebook.FbLikeResponse;
import com.lorvetro.app.network.models.facebook.FbValidateRequest;
import com.lorvetro.app.network.models.facebook.FbValidateResponse;
import com.lorvetro.app.network.models.facebook.MyLikesRequest;
import com.lorvetro.app.network.models.facebook.MyLikesResponse;
import com.lorvetro.app.network.models.live_cards.LiveCardsResponse;
import com.lorvetro.app.network.models.native_object.NativeModel;
import com.lorvetro.app.network.models.news.HashIds;
import com.lorvetro.app.network.models.news.InboxRequest;
import com.lorvetro.app.network.models.news.MetadataResponse;
import com.lorvetro.app.network.models.news.NewsFromApi;
import com.lorvetro.app.network.models.news.NewsResponse;
import com.lorvetro.app.network.models.news.ReadNewsRequest;
import com.lorvetro.app.network.models.parse.GcmPollResponse;
import com.lorvetro.app.network.models.parse.RegisterGcmRequest;
import com.lorvetro.app.network.models.parse.RegisterGcmResponse;
import com.lorvetro.app.network.models.refferral.ApplyReferralRequest;
import com.lorvetro.app.network.models.refferral.ApplyReferralResponse;
import com.lorvetro.app.network.models.refferral.GetReferralResponse;
import com.lorvetro.app.network.models.search.AutoSuggestResponse;
import com.lorvetro.app.network.models.search.SearchResponse;
import com.lorvetro.app.network.models.search.TrendingTopics;
import com.lorvetro.app.network.models.user_service.BookmarkSyncRequest;
import com.lorvetro.app.network.models.user_service.BookmarksResponse;
import com.lorvetro.app.network.models.user_service.DeviceDetailsRequest;
import com.lorvetro.app.network.models.user_service.DeviceDetailsResponse;
import com.lorvetro.app.network.models.user_service.DeviceRegRequest;
import com.lorvetro.app.network.models.user_service.DeviceRegResponse;
import com.lorvetro.app.network.models.user_service.FollowRequest;
import com.lorvetro.app.network.models.user_service.SyncContactsDeltaRequest;
import com.lorvetro.app.network.models.user_service.SyncContactsRequest;
import com.lorvetro.app.network.models.user_service.SyncContactsResponse;
import com.lorvetro.app.network.models.user_service.TossToggleRequest;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Holder for the service interfaces. The class has no fields or logic of its own, so the
 * interfaces are used through Retrofit.create on a configured Retrofit, not through an instance of
 * this class.
 */
public class InshortsApi {

    /**
     * Creating an instance sets up nothing; no network state lives here.
     */
    public InshortsApi() {
    }

    public interface NewsService {

        /**
         * Takes no arguments and no headers. The Gson converter decodes the whole config into
         * ConfigModel, so unknown JSON fields are ignored and missing ones keep their defaults.
         */
        @GET("v1/config/android_config")
        Call<ConfigModel> getAndroidConfig();

        /**
         * Uses POST because the BucketingRequest travels as a JSON body; unlike the feed calls, it
         * sends no tenant segment and no region header.
         */
        @POST("v1/config/android_bucketing_config")
        Call<BucketingResponse> getBucketingConfig(@Body BucketingRequest bucketingRequest);

        /**
         * The old hash id fills a single URL-encoded path segment; this lookup has no tenant
         * prefix and no region header.
         */
        @GET("v2/news/old_hash_id/{old_hash_id}")
        Call<NewsFromApi> getNewsByOldHashId(@Path("old_hash_id") String oldHashId);

        @GET("{tenant}/v2/news/first_login")
        Call<MetadataResponse> getFirstLoginNews(@Header("X-REGION-ID") String regionId,
                                                 @Path("tenant") String tenant,
                                                 @Query("max_limit") int maxLimit);

        /**
         * news_offset is a String sent verbatim. When it is null, Retrofit drops the parameter and
         * only max_limit is sent, for example ?max_limit=10, while the int max_limit is always
         * present, even as 0.
         */
        @GET("{tenant}/v2/news/load_more")
        Call<MetadataResponse> loadMoreNews(@Header("X-REGION-ID") String regionId,
                                            @Path("tenant") String tenant,
                                            @Query("max_limit") int maxLimit,
                                            @Query("news_offset") String newsOffest);

        /**
         * The hash ids travel in the JSON body as a HashIds object, not in the URL, and the result
         * decodes as a NewsResponse rather than the MetadataResponse the paging calls use.
         */
        @POST("{tenant}/v2/hash_id/search")
        Call<NewsResponse> searchNewsByHashIds(@Header("X-REGION-ID") String regionId,
                                               @Path("tenant") String tenant, @Body HashIds idRequest);

        /**
         * Inbox is a POST so the InboxRequest can go in the body; the tenant and region rules
         * match the paging calls above.
         */
        @POST("{tenant}/v2/inbox")
        Call<MetadataResponse> getInbox(@Header("X-REGION-ID") String regionId,
                                        @Path("tenant") String tenant, @Body InboxRequest request);

        /**
         * The ResponseBody is returned unconverted, so whoever reads a successful response must
         * close it to release the connection.
         */
        @POST("{tenant}/v2/news/news_read")
        Call<ResponseBody> markNewsRead(@Header("X-REGION-ID") String regionId,
                                        @Path("tenant") String tenant,
                                        @Body ReadNewsRequest readNewsRequest);

        /**
         * Two placeholders, tenant and news_id, are filled here, and both must be non-null or
         * building the request throws.
         */
        @GET("{tenant}/v2/news/{news_id}")
        Call<NewsFromApi> getNewsById(@Header("X-REGION-ID") String regionId,
                                      @Path("tenant") String tenant,
                                      @Path("news_id") String newsId);

        @GET
        Call<NewsFromApi> fetchNewsByUrl(@Url String url);

        /**
         * Same shape as first_login but on the top_refresh path; only max_limit is sent, with no
         * offset.
         */
        @GET("{tenant}/v2/news/top_refresh")
        Call<MetadataResponse> getTopRefreshNews(@Header("X-REGION-ID") String regionId,
                                                 @Path("tenant") String tenant,
                                                 @Query("max_limit") int maxLimit);


        /**
         * Top-stories counterpart of loadMoreNews, with the same rule that a null offset is
         * omitted and max_limit always goes out.
         */
        @GET("{tenant}/v2/news/top_stories/load_more")
        Call<MetadataResponse> loadMoreTopStories(@Header("X-REGION-ID") String regionId,
                                                  @Path("tenant") String tenant,
                                                  @Query("max_limit") int maxLimit,
                                                  @Query("news_offset") String newsOffest);

        /**
         * Same URL resolution as fetchNewsByUrl, but the body is not converted, so the caller
         * parses it and must close it.
         */
        @GET
        Call<ResponseBody> fetchRawByUrl(@Url String url);

        /**
         * Refresh for the top-stories list, pairing with loadMoreTopStories as top_refresh pairs
         * with load_more.
         */
        @GET("{tenant}/v2/news/top_stories/top_refresh")
        Call<MetadataResponse> getTopStoriesRefresh(@Header("X-REGION-ID") String regionId,
                                                    @Path("tenant") String tenant,
                                                    @Query("max_limit") int maxLimit);

        /**
         * Trending list with only a limit; no offset parameter exists here, so it cannot page
         * further.
         */
        @GET("{tenant}/v2/news/trending")
        Call<MetadataResponse> getTrendingNews(@Header("X-REGION-ID") String regionId,
                                               @Path("tenant") String tenant,
                                               @Query("max_limit") int maxLimit);
    }

    /**
     * Registration and account sync. Identity values go in headers, and deviceRegId, authToken and
     * fbRegId are all Strings, so passing two in the wrong order compiles and sends the wrong
     * header.
     */
    public interface UserService {

        /**
         * Sends the auth code only in the JSON body; no identity headers are attached.
         */
        @POST("v2/registration/validate_fb_account_kit_auth_code")
        Call<AccountKitResponse> validateFbAccountKit(@Body AccountKitRequest accountKitRequest);

        @POST("v2/registration/validate_fb_user_access_token")
        Call<FbValidateResponse> validateFbAccessToken(@Body FbValidateRequest fbValidateRequest);

        /**
         * Sends no identity headers; everything the server gets is in the DeviceRegRequest body.
         */
        @POST("v2/registration/register_device")
        Call<DeviceRegResponse> registerDevice(@Body DeviceRegRequest deviceRegRequest);

        /**
         * Delta and full contact sync post different request types but decode to the same
         * SyncContactsResponse.
         */
        @POST("v2/registration/sync_delta_contact")
        Call<SyncContactsResponse> syncDeltaContacts(@Body SyncContactsDeltaRequest syncContactsDeltaRequest);

        @POST("v2/registration/sync_contact")
        Call<SyncContactsResponse> syncContacts(@Body SyncContactsRequest syncContactsRequest);

        /**
         * The result is a raw ResponseBody that the caller must close if it reads it.
         */
        @POST("v2/registration/toss_toggle")
        Call<ResponseBody> toggleToss(@Body TossToggleRequest tossToggleRequest);

        /**
         * PUT with only a region header and no tenant segment, unlike the bookmark calls.
         */
        @PUT("contacts/follow_cta")
        Call<ResponseBody> updateFollowCta(@Header("X-REGION-ID") String regionId, @Body FollowRequest followRequest);

        /**
         * Logout has no body; both values travel as headers.
         */
        @POST("v2/registration/fb_logout")
        Call<ResponseBody> logoutFb(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                    @Header("X-AUTH-TOKEN") String authToken);

        /**
         * Invite endpoints take all three identity headers; a null header value is simply not
         * sent.
         */
        @GET("invite")
        Call<GetReferralResponse> getReferral(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                              @Header("X-AUTH-TOKEN") String authToken,
                                              @Header("X-FB-REG-ID") String fbRegId);

        /**
         * Same three headers as getReferral, plus the code in the JSON body.
         */
        @POST("invite/apply_code")
        Call<ApplyReferralResponse> applyReferralCode(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                                      @Header("X-AUTH-TOKEN") String authToken,
                                                      @Header("X-FB-REG-ID") String fbRegId,
                                                      @Body ApplyReferralRequest applyReferralRequest);

        /**
         * Uses POST although it fetches, because the BookmarkSyncRequest goes in the body;
         * syncBookmarks sends the same request type.
         */
        @POST("{tenant}/v1/bookmark/my_bookmarks")
        Call<BookmarksResponse> fetchMyBookmarks(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                                 @Header("X-AUTH-TOKEN") String authToken,
                                                 @Header("X-REGION-ID") String regionId,
                                                 @Path("tenant") String tenant,
                                                 @Body BookmarkSyncRequest bookmarkSyncRequest);

        /**
         * The response is a JSON object decoded into a Map keyed by its field names, each value a
         * DeviceDetailsResponse, so {"k":{...}} yields one entry under k.
         */
        @POST("{tenant}/v1/sync/device_details")
        Call<Map<String, DeviceDetailsResponse>> syncDeviceDetails(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                                                   @Header("X-AUTH-TOKEN") String authToken,
                                                                   @Header("X-FB-REG-ID") String fbRegId,
                                                                   @Header("X-REGION-ID") String regionId,
                                                                   @Path("tenant") String tenant,
                                                                   @Body DeviceDetailsRequest deviceDetailsRequest);


        /**
         * Returns the raw body rather than a decoded model; only the HTTP outcome is typed.
         */
        @POST("{tenant}/v1/bookmark/sync_bookmarks")
        Call<ResponseBody> syncBookmarks(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                         @Header("X-AUTH-TOKEN") String authToken,
                                         @Header("X-REGION-ID") String regionId,
                                         @Path("tenant") String tenant,
                                         @Body BookmarkSyncRequest syncBookmarkRequest);


    }

    /**
     * Every path here is fixed under en/ instead of taking a {tenant} argument, so these calls
     * carry that segment whatever tenant the feed calls use.
     */
    public interface BroadcastService {
        /**
         * The result decodes into Map<String, Object>: Gson turns nested objects into maps, arrays
         * into lists and every JSON number into Double, so a count of 3 reads back as 3.0.
         */
        @POST("en/v2/broadcast/send")
        Call<Map<String, Object>> sendBroadcast(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                                @Header("X-AUTH-TOKEN") String authToken,
                                                @Body NewsBroadcastRequest broadcastRequest);

        /**
         * received, shown and opened share one request type and differ only in path; each is a PUT
         * identified by the device header alone.
         */
        @PUT("en/v2/broadcast/received")
        Call<ResponseBody> markBroadcastReceived(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                                 @Body NewsBroadcastStatusUpdateRequest updateRequest);

        @PUT("en/v2/broadcast/shown")
        Call<ResponseBody> markBroadcastShown(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                              @Body NewsBroadcastStatusUpdateRequest updateRequest);

        @PUT("en/v2/broadcast/opened")
        Call<ResponseBody> markBroadcastOpened(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                               @Body NewsBroadcastStatusUpdateRequest updateRequest);

        /**
         * Header order here is auth token first, then device id, the reverse of sendBroadcast, and
         * both are Strings.
         */
        @POST("en/v1/feedback/fetch")
        Call<TossFeedbackResponse> fetchTossFeedback(@Header("X-AUTH-TOKEN") String authToken,
                                                     @Header("X-DEVICE-REG-ID") String deviceRegId,
                                                     @Body TossFeedbackRequest tossFeedbackRequest);

        /**
         * Paged with max_limit and a String offset; a null offset is omitted, and the three
         * headers again start with the auth token.
         */
        @GET("en/v2/broadcast/my_tosses")
        Call<MyTossesResponse> getMyTosses(@Header("X-AUTH-TOKEN") String authToken,
                                           @Header("X-DEVICE-REG-ID") String deviceRegId,
                                           @Header("X-REGION-ID") String regionId,
                                           @Query("max_limit") int maxLimit,
                                           @Query("offset") String offset);
    }

    public interface FacebookService {
        /**
         * Four headers precede the body, in the same device, token, fb and region order as
         * syncDeviceDetails.
         */
        @POST("fb/my_likes")
        Call<MyLikesResponse> getMyLikes(@Header("X-DEVICE-REG-ID") String deviceRegId,
                                         @Header("X-AUTH-TOKEN") String authToken,
                                         @Header("X-FB-REG-ID") String fbRegId,
                                         @Header("X-REGION-ID") String regionId,
                                         @Body MyLikesRequest myLikesRequest);

        /**
         * The response is a JSON array decoded into a List; like and unlike share request and
         * response types and differ only in path.
         */
        @POST("fb/like")
        Call<List<FbLikeResponse>> postFbLike(@Header("X-AUTH-TOKEN") String authToken,
                                              @Header("X-DEVICE-REG-ID") String regId,
                                              @Body FbLikeRequest fbLikeRequest);

        @POST("fb/unlike")
        Call<List<FbLikeResponse>> postFbUnlike(@Header("X-AUTH-TOKEN") String authToken,
                                                @Header("X-DEVICE-REG-ID") String regId,
                                                @Body FbLikeRequest fbLikeRequest);
    }

    public interface ParseService {
        /**
         * POST creates an installation record under v2/classes/_Installation, with only the region
         * header.
         */
        @POST("v2/classes/_Installation")
        Call<RegisterGcmResponse> registerGcm(@Header("X-REGION-ID") String regionId,
                                              @Body RegisterGcmRequest registerGcmRequest);//pass the registration data

        /**
         * PUT targets one record by object_id, which must be non-null, and returns the same
         * response type as the create call.
         */
        @PUT("v2/classes/_Installation/{object_id}")
        Call<RegisterGcmResponse> updateGcmRegistration(@Header("X-REGION-ID") String regionId,
                                                        @Path("object_id") String objectId,
                                                        @Body RegisterGcmRequest updateGcmRegRequest);//must pass the registration data here

        /**
         * The poll returns a JSON array decoded into a List of GcmPollResponse, and the only
         * header is the application id.
         */
        @GET("notification/poll")
        Call<List<GcmPollResponse>> getGcmPolls(@Header("X-Parse-Application-Id") String appId);

        /**
         * pollIds is serialized as a JSON array of strings, so an empty list is sent as [].
         */
        @POST("notification/ack")
        Call<ResponseBody> acknowledgeGcmPolls(@Header("X-Parse-Application-Id") String appId, @Body List<String> pollIds);
    }

    /**
     * Search endpoints. Query values are URL-encoded by Retrofit, so a query_str of a b is sent as
     * query_str=a%20b.
     */
    public interface NewsSearchService {

        @GET("{tenant}/v2/trending_topics")
        Call<TrendingTopics> getTrendingTopics(@Header("X-REGION-ID") String regionId,
                                               @Path("tenant") String tenant);


        /**
         * Suggestions take only the query string; there is no page or query_id.
         */
        @GET("{tenant}/v2/auto_suggest")
        Call<AutoSuggestResponse> getAutoSuggest(@Header("X-REGION-ID") String regionId,
                                                 @Path("tenant") String tenant,
                                                 @Query("query_str") String queryStr);

        /**
         * page is an int and is always sent, while a null query_id is dropped from the URL.
         */
        @GET("{tenant}/v2/news_search")
        Call<SearchResponse> searchNews(@Header("X-REGION-ID") String regionId,
                                        @Path("tenant") String tenant,
                                        @Query("query_str") String queryStr,
                                        @Query("page") int page,
                                        @Query("query_id") String queryId);

        /**
         * Tag search sends type and tag_id instead of query_str, with the same page and query_id
         * rules as searchNews.
         */
        @GET("{tenant}/v2/news_tag_search")
        Call<SearchResponse> searchNewsByTag(@Header("X-REGION-ID") String regionId,
                                             @Path("tenant") String tenant,
                                             @Query("type") String type,
                                             @Query("page") int page,
                                             @Query("tag_id") String tagId,
                                             @Query("query_id") String queryId);

        /**
         * The trailing slash is part of the path, so the request ends in /v2/search/ followed by
         * the query string.
         */
        @GET("{tenant}/v2/search/")
        Call<SearchResponse> searchNewsAndTags(@Header("X-REGION-ID") String regionId,
                                               @Path("tenant") String tenant,
                                               @Query("query_str") String queryStr,
                                               @Query("query_id") String queryId);


        /**
         * An absolute URL in the annotation overrides the Retrofit base URL, but {tenant} is still
         * substituted and the calling instance's client settings still apply.
         */
        @GET("https://feed-api.example/{tenant}/v1/config/live_cards")
        Call<LiveCardsResponse> getLiveCards(@Header("X-REGION-ID") String regionId,
                                             @Path("tenant") String tenant);

        /**
         * Same parameters as searchNews on the tag_search path.
         */
        @GET("{tenant}/v2/tag_search")
        Call<SearchResponse> searchTags(@Header("X-REGION-ID") String regionId,
                                        @Path("tenant") String tenant,
                                        @Query("query_str") String queryStr,
                                        @Query("page") int page,
                                        @Query("query_id") String queryId);

    }

    /**
     * Has only a full-URL fetch, so the base URL matters only when a relative URL is passed.
     */
    public interface NativeNewsService {
        @GET
        Call<NativeModel> fetchNativeModel(@Url String url);
    }


}
