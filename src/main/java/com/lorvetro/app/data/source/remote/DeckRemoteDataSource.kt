/*
 * Forwards deck, cover, poll, streak, subscription and notification requests to three injected API
 * services, without caching or changing the responses. Cover and deck lookups are wrapped in cold
 * flow builders. Each collection makes a fresh call, emits the single result and completes, and a
 * thrown error reaches the collector. The other methods return the service's own type directly.
 * The poll, streak and notification calls first build their request bodies here.
 */
package com.lorvetro.app.data.source.remote

import com.lorvetro.app.network.apis.NewsApiService
import com.lorvetro.app.network.apis.StreakApiService
import com.lorvetro.app.network.apis.UserApiService
import com.lorvetro.app.network.models.deck.DeckFromApi
import com.lorvetro.app.network.models.deck.cover2.DeckCoverData
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data
import com.lorvetro.app.network.models.notification.NotificationPreference
import com.lorvetro.app.network.models.notification.NotificationPreferences
import com.lorvetro.app.network.models.poll.PollAnswerRequest
import com.lorvetro.app.network.models.poll.PollResultsRequest
import com.lorvetro.app.network.models.streak_service.DeckStreakRequest
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no mutable state, only the three services passed in through the constructor.
 */
@Singleton
class DeckRemoteDataSource(
    private val userApiService: UserApiService,
    private val newsApiService: NewsApiService,
    private val streakApiService: StreakApiService,
)
{
    /** Returns an RxJava Observable. */
    fun getDeckNews(deckId: String?) = newsApiService.fetchDeckNews(deckId)

    /** Emits the deck cover once. */
    fun getDeckCover(tenant: String?, deckCoverId: String?): Flow<DeckCoverData> =
        flow { emit(newsApiService.getDeckCover(tenant, deckCoverId)) }

    /**
     * Nothing is requested until the flow is collected, and deckId and sortMethod go to getDeck
     * unchanged, null included.
     */
    fun getDeckById(deckId: String?, sortMethod: String?): Flow<DeckFromApi> =
        flow { emit(newsApiService.getDeck(deckId, sortMethod)) }
    /**
     * The four arguments are forwarded in the order they are declared.
     */
    fun getDeckCoverV2(
        tenant: String?,
        deckConfig: String?,
        deckCoverId: String?,
        pageType: String?,
    ): Flow<DeckCoverV2Data> =
        flow {
            emit(
                newsApiService.getDeckCoverV2(tenant, deckConfig, deckCoverId, pageType)
            )
        }
    /**
     * Returns the service result as it is, and this is the only method here whose tenant must be
     * non-null.
     */
    fun getExploreMoreDeck(tenant: String, deckId: String?) = newsApiService.getExploreMoreDeck(tenant, deckId)
    /**
     * Asks for the results of one question by putting its id in a single-item list on a new
     * PollResultsRequest.
     */
    fun getDevicePollDetails(tenant: String?, questionId: String) =
        newsApiService.getDevicePollDetails(tenant, PollResultsRequest().apply { setQuestionIds(listOf(questionId)) })
    /** Calls the endpoint and emits the deck once. */
    fun getDeckFromCdn(endpoint: String?): Flow<DeckFromApi> =
        flow {
            emit(newsApiService.getDeckByUrl(endpoint))
        }

    /**
     * readDeckId is wrapped as a one-item list, so a null readDeckId is sent as a list holding null, not
     * as an empty list.
     */
    fun submitDeckStreak(tenant: String?, subscriptionId: String?, readDeckId: String?, isCompleted: Boolean?) =
        streakApiService.submitDeckStreak(
            tenant,
            subscriptionId,
            DeckStreakRequest(isCompleted, listOf(readDeckId))
        )
    /**
     * The answer body is a new PollAnswerRequest carrying the question id and the chosen option,
     * both non-null.
     */
    fun submitPollAnswer(tenant: String?, questionId: String, option: String) =
        newsApiService.submitPollAnswerObservable(
            tenant,
            PollAnswerRequest().apply {
                this.setQuestionId(questionId)
                this.setOption(option)
            }
        )
    fun updateDeckSubscription(
        tenant: String?,
        subscriptionId: String,
        subscribed: Boolean,
        mobileNumber: String?
    ): Completable = userApiService.sendSubscriptionStatusOfDeck(tenant, subscriptionId, subscribed, mobileNumber)
    /**
     * The body nests one NotificationPreference, built from null and the enabled flag, inside
     * NotificationPreferences, and the Single is the service's own response.
     */
    fun saveNotificationPreference(enabled: Boolean): Single<Boolean> =
        userApiService.saveNotificationPreference(
            NotificationPreferences(
                NotificationPreference(null, enabled)
            )
        )
}
