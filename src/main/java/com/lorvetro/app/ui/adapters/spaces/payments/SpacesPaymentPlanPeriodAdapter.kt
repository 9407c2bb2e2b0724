/*
 * Shows the payment-plan periods as tappable labels. The selected period gets an accent background
 * with 14f rounded corners and selected-text color. Every other period gets a flat unselected
 * background and unselected-text color. Unlike the group list, there are no dividers and no
 * last-item handling. Tapping a label passes the period string to that item's clickAction.
 */
package com.lorvetro.app.ui.adapters.spaces.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil

import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesPaymentPlanPeriodItemBinding
import com.lorvetro.app.models.SpacesPaymentPlanData
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

@StabilityInferred(parameters = 0)
class SpacesPaymentPlanPeriodAdapter(
    actionPerformer: ActionPerformer,
) : BaseRecyclerViewAdapter<SpacesPaymentPlanData>(
    actionPerformer
) {
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        // Unchecked cast: onCreateViewHolder only creates SpacesPaymentPlanDurationViewHolder,
        // which binds SpacesPaymentPlanData.
        val viewHolder = holder as BaseViewHolder<*, SpacesPaymentPlanData>
        viewHolder.bind(items[position])
    }

    /**
     * Only delegates to the base class and adds no behavior.
     */
    override fun replaceItems(items: List<SpacesPaymentPlanData>) {
        super.replaceItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val binding = DataBindingUtil.inflate<SpacesPaymentPlanPeriodItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.spaces_payment_plan_period_item,
            parent,
            false
        )

        // The holder class is named Duration but binds the period layout and the period field.
        return SpacesPaymentPlanDurationViewHolder(binding, actionPerformer)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @StabilityInferred(parameters = 0)
    class SpacesPaymentPlanDurationViewHolder(
        private val binding: SpacesPaymentPlanPeriodItemBinding,
        actionPerformer: ActionPerformer
    ) : BaseViewHolder<SpacesPaymentPlanPeriodItemBinding, SpacesPaymentPlanData>(
        binding, actionPerformer
    ) {

        override fun bind(data: SpacesPaymentPlanData?) {

            // Null data, or an isSelected that is false or null, falls to the unselected styling.
            if (data?.isSelected == true) {
                // Rounds all four corners by 14f, more than the 6f used for groups, and uses the
                // accent color for every color argument.
                UIUtils.setRoundedBackground(
                    binding.root.context,
                    Utils.isDarkModeEnabled(),
                    binding.tvPeriod,
                    14f,
                    14f,
                    14f,
                    14f,
                    R.color.payment_plan_accent,
                    R.color.payment_plan_accent,
                    R.color.payment_plan_accent,
                    R.color.payment_plan_accent,
                    0
                )
                binding.tvPeriod.setTextColor(binding.root.context.getColor(R.color.payment_plan_selected_text))
            } else {
                // Zero radii give square corners. Both branches set the background and the text
                // color, so a reused holder keeps no styling from its previous item.
                UIUtils.setRoundedBackground(
                    binding.root.context,
                    Utils.isDarkModeEnabled(),
                    binding.tvPeriod,
                    0f,
                    0f,
                    0f,
                    0f,
                    R.color.payment_plan_unselected_background,
                    R.color.payment_plan_unselected_background,
                    R.color.payment_plan_unselected_background,
                    R.color.payment_plan_unselected_background,
                    0
                )
                binding.tvPeriod.setTextColor(binding.root.context.getColor(R.color.payment_plan_unselected_text))
            }

            // Uppercases only the first character, so "yearly" becomes "Yearly". A null period or
            // null data leaves the label text null.
            val cap = data?.period?.replaceFirstChar { it.uppercaseChar() }
            binding.tvPeriod.text = cap

            // The listener is set again on each bind, so a tap acts on the item currently shown.
            binding.tvPeriod.setOnClickListener {
                handleClick(data, it)
            }
        }

        private fun handleClick(data: SpacesPaymentPlanData?, view: View) {
            // Passes the period string to clickAction. The call is skipped when data or
            // clickAction is null.
            data?.clickAction?.invoke(data.period)
        }

    }

}
