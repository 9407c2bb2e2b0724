/*
 * Fetches one other-card from the news API by hash id, keeps it only if it has a card id, and
 * saves it to the local store as it streams. Lookups and clearing then work only on the local
 * store. The remote chain runs fetch, pick the first valid card, visibility filter, then save, so
 * only cards with ids are written.
 */
package com.lorvetro.app.data.source

import android.text.TextUtils
import com.lorvetro.app.data.source.local.OtherCardLocalDataSource
import com.lorvetro.app.data.source.remote.NewsRemoteDataSource
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.network.models.news.HashIds
import com.lorvetro.app.network.models.news.NewsResponse
import com.lorvetro.core.Region
import com.lorvetro.core.Tenant
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Singleton

@Singleton
class OtherCardDataRepository(
  private val otherCardLocalDataSource: OtherCardLocalDataSource,
  private val newsRemoteDataSource: NewsRemoteDataSource
) {

  fun fetchOtherCards(id: String?, tenant: Tenant, region: Region): Observable<OtherCard> {
    // A null or empty id gives an empty stream, so no network call is made.
    if (TextUtils.isEmpty(id)) return Observable.empty()
    val filteredIds = HashIds.forOtherCardRemoteFetch(id)
    // The save in doOnNext runs for each emitted card before subscribers receive it, and only once
    // the stream is subscribed.
    return newsRemoteDataSource
      .getNewsByIds(region.code, tenant.languageCode, filteredIds)
      .flatMap { firstValidOtherCard(it) }
      .filter { isVisible(it) }
      .doOnNext { persistCard(this, it) }
  }

  // Emits the first converted card that is not missing its id, or nothing.
  private fun firstValidOtherCard(response: NewsResponse?): Observable<OtherCard> {
    val card = response?.otherCards?.firstNotNullOfOrNull { data ->
      data?.toOtherCard()?.takeIf { !OtherCard.isMissingCardId(it) }
    }
    return if (card != null) Observable.just(card) else Observable.empty()
  }

  /**
   * This repeats the id check in firstValidOtherCard, so cards that reach this filter already pass
   * it.
   */
  private fun isVisible(card: OtherCard?): Boolean {
    return !OtherCard.isMissingCardId(card)
  }

  private fun persistCard(repository: OtherCardDataRepository, card: OtherCard?) {
    card?.let {
      repository.otherCardLocalDataSource.saveCard(it)
    }
  }

  fun getOtherCard(otherCardId: String): OtherCard? {
    // The card is read from local storage only, so it is found only after a fetch has saved it or
    // until clearAll removes it.
    return otherCardLocalDataSource.getCardByHashId(otherCardId)
  }

  fun clearAll(): Completable {
    return otherCardLocalDataSource.clearAllCards()
  }
}
