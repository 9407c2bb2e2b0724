package com.lorvetro.app.ui.customView.cardView

import com.lorvetro.app.R
import com.lorvetro.app.databinding.FeedPersonalizedCardViewBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.ui.activities.CardActivity

/**
 * The card that tells the reader the feed is now personalised (FEED_PERSONALIZED_SUCCESS). Its
 * colours follow night mode through the model; a tap leaves the card.
 */
class FeedPersonalizedCV(card: Card<*>, cardActivity: CardActivity<*, *>) :
    CardView<FeedPersonalizedCardViewBinding, FeedPersonalizedCardViewModel>(cardActivity),
    CardViewNavigator {

    override fun createViewModel(activity: CardActivity<*, *>): FeedPersonalizedCardViewModel {
        return FeedPersonalizedCardViewModel(this, activity)
    }

    override fun onVisible() {
        super.onVisible()
        bindData()
    }

    override fun bindData() {
        viewModel.shouldHighlightCat.set(viewModel.preferenceManager?.isNightMode == true)
    }

    override fun getLayoutId(): Int = R.layout.feed_personalized_card_view
}
