/*
 * Shows a login card with two tappable options and a main image taken from the stored card's
 * model. A tap on either option first logs the choice through the view model and then asks it to
 * log in with that single provider. The UI is set up in inflateInternal: once the base class has
 * inflated the binding, bindData runs setupUi. setupUi wires the listeners, loads the image with
 * Glide and gives both option containers the same rounded background. The card data comes from the
 * secondary constructor; without it, getOtherCard returns null and the image load gets a null URL.
 */
package com.lorvetro.app.ui.customView.cardView.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardViewLoginBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.utils.AuthHelper
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utils

/**
 * Acts as its own view model's navigator (createViewModel passes this) and as an ActionPerformer.
 */
class LoginCardView : CardView<CardViewLoginBinding, LoginCardViewVM>,
    LoginCardViewNavigator, ActionPerformer {

    /**
     * Builds the view without card data, so getOtherCard on the view model stays null.
     */
    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    /**
     * Creates the view and hands the given card to its view model.
     */
    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        // Set the card data after initialization
        viewModel.setOtherCard(card as OtherCardsData)
    }

    /**
     * Click handlers are static and reach the view model through the view passed in by the
     * listener lambdas.
     */
    companion object {

        /**
         * Handle first option clicks (Google)
         */
        @JvmStatic
        private fun onFirstOptionClicked(view: LoginCardView, clickedView: View) {

            // Tracking runs before the login call, so the pick is recorded even when
            // loginWithProviders returns early because the user is already logged in.
            view.viewModel.trackLoginOption(AuthHelper.googleOption)
            // Passes a one-element list, so the login flow is started with only this provider.
            view.viewModel.loginWithProviders(listOf(AuthHelper.googleOption))
        }
        /**
         * Handle second option clicks (Phone)
         */
        @JvmStatic
        private fun onSecondOptionClicked(view: LoginCardView, clickedView: View) {
            // Same order as the first option: analytics first, then login with the phone option
            // alone.
            view.viewModel.trackLoginOption(AuthHelper.phoneOption)
            view.viewModel.loginWithProviders(listOf(AuthHelper.phoneOption))
        }

    }

    /**
     * Each lambda captures this@LoginCardView and forwards it with the tapped view to the matching
     * companion handler.
     */
    private fun setupClickListeners() {
        // Setup first option click listener (Google)
        binding.constraintLayoutOne.setOnClickListener { view -> onFirstOptionClicked(this@LoginCardView, view) }

        // Setup second option click listener (Phone)
        binding.constraintLayoutTwo.setOnClickListener { view -> onSecondOptionClicked(this@LoginCardView, view) }
    }

    /**
     * Must run after binding exists, because every step here touches binding views.
     */
    private fun setupUi() {
        // Setup click listeners
        setupClickListeners()

        // Load image
        Glide.with(binding.imgMain)
            .load(viewModel.getOtherCard()?.model?.imageUrl)
            .into(binding.imgMain)

        // Context and dark-mode flag are read once and shared by both background calls below.
        val context = viewModel.context
        val isDarkMode = Utils.isDarkModeEnabled()

        // Apply rounded backgrounds to both login options
        UIUtils.setRoundedBackground(
            context, isDarkMode, binding.constraintLayoutOne,
            10f, 10f, 10f, 10f,
            R.color.login_option_background, R.color.login_option_background,
            R.color.login_option_background, R.color.login_option_background, 0
        )

        // Uses exactly the arguments of the call above, so the two options look identical.
        UIUtils.setRoundedBackground(
            context, isDarkMode, binding.constraintLayoutTwo,
            10f, 10f, 10f, 10f,
            R.color.login_option_background, R.color.login_option_background,
            R.color.login_option_background, R.color.login_option_background, 0
        )
    }
    /**
     * Layout resource id reported to the base CardView.
     */
    override fun getLayoutId(): Int {
            return R.layout.card_view_login
    }


    /**
     * Rebuilds the UI in full on each call, which also sets the click listeners again.
     */
    override fun bindData() {
        setupUi()
    }

    /**
     * The view model gets this view as its LoginCardViewNavigator.
     */
    override fun createViewModel(cardActivity: CardActivity<*, *>): LoginCardViewVM {
        return LoginCardViewVM(this, cardActivity)
    }

    override fun inflateInternal(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): CardViewLoginBinding {
        // The base inflation has to come first so that binding is populated before setupUi reads
        // it. Its return value is dropped and the binding property is returned instead.
        super.inflateInternal(inflater, container, attachToRoot)
        bindData()
        return binding
    }

}
