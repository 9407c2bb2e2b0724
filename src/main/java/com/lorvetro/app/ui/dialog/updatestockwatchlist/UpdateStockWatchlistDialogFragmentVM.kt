/*
 * Keeps the stock list for the update-watchlist dialog. setStockList seeds a private copy, and
 * item clicks rewrite updatedIsAddedValue on the matching ids and republish through stockList.
 * UpdateStockWatchListClickedAdapter commits the changes: each stock whose updated flag differs
 * from isAdded is toggled through the repository on the io scheduler and saved locally as it
 * completes. When every toggle completes, DismissDialog goes out through events. `stocks` and the
 * StateFlow always hold the same list, and items are replaced with copies, never mutated.
 */
package com.lorvetro.app.ui.dialog.updatestockwatchlist

import androidx.lifecycle.viewModelScope
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.data.source.local.WatchlistLocalDataSource
import com.lorvetro.app.database.dao.Watchlist
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import com.lorvetro.app.ui.customView.StockMetaData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UpdateStockWatchlistDialogFragmentVM(
    compositeDisposable: CompositeDisposable,
    private val userDataRepository: UserDataRepository
) : BaseJetpackViewModel(compositeDisposable) {

    //region SharedFlows

    private val _mutableEvents = MutableSharedFlow<UpdateStockWatchlistDialogViewState>()
    /**
     * There is no replay, so an event emitted while nothing collects is not delivered later.
     */
    val events = _mutableEvents.asSharedFlow()

    //region Variables

    private var stocks = emptyList<StockMetaData>()

    //endregion

    //region State Flows

    private val _mutableStockList = MutableStateFlow(emptyList<StockMetaData>())
    /**
     * A StateFlow skips values equal to its current one, so a click whose id matches no stock
     * publishes nothing new.
     */
    val stockList = _mutableStockList.asStateFlow()

    //region Functions

    private fun updateItemSelection(clickedItem: Action.StockWatchlistItemClicked) {
        // Example: with A(isAdded=false, updated=false) and B(true, true), a click (true, A)
        // yields A(false, true) and leaves B unchanged.
        stocks = stocks.map { item ->
            if (item.stockId == clickedItem.stockId) item.copy(updatedIsAddedValue = clickedItem.updatedIsAddedValue)
            else item
        }
        _mutableStockList.value = stocks
    }

    private fun updateWatchlist() {
        // Continuing the example, A is included because false differs from true, while B is
        // skipped. An empty selection makes an empty merge that completes at once, so the dialog
        // still dismisses.
        val updateSubscriptionSources = stocks.filter { it.isAdded != it.updatedIsAddedValue }.map {
            userDataRepository.toggleWatchlist(it.stockId, it.isAdded)
                .doOnComplete {
                    // Runs on the io thread for each stock as its own toggle completes, before the
                    // merge finishes.
                    saveWatchlistItem(it)
                }
                .subscribeOn(Schedulers.io())
        }

        // clear() disposes whatever is still in the composite, so a repeated commit tap cancels
        // the earlier merge before starting this one.
        getCompositeDisposable()?.clear()
        // The dismiss event is sent only once all toggles complete.
        getCompositeDisposable()?.add(
            Completable.merge(updateSubscriptionSources)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    emitDismissDialog()
                }
        )
    }

    private fun saveWatchlistItem(it: StockMetaData) {
        // The row stores the stock with its new added state, taken from updatedIsAddedValue.
        val watchlistData = Watchlist (
            null,
            it.stockId,
            it.stockName,
            WatchlistLocalDataSource.WatchlistItemType.STOCKS.code,
            it.updatedIsAddedValue,
            null,
            null
        )

        InShortsApp.getInstance().updateWatchlist(watchlistData)
    }

    private fun emitDismissDialog() {
        // emit suspends, so it needs a coroutine; the call arrives on the main thread through
        // observeOn.
        viewModelScope.launch {
            _mutableEvents.emit(UpdateStockWatchlistDialogViewState.DismissDialog)
        }
    }

    // region Action Handling

    fun dispatchAction(state: Action) {
        // All other actions are ignored.
        when (state) {
            is Action.StockWatchlistItemClicked -> updateItemSelection(state)
            is Action.UpdateStockWatchListClickedAdapter -> updateWatchlist()
            else -> {}
        }
    }

    //endregion

    fun setStockList(stockList: List<StockMetaData>) {
        // toList copies the list, so later changes to the caller's list do not reach this state.
        stocks = stockList.toList()
        _mutableStockList.value = stocks
    }

    //endregion
}
