/*
 * Shows a payment card whose panels (plans, loading, success, pending, failure, error text) follow
 * a state LiveData held by the view model. Observation starts when the card is inflated or
 * selected, and stops when it is deselected or onVisible runs. Each emission calls renderState,
 * which hides every panel and shows the one matching the current value. The selected flag limits
 * the query and logging hooks in the show methods to a selected card. The panel callbacks call
 * back into the view model to buy, retry or return to plans.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.lorvetro.app.R
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.databinding.CardViewPaymentBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

class PaymentCardView : CardView<CardViewPaymentBinding, PaymentCardViewVM>, PaymentCardViewNavigator, ActionPerformer {

    /**
     * True after bindData or selection and false after deselection; the show methods run their
     * onQueryChanged/onPaymentSuccess/logCardView hooks only while it is true.
     */
    private var selected = false
    /**
     * Guards startObserving so that repeated selections do not register statesObserver a second
     * time.
     */
    private var observing = false


    /**
     * Ignores the emitted value; renderState reads LiveData.value itself, so a direct renderState
     * call and an emission render the same way.
     */
    private val statesObserver = Observer<PaymentStates> {
        renderState()
    }

    constructor(
        card: Card<*>,
        cardActivity: CardActivity<*, *>
    ) : this(cardActivity) {
        // The delegating constructor runs first, so viewModel exists here; a card that is not
        // OtherCardsData makes the cast throw ClassCastException.
        viewModel.selectOtherCard(card as OtherCardsData)
    }

    constructor(
        cardActivity: CardActivity<*, *>
    ) : super(cardActivity)


    private fun startObserving() {
        if (!observing) {
            observing = true
            // Uses the activity as lifecycle owner, so LiveData also stops delivering when the
            // activity is destroyed and redelivers the current value once it becomes active.
            viewModel.getStateLiveData().observe(viewModel.activity, statesObserver)
        }
    }

    /**
     * Unconditional, so it is safe to call when not observing; resetting the flag lets the next
     * startObserving register again.
     */
    private fun stopObserving() {
        observing = false
        viewModel.getStateLiveData().removeObserver(statesObserver)
    }


    override fun onVisible() {
        super.onVisible()
        // After onVisible the card stays silent until onSelectedChanged(true) or bindData restarts
        // observation.
        stopObserving()
        // A pending countdown would otherwise keep running while the card is not rendering.
        binding.pendingView.cancelCountdown()
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        if (selected) {
            this.selected = true
            // The refresh is requested before observing starts, and renderState then draws the
            // current value at once instead of waiting for the next emission.
            viewModel.refreshSubscriptionDetails()
            startObserving()
            renderState()
        } else {
            this.selected = false
            stopObserving()
        }
    }

    /**
     * Runs from inflateInternal, so a freshly inflated card counts as selected and observes before
     * any selection callback.
     */
    override fun bindData() {
        selected = true
        startObserving()
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>) =
        PaymentCardViewVM(this, cardActivity)

    override fun inflateInternal(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): CardViewPaymentBinding {
        super.inflateInternal(inflater, root, attachToRoot)
        // Called after super.inflateInternal so that binding is already set when observation may
        // trigger a render.
        bindData()
        return binding
    }

    override fun getLayoutId(): Int = R.layout.T0

    private fun bindRetryClick() {
        // Replaces any earlier listener, since renderState re-binds it on every render.
        binding.txtError.setOnClickListener {
            viewModel.fetchSubscriptionDetails()
        }
    }

    /**
     * Leaves every panel hidden, so a panel shows only if the chosen branch shows it.
     */
    private fun hideAllStates() {
        binding.plansView.hide()
        binding.successView.hide()
        binding.failedView.hide()
        binding.pendingView.hide()
        binding.progressBar.hide()
        binding.txtError.hide()
    }

    private fun showError() {
        binding.plansView.hide()
        binding.successView.hide()
        binding.failedView.hide()
        binding.pendingView.hide()
        binding.progressBar.hide()
        binding.txtError.show()
    }

    private fun showLoading() {
        binding.plansView.hide()
        binding.successView.hide()
        binding.failedView.hide()
        binding.pendingView.hide()
        binding.progressBar.show()
        binding.txtError.hide()
    }

    private fun showPlans() {
        if (selected) {
            // The same OtherCard topicId is also passed to setup below as prevSelectedGroup.
            binding.plansView.onQueryChanged((viewModel.getOtherCard()?.model as OtherCard?)?.topicId)
        }
        binding.plansView.show()
        binding.successView.hide()
        binding.failedView.hide()
        binding.pendingView.hide()
        binding.progressBar.hide()
        binding.txtError.hide()
        binding.plansView.setup(
            (viewModel.getOtherCard()?.model as OtherCard?)?.category,
            viewModel.getSubscriptionDetails()?.planId,
            viewModel.getSpacesPaymentPlans(),
            buyClickAction = { if (it != null) viewModel.createSubscriptionLink(it) },
            closeClickAction = { viewModel.activity.finish() },
            isCallingFromPlanPaywar = viewModel.activity is HomeActivity,
            prevSelectedPeriod = (viewModel.getOtherCard()?.model as OtherCard?)?.bannerText,
            prevSelectedGroup = (viewModel.getOtherCard()?.model as OtherCard?)?.topicId,
        )
    }

    private fun showSuccess() {
        if (selected) {
            // With no payment details the plan id falls back to an empty string.
            binding.successView.onPaymentSuccess(viewModel.getPaymentDetails()?.planId ?: "", (viewModel.getOtherCard()?.model as OtherCard?)?.topicId)
        }
        binding.plansView.hide()
        binding.successView.show()
        binding.failedView.hide()
        binding.pendingView.hide()
        binding.progressBar.hide()
        binding.txtError.hide()
        binding.successView.bindPaymentDetails(
            viewModel.getSpacesPaymentPlans()?.featureDetails?.featureLabel,
            viewModel.activity is HomeActivity
        )
    }

    private fun showPending() {
        if (selected) {
            binding.pendingView.logCardView(viewModel.getPaymentDetails()?.planId ?: "", (viewModel.getOtherCard()?.model as OtherCard?)?.topicId)
        }
        binding.plansView.hide()
        binding.successView.hide()
        binding.failedView.hide()
        binding.pendingView.show()
        binding.progressBar.hide()
        binding.txtError.hide()
        binding.pendingView.bind(
            (viewModel.getOtherCard()?.model as OtherCard?)?.category,
            viewModel.getPaymentDetails()?.paymentInfo?.paymentLinkExpiry?.toString(),
            btnClickAction = { viewModel.showPlansState() },
            expireClickAction = {
                viewModel.setPaymentDetails(null)
                viewModel.showPlansState()
            },
            retryPaymentVerification = { viewModel.showPlansState() },
            supportInfo = viewModel.getSpacesPaymentPlans()?.supportInfo?.firstOrNull(),
            joinNowContainer = viewModel.activity is HomeActivity,
            topicId = (viewModel.getOtherCard()?.model as OtherCard?)?.topicId
        )
    }

    private fun showFailure() {
        if (selected) {
            binding.failedView.logCardView(viewModel.getPaymentDetails()?.planId ?: "", (viewModel.getOtherCard()?.model as OtherCard?)?.topicId)
        }
        binding.plansView.hide()
        binding.successView.hide()
        binding.failedView.show()
        binding.pendingView.hide()
        binding.progressBar.hide()
        binding.txtError.hide()
        binding.failedView.bind(
            (viewModel.getOtherCard()?.model as OtherCard?)?.category,
            viewModel.getSpacesPaymentPlans()?.supportInfo?.firstOrNull(),
            retryPaymentClickAction = { viewModel.fetchSubscriptionDetails() },
            joinNowContainer = viewModel.activity is HomeActivity,
            topicId = (viewModel.getOtherCard()?.model as OtherCard?)?.topicId
        )
    }

    private fun renderState() {
        // The touch listener and retry click are re-attached on every render, so each state keeps
        // the view model's swipe handling.
        binding.containerMain.setOnTouchListener(viewModel.getSwipeTouchListener())
        bindRetryClick()
        hideAllStates()
        // A null value (nothing posted yet) and STATE_ERROR both reach the else branch; for
        // example, a fresh LiveData renders only txtError.
        when (viewModel.getStateLiveData().value) {
            PaymentStates.STATE_PLANS -> showPlans()
            PaymentStates.STATE_LOADING -> showLoading()
            PaymentStates.STATE_SUCCESS -> showSuccess()
            PaymentStates.STATE_FAILURE -> showFailure()
            PaymentStates.STATE_PENDING -> showPending()
            else -> showError()
        }
    }

    /**
     * STATE_ERROR has no branch of its own in renderState and is shown through its else case.
     */
    enum class PaymentStates {
        STATE_PLANS,
        STATE_SUCCESS,
        STATE_FAILURE,
        STATE_PENDING,
        STATE_LOADING,
        STATE_ERROR
    }
}
