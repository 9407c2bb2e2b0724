/*
 * Holds the observable state for the load-more card view: the raw card state, a coarser loading,
 * error or success grouping, and the night-mode flag. onAttached refreshes all three from the card
 * and preferences. retry marks the card as loading and asks the navigator to redraw, while the
 * debounced listener created on attach forwards a click to navigateAway.
 */
package com.lorvetro.app.ui.customView.cardView

import androidx.databinding.ObservableField
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.models.cards.LoadMoreCard
import com.lorvetro.app.models.cards.LoadMoreCard.State
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.listeners.DebouncedClickListener

class LoadMoreCardViewModel(navigator: LoadMoreCardViewNavigator, cardActivity: CardActivity<*, *>) : CardViewModel<LoadMoreCardViewNavigator>(navigator, cardActivity) {
    private var clickListener: DebouncedClickListener? = null
    @JvmField
    val state = ObservableField<State>()
    val uiState = ObservableField(GenericUiState.UI_LOADING)
    val flag = ObservableField(false)

    lateinit var card: LoadMoreCard

    private fun notifyNavigator(viewModel: LoadMoreCardViewModel) {
        navigator.navigateAway()
    }

    fun cancelClickListener() {
        // Before onAttached the listener is null and this does nothing; afterwards the click goes
        // through the debounced listener.
        clickListener?.click()
    }

    val subtitle: String?
        get() = preferenceManager.getOtherCardQuote(preferenceManager.tenant)

    fun retry() {
        card.state = State.STATE_LOADING
        navigator.loadMore()
    }

    @Suppress("kotlin:S1854")
    override fun onAttached() {
        super.onAttached()
        state.set(card.state)
        uiState.set(GenericUiState.fromState(card.state))
        flag.set(preferenceManager.isNightMode)

        clickListener = DebouncedClickListener(200L) { notifyNavigator(this) }
    }

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    enum class GenericUiState(private val label: String, private val states: Set<State>) {
        UI_LOADING("loading", setOf(State.STATE_LOADING)), UI_ERROR("error", setOf(State.STATE_FAILURE, State.STATE_NO_INTERNET, State.STATE_RETRY)), UI_SUCCESS("success", setOf(State.STATE_SUCCESS, State.STATE_FINISHED));

        companion object {
            fun fromState(state: State): GenericUiState {
                // Returns the first group whose set contains the state: STATE_NO_INTERNET gives
                // UI_ERROR, STATE_FINISHED gives UI_SUCCESS, and a state in no set falls back to
                // UI_LOADING.
                for (it in values()) {
                    if (it.states.contains(state)) {
                        return it
                    }
                }

                return UI_LOADING
            }
        }
    }
}
