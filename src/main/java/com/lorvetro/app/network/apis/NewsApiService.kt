/*
 * Declares the Retrofit endpoints for the news feed, decks, polls, tags, spaces, ad fallback and
 * app config. Most paths begin with a tenant segment taken from the caller's tenant string. Older
 * calls return RxJava Observable or Completable values, which do nothing until subscribed. Deck
 * and poll answer calls are suspend functions that throw on a non-2xx response. The load_more
 * calls take a news_offset string alongside max_limit for paging.
 */
package com.lorvetro.app.network.apis

import com.solnotra.sdk.magazine.model.card.MagazineCard
import com.lorvetro.app.network.models.ads.AdFallbackResponse
import com.lorvetro.app.network.models.bucketing.BucketingRequest
import com.lorvetro.app.network.models.bucketing.BucketingResponse
import com.lorvetro.app.network.models.config.ConfigModel
import com.lorvetro.app.network.models.deck.DeckExploreMoreData
import com.lorvetro.app.network.models.deck.DeckFromApi
import com.lorvetro.app.network.models.deck.cover2.DeckCoverData
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data
import com.lorvetro.app.network.models.multiVideo.MultiVideoFromApi
import com.lorvetro.app.network.models.news.HashIds
import com.lorvetro.app.network.models.news.InboxRequest
import com.lorvetro.app.network.models.news.InvalidateRequest
import com.lorvetro.app.network.models.news.MetadataResponse
import com.lorvetro.app.network.models.news.NewsFromApi
import com.lorvetro.app.network.models.news.NewsResponse
import com.lorvetro.app.network.models.news.ReadNewsRequest
import com.lorvetro.app.network.models.news.UnreadRequest
import com.lorvetro.app.network.models.onboarding.OnboardingLanguageResponse
import com.lorvetro.app.network.models.onboarding.RecordLanguageFeedbackRequest
import com.lorvetro.app.network.models.poll.PollAnswerRequest
import com.lorvetro.app.network.models.poll.PollResult
import com.lorvetro.app.network.models.poll.PollResultsRequest
import com.lorvetro.app.network.models.poll.PollResultsResponse
import com.lorvetro.app.network.models.relevancy.RelevancyTagsAll
import com.lorvetro.app.network.models.similar_news.SimilarNewsFromApi
import com.lorvetro.app.network.models.similar_news.SimilarNewsRequest
import com.lorvetro.app.network.models.spaces.SpacesApiData
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * News api service.
 */
interface NewsApiService {

    //Get Top News
    @GET("{tenant}/v4/news/top_refresh")
    fun refreshNews(@Path("tenant") tenant: String?, @Query("max_limit") maxLimit: Int): Observable<MetadataResponse?>

    // Get Unread News
    @POST("{tenant}/v4/news/unread/top_refresh")
    fun refreshUnreadNews(
        @Path("tenant") tenant: String?,
        @Query("max_limit") maxLimit: Int,
        @Body unreadRequest: UnreadRequest?
    ): Observable<MetadataResponse?>

    /**
     * Tenant parameters are nullable in Kotlin, but Retrofit rejects a null path value when it
     * builds the request, so callers must always supply one.
     */
    @GET("{tenant}/v4/news/top_stories/top_refresh")
    fun refreshTopStories(@Path("tenant") tenant: String?, @Query("max_limit") maxLimit: Int): Observable<MetadataResponse?>

    /**
     * Paginates top stories by offset; Retrofit leaves a null news_offset out of the query.
     */
    @GET("{tenant}/v4/news/top_stories/load_more")
    fun loadMoreTopStories(@Path("tenant") tenant: String?, @Query("max_limit") maxLimit: Int, @Query("news_offset") offset: String?): Observable<MetadataResponse?>

    /**
     * Same offset paging as loadMoreTopStories, but over the main feed.
     */
    @GET("{tenant}/v4/news/load_more")
    fun loadMoreNews(@Path("tenant") tenant: String?, @Query("max_limit") maxLimit: Int, @Query("news_offset") offset: String?): Observable<MetadataResponse?>

    /**
     * As a Completable it reports only success or failure, and any response body is ignored.
     */
    @POST("{tenant}/v2/news/news_read")
    fun markNewsRead(@Path("tenant") tenant: String?, @Body readNewsRequest: ReadNewsRequest?): Completable

    /**
     * Sent as a POST with no body; hash_id and type travel as query parameters.
     */
    @POST("{tenant}/v1/feed")
    fun getMultiVideoFeed(
        @Path("tenant") tenant: String?,
        @Query("hash_id") hashId: String?,
        @Query("type") type: String?
    ): Observable<MultiVideoFromApi?>

    @GET("{tenant}/v2/config/featured_card_individual_native/{magazine_id}")
    fun getFeaturedCard(
        @Path("tenant") tenant: String?,
        @Path("magazine_id") magazineId: String?,
        @Query("type") type: String?
    ): Observable<MagazineCard?>

    @POST("{tenant}/v4/invalidate_feed")
    fun invalidateFeed(@Path("tenant") tenant: String?, @Body request: InvalidateRequest?): Completable

    @POST("{tenant}/v2/hash_id/search")
    fun searchHashIds(@Path("tenant") tenant: String?, @Body hashIds: HashIds?): Observable<NewsResponse?>

    /**
     * Always targets the en tenant and shares the poll answer path, unlike submitPollAnswer, which
     * takes the tenant as a parameter.
     */
    @PUT("en/v2/poll/answer")
    fun recordLanguageFeedback(@Body feedbackRequest: RecordLanguageFeedbackRequest?): Completable

    /**
     * Tenant-free call returning the language list.
     */
    @GET("v1/config/languages")
    fun getLanguages(): Observable<OnboardingLanguageResponse?>

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL, unlike the relative tenant paths elsewhere.
     */
    @GET("/{tenant}/v1/deck/explore")
    suspend fun getDeckCover(
        @Path("tenant") tenant: String?,
        @Query("deck_cover_id") deckCoverId: String?
    ): DeckCoverData

    /**
     * Resolves from the host root like getDeckCover; any null query values are omitted.
     */
    @GET("/{tenant}/v2/deck/explore")
    suspend fun getDeckCoverV2(
        @Path("tenant") tenant: String?,
        @Query("deck_config") deckConfig: String?,
        @Query("deck_cover_id") deckCoverId: String?,
        @Query("page_type") pageType: String?,
    ): DeckCoverV2Data

    /**
     * Takes a full or relative URL from the caller in place of a fixed path.
     */
    @GET
    suspend fun getDeckByUrl(@Url url: String?): DeckFromApi

    /**
     * Same endpoint as fetchDeckNews, but as a suspend call with an optional sort_method.
     */
    @GET("v1/deck/{deck_id}")
    suspend fun getDeck(@Path("deck_id") deckId: String?, @Query("sort_method") sortMethod: String?): DeckFromApi

    @GET("v1/deck/{deck_id}")
    fun fetchDeckNews(@Path("deck_id") deckId: String?): Observable<DeckFromApi>

    @GET("v1/bottom_deck/{deck_id}")
    fun getBottomDeck(@Path("deck_id") deckId: String?): Observable<DeckFromApi?>

    /**
     * Unlike the other tenant calls, tenant is non-null here.
     */
    @GET("{tenant}/v1/deck/{deck_id}/explore")
    fun getExploreMoreDeck(@Path("tenant") tenant: String, @Path("deck_id") deckId: String?): Observable<DeckExploreMoreData>

    @GET("{tenant}/v1/all_tags")
    fun getAllTags(@Path("tenant") tenant: String?): Observable<RelevancyTagsAll?>

    /**
     * first_login is always sent as true or false because it is a non-null Boolean.
     */
    @POST("{tenant}/v4/inbox")
    fun getInbox(@Path("tenant") tenant: String?, @Query("first_login") firstLogin: Boolean, @Query("onboarding_experiment") onboardingExperiment: String?,  @Body inboxRequest: InboxRequest?): Observable<MetadataResponse?>

    @GET("{tenant}/v4/news/trending")
    fun getTrendingNews(@Path("tenant") tenant: String?, @Query("max_limit") maxLimit: Int): Observable<MetadataResponse?>

    @GET("{tenant}/v1/ad_fallback")
    fun getAdFallback(@Path("tenant") tenant: String?, @Query("ad_unit") adUnit: String?): Observable<AdFallbackResponse?>

    /**
     * The body is non-null, so a request object must always be built.
     */
    @POST("{tenant}/v1/spaces")
    fun getSpaces(
        @Path("tenant") tenant: String?,
        @Query("id") id: String?,
        @Query("category") category: String?,
        @Body readNewsRequest: ReadNewsRequest
    ): Observable<SpacesApiData?>

    @GET("{tenant}/v2/news/{news_id}")
    fun getNews(@Path("tenant") tenant: String?, @Path("news_id") newsId: String?): Observable<NewsFromApi?>

    @GET
    fun getNewsByUrl(@Url urlString: String?): Observable<NewsFromApi?>

    /**
     * Sends the caller's headers to the given URL and reports only success or failure, discarding
     * the response body.
     */
    @GET
    fun fetchWithHeaders(@HeaderMap headers: Map<String, String>, @Url url: String?): Completable

    /**
     * Looks up an item by its older hash id, with no tenant segment.
     */
    @GET("v2/news/old_hash_id/{old_hash_id}")
    fun getNewsByOldHashId(@Path("old_hash_id") oldHashId: String?): Observable<NewsFromApi?>

    @POST("{tenant}/v1/similar_feed")
    fun getSimilarNews(
        @Path("tenant") tenant: String?,
        @Body similarNewsRequest: SimilarNewsRequest?
    ): Observable<SimilarNewsFromApi?>

    @POST("{tenant}/v2/poll")
    fun getPollResults(@Path("tenant") tenant: String?, @Body pollResultsRequest: PollResultsRequest?): Observable<PollResultsResponse?>

    @POST("{tenant}/v2/poll/device/details")
    fun getDevicePollDetails(@Path("tenant") tenant: String?, @Body pollResultsRequest: PollResultsRequest?): Observable<PollResultsResponse?>

    /**
     * Observable counterpart of submitPollAnswer, using the same path and request type.
     */
    @PUT("{tenant}/v2/poll/answer")
    fun submitPollAnswerObservable(@Path("tenant") tenant: String?, @Body pollAnswerRequest: PollAnswerRequest?): Observable<PollResult?>

    @PUT("{tenant}/v2/poll/answer")
    suspend fun submitPollAnswer(@Path("tenant") tenant: String?, @Body pollAnswerRequest: PollAnswerRequest?): PollResult?

    @GET("v1/config/android_config")
    fun getConfig(): Observable<ConfigModel?>

    /**
     * Posts the bucketing request to a tenant-free config path.
     */
    @POST("v1/config/android_bucketing_config")
    fun getBucketingConfig(@Body bucketingRequest: BucketingRequest?): Observable<BucketingResponse?>
}
