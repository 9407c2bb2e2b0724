/*
 * Renders one stock as a rounded chip whose text colour and background reflect its pending
 * selection, updatedIsAddedValue. A tap is turned into a StockWatchlistItemClicked action. The
 * holder never changes its own look on a tap; its appearance follows only from the data passed to
 * bind.
 */
package com.lorvetro.app.ui.dialog.updatestockwatchlist

import android.view.View
import com.lorvetro.app.R
import com.lorvetro.app.databinding.StockListItemBinding
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.customView.StockMetaData
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.setTextColorAttr

class StockWatchListViewHolder(
    binding: StockListItemBinding,
    actionPerformer: ActionPerformer
) : BaseViewHolder<StockListItemBinding, StockMetaData>(binding, actionPerformer) {

    /**
     * The colour is resolved once per holder, on the first selected bind, and reused across
     * recycling.
     */
    private val tintColor = lazy { resolveTintColor(binding) }
    private val tintColorValue: Int
        get() = tintColor.value

    private fun bindClickListener(data: StockMetaData) {
        binding.root.setOnClickListener { view ->
            onItemClick(this, data, view)
        }
    }

    private fun onItemClick(
        holder: StockWatchListViewHolder,
        data: StockMetaData,
        view: View
    ) {
        // The flag is inverted, so a tap toggles the row: a selected row (true) sends false, and
        // an unselected one sends true, along with its stockId.
        holder.performAction(Action.StockWatchlistItemClicked(!data.updatedIsAddedValue, data.stockId))
    }

    private fun resolveTintColor(binding: StockListItemBinding) =
        UIUtils.getColorOrZero(binding.root.context, R.color.x8)

    /**
     * Null data leaves the row exactly as it was, including its previous click listener.
     */
    override fun bind(data: StockMetaData?) {
        data?.run {
            binding.textView.text = stockName
            // Holders are recycled, so each branch sets both the background and the text colour.
            // Otherwise a reused row would keep the previous stock's look.
            if (updatedIsAddedValue) {
                binding.textView.setTextColor(tintColorValue)
                UIUtils.setRoundedBackground(
                    binding.root.context,
                    Utils.isDarkModeEnabled(),
                    binding.root,
                    60f,
                    60f,
                    60f,
                    60f,
                    R.color.N0,
                    R.color.N0,
                    R.color.q8,
                    R.color.q8,
                    0
                )
            } else {
                UIUtils.setRoundedBackground(
                    binding.root.context,
                    Utils.isDarkModeEnabled(),
                    binding.root,
                    60f,
                    60f,
                    60f,
                    60f,
                    R.color.q8,
                    R.color.q8,
                    R.color.h4,
                    R.color.j4,
                    1
                )
                binding.textView.setTextColorAttr(
                    R.color.g7,
                    R.color.h7
                )
            }
            // The listener is replaced on every bind so it captures this data. A stale capture
            // would send the flag of an earlier stock.
            bindClickListener(data)
        }
    }
}
