/*
 * Declares Retrofit calls for push installation records and notifications. Creating or updating an
 * installation sends a RegisterGcmRequest under a region header. The two notification calls
 * identify the app through an application-id header.
 */
package com.lorvetro.app.network.apis;

import com.lorvetro.app.network.models.parse.DiscoverNotificationResponse;
import com.lorvetro.app.network.models.parse.GcmPollResponse;
import com.lorvetro.app.network.models.parse.RegisterGcmRequest;
import com.lorvetro.app.network.models.parse.RegisterGcmResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ParseApiService {

  @POST("v2/classes/_Installation")
  Observable<RegisterGcmResponse> createInstallation(@Header("X-REGION-ID") String region_id,
                                                     @Body RegisterGcmRequest request);

  /**
   * Takes the same body and header as createInstallation; object_id selects the existing record to
   * replace.
   */
  @PUT("v2/classes/_Installation/{object_id}")
  Observable<RegisterGcmResponse> updateInstallation(@Header("X-REGION-ID") String region_id,
                                                     @Path("object_id") String objectId,
                                                     @Body RegisterGcmRequest request);

  /**
   * Answers with a list of poll results rather than a wrapper object.
   */
  @GET("notification/poll")
  Observable<List<GcmPollResponse>> pollNotifications(@Header("X-Parse-Application-Id") String parseApplicationId);

  /**
   * Retrofit sends include_news as "true" or "false" and page as its decimal value; a null header
   * value is simply left off the request.
   */
  @GET("{tenant}/notification/discover")
  Observable<DiscoverNotificationResponse> fetchDiscoverNotifications(@Header("X-Parse-Application-Id") String parseApplicationId,
                                                                     @Path("tenant") String tenant,
                                                                     @Query("include_news") boolean includeNews,
                                                                     @Query("page") int page);

}
