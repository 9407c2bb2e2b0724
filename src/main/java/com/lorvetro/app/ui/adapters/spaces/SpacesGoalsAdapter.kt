/*
 * Shows a row of numbered goal icons: replaceItems drops cards that are null or numbered below 1,
 * each row is inflated through data binding, and SpacesGoalViewHolder.bind turns a card's type and
 * progress fields into a state string that picks the drawable Glide loads.
 */
package com.lorvetro.app.ui.adapters.spaces

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder

/**
 * <p>Description: Adapter to show the goal items</p>
 */

class SpacesGoalsAdapter(actionPerformer: ActionPerformer) : BaseRecyclerViewAdapter<SpacesCardData>(actionPerformer) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val binding: com.lorvetro.app.databinding.SpacesGoalItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.spaces_goal_item,
                parent, false
            )
        return SpacesGoalViewHolder(binding, actionPerformer)
    }

    /**
     * The list is filtered before the base class stores it, so the count and positions only cover
     * non-null cards numbered 1 or more; for goal numbers 0, 2 and 3, only 2 and 3 are kept.
     */
    override fun replaceItems(items: List<SpacesCardData?>) {
        super.replaceItems(items.filter {
            it != null && it.goalNumber >= 1
        })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast is unchecked; it holds because onCreateViewHolder only returns
     * SpacesGoalViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        (holder as BaseViewHolder<*, SpacesCardData>).bind(items[position])
    }


    class SpacesGoalViewHolder(
        private val binding: com.lorvetro.app.databinding.SpacesGoalItemBinding,
        private val actionPerformer: ActionPerformer
    ) :
        BaseViewHolder<com.lorvetro.app.databinding.SpacesGoalItemBinding, SpacesCardData>(
            binding,
            actionPerformer
        ) {
        override fun bind(data: SpacesCardData?) {
            // A null card binds nothing, so a recycled view keeps the text and icon of the goal it
            // showed before.
            data?.let {
                binding.goalText.text = binding.root.context.getString(R.string.spaces_goal_number, it.goalNumber)
                // A state is derived only for DECK and CUSTOM_CARD items; any other type gives
                // null and so the not-started icon.
                val state = when {
                    it.itemType == "DECK" -> {
                        // Completion is checked before progress, and a null isCompleted counts as
                        // not completed: a deck with isCompleted null and readNews 3 becomes
                        // IN_PROGRESS, while one with readNews 0 stays null.
                        if (it.isCompleted == true) "COMPLETED"
                        else if (it.readNews > 0) "IN_PROGRESS"
                        else null
                    }
                    // Custom cards carry their own state string, which is used unchanged.
                    it.itemType == "CUSTOM_CARD" -> {
                        it.state
                    }
                    else -> null
                }
                Glide.with(binding.imgGoal).load(
                    when (state) {
                        "SUCCESS", "COMPLETED" -> {
                            R.drawable.ic_goal_completed
                        }
                        "IN_PROGRESS" -> {
                            R.drawable.ic_goal_in_progress
                        }
                        "FAIL" -> {
                            R.drawable.ic_goal_completed
                        }
                        else -> {
                            // Reached for a null state or any string not matched above.
                            R.drawable.ic_goal_not_started
                        }
                    }
                ).into(binding.imgGoal)
            }
        }
    }
}
