/*
 * Shows a payment-pending card with a continue button, a help button and, when an expiry time is
 * given, a live countdown to it. bind sets backgrounds, texts and the bottom margin, and wires
 * both buttons to an analytics event followed by their action. It then starts a CountDownTimer
 * that asks the host to re-verify the payment whenever the minute changes and runs
 * expireClickAction when time runs out. The timer is the only state the view keeps. It is
 * cancelled when a new countdown starts or when the host calls cancelCountdown, for example when
 * the card goes away.
 */
package com.lorvetro.app.ui.customView.payment

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FrameViewPaymentPendingBinding
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.show

class PaymentPendingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : BaseFrameLayout<FrameViewPaymentPendingBinding, PaymentPendingViewVM>(
    context,
    attributeSet,
    defStyle
), PaymentPendingViewNavigator {

    /**
     * Null until the first countdown with time left. It holds the running timer so that a later
     * start or cancelCountdown can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.F2

    override fun createViewModel(): PaymentPendingViewVM {
        return PaymentPendingViewVM(this, context)
    }

    fun logCardView(planId: String, topicId: String?) {
        viewModel.addCard(planId, topicId)
    }

    /**
     * The order matters: applyTexts sets the default help label before the supportInfo override
     * below can replace it. Both click listeners are replaced on each call and send events with
     * source payment_pending.
     */
    fun bind(
        cardId: String?,
        expiryDate: String?,
        btnClickAction: () -> Unit,
        expireClickAction: () -> Unit,
        retryPaymentVerification: () -> Unit,
        supportInfo: SpacesPaymentPlans.SupportInfo?,
        joinNowContainer: Boolean,
        topicId: String?
    ) {
        applyTextColors()
        applyTexts()
        setupBottomMargins(joinNowContainer)

        binding.continueButton.setOnClickListener {
            val buttonAnalyticsData = ButtonAnalyticsData(
                name = "CONTINUE",
                source = "payment_pending",
                id = cardId,
                topicId = topicId
            )
            viewModel.analyticsManager.sendButtonClickedFromData(buttonAnalyticsData)
            btnClickAction()
        }

        // TextUtils.isEmpty treats null and empty alike, so the default label stays unless
        // supportInfo has a non-empty buttonText.
        if (!TextUtils.isEmpty(supportInfo?.buttonText)) { binding.helpButton.text = supportInfo?.buttonText }
        binding.helpButton.setOnClickListener {
            val buttonAnalyticsData = ButtonAnalyticsData(
                name = "HELP",
                source = "payment_pending",
                id = cardId,
                topicId = topicId
            )
            viewModel.analyticsManager.sendButtonClickedFromData(buttonAnalyticsData)
            // supportInfo is read at click time, and when it is null a null action reaches
            // handleAction.
            viewModel.clickActionHandler.handleAction(supportInfo?.clickAction)
        }

        // Both countdown views are hidden on every bind and appear only on the first tick, so a
        // null expiryDate or an expiry already past leaves them hidden.
        binding.txtCountdownTitle.hide()
        binding.txtCountdownTimer.hide()
        expiryDate?.let {
            startCountdown(
                Utilities.parseIsoToEpochMillis(expiryDate),
                expireClickAction,
                retryPaymentVerification
            )
        }
    }

    /**
     * Uses the same approach as the failed card: one of two dimension resources becomes the
     * continue button's bottom margin. The cast throws if the parent's params lack margins, and
     * assigning the params back triggers a new layout.
     */
    private fun setupBottomMargins(joinNowContainer: Boolean) {
        val marginResId = if (joinNowContainer) R.dimen.F0 else R.dimen.E0
        val marginPx = InShortsApp.getInstance().getDisplayAgent()
            .getDimensionPixelSize(viewModel.context, marginResId)

        val params = binding.continueButton.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = marginPx
        binding.continueButton.layoutParams = params
    }

    /**
     * CountDownTimer.cancel also suppresses onFinish, so expireClickAction will not run
     * afterwards. The timer field itself is kept.
     */
    fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    private fun applyTextColors() {
        // Title background
        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.titleText,
            7.8f, 7.8f, 7.8f, 7.8f,
            R.color.x8,
            R.color.x8,
            R.color.Z,
            R.color.Z,
            1
        )

        // Continue button background
        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.continueButton,
            6.8f, 6.8f, 6.8f, 6.8f,
            R.color.Y6,
            R.color.Y6,
            R.color.Y6,
            R.color.Y6,
            0
        )
        // Countdown timer background
        UIUtils.setRoundedBackground(
            viewModel.context,
            Utils.isDarkModeEnabled(),
            binding.txtCountdownTimer,
            8f, 8f, 8f, 8f,
            R.color.q8,
            R.color.q8,
            R.color.G3,
            R.color.G3,
            1
        )
    }

    private fun applyTexts() {
        binding.headerText.text = viewModel.context.getString(R.string.Z4)
        binding.subtitleText.text = viewModel.context.getString(R.string.X4)
        binding.descriptionText.text = viewModel.context.getString(R.string.V4)
        binding.footerText.text = viewModel.context.getString(R.string.W4)
        binding.helpButton.text = viewModel.context.getString(R.string.T7)
        binding.txtCountdownTitle.text = viewModel.context.getString(R.string.U4)
        binding.continueButton.text = viewModel.context.getString(R.string.S4)
        binding.titleText.text = viewModel.context.getString(R.string.Y4)
    }

    /**
     * remaining is measured against the current clock, and if it is zero or less nothing starts
     * and expireClickAction is not called. Any earlier timer is cancelled first, so a rebind never
     * leaves two countdowns ticking. The timer ticks every 1000 ms.
     */
    private fun startCountdown(
        expiryTimestamp: Long,
        expireClickAction: () -> Unit,
        retryPaymentVerification: () -> Unit
    ) {
        var previousMinute = -1L
        val remaining = expiryTimestamp - System.currentTimeMillis()

        if (remaining <= 0) return

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(remaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Worked example: with 5,025,000 ms left, hours = 1, minutes = 83 % 60 = 23 and
                // seconds = 5025 % 60 = 45. Hours are not wrapped, so with 30 hours left the
                // display shows 30.
                val hours = millisUntilFinished / (1000 * 60 * 60)
                val minutes = (millisUntilFinished / (1000 * 60)) % 60
                val seconds = (millisUntilFinished / 1000) % 60

                val formatted = binding.root.context.getString(
                    R.string.T4,
                    hours,
                    minutes,
                    seconds
                )

                // Re-check the payment each time the minute changes
                if (previousMinute == -1L) {
                    // The first tick only records the minute, so no verification runs at start.
                    // From 1:23:45 the first retry fires when minutes reaches 22, about 46 seconds
                    // later.
                    previousMinute = minutes
                } else if (minutes != previousMinute) {
                    previousMinute = minutes
                    retryPaymentVerification()
                }

                // The timer and its title are shown together on every tick, which has no further
                // effect once they are visible.
                binding.txtCountdownTimer.show()
                binding.txtCountdownTimer.text = formatted
                binding.txtCountdownTitle.show()

            }

            override fun onFinish() {
                // Runs only if the timer reaches zero without being cancelled.
                expireClickAction()
            }
        }.start()
    }
}
