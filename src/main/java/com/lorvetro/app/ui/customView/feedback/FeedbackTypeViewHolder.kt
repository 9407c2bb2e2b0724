/*
 * Renders one feedback type as a button that shows the type's typeName. The button gets
 * state-based background tints and text colours for light and dark mode. Tapping it raises
 * Action.FeedbackTypeClick with the bound type through performAction. A null type returns early,
 * so the button keeps its previous text and listener.
 */
package com.lorvetro.app.ui.customView.feedback

import android.view.View
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemFeedbackTypeBinding
import com.lorvetro.app.network.models.feedback.FeedbackType
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.extension.setButtonBackgroundTintStates
import com.lorvetro.app.utils.extension.setTextColorAttr

class FeedbackTypeViewHolder(
    binding: ItemFeedbackTypeBinding,
    actionPerformer: ActionPerformer,
) : BaseViewHolder<ItemFeedbackTypeBinding, FeedbackType>(
    binding,
    actionPerformer,
) {

    override fun bind(type: FeedbackType?) {
        type ?: return
        with(binding) {
            with(feedbackTypeButton) {
                // There are two tints, a normal one and a selected one. Which tint shows depends
                // on the button's own state, which this holder never changes.
                setButtonBackgroundTintStates(
                    R.color.feedback_type_background,
                    R.color.feedback_type_background_selected
                )
                setTextColorAttr(
                    R.color.feedback_type_text_light,
                    R.color.feedback_type_text_dark
                )

                text = type.typeName

                // The listener is replaced on every bind and captures the current type, so a
                // recycled button reports the type it now shows.
                setOnClickListener { onTypeClick(type, it) }
            }
        }
    }

    private fun onTypeClick(type: FeedbackType, view: View) {
        // The handler receives the whole FeedbackType object, not only its name.
        performAction(Action.FeedbackTypeClick(type))
    }
}
