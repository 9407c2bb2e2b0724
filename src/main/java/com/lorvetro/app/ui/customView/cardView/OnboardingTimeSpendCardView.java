/*
 * Runs the onboarding card that asks how much time the user spends, built from the "TIME_SPEND"
 * onboarding config. bindData sorts the options by id into three fixed slots and restores any
 * earlier choice. It also sets up the skip button, the login or hint views, the terms text and the
 * login buttons. Choosing an option stores it as the interval, where -1 means nothing was chosen,
 * and switches on either the login buttons or a looping hint. updateNavigation keeps paging
 * disabled on this card until skip is enabled or an interval is chosen. Skip either opens a login
 * dialog or hands off to the activity.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentTransaction;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardOnboardingTimeSpendBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.TimeSpendData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.fragments.OnboardingLoginDialogFragment;
import com.lorvetro.app.utils.AuthHelper;
import com.lorvetro.app.utils.FirebaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class OnboardingTimeSpendCardView extends
    OnboardingBaseCardView<CardOnboardingTimeSpendBinding> implements
    OnboardingCardViewNavigator {

  private AnimatorSet textAnimation = null;
  private AnimatorSet loopAnimation = null;

  public OnboardingTimeSpendCardView(Card item, CardActivity activity) {
    super(item, activity);
  }

  @Override
  public int getLayoutId() {
    return R.layout.card_onboarding_time_spend;
  }


  /**
   * The config is looked up again on every call rather than stored; setupSkipButton and
   * updateNavigation guard against a null result.
   */
  private OnboardingCardData getTimeSpendConfig() {
    return viewModel.getOnboardingCardData("TIME_SPEND");
  }

  @Override
  public void bindData() {
    binding.title.setText(getTimeSpendConfig().getCardData().getTitle());
    // Sorting comes first so the three fixed slots show entries in ascending id: entries with ids
    // 3, 1, 2 fill slots one, two and three as 1, 2, 3. At least three entries are needed, or
    // get(2) throws IndexOutOfBoundsException.
    sortTimeSpendData();
    binding.timeOne.setText(getTimeSpendConfig().getTimeSpendCardData().getTimeSpendData().get(0).getTime());
    binding.descriptionOne.setText(getTimeSpendConfig().getTimeSpendCardData().getTimeSpendData().get(0).getDescription());
    binding.timeTwo.setText(getTimeSpendConfig().getTimeSpendCardData().getTimeSpendData().get(1).getTime());
    binding.descriptionTwo.setText(getTimeSpendConfig().getTimeSpendCardData().getTimeSpendData().get(1).getDescription());
    binding.timeThree.setText(getTimeSpendConfig().getTimeSpendCardData().getTimeSpendData().get(2).getTime());
    binding.descriptionThree.setText(getTimeSpendConfig().getTimeSpendCardData().getTimeSpendData().get(2).getDescription());
    // The stored interval restores an earlier choice; -1 means none was made.
    viewModel.onboardingState.set(viewModel.preferenceManager.getOnboardingTimeSpendInterval());
    setupSkipButton();
    updateLoginViews();
    setupTermsText();
    binding.googleLoginButton.setOnClickListener(v -> {
      // Each button starts login with a list holding only its own option, and the tracked event
      // name records which button was tapped.
      viewModel.login(new ArrayList<>(Collections.singleton(AuthHelper.googleOption)), true , "Time Spend Card");
      viewModel.trackEvent("time_spend_card_login_google");
    });
    binding.facebookLoginButton.setOnClickListener(v -> {
      viewModel.login(new ArrayList<>(Collections.singleton(AuthHelper.facebookOption)), true , "Time Spend Card");
      viewModel.trackEvent("time_spend_card_login_facebook");
    });
  }

  @Override
  protected CardOnboardingTimeSpendBinding inflateInternal(LayoutInflater inflater, ViewGroup container,
                                                         boolean shouldAttachToParentImmediately) {
    super.inflateInternal(inflater, container, shouldAttachToParentImmediately);
    // bindData runs right after the superclass inflates, the first point at which binding exists.
    bindData();
    return binding;
  }

  private void setupSkipButton() {
    // A missing config or a null skip flag counts as disabled and hides the button; the language
    // is tracked only when the button is shown.
    if(getTimeSpendConfig() != null && null != getTimeSpendConfig().getSkipEnabled() && getTimeSpendConfig().getSkipEnabled()) {
      binding.skipButton.setVisibility(View.VISIBLE);
      viewModel.trackLanguage("TIME_SPEND");
    } else
      binding.skipButton.setVisibility(View.GONE);
  }

  private void updateLoginViews() {
    // Until an interval is chosen, neither container's visibility is set and no hint loop starts.
    if (viewModel.preferenceManager.getOnboardingTimeSpendInterval() == -1)
      return;
    // Login views replace the hint only when the user is signed out and the config enables login;
    // otherwise the hint is shown and its loop started.
    if (!FirebaseUserUtils.isLoggedIn() && getTimeSpendConfig().getLoginEnabled()) {
      binding.loginContainer.setVisibility(View.VISIBLE);
      binding.hintContainer.setVisibility(View.GONE);
    } else {
      binding.loginContainer.setVisibility(View.GONE);
      binding.hintContainer.setVisibility(View.VISIBLE);
      startAnimationLoop();
    }
  }

  private void setupTermsText() {
    // The string resource is filled with two link targets and parsed as HTML. It is then copied
    // into a SpannableString so makeLinksClickable can change its spans. LinkMovementMethod is
    // what lets taps reach those spans.
    Spanned text = HtmlCompat.fromHtml(viewModel.getContext().getString(R.string.terms_and_privacy,
        "http://newsapp.example/android/privacy", "http://newsapp.example/android/tnc"),
            HtmlCompat.FROM_HTML_MODE_LEGACY);
    SpannableString spannableString = new SpannableString(text);
    viewModel.makeLinksClickable(spannableString, "TIME_SPEND");
    binding.termsText.setText(spannableString);
    binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void sortTimeSpendData() {
    // Sorts the list returned by the config in place, ascending by id.
    Collections.sort(getTimeSpendConfig().getTimeSpendCardData().getTimeSpendData(), Comparator.comparingInt(TimeSpendData::getId));
  }

  public AnimatorSet createTextAnimation() {
    if (textAnimation != null) {
      textAnimation.removeAllListeners();
      textAnimation.end();
    }
    textAnimation = new AnimatorSet();
    // As on the region card, 8 and -20 are the rest positions the fade-bounce cycles return to,
    // and the arrow trails the text by 200 ms.
    binding.hintText.setTranslationY(8);
    binding.hintArrow.setTranslationY(-20);
    AnimatorSet set1 = createFadeBounceAnimation(binding.hintText, 8);
    AnimatorSet set2 = createFadeBounceAnimation(binding.hintArrow, -20);
    set2.setStartDelay(200);
    textAnimation.playTogether(set1, set2);

    return textAnimation;
  }

  private AnimatorSet createFadeBounceAnimation(View target, float translationY) {
    // One cycle lasts 250 ms rising 20 px, shrinking to 0.8 and fading out. It is followed by 500
    // ms returning from 20 px below the base while growing and fading in.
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
   * Only the hint animation loops here, with no bounce between cycles. Any older loop loses its
   * listeners before it is ended, so it cannot restart.
   */
  private void startAnimationLoop() {
    textAnimation = createTextAnimation();
    if (loopAnimation != null) {
      loopAnimation.removeAllListeners();
      loopAnimation.end();
    }
    loopAnimation = new AnimatorSet();
    loopAnimation.play(textAnimation);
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

  // OnboardingCardViewNavigator implementation
  public void onTimeSpendSelected(int position) {
    // The position is saved both in the observable state and in preferences. updateLoginViews
    // reads preferences, so it now passes its -1 early return and shows either the login views or
    // the hint. Paging is then enabled because an interval exists.
    viewModel.onboardingState.set(position);
    viewModel.preferenceManager.setOnboardingTimeSpendInterval(position);
    updateLoginViews();
    ((HomeActivity)viewModel.activity).enablePaging();
  }

  @Override
  public void onSelectedChanged(boolean isCardSelected) {
    super.onSelectedChanged(isCardSelected);
    if (!isCardSelected) {
      if (loopAnimation != null) {
        // Listeners are removed before cancel() because cancelling also calls onAnimationEnd,
        // which would restart the loop.
        loopAnimation.removeAllListeners();
        loopAnimation.cancel();
      }
    } else if (loopAnimation != null && !loopAnimation.isStarted()) {
      startAnimationLoop();
    }
    updateNavigation();
  }

  public void updateNavigation() {
    // Paging can be locked only while this card is the current one. For example, with skip
    // disabled and the interval still -1, paging is disabled; enabling skip or choosing an
    // interval frees it. Away from this card, paging is always enabled.
    if (this.viewModel.activity.getCardPosition(this) == this.viewModel.activity.getPosition()) {
      if((getTimeSpendConfig() != null && null != getTimeSpendConfig().getSkipEnabled() && getTimeSpendConfig().getSkipEnabled()) ||
              this.viewModel.preferenceManager.getOnboardingTimeSpendInterval() != -1) {
        ((HomeActivity)viewModel.activity).enablePaging();
      } else {
        ((HomeActivity) viewModel.activity).disablePaging();
      }
    } else {
      ((HomeActivity)viewModel.activity).enablePaging();
    }
  }

  public void onSkipClicked() {
    // A signed-out user with login enabled gets the login dialog, whose enter and exit animations
    // also apply when it is popped. Everyone else goes straight to handleLoginAction, and each
    // path logs its own event.
    if (getTimeSpendConfig().getLoginEnabled() && !FirebaseUserUtils.isLoggedIn()) {
      FragmentTransaction transaction = viewModel.getActivity().getSupportFragmentManager().beginTransaction();
      transaction.setCustomAnimations(R.anim.dialog_enter,
              R.anim.dialog_exit,
              R.anim.dialog_enter,
              R.anim.dialog_exit);
      OnboardingLoginDialogFragment dialog = OnboardingLoginDialogFragment.newInstance("TIME_SPEND");
      dialog.show(transaction,"OnboardingLoginDialogFragment");
      viewModel.trackEvent("time_spend_skip_with_login_dialog");
    } else {
      ((HomeActivity) viewModel.activity).handleLoginAction("TIME_SPEND");
      viewModel.trackEvent("time_spend_skip_wo_login_dialog");
    }
  }
}
