/*
 * Carries one-shot events from the view model to the dialog; DismissDialog is the only one.
 */
package com.lorvetro.app.ui.dialog.updatestockwatchlist

sealed class UpdateStockWatchlistDialogViewState {

    object DismissDialog : UpdateStockWatchlistDialogViewState()
}
