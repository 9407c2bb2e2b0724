/*
 * Shows a full-page custom ad as an image card, with an optional non-skippable overlay on top of
 * it. The constructor stores the card in the view model and builds two callbacks that the overlay
 * receives through configure. One callback toggles home-screen paging; the other shows or hides
 * the overlay and records that the user has acted on it. Inflation binds the image and theme
 * colours, and the selection and lifecycle hooks go through updateAdVisibility to arm or stop the
 * overlay.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.databinding.CardDfpAdBinding;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.UIUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPAdCardView extends CardView<CardDfpAdBinding, DFPAdCardViewModel> implements DFPAdCardViewNavigator {

	private final Function2<Boolean, Boolean, Unit> visibilityCallback;
	private final Function1<Boolean, Unit> fullscreenCallback;
	/**
	 * Set once the overlay reports a user action; after that, updateAdVisibility keeps the overlay
	 * hidden for this view.
	 */
	private boolean adShown = false;
	public DFPAdCardView(Card card, CardActivity activity) {
		super(activity);
		// Casts the activity to HomeActivity without a check, so this card expects to live inside
		// that activity; true re-enables paging and false disables it.
		fullscreenCallback = visible -> {
			HomeActivity homeActivity = (HomeActivity) viewModel.activity;
			if (visible) {
				homeActivity.enablePaging();
			} else {
				homeActivity.disablePaging();
			}
			return Unit.INSTANCE;
		};
		visibilityCallback = (visible, userAction) -> {
			if (userAction) {
				adShown = true;
			}
			if (visible) {
				binding.skipLayout.setVisibility(View.VISIBLE);
			} else {
				binding.skipLayout.setVisibility(View.GONE);
			}
			return Unit.INSTANCE;
		};
		// Throws ClassCastException if the card is not an AdCard; every later getAd call is cast
		// to FullPageAdCustom on the same assumption.
		viewModel.card = (AdCard) card;
	}

	/**
	 * With true, the overlay is armed only for a non-skippable ad the user has not acted on yet.
	 * For example, isNonSkipAd true and adShown false shows it with the ad's duration and text,
	 * while adShown true just hides it. With false, the overlay is hidden and configured inactive.
	 */
	private void updateAdVisibility(boolean visible) {
		FullPageAdCustom fullPageAdCustom = (FullPageAdCustom)viewModel.card.getAd();
		if (visible) {
			if (fullPageAdCustom.isNonSkipAd() && !adShown) {
				binding.skipLayout.setVisibility(View.VISIBLE);
				binding.skipLayout.configure(true, fullPageAdCustom.getNonSkipAdDuration(), fullPageAdCustom.getNonSkipAdText(), fullscreenCallback, visibilityCallback);
			} else {
				binding.skipLayout.setVisibility(View.GONE);
			}
		} else {
			binding.skipLayout.setVisibility(View.GONE);
			binding.skipLayout.configure(false, fullPageAdCustom.getNonSkipAdDuration(), fullPageAdCustom.getNonSkipAdText(), fullscreenCallback, visibilityCallback);
		}
	}

	private void bindAd(FullPageAdCustom adCard) {
		String imageUrl = adCard.getImage();
		binding.adImage.setDisplayPosition(adCard.getDisplayPosition());
		binding.adImage.setDisplayType(adCard.getDisplayType());
		// The image loads asynchronously through Glide; bindData then applies the theme colours.
		viewModel.loadImage(imageUrl, binding.adImage);
		bindData();
	}

	@Override
	public void onVisible() {
		super.onVisible();
		updateAdVisibility(false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		updateAdVisibility(true);
	}

	@Override
	public void onSelectedChanged(boolean selected) {
		super.onSelectedChanged(selected);
		updateAdVisibility(selected);
	}

	@Override
	public int getLayoutId() {
		return R.layout.O;
	}

	@Override
	public void bindData() {
		int bg;
		// Night mode picks a different background colour and progress tint pair from day mode.
		if (viewModel.preferenceManager.isNightMode()) {
			bg = R.color.D4;
			UIUtils.tintIndeterminateProgress(viewModel.activity, binding.progressBar, R.color.w4);
		} else {
			bg = R.color.x8;
			UIUtils.tintIndeterminateProgress(viewModel.activity, binding.progressBar, R.color.N0);
		}
		binding.adContainer.setBackgroundResource(bg);
	}

	@Override
	protected DFPAdCardViewModel createViewModel(CardActivity activity) {
		return new DFPAdCardViewModel(this, activity);
	}

	@Override
	protected CardDfpAdBinding inflateInternal(LayoutInflater inflater, ViewGroup container, boolean addToContainer) {
		// The base inflation must run first so binding is set before the ad is bound to it.
		super.inflateInternal(inflater, container, addToContainer);
		AdCard adCard = viewModel.card;
		FullPageAdCustom pageAdCustom = (FullPageAdCustom) adCard.getAd();
		bindAd(pageAdCustom);
		return binding;
	}
}
