/*
 * Shows onboarding experiment options as buttons, built on BaseRecyclerViewAdapter, which supplies
 * the items list and the actionPerformer. Each tap reports Action.ExperimentOptionClick with the
 * option and the holder's adapter position. selectOption sets isSelected on every item and redraws
 * all rows. Each holder then styles its button from that flag.
 */
package com.lorvetro.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ExpOptionItemViewBinding
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.customView.cardView.OnboardingExperimentSwitchCardView
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.extension.setDebouncedClickListener
import com.lorvetro.app.utils.extension.setButtonBackgroundTintStates
import com.lorvetro.app.utils.extension.setButtonStrokeColorFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.toPixels

class OnboardingExperimentOptionsAdapter(actionPerformer: ActionPerformer) :
    BaseRecyclerViewAdapter<OnboardingExperimentSwitchCardView.ExperimentOptions>(actionPerformer) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ExpOptionItemViewBinding, OnboardingExperimentSwitchCardView.ExperimentOptions> {
        val itemBinding: ExpOptionItemViewBinding =
            ExpOptionItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        // The holder gets the adapter's actionPerformer so it can report taps without a reference
        // back to the adapter.
        return ExperimentOptionsViewHolder(itemBinding, actionPerformer)
    }


    class ExperimentOptionsViewHolder(
        binding: ExpOptionItemViewBinding,
        private val actionPerformer: ActionPerformer,
    ) : BaseViewHolder<ExpOptionItemViewBinding, OnboardingExperimentSwitchCardView.ExperimentOptions>(
        binding, actionPerformer
    ) {

        /**
         * bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
         * bound to this adapter, and that value is passed on as is.
         */
        private fun onOptionClicked(
            holder: ExperimentOptionsViewHolder,
            item: OnboardingExperimentSwitchCardView.ExperimentOptions,
            view: View
        ) {
            holder.actionPerformer.performAction(
                Action.ExperimentOptionClick(item),
                holder.bindingAdapterPosition
            )
        }


        override fun bind(option: OnboardingExperimentSwitchCardView.ExperimentOptions) {

            // The listener is set again on every bind so it captures the option now shown. It is
            // debounced with the argument 50.
            binding.optionButton.setDebouncedClickListener(50) { view ->
                onOptionClicked(this, option, view)
            }

            with(binding.optionButton) {
                text = option.text

                // Elevation is reset to 0 on each bind, whichever branch runs below.
                elevation = 0f

                // Both branches set text colour, stroke width and background tint, so a recycled
                // button never keeps the styling of the other state.
                if (option.isSelected) {
                    setTextColor(UIUtils.getColorOrZero(context, R.color.x8))
                    strokeWidth = 0
                    setButtonBackgroundTintStates(
                        lightAttr = R.color.N0,
                        darkAttr = R.color.N0,
                    )
                } else {
                    setTextColorAttr(
                        lightAttr = R.color.H5,
                        darkAttr = R.color.I5
                    )
                    // The unselected state gets a one-unit stroke converted through toPixels,
                    // while the selected state clears it to 0.
                    strokeWidth = 1.toPixels()
                    setButtonStrokeColorFromTheme(
                        lightAttr = R.color.F5,
                        darkAttr = R.color.G5


                    )
                    setButtonBackgroundTintStates(
                        lightAttr = R.color.D5,
                        darkAttr = R.color.E5
                    )
                }
            }


        }
    }

    /**
     * isSelected becomes true for each item equal to selected and false for all others. Every row
     * is redrawn because the previous selection may be anywhere in the list.
     */
    fun selectOption(selected: OnboardingExperimentSwitchCardView.ExperimentOptions) {
        items.forEach { it.isSelected = it == selected }
        notifyDataSetChanged()
    }
}
