/*
 * Shows the payment-plan groups as tappable labels. The selected group gets an accent background
 * with rounded corners and contrasting text, and its divider is hidden. Every other group gets a
 * flat unselected background, accent text and a visible divider. Before each bind, the adapter
 * tells the holder whether it is showing the final item, and the holder then hides that item's
 * divider too. Tapping a label passes the group string to that item's clickAction.
 */
package com.lorvetro.app.ui.adapters.spaces.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil

import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesPaymentPlanGroupItemBinding
import com.lorvetro.app.models.SpacesPaymentPlanData
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

@StabilityInferred(parameters = 0)
class SpacesPaymentPlanGroupAdapter(
    actionPerformer: ActionPerformer,
) : BaseRecyclerViewAdapter<SpacesPaymentPlanData>(
    actionPerformer
) {
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is SpacesPaymentPlanGroupViewHolder) {
            // This must run before bind because bind reads isLast. It is set on every bind, to
            // true or false, because holders are reused at other positions.
            holder.setLastItem(position == items.size - 1)
        }
        // Unchecked cast: every holder created here is a SpacesPaymentPlanGroupViewHolder, which
        // binds SpacesPaymentPlanData.
        val viewHolder = holder as BaseViewHolder<*, SpacesPaymentPlanData>
        viewHolder.bind(items[position])
    }

    override fun replaceItems(items: List<SpacesPaymentPlanData>) {
        super.replaceItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val binding = DataBindingUtil.inflate<SpacesPaymentPlanGroupItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.spaces_payment_plan_group_item,
            parent,
            false
        )

        return SpacesPaymentPlanGroupViewHolder(binding, actionPerformer)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @StabilityInferred(parameters = 0)
    class SpacesPaymentPlanGroupViewHolder(
        private val binding: SpacesPaymentPlanGroupItemBinding,
        actionPerformer: ActionPerformer
    ) : BaseViewHolder<SpacesPaymentPlanGroupItemBinding, SpacesPaymentPlanData>(
        binding, actionPerformer
    ) {
        /**
         * Tells whether the item being bound is the last in the list. Only setLastItem, called by
         * the adapter just before bind, changes it.
         */
        private var isLast: Boolean = false

        override fun bind(data: SpacesPaymentPlanData?) {

            // Null data, or an isSelected that is false or null, takes the unselected branch.
            if (data?.isSelected == true) {
                // Rounds all four corners by 6f and uses the accent color for every color
                // argument.
                UIUtils.setRoundedBackground(
                    binding.root.context,
                    Utils.isDarkModeEnabled(),
                    binding.tvGroup,
                    6f,
                    6f,
                    6f,
                    6f,
                    R.color.payment_plan_accent,
                    R.color.payment_plan_accent,
                    R.color.payment_plan_accent,
                    R.color.payment_plan_accent,
                    0
                )
                binding.tvGroup.setTextColor(binding.root.context.getColor(R.color.payment_plan_selected_text))
                // No divider is shown next to the selected group.
                binding.viewDivider.hide()
            } else {
                UIUtils.setRoundedBackground(
                    binding.root.context,
                    Utils.isDarkModeEnabled(),
                    binding.tvGroup,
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
                binding.tvGroup.setTextColor(binding.root.context.getColor(R.color.payment_plan_accent))
                binding.viewDivider.show()
            }

            // Checked after the selection branch, so the last item's divider stays hidden even
            // when that item is unselected.
            if (isLast) {
                binding.viewDivider.hide()
            }

            // Only the first character is uppercased, so "monthly" becomes "Monthly". An empty
            // group stays empty, and a null group or null data leaves the text null.
            val cap = data?.group?.replaceFirstChar { it.uppercaseChar() }

            binding.tvGroup.text = cap

            // The listener is replaced on each bind, so it always captures the data currently
            // bound to this holder.
            binding.tvGroup.setOnClickListener {
                handleClick(data, it)
            }

        }

        private fun handleClick(data: SpacesPaymentPlanData?, view: View) {
            // Passes the group string rather than the whole item. Nothing happens if data or its
            // clickAction is null.
            data?.clickAction?.invoke(data.group)
        }

        fun setLastItem(isLast: Boolean) {
            this.isLast = isLast
        }
    }
}
