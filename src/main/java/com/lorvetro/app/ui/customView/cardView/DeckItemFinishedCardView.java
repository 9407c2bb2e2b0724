/*
 * Renders the card shown once a deck is finished: an animated cover image, a gradient title,
 * tenant-localized texts, a star rating bar and two tappable texts. The taps report analytics and
 * call back to the deck activity. The constructor stores the card in the view model, and inflation
 * then runs bindData, which starts the entrance animation, fills the texts, wires the listeners
 * and applies night or day colors. The animation replays whenever the card becomes selected, and a
 * running flag stops overlapping runs. The deck activity supplies the callbacks through
 * setInteractionListener.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardDeckItemFinishedBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.deck.DeckFinishedCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class DeckItemFinishedCardView extends CardView<CardDeckItemFinishedBinding, DeckItemFinishedCardViewModel> implements
        DeckItemFinishedCardNavigator {

    /**
     * Set by the deck activity; until then it is null, and a tap on the review text does nothing.
     */
    private DeckCardActivity.DeckActivityInteractionListener interactionListener;
    /**
     * True from start until the set ends, so startAnimation cannot restart a run that is still
     * going.
     */
    private boolean animating = false;
    private AnimatorSet animatorSet = null;

    public DeckItemFinishedCardView(Card card, CardActivity activity) {
        super(activity);
        viewModel.setFinishedCard((DeckFinishedCard) card);
    }

    /**
     * The image phase runs first and the content phase follows. The image shrinks from scale 100
     * to 1 over 300 ms while its alpha fades in over 900 ms. The content phase therefore starts
     * only after the whole image set ends at 900 ms. Top and footer then slide from translationY
     * 250 (300 * 5 / 6 in long arithmetic) to 0 while fading in over 300 ms, about 1200 ms in
     * total.
     */
    private AnimatorSet buildAnimatorSet() {
        animatorSet = new AnimatorSet();
        AnimatorSet contentAnimatorSet = new AnimatorSet();
        long duration = 300;
        contentAnimatorSet.playTogether(ObjectAnimator.ofFloat(binding.topLayout, "translationY", duration * 5 / 6, 0L).setDuration(duration),
                ObjectAnimator.ofFloat(binding.footerLayout, "translationY", duration * 5 / 6, 0L).setDuration(duration),
                ObjectAnimator.ofFloat(binding.topLayout, "alpha", 0, 1).setDuration(duration),
                ObjectAnimator.ofFloat(binding.footerLayout, "alpha", 0, 1).setDuration(duration));

        AnimatorSet imageAnimatorSet = new AnimatorSet();
        imageAnimatorSet.playTogether(ObjectAnimator.ofFloat(binding.coverImage, "alpha", 0, 1).setDuration(900),
                ObjectAnimator.ofFloat(binding.coverImage, "scaleX", 100, 1).setDuration(duration),
                ObjectAnimator.ofFloat(binding.coverImage, "scaleY", 100, 1).setDuration(duration));
        animatorSet.playSequentially(imageAnimatorSet, contentAnimatorSet);
        return animatorSet;
    }

    private void startAnimation() {
        if (animating) {
            return;
        }
        animatorSet = buildAnimatorSet();
        // Top and footer are hidden before start, because their own fade-in animators only take
        // effect once the 900 ms image phase ends; without this they would show at full opacity
        // until then.
        binding.footerLayout.setAlpha(0.00f);
        binding.topLayout.setAlpha(0.00f);
        animatorSet.start();
        animating = true;
        // Clears the flag when the set ends; AnimatorSet also calls onAnimationEnd after a cancel,
        // so a cancelled run can be started again.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
    }

    /**
     * Reads night mode from the preference manager on every call, so rebinding picks up a theme
     * switch.
     */
    private void applyThemeColors() {
        boolean isDarkTheme = viewModel.preferenceManager.isNightMode();

        binding.rootLayout.setBackgroundResource(isDarkTheme ? R.color.w1 : R.color.x8);
        binding.cardView.setBackgroundResource(isDarkTheme ? R.color.w1 : R.color.x8);
        binding.priceView.setTextColor(UIUtils.getColorOrZero(getViewModel().getContext(), isDarkTheme ? R.color.y1 : R.color.w));
        binding.dateView.setTextColor(UIUtils.getColorOrZero(getViewModel().getContext(), isDarkTheme ? R.color.y1 : R.color.w));


    }


    /**
     * Replays the entrance animation each time the card gains selection; the request is ignored
     * while a run is still in progress.
     */
    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);
        if (selected) startAnimation();
    }

    @Override
    public void bindData() {
        // bindData runs during inflation, so the first run starts before any selection, and a
        // selection that arrives during that run does not restart it.
        startAnimation();

        Tenant tenant = viewModel.getFinishedCard().getModel().getTenant();
        Context context = getViewModel().getActivity();
        binding.titleView.setText(viewModel.getFinishedCard().getFinishText1());
        binding.priceView.setText(viewModel.getFinishedCard().getFinishText2());
        binding.dateView.setText(Utilities.getTenantString(context, tenant, R.string.A1));
        binding.nameView.setText(Utilities.getTenantString(context, tenant, R.string.C1));
        binding.reviewView.setText(Utilities.getTenantString(context, tenant, R.string.h1));
        int[] gradientColors = context.getResources().getIntArray(R.array.a);
        UIUtils.applyGradientText(binding.titleView, gradientColors);
        // Only when a listener is set does the tap send the back-to-feed event and ask the
        // activity to close.
        binding.reviewView.setOnClickListener(view -> {
            if (interactionListener != null) {
                viewModel.analyticsManager.sendDeckFinishBackToFeed(viewModel.getFinishedCard().getModel());
                interactionListener.onCloseRequested(true);
            }

        });

        boolean isDarkTheme = viewModel.preferenceManager.isNightMode();

        binding.ratingBar.setEmptyDrawableRes(isDarkTheme ? R.drawable.Z1 : R.drawable.W1);
        binding.ratingBar.setFilledDrawableRes(isDarkTheme ? R.drawable.Y1 : R.drawable.X1);
        binding.ratingBar.setClearRatingEnabled(false);
        // A rating above zero shows the detailed-feedback text and zero hides it. Every change,
        // including one to zero, is reported with the rating truncated to an int, so 3.5 is sent
        // as 3.
        binding.ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            if (rating > 0) binding.nameView.setVisibility(View.VISIBLE);
            else binding.nameView.setVisibility(View.INVISIBLE);
            viewModel.analyticsManager.sendDeckFeedbackStarsClicked(viewModel.getFinishedCard().getModel(), (int) rating);
        });

        // Opens detailed feedback through the activity listener, then logs the click.
        binding.nameView.setOnClickListener(view -> {
            interactionListener.onFeedbackRequested();
            viewModel.analyticsManager.sendDeckFeedbackDetailedClicked(viewModel.getFinishedCard().getModel());
        });
        applyThemeColors();
    }

    @Override
    protected DeckItemFinishedCardViewModel createViewModel(CardActivity activity) {
        return new DeckItemFinishedCardViewModel(this, activity);
    }

    @Override
    protected CardDeckItemFinishedBinding inflateInternal(LayoutInflater inflater,
                                                          ViewGroup parent,
                                                          boolean attachToRoot) {
        // The superclass inflation has to set binding before bindData reads it, and that same
        // binding is returned.
        super.inflateInternal(inflater, parent, attachToRoot);
        bindData();
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.N;
    }

    /**
     * Supplies the activity callbacks. The detailed-feedback tap calls the listener without
     * checking it, so the listener must be set before that text can be tapped.
     */
    public void setInteractionListener(DeckCardActivity.DeckActivityInteractionListener listener) {
        this.interactionListener = listener;
    }

}
