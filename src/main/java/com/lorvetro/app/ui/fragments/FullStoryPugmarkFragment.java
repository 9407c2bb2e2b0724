/*
 * Runs a one-time story hint that fades in, loops an animation until the user presses back, then
 * records that the hint was seen and hands the back press to the host activity. setupViews lays
 * out the views and calls fadeInStory right away. When the fade-in finishes, or is cancelled,
 * startLoopAnimation begins an endless chain of phases. Each phase replaces currentAnimator and
 * starts the next phase from its completion listener. The state field gates input: onBackRequested
 * acts only in state 2. It cancels the running phase and calls fadeOutAndExit, whose completion
 * saves the learned flag and calls onBackPressed on the host.
 */
package com.lorvetro.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.FragmentFullStoryPugmarkBinding;
import com.lorvetro.app.ui.animation.interfaces.OnAnimationCompleteInterface;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class FullStoryPugmarkFragment extends BaseFragment<FragmentFullStoryPugmarkBinding, FullStoryPugmarkFragmentVM> implements FullStoryPugmarkFragmentNavigator {


    /**
     * These interpolators are stateless and shared by every instance. DecelerateInterpolator(4)
     * eases out more sharply than the default factor of 1, while AccelerateInterpolator(1) is the
     * standard quadratic ease-in.
     */
    static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1);
    static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(4);
    AnimatorSet pulseAnimator;
    /**
     * Holds the phase that is running now. Every phase assigns its own set here before starting,
     * so onDestroyView and onBackRequested always cancel the latest phase.
     */
    AnimatorSet currentAnimator;
    /**
     * Starts at 11. fadeInStory sets it to 2 and onBackRequested sets it back to 11. Back presses
     * act only in 2; taps act only in 11 or 1.
     */
    int state = 11;

    private void setupViews() {
        binding.toolbar.toolbar.setVisibility(View.GONE);
        binding.firstContainer.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = binding.secondContainer.getLayoutParams();
        // addRule exists only on RelativeLayout params; under any other parent, secondContainer
        // keeps its default alignment. setLayoutParams re-applies the changed params so the rule
        // takes effect.
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            binding.secondContainer.setLayoutParams(params);
        }
        binding.firstImage.setRotation(180);

        Tenant tenant = viewModel.preferenceManager.getTenant();
        currentAnimator = new AnimatorSet();
        // The story fades in as soon as the views are set up, without waiting for a tap.
        fadeInStory();
        binding.fourthLabel.setText(Utilities.getTenantString(getContext(),tenant,R.string.Q5));
        binding.secondLabel.setText(Utilities.getTenantString(getContext(),tenant,R.string.P5));
        FullStoryPugmarkFragment that = this;
        // Posted so both widths are measured first, since before layout getWidth returns 0. For
        // example, 1000 - 300 puts the container 700 px to the right, which is where the loop's
        // slide-in starts from.
        binding.fourthContainer.post(() -> {
            int translationDistance = that.binding.firstLayout.getWidth() - that.binding.fourthContainer.getWidth();
            that.binding.fourthContainer.setTranslationX(translationDistance);
        });
    }

    static void finishStory(FullStoryPugmarkFragment that) {
        that.requestClose();
    }


    private void fadeOutAndExit() {
        // Detaches the loop phase's listener so that ending it cannot start the next phase while
        // the exit fade runs.
        currentAnimator.removeAllListeners();
        currentAnimator = new AnimatorSet();
        ObjectAnimator containerAlphaAnimator = ObjectAnimator.ofFloat(binding.fifthContainer, ImageView.ALPHA, 1, 0);
        containerAlphaAnimator.setDuration(300);
        containerAlphaAnimator.setStartDelay(0);
        containerAlphaAnimator.setInterpolator(linearInterpolator);
        currentAnimator.playTogether(containerAlphaAnimator);

        currentAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade-out is treated as finished, so the story still closes unless
                // the listeners were removed first.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the host activity is gone, neither the learned flag is saved nor the back
                // press forwarded.
                if (getHostActivity() == null) return;
                finishStory(FullStoryPugmarkFragment.this);
                getHostActivity().onBackPressed();
            }
        });
        currentAnimator.start();
    }

    private void fadeInStory() {
        // From here on, the view model drops taps and forwards back presses.
        viewModel.tapEnabled.set(false);
        viewModel.backEnabled.set(true);
        currentAnimator = new AnimatorSet();
        ObjectAnimator dividerAnimator = ObjectAnimator.ofFloat(binding.divider, ImageView.ALPHA, 0.2f, 0.6f);
        dividerAnimator.setDuration(300);
        dividerAnimator.setStartDelay(0);
        dividerAnimator.setInterpolator(decelerateInterpolator);

        ObjectAnimator containerAlphaAnimator = ObjectAnimator.ofFloat(binding.secondContainer, ImageView.ALPHA, 0f, 1f);
        containerAlphaAnimator.setDuration(300);
        containerAlphaAnimator.setStartDelay(0);
        containerAlphaAnimator.setInterpolator(linearInterpolator);
        currentAnimator.playTogether(dividerAnimator, containerAlphaAnimator);

        currentAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade-in still starts the loop.
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                state = 2;
                FullStoryPugmarkFragment that = FullStoryPugmarkFragment.this;
                // Drops this listener from the finished fade set before the loop replaces
                // currentAnimator.
                that.currentAnimator.removeAllListeners();
                that.binding.firstContainer.setAlpha(0);
                that.binding.firstContainer.setVisibility(View.GONE);
                that.startLoopAnimation();
            }
        });
        // Set at the start of the fade rather than at its end, so a back press during the fade-in
        // already exits.
        state = 2;
        currentAnimator.start();
    }

    private void requestClose() {

        // Only persists the flag; it does not touch any views.
        viewModel.preferenceManager.setLearnedAboutFullStory(true);

    }

    @Override
    public void onStoryTap() {
        // From state 11, any running pulse is ended before fading in. State 1 fades in directly,
        // and state 2 ignores the tap.
        if (state==11) {
            if (pulseAnimator!=null && pulseAnimator.isRunning()) {
                pulseAnimator.end();
            }
            fadeInStory();
        } else if (state == 1) {
            fadeInStory();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.j2;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before cancel because cancel fires onAnimationCancel and
        // onAnimationEnd. Either would start the next loop phase or the exit against a view that
        // is being destroyed.
        if (currentAnimator != null) {
            currentAnimator.removeAllListeners();
            currentAnimator.cancel();
        }
        super.onDestroyView();
    }


    /**
     * One cycle has four phases. First the third image shrinks to 0.85 while the second grows from
     * 0 to 0.85 (400 ms). Then fourthContainer slides in (1200 ms), the images swap back (200 ms),
     * and the container slides out (600 ms), which makes 2400 ms per cycle.
     */
    void startLoopAnimation() {
        currentAnimator = new AnimatorSet();

        // Shrink the third image and scale the second image up to the same size
        Animator scaleOutImage = UIUtils.scaleXAnimator(binding.thirdImage, 1f, 0.85f, 400,0, linearInterpolator);
        Animator scaleOutImage2 = UIUtils.scaleYAnimator(binding.thirdImage, 1f, 0.85f, 400,0, linearInterpolator);
        Animator scaleOutImage3 = UIUtils.scaleXAnimator(binding.secondImage, 0f, 0.85f, 400,0, linearInterpolator);
        Animator scaleOutImage4 = UIUtils.scaleYAnimator(binding.secondImage, 0f, 0.85f, 400,0, linearInterpolator);
        currentAnimator.playTogether(scaleOutImage, scaleOutImage2, scaleOutImage3,scaleOutImage4);
        FullStoryPugmarkFragment that = this;

        // The callback runs when the set ends or is cancelled.
        addCompletionListener(currentAnimator, () -> {

            that.currentAnimator = that.resetAnimator(that.currentAnimator);
            // Recomputed in every cycle so the slide always starts from the current width
            // difference.
            int translationDistance = that.binding.firstLayout.getWidth() - that.binding.fourthContainer.getWidth();
            Animator scaleInShort = ObjectAnimator.ofFloat(that.binding.fourthContainer, View.TRANSLATION_X, translationDistance, 0).setDuration(1200);
            scaleInShort.setInterpolator(linearInterpolator);
            that.currentAnimator.play(scaleInShort);
            that.addCompletionListener(that.currentAnimator,()->{

                that.currentAnimator = that.resetAnimator(that.currentAnimator);
                Animator scaleOutImage_1 = UIUtils.scaleXAnimator(that.binding.thirdImage, 0.85f, 1f, 200,0, linearInterpolator);
                Animator scaleOutImage2_1 = UIUtils.scaleYAnimator(that.binding.thirdImage, 0.85f, 1f, 200,0, linearInterpolator);
                Animator scaleOutImage3_1 = UIUtils.scaleXAnimator(that.binding.secondImage, 0.85f, 0f, 200,0, linearInterpolator);
                Animator scaleOutImage4_1 = UIUtils.scaleYAnimator(that.binding.secondImage, 0.85f, 0f, 200,0, linearInterpolator);
                that.currentAnimator.playTogether(scaleOutImage_1, scaleOutImage2_1, scaleOutImage3_1,scaleOutImage4_1);


                that.addCompletionListener(that.currentAnimator,()->{

                    that.currentAnimator = that.resetAnimator(that.currentAnimator);
                    int translationDistance_ = that.binding.firstLayout.getWidth() - that.binding.fourthContainer.getWidth();
                    // The slide runs back out to the offset, accelerating, which returns the
                    // container to where the next cycle's slide-in begins.
                    Animator scaleInShort_ = ObjectAnimator.ofFloat(that.binding.fourthContainer, View.TRANSLATION_X, 0, translationDistance_).setDuration(600);
                    scaleInShort_.setInterpolator(accelerateInterpolator);
                    that.currentAnimator.play(scaleInShort_);
                    that.addCompletionListener(that.currentAnimator,()->{
                        that.currentAnimator = that.resetAnimator(that.currentAnimator);
                        // Restarts from a listener callback after start has returned, so the
                        // endless loop does not deepen the call stack.
                        that.startLoopAnimation();
                    });
                    that.currentAnimator.start();
                });

                that.currentAnimator.start();
            });

            that.currentAnimator.start();
        });



        currentAnimator.start();


    }


    @Override
    public FullStoryPugmarkFragmentVM createViewModel() {
        return new FullStoryPugmarkFragmentVM(this, getContext(), getHostActivity());
    }

    /**
     * Removes the listeners before cancel so that cancelling cannot rerun the completion callback.
     * The fresh set it returns becomes the new currentAnimator.
     */
    AnimatorSet resetAnimator(AnimatorSet animatorSet) {
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        return new AnimatorSet();
    }

    void addCompletionListener(AnimatorSet set, OnAnimationCompleteInterface listener) {
        // Cancel and end both invoke the callback. Android reports a cancel with both events, so a
        // cancelled set that still has this listener runs the callback twice.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationComplete();
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationComplete();
            }
        });
    }


    public static class Builder {

    }

    @Override
    public boolean onBackRequested() {
        // Switching to 11 first makes repeated back presses during the fade-out do nothing more.
        if (state==2) {
            state = 11;

            // Cancels the running loop phase without its listeners, so the loop stops instead of
            // advancing.
            if (currentAnimator != null && currentAnimator.isRunning()) {
                currentAnimator.removeAllListeners();
                currentAnimator.cancel();
            }
            fadeOutAndExit();
        }
        // The press is reported as handled whether or not anything happened.
        return true;
    }
}
