/*
 * Plays a full-page custom ad's video in a player view, with the same non-skippable overlay rules
 * as the custom card view. Inflation works out the mute state from the ad's audio type, sends taps
 * to the view model and starts the video URL if one is present. Visibility and selection callbacks
 * pause, resume or release the player and then call updateAdVisibility. The overlay's callbacks
 * lock or unlock paging on the HomeActivity and latch adLoaded.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.databinding.CardDfpFullscreenAnimatedBinding;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPFullScreenAnimatedCardView
        extends CardView<CardDfpFullscreenAnimatedBinding, DFPFullScreenAnimatedCardViewModel>
        implements DFPFullScreenAnimatedCardViewNavigator {

    private final Function1<Boolean, Unit> onOverlayToggle;
    private final Function2<Boolean, Boolean, Unit> onAdVisibilityChanged;
    /**
     * Set by the first load-success report. After that, the overlay stays hidden on reselection.
     */
    private boolean adLoaded = false;

    public DFPFullScreenAnimatedCardView(Card card, CardActivity activity) {
        super(activity);
        onOverlayToggle = this::setOverlay;
        onAdVisibilityChanged = this::setAdVisibility;
        viewModel.adCard = (AdCard) card;
    }

    /**
     * show=true unlocks paging and show=false locks it. The cast requires a HomeActivity host.
     */
    private Unit setOverlay(boolean show) {
        HomeActivity homeActivity = (HomeActivity) viewModel.activity;
        if (show) {
            homeActivity.setPagingLocked(false);
        } else {
            homeActivity.setPagingLocked(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * adLoaded only ever goes from false to true here.
     */
    private Unit setAdVisibility(boolean isVisible, boolean adLoadSuccess) {
        if (adLoadSuccess) {
            adLoaded = true;
        }
        if (isVisible) {
            binding.nonSkippableLayout.setVisibility(View.VISIBLE);
        } else {
            binding.nonSkippableLayout.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Selected, non-skippable and not yet loaded shows and arms the overlay. Selected in any other
     * case just hides it. Unselected hides it and configures it with false.
     */
    private void updateAdVisibility(boolean isSelected) {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.getAdCard().getAd();
        if (isSelected) {
            if (fullPageAdCustom.isNonSkipAd() && !adLoaded) {
                binding.nonSkippableLayout.setVisibility(View.VISIBLE);
                binding.nonSkippableLayout.configure(true,
                    fullPageAdCustom.getNonSkipAdDuration(),
                    fullPageAdCustom.getNonSkipAdText(),
                    onOverlayToggle,
                    onAdVisibilityChanged);
            } else {
                binding.nonSkippableLayout.setVisibility(View.GONE);
            }
        } else {
            binding.nonSkippableLayout.setVisibility(View.GONE);
            binding.nonSkippableLayout.configure(false,
                fullPageAdCustom.getNonSkipAdDuration(),
                fullPageAdCustom.getNonSkipAdText(),
                onOverlayToggle,
                onAdVisibilityChanged);
        }
    }

    /**
     * Mute resolution: NO_AUDIO is muted, AUDIO is unmuted, and USER_SPECIFIED_AUDIO or a null
     * type follow the user's mute preference. Any other string keeps the default of muted.
     * Example: the type "AUDIO" gives mute=false.
     */
    private void setupAudioAndClicks() {
        FullPageAdCustom fullPageAdCustom = (FullPageAdCustom) viewModel.adCard.getAd();
        String audioSetting = fullPageAdCustom.getAudioType();
        boolean mute = true;
        if (audioSetting != null) {
            switch (audioSetting) {
                case "NO_AUDIO":
                    mute = true;
                    break;
                case "AUDIO":
                    mute = false;
                    break;
                case "USER_SPECIFIED_AUDIO":
                    mute = viewModel.preferenceManager.isMuteVideoPreference();
                    break;
            }
        } else {
            mute = viewModel.preferenceManager.isMuteVideoPreference();
        }
        // Releases any earlier player state before applying mute and starting playback again.
        binding.videoPlayerView.release();
        binding.videoPlayerView.setMuted(mute);
        //CTA and clicks
        binding.videoPlayerView.setOnClickListener(v -> {
            // The view model decides whether a tap navigates away or counts as an ad click.
            viewModel.onContentClicked();
        });
        // Playback is not started for an empty or null video URL.
        if (!TextUtils.isEmpty(fullPageAdCustom.getVideoUrl())) {
            binding.videoPlayerView.playVideoWithProgress(fullPageAdCustom.getVideoUrl(), true, false);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Becoming visible releases the player and takes the unselected overlay path.
        binding.videoPlayerView.release();
        updateAdVisibility(false);
    }

    @Override
    public void onHidden() {
        super.onHidden();
        binding.videoPlayerView.pausePlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown resumes playback and takes the selected overlay path.
        binding.videoPlayerView.resumePlayback();
        updateAdVisibility(true);
    }

    @Override
    public void onSelectedChanged(boolean isSelected) {
        super.onSelectedChanged(isSelected);
        // Playback follows selection: it resumes when the card is selected and pauses when it is
        // deselected.
        if (isSelected) {
            binding.videoPlayerView.resumePlayback();
        } else {
            binding.videoPlayerView.pausePlayback();
        }
        updateAdVisibility(isSelected);
    }

    @Override
    protected DFPFullScreenAnimatedCardViewModel createViewModel(CardActivity activity) {
        return new DFPFullScreenAnimatedCardViewModel(this, activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_dfp_fullscreen_animated;
    }

    @Override
    protected CardDfpFullscreenAnimatedBinding inflateInternal(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        super.inflateInternal(inflater, container, attachToParent);
        // Runs after super.inflateInternal, and this method then returns that call's binding.
        setupAudioAndClicks();
        return binding;
    }

    @Override
    public void bindData() {
        // No additional bindings are required
    }
}
