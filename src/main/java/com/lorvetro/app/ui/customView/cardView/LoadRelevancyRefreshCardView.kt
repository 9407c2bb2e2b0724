/*
 * Shows a relevancy refresh card that plays a themed Lottie loading animation while loading and
 * fills a failure layout for the failure and no-internet states. Success texts are fixed and set
 * once during inflation. render copies the card's state into the view model and updates only the
 * failure content and the animation. The view model calls render again on retry, and a tenant
 * change triggers it too.
 */
package com.lorvetro.app.ui.customView.cardView

import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.lottie.LottieDrawable
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardLoadRelevancyRefreshBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.LoadRelevancyRefreshCard
import com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.loadThemeImage
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.core.Tenant

class LoadRelevancyRefreshCardView(card: Card<*>, cardActivity: CardActivity<*, *>) : CardView<CardLoadRelevancyRefreshBinding, LoadRelevancyRefreshViewModel>(cardActivity), LoadRelevancyRefreshCardViewNavigator {
    override fun getLayoutId(): Int = R.layout.j0

    init {
        // The cast throws for any other card type; render reads its state from this stored card.
        viewModel.card = card as LoadRelevancyRefreshCard
    }

    private fun playLoadingAnimation() {
        binding.loadingAnimation.apply {
            // The animation asset follows the system dark-mode check, and it loops from the start
            // until paused.
            setAnimation(if (Utils.isDarkModeEnabled()) R.raw.k else R.raw.l)
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE

            playAnimation()
        }
    }

    private fun stopLoadingAnimation() {
        // Pausing leaves the current frame in place rather than clearing the animation.
        binding.loadingAnimation.pauseAnimation()
    }

    override fun bindData() {
        binding.successBinding.apply {
            tvTitle.setTextResId(R.string.Z)
            // The description is hidden, so only the title and swipe text show in the success
            // layout.
            tvDesc.hide()

            swipeUp.setTextResId(R.string.u3)
        }
    }

    override fun onTenantChanged(tenant: Tenant) {
        render()
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): LoadRelevancyRefreshViewModel {
        return LoadRelevancyRefreshViewModel(this, cardActivity)
    }

    override fun inflateInternal(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): CardLoadRelevancyRefreshBinding {
        super.inflateInternal(inflater, container, attachToRoot)
        bindData()

        return binding
    }

    override fun render() {
        viewModel.apply {
            binding.apply {
                state.set(card.state)

                when (state.get()) {
                    State.STATE_FAILURE -> {
                        with(failureBinding) {
                            ivState.loadThemeImage(R.drawable.b, R.drawable.a)
                            tvTitle.setTextResId(R.string.d4)
                            tvDesc.setTextResId(R.string.e4)
                            btErrorRetry.setTextResId(R.string.h4)
                        }
                    }

                    State.STATE_NO_INTERNET -> {
                        with(failureBinding) {
                            ivState.loadThemeImage(R.drawable.W2, R.drawable.X2)
                            tvTitle.setTextResId(R.string.f4)
                            tvDesc.setTextResId(R.string.g4)
                            btErrorRetry.setTextResId(R.string.h4)
                        }
                    }

                    // Only STATE_LOADING starts the animation; any state not listed pauses it.
                    State.STATE_LOADING -> playLoadingAnimation()

                    else -> stopLoadingAnimation()
                }
            }
        }
    }
}
