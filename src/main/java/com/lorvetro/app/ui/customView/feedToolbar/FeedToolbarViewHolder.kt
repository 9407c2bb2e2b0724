/*
 * Binds one toolbar tab: its title, a spoken "tab" description, click forwarding to the adapter,
 * and a title colour that depends on whether this holder's position matches the adapter's selected
 * position. For a header topic that is enabled, it also tints a solid indicator and a translucent
 * ring from a colour string and keeps the ring pulsing. The ring's animator is built once per
 * holder and is started or cancelled on each bind, so a recycled holder stops pulsing when it is
 * rebound to a tab that is not live.
 */
package com.lorvetro.app.ui.customView.feedToolbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemFeedToolbarBinding
import com.lorvetro.app.models.feed_toolbar.FeedToolbarData
import com.lorvetro.app.ui.adapters.FeedToolbarAdapter
import com.lorvetro.app.utils.AccessibilityUtils
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.core.Tenant

class FeedToolbarViewHolder(
    private val binding: ItemFeedToolbarBinding,
    private val feedAdapter: FeedToolbarAdapter
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @Suppress("UNUSED_PARAMETER")
        private fun FeedToolbarViewHolder.onFeedClicked(view: View?) {
            // The position is read at click time, not at bind time, so a recycled holder reports its
            // current position.
            feedAdapter.onItemClick(bindingAdapterPosition)
        }
    }

    /**
     * The solid colour goes to secondToolbarItem and the translucent one to fourthToolbarItem, the
     * view the pulse animation scales.
     */
    private fun updateHeaderColors(data: FeedToolbarData) {
        // A missing or empty color leaves whatever tint was set before, including one from an
        // earlier bind of this recycled holder.
        // The entity keeps the live indicator colour (column LIVE_INDICATOR_COLOR) in note.
        if (data.headerTopic?.note.isNullOrEmpty()) {
            return
        }

        data.headerTopic?.note?.let { baseColor ->
            if (baseColor.isEmpty()) {
                return
            }

            // A string that cannot be parsed falls back to the opaque colour 0xFFFF4444.
            val parsedBaseColor = UIUtils.parseColorOrDefault(baseColor, 0xFFFF4444.toInt())

            // Translucent variant of the indicator color for the pulsing ring
            val alphaInt = 119
            // 119 of 255 is about 47% opacity; only the alpha byte is replaced, so 0xFF00AA00
            // becomes 0x7700AA00.
            val parsedBaseColorAlpha = ColorUtils.setAlphaComponent(parsedBaseColor, alphaInt)

            with(binding) {
                secondToolbarItem.backgroundTintList = ColorStateList.valueOf(parsedBaseColor)
                fourthToolbarItem.backgroundTintList = ColorStateList.valueOf(parsedBaseColorAlpha)
            }
        }
    }

    fun bind(toolbarData: FeedToolbarData, selected: Boolean, tenant: Tenant) {
        val context = binding.root.context
        val title = toolbarData.getHeaderTitle(context, tenant)
        binding.toolbarTitle.text = title
        binding.feedContainer.contentDescription = "$title tab"
        AccessibilityUtils.markAsButton(binding.feedContainer, null)

        // Each bind replaces the previous listener, so a recycled holder never keeps an old one.
        binding.feedContainer.setOnClickListener { view ->
            onFeedClicked(view)
        }
        // Only this holder is recoloured, so the tab that was selected before changes colour only
        // when it is rebound.
        highlightTab(feedAdapter.selectedItemPosition)

        // Only an explicit true shows the indicator; a null header topic hides it just as false
        // does.
        if (toolbarData.headerTopic?.enabled == true) {
            updateHeaderColors(toolbarData)
            binding.thirdToolbarItem.visibility = View.VISIBLE
            // Checking isRunning first keeps a rebind from restarting the pulse mid-cycle.
            if (!pulseAnimator.isRunning) pulseAnimator.start() else {}
        } else {
            binding.thirdToolbarItem.visibility = View.GONE
            pulseAnimator.cancel()
        }
    }

    private fun highlightTab(position: Int) {
        binding.toolbarTitle.setBackgroundColor(Color.TRANSPARENT)
        UIUtils.getColorOrZero(itemView.context, R.color.t4)
        // The selected tab gets R.color.N0 and every other tab gets R.color.t4.
        val color = if (position == bindingAdapterPosition) {
            UIUtils.getColorOrZero(itemView.context, R.color.N0)

        } else {
            UIUtils.getColorOrZero(itemView.context, R.color.t4)
        }

        binding.toolbarTitle.setTextColor(color)
    }

    /**
     * Built when the holder is constructed, so bind can start it straight away.
     */
    val pulseAnimator: Animator = AnimatorSet().apply {
            // Setting the duration on the set applies it to both children, so growing from 1.0 to
            // 1.5 takes 750 ms and one full pulse takes 1.5 s.
            duration = 750
            interpolator = LinearInterpolator()
            playTogether(
                ObjectAnimator.ofFloat(binding.fourthToolbarItem, View.SCALE_X, 1.0f, 1.5f).apply {
                    // Both children repeat without end, so the set never finishes by itself and
                    // stops only when bind cancels it.
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                },
                ObjectAnimator.ofFloat(binding.fourthToolbarItem, View.SCALE_Y, 1.0f, 1.5f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
            )
    }
}
