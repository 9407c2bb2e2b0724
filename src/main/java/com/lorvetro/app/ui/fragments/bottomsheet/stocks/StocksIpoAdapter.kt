/*
 * Shows a list of IPO entries, each as a row with its name and a call-to-action or status label.
 * setItems replaces the whole list and redraws it. Each row picks its text and background colors
 * by whether the item's status is "upcoming", then resizes itself from dimensions resolved by the
 * app's display agent.
 */
package com.lorvetro.app.ui.fragments.bottomsheet.stocks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ItemStocksIpoBinding
import com.lorvetro.app.network.models.stocks.StocksIpoItem
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class StocksIpoAdapter : RecyclerView.Adapter<StocksIpoAdapter.VH>() {

    /**
     * The adapter keeps its own list; setItems copies the caller's elements into it, so later
     * changes to the caller's list do not show here.
     */
    private val items = mutableListOf<StocksIpoItem>()

    /**
     * Null or empty data leaves the list empty rather than keeping the old rows.
     */
    fun setItems(data: List<StocksIpoItem>?) {
        items.clear()
        if (!data.isNullOrEmpty()) {
            items.addAll(data)
        }
        // With no diffing, every row is rebound on each call.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemStocksIpoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class VH(private val binding: ItemStocksIpoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StocksIpoItem) {
            // Matching ignores case, so "Upcoming" and "UPCOMING" both count; any other value gets
            // the non-upcoming colors.
            val isUpcoming = item.status.equals("upcoming", ignoreCase = true)
            binding.secondaryText.text = item.name.orEmpty()
            // Falls back to the status label when there is no call-to-action text
            binding.primaryText.text = item.cta?.takeIf { it.isNotEmpty() } ?: item.statusLabel.orEmpty()
            binding.primaryText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (isUpcoming) R.color.x8 else R.color.U7
                )
            )
            // This runs on every bind because recycled views may carry sizes from earlier binds.
            applyDimens()

            Utils.applySolidBackground(
                view = binding.contentLayout,
                cornerRadius = CornerRadius(40f),
                colorScheme = ColorScheme(
                    if (isUpcoming) R.color.W7 else R.color.V7
                )
            )
        }

        private fun applyDimens() {
            // With no display agent, the row keeps the sizes from its layout XML.
            val displayAgent = InShortsApp.getInstance().displayAgent ?: return
            val context = binding.root.context
            val horizontalPadding = displayAgent.resolveDimen(context, R.dimen.p1)
            val verticalPadding = displayAgent.resolveDimen(context, R.dimen.r1)
            val endMargin = displayAgent.resolveDimen(context, R.dimen.q1)
            val height = displayAgent.resolveDimen(context, R.dimen.o1)

            binding.contentLayout.minimumHeight = height
            binding.contentLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            val lp = binding.root.layoutParams
            // Only margin-capable params can take the end margin; other param types are left as
            // they are.
            if (lp is android.view.ViewGroup.MarginLayoutParams) {
                lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                lp.marginEnd = endMargin
                // Assigning the params back makes the view lay itself out again with the new
                // height and margin.
                binding.root.layoutParams = lp
            }
        }
    }
}
