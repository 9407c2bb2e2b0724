/*
 * Shows an onboarding card where the user picks one experiment option from a list, then saves the
 * choice and moves on. Card data is read once from the view model under the "NEW_USER_CHECK" key.
 * It fills the title, the subtitle and the option list, with tenant strings as the other
 * candidates for the texts. A tap on an option comes back through performAction, which stores the
 * choice in the preference manager, has the view model apply and track it, re-runs
 * navigateAfterCard and then turns the page after a short delay. navigateAfterCard also runs each
 * time the card becomes selected, and unlocks paging only once skipping is allowed or a choice is
 * stored.
 */
package com.lorvetro.app.ui.customView.cardView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.databinding.OnboardingExpSwitcherBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.adapters.OnboardingExperimentOptionsAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OnboardingExperimentSwitchCardView(card: Card<*>, activity: CardActivity<*, *>) :
    OnboardingBaseCardView<OnboardingExpSwitcherBinding>(card, activity),
    ActionPerformer {

    override fun getLayoutId(): Int = R.layout.z4

    /**
     * Created on first use and kept for the view's life, so bindCardContent and performAction work
     * on the same adapter and its selection state.
     */
    private val optionsAdapterLazy: OnboardingExperimentOptionsAdapter by lazy {
        createOptionsAdapter()
    }

    /**
     * Looked up once per view; if it is null, bindCardContent sets no title, subtitle or list.
     */
    private val cardDataLazy: OnboardingCardData? by lazy {
        loadCardData()
    }

    private fun createOptionsAdapter() =
        OnboardingExperimentOptionsAdapter(this)

    private fun loadCardData(): OnboardingCardData? {
        return (viewModel as OnboardingCardViewModel).getOnboardingCardData("NEW_USER_CHECK")
    }

    private fun getOptionsAdapter() = optionsAdapterLazy

    private fun getCardData() = cardDataLazy

    override fun onSelectedChanged(isSelected: Boolean) {
        super.onSelectedChanged(isSelected)
        // Each time the card becomes selected, paging is checked again, so a choice stored on an
        // earlier visit unlocks it again.
        if (isSelected) {
            navigateAfterCard()
        }
    }

    override fun bindData() {
        bindCardContent()
    }

    private fun bindCardContent() {
        getCardData()?.let {
            // The stored selection text is matched against each entry's key. The key goes into
            // text and the value into experimentId, so saved "A" with entries {A→x, B→y} gives
            // [("A","x",true), ("B","y",false)].
            val selectedExperimentId =
                (viewModel as OnboardingCardViewModel).preferenceManager.getSelectedOnboardingExperimentText(Utils.getCurrentTenant())
            // When experimentSwitcher is false the adapter stays unfilled but is still attached
            // below; a null value map gives an empty list.
            if (it.experimentSwitcher) {
                getOptionsAdapter().replaceItems(it.experimentSwitcherValues?.map { item ->
                    if (selectedExperimentId == item.key) {
                        ExperimentOptions(item.key, item.value, true)
                    } else {
                        ExperimentOptions(item.key, item.value)
                    }
                }?.toMutableList() ?: listOf())
            }
            binding.titleText.text = Utilities.firstNonNull(
                it.cardData?.title,
                Utilities.getTenantString(
                    binding.root.context,
                    Utils.getCurrentTenant(),
                    R.string.C4
                )
            )

            binding.subtitleText.text = Utilities.firstNonNull(
                it.cardData?.description,
                Utilities.getTenantString(
                    binding.root.context,
                    Utils.getCurrentTenant(),
                    R.string.B4
                )
            )
            binding.recyclerView.adapter = getOptionsAdapter()
            // reverseLayout is true, so the list is laid out from the bottom and the first option
            // sits at the bottom edge.
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, true)
        }
    }

    override fun inflateInternal(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): OnboardingExpSwitcherBinding {
        // Must run before bindData, which writes into binding.
        super.inflateInternal(inflater, parent, attachToParent)
        bindData()
        return binding
    }

    fun navigateAfterCard() {
        val onboardingCard = (viewModel as OnboardingCardViewModel).activity.getCurrentCard()
        // Only the card the activity currently shows may change paging; a call for another card
        // type returns with no effect.
        if (onboardingCard?.cardType != this.onboardingCard.cardType) return
        val selectedExperimentId =
            (viewModel as OnboardingCardViewModel).preferenceManager.getSelectedOnboardingExperiment(Utils.getCurrentTenant())
        // Paging is enabled when the card data allows skipping or a non-empty experiment id is
        // stored; otherwise up navigation is disabled until a choice is made. The activity is cast
        // to HomeActivity here.
        if (getCardData()?.skipEnabled == true || !selectedExperimentId.isNullOrEmpty()) {
            ((viewModel as OnboardingCardViewModel).activity as HomeActivity).enablePaging()
        } else {
            ((viewModel as OnboardingCardViewModel).activity as HomeActivity).disableUpNavigation()
        }
    }

    override fun performAction(action: Action, position: Int) {
        // Other actions and the position argument are ignored.
        if (action is Action.ExperimentOptionClick) {
            val selectedOption = action.option
            getOptionsAdapter().selectOption(action.option)
            // Read before setSelectedExperiment overwrites it, so applyExperiment can compare the new
            // id with the old one.
            val previousSelectedOption =
                (viewModel as OnboardingCardViewModel).preferenceManager.getSelectedOnboardingExperiment(Utils.getCurrentTenant())
            (viewModel as OnboardingCardViewModel).preferenceManager.setOnboardingExperimentWithText(
                selectedOption.text,
                selectedOption.experimentId,
                Utils.getCurrentTenant()
            )
            (viewModel as OnboardingCardViewModel).applyExperiment(
                selectedOption.experimentId,
                previousSelectedOption
            )
            (viewModel as OnboardingCardViewModel).trackNewUserCheck(selectedOption.experimentId, selectedOption.text)
            // Runs after the new id has been saved, so for a non-empty id paging is enabled before
            // the page is turned below.
            navigateAfterCard()
            swipeCardOnExperimentSelect()
        }
    }

    // Moves on to the next card shortly after an option has been picked.
    private fun swipeCardOnExperimentSelect() {
        // Emits once after 200 ms, then scrollToNextPage runs on the main thread; each call
        // launches in a new scope and the returned job is not kept.
        flow {
            delay(200)
            emit(Unit)
        }.flowOn(Dispatchers.Main)
            .onEach {
                ((viewModel as OnboardingCardViewModel).activity as HomeActivity).scrollToNextPage()
            }.launchIn(CoroutineScope(Dispatchers.Main))
    }

    /**
     * text comes first and experimentId second; isSelected is mutable and defaults to false.
     */
    data class ExperimentOptions(val text: String, val experimentId: String, var isSelected: Boolean = false)
}
