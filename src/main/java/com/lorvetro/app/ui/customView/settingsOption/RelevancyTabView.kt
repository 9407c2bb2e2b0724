/*
 * A custom tab view that shows a title and styles itself from its selected state. setSelected only
 * records the state. setTabText sets the title and then applies either the selected look
 * (alternate background, one drawable, medium font) or the unselected look (default background,
 * another drawable, regular font). A change of selection alone does not restyle the tab, so
 * setTabText must be called again for the look to follow.
 */
package com.lorvetro.app.ui.customView.settingsOption

import android.graphics.Typeface

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.R
import com.lorvetro.app.databinding.RelevancyCustomTabLayoutBinding
import com.lorvetro.app.ui.base.BaseLinearLayout
import com.lorvetro.app.ui.customView.search.TabViewNavigator
import com.lorvetro.app.utils.FontStyle
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

@StabilityInferred(parameters = 0)
class RelevancyTabView protected constructor(): BaseLinearLayout<RelevancyCustomTabLayoutBinding, RelevancyCustomTabVM>(null),TabViewNavigator {
    private var selected = false
    private var regularFont: Typeface? = null
    private var mediumFont: Typeface? = null

    override fun createViewModel(): RelevancyCustomTabVM {
        // Passes this view as the navigator, so the view model calls back into this tab.
        return RelevancyCustomTabVM(this, context)
    }

    override fun getLayoutId(): Int {
        return R.layout.V4
    }

    /**
     * The tab's selected state (a TabLayout sets it on its tabs' custom views) is what setTabText
     * styles by.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        this.selected = selected
    }

    fun setTabText(s: String?) {
        binding.tabTitle.text = s
        // Both fonts are looked up again on every call, before the branch picks one.
        regularFont = Utils.getTypefaceForStyle(context, FontStyle.REGULAR)
        mediumFont = Utils.getTypefaceForStyle(context, FontStyle.MEDIUM)
        if (selected) {
            UIUtils.setBackgroundAlternate(context, binding.root)
            binding.tabBackground.setBackgroundResource(R.drawable.M3)
            binding.tabTitle.setTextColor(UIUtils.getColorOrZero(context, R.color.l4))
            binding.tabTitle.typeface = mediumFont
        } else {
            UIUtils.setBackgroundDefault(context, binding.root)
            binding.tabBackground.setBackgroundResource(R.drawable.L3)
            binding.tabTitle.setTextColor(UIUtils.getColorOrZero(context, R.color.m7))
            binding.tabTitle.typeface = regularFont
        }
    }
}
