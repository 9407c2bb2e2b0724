/*
 * Declares Retrofit calls for the search service: free-text, tag and news search, suggestions,
 * topics, locations, districts, insights, preferences and live cards. Every path starts with the
 * tenant segment, which Retrofit URL-encodes and rejects when null. Most calls also send an
 * X-REGION-ID header, which is left off when null. Results arrive as RxJava Observables of the
 * parsed responses.
 */
package com.lorvetro.app.network.apis;

import com.lorvetro.app.network.models.districts.SearchDistrictRequest;
import com.lorvetro.app.network.models.districts.SearchDistrictResponse;
import com.lorvetro.app.network.models.districts.UserPreferencesResponse;
import com.lorvetro.app.network.models.insights.InsightsResponse;
import com.lorvetro.app.network.models.news.ReadNewsRequest;
import com.lorvetro.app.network.models.onboarding.LocationsData;
import com.lorvetro.app.network.models.search.AutoSuggestResponse;
import com.lorvetro.app.network.models.search.HeaderTopicsResponse;
import com.lorvetro.app.network.models.search.LiveCardsResponse;
import com.lorvetro.app.network.models.search.SearchResponse;
import com.lorvetro.app.network.models.search.TrendingTopics;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchApiService {
  /**
   * query_id travels alongside the search text; a null query parameter is omitted rather than sent
   * empty.
   */
  @GET("{tenant}/v3/search/")
  Observable<SearchResponse> search(@Header("X-REGION-ID") String regionId,
                                    @Path("tenant") String tenant,
                                    @Query("query_str") String searchQuery,
                                    @Query("query_id") String queryId);

  @GET("{tenant}/v3/header_topics")
  Observable<HeaderTopicsResponse> fetchHeaderTopics(@Header("X-REGION-ID") String regionId,
                                                     @Path("tenant") String tenant,
                                                     @Query("demanded") String demanded);

  /**
   * Takes only the partial text, with no query_id or page.
   */
  @GET("{tenant}/v3/auto_suggest")
  Observable<AutoSuggestResponse> autoSuggest(@Header("X-REGION-ID") String regionId,
                                              @Path("tenant") String tenant,
                                              @Query("query_str") String searchQuery);

  /**
   * Takes the same parameters as search plus page, which as an int is always sent, e.g. page=2.
   */
  @GET("{tenant}/v3/tag_search")
  Observable<SearchResponse> searchTags(@Header("X-REGION-ID") String regionId,
                                        @Path("tenant") String tenant,
                                        @Query("query_str") String searchQuery,
                                        @Query("page") int page,
                                        @Query("query_id") String queryId);

  /**
   * Its shape matches searchTags; only the path differs.
   */
  @GET("{tenant}/v3/news_search")
  Observable<SearchResponse> searchNews(@Header("X-REGION-ID") String regionId,
                                        @Path("tenant") String tenant,
                                        @Query("query_str") String searchQuery,
                                        @Query("page") int page,
                                        @Query("query_id") String queryId);

  /**
   * Sends no region header here, and the response is a bare list of locations.
   */
  @GET("{tenant}/v3/search_location")
  Observable<List<LocationsData>> searchLocations(@Path("tenant") String tenant);

  /**
   * One of only two POST calls here; the filters travel in the JSON body rather than the query
   * string.
   */
  @POST("{tenant}/v3/search_districts")
  Observable<SearchDistrictResponse> searchDistricts(@Path("tenant") String tenant,
                                                     @Body SearchDistrictRequest request);

  @GET("{tenant}/v3/trending_topics")
  Observable<TrendingTopics> fetchTrendingTopics(@Header("X-REGION-ID") String regionId,
                                                 @Path("tenant") String tenant);

  /**
   * Type, page and tag_id are fixed in the relative URL, so each call asks for page 1 of the
   * insights tag.
   */
  @GET("{tenant}/v3/news_tag_search?type=LIVE_CARD_NATIVE&page=1&tag_id=insights")
  Observable<InsightsResponse> fetchInsights(@Path("tenant") String tenant);

  @GET("{tenant}/v3/user_preferences")
  Observable<UserPreferencesResponse> fetchUserPreferences(@Path("tenant") String tenant);

  /**
   * Lives under live/ instead of v3/ and sends no region header.
   */
  @GET("{tenant}/live/cards")
  Observable<LiveCardsResponse> fetchLiveCards(@Path("tenant") String tenant);

  /**
   * Combines a query string and a ReadNewsRequest body in one POST. eventId is sent under the name
   * id, and null type, sub_type, tag_id, query_id or id values are dropped from the URL.
   */
  @POST("{tenant}/v3/news_tag_search")
  Observable<SearchResponse> searchNewsTags(@Header("X-REGION-ID") String regionId,
                                            @Path("tenant") String tenant,
                                            @Query("type") String type,
                                            @Query("sub_type") String subType,
                                            @Query("page") int page,
                                            @Query("tag_id") String tagId,
                                            @Query("query_id") String queryId,
                                            @Query("id") String eventId,
                                            @Body ReadNewsRequest request);
}
