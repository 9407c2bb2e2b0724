package com.lorvetro.app.ui.customView

import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemRelevancyPersonalizeEmptyBinding
import com.lorvetro.app.utils.extension.setTextColorFromTheme
import com.lorvetro.app.utils.extension.setTextFromResource

class EmptyPersonalizedViewHolder(private val binding: ItemRelevancyPersonalizeEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Text and colour are set on every bind, so a recycled holder never shows an earlier item's
     * look.
     */
    fun bindEmptyMessage() {
        binding.emptyViewMsg.setTextFromResource(R.string.p4)
        binding.emptyViewMsg.setTextColorFromTheme(R.color.B3)
    }
}
