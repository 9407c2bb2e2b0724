/*
 * Renders a load-more card whose look depends only on the card's stored state. loadMore copies
 * that state into the view model's observable fields and stops any running shimmer. It then fills
 * the success or failure layout, or restarts the shimmer for loading and any unlisted state. The
 * card is stored on the view model at construction, and both updateState and tenant changes go
 * through loadMore, so the last stored state is what gets redrawn. String resource IDs are mapped
 * to the current tenant's variants before they are set.
 */
package com.lorvetro.app.ui.customView.cardView

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardLoadMoreBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.LoadMoreCard
import com.lorvetro.app.models.cards.LoadMoreCard.State
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.customView.ShimmerFrameLayout
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.loadThemeImage
import com.lorvetro.core.Tenant

class LoadMoreCardView(card: Card<*>, cardActivity: CardActivity<*, *>) : CardView<CardLoadMoreBinding, LoadMoreCardViewModel>(cardActivity), LoadMoreCardViewNavigator {
    override fun getLayoutId(): Int = R.layout.h0

    private fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return UIUtils.getDrawableSafe(viewModel.context, resId)
    }

    /**
     * Maps a base string ID to the resource ID for the tenant held in preferences; callers still
     * pass the returned Int to setText or getString.
     */
    private fun getTenantString(@StringRes resId: Int): Int {
        return Utilities.getResourceIdForTenant(viewModel.context, viewModel.preferenceManager.tenant, resId)
    }

    private fun bindSubtitle() {
        val subtitle = viewModel.subtitle
        val joinBtnString = getTenantString(R.string.a6)

        // With no subtitle the whole action row is hidden, so the action label is only set when
        // there is body text to go with it.
        if (subtitle.isNullOrEmpty()) {
            binding.successLayout.actionLayout.visibility = View.GONE
        } else {
            binding.successLayout.bodyText.text = subtitle
            binding.successLayout.actionText.setText(joinBtnString)
            binding.successLayout.actionLayout.visibility = View.VISIBLE
        }
    }

    private fun startShimmer() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_0)
        binding.shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR)
        // These settings are reapplied on every start: INFINITE repeats in RESTART mode with no
        // delay run each 1000 ms sweep back to back until stopShimmer, and base alpha is 0.3 in
        // dark mode and 0.7 otherwise.
        binding.shimmerLayout.setRepeatCount(ObjectAnimator.INFINITE)
        binding.shimmerLayout.setRepeatDelay(0)
        binding.shimmerLayout.setDuration(1000)
        binding.shimmerLayout.setRepeatMode(ValueAnimator.RESTART)
        binding.shimmerLayout.setBaseAlpha(if (Utils.isDarkModeEnabled()) .3f else .7f)

        binding.shimmerLayout.startShimmer()
    }

    private fun stopShimmer() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }

    override fun bindData() {
        // no-op
    }

    override fun onTenantChanged(tenant: Tenant) {
        // Re-running loadMore resolves every tenant-specific string and the subtitle again for the
        // new tenant.
        loadMore()
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): LoadMoreCardViewModel {
        return LoadMoreCardViewModel(this, cardActivity)
    }

    override fun inflateInternal(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean): CardLoadMoreBinding {
        super.inflateInternal(inflater, container, attachToRoot)
        // bindData is empty here, so all content is applied later by loadMore.
        bindData()

        return binding
    }

    /**
     * Stores the state on the card itself, so a later tenant change redraws this state rather than
     * an older one.
     */
    fun updateState(state: LoadMoreCard.State?) {
        viewModel.card.state = state
        loadMore()
    }

    override fun loadMore() {
        viewModel.state.set(viewModel.card.state)
        viewModel.uiState.set(LoadMoreCardViewModel.GenericUiState.fromState(viewModel.card.state))

        // Stopping first means every non-loading branch leaves the shimmer hidden; only the
        // loading and fallback branches start it again.
        stopShimmer()

        when (viewModel.state.get()) {
            State.STATE_LOADING -> startShimmer()
            State.STATE_SUCCESS -> {
                binding.successLayout.imageView.setImageDrawable(getDrawable(R.drawable.N))
                binding.successLayout.tvDesc.text = viewModel.context.getString(getTenantString(R.string.Z))

                binding.successLayout.tvTitle.setText(getTenantString(R.string.A8))
                binding.successLayout.subtitleLayout.visibility = View.VISIBLE
                bindSubtitle()
            }

            State.STATE_NO_INTERNET -> {
                binding.failureLayout.ivState.loadThemeImage(R.drawable.W2, R.drawable.X2)

                binding.failureLayout.tvTitle.setText(getTenantString(R.string.f4))
                binding.failureLayout.tvDesc.setText(getTenantString(R.string.g4))
                binding.failureLayout.btErrorRetry.setText(getTenantString(R.string.h4))
            }

            State.STATE_FINISHED -> {
                binding.successLayout.imageView.setImageDrawable(getDrawable(R.drawable.C0))
                binding.successLayout.tvTitle.setText(getTenantString(R.string.j4))
                binding.successLayout.tvDesc.setText(getTenantString(R.string.k4))
                // Unlike success, the subtitle row is hidden here, but bindSubtitle still sets the
                // action row from the stored subtitle.
                binding.successLayout.subtitleLayout.visibility = View.GONE
                bindSubtitle()
            }

            State.STATE_FAILURE -> {
                // The failure image comes from the stored night-mode preference, not from the
                // system dark-mode check that the shimmer uses.
                val resId = if (viewModel.preferenceManager.isNightMode) R.drawable.b else R.drawable.a

                binding.failureLayout.ivState.setImageDrawable(getDrawable(resId))

                binding.failureLayout.tvTitle.setText(getTenantString(R.string.d4))
                binding.failureLayout.tvDesc.setText(getTenantString(R.string.e4))
                binding.failureLayout.btErrorRetry.setText(getTenantString(R.string.h4))
            }

            else -> startShimmer()
        }
    }

    init {
        // Throws ClassCastException for any other card type; the view model keeps this card as the
        // single source of state.
        viewModel.card = card as LoadMoreCard
    }
}
