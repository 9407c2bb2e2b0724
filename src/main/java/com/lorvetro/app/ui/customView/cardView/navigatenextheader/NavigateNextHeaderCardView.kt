/*
 * Header card that shows a label, a subtitle and a countdown of seconds. While the card is
 * selected, it counts down from the view model's display limit once per second, and on reaching
 * zero it advances the home feed. bindContent pulls the text and colors from the card model. The
 * timer runs on state shared by the lifecycle callbacks and the timerTick Runnable: visible,
 * stopped, timerRunning and remainingSeconds. Selection changes start or reset the countdown, and
 * onHeaderRefresh rebinds the content and restarts it. Once onVisible has set stopped, no
 * countdown can start again.
 */
package com.lorvetro.app.ui.customView.cardView.navigatenextheader

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.core.widget.ImageViewCompat
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewNavigateNextHeaderBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.ui.customView.cardView.subtopicshome.SubTopicsHomeCardView
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.resolveThemeColor

class NavigateNextHeaderCardView(
    cardActivity: CardActivity<*, *>
) : CardView<CardViewNavigateNextHeaderBinding, NavigateNextHeaderCardViewModel>(cardActivity),
    NavigateNextHeaderCardNavigator {

    /**
     * Bound to the main looper, so ticks run on the UI thread and may update binding views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Mirrors selection from onSelectedChanged. onVisible does not change it.
     */
    private var visible = false
    /**
     * Set only in onVisible and never cleared here. After that it blocks startTimer and makes any
     * pending tick return.
     */
    private var stopped = false
    /**
     * True from startTimer until stopTimer. timerTick stops rescheduling itself once this is
     * false.
     */
    private var timerRunning = false
    private var timerFinished = false
    /**
     * Zero means no countdown is running, and bindContent then shows the full display limit.
     */
    private var remainingSeconds = 0

    /**
     * A card of any other type leaves the view model without data, so bindContent falls back to an
     * empty label and the default colors.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        if (card is OtherCardsData) {
            viewModel.setCardData(card)
        }
    }

    override fun getLayoutId(): Int = R.layout.card_view_navigate_next_header

    /**
     * Paints only the grandchildren of linearLayoutOne. Direct children that are not ViewGroups
     * are skipped.
     */
    private fun setChildBackgrounds(drawableResId: Int) {
        val container = binding?.linearLayoutOne ?: return
        val count = container.childCount
        for (i in 0 until count) {
            val childView = container.getChildAt(i)
            val viewGroup = childView as? ViewGroup ?: continue
            applyBackgroundToChildren(viewGroup, drawableResId)
        }
    }

    private fun applyBackgroundToChildren(viewGroup: ViewGroup, drawableResId: Int) {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val childView: View = viewGroup.getChildAt(i)
            // Space children keep their existing background.
            if (childView is Space) continue
            childView.setBackgroundResource(drawableResId)
        }
    }

    private fun bindContent() {
        val binding = binding ?: return
        val model = viewModel.getCardData()?.model
        val context = binding.root.context

        // Apply theme colors
        val backgroundColor = context.resolveThemeColor(R.color.header_background, R.color.header_background_alt)
        binding.rootLayout.setBackgroundColor(backgroundColor)

        // Update hierarchical backgrounds
        val bgResId = if (viewModel.preferenceManager.isNightMode()) R.drawable.header_item_background_night else R.drawable.header_item_background
        setChildBackgrounds(bgResId)

        // Parse colors
        val labelTextColor = Utils.parseColorOr(model?.getActionExtra(), -6184543)
        // Subtitle color and count color come from the same getActionMeta value with the same
        // fallback, so they always match.
        val labelIconColor = Utils.parseColorOr(model?.getActionMeta(), -13198600)
        val countTextColor = Utils.parseColorOr(model?.getActionMeta(), -13198600)

        // A null or blank badge becomes "", which hides both the title and the check icon below.
        val label = model?.getBadge()?.takeIf { !it.isNullOrBlank() } ?: ""
        val countColor = model?.getBadgeColor()?.takeIf { !it.isNullOrBlank() } ?: ""

        binding.txtTitle.text = label
        binding.txtTitle.setTextColor(labelTextColor)
        binding.txtTitle.visibility = if (!label.isNullOrBlank()) View.VISIBLE else View.GONE

        ImageViewCompat.setImageTintList(
            binding.imgCheck,
            ColorStateList.valueOf(labelTextColor)
        )
        binding.txtSubtitle.text = countColor
        binding.txtSubtitle.setTextColor(labelIconColor)

        binding.txtSubtitle.visibility = if (!countColor.isNullOrBlank()) View.VISIBLE else View.GONE

        binding.imgCheck.visibility = if (!label.isNullOrBlank()) View.VISIBLE else View.GONE

        binding.textViewTwo.setTextColor(countTextColor)
        ImageViewCompat.setImageTintList(
            binding.imageViewOne,
            ColorStateList.valueOf(countTextColor)
        )
        // Display seconds
        val displaySeconds = if (remainingSeconds <= 0) viewModel.getDisplayLimit() else remainingSeconds
        binding.textViewTwo.text = displaySeconds.toString()
    }


    /**
     * Each run counts down by one and posts itself again after 1000 ms. With a limit of 3, the
     * text shows 3, then 2, then 1, and the third tick shows 0 and finishes.
     */
    private val timerTick = object : Runnable {
        override fun run() {
            if (!timerRunning || stopped) return

            remainingSeconds -= 1

            if (remainingSeconds <= 0) {
                binding?.textViewTwo?.text = "0"
                onTimerFinished()
                return
            } else {
                binding?.textViewTwo?.text = remainingSeconds.toString()
                handler.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * Navigation happens only if the card is still selected and has not been stopped when the
     * count reaches zero.
     */
    private fun onTimerFinished() {
        stopTimer()
        timerFinished = true
        remainingSeconds = 0

        if (visible && !stopped) {
            navigateToNextCard()
        }
    }

    /**
     * Does nothing unless the activity is a HomeActivity. A SubTopicsHomeCardView first gets to
     * prepare its selected pager, and the feed scrolls only when that returns false.
     */
    private fun navigateToNextCard() {
        val homeActivity = viewModel.activity as? HomeActivity

        val cur = homeActivity?.getCurrentCardView()
        if(cur is SubTopicsHomeCardView) {
            val isPrepared = cur.prepareSelectedPager()
            if(!isPrepared) {
                homeActivity?.scrollToNextPage()
            }
        } else {
            homeActivity?.scrollToNextPage()
        }
    }


    private fun stopTimer() {
        // Removing the callback drops any pending tick, so no stale countdown step follows a stop.
        handler.removeCallbacks(timerTick)
        timerRunning = false
    }

    /**
     * The next start then begins again from the full limit.
     */
    private fun resetTimer() {
        stopTimer()
        remainingSeconds = 0
        timerFinished = false
        binding?.textViewTwo?.text = viewModel.getDisplayLimit().toString()
    }

    /**
     * Each call restarts from the full limit. Pending ticks are removed first, so repeated calls
     * never run two countdowns at once.
     */
    private fun startTimer() {
        if (stopped) return

        stopTimer()
        timerFinished = false
        remainingSeconds = viewModel.getDisplayLimit()

        binding?.textViewTwo?.text = remainingSeconds.toString()
        timerRunning = true
        handler.removeCallbacks(timerTick)
        handler.postDelayed(timerTick, 1000L)
    }

    /**
     * stopped is set before the reset, which turns every later startTimer call into a no-op.
     */
    override fun onVisible() {
        stopped = true
        resetTimer()
        super.onVisible()
    }

    override fun onHidden() {
        if (timerRunning){
            resetTimer()
        }
        super.onHidden()
    }

    /**
     * Restarts the countdown after the base teardown, but only while the card is selected and not
     * stopped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!stopped && visible) {
            startTimer()
        }
    }

    /**
     * Selecting the card starts the countdown from the limit. Deselecting resets it.
     */
    override fun onSelectedChanged(isSelected: Boolean) {
        super.onSelectedChanged(isSelected)
        visible = isSelected

        if (isSelected) {
            startTimer()
        } else {
            resetTimer()
        }
    }

    override fun bindData() {
        bindContent()
        viewModel.loadInitialCard()
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): NavigateNextHeaderCardViewModel {
        return NavigateNextHeaderCardViewModel(this, cardActivity)
    }

    override fun inflateInternal(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): CardViewNavigateNextHeaderBinding {
        // Must run first so that bindContent finds a binding. The base return value is dropped and
        // the property is returned.
        super.inflateInternal(inflater, container, attachToRoot)
        bindContent()
        viewModel.loadInitialCard()
        return binding
    }

    override fun onHeaderVisibilityChanged(isVisible: Boolean) {
        // No-op
    }

    override fun onNavigationEnabledChanged(enabled: Boolean) {
        // No-op
    }

    /**
     * Because startTimer resets to the full limit, a refresh while the card is selected restarts
     * the countdown.
     */
    override fun onHeaderRefresh() {
        bindContent()
        if (visible) {
            startTimer()
        }
    }

    companion object
}
