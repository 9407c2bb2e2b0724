/*
 * Shows a relevancy card that loads its own data: inflation stores the inflater and binds data,
 * which observes the view model's state and starts a refresh. While loading, rootLayout holds a
 * single LoadMoreCardView that reflects the load state. Once data arrives, renderCard swaps it for
 * a topic or preferences child card. Creation and selection events are passed on to that child,
 * and do nothing until one exists.
 */
package com.lorvetro.app.ui.customView.cardView

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardLoadMoreBinding
import com.lorvetro.app.databinding.CardRelevancyBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.LoadMoreCard
import com.lorvetro.app.models.cards.LoadMoreCard.State
import com.lorvetro.app.models.cards.relevancy.RelevancyCard
import com.lorvetro.app.models.cards.relevancy.RelevancyPreferencesCard
import com.lorvetro.app.models.cards.relevancy.RelevancyTopicCard
import com.lorvetro.app.ui.activities.CardActivity

class RelevancyCardView constructor(card: Card<*>, cardActivity: CardActivity<*, *>) :
    CardView<CardRelevancyBinding,RelevancyCardViewModel>(
        cardActivity), RelevancyCardViewNavigator {
    /**
     * Does nothing until renderCard has created a child card.
     */
    override fun onCreated() {
        contentView?.onCreated()
    }

    override fun onSelectedChanged(selected: Boolean) {
        contentView?.onSelectedChanged(selected)
    }


    init {
        // Throws ClassCastException unless the card is a RelevancyCard; the view model reads this
        // card when refresh runs.
        viewModel.card = card as RelevancyCard

    }

    /**
     * Kept from inflateInternal so later child views can be inflated into rootLayout.
     */
    private var inflater: LayoutInflater? = null
    private var loadMoreView: LoadMoreCardView? = null
    private var contentView: CardView<*,*>? = null


    override fun bindData() {
        // Observation is scoped to the activity's lifecycle, and each emitted state goes to
        // updateLoadState.
        viewModel.stateLiveData.observe(viewModel.activity) {
            updateLoadState(
                it)
        }
        viewModel.refresh()
    }

    override fun createViewModel(activity: CardActivity<*, *>): RelevancyCardViewModel {
        return RelevancyCardViewModel(this, activity)
    }


    override fun inflateInternal(
        paramLayoutInflater: LayoutInflater?, parent: ViewGroup?, attachToRoot: Boolean,
    ): CardRelevancyBinding {
        // Must run first: bindData reaches binding.rootLayout, which exists only after the
        // parent inflates.
        super.inflateInternal(paramLayoutInflater, parent, attachToRoot)
        // Stored before bindData because refresh calls updateLoadState synchronously, and that
        // call inflates the load-more view with this inflater.
        inflater = paramLayoutInflater
        bindData()
        return binding
    }

    override fun showToast(message: String) {
        viewModel.activity.showToast(message)
    }

    override fun showLoadFailure() {
        updateLoadState(State.STATE_FAILURE)
    }

    override fun updateLoadState(state: State) {
        if (loadMoreView != null) {
            loadMoreView!!.updateState(state)
            return
        } else {
            // The load-more view is created once; later calls only change its state
            loadMoreView = CardView.createCardView(LoadMoreCard(State.STATE_LOADING),
                viewModel.activity) as LoadMoreCardView
            val loadMoreBinding =
                loadMoreView?.inflate(inflater, binding.rootLayout) as CardLoadMoreBinding?
            binding.rootLayout.removeAllViews()
            binding.rootLayout.addView(loadMoreBinding?.root)
        }

    }

    override fun renderCard(relevancyCard: RelevancyCard) {
        // A null model renders nothing and leaves rootLayout as it was.
        relevancyCard.model?.let {
            // Removes the load-more view; later updateLoadState calls only change the state of
            // that detached view.
            binding.rootLayout.removeAllViews()
            // Subtype RELEVANCY_TOPIC gives a topic card, and any other subtype gives a
            // preferences card; both are built from the same model.
            contentView = if (relevancyCard.subType == Card.Type.RELEVANCY_TOPIC) {
                CardView.createCardView(RelevancyTopicCard(it),
                    viewModel.activity) as RelevancyTopicCardView
            } else {
                CardView.createCardView(RelevancyPreferencesCard(it),
                    viewModel.activity) as RelevancyPreferenceCardView
            }


            val contentBinding = contentView?.inflate(inflater, binding.rootLayout)
            binding.rootLayout.addView(contentBinding?.root)
        }

    }









    override fun getLayoutId(): Int {
        return R.layout.card_relevancy
    }
}
