/*
 * Binds a RecyclerView header row with a constant string resource and a colour pair; it takes no
 * item data, so every bind gives the same result.
 */
package com.lorvetro.app.ui.customView

import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemRelevancyHeaderBinding
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId

class PersonalizedFeedItemHeader(private val binding: ItemRelevancyHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindHeader() {
        binding.titleText.setTextResId(R.string.m6)
        binding.titleText.setTextColorAttr(R.color.g7,R.color.h7)
    }
}
