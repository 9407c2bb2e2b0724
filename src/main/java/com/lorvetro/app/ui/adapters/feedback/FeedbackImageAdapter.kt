/*
 * Shows a list of image URL strings as thumbnails: the base adapter holds the list, each row
 * inflates the item layout, and Glide loads that row's URL into its image view.
 */
package com.lorvetro.app.ui.adapters.feedback

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.lorvetro.app.databinding.ItemFeedbackImageBinding
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder

/**
 * The images (URLs) attached to a feedback or to a reply, one thumbnail each.
 */
class FeedbackImageAdapter : BaseRecyclerViewAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        // attachToParent is false because the RecyclerView adds the row itself, while passing the
        // parent still applies the layout's own params.
        val binding = ItemFeedbackImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackImageViewHolder(binding)
    }

    class FeedbackImageViewHolder(binding: ItemFeedbackImageBinding) :
        BaseViewHolder<ItemFeedbackImageBinding, String>(binding) {

        override fun bind(item: String) {
            // Glide tied to the image view drops any earlier load when a recycled row is bound to
            // a new URL.
            Glide.with(binding.imageView).load(item).into(binding.imageView)
        }
    }
}
