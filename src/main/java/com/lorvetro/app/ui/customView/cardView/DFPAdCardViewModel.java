/*
 * Holds the ad card for DFPAdCardView, loads its image with Glide, and forwards dismiss and
 * image-click events. isLoading starts true and drops to false once the image load ends, whether
 * it succeeds or fails.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DFPAdCardViewModel extends CardViewModel<DFPAdCardViewNavigator> {
	public final ObservableBoolean isLoading = new ObservableBoolean(true);
	/**
	 * Package-private; set by DFPAdCardView's constructor and required by onImageClicked.
	 */
	AdCard card;

	public DFPAdCardViewModel(DFPAdCardViewNavigator viewModel, CardActivity activity) {
		super(viewModel, activity);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	/**
	 * Loads the image at its original size with a 700 ms cross-fade. Both listener methods return
	 * false, so Glide still applies the result or failure to the view itself.
	 */
	void loadImage(String imageUrl, ImageView imageView) {
		GlideApp.with(context)
				.load(imageUrl)
				.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
				.transition(DrawableTransitionOptions.withCrossFade(700))
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						isLoading.set(false);
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						isLoading.set(false);
						return false;
					}
				})
				.into(imageView);
	}

	public AdCard getCard() {
		return card;
	}

	public void onDismiss() {
		data.navigateAway();
	}

	/**
	 * First tells the full-page ads manager that the ad opened, if there is a manager. Then it
	 * reports the click on the native ad under the "Image" asset name.
	 */
	public void onImageClicked() {
		FullPageAdCustom fullPageAd = (FullPageAdCustom) card.getAd();

		if (getFullPageAdsManager() != null) {
			getFullPageAdsManager().onCustomAdOpened(fullPageAd);
		}
		fullPageAd.getNativeCustomAd().performClick("Image");
	}
}
