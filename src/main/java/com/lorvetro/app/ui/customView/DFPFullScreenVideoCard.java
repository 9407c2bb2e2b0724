/*
 * Full-screen video ad card. At inflation, bindAdContent reads the FullPageAdCustom from the view
 * model's AdCard and sets the video height, the CTA text and colour, video playback and the
 * background images. Selection changes resume or pause playback. For non-skippable ads, they show
 * a countdown view until the video first reports that it started. That view's callbacks lock
 * paging in HomeActivity and set videoStarted. The card must be given an AdCard whose ad is a
 * FullPageAdCustom, since both are cast without checks.
 */
package com.lorvetro.app.ui.customView;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.CardDfpVideoFullscreenBinding;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.utils.Utilities;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPFullScreenVideoCard extends CardView<CardDfpVideoFullscreenBinding, DFPFullScreenVideoCardVM> implements
        DFPFullScreenVideoCardNavigator {

    /**
     * Set once the non-skippable view reports a start. After that, selecting the card hides the
     * countdown instead of configuring it again.
     */
    private boolean videoStarted = false;
    /**
     * True once the CTA colour parsed. When it is false, the background image is also drawn behind
     * the bottom area.
     */
    boolean colorApplied;

    /**
     * Casts the activity to HomeActivity, so the card must be hosted there. The non-skippable
     * layout reports whether swiping is allowed: paging stays locked while its countdown runs.
     */
    private final Function1<? super Boolean, Unit> playbackListener = visible -> {
        HomeActivity homeActivity = (HomeActivity) viewModel.getActivity();
        if (visible) {
            homeActivity.setPagingLocked(false);
        } else {
            homeActivity.setPagingLocked(true);
        }
        return Unit.INSTANCE;
    };

    /**
     * Receives visibility changes from the non-skippable view, records the first start, and shows
     * or hides the view to match.
     */
    private final Function2<? super Boolean, ? super Boolean, Unit> visibilityListener = (visible, starting) -> {
        if (starting) {
            videoStarted = true;
        }

        if (visible) {
            binding.mNonSkippableView.setVisibility(View.VISIBLE);
        } else {
            binding.mNonSkippableView.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    };

    /**
     * A card that is not an AdCard throws ClassCastException here.
     */
    public DFPFullScreenVideoCard(final Card card, CardActivity activity) {
        super(activity);
        viewModel.adCard = (AdCard) card;
    }


    /**
     * When playing, the countdown is shown and configured only for a non-skip ad that has not
     * started yet, and hidden otherwise. When not playing, it is hidden and configured with false,
     * using the same duration, text and listeners.
     */
    private void setVideoPlaying(final boolean isPlaying) {
        FullPageAdCustom ad = (FullPageAdCustom) viewModel.adCard.getAd();
        if (isPlaying) {
            if (ad.isNonSkipAd() && !videoStarted) {
                binding.mNonSkippableView.setVisibility(View.VISIBLE);
                binding.mNonSkippableView.configure(true, ad.getNonSkipAdDuration(), ad.getNonSkipAdText(), playbackListener, visibilityListener);
            } else {
                binding.mNonSkippableView.setVisibility(View.GONE);
            }
        } else {
            binding.mNonSkippableView.setVisibility(View.GONE);
            binding.mNonSkippableView.configure(false, ad.getNonSkipAdDuration(), ad.getNonSkipAdText(), playbackListener, visibilityListener);
        }
    }

    private void bindAdContent() {
        FullPageAdCustom ad = (FullPageAdCustom) viewModel.adCard.getAd();
        ad.getNativeCustomAd();
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        // The corner size rounds the CTA button, and the pixel height sizes the video container.
        float cornerSize = displayAgent.getDimension(viewModel.getActivity(), R.dimen.a);
        int videoHeight = displayAgent.getDimensionPixelSize(viewModel.getActivity(), R.dimen.k1);
        Utilities.setViewHeight(binding.videoContainer, videoHeight);
        Utilities.setCornerRadius(binding.ctaButton, cornerSize);
        if (!TextUtils.isEmpty(ad.getCta())) {
            binding.ctaButton.setText(ad.getCta());
        }
        int displayType = ad.getDisplayType();
        float displayPosition = ad.getDisplayPosition();
        // Playback starts only when there is a video URL, and it uses the ad's display type and
        // position.
        if (!TextUtils.isEmpty(ad.getVideoUrl())) {
            binding.mVideoPlayer.playVideo(ad.getVideoUrl(), displayType, displayPosition);
        }
        if (!TextUtils.isEmpty(ad.getCtaBackgroundColor())) {
            // Color.parseColor throws on a malformed string. The catch then leaves the default CTA
            // background and colorApplied false.
            try {
                int color = Color.parseColor(ad.getCtaBackgroundColor());
                colorApplied = true;
                binding.ctaButton.setBackgroundColor(color);
                binding.ctaDefaultBackground.setVisibility(View.GONE);
            } catch (Exception ignore) {
            }
        }
        boolean isShowVideoBackgroundImage = ad.isShowVideoBackgroundImage();
        String videoBackgroundImage = ad.getVideoBackgroundImage();
        // A request is built only if some image is needed. For example, with the background flag
        // false and a valid CTA colour, nothing loads.
        if (isShowVideoBackgroundImage || !colorApplied) {
            RequestBuilder<Drawable> requestBuilder = GlideApp.with(binding.getRoot().getContext()).load(videoBackgroundImage);
            if (ad.isBlurBackgroundImage()) {
                // Blurs with radius 16 and sampling 8, then overlays half-transparent black.
                requestBuilder = requestBuilder.apply(GlideOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(16, 8),
                    new ColorFilterTransformation(Color.parseColor("#80000000")))));
            }
            if (isShowVideoBackgroundImage) {
                // Each target gets its own clone, so the two loads do not share one request
                // builder.
                requestBuilder.clone().into(binding.backgroundImage);
            }
            if (!colorApplied) {
                requestBuilder.clone().into(binding.bottomBackgroundImage);
            }
        }
        // The same image is also drawn in mCustomImage with the ad's display type and position, or
        // that view is hidden when there is no image URL.
        if (!TextUtils.isEmpty(videoBackgroundImage)) {
            binding.mCustomImage.setDisplayType(displayType);
            binding.mCustomImage.setDisplayPosition(displayPosition);
            binding.mCustomImage.setVisibility(View.VISIBLE);
            GlideApp.with(binding.getRoot().getContext()).load(videoBackgroundImage).into(binding.mCustomImage);
        } else {
            binding.mCustomImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        binding.mVideoPlayer.release();
        setVideoPlaying(false);
    }

    @Override
    public void onHidden() {
        super.onHidden();
        binding.mVideoPlayer.pausePlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.mVideoPlayer.resumePlayback();
        setVideoPlaying(true);
    }

    @Override
    public void onSelectedChanged(final boolean isSelected) {
        super.onSelectedChanged(isSelected);
        if (isSelected) {
            binding.mVideoPlayer.resumePlayback();
        } else {
            binding.mVideoPlayer.pausePlayback();
        }
        setVideoPlaying(isSelected);
    }

    @Override
    protected DFPFullScreenVideoCardVM createViewModel(CardActivity activity) {
        return new DFPFullScreenVideoCardVM(this, activity);
    }

    @Override
    public void bindData() {
    }

    @Override
    protected CardDfpVideoFullscreenBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        super.inflateInternal(inflater, parent, attachToParent);
        bindAdContent();
        return binding;
    }

    @Override
    public void navigateAway() {
        super.navigateAway();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0;
    }
}
