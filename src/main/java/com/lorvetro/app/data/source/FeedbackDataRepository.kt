package com.lorvetro.app.data.source

import com.lorvetro.app.data.source.remote.ProfileRemoteDataSource
import com.lorvetro.app.network.models.feedback.AddMessageRequest
import com.lorvetro.app.network.models.feedback.CreateFeedbackRequest
import com.lorvetro.app.network.models.poll.PollAnswerRequest
import com.lorvetro.core.Tenant
import javax.inject.Singleton

/**
 * Every call passes its arguments, including nulls, straight to ProfileRemoteDataSource. None
 * catch errors, so failures reach the suspending caller.
 */
@Singleton
class FeedbackDataRepository(
    private val profileRemoteDataSource: ProfileRemoteDataSource
) {
    /**
     * Fetch feedback summaries.
     */
    suspend fun fetchFeedbacks(tenant: Tenant?) = profileRemoteDataSource.getFeedbackCategories(tenant)

    /**
     * Fetch messages for a specific feedback thread.
     */
    suspend fun fetchFeedbackMessages(tenant: Tenant?, feedbackId: String?) =
        profileRemoteDataSource.getFeedback(tenant, feedbackId)

    /**
     * Create new feedback.
     */
    suspend fun createFeedback(tenant: Tenant?, request: CreateFeedbackRequest?) =
        profileRemoteDataSource.createFeedback(tenant, request)

    /**
     * Add a message to a feedback thread.
     */
    suspend fun addMessage(tenant: Tenant?, feedbackId: String?, request: AddMessageRequest?) =
        profileRemoteDataSource.addFeedbackMessage(tenant, feedbackId, request)

    /**
     * This delegates to getFeedbackMessages, with page and size passed through unchanged.
     */
    suspend fun fetchThreadMessages(
        tenant: Tenant?,
        type: String?,
        page: Int,
        size: Int,
    ) = profileRemoteDataSource.getFeedbackMessages(tenant, type, page, size)

    /**
     * This delegates to getFeedbackList, with page and size passed through unchanged.
     */
    suspend fun fetchFeedbackPage(
        tenant: Tenant?,
        page: Int,
        size: Int,
    ) = profileRemoteDataSource.getFeedbackList(tenant, page, size)

    // Poll answer submission
    suspend fun submitPollAnswer(messageId: String?, request: PollAnswerRequest?) =
        profileRemoteDataSource.submitPollAnswer(messageId, request)
}
