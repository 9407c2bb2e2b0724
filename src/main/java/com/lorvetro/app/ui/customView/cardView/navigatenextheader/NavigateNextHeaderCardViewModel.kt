/*
 * Resolves the card behind a navigate-next header. loadInitialCard uses the card passed to
 * setCardData if it is already complete. Otherwise it tries a cached copy from the repository, and
 * failing that starts an asynchronous fetch that ends in onCardLoaded or onCardError. cardData
 * holds the resolved card, and currentCardId holds the id being resolved until a usable card
 * arrives. setCardData must run before loadInitialCard, which otherwise only refreshes the header,
 * and every path ends in data.onHeaderRefresh.
 */
package com.lorvetro.app.ui.customView.cardView.navigatenextheader

import android.text.TextUtils
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.lorvetro.app.data.source.OtherCardDataRepository
import javax.inject.Inject

class NavigateNextHeaderCardViewModel(
    navigator: NavigateNextHeaderCardNavigator,
    cardActivity: CardActivity<*, *>
) : CardViewModel<NavigateNextHeaderCardNavigator>(navigator, cardActivity) {

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    @Inject
    lateinit var otherCardDataRepository: OtherCardDataRepository

    private var currentCardId: String? = null
    private var cardData: OtherCardsData? = null

    // True unless the card is a navigate-next header that already carries its detail text.
    private fun isNotValidNavigateCard(card: OtherCard): Boolean {
        return "NAVIGATE_NEXT_HEADER" != card.type ||
            card.detailText.isNullOrBlank()
    }

    private fun loadCard(cardId: String) {
        data.onHeaderVisibilityChanged(false)
        data.onNavigationEnabledChanged(true)
        // The fetch runs on the io scheduler and delivers on the main thread. take(2) with
        // singleOrError means exactly one emission succeeds, while none or two go to onCardError.
        val disposable = otherCardDataRepository.fetchOtherCards(
            cardId,
            preferenceManager.getTenant(),
            preferenceManager.getRegion()
        )?.subscribeOn(Schedulers.io())
            ?.take(2)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.singleOrError()
            ?.subscribe(
                { onCardLoaded(it) },
                ::onCardError
            )
        addDisposable(disposable)
    }

    private fun onCardLoaded(card: OtherCard?) {
        data.onNavigationEnabledChanged(false)
        // A null or id-less result keeps the previous cardData and only refreshes the header.
        if (card == null || OtherCard.isMissingCardId(card)) {
            data.onHeaderRefresh()
            return
        }
        currentCardId = null
        cardData = OtherCardsData(card)
        notifyChange()
        data.onHeaderRefresh()
    }

    private fun onCardError(error: Throwable) {
        data.onNavigationEnabledChanged(false)
        data.onHeaderRefresh()
    }

    fun loadInitialCard() {
        val card = cardData?.model
        if (card == null || TextUtils.isEmpty(card.hashId) && TextUtils.isEmpty(card.cardId)) {
            data.onHeaderRefresh()
            return
        }
        // hashId wins when both ids are set, so with hashId empty and cardId "x", "x" is used.
        val cardId = listOf(card.hashId, card.cardId).firstOrNull { !TextUtils.isEmpty(it) }
        if (cardId == null) {
            data.onHeaderRefresh()
            return
        }
        // The current card is already complete, nothing to fetch.
        if (!isNotValidNavigateCard(card)) {
            data.onHeaderRefresh()
            return
        }
        currentCardId = cardId
        val initial = otherCardDataRepository.getOtherCard(cardId)
        // The cached copy is used only if it has an id and is a complete navigate-next header;
        // otherwise it falls back to the fetch.
        if (initial != null && !OtherCard.isMissingCardId(initial) && !isNotValidNavigateCard(initial)) {
            currentCardId = null
            cardData = OtherCardsData(initial)
            notifyChange()
            data.onHeaderRefresh()
            return
        }
        loadCard(cardId)
    }

    fun getCardData(): OtherCardsData? = cardData

    /**
     * Parses detailText as a number and truncates it, so "4.7" gives 4, while missing, non-numeric
     * or non-positive text gives 3.
     */
    fun getDisplayLimit(): Int {
        val card = cardData?.model ?: return 3
        return card.detailText?.trim()?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: 3
    }

    fun setCardData(otherCard: OtherCardsData) {
        cardData = otherCard
    }
}
