/*
 * Shows a dialog listing the stocks passed in through the fragment arguments and forwards the
 * user's choices to a view model. The list is read from the arguments in onCreate and shown in the
 * adapter right away. It is then handed to the view model, whose stockList flow replaces the
 * adapter's items on each emission. Item clicks come back from the adapter through handleAction
 * and go to the view model, as does the action button's click. A DismissDialog event from the view
 * model closes the dialog.
 */
package com.lorvetro.app.ui.dialog.updatestockwatchlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.databinding.FragmentUpdateStockWatchListBinding
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseJetpackDialogFragment
import com.lorvetro.app.ui.customView.StockMetaData
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class UpdateStockWatchListDialogFragment : BaseJetpackDialogFragment(R.layout.fragment_update_stock_watch_list), ActionPerformer {
    private val binding by viewBinding(FragmentUpdateStockWatchListBinding::bind)

    @Inject
    lateinit var preferenceManager: PreferenceManager

    private val stockAdapter: StockWatchListAdapter by lazy {
        // Passing this as the action performer makes item actions return through handleAction.
        // Being lazy, the adapter is built on first use in setupRecyclerView.
        StockWatchListAdapter(actionPerformer = this)
    }

    /**
     * Created lazily on first access in onViewCreated, so viewModelFactory is read only then,
     * after injection in onAttach.
     */
    private val viewModel: UpdateStockWatchlistDialogFragmentVM by viewModels { viewModelFactory }
    /**
     * Null when the arguments hold no list; each use falls back to an empty list.
     */
    private var stockList: List<StockMetaData>? = null

    companion object {
        private const val ARG_STOCK_LIST = "arg_stock_list"

        fun newInstance(stockList: List<StockMetaData>): UpdateStockWatchListDialogFragment {
            val fragment = UpdateStockWatchListDialogFragment()
            // The list is copied into an ArrayList so later changes to the caller's list don't
            // reach the arguments, and so it can be read back with getParcelableArrayList, which
            // requires StockMetaData to be Parcelable.
            val bundle = bundleOf(
                ARG_STOCK_LIST to ArrayList(stockList)
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupViews() {
        // Gives the root 12F rounding on all four corners, with light or dark fill picked by the
        // current dark-mode flag.
        UIUtils.setRoundedBackground(
            context,
            Utils.isDarkModeEnabled(),
            binding.root,
            12F,
            12F,
            12F,
            12F,
            R.color.dialog_bg_light,
            R.color.dialog_bg_dark,
            R.color.dialog_stroke,
            R.color.dialog_stroke,
            0
        )
        binding.tvUpdateWatchListTitle.setTextColorAttr(R.color.title_text_light, R.color.title_text_dark)
        setupRecyclerView()
        setupClickListeners()
    }

    private fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns. Because the scope is the view lifecycle's, it also ends when the view is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stockList.collect { stocks ->
                    stockAdapter.replaceItems(stocks)
                }
            }
        }
    }

    private fun observeUIStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // DismissDialog is the only case handled here; each such event closes the dialog.
                viewModel.events.collect { viewState ->
                    when (viewState) {
                        is UpdateStockWatchlistDialogViewState.DismissDialog -> {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener {
            viewModel.dispatchAction(Action.UpdateStockWatchListClickedAdapter)
        }
    }

    private fun setupRecyclerView() {
        binding.watchList.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = stockAdapter
        }

        // Fills the list from the arguments before the view model's flow emits, so the dialog is
        // not blank at first. Later emissions replace these items.
        stockAdapter.replaceItems(stockList ?: emptyList())

    }

    override fun handleAction(action: Action) {
        // The base class sees every action first. Only StockWatchlistItemClicked is then passed to
        // the view model, and every other action stops here.
        super.handleAction(action)
        when (action) {
            is Action.StockWatchlistItemClicked -> {
                viewModel.dispatchAction(action)
            }
            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so preferenceManager is set before any base-class attach
        // logic runs.
        InShortsApp.getInstance().appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stockList = arguments?.getParcelableArrayList<StockMetaData>(ARG_STOCK_LIST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeUIStates()
        observeLiveData()

        // The view model receives the same list that the adapter already shows, empty if the
        // arguments had none.
        viewModel.setStockList(stockList ?: emptyList())
    }

}
