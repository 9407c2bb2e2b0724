/*
 * Shows a single payment card: the view model builds the card from the launching intent, then a
 * card view is created for it and inflated into the root frame, replacing whatever the frame held.
 */
package com.lorvetro.app.ui.activities

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ActivityPaymentCardBinding
import com.lorvetro.app.ui.customView.cardView.CardView

class PaymentCardActivity : CardActivity<ActivityPaymentCardBinding, PaymentCardActivityViewModel>(),
    PaymentCardActivityNavigator {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InShortsApp.getInstance().appComponent.inject(this)
        // Injection precedes super.onCreate, and loadFromIntent follows it, so the card exists
        // before the view is built.
        super.onCreate(savedInstanceState)
        viewModel.loadFromIntent(intent)

        val cardView: CardView<*, *>? = CardView.createCardView(viewModel.card, this)
        val cardBinding: ViewDataBinding? = cardView?.inflate(layoutInflater, binding.rootFrame)

        binding.rootFrame.removeAllViews()
        binding.rootFrame.addView(cardBinding?.root)
    }

    override fun createViewModel(): PaymentCardActivityViewModel {
        return PaymentCardActivityViewModel(this, this)
    }
}
