/*
 * Renders the onboarding login card: a pager of USP pages with tab indicators, one button per
 * configured login provider, privacy and terms text, and an optional skip text. Provider names
 * from viewModel.getLoginProviders decide both which buttons become visible and which option list
 * is tracked when the card is selected; an empty list falls back to Facebook and Google. Paging
 * past the card is blocked unless the "LOGIN" config enables skipping or the user is logged in,
 * and navigateIfLoggedIn re-checks this on every selection change. The skip text calls
 * hideLoading, which hands control to the home activity.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardOnboardingUspLoginBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.network.models.onboarding.OnboardingUspData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.adapters.OnboardingUspPagerAdapter;
import com.lorvetro.app.utils.AccessibilityUtils;
import com.lorvetro.app.utils.AuthHelper;
import com.lorvetro.app.utils.FirebaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnboardingUspLoginCardView
    extends OnboardingBaseCardView<CardOnboardingUspLoginBinding> {
  public OnboardingUspLoginCardView(Card card, CardActivity cardActivity) {
    super(card, cardActivity);
  }

  private void registerAccessibilityActions() {
    // A view tag marks that the actions were already added to this view
    if (!Boolean.TRUE.equals(binding.subtitleText.getTag(R.id.Vi))) {
      binding.subtitleText.setTag(R.id.Vi, true);
      Context context = viewModel.getContext();
      // These actions give accessibility services a way to open the privacy policy and terms
      // without tapping the link spans.
      ViewCompat.addAccessibilityAction(binding.subtitleText, context.getString(R.string.t0),
          (view, arguments) -> {
            viewModel.openPrivacyPolicy("LOGIN");
            return true;
          });
      ViewCompat.addAccessibilityAction(binding.subtitleText, context.getString(R.string.u0),
          (view, arguments) -> {
            viewModel.openTerms("LOGIN");
            return true;
          });
    }
  }

  /**
   * Returns a raw list of AuthHelper options in config order. Unknown names are skipped, and a
   * repeated name adds its option again. For example, ["PHONE","GOOGLE"] gives phone then Google.
   */
  private List buildLoginProviders() {
    List<String> loginProviders = viewModel.getLoginProviders();
    List loginProviderOptions = new ArrayList<>();
    // Without configured providers, Google and Facebook are offered
    if (loginProviders.isEmpty()) {
      loginProviderOptions.add(AuthHelper.googleOption);
      loginProviderOptions.add(AuthHelper.facebookOption);
      return loginProviderOptions;
    }
    for (String provider : loginProviders) {
      switch (provider) {
        case "FACEBOOK":
          loginProviderOptions.add(AuthHelper.facebookOption);
          break;
        case "GOOGLE":
          loginProviderOptions.add(AuthHelper.googleOption);
          break;
        case "PHONE":
          loginProviderOptions.add(AuthHelper.phoneOption);
          break;
      }
    }
    return loginProviderOptions;
  }

  private void updateSkipButton() {
    OnboardingCardData cardData =
        viewModel.getOnboardingCardData(
            "LOGIN");
    // Unlike the topic card, a null skipEnabled counts as disabled here: the skip text shows only
    // for an explicit true.
    if (cardData != null && cardData.getSkipEnabled() != null && cardData.getSkipEnabled()) {
      binding.titleText.setVisibility(View.VISIBLE);
      viewModel.trackLanguage("LOGIN");
    } else {
      binding.titleText.setVisibility(View.GONE);
    }
  }

  /**
   * Buttons are only made visible here, never hidden, so a button whose provider is not named
   * keeps the layout's visibility. firstButton is Facebook, secondButton Google and thirdButton
   * phone, matching the click handlers in bindData.
   */
  private void showProviderButtons() {
    List<String> providerOptions = viewModel.getLoginProviders();
    if (providerOptions.isEmpty()) {
      binding.secondButton.setVisibility(View.VISIBLE);
      binding.firstButton.setVisibility(View.VISIBLE);
      return;
    }
    for (String provider : providerOptions) {
      switch (provider) {
        case "FACEBOOK":
          binding.firstButton.setVisibility(View.VISIBLE);
          break;
        case "GOOGLE":
          binding.secondButton.setVisibility(View.VISIBLE);
          break;
        case "PHONE":
          binding.thirdButton.setVisibility(View.VISIBLE);
          break;
      }
    }
  }

  private void setupPrivacyText() {
    ViewCompat.setTransitionName(binding.pagerContainer,
        viewModel.getContext().getString(R.string.e));
    Context context = viewModel.getContext();
    // The format is filled with the privacy and terms URLs and parsed as legacy-mode HTML before
    // the links are made clickable under "LOGIN".
    String translation = context.getString(R.string.I4,
        "http://newsapp.example/android/privacy",
        "http://newsapp.example/android/tnc");
    Spanned formatted = HtmlCompat.fromHtml(translation, HtmlCompat.FROM_HTML_MODE_LEGACY);
    SpannableString spannableString = new SpannableString(formatted);
    viewModel.makeLinksClickable(spannableString, "LOGIN");
    binding.subtitleText.setText(spannableString);
    // LinkMovementMethod makes the link spans respond to taps.
    binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    registerAccessibilityActions();
  }

  @Override
  public void onSelectedChanged(boolean selected) {
    super.onSelectedChanged(selected);
    if (selected) {
      // Provider options are tracked only when the card becomes selected; paging is re-checked
      // either way.
      List options = buildLoginProviders();
      viewModel.trackOnboardingTopics(options);
    }
    navigateIfLoggedIn();
  }

  @Override
  public void bindData() {
    CardActivity activity = viewModel.getActivity();
    List<OnboardingUspData> uspCards = viewModel.getLoginUspCards();
    OnboardingUspPagerAdapter uspPagerAdapter =
        new OnboardingUspPagerAdapter(activity);
    uspPagerAdapter.setItems(uspCards);
    binding.viewPager.setAdapter(uspPagerAdapter);

    // The mediator links the tab strip to the pager; the empty configurator leaves the tabs
    // without text.
    new TabLayoutMediator(binding.tabLayout,
        binding.viewPager, (tab, position) -> {}).attach();
    int count = uspCards.size();
    // The content description starts at page 1 of count, and onPageSelected rewrites it with
    // position + 1; for example, the third of four pages gives 3 and 4. count is fixed at bind
    // time.
    binding.viewPager.setContentDescription(
        viewModel.getContext().getString(R.string.v0, 1, count));
    binding.viewPager.registerOnPageChangeCallback(
        new ViewPager2.OnPageChangeCallback() {
          @Override
          public void onPageSelected(int position) {
            // Each page change also reports the USP shown at that position.
            viewModel.trackUspClick(uspCards.get(position));
            binding.viewPager.setContentDescription(viewModel.getContext()
                .getString(R.string.v0, position + 1, count));
          }
        });

    showProviderButtons();
    setupPrivacyText();
    // Must run before the visibility check at the end of this method, which reads titleText's
    // visibility.
    updateSkipButton();
    // Each button starts login with a one-option list for its own provider, passing true and the
    // "USP Login Card" source.
    binding.secondButton.setOnClickListener(v -> viewModel.login(new ArrayList<>(
        Collections.singleton(AuthHelper.googleOption)), true, "USP Login Card"));
    binding.firstButton.setOnClickListener(v -> viewModel.login(new ArrayList<>(
        Collections.singleton(AuthHelper.facebookOption)), true, "USP Login Card"));
    binding.thirdButton.setOnClickListener(v -> viewModel.login(new ArrayList<>(
        Collections.singleton(AuthHelper.phoneOption)), true, "USP Login Card"));
    binding.titleText.setOnClickListener(v -> hideLoading());
    AccessibilityUtils.markAsButton(binding.titleText, null);
    // When the skip text is gone, the pager is pushed down with a fixed top padding of 100 px.
    if (binding.titleText.getVisibility() == View.GONE) {
      binding.viewPager.setPadding(0, 100, 0, 0);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.r0;
  }

  @Override
  protected CardOnboardingUspLoginBinding inflateInternal(LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // The base call inflates the layout into binding, which bindData then reads.
    super.inflateInternal(inflater, parent, attachToParent);
    bindData();
    return binding;
  }

  public void navigateIfLoggedIn() {
    Card currentCardSelected = viewModel.activity.getCurrentCard();
    // Runs only when no card is current or the current card has this card's type; otherwise paging
    // is left unchanged.
    if (currentCardSelected == null || currentCardSelected.getCardType() == onboardingCard.getCardType()) {
      OnboardingCardData cardData = viewModel.getOnboardingCardData("LOGIN");
      // Paging continues if the config enables skipping or a user is signed in; otherwise it is
      // blocked.
      if ((cardData != null && cardData.getSkipEnabled()) || FirebaseUserUtils.isLoggedIn()) {
        ((HomeActivity) viewModel.activity).enablePaging();
      } else {
        ((HomeActivity) viewModel.activity).disablePaging();
      }
    }
  }

  @Override
  public void hideLoading() {
    ((HomeActivity) viewModel.activity).handleLoginAction("LOGIN");
    viewModel.trackEvent("usp_login_card_skip");
  }
}
