/*
 * Shows search results as a vertical deck of cards inside an outer horizontal pager that switches
 * between the card content page and a full-story page, all wrapped in a swipe-back layout over a
 * black background. The intent handler calls one of the open*Search navigator methods, which set
 * the view model's mode flags, offset, query fields and the title text. Paging near the end of the
 * deck calls loadCurrentPage, and onLoadFinished marks the adapter done. The card timer and the
 * full-story timer are switched together: the page the outer pager shows has its timer running and
 * the other page's timer stopped, across pause, resume and page changes.
 */
package com.lorvetro.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import com.solnotra.sdk.auth.AuthActivityContract;
import com.solnotra.sdk.auth.domain.model.AuthResult;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.databinding.ActivitySearchBinding;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.models.WebViewActivityData;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.SearchLoadingCard;
import com.lorvetro.app.ui.adapters.cardadapter.SearchCardAdapter;
import com.lorvetro.app.ui.animation.transformers.VerticalDepthPageTransformer;
import com.lorvetro.app.ui.customView.PageChangeListener;
import com.lorvetro.app.ui.customView.SwipeBackLayout;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.List;

public class SearchResultActivity extends CardActivity<ActivitySearchBinding, SearchResultActivityViewModel> implements
    SwipeBackLayout.SwipeBackListener, SearchResultActivityNavigator {

  /**
   * The launcher is registered as a field initializer because AndroidX requires
   * registerForActivityResult before the activity is started; results are delivered to
   * onLoginResult.
   */
  private final ActivityResultLauncher authLauncher = registerForActivityResult(new AuthActivityContract(),
      this::onLoginResult);

  /**
   * Kept so that a new toast ends the running animation before it restyles the toast and starts
   * again.
   */
  private AnimatorSet toastAnimator = null;
  /**
   * Kept so that showInfoBar can end a running toolbar animation before it builds the next one.
   */
  private AnimatorSet infoBarAnimator = null;
  /**
   * Created in initBinding; setProgressVisible turns its swiping on and off.
   */
  private SwipeBackLayout swipeBackLayout;
  /**
   * Black backdrop under the swipe layout; onSwipeProgress fades it as the screen is dragged away.
   */
  private ImageView backgroundView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the injected dependencies are already set when the
    // base class code runs.
    InShortsApp.getInstance().getAppComponent().inject(this);
    super.onCreate(savedInstanceState);

    // Global data is refreshed for the stored tenant and region only when the created-activity
    // count is exactly 1.
    if (InShortsApp.getInstance().getCreatedActivityCount() == 1) {
      Tenant userTenant = viewModel.preferenceManager.getTenant();
      Region region = viewModel.preferenceManager.getRegion();
      viewModel.globalDataRepository.refreshIfStale(userTenant, region);
    }

    setupToolbar();
    setupPagers();
    binding.viewPager.setPagingHardwareAccelerated(false);
    // The true argument makes the pager draw pages in reverse order, which the depth transformer
    // relies on for overlapping cards.
    binding.viewPager.setPageTransformer(true, new VerticalDepthPageTransformer());
    binding.viewPager.setAdapter(viewModel.adapter);
    updateNavVisibility();
    setupPageListener();

    // The intent is handled after the adapter and listeners are attached, so the open*Search calls
    // it triggers can set the title and view model state on a ready screen.
    viewModel.intentHandler.handleIntent(getIntent());

    // onResume rewrites this preference too, so it follows the view model on every return to the
    // screen.
    preferenceManager.setSearchRefreshEnabled(
        viewModel.isRefreshEnabled());
  }

  @Override
  protected void onPause() {
    super.onPause();
    onPauseCardState();
  }

  @Override
  protected void onResume() {
    super.onResume();
    onResumeCardState();

    preferenceManager.setSearchRefreshEnabled(
        viewModel.isRefreshEnabled());

    // Compares elapsed milliseconds with the interval in seconds times 1000; the 1000L keeps the
    // product a long. With an interval of 300 s and a last refresh 400000 ms ago, 400000 > 300000,
    // so the deck is cleared, reloaded and shows progress.
    if (System.currentTimeMillis() - preferenceManager.getLastSearchRefreshTime()
        > preferenceManager.getSearchRefreshIntervalSeconds() * 1000L) {
      viewModel.adapter.reset();
      viewModel.loadCurrentPage();
      viewModel.displayProgress();
    }
  }

  @Override
  protected void onLoginResult(AuthResult result) {
    super.onLoginResult(result);
    viewModel.onLoginResult(result);
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    applyToolbarColors();
  }

  /**
   * Only the active page is paused: on the full story its timer and story view, otherwise the card
   * timer and the adapter's news views.
   */
  private void onPauseCardState() {
    if (isFooterShowing()) {
      viewModel.stopFullStoryTimer();
      binding.fullStory.fullStoryView.pauseStory();
    } else {
      viewModel.stopCardTimer();
      viewModel.adapter.pauseNewsViews();
    }
  }

  /**
   * Mirrors onPauseCardState, so pause and resume always act on the same page.
   */
  private void onResumeCardState() {
    if (isFooterShowing()) {
      viewModel.startFullStoryTimer();
      binding.fullStory.fullStoryView.resumeStory();
    } else {
      viewModel.startCardTimer();
      viewModel.adapter.resumeNewsViews();
    }
  }

  private void setupPageListener() {
    binding.viewPager.setOnPageChangeListener(new PageChangeListener() {
      @Override
      public void onScrollIdle(boolean isScrollIdle) {
        super.onScrollIdle(isScrollIdle);
        // Reports the current card position together with the idle flag on each idle state change.
        viewModel.onCardPositionChanged(getPosition(), isScrollIdle);
      }

      @Override
      public void onPageSettling(int position, boolean isSettledCompletely) {
        super.onPageSettling(position, isSettledCompletely);

        updateNavVisibility();

        // The card timer stops on every settle event and restarts further down, so timing restarts
        // for the card being settled on.
        viewModel.stopCardTimer();

        // While a page is still settling, the backward swipe count is reset and any pending swipe
        // timer is cancelled.
        if (!isSettledCompletely) {
          viewModel.backwardSwipeCount = 0;
          if (viewModel.swipeTimer != null) {
            viewModel.swipeTimer.cancel();
          }
        } else {
          viewModel.getNavigator().getCurrentCardView();

          // A forward move resets the backward count. Backward moves increase it, and only the
          // first one (count 1) shows the footer: three back swipes in a row call
          // setFooterVisible(true) once.
          if (viewModel.lastPosition < position) {
            viewModel.backwardSwipeCount = 0;

            setFooterVisible(false);
          } else if (viewModel.lastPosition > position) {
            viewModel.backwardSwipeCount++;
            if (viewModel.backwardSwipeCount == 1) {
              setFooterVisible(true);
            }
          }
        }
        // Recorded on every settle event, so the next comparison is made against this page.
        viewModel.lastPosition = position;

        // Loading more needs three things: fewer than 5 cards left from this position, a card at
        // this position that is not an ad, and offset still below totalCount. With 20 cards at
        // position 16, 20 - 16 = 4 < 5, so a non-ad card loads the next page.
        if (!(viewModel.adapter.getCount() - position < 5)) {
        } else if ((viewModel.adapter.getCard3(position).getCardType() == Card.Type.AD)) {
        } else if (viewModel.offset < viewModel.totalCount) {

          // Text search and the other search types both fetch through loadCurrentPage.
          if (viewModel.isTextSearch) {
            viewModel.loadCurrentPage();
          } else {
            viewModel.loadCurrentPage();
          }
        }

        // News cards add to the view count; the first search-loading card brings up the footer
        // instead.
        Card card = viewModel.adapter.getCard3(position);
        if (card != null && card.getCardType() == Card.Type.NEWS) {
          viewModel.newsViewCount++;
        } else if (card instanceof SearchLoadingCard && ((SearchLoadingCard) card).isFirst()) {
          setFooterVisible(true);
        }

        viewModel.startCardTimer();

        viewModel.onCardShown(card);

        if (viewModel.imagePrefetch != null) {
          viewModel.imagePrefetch.prefetchAround(position);
        }

        // On a video card, the video view one position back is released.
        if (card != null && Card.Type.VIDEO_NEWS == card.getCardType()) {
          viewModel.releaseVideoView(position - 1);
        }

        // Swipe-back is re-enabled after each settle, but only if canSwipeBack allows it for the
        // new card.
        setProgressVisible(true);
      }
    });
  }

  private void setupPagers() {
    binding.scrollPager.setAdapter(viewModel.pagerAdapter);
    // The outer pager starts on the content page without animation, and its old listeners are
    // cleared so the one added next is the only one.
    binding.scrollPager.setCurrentItem(SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.CONTENT.ordinal(), false);
    binding.scrollPager.clearOnPageChangeListeners();

    binding.scrollPager.addOnPageChangeListener(new PageChangeListener() {
      @Override
      public void onPageSettling(int position, boolean isSettledCompletely) {
        super.onPageSettling(position, isSettledCompletely);
        // Returning to content clears the loaded story, swaps the full-story timer for the card
        // timer and re-enables swipe-back.
        if (position == SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.CONTENT.ordinal()) {
          binding.fullStory.fullStoryView.clearStory();
          viewModel.stopFullStoryTimer();
          viewModel.startCardTimer();

          onContentPageSelected();
        } else if (position == SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.FULL_STORY.ordinal()) {
          // The swipe action is logged only when the page has settled completely, not during
          // intermediate settle events.
          if (isSettledCompletely) {
            viewModel.analyticsManager.setActionTypeAndFooter("Swipe", null);
          }
          viewModel.stopCardTimer();
          // The current news card is loaded into the full story, and swipe-back is turned off
          // while that page shows.
          bindCurrentNews();
          onFullStoryPageSelected();
        }
      }
    });

    // Closing the story view returns the outer pager to the content page.
    binding.fullStory.fullStoryView.setCloseListener(this::goToContentPage);
  }

  /**
   * Returns true only when it actually moved the pager, which lets onBackPressed stop there
   * instead of closing the screen.
   */
  public boolean goToContentPage() {
    if (binding.scrollPager != null && binding.scrollPager.getCurrentItem() != SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.CONTENT
        .ordinal()) {
      binding.scrollPager.setCurrentItem(SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.CONTENT.ordinal(), true);
      return true;
    }

    return false;
  }

  @Override
  public void openFullStory(News news) {
    // Moves to the full-story page only when it is not already showing; the page change listener
    // then binds the current card.
    if (binding.scrollPager != null && binding.scrollPager.getCurrentItem() != SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.FULL_STORY
        .ordinal()) {
      binding.scrollPager.setCurrentItem(SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.FULL_STORY.ordinal(), true);
    }
  }

  @Override
  public boolean isFooterShowing() {
    return binding.scrollPager.getCurrentItem() == SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.FULL_STORY
        .ordinal();
  }

  @Override
  public void setFooterVisible(Boolean isVisible) {
    // Returns early when no toolbar is bound.
    if (binding.toolbar == null) {
      return;
    }

    // A null argument toggles the footer: when isFullStoryVisible is false (toolbar alpha below
    // 1), the info bar is shown without animation; otherwise setFullStoryVisible(false) is called.
    // onCardChanged uses this null form.
    if (isVisible != null ? isVisible : !isFullStoryVisible()) {
      showInfoBar(false);
    } else {
      setFullStoryVisible(false);
    }
  }

  @Override
  public void setFullStoryVisible(boolean isVisible) {
  }

  private boolean canSwipeBack() {
    // Any card other than a custom card allows swipe-back. A custom card also needs a dismissible
    // view and a sticky flag that is not TRUE; a null sticky value counts as not sticky.
    return !(getCurrentCard() instanceof CustomTypeCard) ||
        (getCurrentCardView() != null && getCurrentCardView().isDismissible()
            && !Boolean.TRUE.equals(((CustomTypeCard) getCurrentCard()).getModel()
            .getSticky()));
  }

  @Override
  public int getLayoutId() {
    return R.layout.r;
  }

  @Override
  protected void initBinding() {

    // Builds the hierarchy by hand: a FrameLayout holds the black background first, so it draws
    // beneath the swipe layout. The screen layout is inflated into the swipe layout, and the
    // FrameLayout becomes the content view.
    swipeBackLayout = new SwipeBackLayout(this);
    swipeBackLayout.setSwipeBackListener(this);

    backgroundView = new ImageView(this);
    backgroundView.setBackgroundColor(Color.BLACK);

    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);

    ViewGroup parent = new FrameLayout(this);
    parent.addView(backgroundView, layoutParams);
    parent.addView(swipeBackLayout);

    binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), swipeBackLayout, true);

    setContentView(parent);
  }

  @Override
  public void showMessage(String message) {
    showToast(message, 1750);
  }

  @Override
  public void showToast(String message, int duration) {
    // A zero or negative duration falls back to 1750 ms.
    if (duration <= 0) {
      duration = 1750;
    }

    boolean isDarkMode = viewModel.preferenceManager.isNightMode();

    // Ends the running toast so its final alpha is applied before the new colors and text are set.
    if (toastAnimator != null) {
      toastAnimator.end();
    }
    binding.toast.rootLayout.setBackgroundResource(
        isDarkMode ? com.lorvetro.app.R.drawable.U3
            : com.lorvetro.app.R.drawable.Q3);

    int textColor =
        UIUtils.getColorOrZero(this, isDarkMode ? R.color.P0 : R.color.n4);

    binding.toast.messageText.setTextColor(textColor);

    // Eight alpha values give seven equal segments; at 1750 ms each lasts 250 ms. The toast rises
    // from 0.65 to 1 in the first 250 ms, holds, and then drops to 0.65 and 0 over the last 500
    // ms.
    ObjectAnimator toastAnimation = ObjectAnimator.ofFloat(
        binding.toast.rootLayout, "alpha", 0.65f, 1f, 1f, 1f, 1f, 1f, 0.65f, 0f);
    binding.toast.messageText.setText(message);
    toastAnimator = new AnimatorSet();
    toastAnimator.setDuration(duration);
    toastAnimator.play(toastAnimation);
    toastAnimator.start();
  }

  @Override
  public void showProgress() {
    // Jumps to the first card with animation.
    binding.viewPager.setCurrentItem(0, true);
  }

  @Override
  public void openNotificationSearch(String query, List postIds, String requestId) {
    // Switches to notification mode, clears the other three mode flags and the topic fields,
    // starts at offset 0 and stores the request id in searchType.
    viewModel.isNotificationSearch = true;
    viewModel.isTextSearch = false;
    viewModel.isPostsSearch = false;
    viewModel.isBookmarkSearch = false;

    viewModel.offset = 0;

    viewModel.topicName = null;
    viewModel.topicHighlightedName = null;
    viewModel.topicCategory = null;
    viewModel.searchQuery = query;
    viewModel.postIds = postIds;
    viewModel.searchType = requestId;

    binding.titleText.setText(Utilities.getTenantString(viewModel.getContext(),
        viewModel.preferenceManager.getTenant(),
        R.string.Y1));
  }

  @Override
  public void openTopicSearch(String name, String highlightedName, String category, String hashId, String campaignName,
      String searchType, int startValue, String requestId) {
    // Only the text-search flag is cleared here; the other mode flags keep their earlier values.
    viewModel.isTextSearch = false;

    // startValue is treated as 1-based and floored at 0: 5 gives offset 4, while 1 and 0 both give
    // 0.
    viewModel.offset = Math.max(startValue - 1, 0);
    viewModel.topicName = name;
    viewModel.topicHighlightedName = highlightedName;
    viewModel.topicCategory = category;
    viewModel.topicHashId = hashId;
    viewModel.searchText = null;
    viewModel.searchQuery = campaignName;
    viewModel.secondaryQuery = searchType;

    // The title is rendered from the highlighted name as HTML.
    binding.titleText.setText(Html.fromHtml(highlightedName));

    viewModel.topic = name;
    viewModel.requestId = requestId;
  }

  @Override
  public void openBookmarkSearch(String searchQuery, String searchCategory, int searchPosition, String requestId) {
    viewModel.isBookmarkSearch = true;
    viewModel.isPostsSearch = false;
    viewModel.isNotificationSearch = false;
    viewModel.isTextSearch = false;

    // The bookmark position is used as the offset unchanged, with no 1-based adjustment.
    viewModel.offset = searchPosition;

    viewModel.topicName = null;
    viewModel.topicHighlightedName = null;
    viewModel.topicCategory = null;
    viewModel.searchQuery = searchQuery;
    viewModel.postIds = null;
    viewModel.searchType = requestId;

    binding.titleText
        .setText(Utilities.getTenantString(viewModel.getContext(), viewModel.preferenceManager.getTenant(),
            R.string.P6));

    // A CUSTOM_CARD category also copies the query into secondaryQuery; other categories keep the
    // values set above. A null searchCategory makes the String switch throw a
    // NullPointerException.
    switch (searchCategory) {
      case "NEWS":
        viewModel.searchQuery = searchQuery;
        break;
      case "CUSTOM_CARD":
        viewModel.secondaryQuery = searchQuery;
        break;
    }
  }

  @Override
  public void openTextSearch(String name, String queryId, int startValue) {
    viewModel.isTextSearch = true;
    viewModel.isNotificationSearch = false;
    viewModel.isPostsSearch = false;
    viewModel.isBookmarkSearch = false;

    // The text-search offset is used as given, unlike the topic and posts searches.
    viewModel.offset = startValue;
    viewModel.searchQuery = queryId;
    viewModel.searchText = name;

    viewModel.topicName = null;
    viewModel.topicHighlightedName = null;
    viewModel.topicCategory = null;

    binding.titleText.setText(name);

    viewModel.topic = name;
  }

  @Override
  public void openPostsSearch(String searchQuery, int startValue, String specialText, String requestId,
      String searchType) {
    viewModel.isPostsSearch = true;
    viewModel.isNotificationSearch = false;
    viewModel.isTextSearch = false;
    viewModel.isBookmarkSearch = false;

    // As in openTopicSearch, startValue is 1-based and floored at 0.
    viewModel.offset = Math.max(startValue - 1, 0);
    viewModel.topicName = null;
    viewModel.topicHighlightedName = null;
    viewModel.topicCategory = null;
    viewModel.searchQuery = searchQuery;
    viewModel.postIds = null;
    viewModel.specialText = specialText;
    viewModel.postsRequestId = requestId;
    viewModel.searchType = searchType;

    binding.titleText
        .setText(Utilities.getTenantString(viewModel.getContext(), viewModel.preferenceManager.getTenant(),
            R.string.O6));
  }

  @Override
  public void searchFromDeepLink(String filter) {
    // A deep-link filter starts a text search from offset 0 with no query id; the filter serves as
    // both title and search text.
    openTextSearch(filter, null, 0);
  }

  @Override
  public void onLoadFinished() {
    // The adapter is marked done once the offset reaches totalCount or the view model reports no
    // more results; notifyDataSetChanged redraws the deck.
    if (viewModel.offset >= viewModel.totalCount || !viewModel.hasMoreResults) {
      viewModel.adapter.markDone();
      viewModel.adapter.notifyDataSetChanged();
    }
  }

  protected void handleBack() {
    // With no outer pager, or on the content page, swipe-back is re-enabled; otherwise it is
    // turned off as on the full story.
    if (binding.scrollPager == null || isContentPageShowing()) {
      onContentPageSelected();
      return;
    }

    onFullStoryPageSelected();
  }

  @Override
  public void openWebView(String pageUrl,
      Tenant tenant,
      boolean isPublicUrl,
      WebviewLinkHandler handlerEnum,
      String hashId,
      String pageTitle) {
    // Carries the current search context (type, topic, query id) into the web view screen;
    // isPublicUrl decides whether the page is pushed from the bottom.
    WebViewActivityData webViewActivityData = new WebViewActivityData(pageUrl);
    webViewActivityData.setTenant(tenant);
    webViewActivityData.setPushFromBottom(isPublicUrl);
    webViewActivityData.setLinkHandler(handlerEnum);

    webViewActivityData.setSearchType(viewModel.searchType);
    webViewActivityData.setTopic(viewModel.topic);
    webViewActivityData.setQueryId(viewModel.queryId);
    webViewActivityData.setHashId(hashId);
    webViewActivityData.setCampaign(pageTitle);
    webViewActivityData.setExitAnimationId(R.anim.i);

    WebViewActivityVM.launch(this, webViewActivityData);
  }

  @Override
  public void showInfoBar(boolean animate) {
    // A running animation is ended first, so the new one starts from settled translation and alpha
    // values.
    if ((infoBarAnimator != null) && (infoBarAnimator.isRunning())) {
      infoBarAnimator.end();
    }

    // Does nothing when the toolbar is already fully opaque.
    if (isFullStoryVisible()) {
      return;
    }

    // Slides and fades the toolbar from its current position and alpha to 0 and 1 over 200 ms.
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
        binding.toolbar,
        "translationY",
        binding.toolbar
            .getTranslationY(), 0f);

    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
        binding.toolbar,
        "alpha",
        binding.toolbar
            .getAlpha(), 1f);

    infoBarAnimator = new AnimatorSet();
    infoBarAnimator.playTogether(objectAnimator, alphaAnimator);
    infoBarAnimator.setDuration(200);

    infoBarAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // When the animation ends, analytics records whether the current news card shows its
        // social actions.
        boolean hasDocuments = getCurrentCardView() instanceof NewsCardView
            && ((NewsCardView) getCurrentCardView()).isSocialActionVisible();
        viewModel.analyticsManager.sendToolbarVisible(isFullStoryVisible(),
            hasDocuments, "search",
            false);
      }
    });

    infoBarAnimator.start();

    // Only non-animated calls schedule the full-story hide.
    if (!animate) {
      viewModel.scheduleFullStoryHide();
    }

    CardView cardView = getCurrentCardView();
    if (cardView != null) {
      cardView.onVisibilityChanged(true);
    }
  }

  @Override
  public void closeActivity(boolean animate) {
    // The animate flag is not used; closing goes through onBackPressed, so its page-return and
    // refresh rules apply first.
    onBackPressed();
  }

  @Override
  public void showNoResults() {
    binding.emptyText.setVisibility(View.VISIBLE);
  }

  /**
   * Swipe-back closes the screen only from the content page; on the full story it stays off.
   */
  private void onContentPageSelected() {
    // True is only a request; setProgressVisible still checks canSwipeBack.
    setProgressVisible(true);
  }

  private void onFullStoryPageSelected() {
    setProgressVisible(false);
  }

  @Override
  public void refreshResults() {
    // The video title and divider show only for the VIDEO_NEWS_CATEGORY topic category.
    if ("VIDEO_NEWS_CATEGORY".equals(viewModel.topicCategory)) {
      binding.videoTitle.setVisibility(View.VISIBLE);
      binding.videoDivider.setVisibility(View.VISIBLE);
    } else {
      binding.videoTitle.setVisibility(View.GONE);
      binding.videoDivider.setVisibility(View.GONE);
    }
  }

  @Override
  public Card getCurrentCard() {
    int position = getPosition();
    // A negative position (no view pager) yields null instead of an adapter lookup.
    return position >= 0 ? viewModel.adapter.getCard3(position) : null;
  }

  void bindCurrentNews() {
    Card card = getCurrentCard();
    // Only news cards are loaded into the full story, and only then does the full-story timer
    // start.
    if (card != null && Card.Type.NEWS == card.getCardType()) {
      binding.fullStory.fullStoryView.loadStory(this, ((NewsCard) card).getModel());
      viewModel.startFullStoryTimer();
    }
  }

  @Override
  public void showRetry() {

    // Both adapters are replaced with new instances. The pager adapter maps the content position
    // to the card container and every other position to the full-story view.
    viewModel.adapter = new SearchCardAdapter(this, viewModel.fullPageAdsManager);

    viewModel.pagerAdapter = new SearchResultActivityPagerAdapter() {
      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        if (position == SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.CONTENT.ordinal()) {
          return binding.container;
        } else {
          return binding.fullStory.fullStoryView;
        }
      }
    };
  }

  @Override
  public boolean isContentPageShowing() {
    return binding.scrollPager.getCurrentItem() == SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.CONTENT
        .ordinal();
  }

  @Override
  public int getPosition() {
    // Returns -1 when no view pager is bound; callers treat that as "no current card".
    return binding.viewPager != null ? binding.viewPager.getCurrentItem() : -1;
  }

  @Override
  public SearchResultActivityViewModel createViewModel() {
    return new SearchResultActivityViewModel(this, this);
  }

  void updateNavVisibility() {
    // The preference to hide the scroll-to-top button overrides position; otherwise it shows only
    // past the first card.
    if (preferenceManager.isScrollTopHidden()) {
      binding.scrollTopButton.setVisibility(View.GONE);
      return;
    }

    if (getPosition() <= 0) {
      binding.scrollTopButton.setVisibility(View.GONE);
    } else {
      binding.scrollTopButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public CardView getCurrentCardView() {
    return getCardViewAt(binding.viewPager.getCurrentItem());
  }

  @Override
  public void showDeleteConfirmation() {
    Tenant tenant = viewModel.preferenceManager.getTenant();

    String title = Utilities.getTenantString(this, tenant, R.string.y6);
    String description = Utilities.getTenantString(this, tenant, R.string.s0);
    String okButtonText = Utilities.getTenantString(this, tenant, R.string.N3);

    new ConfirmationBottomSheet.Builder()
        .setTitle(title)
        .setMessage(description)
        .setPositiveText(okButtonText)
        .setClickListener(new ConfirmationBottomSheetVM.ClickListener() {
          @Override
          public void onPositiveButtonClick() {
            viewModel.preferenceManager.setLiveScoreShown(false);
            viewModel.rxBus.post(new LiveScoreManager.LiveScoreUpdateUserShowEvent(false));
          }

          @Override
          public void onNegativeButtonClick() {
          }
        })
        .build(this)
        .show(getSupportFragmentManager(), ConfirmationBottomSheet.class.getSimpleName());
  }

  @Override
  public boolean isFullStoryVisible() {
    // Full-story visibility is judged only by the toolbar alpha being exactly 1.
    return binding.toolbar != null && binding.toolbar.getAlpha() == 1f;
  }

  @Override
  public void onBackPressed() {
    // "goToContentPage()" is a function that goes to the content page and returns true
    // it means if the next page is content page then it doesnt call super.onBackPressed()
    // and returns

    if (binding.fullStory.fullStoryView.canGoBack() || goToContentPage()) {
      return;
    }

    // Back returns to the start of the results instead of closing when both refresh settings are
    // on and the deck is not at position 0. On card 7 the deck is reloaded; pressing back again at
    // position 0 falls through and closes the screen.
    if (viewModel.isRefreshEnabled() && preferenceManager.isBackButtonMainFeedRefreshEnabled() && getPosition() != 0) {
      viewModel.adapter.reset();
      viewModel.loadCurrentPage();
      viewModel.displayProgress();
      return;
    }

    super.onBackPressed();
    // Applies the exit transition after the screen finishes.
    overridePendingTransition(R.anim.m, R.anim.p);
  }

  @Override
  public void onCardChanged(CardView view) {
    // Passes null so that setFooterVisible toggles based on the toolbar's current alpha.
    setFooterVisible(null);
  }

  @Override
  public void onCardSwiped() {
    // NOOP
  }

  @Override
  public CardActivity getActivity() {
    return this;
  }

  @Override
  public void setPagingEnabled(boolean isPagingEnabled) {
    // The outer pager keeps paging whenever it is off the content page, whatever the argument; on
    // the content page the argument decides.
    boolean isViewPagerPagingEnabled =
        binding.scrollPager.getCurrentItem() != SearchResultActivityPagerAdapter.SearchResultActivityPagerEnum.CONTENT
            .ordinal();
    binding.scrollPager.setPagingEnabled(isPagingEnabled || isViewPagerPagingEnabled);
  }

  @Override
  public void setCardState(int position, boolean isAnimated) {
    binding.viewPager.setCurrentItem(position, isAnimated);
  }

  @Override
  public void loadMoreCards() {
    viewModel.loadCurrentPage();
  }

  public String getSearchQuery() {
    return viewModel.topic;
  }

  @Override
  public void setToolbarState(boolean isSaveShow,
      boolean isShareShow,
      boolean isLanguageShow,
      boolean isBookmarksShow,
      boolean isLiveScoreShow) {
    applyBottomMargin(this,
        binding.toast.rootLayout,
        isSaveShow,
        isShareShow,
        isLanguageShow,
        isBookmarksShow,
        isLiveScoreShow);
  }

  public void applyToolbarColors() {
    binding.toolbar.setBackgroundResource(
        R.color.w);
    binding.titleText.setTextColor(UIUtils.getColorOrZero(this, R.color.x8));
    binding.videoTitle.setTextColor(UIUtils.getColorOrZero(this, R.color.x8));
  }

  @Override
  public void onSwipeProgress(float progress, float scrollPercent) {
    // The background fades as the swipe advances: a scrollPercent of 0.3 gives alpha 0.7.
    backgroundView.setAlpha(1.0f - scrollPercent);
  }

  @Override
  public void setProgressVisible(boolean isVisible) {
    // Swipe-back and clickability turn on only when requested and when the current card allows it.
    boolean enable = isVisible && canSwipeBack();
    swipeBackLayout.setEnabled(enable);
    swipeBackLayout.setClickable(enable);
  }

  @Override
  public CardView getAdjacentCardView(int currentPageItem) {
    // Looks up the card view at the given pager index, the same way getCurrentCardView does for
    // the current item.
    return getCardViewAt(currentPageItem);
  }
}
