/*
 * The card is cast and stored in init. inflateInternal attaches a linear list to the adapter and
 * binds, and bindData fills the title, subtitle and list from the card. The adapter gets this view
 * as its ActionPerformer, so row actions come back through handleAction, which opens a discussion
 * or forwards a card click.
 */
package com.lorvetro.app.ui.customView.cardView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardDiscussionsBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.DiscussionCoverCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.ui.adapters.DiscussionCoverCardAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer

/**
 * The discussions card: the cover's title and subtitle over a list of discussions. Joining one
 * opens its custom card; a tap elsewhere on a row leaves the card like a tap on the card.
 */
class DiscussionCardView(card: Card<*>, cardActivity: CardActivity<*, *>) :
    CardView<CardDiscussionsBinding, DiscussionCardViewModel>(cardActivity),
    DiscussionCardViewNavigator, ActionPerformer {

    /**
     * Created before init runs and attached to the list only in inflateInternal.
     */
    private val adapter = DiscussionCoverCardAdapter(this)

    init {
        // Throws ClassCastException for any card that is not a DiscussionCoverCard.
        viewModel.card = card as DiscussionCoverCard
    }

    override fun createViewModel(activity: CardActivity<*, *>): DiscussionCardViewModel {
        return DiscussionCardViewModel(this, activity)
    }

    override fun inflateInternal(
        inflater: LayoutInflater?, parent: ViewGroup?, viewBindingDone: Boolean,
    ): CardDiscussionsBinding {
        super.inflateInternal(inflater, parent, viewBindingDone)
        // A LinearLayoutManager lists the rows vertically by default.
        binding.mRecyclerView.layoutManager = LinearLayoutManager(viewModel.activity)
        binding.mRecyclerView.adapter = adapter
        bindData()
        return binding
    }

    override fun bindData() {
        val cover = viewModel.card?.cardData
        binding.mTitleText.text = cover?.title
        binding.mSubtitleText.text = cover?.subtitle
        // A card without discussions passes null to the adapter.
        adapter.submitList(viewModel.card?.discussions)
    }

    override fun handleAction(action: Action) {
        // Actions other than these two are ignored.
        when (action) {
            is Action.OpenDiscussion -> {
                // The click is logged before the discussion's custom card opens, tagged with the
                // source "discussion_card".
                viewModel.analyticsManager.sendDiscussionClicked(action.discussion.discussionId)
                viewModel.activity.startActivity(
                    CustomCardActivity.createIntent(
                        viewModel.activity, "discussion_card",
                        action.discussion.customCardUrl, action.discussion.customCardId
                    )
                )
            }
            is Action.CardClicked -> viewModel.onCardClick()
            else -> {}
        }
    }

    override fun getLayoutId(): Int = R.layout.card_discussions
}
