/*
 * Builds deck data for screens from a remote deck source, keeping news locally and deck progress
 * on the device. getDeck first checks an in-memory map of decks by id. On a miss it fetches the
 * deck's news from the remote source, converts it and caches the result, so later subscriptions
 * for that id skip the network. Converting an API deck turns each item into a card, writes news
 * items into local news storage as a side effect, and gathers image urls with the cover images
 * first. The Flow-based fetches swap any error for DeckCardData.NULL, and most other methods pass
 * calls straight to one data source.
 */
package com.lorvetro.app.data.source

import android.text.TextUtils
import com.lorvetro.app.data.source.local.DeckProgressLocalDataSource
import com.lorvetro.app.data.source.local.NewsLocalDataSource
import com.lorvetro.app.data.source.remote.DeckRemoteDataSource
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.VideoNewsCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.CustomTypeCard
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.app.models.cards.VideoNewsCard
import com.lorvetro.app.database.dao.CustomCard
import com.lorvetro.app.network.models.deck.DeckExploreMoreData
import com.lorvetro.app.network.models.deck.DeckFromApi
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.Tenant
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Singleton
class DeckDataRepository(
    private val newsLocalDataSource: NewsLocalDataSource,
    private val deckRemoteDataSource: DeckRemoteDataSource,
    private val deckProgressLocalDataSource: DeckProgressLocalDataSource
) {
    /**
     * Only cacheDeck adds entries, and nothing here removes them, so a cached deck is reused for
     * as long as this singleton lives.
     */
    private val decksById = HashMap<String?, DeckCardData>()

    fun fetchDeckItems(tenant: Tenant, deckId: String?): Observable<DeckExploreMoreData> =
        deckRemoteDataSource.getExploreMoreDeck(tenant.languageCode, deckId)

    /**
     * The catch step turns an upstream error into a single DeckCardData.NULL emission, so
     * collectors get a value instead of an exception and the flow then ends.
     */
    fun fetchDeckFromRemoteById(deckId: String, sortMethod: String?): Flow<DeckCardData?> =
        deckRemoteDataSource.getDeckById(deckId, sortMethod).map { it.toDeckCardData() }
            .catch { emit(DeckCardData.NULL) }

    /**
     * The cache check runs inside fromCallable, so the map is read when the stream is subscribed,
     * not when getDeck is called.
     */
    fun getDeck(deckId: String?): Observable<DeckCardData?> =
        isDeckCached(deckId).flatMap { isCached -> loadDeck(deckId, isCached) }

    private fun loadDeck(deckId: String?, isCached: Boolean): Observable<DeckCardData?> =
        if (isCached) {
            Observable.just<DeckCardData?>(decksById[deckId])
        } else {
            // A remote error becomes DeckFromApi.NULL, which converts to a DeckCardData with no
            // content or image list set. The doOnNext step still passes that result to cacheDeck.
            deckRemoteDataSource.getDeckNews(deckId).onErrorReturnItem(DeckFromApi.NULL)
                .map { model -> model.toDeckCardData() }
                .doOnNext { deckCardData -> cacheDeck(deckCardData) }
        }

    private fun cacheDeck(deckCardData: DeckCardData?) {
        // Decks with a null or empty id are never stored, so getDeck for such an id misses the
        // cache and fetches from the remote source on every subscription.
        if (!(deckCardData == null || TextUtils.isEmpty(deckCardData.deckId))) {
            decksById[deckCardData.deckId] = deckCardData
        }
    }

    private fun isDeckCached(deckId: String?): Observable<Boolean> =
        Observable.fromCallable { decksById.containsKey(deckId) }

    fun saveDeckNotificationPreference(enabled: Boolean): Single<Boolean> =
        deckRemoteDataSource.saveNotificationPreference(enabled)

    fun saveDeckProgress(deckId: String, index: Int) {
        deckProgressLocalDataSource.saveProgress(deckId, index)
    }

    /**
     * Only NewsCard items are written; video news and custom cards in the list are skipped.
     */
    fun saveDeckNews(contentCards: List<Card<*>>) {
        for (card in contentCards) {
            if (card is NewsCard) {
                newsLocalDataSource.insertNews((card.model as NewsCardData).news)
            }
        }
    }

    fun clearDeckProgress(timestamp: Long): Completable =
        deckProgressLocalDataSource.deleteProgress(timestamp)

    fun observeDeckList(tenant: Tenant, deckCoverId : String?) =
        deckRemoteDataSource.getDeckCover(tenant.languageCode,deckCoverId)


    fun fetchDeckFromCdn(cdnUrl: String): Flow<DeckCardData?> =
        deckRemoteDataSource.getDeckFromCdn(cdnUrl).map { it.toDeckCardData() }
            .catch { emit(DeckCardData.NULL) }

    fun observeDeckCards(
        tenant: Tenant,
        deckConfig: String?,
        deckCoverId: String?,
        pageType: String?,
    ) =
        deckRemoteDataSource.getDeckCoverV2(
            tenant.languageCode,
            deckConfig,
            deckCoverId,
            pageType
        )

    fun fetchQuestionDetail(tenant: String?, questionId: String) =
        deckRemoteDataSource.getDevicePollDetails(tenant, questionId)

    /**
     * If any argument is null, the returned Observable completes without emitting and makes no
     * remote call. Otherwise the response is mapped to Unit.
     */
    fun submitPollAnswer(tenant: String?, questionId: String?, option: String?): Observable<*> =
        if (questionId != null && tenant != null && option != null)
            deckRemoteDataSource.submitPollAnswer(tenant, questionId, option).map { Unit }
        else Observable.empty<Any>()

    /**
     * A null subscriptionId completes at once without a remote call.
     */
    fun updateDeckState(
        tenant: String?,
        subscriptionId: String?,
        subscribed: Boolean,
        nisPassThrough: String?,
    ): Completable =
        if (subscriptionId != null) deckRemoteDataSource.updateDeckSubscription(
            tenant,
            subscriptionId,
            subscribed,
            nisPassThrough
        ) else Completable.complete()

    fun submitDeckStreak(
        tenant: String?,
        subscriptionId: String?,
        readDeckId: String?,
        isCompleted: Boolean?,
    ) =
        deckRemoteDataSource.submitDeckStreak(
            tenant,
            subscriptionId,
            readDeckId,
            isCompleted
        )

    fun getDeckProgress() =
        deckProgressLocalDataSource.getAllProgress()

    /**
     * The null sentinel is wrapped as is, so content and imgUrls are only set for real decks.
     * Mapping writes news into local storage, so the write happens during stream processing, on
     * whatever thread runs the map.
     */
    private fun DeckFromApi.toDeckCardData(): DeckCardData {
        if (DeckFromApi.isNull(this)) {
            return DeckCardData(this)
        }
        val cards = this.content.orEmpty()
        val cardList = ArrayList<Card<*>?>()
        val urlList = ArrayList<String>()
        val adConfig = this.deckAdConfig
        // Cover images go into the list before any card image, so they always lead imgUrls.
        if (adConfig != null && !Utilities.isCollectionEmpty(adConfig.coverPageImages)) {
            urlList.addAll(adConfig.coverPageImages!!)
        }
        // An item of unknown or missing type adds neither a card nor an image url.
        // Example: one cover image and items [NEWS a, unknown, CUSTOM c] give cards [a, c] and
        // urls [cover, a.img, c.img].
        for (singleCard in cards) {
            var card: Card<*>? = null
            var url: String? = null
            val type = singleCard.type
            if (type != null) {
                when (type) {
                    "NEWS" -> {
                        // The entity returned by insertNews is the one placed in the card, so the
                        // card holds the stored form of the news item.
                        val newsEntity = newsLocalDataSource.insertNews(singleCard.news.convert())
                        card = NewsCard(
                            NewsCardData(
                                newsEntity,
                                null,
                                true
                            )
                        )
                        url = (card.model as NewsCardData).imageUrl
                    }
                    "VIDEO_NEWS" -> {
                        val newsEntity = newsLocalDataSource.insertNews(singleCard.news.convertToVideoNews())
                        card = VideoNewsCard(
                            VideoNewsCardData(
                                newsEntity,
                                null
                            )
                        )
                        url = (card.model as VideoNewsCardData).thumbnailUrl
                    }
                    "CUSTOM_CARD" -> {
                        card = CustomTypeCard(singleCard.card.convert())
                        url = (card.model as CustomCard).imageUrl
                    }
                }
            }
            // A card whose image url is null still goes into cardList but adds nothing to urlList.
            // Because of this, and because cover images come first, positions in imgUrls do not
            // line up with positions in content.
            card?.let { cardList.add(it) }
            url?.let { urlList.add(it) }
        }
        var deckCardData = DeckCardData(this)
        deckCardData.content = cardList
        deckCardData.imgUrls = urlList
        return deckCardData
    }
}
