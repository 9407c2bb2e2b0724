/*
 * Runs a branching feedback questionnaire for a deck, showing one question per page in a
 * ViewPager2 with swiping turned off, so pages change only through answers and back presses. Each
 * answer is stored in DeckFeedbackActivityViewModel under its page position. The answer's
 * follow-up id picks the next page, and when there is none, or it names no loaded question, the
 * view model submits every stored answer. On success the view model calls onFeedbackCompleted,
 * which swaps the screen content for a finished view and sets RESULT_OK. A row of indicator dots
 * shows the pages passed plus the shortest remaining follow-up chain, using depths the view model
 * computes once in onCreate.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ActivityDeckFeedbackBinding;
import com.lorvetro.app.interfaces.DeckFeedbackListener;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.network.models.deck.deckfeedback.DeckFeedbackQuestion;
import com.lorvetro.app.network.models.deck.deckfeedback.DeckFeedbackQuestions;
import com.lorvetro.app.network.models.deck.deckfeedback.FeedbackQuestionResponse;
import com.lorvetro.app.ui.adapters.deck.DeckFeedbackPagerAdapter;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.customView.cardView.DeckFeedbackFinishedView;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class DeckFeedbackActivity
    extends BaseAppCompatActivity<ActivityDeckFeedbackBinding, DeckFeedbackActivityViewModel>
    implements DeckFeedbackActivityNavigator, DeckFeedbackListener {

  /**
   * Created in onCreate with the primary question as its first page; later pages are placed
   * through setQuestionAt as answers lead forward.
   */
  private DeckFeedbackPagerAdapter pagerAdapter;
  /**
   * Read from the intent extra in readIntentExtras and dereferenced in onCreate, so the extra must
   * be present.
   */
  private DeckFeedbackQuestions feedbackQuestions;
  /**
   * Id of the question on the furthest page reached going forward; back presses leave it
   * unchanged, and updateIndicators reads its depth.
   */
  private String currentQuestionId = "";
  /**
   * Set once submission succeeds, so back presses leave the activity instead of stepping to an
   * earlier page.
   */
  private boolean finished = false;

  @Override
  public int getLayoutId() {
    return R.layout.activity_deck_feedback;
  }

  @Override
  public DeckFeedbackActivityViewModel createViewModel() {
    return new DeckFeedbackActivityViewModel(this, this);
  }

  @Override
  public void onFeedbackCompleted() {
    // onFinishClicked relies on this flag being true, so that its onBackPressed call takes the
    // exit branch.
    finished = true;
    // Clears everything inside the root layout so only the finished view remains there.
    binding.rootLayout.removeAllViews();
    DeckFeedbackFinishedView finishedView = new DeckFeedbackFinishedView(this);
    finishedView.setTenant(viewModel.getTenant());
    finishedView.setupView();
    finishedView.setBackButtonClickListener(this::onFinishClicked);
    binding.rootLayout.addView(finishedView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ));
    viewModel.analyticsManager.sendDeckFeedbackDetailedFinish(viewModel.getDeckCardData(), this);
    // Reports success to the activity that started this one for a result.
    setResult(RESULT_OK);
  }

  @Override
  public void onFeedbackAnswered(FeedbackQuestionResponse response, String nextQuestionId) {
    int currentPosition = binding.feedbackPager.getCurrentItem();
    // The answer is stored under the index of the page it was given on: an answer on page 0 goes
    // to key 0, on page 1 to key 1.
    viewModel.recordResponse(response, currentPosition);

    // A null id, or one that names no loaded question, ends the questionnaire here and triggers
    // submission.
    if (nextQuestionId != null && viewModel.hasQuestion(nextQuestionId)) {
      DeckFeedbackQuestion nextQuestion = viewModel.getQuestion(nextQuestionId);
      // The follow-up goes into the next slot, and currentQuestionId changes before
      // updateIndicators, which reads that id's depth to size the dot row.
      pagerAdapter.setQuestionAt(nextQuestion, currentPosition + 1);
      currentQuestionId = nextQuestionId;
      updateIndicators(currentPosition + 1);
      binding.feedbackPager.setCurrentItem(currentPosition + 1);
      // Reports the id of the question just answered, not the one being moved to.
      viewModel.analyticsManager.sendDeckFeedbackNextClicked(viewModel.getDeckCardData(), response.getQuestionId());
    } else {
      // Submission is asynchronous; the screen stays on this page until the view model calls
      // onFeedbackCompleted.
      viewModel.submitFeedback();
      viewModel.analyticsManager.sendDeckFeedbackSubmitClicked(viewModel.getDeckCardData(), response.getQuestionId());
    }
  }

  @Override
  public void onBackPressed() {
    int currentPosition = binding.feedbackPager.getCurrentItem();
    // After completion, or on the first page, default handling closes the activity.
    if (finished || currentPosition <= 0) {
      super.onBackPressed();
    } else {
      // Only recolors the existing dots; their count stays as set by the last forward move.
      updateIndicatorColors(currentPosition - 1);
      binding.feedbackPager.setCurrentItem(currentPosition - 1);
      // Drops any answer stored for the page being left, so a later submit does not include it.
      viewModel.clearResponse(currentPosition);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run first, because getTenant and the question setup below read the deck card and the
    // questions from the intent.
    readIntentExtras();

    Tenant tenant = viewModel.getTenant();
    Utilities.setTenantText(this, tenant, binding.titleText, R.string.deck_feedback_title);

    boolean darkMode = viewModel.isDarkMode();
    int primaryRes = darkMode ? R.color.feedback_primary_night : R.color.feedback_primary;
    int primaryColor = ContextCompat.getColor(this, primaryRes);

    binding.bottomLayout.setBackgroundResource(darkMode ? R.color.feedback_bottom_bar_night : R.color.feedback_bottom_bar);
    UIUtils.setTextColorRes(this, binding.titleText, primaryRes);

    ImageViewCompat.setImageTintList(binding.closeImage, ColorStateList.valueOf(primaryColor));
    // Close goes through onBackPressed, so on a later page it steps back one page instead of
    // closing.
    binding.closeImage.setOnClickListener(v -> onBackPressed());

    // Questions must be loaded before depths are computed, since the depth walk follows only ids
    // present in the loaded map.
    viewModel.loadQuestions(feedbackQuestions);
    viewModel.computeAllDepths();

    pagerAdapter = new DeckFeedbackPagerAdapter(this, tenant);
    pagerAdapter.addQuestion(feedbackQuestions.getPrimaryQuestion());

    currentQuestionId = feedbackQuestions.getPrimaryQuestion().getQuestionId();
    int maxDepth = viewModel.getDepth(currentQuestionId);
    // A primary question with depth 2 gives 3 dots, with only the first filled.
    rebuildIndicators(maxDepth + 1, 0);

    binding.feedbackPager.setAdapter(pagerAdapter);
    // With swiping off, the page index stays in step with the stored answers and the indicator
    // state.
    binding.feedbackPager.setUserInputEnabled(false);
    binding.feedbackPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        DeckFeedbackQuestion question = pagerAdapter.getQuestion(position);
        // The adapter may have no question at a position, and then no event is sent.
        if (question != null) {
          viewModel.analyticsManager.sendDeckFeedbackQuestionShown(viewModel.getDeckCardData(), question.getQuestionId(), DeckFeedbackActivity.this);
        }
      }
    });
  }

  @Override
  public void onFeedbackVisibilityChanged(boolean visible) {
    // The bottom bar gets 6 dp of elevation while feedback is visible and none otherwise.
    float elevation = Utilities.dpIntToPx(visible ? 6 : 0);
    ViewCompat.setElevation(binding.bottomLayout, elevation);
  }

  private void addIndicator(boolean selected) {
    ImageView indicator = new ImageView(this);
    int unselectedDrawable;
    if (viewModel.isDarkMode()) {
      unselectedDrawable = R.drawable.feedback_indicator_night;
    } else {
      unselectedDrawable = R.drawable.feedback_indicator;
    }
    // The filled drawable is the same in both themes; only the empty dot changes with dark mode.
    int drawable = selected ? R.drawable.feedback_indicator_selected : unselectedDrawable;
    indicator.setImageResource(drawable);
    indicator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // 4 dp on each side places neighboring dots 8 dp apart.
    int padding = Utilities.dpIntToPx(4);
    indicator.setPadding(padding, 0, padding, 0);
    binding.tabsLayout.addView(indicator);
  }

  private void readIntentExtras() {
    // These keys must match the ones written in createIntent.
    feedbackQuestions = getIntent().getParcelableExtra("feedback_questions");
    viewModel.setDeckCardFromJson(getIntent().getStringExtra("deck_card"));
  }

  public static Intent createIntent(Context context, DeckCardData deckCardData) {
    Intent intent = new Intent(context, DeckFeedbackActivity.class);
    intent.putExtra("feedback_questions", deckCardData.getDeckFeedbackQuestions());
    // Serialized with the same Gson, including its Card type adapter, that setDeckCardFromJson
    // uses to read the card back.
    intent.putExtra("deck_card", DeckFeedbackActivityViewModel.createGson().toJson(deckCardData));
    return intent;
  }

  private void onFinishClicked(View view) {
    viewModel.analyticsManager.sendDeckFeedbackBackToFeed(viewModel.getDeckCardData());
    // finished is already true by the time this view exists, so this call exits the activity.
    onBackPressed();
  }

  /**
   * Replaces all dots with count new ones and fills indices 0 through selected: count 4 with
   * selected 1 fills dots 0 and 1.
   */
  private void rebuildIndicators(int count, int selected) {
    binding.tabsLayout.removeAllViews();
    for (int i = 0; i < count; i++) {
      addIndicator(i <= selected);
    }
  }

  // Pages already shown plus the shortest remaining follow-up chain of the current question.
  private void updateIndicators(int selected) {
    // Moving to position 2 when the new question has depth 1 gives 1 + 2 + 1 = 4 dots, with dots 0
    // to 2 filled; a question with no cached depth counts as 0.
    rebuildIndicators(Utilities.firstNonNull((Integer) viewModel.questionDepths.get(currentQuestionId), 0) + selected + 1, selected);
  }

  /**
   * Uses the same fill rule as rebuildIndicators but keeps the current number of dots.
   */
  private void updateIndicatorColors(int selected) {
    for (int i = 0; i < binding.tabsLayout.getChildCount(); i++) {
      ImageView indicator = (ImageView) binding.tabsLayout.getChildAt(i);
      int resId;
      if (i <= selected) {
        resId = R.drawable.feedback_indicator_selected;
      } else {
        resId = viewModel.isDarkMode() ? R.drawable.feedback_indicator_night : R.drawable.feedback_indicator;
      }
      indicator.setImageResource(resId);
    }
  }

}
