/*
 * Shows one icon and label for each streak day. updateDays replaces the day list and redraws every
 * row. Each holder chooses its icon by matching the day's numeric display code against DayStatus,
 * and picks the dark or light drawable where one exists. The row's accessibility text comes from
 * matching the day's label against the WeekDays short labels.
 */
package com.lorvetro.app.ui.adapters.deck5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.Deck5CoverStreakDayItemBinding
import com.lorvetro.app.network.models.profile.StreakDay
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.setTextColorAttr

class Deck5DayStreakAdapter :
        RecyclerView.Adapter<Deck5DayStreakAdapter.Deck5StreakDayViewHolder>() {

    private val days = mutableListOf<StreakDay>()

    private fun onItemClick(view: View) {
        // No action on click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Deck5StreakDayViewHolder {
        val binding = DataBindingUtil.inflate<Deck5CoverStreakDayItemBinding>(
                LayoutInflater.from(parent.context), R.layout.m1, parent, false
        )

        return Deck5StreakDayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: Deck5StreakDayViewHolder, position: Int) {
        val day = days[position]
        holder.bind(day)
        // The two-letter label is mapped back to a full enum name, so "Tu" becomes TUESDAY; a
        // label that matches no entry leaves the content description null.
        holder.itemView.contentDescription = WeekDays.entries.find { it.label == day.label }?.name
        holder.itemView.rootView.setOnClickListener {
            onItemClick(it)
        }
    }

    fun updateDays(newDays: List<StreakDay>) {
        days.clear()
        days.addAll(newDays)
        // Every visible row is rebound after the list is replaced.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return days.size
    }

    class Deck5StreakDayViewHolder(
            private val binding: Deck5CoverStreakDayItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Wraps the drawable lookup so each branch of bind passes only the resource id and the
         * holder's context.
         */
        private fun loadDrawable(
                @DrawableRes id: Int,
                context: Context
        ) = UIUtils.getDrawableSafe(context, id)

        fun bind(streak: StreakDay) {
            // The display code is compared with the DayStatus values, so 1 selects the active icon
            // and -1 the empty-day icon. A code other than 2, 1, 0 or -1 matches no branch and
            // leaves the image as it was.
            when (streak.display) {
                DayStatus.ACTIVE.value -> {
                    binding.dayImage.setImageDrawable(
                            loadDrawable(
                                    if (Utils.isDarkModeEnabled())
                                        R.drawable.Z
                                    else
                                        R.drawable.a0, binding.root.context
                            )
                    )
                }

                DayStatus.INACTIVE.value -> {
                    binding.dayImage.setImageDrawable(
                            loadDrawable(
                                    if (Utils.isDarkModeEnabled())
                                        R.drawable.T
                                    else
                                        R.drawable.U, binding.root.context
                            )
                    )
                }

                // A frozen day uses the same drawable in dark and light mode.
                DayStatus.FREEZE.value -> {
                    binding.dayImage.setImageDrawable(
                            loadDrawable(R.drawable.b0, binding.root.context)
                    )
                }

                DayStatus.NONE.value -> {
                    binding.dayImage.setImageDrawable(
                            loadDrawable(
                                    if (Utils.isDarkModeEnabled())
                                        R.drawable.V
                                    else
                                        R.drawable.W, binding.root.context
                            )
                    )
                }
            }

            binding.labelText.text = streak.label
            binding.labelText.setTextColorAttr(R.color.M, R.color.N3)
        }
    }

    /**
     * The labels are the two-letter day abbreviations that StreakDay.label is matched against when
     * building content descriptions.
     */
    enum class WeekDays(val label: String) {
        MONDAY("Mo"),
        TUESDAY("Tu"),
        WEDNESDAY("We"),
        THURSDAY("Th"),
        FRIDAY("Fr"),
        SATURDAY("Sa"),
        SUNDAY("Su")
    }

    /**
     * These are the numeric codes for StreakDay.display; bind matches on the value, not on the
     * enum itself.
     */
    enum class DayStatus(val value: Int) {
        FREEZE(2),
        ACTIVE(1),
        INACTIVE(0),
        NONE(-1)
    }
}
