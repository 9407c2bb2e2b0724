/*
 * Binds one Spaces growth-hub list item from a nullable SpacesCardData into the views of its
 * SpacesGrowthHubItemBinding. The public bind call runs setupUi, which fills the heading, cover
 * image, win tally, result banner and goal container, and then setupActionButton, which sets the
 * lock icon, button label, colour and click handling. Both read the cover card as the first static
 * card of type COVER in the first section-data entry. Views are reset or overwritten on each bind,
 * because the holder is reused for other items.
 */
package com.lorvetro.app.ui.customView.spaces

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesGrowthHubItemBinding
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardView
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

/**
 * Holds the item binding and a nullable click listener; with a null listener, button taps do
 * nothing.
 */
class SpacesGrowthHubItemViewHolder(
    private val binding: SpacesGrowthHubItemBinding,
    private val itemsListener: SpacesCardView.ItemsClickListener?,
) : RecyclerView.ViewHolder(binding.root) {
    private fun setupActionButton(data: SpacesCardData?, adapterPosition: Int) {
        // Null when sectionData is null or empty, staticCards is null, or no card has type COVER;
        // the label then gets a null text.
        val cardData =
            data?.section?.sectionData?.getOrNull(0)?.staticCards?.find {
                it?.type?.equals("COVER") == true
            }
        // Only an explicit true locks the item; a null lockInfo or isLocked shows it unlocked.
        val isSubscriptionLocked =
            (data?.section?.sectionData?.getOrNull(0)?.lockInfo?.isLocked == true)
        if (isSubscriptionLocked) {
            binding.imgBtnLock.show()
        } else {
            binding.imgBtnLock.hide()
        }
        // Keys on data.state as given, not on the state derived in setupGoalContainer; for example
        // state FAIL gives the cover button text with the done colour, and a null state falls to
        // the else branch.
        val backgroundColor = when (data?.state) {
            "SUCCESS", "FAIL", "COMPLETED" -> {
                binding.txtAction.text = cardData?.buttonText
                R.color.spaces_button_done_bg
            }

            "IN_PROGRESS" -> {
                // An in-progress item shows a fixed string instead of the cover card's button
                // text.
                binding.txtAction.text = binding.root.context.getString(R.string.spaces_button_in_progress)
                R.color.spaces_button_bg
            }

            else -> {
                binding.txtAction.text = cardData?.buttonText
                R.color.spaces_button_bg
            }
        }

        // The chosen colour resource id fills all four colour arguments.
        UIUtils.setRoundedBackground(
            binding.root.context,
            Utils.isDarkModeEnabled(),
            binding.btnAction,
            13f,
            13f,
            13f,
            13f,
            backgroundColor,
            backgroundColor,
            backgroundColor,
            backgroundColor,
            0
        )

        // The lambda captures the data and the position passed to bind, so a tap reports the
        // values from the most recent bind.
        binding.btnAction.setOnClickListener {
            itemsListener?.onCustomCardClick(data, adapterPosition)
        }
    }

    /**
     * Derives its own state from the item type, then picks the icon, goal text and colours from
     * the matching goal state.
     */
    private fun setupGoalContainer(data: SpacesCardData?) {
        // An item type that is null or neither DECK nor CUSTOM_CARD gives a null state, which takes
        // the not-started branch.
        val state = if (data?.section?.sectionData?.getOrNull(0)?.itemType
                .equals("DECK")
        ) {
            // For a DECK, completion wins over reading progress: isCompleted true gives COMPLETED
            // even when readNews is 0.
            if (data?.isCompleted == true) {
                "COMPLETED"
            } else {
                // A null readNews counts as 0, so readNews 3 gives IN_PROGRESS while 0 or null
                // gives no state.
                if ((data?.readNews ?: 0) > 0) "IN_PROGRESS" else null
            }
        } else if (data?.section?.sectionData
                ?.getOrNull(0)?.itemType?.equals("CUSTOM_CARD") == true
        ) {
            data?.state
        } else {
            null
        }

        // A goal number of -1 is shown as 0
        val bgColor: String?
        val darkModeBgColor: String?
        when (state) {
            "SUCCESS", "FAIL", "COMPLETED" -> {
                Glide.with(binding.imgGoalStatus)
                    .load(R.drawable.ic_goal_done)
                    .into(binding.imgGoalStatus)
                // SUCCESS and FAIL share the completed goal configuration with COMPLETED.
                val goalData = data?.section?.goal?.states?.completed
                val text = goalData?.headingData?.text
                // The goal number and the state's heading text fill the format string; with data
                // null the number argument is null.
                binding.txtGoal.text =
                    binding.root.context.getString(
                        R.string.spaces_goal_text,
                        if (data == null || data.goalNumber != -1) data?.goalNumber else 0,
                        text
                    )
                darkModeBgColor = goalData?.darkModeBgColor
                bgColor = goalData?.bgColor
            }

            "IN_PROGRESS" -> {
                Glide.with(binding.imgGoalStatus)
                    .load(R.drawable.ic_goal_in_progress)
                    .into(binding.imgGoalStatus)
                val goalData = data?.section?.goal?.states?.inProgress
                val text = goalData?.headingData?.text
                binding.txtGoal.text = binding.root.context.getString(
                    R.string.spaces_goal_text, if (data == null || data.goalNumber != -1) data?.goalNumber else 0, text
                )
                darkModeBgColor = goalData?.darkModeBgColor
                bgColor = goalData?.bgColor
            }

            else -> {
                Glide.with(binding.imgGoalStatus)
                    .load(R.drawable.ic_goal_not_started)
                    .into(binding.imgGoalStatus)
                val goalData = data?.section?.goal?.states?.notStarted
                val text = goalData?.headingData?.text
                binding.txtGoal.text = binding.root.context.getString(
                    R.string.spaces_goal_text, if (data == null || data.goalNumber != -1) data?.goalNumber else 0, text
                )
                darkModeBgColor = goalData?.darkModeBgColor
                bgColor = goalData?.bgColor
            }
        }

        // If either colour string is null or empty, the method returns here and the container
        // keeps whatever background it already had.
        if (TextUtils.isEmpty(bgColor) || TextUtils.isEmpty(darkModeBgColor)) {
            return
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
        // emptiness check above does not guard against that.
        UIUtils.setRoundedBackground(
            binding.root.context,
            Utils.isDarkModeEnabled(),
            binding.goalContainer,
            22f,
            22f,
            22f,
            22f,
            Color.parseColor(bgColor),
            Color.parseColor(darkModeBgColor),
            R.color.spaces_goal_stroke,
            R.color.spaces_goal_stroke,
            1
        )
    }

    /**
     * Fills the card body; only this method decides whether the goal container is shown.
     */
    private fun setupUi(data: SpacesCardData?) {
        val goalData = data?.section?.goal
        val cardData =
            data?.section?.sectionData?.getOrNull(0)?.staticCards?.find {
                it?.type?.equals("COVER") == true
            }

        // A missing flag counts as showing progress
        val showProgress = data?.section?.showProgress

        binding.txtHeading.text = data?.section?.heading
        Glide.with(binding.imgCenter)
            .load(cardData?.image)
            .into(binding.imgCenter)
        // These views start hidden on every bind so a reused holder shows none of the previous
        // item's tally views; the branches below re-show only what applies.
        binding.emptyProgressView.visibility = View.GONE
        binding.imgTitle.visibility = View.GONE
        binding.txtWinTally.visibility = View.GONE

        // A null cover card or a null showWinTally still passes; only an explicit false on either
        // flag hides the tally.
        if (showProgress != false && cardData?.showWinTally != false) {
            // Both checks need an exact 0, so a null userStreak counts as neither no attempts nor
            // no score.
            val noAttempt = data?.userStreak?.totalAttempted == 0
            val noScore = data?.userStreak?.correctAnswerCount == 0
            if (noAttempt) {
                binding.txtTitle.visibility = View.VISIBLE
                binding.txtTitle.text = binding.root.context.getString(R.string.spaces_no_attempts_title)
                binding.imgTitle.visibility = View.VISIBLE
                Glide.with(binding.imgTitle)
                    .load(R.drawable.ic_no_attempts)
                    .into(binding.imgTitle)
            } else if (noScore) {
                binding.txtTitle.visibility = View.VISIBLE
                binding.txtTitle.text = binding.root.context.getString(R.string.spaces_no_score_title)
                binding.imgTitle.visibility = View.VISIBLE
                Glide.with(binding.imgTitle)
                    .load(R.drawable.ic_no_score)
                    .into(binding.imgTitle)
            } else if (data?.userStreak?.totalAttempted != null &&
                data.userStreak?.correctAnswerCount != null
            ) {
                binding.txtTitle.visibility = View.VISIBLE
                binding.txtTitle.text = binding.root.context.getString(R.string.spaces_win_tally_title)
                binding.txtWinTally.visibility = View.VISIBLE
                binding.txtWinTally.text = binding.root.context.getString(
                    R.string.spaces_win_tally_text, data.userStreak?.correctAnswerCount,
                    data.userStreak?.totalAttempted
                )
            } else {
                // Taken when userStreak or either of its counts is null, showing the empty
                // progress view instead.
                binding.txtTitle.visibility = View.GONE
                binding.emptyProgressView.visibility = View.VISIBLE
            }
        } else {
            binding.txtTitle.visibility = View.GONE
        }

        // Hidden first so that only SUCCESS or FAIL shows the banner; a null state matches neither
        // equals check.
        binding.txtResult.visibility = View.GONE
        if (showProgress != false && data?.state.equals("SUCCESS")) {
            binding.txtResult.visibility = View.VISIBLE
            binding.txtResult.text = Html.fromHtml(
                "<font color='#059b00'>Well played!</font> That was a smart win",
                Html.FROM_HTML_MODE_LEGACY
            )
            UIUtils.setRoundedBackgroundWithStroke(
                binding.root.context,
                Utils.isDarkModeEnabled(),
                binding.txtResult,
                5f, 5f, 5f, 5f,
                R.color.spaces_result_win_bg,
                R.color.spaces_result_win_bg,
                R.color.spaces_result_win_stroke,
                R.color.spaces_result_win_stroke,
                2,
                5,
                4
            )
        } else if (showProgress != false && data?.state.equals("FAIL")) {
            binding.txtResult.visibility = View.VISIBLE
            binding.txtResult.text = Html.fromHtml(
                "<font color='#ef4539'>So close!</font> Better luck next time",
                Html.FROM_HTML_MODE_LEGACY
            )
            UIUtils.setRoundedBackgroundWithStroke(
                binding.root.context,
                Utils.isDarkModeEnabled(),
                binding.txtResult,
                5f, 5f, 5f, 5f,
                R.color.spaces_result_lose_bg,
                R.color.spaces_result_lose_bg,
                R.color.spaces_result_lose_stroke,
                R.color.spaces_result_lose_stroke,
                2,
                5,
                4
            )
        }

        // The goal container appears only when the section has a goal; the state, icon and colours
        // come from setupGoalContainer.
        if (goalData != null) {
            binding.goalContainer.visibility = View.VISIBLE
            setupGoalContainer(data)
        } else {
            binding.goalContainer.visibility = View.GONE
        }
    }

    /**
     * Called once per bind of this holder; it fills the body first and then the action button for
     * the same data and position.
     */
    fun bind(data: SpacesCardData?, adapterPosition: Int) {
        setupUi(data)
        setupActionButton(data, adapterPosition)
    }
}
