/*
 * Holds the ad card for the animated-image ad view and handles its image loading and taps. loadGif
 * drives the placeholderVisible flag from Glide's result. onGifClicked tells the ads manager when
 * one exists, then reports the click to the native ad. onCardClicked hands navigation to the
 * navigator.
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

public class DFPGifCardViewModel extends CardViewModel<DFPGifCardViewNavigator> {
    /**
     * Package-private so the card view can assign it right after construction; it is null until
     * then.
     */
    AdCard adCard;
    /**
     * Starts true and flips to false only when an image arrives; a failed load sets it back to
     * true.
     */
    public final ObservableBoolean placeholderVisible = new ObservableBoolean(true);

    public DFPGifCardViewModel(DFPGifCardViewNavigator navigator, CardActivity cardActivity) {
        super(navigator, cardActivity);
        // Injection runs after the base constructor, so injected fields are still unset while
        // super runs.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public AdCard getAdCard() {
        return adCard;
    }

    /**
     * SIZE_ORIGINAL keeps the source's own pixel size instead of scaling to the view, and the
     * crossfade lasts 700 ms. Both callbacks return false, so Glide still applies the result or
     * the failure to the target itself.
     */
    void loadGif(String url, ImageView gifImage) {
        GlideApp.with(context)
            .load(url)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .transition(DrawableTransitionOptions.withCrossFade(700))
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    placeholderVisible.set(false);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    placeholderVisible.set(true);
                    return false;
                }
            })
            .into(gifImage);
    }

    public void onCardClicked() {
        navigator.navigateAway();
    }

    /**
     * The ads manager is optional and is told only when present, but the click is reported with
     * the asset name "GifImage" in every case, so adCard must be set and hold a FullPageAdCustom.
     */
    public void onGifClicked() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) adCard.getAd();
        if (getFullPageAdsManager() != null) {
            getFullPageAdsManager().onCustomAdOpened(fullPageAdCustom);
        }
        fullPageAdCustom.getNativeCustomAd().performClick("GifImage");
    }

}
