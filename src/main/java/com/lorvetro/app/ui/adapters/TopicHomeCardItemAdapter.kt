/*
 * Shows topic home cards with a single row type: every item gets a TopicHomeCardItemViewHolder
 * wired to the shared actionPerformer.
 */
package com.lorvetro.app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorvetro.app.databinding.ItemTopicHomeCardBinding
import com.lorvetro.app.network.models.topichome.TopicHomeCardItem
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.customView.cardView.topichome.TopicHomeCardItemViewHolder

class TopicHomeCardItemAdapter(
    actionPerformer: ActionPerformer
) : BaseRecyclerViewAdapter<TopicHomeCardItem>(actionPerformer) {

    /**
     * viewType is ignored, so any value yields the same card holder; the view is inflated
     * unattached because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTopicHomeCardBinding.inflate(inflater, parent, false)
        return TopicHomeCardItemViewHolder(binding, actionPerformer)
    }

}
