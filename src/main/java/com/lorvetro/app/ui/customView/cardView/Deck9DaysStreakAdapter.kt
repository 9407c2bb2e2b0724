/*
 * Binds a list of streak days into a row of cells. setItems replaces the whole list, sets whether
 * the current day is emphasised and redraws every row. Each bind fills three text labels, styles
 * today's cell with bold text, other colours and an arrow, shows either a status image or the date
 * block, and draws a rounded background. The compact flag is fixed at construction; it picks the
 * colours and arrow drawable and is passed on to the background helper.
 */
package com.lorvetro.app.ui.customView.cardView

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.Deck9StreakDayItemBinding
import com.lorvetro.app.network.models.profile.StreakDay
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius

class Deck9DaysStreakAdapter(
    private val compact: Boolean
) : RecyclerView.Adapter<Deck9DaysStreakAdapter.StreakDayViewHolder>() {

    /**
     * The adapter owns this list; setItems copies the caller's items into it, so later changes to
     * the caller's list do not reach it.
     */
    private val days = mutableListOf<StreakDay>()
    /**
     * Read by every row at bind time, so a change only shows once setItems triggers a full redraw.
     */
    private var highlightToday: Boolean = true

    /**
     * Maps the numeric StreakDay.display values to named cases; NONE's -1 matches the fallback
     * used when display is null.
     */
    enum class DayStatus(val code: Int) {
        FREEZE(2), ACTIVE(1), INACTIVE(0), NONE(-1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreakDayViewHolder =
        StreakDayViewHolder(Deck9StreakDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StreakDayViewHolder, position: Int) {
        holder.bind(days[position])
    }

    /**
     * A full notifyDataSetChanged is used because the list and the highlight flag change together,
     * and either can alter any row.
     */
    fun setItems(items: List<StreakDay>, highlightToday: Boolean) {
        days.clear()
        days.addAll(items)
        this.highlightToday = highlightToday
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = days.size

    inner class StreakDayViewHolder(private val binding: Deck9StreakDayItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(day: StreakDay) {
            // Null labels become empty strings, so a recycled view never keeps text from an
            // earlier day.
            val primaryText = day.label ?: ""
            val secondaryText = day.labelDate ?: ""
            val tertiariText = day.labelMonth ?: ""

            binding.txtLabel.text = primaryText
            binding.txtLabelDate.text = secondaryText
            binding.txtLabelMonth.text = tertiariText

            // Today highlight logic
            val isToday = highlightToday && (day.isCurrentDay == true)
            // A day is highlighted only if the adapter flag is on and isCurrentDay is exactly
            // true; a null isCurrentDay counts as false.
            applyHighlight(isToday)

            // Status icon or date
            val statusCode = day.display ?: -1
            // Every branch shows one view and hides the other because views are recycled; for
            // example, display 1 hides the date block and shows the ACTIVE drawable.
            when (statusCode) {
                -1 -> {
                    // no status: show the date instead of the icon
                    binding.imgDayStatus.hide()
                    binding.containerDate.show()
                }
                DayStatus.FREEZE.code -> {
                    binding.containerDate.hide()
                    binding.imgDayStatus.show()
                    binding.imgDayStatus.setImageResource(R.drawable.u2)
                }
                DayStatus.ACTIVE.code -> {
                    binding.containerDate.hide()
                    binding.imgDayStatus.show()
                    binding.imgDayStatus.setImageResource(R.drawable.v2)
                }
                DayStatus.INACTIVE.code -> {
                    binding.containerDate.hide()
                    binding.imgDayStatus.show()
                    binding.imgDayStatus.setImageResource(R.drawable.t2)
                }
                else -> {
                    binding.containerDate.show()
                    binding.imgDayStatus.hide()
                }
            }

            // cell background
            Utils.applySolidBackground(
                binding.containerDay,
                CornerRadius(3f),
                ColorScheme(R.color.q8, R.color.w),
                if (isToday) {
                    // Only this value differs between today's cell (1.1f) and the others (0.6f);
                    // the other arguments are the same for every cell.
                    1.1f
                } else {
                    0.6f
                },
                compact
            )
        }

        /**
         * Called from bind for every row, so passing false resets a recycled view that was
         * highlighted before.
         */
        private fun applyHighlight(active: Boolean) {
            val textColor = if (active) {
                if (compact) R.color.W3 else R.color.w
            } else {
                if (compact) R.color.u3 else R.color.u3
            }
            // txtLabel takes this colour while the date and month labels take textColor; when
            // highlighted and not compact, the top label uses J and the others use w.
            val secondaryTextColor = if (active) {
                if (compact) R.color.W3 else R.color.J
            } else {
                if (compact) R.color.u3 else R.color.u3
            }

            // This will change the text styling dynamically
            val textStyle = if (active) Typeface.BOLD else Typeface.NORMAL
            // Typeface.create derives the bold or normal variant from the view's current typeface,
            // which keeps the font family set in the layout.
            binding.txtLabel.setTypeface(Typeface.create(binding.txtLabel.typeface, textStyle), textStyle)
            binding.txtLabelDate.setTypeface(Typeface.create(binding.txtLabelDate.typeface, textStyle), textStyle)
            binding.txtLabelMonth.setTypeface(Typeface.create(binding.txtLabelMonth.typeface, textStyle), textStyle)

            binding.txtLabel.setTextColor(ContextCompat.getColor(binding.root.context, secondaryTextColor))
            binding.txtLabelDate.setTextColor(ContextCompat.getColor(binding.root.context, textColor))
            binding.txtLabelMonth.setTextColor(ContextCompat.getColor(binding.root.context, textColor))

            // current-day arrow
            if (active) {
                binding.imgCurrentDayArrow.show()
                // compact chooses between the two arrow drawables.
                binding.imgCurrentDayArrow.setImageResource(if (compact) R.drawable.I2 else R.drawable.H2)
            } else {
                binding.imgCurrentDayArrow.hide()
            }
        }
    }
}
