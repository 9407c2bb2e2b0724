/*
 * Shows topic chips that the user can toggle on and off. The selection starts with every item that
 * is not hidden and has a non-blank topic id. It lives in one set shared by all view holders,
 * because they are inner classes. getSelectedTopics reads the set back in item order, and a click
 * changes the set and restyles only the chip that was clicked.
 */
package com.lorvetro.app.ui.fragments.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemAddSubTopicChipBinding
import com.lorvetro.app.models.cards.AdditionalHeaderItem
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.resolveThemeColor
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class AddSubTopicsChipAdapter(
    private val items: List<AdditionalHeaderItem>
) : RecyclerView.Adapter<AddSubTopicsChipAdapter.ChipViewHolder>() {

    companion object

    /**
     * Items with a null or blank topicId never enter this set and cannot be toggled. Items that
     * share an id share one entry, so they toggle together.
     */
    private val selectedTopicIds: MutableSet<String> = items
        .filter { !it.isHidden }
        .mapNotNull { it.topicId }
        .filter { it.isNotBlank() }
        .toMutableSet()

    /**
     * The result follows item order, not click order, and lists a shared id once per item. For
     * example, two items with id "a" and "a" selected give ["a", "a"].
     */
    fun getSelectedTopics(): List<String> {
        return items.mapNotNull { item ->
            item.topicId?.takeIf { it.isNotBlank() && selectedTopicIds.contains(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val binding = ItemAddSubTopicChipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        // A position outside the list leaves the holder unbound.
        holder.bind(items.getOrNull(position) ?: return)
    }

    override fun getItemCount(): Int = items.size

    inner class ChipViewHolder(
        private val binding: ItemAddSubTopicChipBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AdditionalHeaderItem) {
            val topicId = item.topicId
            // State is read from the shared set, so a recycled holder shows the current selection
            // and not its previous chip's.
            val isSelected = topicId?.isNotBlank() == true && selectedTopicIds.contains(topicId)

            binding.chipText.text = item.label.orEmpty()

            updateSelectionStyle(isSelected)

            // The listener is set again on each bind so that it captures this item's topicId.
            binding.root.setOnClickListener {
                if (topicId.isNullOrBlank()) return@setOnClickListener

                if (selectedTopicIds.contains(topicId)) {
                    selectedTopicIds.remove(topicId)
                } else {
                    selectedTopicIds.add(topicId)
                }
                // Only this holder is restyled and the adapter is not notified. Another chip with
                // the same id keeps its old look until it is rebound.
                updateSelectionStyle(selectedTopicIds.contains(topicId))
            }
        }

        /**
         * Selected and unselected chips each take their own background and text colors, resolved
         * for dark or light theme.
         */
        private fun updateSelectionStyle(isSelected: Boolean) {
            val context = binding.root.context
            binding.imgCross.apply {
                if (isSelected) show() else hide()
            }

            Utils.applySolidBackground(
                binding.chipText,
                CornerRadius(10f),
                ColorScheme(
                    context.resolveThemeColor(
                        darkAttr = if (isSelected) R.color.c else R.color.i,
                        lightAttr = if (isSelected) R.color.d else R.color.j
                    ),
                    context.resolveThemeColor(
                        darkAttr = if (isSelected) R.color.e else R.color.k,
                        lightAttr = if (isSelected) R.color.f else R.color.l
                    )
                ),
                1f
            )

            binding.chipText.setTextColor(
                context.resolveThemeColor(
                    darkAttr = if (isSelected) R.color.g else R.color.m,
                    lightAttr = if (isSelected) R.color.h else R.color.n
                )
            )
        }
    }
}
