/*
 * Binds one Tenant row in an onboarding language list and sends taps to the adapter. Each bind
 * sets the background, the names and the font. It then styles the row and shows or hides the check
 * mark, depending on whether the tenant matches the one saved in the adapter's preferenceManager
 * and a language has already been chosen. A tap goes from onItemClick to the adapter's
 * onTenantSelected, unless the check mark is showing. Each bind also sets the adapter's continue
 * visibility from the saved preference.
 */
package com.lorvetro.app.ui.customView

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemOnboardingLanguageBinding
import com.lorvetro.app.ui.adapters.OnboardingLanguageAdapter
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.core.Tenant

class OnboardingLanguageViewHolder(
    private val binding: ItemOnboardingLanguageBinding,
    private val adapter: OnboardingLanguageAdapter
) : RecyclerView.ViewHolder(binding.root) {
    // Cleared while the check mark visibility is changed programmatically
    private var ignoreCheckChange = true

    /**
     * Binds data to the view elements
     * @param tenant The tenant data to display
     * @param position The position in the adapter
     * @param isSelected Whether this item is currently selected
     */
    fun bind(tenant: Tenant, position: Int, isSelected: Boolean) {

        // isSelected comes from the caller and is separate from the saved preference checked
        // further down.
        binding.rootView.setBackgroundColor(
            binding.root.context.getColor(
                if (isSelected) R.color.w else R.color.x8
            )
        )

        // Set localized text for this item
        binding.subtitleText.text = tenant.getNativeName()
        // ENGLISH shows only its native name, with the title cleared and font j. Every other
        // tenant shows its English name as the title and its native name in font e.
        if (tenant == Tenant.ENGLISH) {
            binding.titleText.text = ""
            val typeface =  ResourcesCompat.getFont(
                binding.root.context,
                R.font.j
            )
            binding.subtitleText.typeface = typeface
        } else {
            binding.titleText.text = tenant.getEnglishName()
              val typeface =  ResourcesCompat.getFont(
                binding.root.context,
                R.font.e
              )
            binding.subtitleText.typeface = typeface
        }


        // Set up click listener for the whole item
        binding.rootView.setOnClickListener {
            // position and tenant are captured at each bind, so a recycled holder gets a new
            // listener with current values.
            onItemClick(this,position,tenant,it)
        }

        // Show the check mark for the saved selection
        if (adapter.preferenceManager.getTenant() == tenant && adapter.preferenceManager.isOnboardingLanguageSelected()
        ) {
            // Visibility is written only when it differs from the wanted state.
            if (!binding.imgCheckboxRounded.isVisible) {
                ignoreCheckChange = false
                binding.imgCheckboxRounded.visibility = View.VISIBLE
                ignoreCheckChange = true
            }
            // The saved row uses the N0, N0, S and E8 colours with 2 as the last argument, while
            // other rows use q3, W3, w and x8 with 1.
            UIUtils.setRoundedBackground(
                binding.root.context,
                isSelected,
                binding.rootView,
                12f,
                12f,
                12f,
                12f,
                R.color.N0,
                R.color.N0,
                R.color.S,
                R.color.E8,
                2
            )
            // The text colour depends only on isSelected and is the same in both branches.
            UIUtils.setTextColorResFromView(
                binding.subtitleText,
                if (isSelected) R.color.M4 else R.color.N4
            )
        } else {
            if (binding.imgCheckboxRounded.isVisible) {
                ignoreCheckChange = false
                binding.imgCheckboxRounded.visibility = View.GONE
                ignoreCheckChange = true
            }
            UIUtils.setRoundedBackground(
                binding.root.context,
                isSelected,
                binding.rootView,
                12f,
                12f,
                12f,
                12f,
                R.color.q3,
                R.color.W3,
                R.color.w,
                R.color.x8,
                1
            )
            UIUtils.setTextColorResFromView(
                binding.subtitleText,
                if (isSelected) R.color.M4 else R.color.N4
            )

        }

        // Update button state based on selection
        if (adapter.preferenceManager.isOnboardingLanguageSelected()
        ) {
            adapter.setContinueVisibility(View.VISIBLE)
        } else {

            adapter.setContinueVisibility(View.GONE)
        }
    }

    private fun selectTenant(position: Int, item: Tenant){
        adapter.onTenantSelected(item)
    }
    /**
     * Handles item click event
     * Only processes selection if the item wasn't already selected
     */
    private fun onItemClick(onboardingLanguageViewHolder: OnboardingLanguageViewHolder,position: Int, item: Tenant,view: View){

        // Tapping the row that already shows the check mark does nothing, so the saved choice is
        // not selected again.
        if (onboardingLanguageViewHolder.binding.imgCheckboxRounded.isVisible) return
        onboardingLanguageViewHolder.selectTenant(position,item)

    }



}
