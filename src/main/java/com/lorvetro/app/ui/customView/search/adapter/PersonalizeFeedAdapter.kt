/*
 * Supplies a ViewPager2 with one PersonalizeFeedFragment per page, each created from a category
 * label: page 0 gets the MAJOR_TAGS label, page 1 the OTHER_TAGS label, and any other page gets
 * ALL_TAGS. While showAllTags is set, every page gets ALL_TAGS. The page count is the size of
 * items, which must be assigned before getItemCount runs.
 */
package com.lorvetro.app.ui.customView.search.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorvetro.app.ui.fragments.PersonalizeFeedFragment

@Deprecated("")
@StabilityInferred(parameters = 0)
class PersonalizeFeedAdapter protected constructor() : FragmentStateAdapter(null as Fragment) {

    private lateinit var items: ArrayList<Any>

    private var showAllTags = false

    /**
     * createFragment matches value against the page position and passes label to the fragment.
     * ALL_TAGS's -1 matches no position, so that entry is reached only through the fallback
     * branches.
     */
    enum class RelCategoryTypes(val label: String, val value: Int) {
        ALL_TAGS("All Topics", -1),
        MAJOR_TAGS("Categories", 0),
        OTHER_TAGS("Other Topics", 1),
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): PersonalizeFeedFragment {
        if (showAllTags) return PersonalizeFeedFragment.newInstance(RelCategoryTypes.ALL_TAGS.label)
        return when (position) {
            RelCategoryTypes.MAJOR_TAGS.value -> PersonalizeFeedFragment.newInstance(
                RelCategoryTypes.MAJOR_TAGS.label
            )

            RelCategoryTypes.OTHER_TAGS.value -> PersonalizeFeedFragment.newInstance(
                RelCategoryTypes.OTHER_TAGS.label
            )

            else -> PersonalizeFeedFragment.newInstance(RelCategoryTypes.ALL_TAGS.label)
        }
    }


}
