/*
 * Shows the confirmation screen after a payment: it fills the message, amount and title texts, and
 * switches the badge rotation and the title's bottom margin between a repeating-month and a
 * one-time layout. The view model it creates logs the success view for analytics when
 * onPaymentSuccess is called.
 */
package com.lorvetro.app.ui.customView.payment

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FrameViewPaymentSuccessBinding
import com.lorvetro.app.ui.base.BaseFrameLayout

class PaymentSuccessView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : BaseFrameLayout<FrameViewPaymentSuccessBinding, PaymentSuccessViewVM>(context, attrs, defStyleAttr),
  PaymentSuccessViewNavigator {
  override fun getLayoutId(): Int {
    return R.layout.frame_view_payment_success
  }

  override fun createViewModel(): PaymentSuccessViewVM {
    return PaymentSuccessViewVM(this, context)
  }

  fun onPaymentSuccess(planId: String, topicId: String?) {
    viewModel.trackPaymentSuccess(planId, topicId)
  }

  fun bindPaymentDetails(amount: String?, repeatsMonth: Boolean) {
    binding.messageText.text = viewModel.context.getString(R.string.payment_success_message)
    binding.amountText.text = viewModel.context.getString(R.string.payment_success_amount)
    // The amount is passed as the format argument of whichever title string is chosen.
    val titleBase =
      viewModel.context.getString(if (repeatsMonth) R.string.payment_success_title_repeat else R.string.payment_success_title, amount)
    binding.titleText.text = String.format(titleBase)
    if (repeatsMonth) {
      // The badge is flipped for repeating plans and reset otherwise, so a rebind clears an
      // earlier flip.
      binding.badgeView.rotation = 180f
    } else {
      binding.badgeView.rotation = 0f
    }
    setupBottomMargins(repeatsMonth)
  }

  private fun setupBottomMargins(repeatsMonth: Boolean) {
    val bMargin = InShortsApp.getInstance().getDisplayAgent()
      .getDimenPx(viewModel.context, if (repeatsMonth) R.dimen.payment_success_bottom_margin_repeat else R.dimen.payment_success_bottom_margin)
    // Assumes the title's parent gives MarginLayoutParams; reassigning layoutParams requests a new
    // layout so the margin takes effect.
    val params = binding.titleText.layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = bMargin
    binding.titleText.layoutParams = params
  }
}
