/*
 * Backs the forex and commodity row with a plain list that updateItems replaces wholesale,
 * redrawing every row. Each holder shows name, price and change text, colours the change by its
 * sign, and resets its end margin on every bind.
 */
package com.lorvetro.app.ui.fragments.bottomsheet.stocks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ItemStocksForexBinding
import com.lorvetro.app.network.models.stocks.StocksQuote
import com.lorvetro.app.stocks.StocksQuoteFormatting

class StocksForexAdapter : RecyclerView.Adapter<StocksForexAdapter.VH>() {

    private val items = mutableListOf<StocksQuote>()

    /**
     * Null empties the row, and the caller's elements are copied into items rather than the list
     * being kept.
     */
    fun updateItems(quotes: List<StocksQuote>?) {
        items.clear()
        quotes?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemStocksForexBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    class VH(private val binding: ItemStocksForexBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StocksQuote) {
            // A missing change counts as zero and gets the positive colour: for example, -0.5
            // selects S7, while 0.0 or null selects Q7.
            val isPositive = (item.change ?: 0.0) >= 0.0
            binding.secondaryText.text = item.name.orEmpty()
            binding.tertiaryText.text = StocksQuoteFormatting.formatPrice(item.price)
            binding.primaryText.text = StocksQuoteFormatting.formatPriceWithChange(item.change, item.changePercent)
            binding.primaryText.setTextColor(
                ContextCompat.getColor(binding.root.context, if (isPositive) R.color.Q7 else R.color.S7)
            )

            val layoutParams = binding.root.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Keeps the current margin when the display agent or its dimension is null.
                layoutParams.marginEnd = InShortsApp.getInstance().getDisplayAgent()
                    ?.getDimensionPixelSize(binding.root.context, R.dimen.q1)
                    ?: layoutParams.marginEnd
                // Reassigning layoutParams makes the view lay out again with the changed margin.
                binding.root.layoutParams = layoutParams
            }
        }
    }
}
