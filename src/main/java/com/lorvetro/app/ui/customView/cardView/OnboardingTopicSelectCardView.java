/*
 * Renders the onboarding card where the user picks topics, driven by the "RELEVANCY_SELECT"
 * onboarding config that it reads again through the view model on each use. bindData fills the
 * texts, builds the topic grid and restores earlier picks from preferences. Each tap comes back
 * through onTopicSelectionChanged, which updates the adapter, rewrites the stored tag set as JSON
 * and re-evaluates paging and the continue button. The continue click submits the stored set once
 * the adapter's selected count reaches minSelect; otherwise it shows a hint naming the minimum.
 * hideLoading serves as the skip path, either opening a login dialog or handing off to the home
 * activity.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.CardOnboardingTopicSelectBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.network.models.onboarding.TopicData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.adapters.TopicRelevancyAdapter;
import com.lorvetro.app.ui.fragments.OnboardingLoginDialogFragment;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.HashSet;
import java.util.Set;

public class OnboardingTopicSelectCardView
    extends OnboardingBaseCardView<CardOnboardingTopicSelectBinding>
    implements OnboardingCardViewNavigator, TopicSelectAdapterNavigator {

  /**
   * Created in setupTopicList during bindData. hasMinimumSelection and navigateToHome read its
   * selected count, so they assume bindData has already run.
   */
  private TopicRelevancyAdapter topicAdapter;
  /**
   * Kept so the button's click lambda routes every tap through one debounced instance, which
   * bindData creates with 100.
   */
  private DebouncedClickListener clickListener;

  public OnboardingTopicSelectCardView(Card card, CardActivity activity) {
    super(card, activity);
  }

  /**
   * Called after every selection change and whenever the card's selection state changes, so paging
   * and the continue button stay in step with the adapter's count.
   */
  private void updateNavigationState() {
    navigateToHome();
    updateContinueButton();
  }

  /**
   * True once the adapter's count reaches minSelect. For example, with minSelect 3, two picks give
   * false and three give true. The count comes from the adapter, not from the stored preference
   * set.
   */
  private boolean hasMinimumSelection() {
    return topicAdapter.getSelectedCount()
        >= getTopicSelectCardData().getMinSelect();
  }

  private OnboardingCardData getTopicSelectCardData() {
    return viewModel.getOnboardingCardData("RELEVANCY_SELECT");
  }

  private void setupTopicList() {
    FlexboxLayoutManager layoutManager =
        new FlexboxLayoutManager(viewModel.getContext(), FlexDirection.ROW);
    layoutManager.setJustifyContent(2);
    topicAdapter = new TopicRelevancyAdapter(this);
    // On screens whose shorter side is at least 600 dp, the list is narrowed to a fixed 400 dp
    // width.
    if(InShortsApp.getScreenShortSideDp() >= 600){
      ViewGroup.LayoutParams layoutParams = binding.topicList.getLayoutParams();
      layoutParams.width = Utilities.dpIntToPx(400);
      binding.topicList.setLayoutParams(layoutParams);
    }
    binding.topicList.setLayoutManager(layoutManager);
    binding.topicList.setAdapter(topicAdapter);
    // Items are set before restoring so that setSelectedByTag has topics to mark.
    topicAdapter.setItems(getTopicSelectCardData().getTopics());
    restoreSelectedTopics();
  }

  private void updateSkipButton() {
    // Skipping is allowed unless the config explicitly disables it
    if (getTopicSelectCardData() != null &&
        Utilities.firstNonNull(getTopicSelectCardData().getSkipEnabled(), true)) {
      // trackLanguage fires each time the skip text is shown. With no config at all, the skip text
      // is hidden.
      binding.skipText.setVisibility(View.VISIBLE);
      viewModel.trackLanguage("RELEVANCY_SELECT");
    } else {
      binding.skipText.setVisibility(View.GONE);
    }
  }

  private void saveSelectedTopic(String tag, boolean isSelected) {
    // Reads, modifies and writes back the whole stored set. A null preference starts from an empty
    // set, adding a tag already present or removing an absent one leaves it unchanged, and tags
    // from other cards are kept.
    Set<String> selectedTags = viewModel.preferenceManager.getOnboardingSelectedTopics();
    if (selectedTags == null) {
      selectedTags = new HashSet<>();
    }
    if (isSelected) {
      selectedTags.add(tag);
    } else {
      selectedTags.remove(tag);
    }
    // The set is written back as a JSON array string. For example, selecting "a" with {"b"} stored
    // gives ["b","a"], in the set's iteration order.
    viewModel.preferenceManager.setOnboardingSelectedTopics(new Gson().toJson(selectedTags));
  }

  private void setupPrivacyText() {
    // Fills R.string.I4 with the privacy and terms URLs, parses the result as legacy-mode HTML and
    // passes the spannable to makeLinksClickable under the "RELEVANCY_SELECT" key.
    String privacyText = viewModel.getContext().getString(
        R.string.I4,
        "http://newsapp.example/android/privacy",
        "http://newsapp.example/android/tnc");
    Spanned spannedText = HtmlCompat.fromHtml(
        privacyText, HtmlCompat.FROM_HTML_MODE_LEGACY);
    SpannableString spannableString = new SpannableString(spannedText);
    viewModel.makeLinksClickable(spannableString, "RELEVANCY_SELECT");
  }

  private void updateContinueButton() {
    // Below the minimum only the background changes; the hint text is shown by the click handler,
    // not here.
    if (hasMinimumSelection()) {
      binding.continueText.setVisibility(View.INVISIBLE);
      binding.selectButton.setBackground(
          UIUtils.getDrawableSafe(viewModel.getContext(), R.drawable.u));
    } else {
      binding.selectButton.setBackground(
          UIUtils.getDrawableSafe(viewModel.getContext(), R.drawable.F3));
    }
  }

  /**
   * Only tags that still appear in the configured topics are reselected. Each match goes through
   * selectTopic, which saves it again, so the stored set ends up the same.
   */
  private void restoreSelectedTopics() {
    Set<String> selectedTags = viewModel.preferenceManager.getOnboardingSelectedTopics();
    if (selectedTags != null) {
      for (TopicData topic : getTopicSelectCardData().getTopics()) {
        if (selectedTags.contains(topic.getTag())) {
          selectTopic(topic.getTag());
        }
      }
    }
  }

  /**
   * Marks the adapter and persists the tag in one step; it is used only while restoring.
   */
  private void selectTopic(String tag) {
    topicAdapter.setSelectedByTag(tag, true);
    saveSelectedTopic(tag, true);
  }

  @Override
  public void onSelectedChanged(boolean selected) {
    super.onSelectedChanged(selected);
    // Paging is recomputed on every selection change, including when another card type has become
    // current, in which case navigateToHome re-enables paging.
    updateNavigationState();
    if(selected) {
      // The config's card id is marked as read only when this card becomes selected.
      viewModel.markNewsRead(getTopicSelectCardData().getCardData().getId());
    }
  }

  @Override
  public void bindData() {
    // The config title goes into subtitleText and the description into titleText.
    if (getTopicSelectCardData().getCardData().getTitle() != null) {
      binding.subtitleText.setVisibility(View.VISIBLE);
      binding.subtitleText.setText(getTopicSelectCardData().getCardData().getTitle());
    } else {
      binding.subtitleText.setVisibility(View.GONE);
    }

    if (getTopicSelectCardData().getCardData().getDescription() != null) {
      binding.titleText.setVisibility(View.VISIBLE);
      binding.titleText.setText(getTopicSelectCardData().getCardData().getDescription());
    } else {
      binding.titleText.setVisibility(View.GONE);
    }

    setupTopicList();
    updateSkipButton();
    setupPrivacyText();
    // With enough picks, the stored tag set is submitted through updateTopicTags. Otherwise
    // continueText shows the tenant-formatted K4 string with minSelect filled in.
    clickListener = new DebouncedClickListener(100, () -> {
      if (hasMinimumSelection()) {
        viewModel.updateTopicTags(viewModel.preferenceManager.getOnboardingSelectedTopics());
      } else {
        binding.continueText.setText(Utilities.getTenantFormattedString(viewModel.getContext(),
            viewModel.preferenceManager.getTenant(),
            R.string.K4,
            getTopicSelectCardData().getMinSelect()));
        binding.continueText.setVisibility(View.VISIBLE);
      }
    });
    binding.selectButton.setOnClickListener(v -> clickListener.click());
    // Asks the view model to load tags for the configured topics under the current tenant.
    viewModel.loadTopicTags(
        getTopicSelectCardData().getTopics(),
        viewModel.preferenceManager.getTenant());
  }

  @Override
  protected CardOnboardingTopicSelectBinding inflateInternal(LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // The base call inflates the layout into binding, which bindData then reads.
    super.inflateInternal(inflater, parent, attachToParent);
    bindData();
    return binding;
  }

  @Override
  public int getLayoutId() {
    return R.layout.q0;
  }

  public void navigateToHome() {
    // While this card is shown, paging stays blocked until enough topics are picked,
    // unless skipping is enabled
    if (onboardingCard.getCardType() == viewModel.activity.getCurrentCard().getCardType()) {
        if (!getTopicSelectCardData().getSkipEnabled()
                && topicAdapter.getSelectedCount() < getTopicSelectCardData().getMinSelect()) {
            ((HomeActivity) viewModel.activity).disablePaging();
        } else {
            ((HomeActivity) viewModel.activity).enablePaging();
        }
    } else {
        ((HomeActivity) viewModel.activity).enablePaging();
    }
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    // With login enabled and no signed-in user, a login dialog is shown with enter and exit
    // animations. Otherwise the home activity handles the login action directly. Both branches log
    // a skip event.
    if(getTopicSelectCardData().getLoginEnabled() && !FirebaseUserUtils.isLoggedIn()) {
      FragmentTransaction transaction = viewModel.getActivity().getSupportFragmentManager().beginTransaction()
          .setCustomAnimations(R.anim.a, R.anim.b, R.anim.a, R.anim.b);
      OnboardingLoginDialogFragment.newInstance("RELEVANCY_SELECT")
          .show(transaction, "OnboardingLoginDialogFragment");
      viewModel.trackEvent("topic_select_skip_with_login_dialog");
    } else {
      ((HomeActivity) viewModel.activity).handleLoginAction("RELEVANCY_SELECT");
      viewModel.trackEvent("topic_select_skip_wo_login_dialog");
    }

  }

  @Override
  public void onTopicSelectionChanged(TopicData topic, boolean isSelected) {
    String tag = topic.getTag();
    // The adapter, the stored set and analytics are updated in that order, so the analytics call
    // receives the set that already includes this change.
    topicAdapter.setSelectedByTag(tag, isSelected);
    saveSelectedTopic(tag, isSelected);
    viewModel.analyticsManager.sendTopicClicked(
        tag,
        isSelected,
        viewModel.preferenceManager.getOnboardingSelectedTopics(),
        "Onboarding");
    updateNavigationState();
  }

  @Override
  public void showTagUpdateError() {
    // Clears the progress indicator and the minimum-selection hint after a failed tag update.
    viewModel.activity.hideProgress();
    binding.continueText.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showTopicsSaved() {
    binding.continueText.setVisibility(View.INVISIBLE);
  }
}
