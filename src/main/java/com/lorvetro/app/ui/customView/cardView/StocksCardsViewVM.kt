/*
 * Loads stock data for one card, picks the list matching the card's type and publishes it through
 * stockList for the view to observe. bindCard has to run before fetchStocks returns, because
 * updateStockList reads cardType and publishes null without it. fetchStocks records progress in
 * fetchState and keeps the raw response in stocksData, which getFormattedUpdatedAt reads for its
 * timestamp. updateWatchlist sends a toggle request and drops the stock from the shown list on
 * success. Both network calls are added to the inherited disposables.
 */
package com.lorvetro.app.ui.customView.cardView

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.data.source.local.WatchlistLocalDataSource
import com.lorvetro.app.database.dao.Watchlist
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.network.models.stocks.StocksCardsData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StocksCardsViewVM(navigator: StocksCardsViewNavigator, cardActivity: CardActivity<*, *>) :
    CardViewModel<StocksCardsViewNavigator>(navigator, cardActivity) {
    private val logTag = StocksCardsViewVM::class.java.simpleName

    @Inject
    lateinit var userDataRepository: UserDataRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Set only by bindCard; reading it earlier throws because it is lateinit.
     */
    lateinit var card: OtherCardsData

    /**
     * Stays null until bindCard, and also when the card type string matches no entry; then
     * updateStockList publishes null and the analytics calls send the text "null".
     */
    var cardType: StockCardType? = null
        private set

    var fetchState: StocksDataFetchState? = null
        private set

    private var progressVisible: ObservableBoolean = ObservableBoolean(false)

    var stocksData: StocksCardsData? = null
        private set

    /**
     * Holds the items currently shown; updateWatchlist removes entries from it by id without
     * touching stocksData.
     */
    val stockList = MutableLiveData<List<StocksCardsData.StockListItem?>?>()

    val viewState = MutableLiveData(ViewState.NORMAL)

    init {
        // Injection runs at construction, so userDataRepository and analyticsManager are set
        // before any method can use them.
        InShortsApp.getInstance().appComponent.inject(this)
        progressVisible.set(Utils.isDarkModeEnabled())
    }

    fun fetchStocks() {
        fetchState = StocksDataFetchState.LOADING
        // timeout sits before retryWhen, so an attempt that takes longer than 5 seconds becomes an
        // error and is retried like any other failure.
        disposables.add(
            userDataRepository.fetchStocksData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(5000, TimeUnit.MILLISECONDS)
                // Retry up to two times, waiting 500 ms before each attempt
                .retryWhen { errors: Observable<Throwable> ->
                    errors
                        .zipWith(
                            Observable.range(1, 3)
                        ) { error: Throwable, retryCount: Int ->
                            if (retryCount > 2) throw error
                            // Errors are paired with the counts 1, 2 and 3, so the first two are
                            // logged and retried. The third is paired with 3 and rethrown above,
                            // which ends the stream and reaches the error handler below. The
                            // request runs at most three times.
                            Log.e(
                                logTag,
                                "Retry attempt for stocks data: " + retryCount + " due to error: " + error.message
                            )
                            // flatMap ignores this count; the timer's single emission after 500 ms
                            // is what resubscribes upstream.
                            retryCount
                        }
                        .flatMap { _: Int ->
                            Observable.timer(
                                500,
                                TimeUnit.MILLISECONDS
                            )
                        }
                }
                .subscribe({ response: StocksCardsData? ->
                    Log.d(logTag, "Response from stocks api: " + response)
                    // stocksData must be stored first because updateStockList reads it.
                    this.stocksData = response
                    this.updateStockList()
                    this.fetchState = StocksDataFetchState.COMPLETE
                }) { error: Throwable ->
                    Log.e(
                        logTag,
                        "Stocks api response error after retries: " + error.message
                    )
                    // stocksData keeps any earlier response when the fetch fails. The list is
                    // published again so its observers show the error.
                    this.fetchState = StocksDataFetchState.ERROR
                    // setValue needs the main thread, which the observeOn above provides for
                    // errors too.
                    stockList.setValue(stockList.value)
                })
    }

    fun getFormattedUpdatedAt(): String {
        // The gainers section is used only for TOP_GAINERS; every other type, including WATCHLIST
        // and null, reads the losers timestamp.
        val updatedAt = (
            if (cardType == StockCardType.TOP_GAINERS) stocksData?.topGainers?.updatedAt
            else stocksData?.topLosers?.updatedAt
        )
        if (updatedAt.isNullOrBlank()) return ""
        return kotlin.runCatching {
            // Input must be ISO text with milliseconds and a literal Z, read as UTC. The output
            // uses the device's default zone, since outputFormat sets none. Any parse failure
            // yields "" through getOrDefault.
            val inputFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val outputFormat = SimpleDateFormat(
                "dd MMMM yyyy, h:mm a",
                Locale.getDefault()
            )

            // A null parse result also gives "".
            inputFormat.parse(updatedAt)?.let {
                String.format(
                    context.getString(R.string.e8),
                    outputFormat.format(it)
                )
            } ?: ""
        }.getOrDefault("")
    }

    fun bindCard(card: Card<*>) {
        // The cast throws if the card is not OtherCardsData; the type name is matched ignoring
        // case.
        this.card = card as OtherCardsData
        cardType = StockCardType.parse(this.card.getModel().getCardType())
    }

    private fun updateStockList() {
        Log.d(logTag, "Data is " + Gson().toJson(this.stocksData))
        stockList.setValue(
            when (cardType) {
                // The watchlist comes straight from stocksData, while the other two lists come
                // from their own nested section.
                StockCardType.WATCHLIST -> stocksData?.watchList
                StockCardType.TOP_LOSERS -> stocksData?.topLosers?.stockList
                StockCardType.TOP_GAINERS -> stocksData?.topGainers?.stockList
                else -> null
            }
        )
    }

    /**
     * status is passed to the request as given, while the logs, the local record and analytics all
     * use !status. A null id returns without any request.
     */
    fun updateWatchlist(id: String?, name: String?, status: Boolean) {
        if (id == null) return
        disposables.add(
            userDataRepository.toggleWatchlist(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action {
                        // Removes every item whose id matches; if the list is null it stays null.
                        stockList.postValue(stockList.value?.filterNot { it?.id == id })
                        Log.d(
                            logTag,
                            "Stock watchlist call executed successfully for id:" + id + ", name:" + name + " and status:" + !status
                        )
                        val watchlist = Watchlist(
                            null,
                            id,
                            name,
                            WatchlistLocalDataSource.WatchlistItemType.STOCKS.code,
                            !status,
                            null,
                            null
                        )
                        // The local record is marked with the STOCKS type code and the flipped
                        // status.
                        InShortsApp.getInstance().updateWatchlist(watchlist)
                        // The last argument is false on success here and true in the failure
                        // branch below; the card type is sent as its lowercase name.
                        analyticsManager.sendStocksWatchlistClicked(
                            id,
                            !status,
                            cardType.toString().lowercase(Locale.ROOT),
                            false
                        )
                    }) { error: Throwable ->
                    Log.e(
                        logTag,
                        "Stock watchlist call failed for id:" + id + ", name:" + name + " and status:" + !status + " due to error:" + error
                    )
                    analyticsManager.sendStocksWatchlistClicked(
                        id,
                        !status,
                        cardType.toString().lowercase(Locale.ROOT),
                        true
                    )
                })
    }

    /**
     * Any value other than NORMAL, including null, switches back to NORMAL.
     */
    fun toggleEditing() {
        viewState.setValue(
            if (viewState.value === ViewState.NORMAL) ViewState.EDITING
            else ViewState.NORMAL
        )
    }

    enum class StocksDataFetchState {
        LOADING, COMPLETE, ERROR
    }

    enum class StockCardType {
        WATCHLIST, TOP_GAINERS, TOP_LOSERS;

        companion object {
            /**
             * Matches names ignoring case, so "top_gainers" gives TOP_GAINERS; an unknown value
             * gives null.
             */
            fun parse(value: String): StockCardType? {
                return entries.firstOrNull { it.name.equals(value, true) }
            }
        }
    }

    enum class ViewState {
        EDITING, NORMAL
    }
}
