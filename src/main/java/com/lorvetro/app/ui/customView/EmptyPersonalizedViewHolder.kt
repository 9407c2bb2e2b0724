/*
 * Binds a RecyclerView row that shows a fixed message: its single text view gets a constant string
 * resource and colour, and no per-item data is passed in.
 */
package com.lorvetro.app.ui.customView

import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemRelevancyPersonalizeEmptyBinding
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId

class EmptyPersonalizedViewHolder(private val binding: ItemRelevancyPersonalizeEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds no state, so it can be called on every bind and always gives the same result.
     */
    fun bindEmptyMessage() {
        binding.emptyText.setTextResId(R.string.p4)
        binding.emptyText.setTextColorAttr(R.color.B3)
    }
}
