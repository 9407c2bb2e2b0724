/*
 * Exposes the other-card table of DBManager as RxJava streams. Reads are wrapped in
 * Observable.fromCallable and writes in Completable.fromRunnable, so no database work happens
 * until subscription, and each subscription repeats it. A null result from the card lookup becomes
 * an empty list. observeCardsToFetch reads the local cards for the requested ids and passes them
 * to filterCardsToFetch, which decides which ids still need loading. getCardByHashId is the only
 * member that queries immediately on the caller's thread.
 */
package com.lorvetro.app.data.source.local

import com.lorvetro.app.database.DBManager
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.network.models.config.OtherCardData
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Singleton

@Singleton
class OtherCardLocalDataSource(private val db: DBManager) {

    fun observeCards(hashIds: List<String>): Observable<MutableList<OtherCard>> {
        return Observable.fromCallable { loadCardsNow(hashIds) }
    }

    fun observeCardsToFetch(hashIds: List<String>, cardVersionMap: Map<String, Int>?): Observable<List<String>> {
        return Observable.fromCallable { loadCardsByHashIdsNow(hashIds) }.map { cards ->
            filterCardsToFetch(hashIds, cardVersionMap, cards)
        }
    }

    fun getCardByHashId(hashId: String): OtherCard? {
        return db.otherCardDb.getOtherCard(hashId)
    }

    fun saveCards(otherCard: List<OtherCard>): Completable {
        return Completable.fromRunnable { saveCardsNow(otherCard) }
    }

    fun saveCard(otherCard: OtherCard): Completable {
        return Completable.fromRunnable { saveCardNow(otherCard) }
    }

    fun clearAllCards(): Completable {
        return Completable.fromRunnable { clearCardsNow() }
    }

    private fun loadCardsNow(hashIds: List<String>): MutableList<OtherCard> {
        return db.otherCardDb.getOtherCards(hashIds).orEmpty().toMutableList()
    }

    private fun loadCardsByHashIdsNow(hashIds: List<String>): List<OtherCard> {
        return db.otherCardDb.getOtherCards(hashIds) ?: emptyList()
    }

    /**
     * Returns the ids that have no local card, or whose local remote-fetch card
     * is older than the version given in [cardVersionMap].
     */
    private fun filterCardsToFetch(
        hashIds: List<String>,
        cardVersionMap: Map<String, Int>?,
        cards: List<OtherCard>
    ): List<String> {
        // Cards without a hashId cannot be matched and are dropped; if two cards share a hashId,
        // associateBy keeps the later one.
        val cardsByHashId = cards.filter { it.hashId != null }.associateBy { it.hashId!! }
        return hashIds.filter { id ->
            val localCard = cardsByHashId[id]
            // Example: id a with no local card is fetched; a remote-fetch type card with version
            // null (read as 0) and map value 2 is fetched; a missing map entry or a null map keeps
            // the local card; any other type is never refetched.
            when {
                localCard == null -> true
                OtherCardData.usesOtherCardRemoteFetchChannel(localCard.type) -> {
                    val localVersion = localCard.version ?: 0
                    cardVersionMap?.get(id)?.let { remoteVersion -> remoteVersion > localVersion } ?: false
                }
                else -> false
            }
        }
    }

    private fun clearCardsNow() {
        db.otherCardDb.removeExpiredOtherCards()
    }

    private fun saveCardsNow(otherCard: List<OtherCard>) {
        db.otherCardDb.saveOtherCards(otherCard)
    }

    private fun saveCardNow(otherCard: OtherCard) {
        db.otherCardDb.saveOtherCard(otherCard)
    }
}
