/*
 * Shows one ProfileFeedFragment page per ProfileFeedTab, built from that tab's id plus the profile
 * and user type given at construction. The tab list starts empty, so the pager has no pages until
 * setTabs is called.
 */
package com.lorvetro.app.ui.customView.profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorvetro.app.models.ProfileFeedTab
import com.lorvetro.app.network.models.profile.UserProfile
import com.lorvetro.app.ui.fragments.ProfileFeedFragment

class ProfileFeedPagerAdapter(
    fragment: Fragment,
    private val userProfile: UserProfile?,
    private val userType: String
) : FragmentStateAdapter(fragment) {

    private val tabs = mutableListOf<ProfileFeedTab>()

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return ProfileFeedFragment.newInstance(tab.id, userProfile, userType)
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * The stable id is the hash of the tab id, so FragmentStateAdapter can match a kept fragment
     * to the same tab after the list is replaced.
     */
    override fun getItemId(position: Int): Long = tabs[position].id.hashCode().toLong()

    /**
     * This must agree with getItemId, because FragmentStateAdapter checks it to decide which saved
     * fragments still belong to a tab.
     */
    override fun containsItem(itemId: Long): Boolean =
        tabs.any { it.id.hashCode().toLong() == itemId }

    /**
     * Replaces the whole list and redraws every page; an empty list leaves the pager with no
     * pages.
     */
    fun setTabs(newTabs: List<ProfileFeedTab>) {
        tabs.clear()
        tabs.addAll(newTabs)
        notifyDataSetChanged()
    }
}
