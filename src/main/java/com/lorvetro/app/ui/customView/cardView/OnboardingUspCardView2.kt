/*
 * Shows an onboarding card with a swipeable pager of selling-point pages and a continue button.
 * bindData builds the page list from the card's own USP entries, or from the view model's login
 * USP list when there are none. It hands that list to the pager adapter, links a tab strip to the
 * pager, and reports each selected page for tracking. inflateInternal calls bindData only after
 * the base inflation, because bindData reads binding.
 */
package com.lorvetro.app.ui.customView.cardView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewOnboardingUsp2Binding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.onboarding.OnboardingUspData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.adapters.OnboardingAboutAppPagerAdapter
import com.lorvetro.app.utils.extension.setDebouncedClickListener
import com.lorvetro.app.utils.extension.setTextResId

class OnboardingUspCardView2(card: Card<*>, cardActivity: CardActivity<*, *>) : OnboardingBaseCardView<CardViewOnboardingUsp2Binding>(card, cardActivity) {

    override fun getLayoutId(): Int {
        return R.layout.S0
    }

    override fun bindData() {
        val pagerAdapter = OnboardingAboutAppPagerAdapter(viewModel.activity)
        val uspCards = onboardingCard.getData()?.getUspCards()
        // A null list and an empty list both use the login list. With three card entries, three
        // pages are built in the same order.
        val pages = if (uspCards.isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            (viewModel.getLoginUspList() as List<OnboardingUspData>)
        } else {
            uspCards.map { card ->
                OnboardingUspData(
                    card.getId(),
                    card.getImage(),
                    card.getTitle()
                )
            }
        }
        pagerAdapter.setPages(pages)
        binding.viewPager.adapter = pagerAdapter

        val viewPager = binding.viewPager
        TabLayoutMediator(
            /* tabLayout = */ binding.tabLayout,
            /* viewPager = */ viewPager,
            /* tabConfigurationStrategy = */
            { tab, position ->
                configureTab(tab, position)
            }
        ).attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position indexes the same pages list that was handed to setPages, so each
                // tracked item is the page now on screen.
                viewModel.trackUspClick(pages[position])
            }
        })
        binding.continueReadingButton.setTextResId(R.string.D4)
        binding.continueReadingButton.setDebouncedClickListener(100L) {
            onContinueReading()
        }
    }

    override fun inflateInternal(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CardViewOnboardingUsp2Binding {
        super.inflateInternal(inflater, parent, attachToParent)
        bindData()
        return binding
    }

    /**
     * Each tab is left unchanged. The mediator still needs a strategy to attach.
     */
    private fun configureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
    }


    private fun onContinueReading() {
        (viewModel.activity as HomeActivity).enableUpNavigation()
        (viewModel.activity as HomeActivity).goToNextCard(false)
    }
}
