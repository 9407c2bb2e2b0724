/*
 * Connects a relevancy card to RelevancyFetchManager. Construction injects dependencies and
 * registers this object as the fetch listener. refresh marks the card as loading and fetches for
 * the card's model and the current tenant. The callbacks then either render the loaded model and
 * mark success, or report the failure.
 */
package com.lorvetro.app.ui.customView.cardView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.models.RelevancyCardData
import com.lorvetro.app.models.cards.LoadMoreCard
import com.lorvetro.app.models.cards.LoadMoreCard.State
import com.lorvetro.app.models.cards.relevancy.RelevancyCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.usecase.RelevancyFetchManager
import com.lorvetro.app.utils.Utils
import javax.inject.Inject

class RelevancyCardViewModel(navigator: RelevancyCardViewNavigator, cardActivity: CardActivity<*, *>) :
    CardViewModel<RelevancyCardViewNavigator>(navigator,cardActivity), RelevancyFetchManager.OnFetchListener {

    init {
        // Injection must come before setListener: fetchManager is lateinit, and reading it earlier
        // throws.
        InShortsApp.getInstance().appComponent.inject(this)
        fetchManager.setListener(this)
    }

    @Inject
    lateinit var fetchManager: RelevancyFetchManager
    private val loadState = MutableLiveData<LoadMoreCard.State>()
    val stateLiveData: LiveData<LoadMoreCard.State>
        get() = loadState

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Set by RelevancyCardView's init; calling refresh or a callback before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var card: RelevancyCard
    fun refresh() {
        navigator.updateLoadState(State.STATE_LOADING)

        fetchManager.setCardData(card.model)
        fetchManager.fetch(Utils.getCurrentTenant())
    }



    override fun onCardDataLoaded(model: RelevancyCardData?) {
        // The model is stored before renderCard, which reads it from the card; a null model still
        // ends in the success state.
        card.setModel(model)
        navigator.renderCard(card)
        navigator.updateLoadState(State.STATE_SUCCESS)



    }

    override fun onFetchFailed(throwable: Throwable, failureMsg: String?) {
        navigator.showToast("Error loading tags")
        analyticsManager.sendPersonalizeFeedError(throwable?.message)
        navigator.showLoadFailure()
    }

}
