/*
 * Shows a feedback conversation as chat bubbles, one row per FeedbackMessage. Each holder binds
 * the message text, a formatted timestamp and a nested image list. styleBubble then picks
 * alignment, colours, footer visibility and avatar tint from the sender flag. Because holders are
 * recycled, styleBubble rewrites every property it touches on each bind instead of relying on the
 * inflated defaults.
 */
package com.lorvetro.app.ui.adapters.feedback

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemFeedbackMessageBinding
import com.lorvetro.app.network.models.feedback.FeedbackMessage
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.DateUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

@StabilityInferred(parameters = 0)
class FeedbackMessageAdapter :
    BaseRecyclerViewAdapter<FeedbackMessage>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> =
        ItemFeedbackMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
            FeedbackMessageViewHolder(binding)
        }

    inner class FeedbackMessageViewHolder(binding: ItemFeedbackMessageBinding) :
        BaseViewHolder<ItemFeedbackMessageBinding, FeedbackMessage>(binding) {

        /**
         * This adapter is created on first access in bind and reused when the holder is rebound,
         * so a recycled row keeps one FeedbackImageAdapter and only swaps its items.
         */
        private val imageAdapter by lazy {
            createImageAdapter()
        }

        private fun createImageAdapter() =
            FeedbackImageAdapter()

        private fun styleBubble(fromUser: Boolean) {

            // The card's existing params object is edited in place, and both branches below set
            // both anchors and both margins, so a recycled row that switches sides drops the
            // previous side's constraint.
            val layoutParams = binding.cardContent.layoutParams as ConstraintLayout.LayoutParams

            // ---------------- Colors ----------------
            val bg = if (fromUser) R.color.E8 else R.color.x8
            val stroke = if (fromUser) R.color.S else R.color.w
            val divider = if (fromUser) R.color.b0 else R.color.g4
            val speedDial = if (fromUser) R.color.T else R.color.G
            val senderColor = if (fromUser) R.color.p3 else R.color.z
            val timeColor = if (fromUser) R.color.R3 else R.color.b4

            // Avatar icon tint
            val avatarTint =
                if (Utils.isDarkModeEnabled()) R.color.b4 else R.color.w

            // ---------------- Alignment ----------------
            if (fromUser) {
                // The bubble is pinned to the parent's start with a 20 dp start margin, and the
                // end anchor is cleared so that only the start constraint applies.
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                layoutParams.marginStart = Utilities.dpIntToPx(20)
                layoutParams.marginEnd = 0
            } else {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.marginEnd = Utilities.dpIntToPx(20)
                layoutParams.marginStart = 0
            }

            // ---------------- Background ----------------
            Utils.applySolidBackground(
                binding.cardContent,
                CornerRadius(12f),
                ColorScheme(
                    bg,
                    stroke,
                    divider,
                    speedDial
                ),
                1f,
                Utils.isDarkModeEnabled()
            )

            // ---------------- Reply title visibility ----------------
            if (fromUser) {
                // The footer is shown only for the fromUser style and hidden otherwise, so a
                // recycled row never keeps the other style's footer.
                binding.feedbackFooter.show()
            } else {
                binding.feedbackFooter.hide()
            }

            // ---------------- Text colors ----------------
            binding.feedbackMessageText.setTextColorAttr(lightAttr = senderColor, darkAttr = timeColor)
            binding.feedbackTitleText.setTextColorAttr(lightAttr = R.color.w, darkAttr = R.color.b4)

            // ---------------- Avatar icon color ----------------
            binding.feedbackImage.imageTintList = ColorStateList.valueOf(
                binding.root.context.getColor(avatarTint)
            )
        }

        override fun bind(data: FeedbackMessage?) {
            data ?: return

            binding.feedbackMessageText.text = data.messageText
            binding.footerText.text = DateUtils.formatIsoTimestamp(data.createdAt)
            binding.feedbackImageRecycler.adapter = imageAdapter
            // A null image list becomes an empty one, which clears any images left from the
            // message this row showed before.
            imageAdapter.replaceItems(data.images ?: emptyList())
            // Any senderType other than exactly "USER", null included, gets the fromUser styling:
            // start alignment, a visible footer and the first colour of each pair.
            styleBubble(fromUser = data.senderType != "USER")
        }
    }

}
