/*
 * Turns a list of sub-header items into chip rows for a RecyclerView and highlights the row whose
 * topicId matches the stored selection. Callers push new data through setItems, or change only the
 * highlight through setSelectedTopicId. Both skip work when nothing changed and otherwise rebind
 * every row. A tapped chip is passed to the onHeaderSelected callback given at construction; the
 * adapter never changes its own selection on a tap, so the caller must call back in.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemAdditionalHeaderChipBinding
import com.lorvetro.app.models.cards.AdditionalHeaderItem
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.resolveThemeColor
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class SubTopicsHomeSubHeaderAdapter(
    private val onHeaderSelected: (AdditionalHeaderItem) -> Unit,
) : RecyclerView.Adapter<SubTopicsHomeSubHeaderAdapter.HeaderViewHolder>() {

    /**
     * Holds only items with a non-blank topicId, and setItems replaces the whole list at once.
     */
    private val headers = mutableListOf<AdditionalHeaderItem>()
    private var selectedTopicId: String? = null

    fun setItems(items: List<AdditionalHeaderItem>, selectedTopicId: String?) {
        // Items without a usable topicId are dropped, so they can never be shown or selected; for
        // example, three items with one blank topicId give two rows.
        val filtered = items.filter { !it.topicId.isNullOrBlank() }
        // List equality compares element by element, so the same items with the same selection
        // return early and avoid a full rebind.
        if (headers == filtered && this.selectedTopicId == selectedTopicId) {
            return
        }
        headers.clear()
        headers.addAll(filtered)
        this.selectedTopicId = selectedTopicId
        // Rebinds every row because both the content and the highlight may have changed.
        notifyDataSetChanged()
    }

    fun setSelectedTopicId(selectedTopicId: String?) {
        if (this.selectedTopicId == selectedTopicId) {
            return
        }
        this.selectedTopicId = selectedTopicId
        // Only the highlight changed, but every row is rebound because the old and new selected
        // positions are not tracked.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemAdditionalHeaderChipBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return HeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // getOrNull leaves the row unbound rather than throwing if the position is out of range.
        val item = headers.getOrNull(position) ?: return
        // A null selection matches no row, since every kept item has a non-null topicId.
        holder.bind(item, item.topicId == selectedTopicId)
    }

    override fun getItemCount(): Int = headers.size

    inner class HeaderViewHolder(
        private val binding: ItemAdditionalHeaderChipBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AdditionalHeaderItem, isSelected: Boolean) {
            binding.headerChip.text = item.label.orEmpty()
            binding.headerChip.setChipStyle(isSelected)

            // Text colour uses the same selected and unselected split as the chip background,
            // passing a resource pair to resolveThemeColor.
            val textColorRes = if (isSelected) R.color.Y2 else R.color.e3
            val textNightColorRes = if (isSelected) R.color.Z2 else R.color.f3
            binding.headerChip.setTextColor(binding.root.context.resolveThemeColor(textColorRes, textNightColorRes))

            // The listener is set again on each bind so it captures the current item and not one
            // from a recycled row.
            binding.root.setOnClickListener {
                if (!item.topicId.isNullOrBlank()) {
                    onHeaderSelected(item)
                }
            }
        }

        private fun View.setChipStyle(isSelected: Boolean) {
            val bgColorRes = if (isSelected) R.color.U2 else R.color.a3
            val bgNightColorRes = if (isSelected) R.color.V2 else R.color.b3
            val backgroundColor = context.resolveThemeColor(bgColorRes, bgNightColorRes)

            val strokeColorRes = if (isSelected) R.color.W2 else R.color.c3
            val strokeNightColorRes = if (isSelected) R.color.X2 else R.color.d3
            val strokeColor = context.resolveThemeColor(strokeColorRes, strokeNightColorRes)

            // Draws the chip background with a 6f corner radius, the resolved fill and stroke
            // colours, and 0.5f as the last argument.
            Utils.applySolidBackground(
                this,
                CornerRadius(6f),
                ColorScheme(backgroundColor, strokeColor),
                0.5f,
            )
        }
    }

    companion object
}
