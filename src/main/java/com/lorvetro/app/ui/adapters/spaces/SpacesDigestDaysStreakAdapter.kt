/*
 * Shows a row of day cells from StreakDay entries, each cell drawing an icon chosen by the entry's
 * display code and the entry's label underneath. Callers hand data to setItems, which rebuilds the
 * private list (using eight placeholder days when given null) and asks RecyclerView to redraw.
 * RecyclerView then inflates cells in onCreateViewHolder and fills them in onBindViewHolder, which
 * passes the entry to the view holder's bind. The items list is the only shared state, and only
 * setItems changes it.
 */
package com.lorvetro.app.ui.adapters.spaces

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesDigestItemDayStreakItemBinding
import com.lorvetro.app.network.models.profile.StreakDay
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.setTextColorAttr

class SpacesDigestDaysStreakAdapter : RecyclerView.Adapter<SpacesDigestDaysStreakAdapter.SpacesDigestDaysStreakViewHolder>() {

    /**
     * bind compares StreakDay.display against these numbers, so the data carries 1, 0 or -1 rather
     * than the enum constants themselves.
     */
    enum class DayStatus(val value: Int) {
        ACTIVE(1),
        INACTIVE(0),
        NONE(-1),
    }

    private val items: MutableList<StreakDay> = mutableListOf()

    /**
     * Placeholder data for a null list has eight entries, Mo through Su plus a second Mo, all with
     * display -1, so every cell binds through the NONE branch.
     */
    private fun defaultStreakDays(): List<StreakDay> {
        return listOf(
            StreakDay(label = "Mo", display = -1, null, null),
            StreakDay(label = "Tu", display = -1, null, null),
            StreakDay(label = "We", display = -1, null, null),
            StreakDay(label = "Th", display = -1, null, null),
            StreakDay(label = "Fr", display = -1, null, null),
            StreakDay(label = "Sa", display = -1, null, null),
            StreakDay(label = "Su", display = -1, null, null),
            StreakDay(
                label = "Mo",
                display = -1,
                null,
                null
            ),
        )
    }

    private fun onItemClick(view: View) {

    }

    override fun onBindViewHolder(holder: SpacesDigestDaysStreakViewHolder, position: Int) {
        // position always lies within items here because getItemCount reports items.size.
        holder.bind((items[position]))
        holder.itemView.rootView.setOnClickListener { onItemClick(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpacesDigestDaysStreakViewHolder {
        val binding =
            DataBindingUtil.inflate<SpacesDigestItemDayStreakItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.i5,
                parent,
                false
            )
        return SpacesDigestDaysStreakViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<StreakDay>?) {
        items.clear()
        if(list == null){
            items.addAll(defaultStreakDays())
        }else{
            items.addAll(list)
        }
        // Every visible cell is rebound, because the list may change completely between calls.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SpacesDigestDaysStreakViewHolder(private val binding: SpacesDigestItemDayStreakItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Resolves the resource id against the cell's own context through UIUtils.getDrawableSafe.
         */
        private fun getIconDrawable(resInt: Int, context: Context): Drawable {
            return UIUtils.getDrawableSafe(
                context,
                resInt
            )
        }
        fun bind(streak: StreakDay) {
            // A display value other than 1, 0 or -1 matches no branch, so the icon keeps whatever
            // drawable the recycled cell last showed, while the label below is still updated.
            when (streak.display){
                DayStatus.ACTIVE.value ->{
                    binding.iconImage.setImageDrawable(getIconDrawable(if (Utils.isDarkModeEnabled()) R.drawable.v4 else R.drawable.v4, binding.root.context))
                }
                DayStatus.INACTIVE.value ->{
                    // INACTIVE uses R.drawable.R in dark mode and R.drawable.S otherwise.
                    binding.iconImage.setImageDrawable(getIconDrawable(if (Utils.isDarkModeEnabled()) R.drawable.R else R.drawable.S, binding.root.context))
                }
                DayStatus.NONE.value ->{
                    binding.iconImage.setImageDrawable(getIconDrawable(if (Utils.isDarkModeEnabled()) R.drawable.w4 else R.drawable.w4, binding.root.context))
                }
            }
            // The label is set on every bind, so a recycled cell never keeps the previous day's
            // text.
            binding.dayText.text = streak.label
            binding.dayText.setTextColorAttr(R.color.x, R.color.x8)

        }
    }
}
