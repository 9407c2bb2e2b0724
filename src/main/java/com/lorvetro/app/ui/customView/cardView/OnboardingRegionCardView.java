/*
 * Runs the onboarding card where the user picks a region, and drives a looping hint animation on
 * it. The constructor preloads the stored region when region changes are enabled. onTenantChanged
 * then reveals the options and starts the loop, but only once a region is known. The loop plays
 * the fading hint text and arrow, then a bouncing view, and restarts itself from its end listener.
 * selectRegion stops the loop, saves the region, sets or unlocks the tenant and hands control back
 * to the activity to move onboarding on.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.OnboardingRegionBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

public class OnboardingRegionCardView extends OnboardingBaseCardView<OnboardingRegionBinding> {

    /**
     * The animator fields are kept so that each rebuild can first detach listeners from the run it
     * replaces and then end it.
     */
    private AnimatorSet textAnimation = null;
    private AnimatorSet bounceAnimation = null;
    private AnimatorSet loopAnimation = null;

    public OnboardingRegionCardView(Card item, CardActivity activity) {
        super(item, activity);
        // Seeding selectedRegion here is what lets onTenantChanged reveal the options on its first
        // call.
        if (viewModel.preferenceManager.isChangeRegionEnabled()) {
            viewModel.selectedRegion.set(viewModel.preferenceManager.getRegion());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.onboarding_region;
    }

    @Override
    public void bindData() {

    }

    @Override
    public void onTenantChanged(Tenant tenant) {
        Utilities.setTenantText(viewModel.activity, tenant, getBinding().regionTitle, R.string.region_title);
        // With no region selected yet, the visibility changes, the tenant update and the animation
        // are all skipped.
        if(null!=viewModel.selectedRegion.get()) {
            binding.regionOptions.setVisibility(View.VISIBLE);
            binding.regionTitle.setVisibility(View.VISIBLE);
            this.viewModel.updateTenant(tenant);
            startAnimationLoop();
        }
    }
    public AnimatorSet createTextAnimation() {
        // Listeners are removed before end() so that ending the discarded set fires none of its
        // callbacks.
        if (textAnimation != null) {
            textAnimation.removeAllListeners();
            textAnimation.end();
        }
        textAnimation = new AnimatorSet();
        // These starting offsets match the base values passed to createFadeBounceAnimation, so
        // each view returns to 8 and -20 after every cycle.
        binding.hintText.setTranslationY(8);
        binding.hintArrow.setTranslationY(-20);
        AnimatorSet set1 = createFadeBounceAnimation(binding.hintText, 8);
        AnimatorSet set2 = createFadeBounceAnimation(binding.hintArrow, -20);
        // The arrow starts 200 ms after the text, so the text finishes at 750 ms and the arrow at
        // 950 ms.
        set2.setStartDelay(200);
        textAnimation.playTogether(set1, set2);

        return textAnimation;
    }

    public AnimatorSet createBounceAnimation() {
        // A negative translationY lifts bounceView. It rises 300 px and falls back at 300 ms per
        // leg, then rises 150 px and falls back at 200 ms per leg. This makes a one-second bounce
        // after the 600 ms start delay.
        ObjectAnimator down1 = ObjectAnimator.ofFloat(binding.bounceView, "translationY", 0, -300);
        ObjectAnimator up1 = ObjectAnimator.ofFloat(binding.bounceView, "translationY", -300, 0);
        ObjectAnimator down2 = ObjectAnimator.ofFloat(binding.bounceView, "translationY", 0, -150);
        ObjectAnimator up2 = ObjectAnimator.ofFloat(binding.bounceView, "translationY", -150, 0);
        down1.setInterpolator(new AccelerateDecelerateInterpolator());
        down2.setInterpolator(new AccelerateDecelerateInterpolator());
        up1.setInterpolator(new AccelerateDecelerateInterpolator());
        up2.setInterpolator(new AccelerateDecelerateInterpolator());
        down1.setDuration(300);
        up1.setDuration(300);
        down2.setDuration(200);
        up2.setDuration(200);
        if (bounceAnimation != null) {
            bounceAnimation.removeAllListeners();
            bounceAnimation.end();
        }
        bounceAnimation = new AnimatorSet();
        bounceAnimation.playSequentially(down1, up1, down2, up2);
        bounceAnimation.setStartDelay(600);

        return bounceAnimation;
    }

    /**
     * Builds one cycle relative to a base offset. Over 250 ms the view moves 20 px up, shrinks to
     * 0.8 and fades out. Over the next 500 ms it moves from 20 px below the base back to the base
     * while growing and fading in. For a base of 8 the view goes from 8 to -12, then from 28 to 8.
     */
    private AnimatorSet createFadeBounceAnimation(View target, float translationY) {
        ObjectAnimator up = ObjectAnimator.ofFloat(target, "translationY", translationY, translationY - 20).setDuration(250);
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(target, "scaleX", 1, 0.8f).setDuration(250);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(target, "scaleY", 1, 0.8f).setDuration(250);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(target, "alpha", 1, 0).setDuration(250);
        AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(up, scaleX1, scaleY1, alpha1);


        ObjectAnimator down = ObjectAnimator.ofFloat(target, "translationY", translationY + 20, translationY).setDuration(500);
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1).setDuration(500);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1).setDuration(500);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(target, "alpha", 0, 1).setDuration(500);
        AnimatorSet set2 = new AnimatorSet();
        set2.playTogether(down, scaleX2, scaleY2, alpha2);


        AnimatorSet set = new AnimatorSet();
        set.playSequentially(set1, set2);
        return set;
    }

    /**
     * Both child sets are rebuilt first. Any older loop then loses its listeners before it is
     * ended, so it cannot restart alongside the new one.
     */
    private void startAnimationLoop() {
        textAnimation = createTextAnimation();
        bounceAnimation = createBounceAnimation();
        if (loopAnimation != null) {
            loopAnimation.removeAllListeners();
            loopAnimation.end();
        }
        loopAnimation = new AnimatorSet();
        loopAnimation.playSequentially(textAnimation, bounceAnimation);
        loopAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restart so the hint keeps looping
                loopAnimation.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        loopAnimation.start();
    }

    @Override
    public void selectRegion(Region region) {
        viewModel.selectedRegion.set(region);
        viewModel.preferenceManager.setRegionSet(true);
        // Rebuilding the text animation ends the running one and resets the hint offsets. The
        // loop's listeners are removed before end() so its end callback does not start it again.
        createTextAnimation();
        if (loopAnimation != null) {
            loopAnimation.removeAllListeners();
            loopAnimation.end();
        }
        // The previous region is read before it is overwritten, so the analytics call below fires
        // only when the choice changes; reselecting the same region sends nothing.
        Region selectedRegionSet = viewModel.preferenceManager.getRegion();
        viewModel.preferenceManager.setRegion(region);
        // Any region other than INDIA forces the ENGLISH tenant and locks it, while INDIA unlocks
        // the tenant choice. Both paths cast the activity to HomeActivity, so this card must be
        // hosted there.
        if(region != Region.INDIA) {
            viewModel.updateTenant(Tenant.ENGLISH);
            viewModel.preferenceManager.setTenant(Tenant.ENGLISH);
            viewModel.preferenceManager.setTenantLocked(true);
            ((HomeActivity)viewModel.activity).resetTenantSettings();
        } else {
            viewModel.preferenceManager.setTenantLocked(false);
        }
        ((HomeActivity) viewModel.activity).continueOnboarding();
        if (region != selectedRegionSet) {
            this.viewModel.analyticsManager.sendRegionChanged(region);
        }

    }
}
