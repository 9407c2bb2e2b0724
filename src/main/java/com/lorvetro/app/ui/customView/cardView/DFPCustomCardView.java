/*
 * Shows a full-page custom ad as a web-based custom card and drives a non-skippable overlay on top
 * of it. The constructor stores the card as an AdCard in the view model, and that card's
 * FullPageAdCustom supplies the overlay's duration and text. Every lifecycle and selection
 * callback here ends in updateAdVisibility, which shows and arms the overlay only while the card
 * is selected, the ad is flagged non-skippable and no load success has been reported. The overlay
 * talks back through two callbacks: one locks or unlocks paging on the hosting HomeActivity, the
 * other sets the overlay's visibility and latches adLoaded.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.databinding.CustomCardBinding;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewAction;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DFPCustomCardView extends BaseCustomCardView<DFPCustomCardViewModel> {
    /**
     * Handed to the overlay's configure call and bound to setOverlay, so the overlay itself
     * decides when paging is locked.
     */
    private final Function1<Boolean, Unit> onOverlayToggle;
    private final Function2<Boolean, Boolean, Unit> onAdVisibilityChanged;
    /**
     * Latched true by the first successful-load report and never reset in this class, so once
     * loaded the overlay stays hidden on every later selection.
     */
    private boolean adLoaded = false;

    public DFPCustomCardView(Card card, CardActivity activity) {
        super(activity);
        onOverlayToggle = this::setOverlay;
        onAdVisibilityChanged = this::setAdVisibility;
        // The cast throws ClassCastException if the card is not an AdCard.
        viewModel.adCard = (AdCard) card;
    }

    /**
     * Mapping is show=true unlocks paging and show=false locks it. The cast assumes the hosting
     * activity is a HomeActivity. The method returns Unit because it backs a Kotlin Function1.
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
     * A false adLoadSuccess never clears an earlier true, so adLoaded only moves from false to
     * true.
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
     * Case table: selected, non-skippable and not loaded shows the overlay and configures it with
     * true. Selected in any other case only hides it. Unselected hides it and configures it with
     * false, using the same duration, text and callbacks. Example: a non-skippable ad that already
     * reported success stays hidden when reselected.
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

    @Override
    public void onVisible() {
        super.onVisible();
        // Becoming visible takes the unselected path, so the overlay is hidden and configured with
        // false.
        updateAdVisibility(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown passes true, so it takes the selected branch and may show the overlay again if
        // the ad never loaded.
        updateAdVisibility(true);
    }

    @Override
    public void onSelectedChanged(boolean isSelected) {
        super.onSelectedChanged(isSelected);
        updateAdVisibility(isSelected);
    }

    /**
     * JavaScript bridge for the card's page that forwards ad clicks to the view model. The
     * action-bar toggle is deliberately empty for this card.
     */
    class DFPJsInterface extends BaseJsInterface {
        public DFPJsInterface(CardActivity activity) {
            super(activity, null);
        }

        @Override
        protected void toggleActionBar() {

        }

        @Override
        protected void onDfpAdClicked() {
            // Handles a click that leaves the app: the ad is recorded as opened and the native ad
            // click fires.
            viewModel.onAdClicked();
        }

        @Override
        protected void onDfpAdClickedWithoutAppSwitch() {
            // Handles a click that stays in the app and goes through the view model's CTA path.
            viewModel.onCtaClicked();
        }

        @Override
        @JavascriptInterface
        public String supportedActions() {
            // Page script reads this to learn the card's actions, which are all
            // CustomCardViewAction names joined by joinAllNames.
            return CustomCardViewAction.joinAllNames();
        }
    }

    @Override
    protected CustomCardViewJSInterface createJsInterface() {
        // The bridge gets the same activity the view model holds.
        return new DFPJsInterface(viewModel.activity);
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new BaseWebViewClient();
    }

    @Override
    protected DFPCustomCardViewModel createViewModel(CardActivity activity) {
        return new DFPCustomCardViewModel(this, activity);
    }
}
