/*
 * Shows the empty state of a profile news feed. It fills the title and message from
 * ProfileNewsEmpty and colors each with its own pair of theme colors.
 */
package com.lorvetro.app.ui.customView.profile

import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemProfileNewsEmptyBinding
import com.lorvetro.app.network.models.profile.ProfileNewsEmpty
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.extension.setTextColorAttr

class ProfileNewsEmptyViewHolder(binding: ItemProfileNewsEmptyBinding) :
    BaseViewHolder<ItemProfileNewsEmptyBinding, ProfileNewsEmpty>(binding) {

    /**
     * Unlike the insights holder, the data here is non-null, and this row sets no tap handlers.
     */
    override fun bind(data: ProfileNewsEmpty) {
        with(binding) {
            titleText.text = data.newsEmptyTitle
            titleText.setTextColorAttr(R.color.Q5, R.color.R5)

            messageText.text = data.newsEmptySubtitle
            messageText.setTextColorAttr(R.color.O5, R.color.P5)
        }
    }
}
