/*
 * Supplies stock quote chips to a RecyclerView, either as a plain list or as an endless carousel.
 * In infinite mode the item count is Int.MAX_VALUE, and each adapter position maps back to a quote
 * by modulo. getMiddlePosition gives a starting point aligned to the first quote. setQuotes
 * replaces the whole list and forces a full rebind. Each view holder picks background and
 * price-text colours from the sign of the change and forwards taps to the single shared click
 * callback.
 */
package com.lorvetro.app.ui.customView.stocks.bottomBar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ItemStocksTickerChipBinding
import com.lorvetro.app.network.models.stocks.StocksQuote
import com.lorvetro.app.stocks.StocksQuoteFormatting
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.setDebouncedClickListener
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

@StabilityInferred(parameters = 0)
class StocksTickerChipAdapter(
    /** When true, adapter exposes [Int.MAX_VALUE] items so the carousel scrolls seamlessly across the data set. */
    private val infinite: Boolean = false,
    private val onChipClick: (() -> Unit)? = null
) : RecyclerView.Adapter<StocksTickerChipAdapter.ChipViewHolder>() {

    /**
     * Sole backing data; it is mutated only by setQuotes, which clears it before refilling.
     */
    private val quotes = mutableListOf<StocksQuote>()

    /**
     * Passing null empties the list, which makes getItemCount return 0 even in infinite mode.
     */
    fun setQuotes(newQuotes: List<StocksQuote>?) {
        quotes.clear()
        if (newQuotes != null) {
            quotes.addAll(newQuotes)
        }
        notifyDataSetChanged()
    }

    /** Number of distinct quotes backing this adapter (independent of the `Int.MAX_VALUE` count). */
    val quoteCount: Int get() = quotes.size

    /**
     * Position near the middle of the Int range, aligned to the first quote, so the carousel has
     * room to scroll both ways. Returns 0 when [infinite] is false or there are no quotes.
     */
    fun getMiddlePosition(): Int {
        if (!infinite || quotes.isEmpty()) return 0
        // With 5 quotes, mid is 1073741823 and mid % 5 is 3, so this returns 1073741820, and
        // 1073741820 % 5 maps back to index 0.
        val mid = Int.MAX_VALUE / 2
        return mid - (mid % quotes.size)
    }

    override fun getItemCount(): Int = when {
        // Returning 0 for an empty list comes first so that infinite mode never reports items with
        // nothing to bind.
        quotes.isEmpty() -> 0
        infinite -> Int.MAX_VALUE
        else -> quotes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val binding = ItemStocksTickerChipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        // Guards the modulo below against a zero divisor if a bind arrives after the list was
        // emptied.
        if (quotes.isEmpty()) return
        // For example, position 1073741821 with 5 quotes binds index 1.
        val realPosition = position % quotes.size
        holder.bind(quotes[realPosition], onChipClick)
    }

    class ChipViewHolder(
        private val binding: ItemStocksTickerChipBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Applies display-agent sizing to the chip: content padding, minimum height and the
         * gap after each chip (margin end).
         */
        private fun applyChipSizing() {
            // Without a display agent, the sizing step is skipped and the chip keeps its inflated
            // layout dimensions.
            val displayAgent = InShortsApp.getInstance().getDisplayAgent() ?: return
            val context = binding.root.context
            val padH = displayAgent.dimensionPx(context, R.dimen.p1)
            val padV = displayAgent.dimensionPx(context, R.dimen.r1)
            val marginEnd = displayAgent.dimensionPx(context, R.dimen.q1)
            val chipHeight = displayAgent.dimensionPx(context, R.dimen.o1)

            binding.contentLayout.minimumHeight = chipHeight
            binding.contentLayout.setPadding(padH, padV, padH, padV)

            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.marginEnd = marginEnd
                binding.root.layoutParams = params
            }
        }

        fun bind(quote: StocksQuote, onChipClick: (() -> Unit)?) {
            val context = binding.root.context
            // A missing change counts as zero, so the chip is styled as positive.
            val isPositive = (quote.change ?: 0.0) >= 0

            val name = quote.name
            binding.secondaryText.text = name ?: ""
            binding.tertiaryText.text = StocksQuoteFormatting.formatPrice(quote.price)
            binding.primaryText.text = StocksQuoteFormatting.formatPriceWithChange(quote.change, quote.changePercent)

            // Sizing and background are reapplied on every bind because recycled holders may carry
            // state from an earlier quote.
            applyChipSizing()

            Utils.applySolidBackground(
                view = binding.contentLayout,
                cornerRadius = CornerRadius(40f),
                colorScheme = ColorScheme(if (isPositive) R.color.P7 else R.color.R7)
            )

            val priceColorRes = if (isPositive) R.color.Q7 else R.color.S7
            binding.primaryText.setTextColor(ContextCompat.getColor(context, priceColorRes))

            // The listener is replaced on each bind and invokes the same callback whichever quote
            // the chip shows.
            binding.root.setDebouncedClickListener { onChipClick?.invoke() }
        }
    }
}
