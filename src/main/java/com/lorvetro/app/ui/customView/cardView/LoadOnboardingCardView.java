/*
 * Draws a card that follows the onboarding load state kept in a LoadMoreCard: a shimmer while
 * loading, a no-internet screen, a shared finished/failure screen, and a success screen. After the
 * superclass inflates the layout, bindData applies the night-mode colours and hides the image, and
 * then updateState fills in texts and the image for the current state. The view model's setState
 * calls updateState again through its data field, so the view and the view model both read the
 * state from the same LoadMoreCard. Colours come from the view model's preference manager, and
 * texts are picked per tenant.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardLoadOnboardingBinding;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

@Deprecated
public class LoadOnboardingCardView extends CardView<CardLoadOnboardingBinding, LoadOnboardingCardViewModel>
		implements LoadOnboardingCardViewNavigator {

	@Override
	public int getLayoutId() {
		return R.layout.i0;
	}

	@Override
	protected LoadOnboardingCardViewModel createViewModel(CardActivity activity) {
		return new LoadOnboardingCardViewModel(this, activity);
	}

	@Override
	protected CardLoadOnboardingBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup container,
														boolean attachToParent) {
		super.inflateInternal(layoutInflater, container, attachToParent);
		// bindData has to run before updateState. bindData hides firstImage, and updateState shows
		// it again in the states that set an image, so running them the other way round would
		// leave the image hidden.
		bindData();
		updateState();
		return getBinding();
	}

	@Override
	public void bindData() {
		// One night-mode check picks the text colour here and also the background colour below.
		boolean darkModeEnabled = viewModel.preferenceManager.isNightMode();
		int textColor = UIUtils
				.getColorOrZero(viewModel.activity, darkModeEnabled ? R.color.n4 : R.color.P0);

		// updateState shows this view in the states that set an image on it.
		binding.firstImage.setVisibility(View.GONE);

		binding.relativeLayout.setBackgroundResource(darkModeEnabled ? R.color.D4 : R.color.x8);
		binding.descriptionText.setTextColor(textColor);
		binding.titleText.setTextColor(textColor);
	}

	@Override
	protected void onTenantChanged(Tenant tenant) {
		// This refreshes only the second button's text. The title and description keep whatever
		// text updateState last set.
		Utilities.setTenantText(viewModel.activity, tenant, binding.secondButton, R.string.Y);
	}

	@Override
	public void updateState() {
		Tenant tenant = viewModel.preferenceManager.getTenant();
		// The card's state is copied into the observable before the switch, so bindings on state
		// and the switch see the same value. The cast is needed because state is a raw
		// ObservableField.
		viewModel.state.set(viewModel.loadMoreCard.getState());
		switch ((LoadMoreCard.State) viewModel.state.get()) {
			case STATE_LOADING:
				// The shimmer sweeps at a 90-degree angle with a linear mask.
				binding.shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_90);
				binding.shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
				// With no delay and 1000 ms per sweep, the shimmer runs continuously until stopped
				// elsewhere.
				binding.shimmerLayout.setRepeatCount(ValueAnimator.INFINITE);
				binding.shimmerLayout.setRepeatDelay(0);
				binding.shimmerLayout.setDuration(1000);
				binding.shimmerLayout.setRepeatMode(ValueAnimator.RESTART);
				binding.shimmerLayout.startShimmer();

				Utilities.setTenantText(viewModel.activity, tenant, binding.descriptionText, R.string.X);
				Utilities.setTenantText(viewModel.activity, tenant, binding.titleText, R.string.T);
				binding.titleText.setText("");

				break;

			case STATE_NO_INTERNET:
				binding.firstImage.setImageResource(R.drawable.Q1);
				binding.firstImage.setVisibility(View.VISIBLE);
				Utilities.setTenantText(viewModel.activity, tenant, binding.descriptionText, R.string.W);
				Utilities.setTenantText(viewModel.activity, tenant, binding.titleText, R.string.V);
				Utilities.setTenantText(viewModel.activity, tenant, binding.secondButton, R.string.U);
				// Only the no-internet state sets a text on the first button. The other states
				// leave that button's text as it was.
				Utilities.setTenantText(viewModel.activity, tenant, binding.firstButton, R.string.Y);
				break;

			case STATE_FINISHED:
			// The finished and failure states fall through to the same image and texts.
			case STATE_FAILURE:
				binding.firstImage.setImageResource(R.drawable.Q1);
				binding.firstImage.setVisibility(View.VISIBLE);
				Utilities.setTenantText(viewModel.activity, tenant, binding.descriptionText, R.string.S);
				Utilities.setTenantText(viewModel.activity, tenant, binding.titleText, R.string.R);
				Utilities.setTenantText(viewModel.activity, tenant, binding.secondButton, R.string.Q);
				break;

			case STATE_SUCCESS:
				binding.firstImage.setImageResource(R.drawable.w2);
				binding.firstImage.setVisibility(View.VISIBLE);
				// The success state clears the description and shows only the image and the title.
				binding.descriptionText.setText("");
				Utilities.setTenantText(viewModel.activity, tenant, binding.titleText, R.string.A8);
				break;

			// Any state not listed leaves every view exactly as it was.
			default:
				break;
		}
	}

	protected LoadOnboardingCardView() {
		super(null);
	}
}
