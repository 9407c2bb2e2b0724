/*
 * Shows a row of streak days, each drawn as an icon chosen by the day's display status plus its
 * label. setStreakDays replaces the whole list and redraws it, and each bind reads one StreakDay
 * into a holder. Day clicks reach onDayClick, which does nothing with them.
 */
package com.lorvetro.app.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorvetro.app.R
import com.lorvetro.app.databinding.StreakDayItemBinding
import com.lorvetro.app.network.models.profile.StreakDay
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.extension.setTextColorAttr

class ProfileStreakAdapter : RecyclerView.Adapter<ProfileStreakAdapter.ProfileStreakDayViewHolder>() {

    /**
     * The adapter's own list: setStreakDays copies the caller's days into it, so later edits to
     * the caller's list do not reach the adapter.
     */
    private val items = mutableListOf<StreakDay>()

    override fun onBindViewHolder(holder: ProfileStreakDayViewHolder, position: Int) {
        holder.bindStreak(items[position])
        holder.itemView.rootView.setOnClickListener {
            onDayClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileStreakDayViewHolder {
        val binding: StreakDayItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.z5, parent, false
        )
        return ProfileStreakDayViewHolder(binding)
    }

    fun setStreakDays(streakDays: List<StreakDay>) {
        // Clearing first means the adapter shows exactly the given days, and an empty list leaves
        // no rows at all.
        items.clear()
        items.addAll(streakDays)
        notifyDataSetChanged()
    }

    private fun onDayClick(view: View?) {
        // Clicks on a day are consumed without any action
    }

    override fun getItemCount() = items.size

    /**
     * bindStreak compares the raw StreakDay.display number against these values, not against the
     * enum itself.
     */
    enum class DayStatus(val value: Int) {
        ACTIVE(1), INACTIVE(0), NONE(-1)
    }

    class ProfileStreakDayViewHolder(private val binding: StreakDayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The nullable result goes straight to setImageDrawable, where null leaves the icon blank.
         */
        private fun getDayDrawable(id: Int, context: Context): Drawable? {
            return UIUtils.getDrawableSafe(context, id)
        }

        fun bindStreak(streak: StreakDay) {
            // A display value other than 1, 0 or -1 matches no branch, so the icon keeps whatever
            // an earlier bind of this recycled holder set.
            when (streak.display) {
                DayStatus.ACTIVE.value -> {
                    binding.iconView.setImageDrawable(
                        getDayDrawable(
                            R.drawable.G4, binding.root.context
                        )
                    )
                }

                DayStatus.INACTIVE.value -> {
                    binding.iconView.setImageDrawable(
                        getDayDrawable(
                            R.drawable.H4, binding.root.context
                        )
                    )
                }

                DayStatus.NONE.value -> {
                    binding.iconView.setImageDrawable(
                        getDayDrawable(
                            R.drawable.K4, binding.root.context
                        )
                    )
                }
            }
            binding.dayText.text = streak.label
            binding.dayText.setTextColorAttr(R.color.y6, R.color.z6)
        }
    }
}
