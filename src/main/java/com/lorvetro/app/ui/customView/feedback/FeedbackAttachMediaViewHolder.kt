/*
 * Renders the "attach media" row of a feedback list. bind themes the attach button's stroke for
 * light and dark mode and makes its click raise Action.PickMedia through performAction. A null
 * item returns early, so the button keeps whatever listener it already had.
 */
package com.lorvetro.app.ui.customView.feedback

import android.view.View
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemFeedbackAttachMediaBinding
import com.lorvetro.app.models.FeedbackMedia
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.extension.setButtonStrokeColorFromTheme

class FeedbackAttachMediaViewHolder(
    binding: ItemFeedbackAttachMediaBinding,
    actionPerformer: ActionPerformer,
) : BaseViewHolder<ItemFeedbackAttachMediaBinding, FeedbackMedia>(
    binding,
    actionPerformer,
) {

    override fun bind(media: FeedbackMedia?) {
        media ?: return
        with(binding) {
            attachButton.setButtonStrokeColorFromTheme(
                R.color.feedback_card_stroke_light,
                R.color.feedback_card_stroke_dark
            )

            // The listener is set again on every bind and replaces the earlier one. A tap only
            // raises the action; the picking itself happens wherever Action.PickMedia is handled.
            attachButton.setOnClickListener { onPickMediaClick(it) }
        }
    }

    private fun onPickMediaClick(view: View) {
        performAction(Action.PickMedia)
    }
}
