/*
 * Supplies the expanded stocks sheet with the stocks manager's current response and sends its
 * dismiss analytics. Both managers are field-injected from the application component in init, so
 * they are set before either method can run.
 */
package com.lorvetro.app.ui.fragments.bottomsheet.stocks

import android.app.Activity
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.network.models.stocks.StocksBottomBarResponse
import com.lorvetro.app.stocks.StocksManager
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragmentVM
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksExpandAnalyticsContext
import javax.inject.Inject

class StocksExpandedBottomSheetVM(
    navigator: StocksExpandedBottomSheetNavigator,
    activity: Activity
) : BaseBottomSheetDialogFragmentVM<StocksExpandedBottomSheetNavigator>(navigator, activity) {

    @Inject
    lateinit var stocksManager: StocksManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    /**
     * Calls onForeground on the manager before reading, and a null result makes the sheet bind
     * nothing.
     */
    fun getBottomBarResponse(): StocksBottomBarResponse? {
        stocksManager.onForeground()
        return stocksManager.getResponse()
    }

    /**
     * Passes the context's fields in order, with false as the first argument and the fixed text
     * "Stocks" as the sixth.
     */
    fun trackExpandedAnalytics(context: StocksExpandAnalyticsContext) {
        analyticsManager.sendBottomBarStateUpdated(
            false,
            context.header,
            context.cardId,
            context.cardHeadline,
            context.subHeaderTopic,
            "Stocks",
            context.label,
            context.subLabel
        )
    }
}
