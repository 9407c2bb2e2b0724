/*
 * Shows a list of attached feedback media in two row layouts, chosen per item by the view type
 * stored with each FeedbackMedia. getItemViewType reads that type and onCreateViewHolder turns it
 * into the matching view holder. onBindViewHolder then hands the item's data to whichever holder
 * was created, and both holders receive the shared actionPerformer.
 */
package com.lorvetro.app.ui.adapters.feedback

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemFeedbackAttachMediaBinding
import com.lorvetro.app.databinding.ItemFeedbackAttachedMediaBinding
import com.lorvetro.app.models.FeedbackMedia
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.base.RecyclerDataWithType
import com.lorvetro.app.ui.customView.feedback.FeedbackAttachMediaViewHolder
import com.lorvetro.app.ui.customView.feedback.FeedbackAttachedMediaViewHolder

@StabilityInferred(parameters = 0)
class FeedbackAttachedMediaAdapter(actionPerformer: ActionPerformer) :
    BaseRecyclerViewAdapter<RecyclerDataWithType<Int, FeedbackMedia>>(actionPerformer) {

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        (holder as BaseViewHolder<*, FeedbackMedia>).bind(items[position].getData())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is a layout resource id: R.layout.g3 yields the attached-media row,
        // R.layout.f3 the attach-media row, and any other value throws.
        return when (viewType) {
            R.layout.g3 -> {
                val binding = ItemFeedbackAttachedMediaBinding.inflate(inflater, parent, false)
                FeedbackAttachedMediaViewHolder(binding, actionPerformer)
            }

            R.layout.f3 -> {
                val binding = ItemFeedbackAttachMediaBinding.inflate(inflater, parent, false)
                FeedbackAttachMediaViewHolder(binding, actionPerformer)
            }

            else -> {
                throw IllegalStateException("Invalid viewType: $viewType")
            }
        }
    }

    /**
     * A null view type makes the !! throw, so every item must carry one of the two layout ids that
     * onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int): Int = items[position].getViewType()!!
}
