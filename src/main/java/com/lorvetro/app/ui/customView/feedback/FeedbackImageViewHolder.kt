/*
 * Shows one feedback image URL in the row's image view with Glide. It takes no action performer
 * and has no null check, so a null URL goes straight to load.
 */
package com.lorvetro.app.ui.customView.feedback

import com.bumptech.glide.Glide
import com.lorvetro.app.databinding.ItemFeedbackImageBinding
import com.lorvetro.app.ui.base.BaseViewHolder

class FeedbackImageViewHolder(binding: ItemFeedbackImageBinding) :
    BaseViewHolder<ItemFeedbackImageBinding, String>(binding) {

    override fun bind(imageUrl: String?) {
        with(binding) {
            with(imageView) {
                Glide.with(this).load(imageUrl).into(this)
            }
        }
    }
}
