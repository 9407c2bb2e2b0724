/*
 * Binds one shelf of a spaces discover list into a RecyclerView row: a heading, an optional
 * goal-status pill, one cover item and up to nine tiles laid out in three rows of three. bind
 * hands off to bindData, which sets the heading, shows or hides the goal container, then runs
 * setupMainItem, setupSecondaryItems and setupBackgrounds in that order. The cover and the tiles
 * share one click path: each passes a copy of the card data to the listener's onLockedItemClick,
 * along with previousPageSize. That copy carries the tapped item's custom card id and its index in
 * sectionData as goalNumber.
 */
package com.lorvetro.app.ui.customView.spaces

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesDiscoverShelfItemBinding
import com.lorvetro.app.databinding.SpacesDiscoverShelfItemSecondaryItemBinding
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardView
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

/**
 * listener may be null, in which case every tap on the cover or a tile does nothing.
 */
class SpacesDiscoverShelfItemViewHolder(
    private val binding: SpacesDiscoverShelfItemBinding,
    private val listener: SpacesCardView.ItemsClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The state is chosen from the itemType of the first sectionData entry. DECK derives it from
     * completion and read counts, and CUSTOM_CARD takes data.state as given. Any other type, or a
     * null chain, ends in the not-started branch.
     */
    private fun setupGoalContainer(data: SpacesCardData?) {
        val goalState = when (data?.section?.sectionData?.firstOrNull()?.itemType) {
            "DECK" -> when {
                // Completion wins over progress: isCompleted true gives COMPLETED even with
                // readNews 0. With isCompleted false, readNews 3 gives IN_PROGRESS and readNews 0
                // gives null, which shows as not started.
                data?.isCompleted == true -> "COMPLETED"
                (data?.readNews ?: 0) > 0 -> "IN_PROGRESS"
                else -> null
            }

            "CUSTOM_CARD" -> {
                // This string is passed through unchanged, so only SUCCESS, FAIL, COMPLETED and
                // IN_PROGRESS get their own branch below. Any other value falls to not started.
                data?.state
            }

            else -> null
        }
        // Each branch loads its icon and returns the matching goal.states entry. SUCCESS and FAIL
        // share the completed icon and the completed state data.
        val stateData = when (goalState) {
            "SUCCESS", "FAIL", "COMPLETED" -> {
                Glide.with(binding.imgGoalStatus).load(R.drawable.ic_goal_completed).into(binding.imgGoalStatus)
                data?.section?.goal?.states?.completed
            }

            "IN_PROGRESS" -> {
                Glide.with(binding.imgGoalStatus).load(R.drawable.ic_goal_in_progress).into(binding.imgGoalStatus)
                data?.section?.goal?.states?.inProgress
            }

            else -> {
                Glide.with(binding.imgGoalStatus).load(R.drawable.ic_goal_not_started).into(binding.imgGoalStatus)
                data?.section?.goal?.states?.notStarted
            }
        }
        // goalNumber here comes from the data given to bind, not from the per-item copies built
        // for clicks. If stateData is null, the heading argument passed to the format string is
        // null.
        binding.txtGoalStatus.setText(
            binding.root.context.getString(
                R.string.goal_status_text,
                // -1 means no goal number, which is shown as 0
                if (data?.goalNumber == -1) 0 else data?.goalNumber,
                stateData?.headingData?.text
            )
        )
        // The pill background is set only when both the light and dark colour strings are present.
        // Otherwise the container keeps whatever background it already had.
        if (!stateData?.bgColor.isNullOrEmpty() && !stateData?.darkModeBgColor.isNullOrEmpty()) {
            UIUtils.setRoundedBackground(
                binding.root.context, Utils.isDarkModeEnabled(),
                binding.containerGoalStatus,
                22f,
                22f,
                22f,
                22f,
                Color.parseColor(stateData?.bgColor),
                Color.parseColor(stateData?.darkModeBgColor),
                R.color.goal_status_stroke,
                R.color.goal_status_stroke,
                1
            )
        }
    }

    /**
     * Shows the first sectionData entry whose viewingOrder is "cover", and wires its taps to the
     * listener.
     */
    private fun setupMainItem(
        data: SpacesCardData?,
        listener: SpacesCardView.ItemsClickListener?,
        previousPageSize: Int
    ) {
        // Indexes are paired with items before searching, so the cover keeps its position in the
        // full list. For example, a cover at index 2 yields goalNumber 2.
        val mainItem = data?.section?.sectionData?.mapIndexed { index, item -> index to item }
            ?.firstOrNull { (_, item) -> item?.viewingOrder == "cover" }
        val mainData = mainItem?.second
        // Built once and shared by both click handlers. It takes the card id from the cover's
        // first content entry, and goalNumber is -1 when no cover exists.
        val mainUpdatedData =
            data?.copy(customCardId = mainData?.content?.firstOrNull()?.customCard?.cardId, goalNumber = mainItem?.first ?: -1)
        // Without a cover, the title, image and description are hidden and the method returns
        // before click handlers and lock styling are set.
        if (mainData == null) {
            binding.containerImgMainTitle.hide()
            binding.imgMain.hide()
            binding.txtImgMainDescription.hide()
            return
        }
        if (!TextUtils.isEmpty(mainData?.heading)) {
            binding.containerImgMainTitle.show()
            binding.txtImgMainTitle.text = mainData?.heading
        } else {
            binding.containerImgMainTitle.hide()
        }
        if (!TextUtils.isEmpty(mainData?.image)) {
            binding.imgMain.show()
            Glide.with(binding.imgMain).load(mainData?.image).into(binding.imgMain)
        }
        if (!TextUtils.isEmpty(mainData?.subHeading)) {
            binding.txtImgMainDescription.show()
            binding.txtImgMainDescription.text = mainData?.subHeading
            binding.txtImgMainDescription.setOnClickListener {
                listener?.onLockedItemClick(mainUpdatedData, previousPageSize)
            }
        }
        // The image and the description send the same mainUpdatedData, so both taps behave
        // identically.
        binding.imgMain.setOnClickListener {
            listener?.onLockedItemClick(mainUpdatedData, previousPageSize)
        }
        // A locked cover is only styled: the lock icon shows and the cover views drop to half
        // alpha. Taps still reach onLockedItemClick.
        val isLockInfoLocked = mainData?.lockInfo?.isLocked == true

        if (isLockInfoLocked) {
            binding.imgLock.show()
            binding.imgMain.alpha = 0.5f
            binding.containerImgMainTitle.alpha = 0.5f
            binding.txtImgMainDescription.alpha = 0.5f
        } else {
            binding.imgLock.hide()
            binding.imgMain.alpha = 1f
            binding.containerImgMainTitle.alpha = 1f
            binding.txtImgMainDescription.alpha = 1f
        }
    }

    /**
     * Only "tile" entries are used, in list order, and any beyond the ninth are dropped.
     */
    private fun setupSecondaryItems(
        data: SpacesCardData?,
        listener: SpacesCardView.ItemsClickListener?,
        previousPageSize: Int
    ) {
        val subItems = data?.section?.sectionData?.filter { it?.viewingOrder == "tile" }
            ?.take(9)
        val inflater = LayoutInflater.from(binding.root.context)
        val topContainer = binding.row1
        val midContainer = binding.row2
        val bottomContainer = binding.row3
        // The rows are emptied and hidden first, so a recycled holder keeps no tiles from an
        // earlier bind. A row reappears only once a tile is added to it.
        topContainer.removeAllViews()
        midContainer.removeAllViews()
        bottomContainer.removeAllViews()
        topContainer.hide()
        midContainer.hide()
        bottomContainer.hide()
        // Each tile is inflated against topContainer without being attached. It is added to its
        // chosen row further down.
        subItems?.forEachIndexed { index, item ->
            val secondaryItem = SpacesDiscoverShelfItemSecondaryItemBinding.inflate(inflater, topContainer, false)
            Glide.with(secondaryItem.imgMain).load(item?.image).into(secondaryItem.imgMain)
            secondaryItem.txtDescription.text = item?.subHeading
            // indexOf searches the full sectionData, cover included, so tiles at positions 1 and 2
            // get goalNumber 1 and 2. Because indexOf matches by equality, two equal entries both
            // get the first one's index.
            val itemPosition = data?.section?.sectionData?.indexOf(item)
            val dataUpdated = data?.copy(customCardId = item?.content?.get(0)?.customCard?.cardId, goalNumber = itemPosition ?: -1)
            secondaryItem.root.setOnClickListener {
                listener?.onLockedItemClick(dataUpdated, previousPageSize)
            }
            val isLockInfoLocked = item?.lockInfo?.isLocked == true

            if (isLockInfoLocked) {
                // Locked tiles, like the cover, are only dimmed and marked with the lock icon;
                // their click handler stays active.
                secondaryItem.imgLock.show()
                secondaryItem.imgMain.alpha = 0.5f
                secondaryItem.txtDescription.alpha = 0.5f
            } else {
                secondaryItem.imgMain.alpha = 1f
                secondaryItem.txtDescription.alpha = 1f
                secondaryItem.imgLock.hide()
            }
            UIUtils.setRoundedBackground(
                secondaryItem.root.context, Utils.isDarkModeEnabled(),
                secondaryItem.root,
                6f,
                6f,
                6f,
                6f,
                R.color.shelf_secondary_background,
                R.color.shelf_secondary_background,
                R.color.shelf_secondary_background,
                R.color.shelf_secondary_background,
                0
            )
            UIUtils.setRoundedBackground(
                secondaryItem.root.context, Utils.isDarkModeEnabled(),
                secondaryItem.imgMain,
                6f,
                6f,
                6f,
                6f,
                R.color.image_placeholder,
                R.color.image_placeholder,
                R.color.image_placeholder,
                R.color.image_placeholder,
                0
            )
            // three items per row
            if (index < 3) {
                // Tiles at index 0 to 2 go to row1, 3 to 5 to row2 and 6 to 8 to row3, which the
                // cap of 9 keeps full.
                topContainer.addView(secondaryItem.root)
                topContainer.show()
            } else if (index < 3 * 2) {
                midContainer.addView(secondaryItem.root)
                midContainer.show()
            } else {
                bottomContainer.addView(secondaryItem.root)
                bottomContainer.show()
            }
        }
        // Dividers follow the number of filled rows. Zero to three tiles show none, four to six
        // show divider1, and seven to nine show both.
        val totalItems = subItems?.size ?: 0
        when {
            totalItems <= 3 -> {
                binding.divider1.hide()
                binding.divider2.hide()
            }

            totalItems <= 3 * 2 -> {
                binding.divider1.show()
                binding.divider2.hide()
            }

            else -> {
                binding.divider1.show()
                binding.divider2.show()
            }
        }
    }

    /**
     * Applies fixed resource colours that do not depend on the data, so its result is the same on
     * every bind. containerBottom is the only view given zero for two of its four radius
     * arguments.
     */
    private fun setupBackgrounds() {
        UIUtils.setRoundedBackground(
            binding.root.context, Utils.isDarkModeEnabled(),
            binding.containerShelf,
            20f,
            20f,
            20f,
            20f,
            R.color.shelf_background,
            R.color.shelf_background,
            R.color.shelf_stroke,
            R.color.shelf_stroke,
            1
        )
        UIUtils.setRoundedBackground(
            binding.root.context, Utils.isDarkModeEnabled(),
            binding.containerBottom,
            0f,
            0f,
            20f,
            20f,
            R.color.shelf_secondary_background,
            R.color.shelf_secondary_background,
            R.color.shelf_stroke,
            R.color.shelf_stroke,
            1
        )
        UIUtils.setRoundedBackground(
            binding.root.context, Utils.isDarkModeEnabled(),
            binding.containerSecondaryItems,
            4f,
            4f,
            4f,
            4f,
            R.color.shelf_background,
            R.color.shelf_background,
            R.color.shelf_stroke,
            R.color.shelf_stroke,
            1
        )
        UIUtils.setRoundedBackground(
            binding.root.context, Utils.isDarkModeEnabled(),
            binding.containerImgMainTitle,
            8f,
            8f,
            8f,
            8f,
            R.color.main_title_background,
            R.color.main_title_background,
            R.color.main_title_stroke,
            R.color.main_title_stroke,
            1
        )
        UIUtils.setRoundedBackground(
            binding.root.context, Utils.isDarkModeEnabled(),
            binding.imgMain,
            4f,
            4f,
            4f,
            4f,
            R.color.image_placeholder,
            R.color.image_placeholder,
            R.color.image_placeholder,
            R.color.image_placeholder,
            0
        )
    }

    /**
     * The goal container is shown and filled only when section.goal is non-null.
     * setupGoalContainer depends on that goal for its state text and colours.
     */
    private fun bindData(data: SpacesCardData?, previousPageSize: Int) {
        binding.txtHeading.text = data?.section?.heading
        val goalData = data?.section?.goal
        if (goalData != null) {
            binding.containerGoalStatus.show()
            setupGoalContainer(data)
        } else {
            binding.containerGoalStatus.hide()
        }
        setupMainItem(data, listener, previousPageSize)
        setupSecondaryItems(data, listener, previousPageSize)
        setupBackgrounds()
    }


    companion object

    /**
     * previousPageSize is not used for layout; it is passed unchanged to every click callback set
     * during this bind.
     */
    fun bind(data: SpacesCardData?, previousPageSize: Int) {
        bindData(data, previousPageSize)
    }

}
