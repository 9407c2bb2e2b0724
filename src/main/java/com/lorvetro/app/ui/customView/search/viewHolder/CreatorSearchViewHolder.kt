/*
 * Binds one creator search result into its row: the name, a profile image loaded with Glide, and a
 * profile card for the creator's userId. A tap on the row is passed to the ActionPerformer as a
 * ProfileItemClick, which SearchCreatorAdapter turns into profile navigation.
 */
package com.lorvetro.app.ui.customView.search.viewHolder

import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemCreatorSearchBinding
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.network.models.search.Creator
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.extension.setTextColorAttr

@StabilityInferred(parameters = 0)
class CreatorSearchViewHolder(
    binding: ItemCreatorSearchBinding,
    actionPerformer: ActionPerformer,
) : BaseViewHolder<ItemCreatorSearchBinding, Creator>(binding, actionPerformer) {
    override fun bind(data: Creator?) {
        // A null creator leaves the row's views as they were.
        data ?: return
        with(binding) {
            tvCreator.setTextColorAttr(R.color.M0, R.color.x8)
            tvCreator.text = data.name
            Glide.with(ivCreator)
                .load(data.profileImageUrl)
                .into(ivCreator)

            // The listener captures this creator, so a rebind replaces it with the new row's data.
            root.setOnClickListener {
                performAction(Action.ProfileItemClick(VendorInfo.fromCreator(data)))
            }
            profileCardView.bind(VendorInfo(data.userId), "Search")
        }
    }
}
