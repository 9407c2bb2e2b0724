/*
 * A discover-screen view that shows poll news cards in a peeking horizontal ViewPager, with the
 * current card's question, loading state or results below it. initialize shows a shimmer, sets up
 * the pager and asks PollLayoutVM to load cards. The view model returns them through setPollCards,
 * which keeps only cards that have a question and binds the current one. Pager scrolling moves a
 * scroll bar and rebinds the current card, and render switches the visible controls according to
 * the view model's state. Results are drawn as a separator bar whose width comes from the yes
 * percentage, optionally animated.
 */
package com.lorvetro.app.ui.customView.discover.polls;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.LayoutPollviewBinding;
import com.lorvetro.app.events.QuestionEvents;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivityStarter;
import com.lorvetro.app.ui.adapters.PollViewAdapter;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;

import java.util.List;
import java.util.stream.Collectors;

public class PollLayout extends
    BaseFrameLayout<LayoutPollviewBinding, PollLayoutVM> implements PollLayoutNavigator {

  HomeActivity homeActivity;

  PollViewAdapter adapter;

  public PollLayout(Context context) {
    super(context);
  }

  /**
   * Returns at once when the view model's pollCardsLoaded flag is already set. In that case the
   * existing pager, adapter and listeners are left unchanged.
   */
  public void initialize(HomeActivity homeActivity) {
    if (viewModel.pollCardsLoaded) {
      return;
    }
    showShimmer(true);

    this.homeActivity = homeActivity;
    adapter = new PollViewAdapter(this);
    binding.pollPager.setAdapter(adapter);

    DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();

    DisplayMetrics metrics = binding.getRoot().getResources().getDisplayMetrics();
    // The pager takes the full screen width but is padded on the right. With a 1080 px screen at
    // density 3, the card is 900 px, the padding is 180 px and the margin is 36 px. Because
    // clipToPadding is false, the next card shows inside that padding.
    int cardWidth = Utilities.dpToPxWithMetrics(300f, metrics); // Peeking card width in dp
    int cardMargin = Utilities.dpToPxWithMetrics(12f, metrics); // Margin in dp
    int rightPadding = displayAgent.getScreenWidth() - cardWidth;

    binding.pollPager.setPadding(0, 0, rightPadding, 0);
    binding.pollPager.setClipToPadding(false);
    binding.pollPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    binding.pollPager.setPageMargin(cardMargin);
    binding.pollPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Maps the pager position to a 0..1 fraction. With 5 cards, position 2 at offset 0.5 gives
        // 2.5 / 4 = 0.625. With one card or none the fraction is 0, which avoids dividing by zero.
        float scrollPercent = adapter.getCount() > 1
            ? (position + positionOffset) / (adapter.getCount() - 1) : 0f;
        PollLayout.this.applyScrollPercent(scrollPercent);
      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // Runs on every scroll-state change (dragging, settling and idle), so one swipe can bind
        // the current card several times. Each bind reads the pager's current item.
        onCardChanged();
      }
    });

    viewModel.loadPollCards();
    applyTitleText();
    applyColors();

    binding.pollStatus.setOnClickListener(this::onPollClicked);
  }

  /**
   * Blanks both result labels and collapses the separator to zero width, so no result from a
   * previous card stays visible.
   */
  private void clearPollTexts() {
    binding.pollHint.setText("");
    binding.pollFooter.setText("");
    Utilities.setWidth(binding.pollSeparator, 0);
  }

  /**
   * For example, a label of "Yes" and a percent of 62 give "Yes (62%)".
   */
  private static String formatPercentLabel(String label, int percent) {
    return label + " (" + percent + "%)";
  }

  /**
   * Opens a topic search for all poll cards with no author, then logs the view-all event. Assumes
   * the view's context is an Activity.
   */
  private void onPollClicked(View view) {
    final String queryId = "poll_card";
    final String queryString = "Poll";
    final String queryName = "LIVE_CARD_NATIVE";
    SearchResultActivityStarter.startTopicSearch((Activity) getContext(), null, queryId,
        queryString, queryName);
    viewModel.analyticsManager.sendDiscoverPollViewAll();
  }

  public void showShimmer(boolean animate) {
    binding.pollShimmerFrame.setVisibility(VISIBLE);
    binding.pollShimmerFrame.setAngle(ShimmerFrameLayout.MaskAngle.CW_0);
    binding.pollShimmerFrame.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
    binding.pollShimmerFrame.setRepeatCount(ValueAnimator.INFINITE);
    binding.pollShimmerFrame.setRepeatDelay(0);
    binding.pollShimmerFrame.setDuration(1000);
    binding.pollShimmerFrame.setRepeatMode(ValueAnimator.RESTART);
    // Dims the placeholder to 0.3 alpha in night mode, the same way the notifications layout does.
    binding.pollShimmer.getRoot()
        .setAlpha(viewModel.preferenceManager.isNightMode() ? 0.3f : 1.0f);
    if (animate) {
      binding.pollShimmerFrame.startShimmerAnimation();
    }
  }

  /**
   * Refreshes only when the event lists the id of the question currently bound. A null list or no
   * bound question is ignored.
   */
  public void onQuestionsUpdated(QuestionEvents.QuestionsUpdated event) {
    if (event.questions != null && viewModel.question != null && event.questions
        .contains(viewModel.question.getQuestionId())) {
      viewModel.refreshState();
    }
  }

  /**
   * Grows the separator from 0 to newWidth over 200 ms, then fades both result labels to full
   * alpha over 100 ms. The set is kept in animatorSet. This method is reached through post, so the
   * question is checked again here.
   */
  private void animateResultBars(int newWidth) {
    if (viewModel.question == null) {
      return;
    }
    ValueAnimator animation = ValueAnimator.ofInt(0, newWidth);
    animation.setInterpolator(new LinearInterpolator());
    animation.setDuration(200L);
    animation.addUpdateListener(animation1 ->
    {
      int value = (int) animation1.getAnimatedValue();
      Utilities.setWidth(binding.pollSeparator, value);
    });

    ObjectAnimator hintAnimation = ObjectAnimator.ofFloat(binding.pollHint, View.ALPHA, 1);
    ObjectAnimator footerAnimation = ObjectAnimator.ofFloat(binding.pollFooter, View.ALPHA, 1);
    AnimatorSet textAnimations = new AnimatorSet();
    textAnimations.setDuration(100L);
    textAnimations.playTogether(hintAnimation, footerAnimation);
    animatorSet = new AnimatorSet();
    animatorSet.play(textAnimations).after(animation);
    animatorSet.start();
  }

  /**
   * Assumes the view sits in a FrameLayout. The cast fails for any other parent's layout params.
   */
  private static void setGravity(View view, int gravity) {
    FrameLayout.LayoutParams hintParams = (FrameLayout.LayoutParams) view.getLayoutParams();
    hintParams.gravity = gravity;
    view.setLayoutParams(hintParams);
  }

  /**
   * Opens the poll topic search positioned at the tapped card's news id and logs the click with
   * that id.
   */
  @Override
  public void openCard(int position) {
    NewsCardData item = adapter.getItem(position);

    String newsId = item.news.getNewsId();
    String authorId = null;
    String queryId = "poll_card";
    String queryString = "Poll";
    String queryName = "LIVE_CARD_NATIVE";
    SearchResultActivityStarter.startTopicSearchWithNewsId(homeActivity, authorId, queryId,
        queryString, queryName, newsId);
    viewModel.analyticsManager
        .sendDiscoverPollClicked(newsId);
  }

  /**
   * Binds whatever card the pager currently shows to the view model.
   */
  public void onCardChanged() {
    final NewsCardData item = adapter
        .getItem(binding.pollPager.getCurrentItem());

    viewModel.bindNewsCard(item);
  }

  private void applyTitleText() {
    Tenant tenant = viewModel.preferenceManager.getTenant();
    Utilities.setTenantText(getContext(), tenant, binding.pollVotes, R.string.Z1);
    Utilities.setTenantText(getContext(), tenant, binding.pollStatus, R.string.b2);
  }

  @Override
  public int getLayoutId() {
    return R.layout.W3;
  }

  @Override
  public PollLayoutVM createViewModel() {
    return new PollLayoutVM(this, getContext());
  }

  /**
   * Ends the shimmer and reveals the pager and the poll area. setPollCards may hide pollRoot again
   * straight after, when no card has a question.
   */
  private void showPollContent() {
    binding.pollShimmerFrame.stopShimmerAnimation();
    binding.pollShimmerFrame.setVisibility(GONE);
    binding.pollPager.setVisibility(VISIBLE);
    binding.pollOptionTwo.setVisibility(VISIBLE);
    binding.pollOptionOne.setVisibility(VISIBLE);
    binding.pollRoot.setVisibility(VISIBLE);
  }

  private void applyColors() {
    boolean nightMode = viewModel.preferenceManager.isNightMode();
    int primaryTextColor = UIUtils.getColorOrZero(getContext(), nightMode ? R.color.x8 : R.color.g2);
    int secondaryTextColor = UIUtils.getColorOrZero(getContext(), nightMode ? R.color.A4 : R.color.g2);
    int tertiaryTextColor = UIUtils.getColorOrZero(getContext(), nightMode ? R.color.x8 : R.color.f2);
    binding.pollOptionTwo.setTextColor(secondaryTextColor);
    binding.pollOptionOne.setTextColor(tertiaryTextColor);
    binding.pollVotes.setTextColor(primaryTextColor);
  }

  private void applyScrollPercent(float scrollPercent) {
    binding.pollScrollBar.setScrollPercent(scrollPercent);
  }

  /**
   * The three show*State methods set the same eight views. Loading shows only the loading view.
   * Question shows the action, divider and progress views. Result shows the hint, footer and
   * options views. In the first two states the options are INVISIBLE rather than GONE, so they
   * keep their space in the layout.
   */
  private void showLoadingState() {
    binding.pollAction.setVisibility(GONE);
    binding.pollDivider.setVisibility(GONE);
    binding.pollProgress.setVisibility(GONE);

    binding.pollHint.setVisibility(GONE);
    binding.pollFooter.setVisibility(GONE);
    binding.pollOptions.setVisibility(INVISIBLE);

    binding.pollLoadingView.setVisibility(VISIBLE);
  }

  private void showQuestionState() {
    binding.pollAction.setVisibility(VISIBLE);
    binding.pollDivider.setVisibility(VISIBLE);
    binding.pollProgress.setVisibility(VISIBLE);

    binding.pollHint.setVisibility(GONE);
    binding.pollFooter.setVisibility(GONE);
    binding.pollOptions.setVisibility(INVISIBLE);

    binding.pollLoadingView.setVisibility(GONE);
  }

  private void showResultState() {
    binding.pollAction.setVisibility(GONE);
    binding.pollDivider.setVisibility(GONE);
    binding.pollProgress.setVisibility(GONE);
    binding.pollLoadingView.setVisibility(GONE);

    binding.pollHint.setVisibility(VISIBLE);
    binding.pollFooter.setVisibility(VISIBLE);
    binding.pollOptions.setVisibility(VISIBLE);
  }

  /**
   * Holds the most recent result animation. Each animated call replaces it.
   */
  private AnimatorSet animatorSet;

  /**
   * Needs the laid-out width of pollRoot, which is why render always calls it through post. It
   * returns without drawing when there is no question or no result yet.
   */
  private void setResultPercentages(boolean animate) {

    if (viewModel.question == null || viewModel.question.getResult() == null) {
      return;
    }
    //Calculating and setting percentages of answers

    final int availableWidth = binding
        .pollRoot.getWidth();
    int percent_1 = viewModel.question
        .getResult().getPercentYes();
    // The two shares always add up to 100. For example, a yes share of 30 gives 70 for the other
    // option.
    int percent_2 = 100 - percent_1;

    // The bar split snaps to 20% or 80% near the edges; the labels keep the real values
    int barPercent = percent_1;
    // Only the bar is snapped, never the labels. Yes at 15 draws a 20% bar labelled 15%, and yes
    // at 85 draws an 80% bar labelled 85%. Yes at 5 or 95 keeps its real width.
    if (percent_1 > 10 && percent_1 <= 20) {
      barPercent = 20;
    } else if (percent_1 >= 80 && percent_1 < 90) {
      barPercent = 80;
    }
    // For example, a 1000 px root with a bar percent of 20 gives 200 px.
    int newWidth = (int) (availableWidth * barPercent / 100.0f);

    // A share of 10 or less gets no label at all. With yes at 8 the hint is empty and the footer
    // shows the other label with 92%.
    String title1_perc = percent_1 <= 10 ? ""
        : formatPercentLabel(viewModel.question.getLabel(),
            percent_1);
    String title2_perc = percent_2 <= 10 ? ""
        : formatPercentLabel(viewModel.question.getHelp(),
            percent_2);
    binding.pollHint.setText(title1_perc);
    binding.pollFooter.setText(title2_perc);

    binding.pollGuideline
        .setGuidelinePercent(barPercent / 100.0f);

    DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
    Utilities.dpToPxWithMetrics(2f, getResources().getDisplayMetrics());
    int textSize_1_2 = displayAgent.getDimension(getContext(), R.dimen.Q0);
    Typeface typeface = Utils.getTypefaceForStyle(getContext(), FontStyle.MEDIUM);
    StringUtils.measureTextWidth(title1_perc, typeface, textSize_1_2);
    StringUtils.measureTextWidth(title2_perc, typeface, textSize_1_2);

    // When option 1 is selected, the hint is highlighted and the separator is anchored right with
    // the other share's width. With a 1000 px root and a 200 px bar, that makes it 800 px from the
    // right. Otherwise the footer is highlighted and the separator is anchored left with the yes
    // width.
    boolean sameAnswer = viewModel.getSelectedOption() == 1;
    int highlightColor = UIUtils.getColorOrZero(getContext(), R.color.o5);
    int defaultColor = UIUtils.getColorOrZero(getContext(), R.color.x8);
    if (sameAnswer) {
      binding.pollHint.setTextColor(highlightColor);
      binding.pollFooter.setTextColor(defaultColor);
      newWidth = availableWidth - newWidth;
      setGravity(binding.pollSeparator,
          Gravity.RIGHT);

    } else {
      binding.pollHint.setTextColor(defaultColor);
      binding.pollFooter.setTextColor(highlightColor);
      setGravity(binding.pollSeparator,
          Gravity.LEFT);
    }

    // On the animated path both labels start fully transparent. The width is applied by
    // animateResultBars after a post, not by the direct setWidth below.
    if (animate) {
      binding.pollHint.setAlpha(0);
      binding.pollFooter.setAlpha(0);
      int animateWidth = newWidth;
      post(() -> animateResultBars(animateWidth));
      return;
    }

    binding.pollHint.setAlpha(1);
    binding.pollFooter.setAlpha(1);

    Utilities.setWidth(binding.pollSeparator, newWidth);
  }

  @Override
  public void render() {
    // Assumes the view model already has a bound news card and a non-null question, since both are
    // dereferenced before the switch. The tenant built from the question's placeholder is used
    // only for the result label.
    NewsCardData newsCard = viewModel.mNewsCard;
    binding.pollOptionTwo.setText(
        newsCard.news.getImageUrl());
    final Tenant tenant = Tenant.fromLanguageCode(
        viewModel.question.getPlaceholder());
    clearPollTexts();
    binding.pollOptionOne.setText(
        viewModel.question.getDetail());

    switch (viewModel.mState) {
      case RESULT_SAME_SESSION:
        showResultState();
        // A result shown in the same session animates only when the previous state was LOADING.
        // Otherwise it is drawn at once.
        Utilities.setTenantText(getContext(), tenant, binding.pollResultLabel, R.string.s5);
        // Animates only when coming straight from the loading state
        if (viewModel.mPreviousState == PollLayoutVM.State.LOADING) {
          // need to post to make sure layout has been laid out before getting width
          post(() -> setResultPercentages(true));
        } else {
          // need to post to make sure layout has been laid out before getting width
          post(() -> setResultPercentages(false));
        }
        break;
      case QUESTION:
        showQuestionState();
        binding.pollAction.setText(
            viewModel.question.getLabel());
        binding.pollDivider.setText(
            viewModel.question.getHelp());
        break;
      // Results that were already known are always drawn without animation.
      case RESULT:
        showResultState();
        // need to post to make sure layout has been laid out before getting width
        post(() -> setResultPercentages(false));
        break;
      case LOADING:
        showLoadingState();
        binding.pollOptionOne.setText(
            viewModel.question.getDetail());
        break;
      default:
        break;
    }
  }

  @Override
  public void setPollCards(List<NewsCardData> cards) {
    showPollContent();
    final List<NewsCardData> filteredCards = cards.stream()
        .filter(it -> it.news.getQuestion() != null).collect(Collectors.toList());
    if (filteredCards.isEmpty()) {
      binding.pollOptionTwo.setText("");
      binding.pollOptionOne.setText("");
      binding.pollRoot.setVisibility(GONE);
      clearPollTexts();
      return;
    }
    adapter.setItems(filteredCards);
    // Binds the pager's current item, which is the first card after a fresh setItems.
    onCardChanged();
  }

  @Override
  public void shareCard() {
    CardActivity cardActivity = (CardActivity) getContext();
    cardActivity.showMessage(Utilities.getTenantString(cardActivity, viewModel.preferenceManager.getTenant(), R.string.K3));
  }
}
