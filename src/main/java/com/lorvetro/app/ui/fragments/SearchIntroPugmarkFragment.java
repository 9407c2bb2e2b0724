/*
 * Plays an intro overlay: it fades in a dimmed background and the intro content, then loops a
 * pugmark press-and-slide animation until the view model signals exit, when it fades the whole
 * view out and triggers the activity's back action. Every phase shares the single animatorSet
 * field, which each step replaces with a new set. Listeners treat cancel the same as end to chain
 * the phases, so code that must stop the chain removes listeners before cancelling.
 * viewModel.state gates the transitions: animateIn sets it to 2, onExitReady acts only at 2 and
 * sets 11, and onIntroReady fades in again from 11, or from 1 after hiding the overlay.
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

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.FragmentSearchIntroPugmarkBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.animation.interfaces.OnAnimationCompleteInterface;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class SearchIntroPugmarkFragment
        extends BaseFragment<FragmentSearchIntroPugmarkBinding, SearchIntroPugmarkFragmentVM>
        implements SearchIntroPugmarkFragmentNavigator {

    /**
     * Called from the fade-in's end listener to begin the loop.
     */
    static void startIntroLoop(final SearchIntroPugmarkFragment fragment) {
        fragment.playIntro();
    }

    private static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1);
    /**
     * Factor 4 eases out far more sharply than the default factor 1 used for the accelerate curve.
     */
    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(4);

    /**
     * Holds whichever phase is playing and is replaced at each phase change, so only this field
     * reaches the live animation.
     */
    AnimatorSet animatorSet;

    public static class Builder {
    }

    // Press, slide across the track, release, slide back, then start over.
    private void playIntro() {
        // Phase one, 400 ms: the icon shrinks from 1.0 to 0.85 while the ripple grows from 0 to
        // 0.85. A full cycle lasts 400 + 1200 + 200 + 600 = 2400 ms.
        animatorSet = new AnimatorSet();
        Animator animator1 = UIUtils.scaleXAnimator(binding.pugmarkIcon, 1.0f, 0.85f, 400, 0, linearInterpolator);
        Animator animator2 = UIUtils.scaleYAnimator(binding.pugmarkIcon, 1.0f, 0.85f, 400, 0, linearInterpolator);
        Animator animator3 = UIUtils.scaleXAnimator(binding.pugmarkRipple, 0.0f, 0.85f, 400, 0, linearInterpolator);
        Animator animator4 = UIUtils.scaleYAnimator(binding.pugmarkRipple, 0.0f, 0.85f, 400, 0, linearInterpolator);
        animatorSet.playTogether(animator1, animator2, animator3, animator4);
        addEndListener(animatorSet, () -> {
            // Drops the finished set's listeners and swaps in a fresh set, so the next phase does
            // not replay the earlier animators.
            animatorSet = resetAnimator(animatorSet);
            // Distance left on the track beside the container; for example, a 600 px track and a
            // 120 px container give a 480 px slide to the right.
            int toValue = binding.pugmarkTrack.getWidth() - binding.pugmarkContainer.getWidth();
            Animator animator = UIUtils.translateXAnimator(binding.pugmarkContainer, toValue, 1200, 0, linearInterpolator);
            animatorSet.play(animator);
            addEndListener(animatorSet, () -> {
                animatorSet = resetAnimator(animatorSet);
                Animator animator11 = UIUtils.scaleXAnimator(binding.pugmarkIcon, 0.85f, 1.0f, 200, 0, linearInterpolator);
                Animator animator22 = UIUtils.scaleYAnimator(binding.pugmarkIcon, 0.85f, 1.0f, 200, 0, linearInterpolator);
                Animator animator33 = UIUtils.scaleXAnimator(binding.pugmarkRipple, 0.85f, 0.0f, 200, 0, linearInterpolator);
                Animator animator44 = UIUtils.scaleYAnimator(binding.pugmarkRipple, 0.85f, 0.0f, 200, 0, linearInterpolator);
                animatorSet.playTogether(animator11, animator22, animator33, animator44);
                addEndListener(animatorSet, () -> {
                    animatorSet = resetAnimator(animatorSet);
                    // Back to translation 0 in half the outbound time, speeding up as it goes.
                    Animator animator112 = UIUtils.translateXAnimator(binding.pugmarkContainer, 0, 600, 0, accelerateInterpolator);
                    animatorSet.play(animator112);
                    addEndListener(animatorSet, () -> {
                        animatorSet = resetAnimator(animatorSet);
                        // Restarting from a callback keeps the stack flat. The loop stops only
                        // when the current set's listeners are removed before it ends.
                        playIntro();
                    });
                    animatorSet.start();
                });
                animatorSet.start();
            });
            animatorSet.start();
        });
        animatorSet.start();
    }

    private void hideOverlay() {
        binding.overlay.setAlpha(0);
        binding.overlay.setVisibility(View.GONE);
    }

    /**
     * Listeners are removed before cancel because cancel would otherwise fire the chain callback
     * again.
     */
    private AnimatorSet resetAnimator(final AnimatorSet animatorSet) {
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        return new AnimatorSet();
    }

    /**
     * Cancel counts as completion, so a cancelled phase still advances to the next one unless its
     * listeners were removed first.
     */
    private void addEndListener(final AnimatorSet animatorSet, final OnAnimationCompleteInterface listener) {
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationComplete();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationComplete();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_intro_pugmark;
    }

    @Override
    public void onExitReady() {
        // Only acts once the intro has started; repeated calls after the first find state 11 and
        // do nothing.
        if (viewModel.state == 2) {
            viewModel.state = 11;
            // Removing listeners before cancelling keeps the running loop from moving into another
            // phase.
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.removeAllListeners();
                animatorSet.cancel();
            }
            animateOut();
        }
    }

    @Override
    public void onIntroReady() {
        // At 11 the overlay is left as is; at 1 it is hidden first, and any other state is
        // ignored.
        if (viewModel.state == 11) {
            animateIn();
        } else if (viewModel.state == 1) {
            hideOverlay();
            animateIn();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        animatorSet = new AnimatorSet();
        animateIn();
        getArguments();
        // preferenceManager is injected in the view model's constructor, so it is set by the time
        // the view model exists.
        Tenant tenant = this.viewModel.preferenceManager.getTenant();
        binding.titleText.setText(Utilities.getTenantString(getContext(), tenant, R.string.search_intro_title));
        binding.descriptionText.setText(Utilities.getTenantString(getContext(), tenant, R.string.search_intro_description));
        binding.secondTitleText.setText(Utilities.getTenantString(getContext(), tenant, R.string.search_intro_second_title));
        binding.secondDescriptionText.setText(Utilities.getTenantString(getContext(), tenant, R.string.search_intro_second_description));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Listeners go first so that cancelling neither restarts the loop nor runs the fade-in's
        // end work on a destroyed view.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        super.onDestroyView();
        // Assumes the host is a HomeActivity; any other host would fail the cast.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).stopIgnoringTouches();
        }
    }

    void animateOut() {
        // The old set's listeners are cleared so it can no longer chain into an intro phase once
        // its animators stop.
        animatorSet.removeAllListeners();
        animatorSet = new AnimatorSet();
        // 300 ms linear fade of the whole root view from opaque to transparent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.getRoot(), View.ALPHA, 1f, 0f);
        animator.setDuration(300);
        animator.setStartDelay(0);
        animator.setInterpolator(linearInterpolator);
        animatorSet.playTogether(animator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() != null) {
                    // Runs on cancel too, so the back action happens however the fade stops, as
                    // long as the fragment is still attached.
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    void animateIn() {
        // Clearing introActive and setting outroActive makes the view model's checkIntroReady stop
        // forwarding and checkOutroReady forward to onExitReady.
        viewModel.introActive.set(false);
        viewModel.outroActive.set(true);
        animatorSet = new AnimatorSet();
        // The background fades from 0.2 to 0.6 and the content from 0 to 1, both over 300 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.dimBackground, View.ALPHA, new float[]{0.2f, 0.6f});
        animator1.setDuration(300);
        animator1.setStartDelay(0);
        animator1.setInterpolator(decelerateInterpolator);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.introContent, View.ALPHA, new float[]{0f, 1.0f});
        animator2.setDuration(300);
        animator2.setStartDelay(0);
        animator2.setInterpolator(linearInterpolator);

        animatorSet.playTogether(animator1, animator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Completing the fade hides the overlay and starts the 2400 ms pugmark cycle.
                viewModel.state = 2;
                animatorSet.removeAllListeners();
                binding.overlay.setAlpha(0);
                binding.overlay.setVisibility(View.GONE);
                startIntroLoop(SearchIntroPugmarkFragment.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade-in still starts the loop, unless the canceller removed the
                // listeners first, as onExitReady and onDestroyView do.
                onAnimationEnd(animation);
            }
        });
        // Setting state to 2 before start lets onExitReady interrupt even during the fade-in.
        viewModel.state = 2;
        animatorSet.start();
    }

    @Override
    public SearchIntroPugmarkFragmentVM createViewModel() {
        // Passes this fragment as the navigator, so the view model's readiness checks call back
        // into onIntroReady and onExitReady here.
        return new SearchIntroPugmarkFragmentVM(this, getContext(), getActivity());
    }

}
