/*
 * Lays out a two-part full-page custom ad card. The upper info area holds a video, a thumbnail, a
 * background image and a call-to-action text, and a bottom image's loaded size reshapes that area.
 * setupView computes heights from display dimensions, starts the video when a URL is given, parses
 * an optional CTA colour and loads the images through Glide. hasBackgroundColor, set while parsing
 * the colour, decides where the background image goes. When the bottom image loads, its listener
 * posts adjustImageHeight, which resizes the info area from the card width, the image's intrinsic
 * ratio and viewModel.ratio; selection and lifecycle callbacks drive the player and the
 * non-skippable overlay.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.CardDfpTwoInOneBinding;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.Utilities;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPTwoInOneCardView extends CardView<CardDfpTwoInOneBinding, DFPTwoInOneCardViewModel> implements
    DFPTwoInOneCardViewNavigator {

    /**
     * Stays false unless the CTA colour parses, and also decides whether the background request is
     * loaded into muteButton.
     */
    boolean hasBackgroundColor;
    /**
     * Set once the overlay reports its second flag as true, after which it suppresses the overlay
     * on later selections.
     */
    private boolean imageLoaded = false;

    /**
     * The activity must be a HomeActivity; the cast happens each time the overlay calls back.
     */
    private final Function1<Boolean, Unit> fullscreenListener = (enabled) -> {
        HomeActivity activity = (HomeActivity) viewModel.activity;
        if (enabled) {
            activity.enablePaging();
        }
        else {
            activity.disablePaging();
        }
        return Unit.INSTANCE;
    };

    /**
     * The first flag drives the overlay's visibility and the second sets imageLoaded, so (false,
     * true) hides the overlay and records it.
     */
    private final Function2<Boolean, Boolean, Unit> visibilityListener = (enabled, adloaded) -> {
        if (adloaded) {
            imageLoaded = true;
        }
        if (enabled) {
            binding.nonSkippableLayout.setVisibility(View.VISIBLE);
        }
        else {
            binding.nonSkippableLayout.setVisibility((View.GONE));
        }
        return Unit.INSTANCE;
    };

    /**
     * The card must be an AdCard holding a FullPageAdCustom. It is stored before inflation, where
     * setupView reads it.
     */
    public DFPTwoInOneCardView(Card card, CardActivity cardActivity) {
        super(cardActivity);
        viewModel.adCard = (AdCard) card;
    }

    /**
     * Returns the larger of two heights, so the info area is never shorter than the report action
     * and info heights combined.
     */
    private int computeCardHeight() {
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        int reportActionHeight = displayAgent.getDimensionPixelSize(viewModel.activity, R.dimen.G);
        int infoHeight = displayAgent.getDimensionPixelOffset(viewModel.activity, R.dimen.F);
        int textHeight = reportActionHeight + infoHeight;

        // Takes the short screen side minus 2 px, divides by 1.25 and rounds: 1080 gives 1078 /
        // 1.25 = 862.4, and adding 0.5 then truncating gives 862.
        int cardHeight = (int) ((InShortsApp.getScreenShortSidePx() - 2) /1.25f + 0.5f);
        return Math.max(textHeight, cardHeight);
    }

    /**
     * True activates the overlay only for a non-skippable ad while imageLoaded is false, and hides
     * it otherwise. False hides the overlay and configures it inactive.
     */
    private void updateAdVisibility(boolean onPanelVisible) {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();
        if (onPanelVisible) {
            // the non-skippable overlay is shown only once per card
            if (fullPageAdCustom.isNonSkipAd() && !imageLoaded) {
                binding.nonSkippableLayout.setVisibility(View.VISIBLE);
                binding.nonSkippableLayout.configure(true, fullPageAdCustom.getNonSkipAdDuration(), fullPageAdCustom.getNonSkipAdText(),
                    fullscreenListener, visibilityListener);
            }
            else {
                binding.nonSkippableLayout.setVisibility(View.GONE);
            }
        }
        else {
            binding.nonSkippableLayout.setVisibility(View.GONE);
            binding.nonSkippableLayout.configure(false, fullPageAdCustom.getNonSkipAdDuration(), fullPageAdCustom.getNonSkipAdText(),
                fullscreenListener, visibilityListener);
        }
    }

    private void setupView() {
        bindAdContent();
        bindData();
    }

    private void bindAdContent() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();
        fullPageAdCustom.getNativeCustomAd();

        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        int cardHeight = computeCardHeight();
        float infoFontSize = displayAgent.getDimension(viewModel.activity, R.dimen.a);
        // The info area starts at computeCardHeight; adjustImageHeight may change it once the
        // bottom image loads.
        Utilities.setViewHeight(binding.infoLayout, cardHeight);

        int reportActionHeight = displayAgent.getDimensionPixelSize(viewModel.activity, R.dimen.j1);
        Utilities.setViewHeight(binding.adContainer, reportActionHeight);
        // The CTA text takes the info font size, already in pixels, through setTextSizePx.
        Utilities.setTextSizePx(binding.actionText, infoFontSize);

        if (!TextUtils.isEmpty(fullPageAdCustom.getCta())) {
            binding.actionText.setText(fullPageAdCustom.getCta());
        }

        int displayType = fullPageAdCustom.getDisplayType();
        float displayPosition = fullPageAdCustom.getDisplayPosition();

        if (!TextUtils.isEmpty(fullPageAdCustom.getVideoUrl())) {
            binding.videoPlayer.playVideo(fullPageAdCustom.getVideoUrl(), displayType, displayPosition);
        }

        // A zero ratio leaves viewModel.ratio at its previous value; getCropWidth later clamps
        // whatever value is stored to the range 1.25 to 3.
        float ratio = fullPageAdCustom.getVideoAspectRatio();
        if (ratio!=0) {
            viewModel.ratio = fullPageAdCustom.getVideoAspectRatio();
        }

        // Color.parseColor throws on an unrecognised string, and the catch swallows the exception,
        // leaving hasBackgroundColor false and the overlay as it was. This block must run before
        // the background block, which reads hasBackgroundColor.
        if (!TextUtils.isEmpty(fullPageAdCustom.getCtaBackgroundColor())) {
            try {
                int color = Color.parseColor(fullPageAdCustom.getCtaBackgroundColor());
                hasBackgroundColor = true;
                binding.actionText.setBackgroundColor(color);
                binding.overlayView.setVisibility(View.GONE);
            }
            catch (Exception e) {
            }
        }

        // The play button is made visible before its image loads; the listener then adjusts the
        // info area once the drawable is in place.
        if (!TextUtils.isEmpty(fullPageAdCustom.getBottomImage())) {
            binding.playButton.setVisibility(View.VISIBLE);
            GlideApp.with(binding.getRoot().getContext())
                .load(fullPageAdCustom.getBottomImage())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new BottomImageLoadListener(this))
                .into(binding.playButton);
        }

        boolean useVideoBackgroundImage = fullPageAdCustom.isShowVideoBackgroundImage();
        String videoBackgroundImage = fullPageAdCustom.getVideoBackgroundImage();

        // A request is built only when it has at least one target: the background image view when
        // that option is enabled, or muteButton when no CTA colour was parsed.
        if (useVideoBackgroundImage || !hasBackgroundColor) {
            RequestBuilder<Drawable> backgroundRequest = GlideApp.with(binding.getRoot().getContext())
                .load(videoBackgroundImage);

            boolean blurImage = fullPageAdCustom.isBlurBackgroundImage();

            // The blur runs first, then a semi-transparent black colour filter is laid over the
            // blurred bitmap.
            if (blurImage) {
                MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                    new BlurTransformation(16, 8),
                    new ColorFilterTransformation(Color.parseColor("#80000000")));
                backgroundRequest = backgroundRequest.apply(GlideOptions.withTransformation(multi))
                    ;
            }

            // Each target gets its own clone, so loading into one does not reuse the request
            // object meant for the other.
            if (useVideoBackgroundImage) {
                backgroundRequest.clone().into(binding.backgroundImage);
            }
            if (!hasBackgroundColor) {
                backgroundRequest.clone().into(binding.muteButton);
            }
        }

        // The thumbnail reuses the same URL without blur and takes the ad's display type and
        // position; an empty URL hides it.
        if (!TextUtils.isEmpty(videoBackgroundImage)) {
            binding.thumbnailImage.setDisplayType(displayType);
            binding.thumbnailImage.setDisplayPosition(displayPosition);
            binding.thumbnailImage.setVisibility(View.VISIBLE);
            GlideApp.with(binding.getRoot().getContext())
                .load(videoBackgroundImage)
                .into(binding.thumbnailImage);
        }
        else {
            binding.thumbnailImage.setVisibility(View.GONE);
        }


    }

    @Override
    public void bindData() {

    }

    /**
     * Releases the player and hides the overlay each time this callback fires.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        binding.videoPlayer.release();
        updateAdVisibility(false);

    }

    @Override
    public void onHidden() {
        super.onHidden();
        binding.videoPlayer.pausePlayback();
    }

    /**
     * Resumes playback and passes true, so the overlay can be configured active here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.videoPlayer.resumePlayback();
        updateAdVisibility(true);
    }

    /**
     * The player and the overlay both follow the selection state.
     */
    @Override
    public void onSelectedChanged(boolean isSelectedView) {
        super.onSelectedChanged(isSelectedView);
        if (isSelectedView) {
            binding.videoPlayer.resumePlayback();
        }
        else {
            binding.videoPlayer.pausePlayback();
        }
        updateAdVisibility(isSelectedView);
    }

    @Override
    protected DFPTwoInOneCardViewModel createViewModel(CardActivity cardActivity) {
        return new DFPTwoInOneCardViewModel(this, cardActivity);
    }

    /**
     * Divides the card width by the ratio clamped to 1.25..3: width 1080 with ratio 0 gives 1080 /
     * 1.25 = 864, and with ratio 4 it gives 360. It reads the live width, so the result is 0
     * before layout.
     */
    int getCropWidth(float ratio) {
        int cardWidth = binding.clickableLayout.getWidth();
        return (int) (cardWidth / Math.min(Math.max(1.25f, ratio), 3));
    }

    /**
     * setupView runs after the base inflation step so that the binding's views exist.
     */
    @Override
    protected CardDfpTwoInOneBinding inflateInternal(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        super.inflateInternal(inflater, viewGroup, attachToParent);
        setupView();
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.Y;
    }

    /**
     * Acts only when the play button is visible and already holds a drawable, so it must run after
     * Glide has set the image.
     */
    void adjustImageHeight() {
        if (binding.playButton.getVisibility() == View.VISIBLE) {
            Drawable drawable = binding.playButton.getDrawable();
            if (drawable != null) {
                float intrinsicHeight = drawable.getIntrinsicHeight();
                float intrinsicWidth = drawable.getIntrinsicWidth();

                float ratio = 1.0f * intrinsicWidth / intrinsicHeight;
                int availableWidth = binding.clickableLayout.getWidth();

                int height = binding.playButton.getHeight();
                int infoLayoutHeight = binding.infoLayout.getHeight();

                // The height the bottom image needs at full card width; for example, a 1080x360
                // drawable in a 1080 px card needs 360.
                int adjustedHeight = (int) (availableWidth / ratio);

                // give the bottom image its full height, but keep the info area at least the crop height
                int adjustedInfoLayout = infoLayoutHeight - (adjustedHeight - height);
                // The info area gives up what the image gains: an info area of 900 with the image
                // growing from 200 to 360 leaves 740, which is then raised to the crop height if
                // it falls below it.
                int cropWidth = getCropWidth(viewModel.ratio);
                adjustedInfoLayout = Math.max(cropWidth, adjustedInfoLayout);
                Utilities.setViewHeight(binding.infoLayout, adjustedInfoLayout);
            }
        }

    }

    /**
     * Static, so it reaches the card view only through its own field.
     */
    private static class BottomImageLoadListener implements RequestListener<Drawable> {
        final DFPTwoInOneCardView cardView;

        BottomImageLoadListener(DFPTwoInOneCardView view) {
            this.cardView = view;
        }

        /**
         * Returning false lets Glide set the drawable on the target itself, and posting defers
         * adjustImageHeight until after that, when getDrawable returns the image.
         */
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirst) {
            ((CardDfpTwoInOneBinding)this.cardView.binding).playButton.post(() -> this.cardView.adjustImageHeight());
            return false;
        }

        /**
         * A failed load changes nothing, so the info area keeps its initial height.
         */
        @Override
        public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirst) {
            return false;
        }
    }
}
