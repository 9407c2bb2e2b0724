/*
 * Forwards profile, feedback, post, poll, discussion and image-upload requests to two API
 * services, holding no state beyond them. Most methods are suspend passthroughs that turn a
 * nullable Tenant into its languageCode and return whatever the service returns. getUserProfile
 * maps its follow flag before the call, getDiscussions wraps the call in catchAsync, and
 * uploadImage returns a Flow instead of suspending.
 */
package com.lorvetro.app.data.source.remote

import com.lorvetro.app.network.apis.NewsApiService
import com.lorvetro.app.network.apis.ProfileApiService
import com.lorvetro.app.network.models.create.CreatePostRequest
import com.lorvetro.app.network.models.create.ImageUploadResponse
import com.lorvetro.app.network.models.feedback.AddMessageRequest
import com.lorvetro.app.network.models.feedback.CreateFeedbackRequest
import com.lorvetro.app.network.models.poll.PollAnswerRequest
import com.lorvetro.app.network.models.profile.EditProfileData
import com.lorvetro.app.network.models.video_opinion.UserFollowData
import com.lorvetro.app.utils.catchAsync
import com.lorvetro.core.Tenant
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

@Singleton
class ProfileRemoteDataSource(
    private val profileService: ProfileApiService,
    private val newsService: NewsApiService,
) {

    /**
     * The safe call means a null Tenant sends a null language code rather than failing, unlike
     * getAllPosts further down.
     */
    suspend fun getFeedbackCategories(language: Tenant?) =
        profileService.getFeedbackCategories(language?.languageCode)

    suspend fun getFeedback(language: Tenant?, categoryId: String?) =
        profileService.getFeedback(language?.languageCode, categoryId)

    suspend fun getFeedbackMessages(language: Tenant?, userId: String?, page: Int, limit: Int) =
        profileService.getFeedbackMessages(language?.languageCode, userId, page, limit)

    suspend fun addFeedbackMessage(language: Tenant?, postId: String?, addMessageRequest: AddMessageRequest?) =
        profileService.addFeedbackMessage(language?.languageCode, postId, addMessageRequest)

    suspend fun createFeedback(language: Tenant?, createFeedbackRequest: CreateFeedbackRequest?) =
        profileService.createFeedback(language?.languageCode, createFeedbackRequest)

    suspend fun createPost(language: Tenant?, createPostRequest: CreatePostRequest?) =
        profileService.createPost(language?.languageCode, createPostRequest)
    /**
     * editPost and deletePost require a non-null request, while createPost also accepts null.
     */
    suspend fun editPost(tenant: Tenant?, request: CreatePostRequest) =
        profileService.editPost(tenant?.languageCode, request)

    suspend fun deletePost(tenant: Tenant?, request : CreatePostRequest) =
        profileService.deletePost(tenant?.languageCode, request)


    suspend fun getFeedbackList(language: Tenant?, page: Int, limit: Int) =
        profileService.getFeedbackList(language?.languageCode, page, limit)

    /**
     * The Boolean, null included, is turned into the service's follow-state value first; userId
     * and userType are passed through unchanged.
     */
    suspend fun getUserProfile(userId: String?,
                              userType: String?,
                              follow: Boolean?) = run {
        val state = UserFollowData.getFollowState(follow)
        profileService.getUserProfile(userId, userType, state)
    }

    /**
     * No language or user id is sent here, only the bare service call.
     */
    suspend fun getUserStreak() = profileService.getUserStreak()

    /**
     * The language arrives as a raw String, not a Tenant, and goes to the news service rather than
     * the profile service.
     */
    suspend fun submitPollAnswer(language: String?, pollAnswerRequest: PollAnswerRequest?) =
        newsService.submitPollAnswer(language, pollAnswerRequest)

    /**
     * The block body discards the service's result, so callers get Unit; service exceptions still
     * propagate.
     */
    suspend fun editProfile(userId: String?, editProfileData: EditProfileData?) {  profileService.editProfile(userId, editProfileData) }

    /**
     * tenant must not be null: the !! throws NullPointerException before any request is sent.
     */
    suspend fun getAllPosts(
        tenant: Tenant?,
        page: Int,
        pageSize: Int,
        requestedUserId: String?,
        userType: String?
    ) = profileService.getAllPosts(tenant!!.languageCode, page, pageSize, requestedUserId, userType)

    /**
     * Callers receive catchAsync's result type rather than the raw searchDiscussion response.
     */
    suspend fun getDiscussions(query: String?) = catchAsync { profileService.searchDiscussion(query) }

    /**
     * The flow is cold, so the upload starts only when collected and runs again for each
     * collector; exceptions from the service reach the collector.
     */
    fun uploadImage(imageFile: MultipartBody.Part): Flow<ImageUploadResponse> = flow {
        // The second argument is a fixed string, the same for every upload.
        emit(profileService.uploadImage(imageFile,"inshorts"))
    }
}
