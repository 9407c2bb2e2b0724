/*
 * Binds one SpacesCardData into a digest row of a RecyclerView: a cover header with logo and
 * edition, a horizontal days-streak list with a streak badge and milestone heading, an optional
 * goal footer, and either a key-takeaways summary for completed items or a start/continue button
 * with an auto-scrolling image pager. bind is the entry point: it resets the pager state,
 * schedules a self-reposting Runnable on a main-thread Handler, then setupUi fans out into the
 * section setups, and click listeners forward to the optional ItemsClickListener. currentPage,
 * viewPager and the indicator list are shared by that Runnable, setupPager and the page-change
 * callback. stopAutoScroll cancels the pending scroll, and each bind cancels the previous Runnable
 * before scheduling its own, so rebinding replaces the loop rather than adding one.
 */
package com.lorvetro.app.ui.customView.spaces

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesDigestItemBinding
import com.lorvetro.app.models.cards.spaces.SpacesCardData
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.ui.adapters.spaces.SpacesDigestDaysStreakAdapter
import com.lorvetro.app.ui.adapters.spaces.SpacesDigestSummaryPointsAdapter
import com.lorvetro.app.ui.adapters.spaces.SpacesDigestViewPagerAdapter
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM
import com.lorvetro.app.ui.customView.cardView.spaces.SpacesCardView
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.bumptech.glide.Glide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.toPixels

class SpacesDigestItemViewHolder(
    private val binding: SpacesDigestItemBinding,
    private val listener: SpacesCardView.ItemsClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs the auto-scroll Runnable on the main thread, where the ViewPager2 can be touched; the
     * same Handler is used to cancel it in bind and stopAutoScroll.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var autoScrollRunnable: Runnable? = null
    /**
     * Page the auto-scroll last moved to; bind resets it to 0, the Runnable advances it, and
     * setupPager jumps the pager to it without animation.
     */
    private var currentPage = 0
    private lateinit var viewPager: ViewPager2
    /**
     * Created once per holder and reattached on each bind; the auto-scroll Runnable reads its
     * itemCount to decide whether to keep going.
     */
    private val viewPagerAdapter = SpacesDigestViewPagerAdapter()

    private val indicatorViews = mutableListOf<ImageView>()
    /**
     * Kept so setupPager can unregister the previous callback before adding a new one; otherwise
     * each rebind would stack another listener on the same ViewPager2.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Builds a new filled circle 5 dp across for one dot, in the accent colour when selected and
     * the inactive colour otherwise; each call returns its own drawable, so dots never share paint
     * state.
     */
    private fun createIndicatorDrawable(selected: Boolean): Drawable {
        val sizePx = Utilities.dpIntToPx(5)
        val color = binding.root.context.getColor(
            if (selected) R.color.spaces_digest_accent else R.color.spaces_digest_indicator_inactive
        )

        return ShapeDrawable(OvalShape()).apply {
            intrinsicWidth = sizePx
            intrinsicHeight = sizePx
            paint.color = color
            paint.style = Paint.Style.FILL
        }
    }

    /**
     * Picks the headings for the highest milestone the streak has reached. Example: thresholds 0,
     * 3 and 7 with streak 5 give a highest threshold of 3, so only entries with threshold 3 are
     * returned. If no threshold is at or below the streak, highestThreshold is null and the final
     * filter keeps entries with no threshold, null entries included; a null list returns null.
     */
    private fun getHeadingsForStreak(
        list: List<StaticCardData.HeadingData?>?,
        streak: Int
    ): List<StaticCardData.HeadingData?>? {
        if (list == null) return null

        // Step 1: Collect non-null thresholds, filter by streak, find max
        val highestThreshold = list
            .mapNotNull { it?.activationThreshold }
            .filter { it <= streak }
            .maxOrNull()

        // Step 2: Return only HeadingData with that threshold
        return list.filter { it?.activationThreshold == highestThreshold }
    }

    private fun updateStreakUi(data: SpacesCardData?) {
        val highestStreak = data?.userStreak?.highestStreak
        val currentStreak = data?.userStreak?.currentStreak
        // Streak config is read from the first static card of the first section item, not from the
        // COVER card looked up elsewhere.
        val streakCircle = data?.section?.sectionData?.getOrNull(0)?.staticCards?.get(0)?.config?.streakCircle

        // All three streak views are hidden first so a recycled row shows only what the chosen
        // branch turns back on.
        binding.imgStreakSolo.visibility = View.GONE
        binding.badgeImage.visibility = View.GONE
        binding.countText.visibility = View.GONE

        // Branch order matters: a highest streak of 0 wins even if currentStreak is positive, the
        // lost case needs a past streak and a current streak of 0, and only the ongoing case shows
        // the numeric badge. Anything else, such as a null highest streak with no positive current
        // streak, yields no config element.
        val element = when {
            highestStreak == 0 -> {
                binding.imgStreakSolo.visibility = View.VISIBLE
                Glide.with(binding.imgStreakSolo).load(R.drawable.ic_streak_empty).into(binding.imgStreakSolo)
                streakCircle?.configElements?.firstOrNull {
                    it.state == Deck5CoverCardViewVM.StreakState.EMPTY.label
                }
            }

            highestStreak != null && highestStreak > 0 && currentStreak == 0 -> {
                binding.imgStreakSolo.visibility = View.VISIBLE
                Glide.with(binding.imgStreakSolo).load(R.drawable.ic_streak_lost).into(binding.imgStreakSolo)
                streakCircle?.configElements?.firstOrNull {
                    it.state == Deck5CoverCardViewVM.StreakState.LOST.label
                }
            }

            currentStreak != null && currentStreak > 0 -> {
                binding.badgeImage.visibility = View.VISIBLE
                binding.countText.visibility = View.VISIBLE
                binding.countText.text = currentStreak.toString()
                streakCircle?.configElements?.firstOrNull {
                    it.state == Deck5CoverCardViewVM.StreakState.ONGOING.label
                }
            }

            else -> null
        }

        // A missing current streak counts as 0, so only thresholds of 0 or below can be matched
        // for it.
        val headingsForCurrentStreak =
            getHeadingsForStreak(element?.message, currentStreak ?: 0)

        // When no config element matched, the heading list is null and buildColoredText receives
        // null.
        binding.authorText.text =
            UIUtils.buildColoredText(headingsForCurrentStreak, Utils.isDarkModeEnabled())
    }

    /**
     * Each listener captures the data and the position passed to bind; with a null listener the
     * clicks do nothing.
     */
    private fun setupClickListeners(topAuthor: SpacesCardData?, position: Int) {
        binding.containerLayout.setOnClickListener {
            // handle container click
            listener?.onItemClick(topAuthor, position)
        }

        binding.actionButton.setOnClickListener {
            // handle read again click
            listener?.onItemPreview(topAuthor, position)
        }

        // A tap on the pager area shares the item rather than opening it.
        binding.pagerLayout.setOnClickListener {
            listener?.onShare(topAuthor)
        }
    }

    /**
     * A new horizontal layout manager and adapter are attached on every bind, so streak days never
     * carry over from a previously bound item.
     */
    private fun setupDaysStreak(topAuthor: SpacesCardData?) {
        val userStreak = topAuthor?.userStreak

        // Setup RecyclerView
        val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        val streakAdapter = SpacesDigestDaysStreakAdapter()
        binding.topRecycler.layoutManager = layoutManager
        binding.topRecycler.adapter = streakAdapter

        // Update adapter items
        streakAdapter.setItems(userStreak?.activeDays)

        // Badge, icon and milestone heading are refreshed after the day list from the same data.
        updateStreakUi(topAuthor)
    }

    /**
     * Rebuilds the dot row from scratch; clearing both indicatorViews and the container keeps them
     * in step, so index i in the list is the i-th dot on screen. Each dot is 5 dp square with a 3
     * dp left margin.
     */
    private fun setupIndicators(count: Int) {
        indicatorViews.clear()
        val indicatorContainer = binding.indicatorsViewPagerImages
        indicatorContainer.removeAllViews()

        repeat(count) {
            val indicator = ImageView(binding.root.context).apply {
                setImageDrawable(createIndicatorDrawable(false))
                layoutParams = LinearLayout.LayoutParams(5.toPixels(), 5.toPixels()).apply {
                    setMargins(3.toPixels(), 0, 0, 0)
                }
            }
            indicatorContainer.addView(indicator)
            indicatorViews.add(indicator)
        }
    }

    /**
     * Used only for completed items: fills the label, the read-again button text and a vertical
     * list of takeaway titles, falling back to an empty list so titles from a recycled row are
     * cleared.
     */
    private fun setupKeyTakeaways(topAuthor: StaticCardData?) {
        binding.cardLayout.visibility = View.VISIBLE

        // Set label text
        binding.labelText.text = UIUtils.buildColoredText(topAuthor?.keyTakeaways?.heading, Utils.isDarkModeEnabled())
        binding.actionButton.text = topAuthor?.buttonTextReadAgain

        // The header gets radius 0 on its first two corners and 20 on its last two; the label,
        // pager area and button container below use one radius on all four.
        UIUtils.setRoundedBackground(
            binding.root.context,
            Utils.isDarkModeEnabled(),
            binding.headerLayout,
            0f,
            0f,
            20f,
            20f,
            R.color.spaces_digest_header_bg,
            R.color.spaces_digest_header_bg,
            R.color.spaces_digest_header_bg,
            R.color.spaces_digest_header_bg,
            0
        )

        UIUtils.setRoundedBackground(
            binding.root.context,
            Utils.isDarkModeEnabled(),
            binding.labelText,
            6f,
            6f,
            6f,
            6f,
            R.color.spaces_digest_label_bg,
            R.color.spaces_digest_label_bg,
            R.color.spaces_digest_label_stroke,
            R.color.spaces_digest_label_stroke,
            1
        )

        UIUtils.setRoundedBackground(
            binding.root.context,
            Utils.isDarkModeEnabled(),
            binding.pagerLayout,
            12f,
            12f,
            12f,
            12f,
            R.color.spaces_digest_takeaways_bg,
            R.color.spaces_digest_takeaways_bg,
            R.color.spaces_digest_takeaways_stroke,
            R.color.spaces_digest_takeaways_stroke,
            2
        )

        // Setup RecyclerView
        val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        val summaryAdapter = SpacesDigestSummaryPointsAdapter()
        binding.bottomRecycler.layoutManager = layoutManager
        binding.bottomRecycler.adapter = summaryAdapter

        // Update adapter items
        summaryAdapter.setItems(topAuthor?.keyTakeaways?.titles ?: emptyList())
    }

    private fun setupGoalContainer(topAuthor: SpacesCardData?) {
        var backgroundColor: String? = null
        var backgroundColorDark: String? = null
        // Only the first section item's type decides how the goal state is derived.
        val spacesCardType = topAuthor?.section?.sectionData?.getOrNull(0)?.itemType

        // For DECK items completion wins over progress: isCompleted false with readNews 2 gives
        // IN_PROGRESS, readNews 0 or null gives null. CUSTOM_CARD takes the state string straight
        // from the data; any other type gives null.
        val state = when (spacesCardType) {
            "DECK" -> when {
                topAuthor?.isCompleted == true -> "COMPLETED"
                (topAuthor?.readNews ?: 0) > 0 -> "IN_PROGRESS"
                else -> null
            }

            "CUSTOM_CARD" -> topAuthor?.state
            else -> null
        }

        // SUCCESS, FAIL and COMPLETED share the completed icon and config; null or any unlisted
        // string falls to the not-started branch.
        when (state) {
            "IN_PROGRESS" -> {
                Glide.with(binding.imgGoalStatus).load(R.drawable.ic_goal_in_progress).into(binding.imgGoalStatus)
                val data = topAuthor?.section?.goal?.states?.inProgress
                // A goal number of -1 is shown as 0
                val goalNumber = if (topAuthor?.goalNumber == -1) 0 else topAuthor?.goalNumber
                val type = data?.headingData?.text
                backgroundColor = data?.bgColor
                backgroundColorDark = data?.darkModeBgColor
                // The summary string is formatted with the goal number and the state's heading
                // text; a null goal number is passed through unchanged.
                binding.summaryText.text = binding.root.context.getString(R.string.label_spaces_digest_goal_summary, goalNumber, type)
            }

            "SUCCESS", "FAIL", "COMPLETED" -> {
                Glide.with(binding.imgGoalStatus).load(R.drawable.ic_goal_completed).into(binding.imgGoalStatus)
                val data = topAuthor?.section?.goal?.states?.completed
                // Same -1 to 0 mapping as the in-progress branch.
                val goalNumber = if (topAuthor?.goalNumber == -1) 0 else topAuthor?.goalNumber
                val type = data?.headingData?.text
                backgroundColor = data?.bgColor
                backgroundColorDark = data?.darkModeBgColor
                binding.summaryText.text = binding.root.context.getString(R.string.label_spaces_digest_goal_summary, goalNumber, type)
            }

            else -> {
                Glide.with(binding.imgGoalStatus).load(R.drawable.ic_goal_not_started).into(binding.imgGoalStatus)
                val data = topAuthor?.section?.goal?.states?.notStarted
                val goalNumber = if (topAuthor?.goalNumber == -1) 0 else topAuthor?.goalNumber
                val type = data?.headingData?.text
                backgroundColor = data?.bgColor
                backgroundColorDark = data?.darkModeBgColor
                binding.summaryText.text = binding.root.context.getString(R.string.label_spaces_digest_goal_summary, goalNumber, type)
            }
        }
        // The footer background only changes when both light and dark colours are present;
        // otherwise it keeps whatever it already had. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!backgroundColor.isNullOrEmpty() && !backgroundColorDark.isNullOrEmpty()) {
            UIUtils.setRoundedBackground(
                binding.root.context,
                Utils.isDarkModeEnabled(),
                binding.footerLayout,
                22f,
                22f,
                22f,
                22f,
                Color.parseColor(backgroundColor),
                Color.parseColor(backgroundColorDark),
                R.color.spaces_digest_goal_stroke,
                R.color.spaces_digest_goal_stroke,
                1
            )
        }
    }

    /**
     * Replaces the adapter bind attached with a new SpacesDigestViewPagerAdapter filled from the
     * same cover card's pager items, and sets up the title and optional dots.
     */
    private fun setupPager(topAuthor: StaticCardData?) {
        binding.timeText.text = UIUtils.buildColoredText(topAuthor?.pagerData?.title, Utils.isDarkModeEnabled())
        // Setup ViewPager adapter
        viewPager = binding.viewPagerImages
        val pagerAdapter = SpacesDigestViewPagerAdapter()
        viewPager.adapter = pagerAdapter
        val list = topAuthor?.pagerData?.items ?: emptyList()
        pagerAdapter.setItems(list)
        viewPager.setUserInputEnabled(false) // disable swipe/touch scrolling

        // Resume at last saved page
        viewPager.setCurrentItem(currentPage, false)

        // The old callback is removed before deciding whether a new one is needed, so a row
        // without indicators keeps no stale listener.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        // pageCount is a flag that is true only when showIndicators is true; null counts as false.
        val pageCount = if (topAuthor?.pagerData?.showIndicators == true) true else false
        if (pageCount) {
            // Setup indicators
            setupIndicators(topAuthor?.pagerData?.items?.size ?: 0)

            // Marks the starting dot before any page change is reported.
            updateIndicators(currentPage, topAuthor?.pagerData?.items?.size ?: 0)
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateIndicators(position, topAuthor?.pagerData?.items?.size ?: 0)
                }
            }
            pageChangeCallback = callback
            viewPager.registerOnPageChangeCallback(callback)
        } else {
            // Empties the dot row so dots from a previously bound item disappear.
            setupIndicators(0)
        }
    }

    /**
     * Dot i is selected when i equals position modulo size; position 4 with size 3 selects dot 1.
     * The loop only runs when dots exist, and setupPager creates them only for a positive size, so
     * the modulo is not reached with size 0.
     */
    private fun updateIndicators(position: Int, size: Int) {
        for (i in indicatorViews.indices) {
            indicatorViews[i].setImageDrawable(createIndicatorDrawable(i == position % size))
        }
    }

    private fun setupButton(topAuthor: StaticCardData?, currentProgress: Int?, lockState: Boolean?) {
        // Body for progress state
        binding.bodyLayout.visibility = View.VISIBLE

        // The pager is only shown and set up on the not-completed path, inside bodyLayout.
        setupPager(topAuthor)

        // Button Text Logic
        binding.titleText.text = if (currentProgress != null && currentProgress > 0) {
            binding.root.context.getString(R.string.label_continue)
        } else topAuthor?.buttonText

        // Lock icon
        if (lockState == true) binding.imgBtnLock.show() else binding.imgBtnLock.hide()

        UIUtils.setRoundedBackground(
            binding.root.context,
            Utils.isDarkModeEnabled(),
            binding.containerLayout,
            13f,
            13f,
            13f,
            13f,
            R.color.spaces_digest_accent,
            R.color.spaces_digest_accent,
            R.color.spaces_digest_accent,
            R.color.spaces_digest_accent,
            0
        )
    }

    private fun setupUi(topAuthor: SpacesCardData?) {
        // Get first deck item
        val firstDeckItem = topAuthor?.section?.sectionData?.getOrNull(0)

        // Only the first COVER card of the first section item supplies the header, pager and
        // button data.
        val coverCard = firstDeckItem
            ?.staticCards
            ?.firstOrNull { it?.type == "COVER" }

        // Both bodies are hidden first; exactly one is shown again below depending on isCompleted.
        binding.bodyLayout.visibility = View.GONE
        binding.cardLayout.visibility = View.GONE

        UIUtils.setRoundedBackground(
            binding.root.context,
            Utils.isDarkModeEnabled(),
            binding.itemLayout,
            20f,
            20f,
            20f,
            20f,
            R.color.spaces_digest_item_bg,
            R.color.spaces_digest_item_bg,
            R.color.spaces_digest_item_bg,
            R.color.spaces_digest_item_bg,
            0
        )

        // Bind content
        Glide.with(binding.imgLogo).load(coverCard?.image).into(binding.imgLogo)
        binding.subtitleText.text = coverCard?.edition
        binding.sourceText.text = coverCard?.contentDetails

        // Setup days streak
        setupDaysStreak(topAuthor)

        // Setup goal container if goal exists
        val goal = topAuthor?.section?.goal
        // Footer visibility is set on both paths so a recycled row does not keep the previous
        // item's goal.
        if (goal != null) {
            binding.footerLayout.visibility = View.VISIBLE
            setupGoalContainer(topAuthor)
        } else {
            binding.footerLayout.visibility = View.GONE
        }

        if (topAuthor?.isCompleted == true) {
            // Setup summary container
            setupKeyTakeaways(coverCard)
        } else {
            val currentProgress = topAuthor?.readNews
            val lockState = firstDeckItem?.lockInfo?.isLocked

            // Setup Button
            setupButton(coverCard, currentProgress, lockState)
        }
    }

    fun bind(topAuthor: SpacesCardData?, position: Int) {
        val staticCard = topAuthor?.section?.sectionData?.getOrNull(0)
            ?.staticCards?.firstOrNull { it?.type == "COVER" }

        // Setup ViewPager adapter
        viewPager = binding.viewPagerImages
        // Attached before setupUi; on the not-completed path setupPager swaps in its own adapter.
        viewPager.adapter = viewPagerAdapter
        viewPagerAdapter.setItems(staticCard?.pagerData?.items ?: emptyList())

        // Each bind starts from the first page, whatever page a recycled holder had reached.
        currentPage = 0

        // Handle auto scrolling
        autoScrollRunnable?.let { handler.removeCallbacks(it) }

        autoScrollRunnable = object : Runnable {
            override fun run() {
                val itemCount = viewPagerAdapter.itemCount
                // With 0 or 1 items the Runnable neither moves nor reposts, so the loop stops by
                // itself.
                if (itemCount > 1) {
                    // Wraps around: with 3 items the pages go 0, 1, 2, 0.
                    currentPage = (currentPage + 1) % itemCount
                    viewPager.setCurrentItem(currentPage, true)
                    // Repeat after delay
                    handler.postDelayed(this, staticCard?.pagerData?.delayInterval ?: 3000L)
                }
            }
        }

        // Start auto-scroll
        handler.postDelayed(autoScrollRunnable!!, 3000)

        setupUi(topAuthor)

        setupClickListeners(topAuthor, position)
    }

    /**
     * Removes only the pending post; nothing scrolls again until the next bind schedules a new
     * Runnable.
     */
    fun stopAutoScroll() {
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
    }
}
