/*
 * Builds StockWatchListViewHolder rows for StockMetaData with a single view type. Each row binding
 * is inflated detached, since RecyclerView attaches it itself. The adapter's actionPerformer is
 * passed in, so clicks on every row reach the same handler.
 */
package com.lorvetro.app.ui.dialog.updatestockwatchlist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvetro.app.databinding.StockListItemBinding
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.customView.StockMetaData

class StockWatchListAdapter(
    actionPerformer: ActionPerformer
) : BaseRecyclerViewAdapter<StockMetaData>(
    actionPerformer
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, StockMetaData> {
        val binding = StockListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StockWatchListViewHolder(binding, actionPerformer)
    }
}
