/*
 * Draws a card listing stocks from StocksCardsViewVM in a wrapping flexbox list. The header,
 * colors and manage button depend on the card type and on dark mode. The card constructor binds
 * the card and observes viewState and stockList, and each change redraws through refreshUi.
 * Inflation calls bindData, which starts a fetch when there is no data and none is loading. Row
 * clicks open a URL in a bottom-sheet web view, removals go to updateWatchlist, and the manage
 * button opens the watchlist dialog.
 */
package com.lorvetro.app.ui.customView.cardView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.CardViewStocksBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.adapters.StocksListAdapter
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.StockMetaData
import com.lorvetro.app.ui.customView.webview.BottomSheetWebView
import com.lorvetro.app.ui.dialog.updatestockwatchlist.UpdateStockWatchListDialogFragment
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

class StocksCardsView : CardView<CardViewStocksBinding, StocksCardsViewVM>, StocksCardsViewNavigator,
    ActionPerformer {

    override fun getLayoutId(): Int = R.layout.X0
    override fun createViewModel(cardActivity: CardActivity<*, *>): StocksCardsViewVM =
        StocksCardsViewVM(this, cardActivity)

    /**
     * The base call creates binding; bindData must come after it because refreshUi reads the
     * views.
     */
    override fun inflateInternal(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): CardViewStocksBinding {
        super.inflateInternal(inflater, container, attachToRoot)
        bindData()
        return binding
    }

    override fun bindData() {
        // The guard stops a second fetch from starting while one is loading; refreshUi still runs
        // so the current state is shown.
        if (viewModel.stocksData == null && viewModel.fetchState != StocksCardsViewVM.StocksDataFetchState.LOADING) {
            viewModel.fetchStocks()
        }
        refreshUi()
    }
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        viewModel.bindCard(card)
        // Both observers are tied to the activity's lifecycle and only redraw; they do not fetch.
        viewModel.viewState.observe(viewModel.activity) {
            refreshUi()
        }
        viewModel.stockList.observe(viewModel.activity) {
            refreshUi()
        }
    }

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    private fun setupRecyclerView() {
        // A new layout manager and adapter are built on every refresh; rows wrap onto the next
        // line when the width runs out.
        val layoutManager = FlexboxLayoutManager(viewModel.context, FlexDirection.ROW, FlexWrap.WRAP)
        val adapter = StocksListAdapter().apply {
            setOnItemClickListener {
                // A null URL is ignored.
                if (it != null) {
                    BottomSheetWebView.showWebViewBottomSheet(
                        url = it,
                        parentView = (viewModel.activity.window.decorView.rootView as ViewGroup),
                        context = viewModel.context,
                        analyticsManager = viewModel.analyticsManager
                    )
                }
            }
            // The true flag is passed with every removal from the list.
            setOnRemoveListener { symbol, name ->
                viewModel.updateWatchlist(symbol, name, true)
            }
        }
        binding.rvStocks.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }

        // Works on a copy of the current list. An empty or unset list shows tvWatchlistEmpty in place of the
        // rows.
        val stockList = viewModel.stockList.value?.filterNotNull() ?: listOf()
        if (stockList.isEmpty()) {
            binding.tvWatchlistEmpty.visibility = View.VISIBLE
        } else {
            binding.tvWatchlistEmpty.visibility = View.GONE
            adapter.setStocks(
                stocks = stockList,
                viewState = viewModel.viewState.value ?: StocksCardsViewVM.ViewState.NORMAL,
                cardType = viewModel.cardType,
                updatedAtText = viewModel.getFormattedUpdatedAt()
            ) {
                // Toggling editing changes viewState, which the constructor's observer turns into
                // another refresh.
                viewModel.toggleEditing()
            }
        }
    }

    /** The card's stocks in the watchlist picker, each marked as the stored watchlist has it. */
    private fun showUpdateWatchlistDialog() {
        // Stocks without an id are skipped. An unset list returns without a dialog, but an empty
        // filtered list still opens one.
        val stocks = viewModel.stockList.value?.filterNotNull()?.filter { it.id != null }?.map {
            StockMetaData(it.id!!, it.name.orEmpty(), InShortsApp.getInstance().getWatchlist(it.id)?.isAdded == true)
        } ?: return
        UpdateStockWatchListDialogFragment.newInstance(stocks)
            .show(viewModel.activity.supportFragmentManager, "UpdateStockWatchListDialog")
    }

    private fun refreshUi() {

        // The constructor's observers can fire before inflation, when there are no views yet.
        if (binding == null) return
        val context = viewModel.context
        // Dark and light mode swap the same two colors between the background and the text.
        if (Utils.isDarkModeEnabled()) {
            binding.layoutMain.setBackgroundColor(context.getColor(R.color.w))
            binding.tvWatchlistEmpty.setTextColor(context.getColor(R.color.x8))
            binding.tvDisclaimer.setTextColor(context.getColor(R.color.x8))
        } else {
            binding.layoutMain.setBackgroundColor(context.getColor(R.color.x8))
            binding.tvWatchlistEmpty.setTextColor(context.getColor(R.color.w))
            binding.tvDisclaimer.setTextColor(context.getColor(R.color.w))
        }

        UIUtils.setRoundedBackground(
            context,
            Utils.isDarkModeEnabled(),
            binding.clContent,
            0F,
            0F,
            20F,
            20F,
            R.color.w,
            R.color.E3,
            R.color.q8,
            R.color.q8, 0
        )
        // The watchlist card hides tvManage. The other card types show it and choose title and icon by
        // whether the type is TOP_LOSERS.
        if (viewModel.cardType == StocksCardsViewVM.StockCardType.WATCHLIST) {
            binding.tvManage.visibility = View.GONE
            binding.imgHeader.setImageResource(R.drawable.F4)
            binding.tvTitle.text = context.getString(R.string.h8)
        } else {
            binding.tvManage.visibility = View.VISIBLE

            binding.tvManage.setTextColor(
                context.getColor(
                    if (Utils.isDarkModeEnabled())
                        R.color.x8
                    else
                        R.color.w
                )
            )

            // All four radii are 30 for the manage button's background.
            UIUtils.setRoundedBackground(
                context,
                Utils.isDarkModeEnabled(),
                binding.tvManage,
                30F,
                30F,
                30F,
                30F,
                R.color.x8,
                R.color.w,
                R.color.y3,
                R.color.y3,
                2
            )

            binding.tvManage.text = context.getString(R.string.b8)
            // The listener is set again on each refresh and replaces the previous one.
            binding.tvManage.setOnClickListener { showUpdateWatchlistDialog() }
            if (viewModel.cardType == StocksCardsViewVM.StockCardType.TOP_LOSERS) {
                binding.tvTitle.text = context.getString(R.string.d8)
                binding.imgHeader.setImageResource(R.drawable.E4)
            } else {
                binding.tvTitle.text = context.getString(R.string.c8)
                binding.imgHeader.setImageResource(R.drawable.F4)
            }
        }

        // Show error message if data fetch failed
        if (viewModel.fetchState == StocksCardsViewVM.StocksDataFetchState.ERROR) {
            binding.tvError.visibility = View.VISIBLE
            return
        } else {
            setupRecyclerView()
            binding.tvError.visibility = View.GONE
        }
    }
}
