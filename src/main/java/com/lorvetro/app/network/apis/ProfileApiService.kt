/*
 * Declares the Retrofit endpoints for profiles, streaks, feedback, posts, image upload and
 * discussion search; Retrofit builds the implementation from the annotations. Most paths start
 * with a {tenant} segment filled from the tenant argument, while the user, streak and media paths
 * have no tenant segment. Two calls return RxJava Observables and the rest are suspend functions
 * whose return type is the decoded body. The list calls take page and page_size query values and
 * return a PaginatedResponse wrapper around the item type.
 */
package com.lorvetro.app.network.apis

import com.lorvetro.app.network.models.create.CreatePostRequest
import com.lorvetro.app.network.models.create.CreatePostResponse
import com.lorvetro.app.network.models.create.ImageUploadResponse
import com.lorvetro.app.network.models.discussion.DiscussionCover
import com.lorvetro.app.network.models.feedback.AddMessageRequest
import com.lorvetro.app.network.models.feedback.CreateFeedbackRequest
import com.lorvetro.app.network.models.feedback.CreateFeedbackResponse
import com.lorvetro.app.network.models.feedback.FeedbackCategories
import com.lorvetro.app.network.models.feedback.FeedbackMessage
import com.lorvetro.app.network.models.feedback.UserFeedback
import com.lorvetro.app.network.models.news.MetadataItem
import com.lorvetro.app.network.models.notification.NotificationModel
import com.lorvetro.app.network.models.pagination.PaginatedResponse
import com.lorvetro.app.network.models.profile.EditProfileData
import com.lorvetro.app.network.models.profile.SpacesUserProfile
import com.lorvetro.app.network.models.profile.UserProfile
import com.lorvetro.app.network.models.profile.UserStreak
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApiService {

    /**
     * The tenant fills the first path segment, and Retrofit leaves a null category out of the
     * query string.
     */
    @GET("{tenant}/v1/spaces/profile")
    fun getSpacesProfile(
        @Path("tenant") tenant: String?,
        @Query("category") category: String?
    ): Observable<SpacesUserProfile>

    /**
     * The poll decodes into a NotificationModel rather than a UserStreak, and the result is
     * delivered through an Observable instead of a suspend call.
     */
    @GET("v1/user/user_streak_poll")
    fun getUserStreakPoll(): Observable<NotificationModel>

    /**
     * Because the suspend return type is the body rather than a Response wrapper, Retrofit turns a
     * non-2xx status into a thrown HttpException.
     */
    @GET("v1/user/user_streak")
    suspend fun getUserStreak(): UserStreak

    /**
     * With no return type, the response body is discarded and only success or an exception reaches
     * the caller; a null requestedUserId drops that query parameter.
     */
    @PUT("v1/user/profile")
    suspend fun editProfile(@Query("requested_user_id") requestedUserId: String?, @Body profile: EditProfileData?)

    @GET("{tenant}/v1/feedback/categories")
    suspend fun getFeedbackCategories(@Path("tenant") tenant: String?) : FeedbackCategories

    @POST("{tenant}/v1/feedback/create")
    suspend fun createFeedback(@Path("tenant") tenant: String?,
                               @Body() body:CreateFeedbackRequest?) : CreateFeedbackResponse

    /**
     * The file part brings its own form name and headers from MultipartBody.Part, while
     * applicationName is sent as a second form part named application_name.
     */
    @Multipart
    @POST("v1/media/upload_image")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Part("application_name") applicationName: String,
    ): ImageUploadResponse

    /**
     * createPost and editPost send the same CreatePostRequest body and decode the same response;
     * editPost uses PUT instead of POST.
     */
    @POST("{tenant}/v1/post/create_post")
    suspend fun createPost(
        @Path("tenant") tenant: String?,
        @Body() request: CreatePostRequest?
    ): CreatePostResponse

    @PUT("{tenant}/v1/post/edit_post")
    suspend fun editPost(
        @Path("tenant") tenant: String?,
        @Body() request: CreatePostRequest?
    ): CreatePostResponse

    @HTTP(method = "DELETE", path = "{tenant}/v1/post/delete_post", hasBody = true)
    suspend fun deletePost(
        @Path("tenant") tenant: String?,
        @Body request: CreatePostRequest
    ): CreatePostResponse


    /**
     * requestedUserId and userType are optional filters that are omitted when null, while page and
     * pageSize are always sent.
     */
    @GET("{tenant}/v1/post/get_all_post")
    suspend fun getAllPosts(
        @Path("tenant") tenant: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("requested_user_id") requestedUserId: String?,
        @Query("user_type") userType: String?
    ): PaginatedResponse<MetadataItem>


    @GET("{tenant}/v1/feedback/list")
    suspend fun getFeedbackList(
        @Path("tenant") tenant: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): PaginatedResponse<UserFeedback>

    /**
     * The feedbackId fills a second path segment after the tenant.
     */
    @GET("{tenant}/v1/feedback/{feedbackId}")
    suspend fun getFeedback(
        @Path("tenant") tenant: String?,
        @Path("feedbackId") feedbackId: String?
    ): UserFeedback


    /**
     * This GET lists a feedback item's messages one page at a time, and addFeedbackMessage POSTs
     * to the same path.
     */
    @GET("{tenant}/v1/feedback/{feedbackId}/messages")
    suspend fun getFeedbackMessages(
        @Path("tenant") tenant: String?,
        @Path("feedbackId") feedbackId: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): PaginatedResponse<FeedbackMessage>

    /**
     * Adding a message decodes into CreateFeedbackResponse, the same type createFeedback returns.
     */
    @POST("{tenant}/v1/feedback/{feedbackId}/messages")
    suspend fun addFeedbackMessage(
        @Path("tenant") tenant: String?,
        @Path("feedbackId") feedbackId: String?,
        @Body() body:AddMessageRequest?
    ): CreateFeedbackResponse


    @GET("{tenant}/v1/discussion/search")
    suspend fun searchDiscussion(
        @Path("tenant") tenant: String?,
    ): DiscussionCover

    /**
     * All three filters are optional query values that Retrofit omits when null.
     */
    @GET("v1/user/user_profile")
    suspend fun getUserProfile(
        @Query("requested_user_id")  userId: String?,
        @Query("user_type")  type: String?,
        @Query("app_following_status")  status: String?,
    ): UserProfile
}
