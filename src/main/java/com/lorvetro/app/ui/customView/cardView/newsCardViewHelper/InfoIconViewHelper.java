/*
 * Drives the info icon and info label shown on flagged news cards. Attaching to a card measures
 * one label width per tenant from the stored representation strings. bind() first resets the card;
 * for a flagged card it then shows the icon, label and overlay, picks the width for the news
 * source's tenant, makes image and title taps run animate(), and may push two views down by a
 * margin. animate() toggles between the collapsed icon and the expanded label, using animatorSet
 * as a guard so only one run plays at a time. reset() removes the added margin, restores the
 * alphas and cancels any run.
 */
package com.lorvetro.app.ui.customView.cardView.newsCardViewHelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardViewModel;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.NewsUtils;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;

public class InfoIconViewHelper extends BaseNewsCardViewHelper {
    final private String tag = "InfoIconViewHelper";
    /**
     * Static, so all instances share the same interpolator objects.
     */
    static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    /**
     * Pixel widths: englishWidth and hindiWidth are the full label widths per tenant, labelWidth
     * is the one bind() chose, and iconWidth is the collapsed width.
     */
    float englishWidth, hindiWidth, labelWidth, iconWidth;

    /**
     * Non-null while a run is playing; animate() returns early while it is set, and the end
     * listeners clear it.
     */
    AnimatorSet animatorSet;
    /**
     * The extra top margin bind() added to both views, kept so reset() subtracts exactly that
     * amount; 0 means nothing was added.
     */
    private int appliedTopMargin;

    /**
     * Measures each representation string in the regular typeface at the size of dimension w, then
     * adds padding plus the icon width. Example: with 80 px of text, a 24 px icon and 12 dp = 36
     * px, englishWidth is 140 px. The Hindi label gets only 2 dp of padding.
     */
    private void measureLabelWidths() {
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        Context context = newsCardView.getBinding().getRoot().getContext();
        Typeface mBodyTypeface = Utils.getTypefaceForStyle(context, FontStyle.REGULAR);
        // The int pixel size is widened to float and used as the text size for measuring.
        float sourceFont = context.getResources().getDimensionPixelSize(R.dimen.w);

        englishWidth = StringUtils.measureTextWidth(newsCardView.getViewModel().preferenceManager.getImageUsedForRepresentation(Tenant.ENGLISH),
                mBodyTypeface, sourceFont);
        hindiWidth = StringUtils.measureTextWidth(newsCardView.getViewModel().preferenceManager.getImageUsedForRepresentation(Tenant.HINDI),
                mBodyTypeface, sourceFont);
        iconWidth = displayAgent.getDimensionPx(context, R.dimen.v);

        englishWidth += (Utilities.dpIntToPx(12) + iconWidth);
        hindiWidth += (Utilities.dpIntToPx(2) + iconWidth);
    }

    private void animate() {
        // A tap during a run is ignored, not queued.
        if (animatorSet != null) {
            return;
        }

        final NewsCardViewModel viewModel = newsCardView.getViewModel();

        final ConstraintLayout cardConstraintRoot = newsCardView.getBinding().cardConstraintRoot;
        final View cardSourceText = newsCardView.getBinding().cardSourceText;
        final View cardImageSeven = newsCardView.getBinding().cardImageSeven;

        // showInfoIcon true means the collapsed icon is showing, so this branch expands the label;
        // the else branch collapses it.
        if (viewModel.showInfoIcon.get()) {
            // Open label. Close icon.
            cardConstraintRoot.setPivotX(0);
            cardConstraintRoot.setAlpha(1);
            // Width grows from 0 to labelWidth over 200 ms by rewriting the layout width on each
            // frame, which relayouts the root every frame.
            ValueAnimator anim1 = ValueAnimator.ofInt(0, (int) labelWidth);
            anim1.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = cardConstraintRoot.getLayoutParams();
                layoutParams.width = val;
                cardConstraintRoot.setLayoutParams(layoutParams);
            });
            anim1.setInterpolator(accelerateInterpolator);
            anim1.setDuration(200);

            cardSourceText.setAlpha(0);
            // The source text fades in from 200 to 400 ms, so it appears only after the root has
            // reached full width.
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(cardSourceText, View.ALPHA, 0, 1);
            anim2.setDuration(200);
            anim2.setInterpolator(linearInterpolator);
            anim2.setStartDelay(200);

            cardImageSeven.setAlpha(1);
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(cardImageSeven, View.ALPHA, 1, 0);
            anim3.setDuration(150);
            anim3.setInterpolator(linearInterpolator);
            // The icon starts fading at 180 ms, 20 ms before the expansion ends, and is fully gone
            // at 330 ms.
            anim3.setStartDelay(200 - 20);

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(anim1, anim2, anim3);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The flag flips only when the run ends, so during expansion the icon still
                    // counts as shown.
                    viewModel.showInfoIcon.set(false);
                    animatorSet = null;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            // Open icon, close label
            cardConstraintRoot.setPivotX(cardConstraintRoot.getWidth());

            int duration = 200;
            ValueAnimator anim3 = ValueAnimator.ofInt((int) labelWidth, (int) iconWidth);
            anim3.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = cardConstraintRoot.getLayoutParams();
                layoutParams.width = val;
                cardConstraintRoot.setLayoutParams(layoutParams);
            });
            anim3.setInterpolator(accelerateInterpolator);
            anim3.setDuration(150);
            anim3.setStartDelay(duration);

            cardSourceText.setAlpha(1);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(cardSourceText, View.ALPHA, 1, 0);
            anim2.setDuration(duration);
            anim2.setInterpolator(linearInterpolator);
            anim2.setStartDelay(0);

            cardConstraintRoot.setAlpha(1);
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(cardConstraintRoot, View.ALPHA, 1, 0);
            anim1.setDuration(duration);
            anim1.setInterpolator(decelerateInterpolator);
            anim1.setStartDelay(335);

            // Unlike the expand branch, the flag is set at the start of this run, so a tap after
            // it ends expands again.
            viewModel.showInfoIcon.set(true);
            cardImageSeven.setAlpha(0);
            ObjectAnimator anim4 = ObjectAnimator.ofFloat(cardImageSeven, View.ALPHA, 0, 1);
            anim4.setDuration(duration);
            anim4.setInterpolator(linearInterpolator);
            anim4.setStartDelay(435);

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(anim3, anim2, anim1, anim4);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // showInfoIcon was already set when the run began, so only the guard needs
                    // clearing here.
                    animatorSet = null;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

    }

    @Override
    public void setNewsCardView(NewsCardView newsCardView) {
        super.setNewsCardView(newsCardView);
        // Widths are measured once per attach, so later changes to the representation strings are
        // not measured until the helper is attached again.
        measureLabelWidths();
    }

    @Override
    void reset() {
        super.reset();
        NewsCardViewModel viewModel = newsCardView.getViewModel();

        viewModel.showInfoIcon.set(false);
        viewModel.showInfoLabel.set(false);
        viewModel.showInfoOverlay.set(false);
        viewModel.titleClickListener = null;

        // Subtracting exactly the stored amount stops the margins from growing each time a card is
        // rebound.
        if (appliedTopMargin != 0) {
            MainCardBinding binding = newsCardView.getBinding();
            RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) binding.cardFrameTwo.getLayoutParams();
            frameLayoutParams.topMargin -= appliedTopMargin;
            binding.cardFrameTwo.setLayoutParams(frameLayoutParams);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.cardConstraintRoot.getLayoutParams();
            layoutParams.topMargin -= appliedTopMargin;
            binding.cardConstraintRoot.setLayoutParams(layoutParams);
            appliedTopMargin = 0;
        }

        // A hidden root and an opaque icon are the resting state that the expand branch of
        // animate() starts from.
        newsCardView.getBinding().cardConstraintRoot.setAlpha(0f);
        newsCardView.getBinding().cardImageSeven.setAlpha(1f);

        // The guard is cleared after cancelling so the next animate() call is not blocked.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = null;
    }

    public void bind() {
        reset();
        // Only flagged news shows the info UI; any other card stays in the state reset() left.
        if (NewsUtils.isNewsFlagged(newsCardView.getViewModel().getNewsCard().getModel())) {
            NewsCardViewModel viewModel = newsCardView.getViewModel();

            viewModel.showInfoIcon.set(true);
            viewModel.showInfoLabel.set(true);
            viewModel.showInfoOverlay.set(true);

            // Image and title taps share the same 300 ms debounced toggle.
            viewModel.imageClickListener = new DebouncedClickListener(300, () -> {
                animate();
            });

            viewModel.titleClickListener = new DebouncedClickListener(300, () -> {
                animate();
            });

            // The tenant comes from the news source's language code; HINDI uses hindiWidth, and
            // every other tenant uses englishWidth.
            Tenant imageTenant = Tenant.fromLanguageCode(newsCardView.getViewModel().getNewsCard().getModel().news.getSource());
            String representation = newsCardView.getViewModel().preferenceManager.getImageUsedForRepresentation(imageTenant);
            newsCardView.getBinding().cardSourceText.setText(representation);
            if (imageTenant == Tenant.HINDI) {
                labelWidth = hindiWidth;
            } else {
                labelWidth = englishWidth;
            }

            // When publisher info is shown, the frame and the root both move down by dimension u,
            // and the amount is recorded for reset().
            if (newsCardView.getViewModel().getNewsCard().getModel().isShowPublisherInfo()) {
                MainCardBinding binding = newsCardView.getBinding();
                int margin = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.u);

                RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) binding.cardFrameTwo.getLayoutParams();
                frameLayoutParams.topMargin += margin;
                binding.cardFrameTwo.setLayoutParams(frameLayoutParams);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.cardConstraintRoot.getLayoutParams();
                layoutParams.topMargin += margin;
                binding.cardConstraintRoot.setLayoutParams(layoutParams);
                appliedTopMargin = margin;
            }
        }
    }
}
