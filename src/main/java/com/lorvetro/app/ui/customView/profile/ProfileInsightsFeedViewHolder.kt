/*
 * Binds one insights row in the profile feed: a themed title, a subtitle, a themed image and a
 * list of insight cards from ProfileFeedInsights. Tapping a card or the subtitle sends a
 * ProfileNewsItemClick action tagged with the Bookmark tab and CUSTOM_CARD, so both taps go
 * through the same path to the ActionPerformer.
 */
package com.lorvetro.app.ui.customView.profile

import com.lorvetro.app.R
import com.lorvetro.app.databinding.ItemProfileInsightsFeedBinding
import com.lorvetro.app.models.ProfileFeedTab
import com.lorvetro.app.network.models.insights.InsightsCard
import com.lorvetro.app.network.models.profile.ProfileFeedInsights
import com.lorvetro.app.ui.adapters.InsightsAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseViewHolder
import com.lorvetro.app.ui.customView.discover.insights.InsightsLayoutNavigator
import com.lorvetro.app.utils.extension.loadThemeImage
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId

class ProfileInsightsFeedViewHolder(
    binding: ItemProfileInsightsFeedBinding,
    actionPerformer: ActionPerformer
) :
    BaseViewHolder<ItemProfileInsightsFeedBinding, ProfileFeedInsights>(binding, actionPerformer),
    InsightsLayoutNavigator {

    /**
     * Built lazily on the first bind and reused on every rebind of this holder, so only its items
     * change.
     */
    private val insightsAdapter: InsightsAdapter by lazy {
        InsightsAdapter(this, 12f, 4f)
    }

    /**
     * Card data arrives through bind, so this callback does nothing in this holder.
     */
    override fun setInsightsCardData(insightsList: MutableList<Any?>?) {}

    override fun onInsightCardClicked(card: InsightsCard?) {
        // A null card, as from the subtitle tap, sends a null hashId.
        performAction(Action.ProfileNewsItemClick(card?.hashId, ProfileFeedTab.Bookmark, "CUSTOM_CARD"))
    }

    /**
     * Null data binds an empty card list, so cards from an earlier bind are not left showing.
     */
    override fun bind(data: ProfileFeedInsights?) {
        binding.root.setBackgroundResourceForTheme(R.color.J5, R.color.k6)
        with(binding) {
            titleText.apply {
                setTextColorAttr(R.color.w, R.color.x8)
                setTextResId(R.string.X1)
            }

            subtitleText.apply {
                setTextResId(R.string.b2)
                setOnClickListener { onInsightCardClicked(null) }
            }

            imageView.loadThemeImage(R.drawable.z0, R.drawable.A0)
            recyclerView.adapter = insightsAdapter
            insightsAdapter.setItems(data?.insightsCards.orEmpty())
        }
    }
}
