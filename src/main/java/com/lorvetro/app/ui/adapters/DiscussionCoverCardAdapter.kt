/*
 * Shows DiscussionData items as cards in a RecyclerView and sends taps on them to the
 * ActionPerformer given at construction. ListAdapter diffs each submitted list with
 * ItemDiffCallback, so only changed cards are rebound. Each card shows a title and an optional
 * subtitle, with colours that depend on the theme. The action button sends Action.OpenDiscussion
 * carrying its item, and a tap anywhere else on the card layout sends Action.CardClicked.
 */
package com.lorvetro.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.DiscussionItemBinding
import com.lorvetro.app.network.models.discussion.DiscussionData
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setButtonBackgroundTintStates
import com.lorvetro.app.utils.extension.setTextColorAttr

class DiscussionCoverCardAdapter(
    private val actionPerformer: ActionPerformer
) : ListAdapter<DiscussionData, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * Two items count as the same when their discussionId matches. areContentsTheSame then
     * compares them with ==, so an item whose id is unchanged but whose fields changed is rebound
     * in place instead of being removed and inserted again.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<DiscussionData>() {
        override fun areItemsTheSame(
            oldItem: DiscussionData,
            newItem: DiscussionData
        ): Boolean = oldItem.discussionId == newItem.discussionId

        override fun areContentsTheSame(
            oldItem: DiscussionData,
            newItem: DiscussionData
        ): Boolean = oldItem == newItem
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates DiscussionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DiscussionViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = DiscussionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscussionViewHolder(binding)
    }

    /**
     * An inner class, so the click handlers can reach the adapter's private actionPerformer
     * through this@DiscussionCoverCardAdapter.
     */
    inner class DiscussionViewHolder(
        private val binding: DiscussionItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun openDiscussion(
            adapter: DiscussionCoverCardAdapter,
            item: DiscussionData,
            view: View
        ) {
            adapter.actionPerformer.handleAction(Action.OpenDiscussion(item))
        }

        private fun onCardClicked(
            adapter: DiscussionCoverCardAdapter,
            view: View
        ) {
            adapter.actionPerformer.handleAction(Action.CardClicked())
        }

        /**
         * Holders are reused, so every bind resets text, visibility, colours and listeners;
         * otherwise state from the previously bound item would remain.
         */
        fun bind(item: DiscussionData) {
            binding.titleText.text = item.title

            // Only null hides the subtitle; an empty string still takes the visible branch.
            if (item.replyStringToDisplay == null) {
                binding.subtitleText.hide()
            } else {
                // Visibility is set back explicitly because a recycled holder may have hidden the
                // subtitle for an earlier item.
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = item.replyStringToDisplay
            }
            // The listener is replaced on every bind so that it captures the item now shown, not
            // the one bound before.
            binding.actionButton.setOnClickListener { view ->
                openDiscussion(this@DiscussionCoverCardAdapter, item, view)
            }

            // Each of these helpers takes a light and a dark resource, so the card follows the
            // current theme each time it is bound.
            binding.layout.setBackgroundResourceForTheme(
                lightRes = R.color.x8,
                darkRes = R.color.w
            )
            binding.titleText.setTextColorAttr(
                lightAttr = R.color.j2,
                darkAttr = R.color.k2
            )

            binding.actionButton.setTextColorAttr(
                lightAttr = R.color.w,
                darkAttr = R.color.x8
            )

            binding.subtitleText.setTextColorAttr(
                lightAttr = R.color.i2,
                darkAttr = R.color.x8
            )

            binding.actionButton.setButtonBackgroundTintStates(
                lightAttr = R.color.x8,
                darkAttr = R.color.w,
            )

            // This listener is on the card layout, separate from the action button's, so the two
            // taps send different actions.
            binding.layout.setOnClickListener { view ->
                onCardClicked(this@DiscussionCoverCardAdapter, view)
            }


        }
    }
}
