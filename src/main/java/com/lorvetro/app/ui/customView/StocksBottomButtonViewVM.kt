/*
 * Parses stock links from markup, keeps watchlist state for the view, and toggles it through the
 * repository. loadStocks stores the source fields, builds stocks with parseStocks, and sets the
 * status LiveData that the view observes. updateWatchlist sends a toggle on an io thread and
 * handles the result on the main thread. On success it flips stockWatchlistStatus and saves a
 * Watchlist record. Dependencies are injected from the app component during construction.
 */
package com.lorvetro.app.ui.customView

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.data.source.local.WatchlistLocalDataSource
import com.lorvetro.app.database.dao.Watchlist
import com.lorvetro.app.ui.base.BaseConstraintLayoutVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import javax.inject.Inject

class StocksBottomButtonViewVM(
    navigator: StocksBottomButtonViewNavigator,
    context: Context
) : BaseConstraintLayoutVM<StocksBottomButtonViewNavigator>(navigator, context) {

    // region Properties
    private val logTag = StocksBottomButtonViewVM::class.java.simpleName

    /**
     * Set by loadStocks. updateWatchlist returns early while stockId is null.
     */
    private var stockId: String? = null
    private var stockName: String? = null
    var sourceTitle: String? = null
        private set
    var sourceType: String? = null
        private set

    /**
     * Entries are unique by stockId. The size decides whether the view shows the dialog or toggles
     * directly.
     */
    var stocks: List<StockMetaData> = emptyList()
        private set
    // endregion

    // region LiveData
    val stockWatchlistStatus: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * Unlike stockWatchlistStatus, this has no initial value, so observers receive nothing until
     * loadStocks sets it to true.
     */
    val headerTopicStatus: MutableLiveData<Boolean?> = MutableLiveData()
    // endregion

    // region Injected Dependencies
    @Inject
    lateinit var userDataRepository: UserDataRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceManager: PreferenceManager
    // endregion

    init {
        // Fills the @Inject fields at construction, so they are set before any method reads them.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    // region Data Parsing
    private fun parseStocks(inputText: String): List<StockMetaData> {
        val parsedList = mutableListOf<StockMetaData>()
        // Group 1 is the attribute text between the tag name and the closing slash. Example:
        // <nis:link nis:value=ABC nis:id=Foo Bar nis:type=s/> gives nis:value=ABC nis:id=Foo Bar
        // nis:type=s.
        val pattern = Pattern.compile("<nis:link\\s+([^>]+?)/>")
        val matcher = pattern.matcher(inputText)

        while (matcher.find()) {
            val attributes = matcher.group(1) ?: ""
            // In the example, stockName is ABC and stockId is Foo Bar. A link missing either match
            // is skipped.
            val stockName = extractValue(attributes)
            val stockId = extractId(attributes)

            if (stockName != null && stockId != null) {
                // Watchlist state is looked up by stockName. A null result, or an isAdded that is
                // not true, counts as not added.
                val isAdded = InShortsApp.getInstance().getWatchlist(stockName)?.isAdded == true
                val data = StockMetaData(
                    stockName = stockName,
                    stockId = stockId,
                    isAdded = isAdded
                )
                parsedList.add(data)
            }
        }

        // distinctBy keeps the first entry for each stockId, so repeated links collapse to one.
        return parsedList
            .distinctBy { it.stockId }
    }

    private fun extractValue(attributes: String): String? {
        // Takes everything after nis:value= up to the first whitespace.
        val pattern = Pattern.compile("nis:value=([^\\s]+)")
        val matcher = pattern.matcher(attributes)
        return if (matcher.find()) matcher.group(1) else null
    }

    private fun extractId(attributes: String): String? {
        // The id may span spaces but must be followed by another nis: attribute. With nis:id=Foo
        // Bar nis:type=s, the greedy group backtracks to Foo Bar. If nis:id is the last attribute,
        // the lookahead fails and null is returned.
        val pattern = Pattern.compile("nis:id=([^ ]+(?: [^ =]+)*)(?= nis:)")
        val matcher = pattern.matcher(attributes)
        return if (matcher.find()) matcher.group(1) else null
    }
    // endregion


    private fun onWatchlistSuccess(viewModel: StocksBottomButtonViewVM) {
        Log.d(
            logTag,
            "Stock watchlist api call successful for stockId: ${viewModel.stockId} and status: ${viewModel.stockWatchlistStatus.value}"
        )

        val stockWatchlistStatus = viewModel.stockWatchlistStatus
        // A null status counts as false, so the flip turns null or false into true and true into
        // false.
        stockWatchlistStatus.value = !(stockWatchlistStatus.value ?: false)

        // The record carries the status after the flip.
        val watchListAddItem = Watchlist(
            null,
            viewModel.stockId,
            viewModel.stockName,
            WatchlistLocalDataSource.WatchlistItemType.STOCKS.code,
            viewModel.stockWatchlistStatus.value,
            null,
            null
        )
        InShortsApp.getInstance().updateWatchlist(watchListAddItem)

        // Sent with the flipped status and false as the last argument. The error path sends true
        // there.
        viewModel.analyticsManager.sendStocksWatchlistClicked(
            viewModel.stockId, viewModel.stockWatchlistStatus.value, "news_card", false
        )
    }

    /**
     * On failure stockWatchlistStatus is left unchanged, so the button keeps its old state.
     */
    private fun onWatchlistError(viewModel: StocksBottomButtonViewVM, error: Throwable) {
        Log.d(
            logTag,
            "Stock watchlist api call failed for stockId: ${viewModel.stockId} and status: ${viewModel.stockWatchlistStatus.value} with error: $error"
        )

        viewModel.analyticsManager.sendStocksWatchlistClicked(
            viewModel.stockId, viewModel.stockWatchlistStatus.value, "news_card", true
        )
    }

    // region Public Methods
    fun refreshStocks(): List<StockMetaData> {
        // Sets both isAdded and updatedIsAddedValue to the current watchlist value, looked up by
        // stockName. A missing entry gives false.
        this.stocks = this.stocks.map {
            val isAdded = InShortsApp.getInstance().getWatchlist(it.stockName)?.isAdded ?: false
            it.copy(isAdded = isAdded, updatedIsAddedValue = isAdded)
        }
        return this.stocks
    }

    fun loadStocks(stocksText: String?, sourceTitle: String?, sourceType: String?) {
        this.sourceTitle = sourceTitle
        this.sourceType = sourceType

        // A null text clears the stock fields but leaves stockWatchlistStatus at its previous
        // value.
        if (stocksText != null) {
            this.stocks = parseStocks(stocksText).toList()
            this.stockId = extractValue(stocksText)
            this.stockName = extractId(stocksText)
            val stockItem = InShortsApp.getInstance().getWatchlist(this.stockId)
            // stockWatchlistStatus is seeded from the watchlist entry for stockId. No entry means
            // false.
            stockWatchlistStatus.value = stockItem?.isAdded ?: false
        } else {
            this.stocks = emptyList()
            this.stockId = null
            this.stockName = null
        }

        // headerTopicStatus is only ever set to true here and is never reset.
        if (this.sourceType == "HEADER_TOPIC" && this.sourceTitle != null) {
            headerTopicStatus.value = true
        }
    }

    fun updateWatchlist() {
        stockId ?: return

        // The current status is sent, and the local flip happens only in the success callback.
        // Callbacks run on the main thread, where setting LiveData value is allowed. The
        // subscription is kept in disposables from the base view model.
        disposables.add(
            userDataRepository.toggleWatchlist(stockId!!, stockWatchlistStatus.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onWatchlistSuccess(this) },
                    { error -> onWatchlistError(this, error) }
                )
        )
    }
    // endregion
}
