/*
 * Shows a list of payment-plan detail rows, each a title and subtitle whose colored text is built
 * for the current dark-mode setting. The adapter records the size of each list passed to
 * replaceItems. Each view holder gets a lambda that reads that stored count when it binds, so all
 * rows switch to smaller text and tighter bottom padding once the list has more than three
 * entries.
 */
package com.lorvetro.app.ui.adapters.spaces.payments

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil

import com.lorvetro.app.R
import com.lorvetro.app.databinding.SpacesPaymentPlanDetailsItemBinding
import com.lorvetro.app.network.models.deck.StaticCardData
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.toPixelsFloat

@StabilityInferred(parameters = 0)
class SpacesPaymentPlanDetailsAdapter(
    actionPerformer: ActionPerformer,
) : BaseRecyclerViewAdapter<StaticCardData.ButtonData>(
    actionPerformer
) {
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        // Unchecked cast: onCreateViewHolder only creates SpacesPaymentPlanDetailsViewHolder, so
        // every holder bound here accepts ButtonData.
        val viewHolder = holder as BaseViewHolder<*, StaticCardData.ButtonData>
        viewHolder.bind(items[position])
    }

    /**
     * Holds the size of the last list given to replaceItems and is read by holders through their
     * lambda. It starts at 0, so rows bound before any replaceItems call use the larger sizing.
     */
    private var itemCount = 0
    override fun replaceItems(items: List<StaticCardData.ButtonData>) {
        // Stored before the base class replaces the list, so any bind that follows sees the new
        // count.
        itemCount = items.size
        super.replaceItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val binding = DataBindingUtil.inflate<SpacesPaymentPlanDetailsItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.spaces_payment_plan_details_item,
            parent,
            false
        )

        // Passes a lambda rather than the current count, so a reused holder reads the count from
        // the latest list at each bind.
        return SpacesPaymentPlanDetailsViewHolder(binding, actionPerformer) { itemCount }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @StabilityInferred(parameters = 0)
    class SpacesPaymentPlanDetailsViewHolder(
        private val binding: SpacesPaymentPlanDetailsItemBinding,
        actionPerformer: ActionPerformer,
        private val itemsSizeProvider: () -> Int
    ) :
        BaseViewHolder<SpacesPaymentPlanDetailsItemBinding, StaticCardData.ButtonData>(
            binding, actionPerformer
        ) {

        override fun bind(data: StaticCardData.ButtonData?) {
            // With null data, a null title and subtitle are passed to buildColoredText.
            binding.tvTitle.text = UIUtils.buildColoredText(
                data?.title,
                Utils.isDarkModeEnabled(),
            )
            binding.tvSubtitle.text = UIUtils.buildColoredText(
                data?.subtitle,
                Utils.isDarkModeEnabled(),
            )

            // Smaller text and spacing when more than three items are shown
            val size = itemsSizeProvider.invoke()
            // Example: with 4 items the title is 11 dip, the subtitle 9 dip and the padding 14.5.
            // With 3 or fewer items they are 14 dip, 10 dip and 18.
            val textSizeName = if (size > 3) 11f else 14f
            val textSizeValue = if (size > 3) 9f else 10f
            val paddingBottom = if (size > 3) 14.5f else 18f

            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeName)
            binding.tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeValue)

            // Sets only the bottom padding and clears the other three sides to 0. The value is
            // converted by toPixelsFloat and then truncated to Int.
            binding.root.setPadding(
                0,
                0,
                0,
                paddingBottom.toPixelsFloat().toInt()
            )

        }
    }
}
