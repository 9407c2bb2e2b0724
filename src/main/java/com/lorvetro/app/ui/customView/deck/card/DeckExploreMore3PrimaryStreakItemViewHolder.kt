/*
 * Binds a streak card: it reads the current streak count and the completed-state texts of the
 * first COVER card's streak circle config, and renders them with a row of day items. bind fills
 * the text views, calls renderStreak to rebuild the day row, then paints the rounded card
 * background. renderStreak uses seven placeholder days when no streak days arrive.
 */
package com.lorvetro.app.ui.customView.deck.card

import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvetro.app.R
import com.lorvetro.app.databinding.DeckExploreMore3PrimaryStreakInfoItemBinding
import com.lorvetro.app.databinding.DeckExploreMore3StreakItemBinding
import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.network.models.profile.StreakDay
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.adapters.deck5.Deck5DayStreakAdapter
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.customView.cardView.Deck5CoverCardViewVM
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.setGradientText
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius
import com.lorvetro.app.utils.ui.GradientColorScheme
import java.util.Locale

@StabilityInferred(parameters = 0)
class DeckExploreMore3PrimaryStreakItemViewHolder(
    private val binding: DeckExploreMore3PrimaryStreakInfoItemBinding,
    private val actionPerformer: ActionPerformer
) : BaseViewHolder<DeckExploreMore3PrimaryStreakInfoItemBinding, DeckCardData>(binding) {

    /**
     * Placeholder week used when no streak days are given: seven entries, Sun through Sat, each
     * with display -1 and null for the other two fields.
     */
    private fun defaultStreakDays() = listOf(
        StreakDay("Sun", -1, null, null),
        StreakDay("Mon", -1, null, null),
        StreakDay("Tue", -1, null, null),
        StreakDay("Wed", -1, null, null),
        StreakDay("Thu", -1, null, null),
        StreakDay("Fri", -1, null, null),
        StreakDay("Sat", -1, null, null)
    )

    private fun renderStreak(streak: UserStreak?) {
        val container = binding.layoutStreak
        // Only a null streak or null activeDays takes the defaults. A non-null empty list is kept
        // as is, so the row is then left empty.
        val days = streak?.activeDays ?: defaultStreakDays()

        // The holder is rebound to different items, so the old day views must go first. Without
        // this, each bind would append another full row of days.
        container.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)

        // Each day is inflated with attachToRoot false and then added explicitly, giving one child
        // view per day in list order.
        days.forEach { day ->
            val itemBinding = DeckExploreMore3StreakItemBinding.inflate(inflater, container, false)

            // Icon + colors
            when (day.display) {
                // ACTIVE days get a solid fill, while INACTIVE and NONE share one gradient and
                // differ only by icon. The when has no else branch, so a display value matching
                // none of the three leaves that item with only its label set.
                Deck5DayStreakAdapter.DayStatus.ACTIVE.value -> {
                    Utils.applySolidBackground(
                        itemBinding.root,
                        CornerRadius(90f),
                        ColorScheme(R.color.c4)
                    )
                    itemBinding.icon.setImageResource(R.drawable.z4)
                }
                Deck5DayStreakAdapter.DayStatus.INACTIVE.value -> {
                    Utils.applyGradientBackground(
                        itemBinding.root,
                        CornerRadius(90f),
                        GradientColorScheme(R.color.z8, R.color.B3)
                    )
                    itemBinding.icon.setImageResource(R.drawable.e0)

                }

                Deck5DayStreakAdapter.DayStatus.NONE.value -> {
                    Utils.applyGradientBackground(
                        itemBinding.root,
                        CornerRadius(90f),
                        GradientColorScheme(R.color.z8, R.color.B3)
                    )
                    itemBinding.icon.setImageResource(R.drawable.f0)
                }
            }
            // The label is set for every day, whatever its status.
            itemBinding.label.text = day.label
            container.addView(itemBinding.root)
        }
    }


    override fun bind(deckCardData: DeckCardData) {
        binding.apply {
            // Only the first staticCardDataList entry of type COVER is read. A null at any step
            // yields null texts rather than an error.
            val streakData = deckCardData.staticCardDataList?.firstOrNull { it?.type == "COVER" }?.config?.streakCircle
            // Picks the first config element whose state equals the COMPLETED label. If none
            // match, the heading, subtitle and title get built from null.
            val configElement = streakData?.configElements?.firstOrNull { it.state == Deck5CoverCardViewVM.StreakState.COMPLETED.label }
            val streakCount = deckCardData.streakData?.currentStreak ?: 0
            // Pads to at least two digits: 7 shows as 07, and 123 stays 123. A null streakData or
            // currentStreak shows as 00.
            txtStreakCount.text =String.format(Locale.getDefault(),"%02d",streakCount)
            txtStreakHeading.text = configElement?.completionTitle?.getOrNull(0)?.text
            // The subtitle uses only the first completionSubtitle item, wrapped in a list, while
            // the title passes the whole title list. Both are colored for the current dark-mode
            // setting.
            txtStreakSubtitle.text = UIUtils.buildColoredText(listOf(configElement?.completionSubtitle?.getOrNull(0)), Utils.isDarkModeEnabled())
            txtStreakTitle.text= UIUtils.buildColoredText(configElement?.title, Utils.isDarkModeEnabled())
            txtStreakHeading.setGradientText(binding.root.context.getColor(R.color.x8),binding.root.context.getColor(R.color.K8))
        }
        renderStreak(deckCardData.streakData)
        Utils.applySolidBackground(binding.root, CornerRadius(18f), ColorScheme(R.color.E))
    }
}
