/*
 * Shows a payment-failed card with a help button and a retry button, and ties each button to an
 * analytics event followed by its own action. The host calls bind to set the texts, the retry
 * button's background and its bottom margin. It may also call logCardView to record that the card
 * was seen. Both paths go through PaymentFailedViewVM, which holds the injected analytics manager
 * and the click-action handler that the help button uses.
 */
package com.lorvetro.app.ui.customView.payment

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FrameViewPaymentFailedBinding
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

class PaymentFailedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle:Int = 0) : BaseFrameLayout<FrameViewPaymentFailedBinding, PaymentFailedViewVM>(context, attrs, defStyle), PaymentFailedViewNavigator {
    override fun getLayoutId(): Int = R.layout.E2

    /**
     * Passes this view in as the navigator, whose interface declares no members.
     */
    override fun createViewModel(): PaymentFailedViewVM = PaymentFailedViewVM(this, context)

    /**
     * Only forwards to the view model, which logs a card view event of type PAYMENT_FAILED_CARD
     * with planId as the card id.
     */
    fun logCardView(planId: String, topicId: String?) {
        viewModel.addCard(planId, topicId)
    }

    /**
     * Each call replaces both click listeners, so a rebind with a new cardId, topicId or action
     * takes over from the previous one. Each button sends a ButtonAnalyticsData event with source
     * payment_failed before it acts, and a null cardId or topicId goes into the event as is.
     */
    fun bind(
        cardId: String?,
        supportInfo: SpacesPaymentPlans.SupportInfo?,
        retryPaymentClickAction: () -> Unit,
        joinNowContainer: Boolean,
        topicId: String?
    ) {
        with(binding) {
            helpButton.setOnClickListener {
                val buttonAnalyticsData = ButtonAnalyticsData(
                    name = "HELP",
                    source = "payment_failed",
                    id = cardId,
                    topicId = topicId
                )
                viewModel.analyticsManager.sendButtonClickedFromData(buttonAnalyticsData)
                // supportInfo is read at click time, and when it is null a null action is handed
                // to handleAction.
                viewModel.clickActionHandler.handleAction(supportInfo?.clickAction)
            }
            retryButton.setOnClickListener {
                val buttonAnalyticsData = ButtonAnalyticsData(
                    name = "RETRY",
                    source = "payment_failed",
                    id = cardId,
                    topicId = topicId
                )
                viewModel.analyticsManager.sendButtonClickedFromData(buttonAnalyticsData)
                retryPaymentClickAction()
            }
            titleText.text = viewModel.context.getString(R.string.R4)
            messageText.text = viewModel.context.getString(R.string.Q4)
            // The help label always comes from a string resource here; supportInfo supplies only
            // the help button's action.
            helpButton.text = viewModel.context.getString(R.string.T7)
            retryButton.text = viewModel.context.getString(R.string.P4)

            UIUtils.setRoundedBackground(
                viewModel.context,
                Utils.isDarkModeEnabled(),
                retryButton,
                6.8f,
                6.8f,
                6.8f,
                6.8f,
                R.color.Y6,
                R.color.Y6,
                R.color.Y6,
                R.color.Y6,
                0
            )

            setupBottomMargins(joinNowContainer)
        }
    }

    /**
     * Picks one of two dimension resources depending on joinNowContainer, converts it to pixels
     * through the app's display agent and applies it as the retry button's bottom margin.
     */
    private fun setupBottomMargins(joinNowContainer: Boolean) {
        val marginResId = if (joinNowContainer) R.dimen.D0 else R.dimen.C0
        val marginPx = InShortsApp.getInstance().getDisplayAgent()
            .getDimensionPixelSize(viewModel.context, marginResId)

        // The cast throws ClassCastException if the parent gives the button layout params without
        // margins. Assigning the params back, rather than only mutating them, makes the view
        // request a new layout so that the margin takes effect.
        val params = binding.retryButton.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = marginPx
        binding.retryButton.layoutParams = params
    }
}
