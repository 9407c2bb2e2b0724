/*
 * Lists FeedbackType entries with a single row layout bound by FeedbackTypeViewHolder; item
 * storage and binding come from BaseRecyclerViewAdapter, so this adapter only creates rows.
 */
package com.lorvetro.app.ui.adapters.feedback

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.databinding.ItemFeedbackTypeBinding
import com.lorvetro.app.network.models.feedback.FeedbackType
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.customView.feedback.FeedbackTypeViewHolder

@StabilityInferred(parameters = 0)
class FeedbackTypeAdapter(actionPerformer: ActionPerformer) :
    BaseRecyclerViewAdapter<FeedbackType>(actionPerformer) {

    /**
     * viewType is ignored, and each row is inflated without attaching to parent because
     * RecyclerView attaches it; the holder is given the adapter's actionPerformer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> =
        ItemFeedbackTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
            FeedbackTypeViewHolder(binding, actionPerformer)
        }

}
