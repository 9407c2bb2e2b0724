/*
 * Builds and runs a discover screen: a scrolling page with a category tab, live cards, an optional
 * live score row and feature sections, with a search view and an options panel shown over it.
 * reloadContent rebuilds the page for the current tenant, region and district from preferences. It
 * also schedules a delayed live card load, and setLiveCards fills the card container from a list.
 * The moves between the page, search and the options panel are AnimatorSets kept in the view
 * model's single animatorSet field. A new move starts only when none is running, and the view
 * model's expanded flag tracks whether the page is the one showing. refreshTheme wires all
 * callbacks and needs the binding, so onCreateView calls it before onViewCreated calls
 * reloadContent.
 */
package com.lorvetro.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.LiveCard;
import com.lorvetro.app.databinding.FragmentCategoriesWithSearchBinding;
import com.lorvetro.app.events.QuestionEvents;
import com.lorvetro.app.interfaces.BackPressCallback;
import com.lorvetro.app.models.Category;
import com.lorvetro.app.models.CategoryData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.network.models.config.CryptoConfig;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivityStarter;
import com.lorvetro.app.ui.activities.SelectDistrictActivity;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.ui.customView.AspectRatioImageView;
import com.lorvetro.app.ui.customView.coviself.CoviselfView;
import com.lorvetro.app.ui.customView.discover.insights.InsightsLayout;
import com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayout;
import com.lorvetro.app.ui.customView.discover.polls.PollLayout;
import com.lorvetro.app.ui.customView.discover.stocks.StocksLayout;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryView;
import com.lorvetro.app.ui.customView.liveScore.categories.CategoryLiveScoreView;
import com.lorvetro.app.ui.customView.search.SearchView;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.KeyboardUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.Iterator;
import java.util.List;

/**
 * Implements the navigator and callback interfaces so the view model, search view and options
 * panel can call back into it; many overrides just forward to the view model.
 */
public class CategoriesWithSearchFragment extends BaseFragment<FragmentCategoriesWithSearchBinding,
    CategoriesWithSearchFragmentVM> implements BackPressCallback, CategoriesWithSearchFragmentNavigator,
    BaseInterface {

  /**
   * Shared by the fade steps of every transition, which run at constant speed.
   */
  private static final LinearInterpolator linearInterpolator = new LinearInterpolator();
  /**
   * Used for the slide steps; a factor of 4 makes each slide start fast and settle sharply.
   */
  private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(4f);
  /**
   * Holds the view built for the card with id "coviquest" in setLiveCards; each rebuild replaces
   * it.
   */
  CoviselfView coviselfView;
  /**
   * Section views created in reloadContent; insightsLayout and pollLayout are set to null there
   * when their feature is off, and startLayoutsRefresh relies on that to skip them.
   */
  NotificationsLayout notificationsLayout;
  InsightsLayout insightsLayout;
  TopicsGalleryView topicsGalleryView;
  PollLayout pollLayout;
  /**
   * Non-null only after addLiveScoreView found an active live score, and nulled by
   * removeLiveScoreView, so resumeLiveScore and pauseLiveScore do nothing otherwise.
   */
  private CategoryLiveScoreView categoryLiveScoreView;

  /**
   * Appends a live score view to the live cards' container only while the live score manager
   * reports live score active; otherwise the field stays as removeLiveScoreView left it.
   */
  private void addLiveScoreView() {
    if (viewModel.liveScoreManager.isLiveScoreActive()) {
      categoryLiveScoreView = new CategoryLiveScoreView(getContext());
      ViewGroup.LayoutParams playerLayoutParams =
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      categoryLiveScoreView.setLayoutParams(playerLayoutParams);
      categoryLiveScoreView.attach(getHostActivity());
      binding.defaultCategoryBinding.footerContainer.addView(categoryLiveScoreView);
    }
  }

  /**
   * This clears every child of the live cards' container (the discover page's scrolling list),
   * including the live cards, not only the live score view.
   */
  private void removeLiveScoreView() {
    // Dropping the reference keeps resumeLiveScore and pauseLiveScore from updating a view that
    // has been removed.
    categoryLiveScoreView = null;
    binding.defaultCategoryBinding.footerContainer.removeAllViews();
    // The second tab stays hidden until setLiveCards finds cards or an active live score.
    binding.defaultCategoryBinding.secondTab.setVisibility(View.GONE);
  }

  /**
   * Logs the tap with the card's list position first, then routes by topic id: a non-empty id
   * opens the topic in HomeActivity with source "Tile", while a null or empty id starts a topic
   * search by card id, name and type. If the host is not of the needed type, only the analytics
   * event is sent.
   */
  private void onLiveCardClicked(LiveCard liveCard, int index) {
    viewModel.analyticsManager.sendSearchTopicClicked(liveCard.getTopicId(), liveCard.getCardId(), index,
        liveCard.getType(), null);
    if (liveCard.getTopicId() != null && !liveCard.getTopicId().isEmpty()) {
      if (getHostActivity() instanceof HomeActivity activity) {
        activity.openTopic(liveCard.getTopicId(), false, "Tile");
      }
    } else {
      if (getContext() instanceof Activity activity) {
        SearchResultActivityStarter.startTopicSearch(activity, null, liveCard.getCardId(), liveCard.getName(),
            liveCard.getType());
      }
    }
  }

  /**
   * Loads live cards for the given tenant; reloadContent calls it only after a layout pass plus
   * 1500 ms.
   */
  private void refreshTenant(Tenant tenant) {
    viewModel.loadLiveCards(tenant);
  }

  /**
   * Sets the tab container's top padding and the empty text's four paddings from dimension
   * resources, unless the preference asks to skip it; when skipped, the existing paddings are left
   * untouched.
   */
  private void applyContentPadding() {
    final Resources resources = viewModel.getContext().getResources();
    if (!viewModel.preferenceManager.skipContentPadding()) {
      final int topPadding = resources.getDimensionPixelSize(R.dimen.u);
      final int searchBarVerticalPadding = resources.getDimensionPixelSize(R.dimen.T);
      final int searchBarHorizontalStartPadding = resources.getDimensionPixelSize(R.dimen.R);
      final int searchBarEndPadding = resources.getDimensionPixelSize(R.dimen.S);
      final int emptyState = resources.getDimensionPixelSize(R.dimen.S);
      binding.defaultCategoryBinding.tabContainer.setPadding(0, topPadding, 0, 0);
      binding.defaultCategoryBinding.emptyText.setPadding(searchBarHorizontalStartPadding, searchBarVerticalPadding,
          searchBarEndPadding, emptyState);
    }
  }

  /**
   * Night mode gets alternate backgrounds and one colour for the second list, day mode default
   * backgrounds and another; refreshTheme calls this last, after every view is wired.
   */
  private void applyThemeColors() {
    if (viewModel.preferenceManager.isNightMode()) {
      UIUtils.setBackgroundAlternate(getContext(), binding.defaultCategoryBinding.tabContainer);
      UIUtils.setBackgroundAlternate(getContext(), binding.defaultCategoryBinding.topBar);
      UIUtils.setBackgroundColorRes(getContext(), binding.defaultCategoryBinding.secondRecycler, R.color.e0);
    } else {
      UIUtils.setBackgroundDefault(getContext(), binding.defaultCategoryBinding.tabContainer);
      UIUtils.setBackgroundDefault(getContext(), binding.defaultCategoryBinding.topBar);
      UIUtils.setBackgroundColorRes(getContext(), binding.defaultCategoryBinding.secondRecycler, R.color.d0);
    }
  }

  /**
   * Switches from the page to search by fading and sliding in the search view, its footer and its
   * results while the top bar fades out. The top bar slides from the current over-scroll offset to
   * twice the footer height: with a 60 px footer it ends at 120 px, and the results slide from
   * -120 px to 0, starting 100 ms late. Over-scroll listeners are cleared first so further pulls
   * cannot start this again.
   */
  @Override
  public void onOverScrolled(float translationY) {
    // Every transition shares this one AnimatorSet, so a request made while one runs is dropped,
    // not queued.
    if (viewModel.animatorSet != null && viewModel.animatorSet.isRunning()) {
      return;
    }

    viewModel.clearOverScrollListeners();
    viewModel.animatorSet = new AnimatorSet();
    viewModel.setExpanded(false);
    binding.searchView.getViewModel().onLoadComplete();
    // Set to 0 ahead of the animation too, so the footer is invisible from the moment of the call.
    binding.searchView.getBinding().footerContainer.setAlpha(0F);
    ObjectAnimator searchIn = ObjectAnimator.ofFloat(binding.searchView, View.ALPHA, 0F, 1F);
    searchIn.setDuration(400L);
    searchIn.setStartDelay(0);
    searchIn.setInterpolator(linearInterpolator);

    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(
        binding.searchView.getBinding().footerContainer, View.ALPHA, 0F, 1F);
    fadeIn.setDuration(400L);
    fadeIn.setStartDelay(0);
    fadeIn.setInterpolator(linearInterpolator);

    // The height comes from the layout params, so it is a pixel value only when the footer's
    // height is fixed; WRAP_CONTENT or MATCH_PARENT give -2 or -1.
    int height = binding.searchView.getBinding().footerContainer
        .getLayoutParams().height;
    ObjectAnimator footerIn = ObjectAnimator.ofFloat(
        binding.searchView.getBinding().footerContainer,
        View.TRANSLATION_Y, -height, 0F);
    footerIn.setDuration(500L);
    footerIn.setStartDelay(0);
    footerIn.setInterpolator(decelerateInterpolator);

    ObjectAnimator topBarOut = ObjectAnimator.ofFloat(binding.defaultCategoryBinding.topBar, View.ALPHA, 1F, 0F);
    topBarOut.setDuration(400L);
    topBarOut.setStartDelay(0);
    topBarOut.setInterpolator(linearInterpolator);

    int footerHeight = binding.searchView.getBinding().footerContainer
        .getLayoutParams().height;
    ObjectAnimator topBarSlide = ObjectAnimator.ofFloat(binding.defaultCategoryBinding.topBar,
        View.TRANSLATION_Y, translationY, footerHeight * 2);
    topBarSlide.setDuration(500L);
    topBarSlide.setStartDelay(0);
    topBarSlide.setInterpolator(decelerateInterpolator);

    ObjectAnimator recyclerIn = ObjectAnimator.ofFloat(
        binding.searchView.getBinding().resultContainer,
        View.ALPHA, 0F, 1F);
    recyclerIn.setDuration(400L);
    recyclerIn.setStartDelay(0);
    recyclerIn.setInterpolator(linearInterpolator);
    ObjectAnimator recyclerSlide = ObjectAnimator.ofFloat(
        binding.searchView.getBinding().resultContainer,
        View.TRANSLATION_Y, footerHeight * -2, 0F);
    recyclerSlide.setDuration(500L);
    recyclerSlide.setStartDelay(100);
    recyclerSlide.setInterpolator(decelerateInterpolator);
    ObjectAnimator recyclerFadeIn = ObjectAnimator.ofFloat(
        binding.searchView.getBinding().resultContainer,
        View.ALPHA, 0F, 1F);
    recyclerFadeIn.setDuration(400L);
    recyclerFadeIn.setStartDelay(0);
    recyclerFadeIn.setInterpolator(linearInterpolator);

    // All eight run at once; with the 100 ms delay on the result slide the whole set lasts 600 ms.
    viewModel.animatorSet.playTogether(searchIn, fadeIn, footerIn, topBarOut, topBarSlide, recyclerIn,
        recyclerSlide, recyclerFadeIn);
    viewModel.animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // The search view is disabled while it animates so taps cannot land mid-transition;
        // onAnimationEnd enables it again.
        SearchView.setViewAndChildrenEnabled(binding.searchView, false);
        viewModel.hideHomeBar();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The tab container is hidden only at the end, so the page stays visible while it fades.
        binding.defaultCategoryBinding.tabContainer.setVisibility(View.GONE);
        SearchView.setViewAndChildrenEnabled(binding.searchView, true);
        binding.searchView.getViewModel().onClearHistoryClick();
      }
    });
    viewModel.animatorSet.start();
  }

  /**
   * The page's scroller is the top bar, whose offset getScrollY reports and whose scroll changes
   * drive the home search alpha set up in refreshTheme.
   */
  @Override
  public NestedScrollView getScrollView() {
    return binding.defaultCategoryBinding.topBar;
  }

  /**
   * Closes the options panel: the tab container is made visible first, then the panel fades out
   * and slides right by the screen's short side (1080 px on a 1080 x 2400 screen). The end and
   * cancel handlers do the same work, so even a cancelled slide leaves the panel gone, toolbar
   * accessibility restored and the home bar shown.
   */
  @Override
  public void onBackPressed() {
    if (viewModel.animatorSet != null && viewModel.animatorSet.isRunning()) {
      return;
    }
    viewModel.animatorSet = new AnimatorSet();
    viewModel.setExpanded(true);
    binding.defaultCategoryBinding.tabContainer.setVisibility(View.VISIBLE);
    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.optionView, View.ALPHA, 1F, 0F);
    fadeOut.setDuration(400L);
    fadeOut.setStartDelay(0);
    fadeOut.setInterpolator(linearInterpolator);

    int width = InShortsApp.getScreenShortSidePx();
    ObjectAnimator slideOut = ObjectAnimator.ofFloat(binding.optionView, View.TRANSLATION_X, 0, width);
    slideOut.setDuration(400L);
    slideOut.setStartDelay(0);
    slideOut.setInterpolator(decelerateInterpolator);

    viewModel.animatorSet.playTogether(fadeOut, slideOut);
    viewModel.animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        binding.optionView.setVisibility(View.GONE);
        if (getHostActivity() instanceof HomeActivity activity) {
          activity.setToolbarAccessibility(true);
        }
        viewModel.showHomeBar();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        binding.optionView.setVisibility(View.GONE);
        if (getHostActivity() instanceof HomeActivity activity) {
          activity.setToolbarAccessibility(true);
        }
        viewModel.showHomeBar();
      }
    });
    viewModel.animatorSet.start();
  }


  /**
   * Opens the options panel in reverse of onBackPressed: the panel is reset, then fades in over
   * 200 ms while sliding in from the right edge over 400 ms. The page is marked not expanded at
   * once, and the tab container underneath is hidden only after both finish.
   */
  public void animateCategoriesIn() {
    if (viewModel.animatorSet != null && viewModel.animatorSet.isRunning()) {
      return;
    }
    viewModel.animatorSet = new AnimatorSet();
    viewModel.setExpanded(false);
    binding.optionView.reset();
    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.optionView, View.ALPHA, 0F, 1F);
    fadeIn.setDuration(200L);
    fadeIn.setStartDelay(0);
    fadeIn.setInterpolator(linearInterpolator);

    int width = InShortsApp.getScreenShortSidePx();
    ObjectAnimator slideIn = ObjectAnimator.ofFloat(binding.optionView, View.TRANSLATION_X, width, 0);
    slideIn.setDuration(400L);
    slideIn.setStartDelay(0);
    slideIn.setInterpolator(decelerateInterpolator);

    viewModel.animatorSet.playTogether(fadeIn, slideIn);
    viewModel.animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        binding.defaultCategoryBinding.tabContainer.setVisibility(View.GONE);
      }
    });
    viewModel.animatorSet.start();
  }

  /**
   * Rebuilds the live cards' container from the list. A card with id "coviquest" gets a
   * CoviselfView set up from the card's custom JSON, and every other card gets an inflated banner
   * with a debounced click and an image sized to the display's card width. Any exception ends the
   * build silently, leaving the views added so far.
   */
  @Override
  public void setLiveCards(List cards) {
    try {
      // Clearing the live cards' container first keeps repeated calls from stacking cards. It also
      // hides the second tab until the check below shows it again.
      removeLiveScoreView();
      // Card width in pixels; with each image's aspect ratio it gives the image height to request.
      int maxWidth = InShortsApp.getInstance().getDisplayAgent()
          .getDimenPx(InShortsApp.getInstance(), R.dimen.x);
      LayoutInflater layoutInflater = getLayoutInflater();
      if (!cards.isEmpty() || viewModel.liveScoreManager.isLiveScoreActive()) {
        binding.defaultCategoryBinding.secondTab.setVisibility(View.VISIBLE);
      }

      if (!cards.isEmpty()) {
        Iterator<LiveCard> iterator = cards.iterator();
        // Counts every card, including one shown with a custom view, so the analytics index is the
        // card's position in the list.
        int index = 0;
        while (iterator.hasNext()) {
          LiveCard currentCard = iterator.next();
          if (currentCard.getCardId().equals("coviquest")) {
            coviselfView = new CoviselfView(getContext());
            ViewGroup.LayoutParams coviselfParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            coviselfView.setLayoutParams(coviselfParams);
            binding.defaultCategoryBinding.footerContainer.addView(coviselfView);
            MetadataItem metadataItem = MetadataItem.fromJson(currentCard.getCustomCard());
            coviselfView.setupCard(metadataItem);
          } else {
            final View cardView = layoutInflater.inflate(R.layout.b4,
                binding.defaultCategoryBinding.footerContainer, false);
            binding.defaultCategoryBinding.footerContainer.addView(cardView);
            final AspectRatioImageView bannerImage = cardView.findViewById(R.id.Xb);
            // The lambda can only capture an effectively final value, and index keeps changing, so
            // a copy is taken.
            final int indexCopy = index;
            // Taps within 300 ms of the previous one are ignored by the debounced listener.
            cardView.findViewById(R.id.Yb)
                .setOnClickListener(new DebouncedClickListener(300L, () ->
                    CategoriesWithSearchFragment.this.onLiveCardClicked(currentCard, indexCopy)));
            String imageUrl;
            int imageHeight;
            float aspectRatio;
            if (viewModel.preferenceManager.isNightMode()) {
              imageUrl = currentCard.getNightImageUrl();
              // The ratio is width over height: a 1200 x 600 image gives 2.0, and with a 1000 px
              // max width the requested height is 500 px. A zero height with a non-zero width
              // makes the ratio infinite and the height 0.
              aspectRatio = currentCard.getNightImageWidth() * 1.0F / currentCard.getNightImageHeight();
              imageHeight = (int) (maxWidth / aspectRatio);
              cardView.setBackgroundResource(R.drawable.f4);
            } else {
              imageUrl = currentCard.getDayImageUrl();
              aspectRatio = currentCard.getDayImageWidth() * 1.0F / currentCard.getDayImageHeight();
              imageHeight = (int) (maxWidth / aspectRatio);
              cardView.setBackgroundResource(R.drawable.g4);
            }
            bannerImage.setAspectRatio(aspectRatio);
            // The URL is rewritten with the computed height; Glide then keeps the image's own
            // pixel size, and the aspect-ratio view handles layout.
            imageUrl = viewModel.imageUtils.getWebpUrl(imageUrl, imageHeight);
            GlideApp.with(this).load(imageUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(bannerImage);
          }
          index++;
        }
      }
      // The live score view is added after the cards, so it always comes last in the container.
      addLiveScoreView();
    } catch (Exception e) {
      //Ignored
    }
  }

  /**
   * Passes this fragment, which implements the navigator interface, together with the context and
   * the host activity.
   */
  @Override
  public CategoriesWithSearchFragmentVM createViewModel() {
    return new CategoriesWithSearchFragmentVM(this, getContext(), getHostActivity());
  }

  /**
   * Scroll offset of the top bar, the page's scroller.
   */
  public int getScrollY() {
    return binding.defaultCategoryBinding.topBar.getScrollY();
  }

  @Override
  public void onRegionSelected(Region region) {
    viewModel.changeRegion(region);
  }

  public CategoriesWithSearchFragmentVM getViewModel() {
    return viewModel;
  }

  /**
   * reloadContent adds only the stocks tracker to the result container, so whenever the container
   * is non-empty its child 0 is that tracker.
   */
  public void pauseStocksLayout() {
    if (binding.defaultCategoryBinding.resultContainer.getChildCount() > 0) {
      ((StocksLayout) binding.defaultCategoryBinding.resultContainer.getChildAt(0)).stopPolling();
    }
  }

  /**
   * Finds the poll section by the tag reloadContent gives it, so with polls off, or before the
   * page is built, the event is ignored.
   */
  public void onQuestionsUpdated(QuestionEvents.QuestionsUpdated event) {
    PollLayout pollLayout =
        binding.defaultCategoryBinding.listContainer.findViewWithTag("pollsLayout");
    if (pollLayout != null) {
      pollLayout.onQuestionsUpdated(event);
    }
  }

  @Override
  public void onRetry() {
    viewModel.toggleOtherSetting();
  }

  /**
   * Restarts stock polling as above. After the next layout pass and another 300 ms, it initialises
   * each section that exists; disabled insights and polls are null and skipped.
   */
  public void startLayoutsRefresh() {
    if (binding.defaultCategoryBinding.resultContainer.getChildCount() > 0) {
      ((StocksLayout) binding.defaultCategoryBinding.resultContainer.getChildAt(0)).startPolling();
    }
    binding.getRoot().post(() -> {
      new Handler().postDelayed(() -> {
        if (notificationsLayout != null) {
          notificationsLayout.initialize((HomeActivity) getHostActivity());
        }
        if (insightsLayout != null) {
          insightsLayout.initialize((HomeActivity) getHostActivity());
        }
        if (topicsGalleryView != null) {
          topicsGalleryView.initialize((HomeActivity) getHostActivity());
        }
        if (pollLayout != null) {
          pollLayout.initialize((HomeActivity) getHostActivity());
        }
      }, 300L);
    });
  }

  /**
   * The options panel is set GONE only when its closing animation ends or is cancelled, so it
   * still counts as visible while sliding out.
   */
  public boolean isCategoriesVisible() {
    return binding.optionView.getVisibility() == View.VISIBLE;
  }

  public boolean isSearchVisible() {
    return binding.searchView.getVisibility() == View.VISIBLE;
  }

  /**
   * Leaves search. While the search view model reports searchActive, back goes to its handler and
   * nothing else happens. Otherwise it reverses onOverScrolled: it reattaches the over-scroll
   * listeners, hides the keyboard, fades the search view out, and fades the top bar in while
   * sliding it from twice the footer height down to 0.
   */
  @Override
  public void onBackCancelled() {
    if (binding.searchView.getViewModel().searchActive) {
      binding.searchView.getViewModel().onBackPressed();
      return;
    }

    if (viewModel.animatorSet != null && viewModel.animatorSet.isRunning()) {
      return;
    }
    viewModel.setupOverScroll();
    viewModel.restoreOverScrollListeners();
    viewModel.animatorSet = new AnimatorSet();

    KeyboardUtils.hideKeyboard(getHostActivity());

    binding.defaultCategoryBinding.tabContainer.setVisibility(View.VISIBLE);
    // The top bar and the search footer start at zero alpha so the fades below begin from nothing.
    binding.defaultCategoryBinding.topBar.setAlpha(0F);
    binding.searchView.getBinding().footerContainer.setAlpha(0F);

    ObjectAnimator searchFadeOut = ObjectAnimator.ofFloat(
        binding.searchView.getBinding().footerContainer,
        View.ALPHA, 1F, 0F);
    searchFadeOut.setDuration(300L);
    searchFadeOut.setStartDelay(0);
    searchFadeOut.setInterpolator(linearInterpolator);

    int height = binding.searchView.getBinding().footerContainer
        .getLayoutParams().height;
    ObjectAnimator footerSlideOut = ObjectAnimator.ofFloat(
        binding.searchView.getBinding().footerContainer,
        View.TRANSLATION_Y, 0F, -height);
    footerSlideOut.setDuration(400L);
    footerSlideOut.setStartDelay(100);
    footerSlideOut.setInterpolator(decelerateInterpolator);

    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.searchView, View.ALPHA, 1F, 0F);
    fadeOut.setDuration(300L);
    fadeOut.setStartDelay(100L);
    fadeOut.setInterpolator(linearInterpolator);

    ObjectAnimator topBarIn = ObjectAnimator.ofFloat(binding.defaultCategoryBinding.topBar, View.ALPHA, 0F, 1F);
    topBarIn.setDuration(200L);
    topBarIn.setStartDelay(0);
    topBarIn.setInterpolator(linearInterpolator);

    int footerHeight = binding.searchView.getBinding().footerContainer
        .getLayoutParams().height;
    ObjectAnimator slideIn = ObjectAnimator.ofFloat(binding.defaultCategoryBinding.topBar, View.TRANSLATION_Y,
        footerHeight * 2, 0F);
    slideIn.setDuration(400L);
    slideIn.setStartDelay(100);
    slideIn.setInterpolator(decelerateInterpolator);

    ObjectAnimator recyclerFadeOut = ObjectAnimator.ofFloat(
        binding.searchView.getBinding().emptyText, View.ALPHA,
        1F, 0F);
    recyclerFadeOut.setDuration(300L);
    recyclerFadeOut.setStartDelay(0);
    recyclerFadeOut.setInterpolator(linearInterpolator);
    ObjectAnimator recyclerOut = ObjectAnimator.ofFloat(
        binding.searchView.getBinding().emptyText,
        View.TRANSLATION_Y, 0F, footerHeight * -2);
    recyclerOut.setDuration(400L);
    recyclerOut.setStartDelay(100);
    recyclerOut.setInterpolator(decelerateInterpolator);
    ObjectAnimator recyclerOut2 = ObjectAnimator.ofFloat(
        binding.searchView.getBinding().emptyText, View.ALPHA, 1F,
        0F);
    recyclerOut2.setDuration(300L);
    recyclerOut2.setStartDelay(0);
    recyclerOut2.setInterpolator(linearInterpolator);

    // The longest members take 500 ms: 400 ms plus a 100 ms delay.
    viewModel.animatorSet.playTogether(searchFadeOut, footerSlideOut, fadeOut, topBarIn, slideIn,
        recyclerFadeOut, recyclerOut, recyclerOut2);
    viewModel.animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        viewModel.restoreHomeBar();
        binding.searchView.getViewModel().onCancelSearch();
        // The faded-out search view goes (as its layout starts it), so it no longer covers the
        // page or the settings panel, and the next back leaves the page.
        binding.searchView.clearInputAndHide();
        binding.defaultCategoryBinding.tabContainer.setAlpha(1F);
        // The page counts as expanded only once the closing animation has finished.
        viewModel.setExpanded(true);
      }
    });
    viewModel.animatorSet.start();
  }

  /**
   * Does nothing before the binding exists, so it is safe to call before the view is created.
   */
  public void selectCategory(NewsTag newsTag) {
    if (binding == null) {
      return;
    }
    binding.defaultCategoryBinding.firstTab.setSelectedCategory(newsTag);
  }

  /**
   * Both live score hooks act only while a live score view exists.
   */
  public void resumeLiveScore() {
    if (categoryLiveScoreView != null) {
      categoryLiveScoreView.updateScore();
    }
  }

  public void pauseLiveScore() {
    if (categoryLiveScoreView != null) {
      categoryLiveScoreView.updateTeamVisibility();
    }
  }

  @Override
  public void notifyDataChanged() {
    binding.optionView.reset();
  }

  /**
   * Wires the page: paddings, over-scroll handling, callbacks for the search view and options
   * panel, the search view model binding, title clicks, the settings callback, category clicks and
   * the scroll listener, then theme colours. onCreateView runs it before returning the root.
   */
  @Override
  public void refreshTheme() {
    applyContentPadding();
    binding.defaultCategoryBinding.tabContainer.setVisibility(View.VISIBLE);

    // The decorator is made first, then its listeners attached (onOverScrolled detaches them).
    viewModel.setupOverScroll();
    viewModel.restoreOverScrollListeners();

    binding.searchView.setNavigationCallbacks(this, this);
    // Binds the search view's own view model into the page layout under the variable id the search
    // view reports.
    binding.defaultCategoryBinding.setVariable(binding.searchView.getVariable(),
        binding.searchView.getViewModel());
    binding.optionView.setNavigationCallbacks(this, this);
    // The title ("Discover" with its drop-down arrow) picks the district.
    binding.defaultCategoryBinding.titleText.setOnClickListener(v -> viewModel.onCloseClicked());
    // A changed setting (text size, night mode ...) restyles the home screen, as in
    // OptionViewFragment; the view model calls this on every change.
    viewModel.setUpdateBackgroundCallback(() -> {
      // The callback requires the activity to be a HomeActivity; the cast fails otherwise.
      HomeActivity home = (HomeActivity) getActivity();
      home.applyThemeColors();
      home.refreshAllContentFragments();
      home.onBottomNavHook();
    });
    // Each category tap is wrapped with its tag into CategoryData and passed to the view model.
    binding.defaultCategoryBinding.firstTab.getViewModel()
        .setCategoryClickListener(categoryData -> viewModel.onCategorySelected(
            new CategoryData(categoryData, categoryData.getTag())));

    // Each scroll of the page sends the new Y offset to HomeActivity, which sets the search bar's
    // alpha from it.
    binding.defaultCategoryBinding.topBar.setOnScrollChangeListener(
        (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
            ((HomeActivity) getHostActivity()).updateSearchAlpha(scrollY));
    applyThemeColors();
  }

  @Override
  public int getLayoutId() {
    return R.layout.e2;
  }

  @Override
  public void showMessage(int sortId, String newsType) {
    viewModel.updateSortOption(sortId, newsType);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Returning from district selection
    if (requestCode == 800 && resultCode == 200) {
      // Code 800 matches openDistrictSelection; only result code 200 reloads, so any other result
      // leaves the page as it is.
      viewModel.reloadData();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // refreshTheme reads the binding, so it runs only after super.onCreateView returns.
    super.onCreateView(inflater, container, savedInstanceState);
    refreshTheme();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Content is loaded only after the view exists and refreshTheme has wired it.
    reloadContent();
  }

  @Override
  public void onBack() {
    viewModel.toggleHdImage();
  }

  @Override
  public void openDistrictSelection() {
    // Request code 800 is the one onActivityResult checks to reload on return.
    this.startActivityForResult(new Intent(getContext(), SelectDistrictActivity.class), 800);
  }

  /**
   * Rebuilds the page for the stored tenant, region and district. It resets the tabs and titles,
   * recreates the stocks tracker, and adds the sections to listContainer in a fixed order:
   * notifications, insights when enabled, the topics gallery, then polls when enabled. The guard
   * makes a call before the context or view model exists do nothing.
   */
  @Override
  public void reloadContent() {
    if (getContext() == null || viewModel == null) {
      return;
    }
    Tenant tenant = viewModel.preferenceManager.getTenant();
    Region region = viewModel.preferenceManager.getRegion();
    String districtName = viewModel.preferenceManager.getCurrentDistrictLabel();
    binding.defaultCategoryBinding.searchIcon.setContentDescription(
        Utilities.getTenantString(getContext(), tenant, R.string.B6));
    // Old live cards are cleared now; new ones load 1500 ms after the next layout pass.
    removeLiveScoreView();
    binding.getRoot().post(() -> {
      new Handler().postDelayed(() -> refreshTenant(tenant), 1500L);
    });
    binding.defaultCategoryBinding.firstTab.setCategories(Category.getCategories(), tenant);
    binding.defaultCategoryBinding.firstTab
        .setSelectedCategory(viewModel.preferenceManager.getLastActiveTag(tenant, region));
    binding.defaultCategoryBinding.searchIcon.setImageResource(R.drawable.m2);
    // The subtitle includes the district name when one is stored; otherwise a generic subtitle
    // without it is used.
    String title = getString(Utilities.getResourceIdForTenant(getContext(), tenant, R.string.V0), districtName);
    String districtTitle = getString(Utilities.getResourceIdForTenant(getContext(), tenant, R.string.U0));
    Utilities.setTenantText(getContext(), tenant, binding.defaultCategoryBinding.titleText,
        R.string.q0);
    if (districtName != null) {
      binding.defaultCategoryBinding.subtitleText.setText(title);
    } else {
      binding.defaultCategoryBinding.subtitleText.setText(districtTitle);
    }
    binding.defaultCategoryBinding.titleText
        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.M0, 0);

    binding.defaultCategoryBinding.pager.setVisibility(View.GONE);
    // Only the ENGLISH tenant shows the empty text and sets categoriesVisible; every other tenant
    // hides both.
    if (Tenant.ENGLISH == tenant) {
      binding.defaultCategoryBinding.emptyText.setVisibility(View.VISIBLE);
      viewModel.categoriesVisible.set(true);
    } else {
      binding.defaultCategoryBinding.emptyText.setVisibility(View.GONE);
      viewModel.categoriesVisible.set(false);
    }
    // Both containers are emptied so that repeated reloads do not stack sections.
    binding.defaultCategoryBinding.listContainer.removeAllViews();
    binding.defaultCategoryBinding.resultContainer.removeAllViews();
    ViewGroup.LayoutParams layoutParams =
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    CryptoConfig cryptoConfig = viewModel.preferenceManager.getCryptoConfig();
    // The tracker appears only with a config whose flag for this tenant is on: the English flag
    // for ENGLISH, the other flag for any other tenant.
    if (cryptoConfig != null
        && (tenant == Tenant.ENGLISH ? cryptoConfig.getShowCryptoTracker() : cryptoConfig.getShowCryptoTrackerHi())) {
      StocksLayout stocksLayout = new StocksLayout(getContext());
      stocksLayout.setLayoutParams(layoutParams);
      stocksLayout.setTag("stocksLayout");
      binding.defaultCategoryBinding.resultContainer.addView(stocksLayout);
      stocksLayout.initWithActivity((HomeActivity) getHostActivity());
    }

    notificationsLayout = new NotificationsLayout(getContext());
    notificationsLayout.setLayoutParams(layoutParams);
    notificationsLayout.setTag("notificationsView");
    binding.defaultCategoryBinding.listContainer.addView(notificationsLayout);
    notificationsLayout.showShimmer(false);

    // Reset to null so a disabled feature leaves no stale view for startLayoutsRefresh.
    insightsLayout = null;
    if (viewModel.preferenceManager.isInsightsEnabled(tenant)) {
      insightsLayout = new InsightsLayout(getContext());
      insightsLayout.setLayoutParams(layoutParams);
      insightsLayout.setTag("insightsLayout");
      binding.defaultCategoryBinding.listContainer.addView(insightsLayout);
      insightsLayout.setupShimmer(false);
    }

    topicsGalleryView = new TopicsGalleryView(getContext());
    topicsGalleryView.setLayoutParams(layoutParams);
    topicsGalleryView.setTag("topicsView");
    binding.defaultCategoryBinding.listContainer.addView(topicsGalleryView);
    topicsGalleryView.showShimmer(false);

    pollLayout = null;
    if (viewModel.preferenceManager.isPollsEnabled(tenant)) {
      pollLayout = new PollLayout(getContext());
      pollLayout.setLayoutParams(layoutParams);
      pollLayout.setTag("pollsLayout");
      binding.defaultCategoryBinding.listContainer.addView(pollLayout);
      pollLayout.showShimmer(false);
    }

    HomeActivity homeActivity = (HomeActivity) getHostActivity();
    // Sections are initialised now only when the home activity is neither attached nor showing its
    // footer; otherwise they wait for a later startLayoutsRefresh call.
    if (!homeActivity.isAttached() && !homeActivity.isFooterShowing()) {
      startLayoutsRefresh();
    }
  }

  @Override
  public void showError(int errorRes) {
    viewModel.saveSetting(errorRes);
  }

  @Override
  public void onTenantChanged(Tenant language) {
    viewModel.changeTenant(language);
  }
}
