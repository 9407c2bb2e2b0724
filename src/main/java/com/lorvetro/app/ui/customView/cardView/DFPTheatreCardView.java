/*
 * Shows a full-page custom ad as a card with a thumbnail image, an optional video and a
 * non-skippable overlay. Inflation loads the media: the thumbnail and the video are each loaded
 * only when their URL is non-empty, and the video's vertical placement and aspect ratio come from
 * the ad. Lifecycle and selection callbacks pause, resume or release the player, then route
 * through updateAdVisibility. That method configures the overlay with listeners that toggle the
 * activity's paging and record in adShown that the overlay has been shown.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.databinding.CardDfpTheatreVideoBinding;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPTheatreCardView extends CardView<CardDfpTheatreVideoBinding, DFPTheatreCardViewModel> implements
    DFPTheatreNavigator {

    /**
     * Read by updateAdVisibility to skip the overlay once visibilityListener has reported it
     * shown; nothing here clears it.
     */
    private boolean adShown = false;

    /**
     * The activity must be a HomeActivity. The cast happens on each call, so a different activity
     * fails only when the overlay calls back.
     */
    private final Function1<Boolean, Unit> fullscreenListener = (enabled) -> {
        HomeActivity activity  = (HomeActivity)viewModel.activity;
        if (enabled) {
            activity.enablePaging();
        }
        else {
            activity.disablePaging();
        }
        return Unit.INSTANCE;
    };

    /**
     * The first flag drives the overlay's visibility and the second records that it was shown, so
     * (true, false) shows the overlay without marking it.
     */
    private final Function2<Boolean, Boolean, Unit> visibilityListener = (enabled, shown) -> {
        if (shown) {
            adShown = true;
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
     * The card must be an AdCard holding a FullPageAdCustom. Assigning it here precedes inflation,
     * where loadAdMedia reads it.
     */
    public DFPTheatreCardView(Card card, CardActivity cardActivity) {
        super(cardActivity);
        viewModel.adCard = (AdCard) card;
    }

    /**
     * True activates the overlay for a non-skippable ad that has not been shown yet, and hides it
     * otherwise. False hides the overlay and configures it inactive.
     */
    private void updateAdVisibility(boolean onPanelVisible) {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();
        if (onPanelVisible) {
            // the non-skippable overlay is shown only once per card
            if (fullPageAdCustom.isNonSkipAd() && !adShown) {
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

    /**
     * Loads the media first, then calls bindData, which does nothing for this card.
     */
    private void bindAd() {
        loadAdMedia();
        bindData();
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing image or video URL skips its load, and
     * without a video the player's layout params stay untouched.
     */
    private void loadAdMedia() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();

        if (!TextUtils.isEmpty(fullPageAdCustom.getImage())) {
            GlideApp.with(binding.getRoot().getContext())
            .load(fullPageAdCustom.getImage())
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(binding.thumbnailImage);
        }

        if (!TextUtils.isEmpty(fullPageAdCustom.getVideoUrl())) {
            ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.videoPlayer.getLayoutParams();

            float verticalBias;
            String videoPositon = fullPageAdCustom.getVideoPosition();
            // The empty check must come before the switch, since switching on a null string throws
            // NullPointerException. Positions map to vertical bias: "top" gives 0.2, "bottom" 0.8,
            // and anything else 0.5.
            if (TextUtils.isEmpty(videoPositon)) {
                verticalBias = 0.5f;
            } else {
                switch (videoPositon) {
                    case "top":
                        verticalBias = 0.2f;
                        break;
                    case "bottom":
                        verticalBias = 0.8f;
                        break;
                    // default falls through into the "center" case, so unknown values also get
                    // 0.5.
                    default:
                    case "center":
                        verticalBias = 0.5f;
                        break;
                }
            }

            layoutParams.verticalBias = verticalBias;
            // A missing, zero or negative ratio falls back to 0.5625.
            float videoRatio = fullPageAdCustom.getVideoAspectRatio();
            // fall back to a default ratio when none is given
            if (videoRatio <=0f) {
                videoRatio = 0.5625f;
            }
            // The H prefix makes ConstraintLayout derive the height from the width at a
            // width:height of 1:ratio, so ratio 0.5625 with width 1080 gives height 607.5.
            // Locale.US keeps a decimal point in the formatted number (0.562500) whatever the
            // device locale.
            layoutParams.dimensionRatio = String.format(Locale.US,"H,1:%f",
                videoRatio);
            // The modified params must be set back for the new bias and ratio to take effect, and
            // this happens before playback starts.
            binding.videoPlayer.setLayoutParams(layoutParams);

            binding.videoPlayer.playVideoWithProgress(fullPageAdCustom.getVideoUrl(), false, true);
        }
    }


    @Override
    public void bindData() {

    }

    /**
     * Releases the player and hides the overlay whenever this callback fires.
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
     * Resumes playback and passes true, so a non-skippable ad not yet shown gets the overlay
     * configured active here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.videoPlayer.resumePlayback();
        updateAdVisibility(true);
    }

    /**
     * The player follows the selection state, and the same flag decides whether the overlay may
     * appear.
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
    protected DFPTheatreCardViewModel createViewModel(CardActivity cardActivity) {
        return new DFPTheatreCardViewModel(this, cardActivity);
    }

    /**
     * Media loading runs after the base inflation step so that the binding's views exist.
     */
    @Override
    protected CardDfpTheatreVideoBinding inflateInternal(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        super.inflateInternal(inflater, viewGroup, attachToParent);
        bindAd();
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.X;
    }
}
