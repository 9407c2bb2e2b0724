/*
 * Supplies ViewPager2 with one FullPageAdSlideFragment per image of a full-page ad. Each page gets
 * the shared ad, the image URL at its position and a click URL.
 */
package com.lorvetro.app.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorvetro.app.ads.models.FullPageAdCustom
import com.lorvetro.app.ui.fragments.FullPageAdSlideFragment

class FullPageCubeAdsAdapter(
    activity: FragmentActivity?,
    private val ad: FullPageAdCustom,
    private val images:List<String>,
    private val clickUrls:List<String>
): FragmentStateAdapter(activity!!) {
    /**
     * The page count follows images alone, so clickUrls may be shorter or longer.
     */
    override fun getItemCount(): Int = images.size

    override fun createFragment(position: Int): Fragment {
        val imageUrl = if (position in images.indices) images[position] else null
        // Example: with one click URL, page 2 falls back to clickUrls[0]. With no click URLs,
        // every page gets null.
        val clickUrl = if (clickUrls.isNotEmpty() && position >= 0 ) {
            if (position > clickUrls.size - 1) clickUrls[0] else clickUrls[position]
        } else null
        return FullPageAdSlideFragment.newInstance(
            ad,
            imageUrl,
            clickUrl
        )
    }
}
