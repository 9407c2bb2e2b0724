/*
 * Fills one UserFeedback card with its label, category, text, creation time and image thumbnails,
 * plus an optional reply panel and a status chip. bind picks the reply and either hands it to
 * bindReply or hides the panel. It then lets bindStatus map the status string to a colour, a text
 * and an icon. Each holder keeps two FeedbackImageAdapter instances and reuses them when it is
 * recycled: one for the feedback's images and one for the reply's. Tapping the placeholder view
 * raises Action.OpenFeedbackConversation through performAction.
 */
package com.lorvetro.app.ui.customView.feedback

import android.content.res.ColorStateList
import android.view.View
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemFeedbackInfoBinding
import com.lorvetro.app.network.models.feedback.FeedbackMessage
import com.lorvetro.app.network.models.feedback.UserFeedback
import com.lorvetro.app.ui.adapters.feedback.FeedbackImageAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.DateUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setDefaultBackgroundTint
import com.lorvetro.app.utils.extension.setCardStrokeColorFromTheme
import com.lorvetro.app.utils.extension.setFormattedText
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class FeedbackInfoViewHolder(
    binding: ItemFeedbackInfoBinding,
    actionPerformer: ActionPerformer
) : BaseViewHolder<ItemFeedbackInfoBinding, UserFeedback>(
    binding,
    actionPerformer
) {
    /**
     * Built on first use in bind and kept for the holder's lifetime, so a rebind only swaps the
     * items through replaceItems.
     */
    private val attachmentsAdapter by lazy { createAttachmentsAdapter() }
    private val replyAdapter by lazy { createReplyAdapter() }

    override fun bind(feedback: UserFeedback?) {
        // A null item leaves every view as the previous bind left it.
        feedback ?: return
        // First message that was not sent by the user is shown as the reply
        val reply = feedback.feedbackMessages
            ?.filter { it?.senderType != "USER" }
            ?.getOrNull(0)

        // Example of the reply choice: messages [USER, SUPPORT] give the SUPPORT message. A null
        // entry also passes the filter, because null?.senderType is null, which is not "USER". So
        // [null, SUPPORT] picks the null entry and the panel is hidden.
        with(binding) {
            root.setDefaultBackgroundTint()
            root.setCardStrokeColorFromTheme(
                R.color.feedback_card_stroke_light,
                R.color.feedback_card_stroke_dark
            )
            // The listener captures this bind's feedback, so a recycled card opens the item it
            // currently shows.
            placeholderView.setOnClickListener { onConversationClick(feedback, it) }

            with(detailText) {
                val resources = context.resources
                // When feedbackLabel is null, the text falls back to feedback_id_label formatted
                // with the feedback id.
                text = feedback.feedbackLabel ?: resources.getString(
                    R.string.feedback_id_label,
                    feedback.id
                )

                setTextColorAttr(
                    R.color.feedback_label_light,
                    R.color.feedback_label_dark
                )
            }

            with(titleText) {
                // A null category is written as an empty string, so the category of a previously
                // bound item does not remain.
                text = feedback.category ?: ""
            }

            with(descriptionText) {
                text = feedback.feedbackText
                setTextColorAttr(
                    R.color.feedback_text_light,
                    R.color.feedback_text_dark
                )
            }

            actionText.text = DateUtils.formatIsoTimestamp(feedback.createdAt)

            firstList.adapter = attachmentsAdapter
            // A null image list becomes an empty one, which clears the thumbnails left from an
            // earlier item.
            attachmentsAdapter.replaceItems(feedback.images.orEmpty())

            // bindReply returns Unit, which is non-null, so the run block executes only when reply
            // itself is null.
            reply
                ?.let { bindReply(it) }
                ?: run {
                    containerReply.hide()
                }

            bindStatus(feedback.status)
        }
    }

    private fun bindStatus(status: String?) {
        // Each Triple holds colour, string and drawable, in that order. INVALID, REJECTED and
        // RESOLVED all show the closed style. REOPENED and SENT_BACK_TO_RESOLUTION show the
        // reopened style. Any other value, including null, shows the open style.
        val placeholder = when (status) {
            "INVALID" -> Triple(
                R.color.feedback_status_closed,
                R.string.feedback_status_closed,
                R.drawable.ic_feedback_status_closed
            )

            "REJECTED" -> Triple(
                R.color.feedback_status_closed,
                R.string.feedback_status_closed,
                R.drawable.ic_feedback_status_closed
            )

            "REOPENED" -> Triple(
                R.color.feedback_status_reopened,
                R.string.feedback_status_reopened,
                R.drawable.ic_feedback_status_reopened
            )

            "RESOLVED" -> Triple(
                R.color.feedback_status_closed,
                R.string.feedback_status_closed,
                R.drawable.ic_feedback_status_closed
            )

            "SENT_BACK_TO_RESOLUTION" -> Triple(
                R.color.feedback_status_reopened,
                R.string.feedback_status_reopened,
                R.drawable.ic_feedback_status_reopened
            )

            else -> Triple(
                R.color.feedback_status_open,
                R.string.feedback_status_open,
                R.drawable.ic_feedback_status_open
            )
        }
        with(binding.footerText) {
            setTextResId(placeholder.second)
            // The status icon goes on the start side, and the other three drawable slots are
            // cleared with 0.
            setCompoundDrawablesRelativeWithIntrinsicBounds(placeholder.third, 0, 0, 0)
            // The chip gets a solid background in the status colour with a corner radius of 14f.
            Utils.applySolidBackground(
                this,
                CornerRadius(14f),
                ColorScheme(placeholder.first)
            )
        }
    }

    private fun bindReply(reply: FeedbackMessage) {
        // The icon tint colour is chosen once per bind from the current dark-mode state, so it
        // only changes on the next bind.
        val iconStatusColor = if (Utils.isDarkModeEnabled()) {
            R.color.feedback_reply_accent_dark
        } else {
            R.color.feedback_reply_accent_light
        }
        with(binding) {
            containerReply.show()

            secondList.adapter = replyAdapter
            // A null reply image list becomes an empty one, which clears thumbnails left from an
            // earlier reply.
            replyAdapter.replaceItems(reply.images.orEmpty())

            with(subtitleText) {
                text = DateUtils.getRelativeTime(reply.createdAt)
            }

            with(iconImage) {
                imageTintList =
                    ColorStateList.valueOf(binding.root.context.getColor(iconStatusColor))
            }

            with(tvReplyTitle) {
                setTextResId(R.string.feedback_reply_title)
                setTextColorAttr(
                    R.color.feedback_reply_accent_light,
                    R.color.feedback_reply_accent_dark
                )
            }

            with(labelText) {
                text = reply.messageText
                setTextColorAttr(
                    R.color.feedback_reply_text_light,
                    R.color.feedback_reply_text_dark
                )
            }

            // The new-message text is set only for an explicit false. Otherwise the label is hidden.
            if (reply.isRead == false) {
                // The count passed to the format is always 1, whatever the number of unread
                // messages.
                tvNewMsg.show()
                tvNewMsg.setFormattedText(
                    R.string.feedback_new_messages,
                    1
                )
            } else {
                tvNewMsg.hide()
            }

            // The container is drawn with a corner radius of 12f. It uses light and dark
            // background and stroke colours, the value 1f and the current dark-mode flag.
            Utils.applySolidBackground(
                containerReply,
                CornerRadius(12f),
                ColorScheme(
                    R.color.feedback_reply_background_light,
                    R.color.feedback_reply_background_dark,
                    R.color.feedback_reply_stroke_light,
                    R.color.feedback_reply_stroke_dark
                ),
                1f,
                Utils.isDarkModeEnabled()
            )
        }
    }

    /**
     * canReply is passed as resolved and hasConversation as rated, under those names. category may
     * be null here.
     */
    private fun onConversationClick(feedback: UserFeedback, view: View) {
        performAction(
            Action.OpenFeedbackConversation(
                id = feedback.id,
                title = feedback.category,
                resolved = feedback.canReply,
                rated = feedback.hasConversation
            )
        )
    }

    /**
     * Each call builds a separate adapter, so the card list and the reply list never share one.
     */
    private fun createAttachmentsAdapter() = FeedbackImageAdapter()

    private fun createReplyAdapter() = FeedbackImageAdapter()
}
