/*
 * Shows a full-page custom ad as an animated-image card and manages a non-skippable overlay on top
 * of it. Inflation binds the ad in three steps: it sets the image's display position and type,
 * hands the URL to the view model for loading, then applies colours chosen by night mode.
 * Selection and lifecycle callbacks route through updateAdVisibility, which configures the overlay
 * with two listeners. The overlay reports back through these listeners to toggle the host
 * activity's paging and the overlay's own visibility, and to set the adShown flag that later calls
 * read.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.databinding.CardDfpGifAdBinding;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.UIUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPGifCardView extends CardView<CardDfpGifAdBinding, DFPGifCardViewModel> implements
    DFPGifCardViewNavigator {

    /**
     * Set to true by visibilityListener once the overlay reports itself shown, and nothing here
     * clears it, so later selections of this card keep the overlay hidden.
     */
    private boolean adShown = false;

    /**
     * viewModel is read when the overlay invokes this, not when the field is built. The card's
     * activity must be a HomeActivity, otherwise the cast throws ClassCastException.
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
     * The first flag sets the overlay's visibility and the second marks the ad as shown, so a call
     * with (false, true) hides the overlay and records it as shown.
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
     * The card must be an AdCard whose ad is a FullPageAdCustom, as the casts here and in
     * updateAdVisibility require. It is stored before inflation because bindAd reads it.
     */
    public DFPGifCardView(Card card, CardActivity cardActivity) {
        super(cardActivity);
        viewModel.adCard = (AdCard) card;
    }

    /**
     * With true, the overlay is made visible and configured active only for a non-skippable ad not
     * yet shown, and is simply hidden otherwise. With false it is hidden and configured inactive,
     * still receiving the duration, text and both listeners.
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

    private void bindAd(FullPageAdCustom fullPageAdCustom) {
        final String gifUrl = fullPageAdCustom.getGifImage();
        binding.gifImage.setDisplayPosition(fullPageAdCustom.getDisplayPosition());
        binding.gifImage.setDisplayType(fullPageAdCustom.getDisplayType());
        viewModel.loadGif(gifUrl, binding.gifImage);
        bindData();
    }

    /**
     * Runs the base handling first, then passes false so the overlay is hidden and configured
     * inactive.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        updateAdVisibility(false);
    }


    /**
     * Passes true, so the overlay is configured active here when the ad is non-skippable and
     * adShown is still false.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        updateAdVisibility(true);
    }

    /**
     * The selection state is passed straight through: selecting the card may show the overlay, and
     * deselecting always hides it.
     */
    @Override
    public void onSelectedChanged(boolean isSelectedView) {
        super.onSelectedChanged(isSelectedView);

        updateAdVisibility(isSelectedView);
    }

    /**
     * The container background and the progress tint are chosen as a pair by night mode; both are
     * colour resource ids, and the background is applied with setBackgroundResource.
     */
    @Override
    public void bindData() {
        int bgColor;
        if (viewModel.preferenceManager.isNightMode()) {
            bgColor = R.color.D4;
            UIUtils.tintIndeterminateProgress(viewModel.activity, binding.progressBar, R.color.w4);
        }
        else {
            bgColor = R.color.x8;
            UIUtils.tintIndeterminateProgress(viewModel.activity, binding.progressBar, R.color.N0);
        }

        binding.gifContainer.setBackgroundResource(bgColor);
    }

    @Override
    protected DFPGifCardViewModel createViewModel(CardActivity cardActivity) {
        return new DFPGifCardViewModel(this, cardActivity);
    }

    /**
     * bindAd runs after the base inflation step so that the binding's views exist; the same
     * binding is then returned.
     */
    @Override
    protected CardDfpGifAdBinding inflateInternal(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        super.inflateInternal(inflater, viewGroup, attachToParent);
        bindAd((FullPageAdCustom) viewModel.adCard.getAd());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.W;
    }
}
