/*
 * Shows a search panel with three result pages (news, creators and tags) in a pager, plus a list
 * of recent searches, and applies the tenant's text strings and the day or night theme to it. The
 * view model holds the shared state: the adapters, layout managers, page counters, search text and
 * the callbacks to the host fragment. The view model calls back into this view through the
 * navigator methods to switch pages, move focus and show or hide the keyboard. onFinishInflate
 * must run before the panel is used, because it creates the adapters and attaches them to the
 * pager and the recyclers. setNavigationCallbacks must also be called before recent-search taps
 * can start a search.
 */
package com.lorvetro.app.ui.customView.search;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.FragmentCategoriesWithSearchBinding;
import com.lorvetro.app.databinding.ViewCategoryWithSearchBinding;
import com.lorvetro.app.interfaces.BackPressCallback;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.customView.search.adapter.RecentSearchAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchCreatorAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchNewsAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchTopicsAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchViewPagerAdapter;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragment;
import com.lorvetro.app.utils.AccessibilityUtils;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.KeyboardUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

public class SearchView extends BaseFrameLayout<ViewCategoryWithSearchBinding, SearchViewModel> implements
    SearchViewNavigator {

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public SearchViewModel createViewModel() {
    return new SearchViewModel(this, getContext());
  }

  /**
   * Walks the view tree depth first and gives every descendant the same enabled state, since
   * disabling a ViewGroup alone leaves its children enabled. A plain View only changes itself.
   */
  public static void setViewAndChildrenEnabled(View view, boolean enabled) {
    view.setEnabled(enabled);
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
        setViewAndChildrenEnabled(viewGroup.getChildAt(idx), enabled);
      }
    }
  }

  @Override
  public void clearInputAndHide() {
    binding.searchInput.setText("");
    setVisibility(View.GONE);
  }

  @Override
  public void applyTabTitlesAndTheme() {
    Tenant tenant = viewModel.preferenceManager.getTenant();
    boolean isDarkTheme = viewModel.preferenceManager.isNightMode();
    binding.secondTab.setTitle(Utilities.getTenantString(getContext(), tenant,
        SearchViewModel.CustomPagerEnum.NEWS_VIEW_LIST.getTitleResId()), isDarkTheme);
    binding.firstTab.setTitle(Utilities.getTenantString(getContext(), tenant,
        SearchViewModel.CustomPagerEnum.CREATOR_VIEW.getTitleResId()), isDarkTheme);
    binding.thirdTab.setTitle(Utilities.getTenantString(getContext(), tenant,
        SearchViewModel.CustomPagerEnum.TAG_VIEW.getTitleResId()), isDarkTheme);

    // Night mode is read a second time here rather than reusing isDarkTheme. Each branch styles
    // the footer, back icon, search bar, input, subtitle, title, search icon and clear icon for
    // its theme.
    if (viewModel.preferenceManager.isNightMode()) {
      binding.footerContainer.setBackgroundResource(R.drawable.X3);
      UIUtils.tintImageDrawable(getContext(), binding.backIcon,
          R.color.o7);
      UIUtils.setBackgroundAlternate(getContext(), binding.searchBar);
      UIUtils.setTextColorAlternate(getContext(), binding.searchInput);
      binding.subtitleText.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.x8));
      UIUtils.setTextColorAlternate(getContext(), binding.titleText);
      UIUtils.tintImageAlternate(getContext(), binding.searchIcon);
      binding.clearIcon.setImageResource(R.drawable.o1);
    } else {
      binding.footerContainer.setBackgroundResource(R.drawable.W3);
      UIUtils.tintImageDrawable(getContext(), binding.backIcon,
          R.color.n7);
      UIUtils.setBackgroundDefault(getContext(), binding.searchBar);
      UIUtils.setTextColorDefault(getContext(), binding.searchInput);
      binding.subtitleText.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.N0));
      UIUtils.setTextColorDefault(getContext(), binding.titleText);
      UIUtils.tintImageDefault(getContext(), binding.searchIcon);
      binding.clearIcon.setImageResource(R.drawable.v1);
    }
  }

  /**
   * Returns false until setNavigationCallbacks has supplied a fragment. After that, it returns
   * true only when the fragment's overlay view is GONE.
   */
  public boolean isFragmentHidden() {
    return viewModel.categoriesFragment != null &&
        ((FragmentCategoriesWithSearchBinding) viewModel.categoriesFragment.getBinding()).defaultCategoryBinding.overlayView
            .getVisibility() == View.GONE;
  }

  public void setNavigationCallbacks(BackPressCallback callback, CategoriesWithSearchFragment fragment) {
    viewModel.backPressCallback = callback;
    viewModel.categoriesFragment = fragment;
  }

  @Override
  public InitialValueObservable<CharSequence> textChanges() {
    return RxTextView.textChanges(binding.searchInput);
  }

  /**
   * Rebuilds the tenant texts, returns to the news page without animation, and makes the pager
   * adapter rebind its pages.
   */
  public void refreshTexts() {
    Tenant tenant = viewModel.preferenceManager.getTenant();
    binding.emptyText.setText(Utilities.getTenantString(getContext(), tenant,
        R.string.b6));
    binding.titleText.setText(Utilities.getTenantString(getContext(), tenant,
        R.string.m4));
    binding.subtitleText.setText(Utilities.getTenantString(getContext(), tenant,
        R.string.r0));
    binding.searchInput.setHint(Utilities.getTenantString(getContext(), tenant, R.string.B6));
    switchToNewsPage(false);
    viewModel.viewPagerAdapter.notifyDataSetChanged();
  }

  /**
   * First sets the selected state of each tab explicitly from the current page's enum ordinal.
   * Then updateTabSelection sets it again by the tab's index in tabViews, so the final state
   * follows the list order secondTab, firstTab, thirdTab.
   */
  @Override
  public void onTabSelected() {

    int pos = binding.pager.getCurrentItem();
    List<TabView> tabViews = new ArrayList<>();
    tabViews.add(binding.secondTab);
    tabViews.add(binding.firstTab);
    tabViews.add(binding.thirdTab);
    if (pos == SearchViewModel.CustomPagerEnum.NEWS_VIEW_LIST.ordinal()) {
      binding.thirdTab.setSelected(false);
      binding.firstTab.setSelected(false);
      binding.secondTab.setSelected(true);
    } else if (pos == SearchViewModel.CustomPagerEnum.TAG_VIEW.ordinal()) {
      binding.secondTab.setSelected(false);
      binding.firstTab.setSelected(false);
      binding.thirdTab.setSelected(true);
    } else if (pos == SearchViewModel.CustomPagerEnum.CREATOR_VIEW.ordinal()) {
      binding.secondTab.setSelected(false);
      binding.thirdTab.setSelected(false);
      binding.firstTab.setSelected(true);
    }
    updateTabSelection(tabViews, pos);
  }

  @Override
  public int getLayoutId() {
    return R.layout.L5;
  }

  @Override
  public String getEditUserSearchText() {
    return binding.searchInput.getText().toString();
  }

  @Override
  public void switchToNewsPage(boolean smoothScroll) {
    // setCurrentItem is skipped when the pager is already on the news page. onTabSelected still
    // runs so the tab states and descriptions are refreshed.
    if (binding.pager.getCurrentItem() != SearchViewModel.CustomPagerEnum.NEWS_VIEW_LIST.ordinal()) {
      binding.pager.setCurrentItem(SearchViewModel.CustomPagerEnum.NEWS_VIEW_LIST.ordinal(), smoothScroll);
    }
    onTabSelected();
  }

  @Override
  public void showSearchPanel() {
    setVisibility(VISIBLE);
    refreshTexts();
    applyTabTitlesAndTheme();
  }

  @Override
  public void setRecentSearchText(String recentTitle) {
    binding.emptyText.setText(recentTitle);
  }

  @Override
  public void setClearAllTextColor(int color) {
    binding.subtitleText.setTextColor(color);
  }

  @Override
  public void setEditUserSearchText(String editable) {
    binding.searchInput.setText(editable);
  }

  @Override
  public void onSearchStarted() {
    binding.searchInput.setFocusable(false);
    binding.searchInput.setText((String) viewModel.searchText.get());
    binding.pager.setCurrentItem(SearchViewModel.CustomPagerEnum.NEWS_VIEW_LIST.ordinal(), false);
  }

  @Override
  public void focusInputAndShowKeyboard() {
    // On Android, requestFocus returns false when the view cannot take focus, for example after
    // onSearchStarted has made it unfocusable. In that case no keyboard is shown.
    if (binding.searchInput.requestFocus()) {
      showKeyboard();
    }
  }

  @Override
  public void showKeyboard() {
    KeyboardUtils.showKeyboard(getContext(), binding.searchInput);
  }

  @Override
  public void setEditUserSearchFocusableInTouchMode(boolean focusableInTouchMode) {
    binding.searchInput.setFocusableInTouchMode(focusableInTouchMode);
  }

  @Override
  public void setEditUserSearchFocusable(boolean focusable) {
    binding.searchInput.setFocusable(focusable);
  }

  @Override
  public void switchToCreatorsPage() {
    if (binding.pager.getCurrentItem() != SearchViewModel.CustomPagerEnum.CREATOR_VIEW.ordinal()) {
      binding.pager.setCurrentItem(SearchViewModel.CustomPagerEnum.CREATOR_VIEW.ordinal(), true);
    }
    onTabSelected();
  }

  @Override
  public void switchToTagsPage() {
    if (binding.pager.getCurrentItem() != SearchViewModel.CustomPagerEnum.TAG_VIEW.ordinal()) {
      binding.pager.setCurrentItem(SearchViewModel.CustomPagerEnum.TAG_VIEW.ordinal(), true);
    }
    onTabSelected();
  }

  @Override
  public void hideKeyboard() {
    KeyboardUtils.hideKeyboardForView(getContext(), binding.searchInput);
  }

  @Override
  public void onEnterSearchMode() {
    // setFocusableInTouchMode(true) also makes the view focusable, which undoes onSearchStarted's
    // setFocusable(false) so that requestFocus can succeed.
    binding.searchInput.setFocusableInTouchMode(true);
    binding.searchInput.requestFocus();
  }

  @Override
  public void onSearchModeReady() {
    KeyboardUtils.showKeyboardImmediately(getContext(), binding.searchInput);
  }

  // Loads the next page of news results while more pages remain.
  private void onQueryChanged(Object charSequence) {
    // The event argument is ignored. For example, newsPage 3 with newsPageCount 3 sends no
    // request.
    if (viewModel.newsPage < viewModel.newsPageCount) {
      viewModel.loadNextPage(binding.searchInput.getText().toString());
    }
  }

  /**
   * Marks only the view at index pos as selected and gives each tab a position description. For
   * example, with three tabs, a tab titled T at index 1 gets the description "T 2 of 3".
   */
  private void updateTabSelection(List<TabView> views, int pos) {
    int n = views.size();
    for (int i = 0; i < n; i++) {
      views.get(i).setSelected(i == pos);
      String title = String.valueOf(views.get(i).getBinding().titleText.getText());
      views.get(i).setContentDescription(title + " " + (i + 1) + " of " + n);
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // onInit runs before any adapter or layout manager below is created.
    viewModel.onInit();
    viewModel.recentSearchAdapter = new RecentSearchAdapter(getContext()) {
      @Override
      public void onSearchSelected(String text, boolean isSortedList) {
        // A tap on a recent search starts a search only while isFragmentHidden is true. A new
        // searchId is made first so that the analytics event carries it. When isSortedList is
        // true, the typed text is sent as an empty string.
        if (isFragmentHidden()) {
          viewModel.generateSearchId();
          viewModel.analyticsManager.sendSearch("Suggested", text,
              isSortedList ? "" : binding.searchInput.getText().toString(),
              viewModel.searchId);
          viewModel.performSearch(text);
        }
      }
    };
    viewModel.viewPagerAdapter = new SearchViewPagerAdapter(this);
    viewModel.topicsAdapter = new SearchTopicsAdapter(this);
    viewModel.newsAdapter = new SearchNewsAdapter(this);
    viewModel.creatorAdapter = new SearchCreatorAdapter(this);

    // Overscroll on the news recycler (thirdRecycler, given newsAdapter below) calls
    // onQueryChanged, which fetches another page while newsPage is below newsPageCount.
    viewModel.scrollListener =
        binding.thirdRecycler
            .addOverScrollListener(object -> onQueryChanged(object));

    // The light typeface applies only to the search input and the subtitle.
    Typeface typeface = Utils.getTypefaceForStyle(getContext(), FontStyle.LIGHT);
    binding.searchInput.setTypeface(typeface);
    binding.subtitleText.setTypeface(typeface);
    viewModel.newsLayoutManager = new LinearLayoutManager(getContext());
    viewModel.creatorLayoutManager = new LinearLayoutManager(getContext());
    binding.firstRecycler.setLayoutManager(
        new LinearLayoutManager(getContext()));
    binding.firstRecycler.setAdapter(viewModel.recentSearchAdapter);
    binding.pager.setAdapter(viewModel.viewPagerAdapter);
    binding.pager.addOnPageChangeListener(viewModel.getPageChangeListener());
    // The limit is one less than the number of pages. With three pages the limit is 2, so from any
    // page the other two stay alive and keep their scroll state.
    binding.pager.setOffscreenPageLimit(
        SearchViewModel.CustomPagerEnum.values().length - 1);
    viewModel.topicsLayoutManager = new LinearLayoutManager(getContext());
    binding.fourthRecycler.setLayoutManager(viewModel.topicsLayoutManager);
    binding.fourthRecycler.setAdapter(viewModel.topicsAdapter);
    binding.thirdRecycler.setLayoutManager(viewModel.newsLayoutManager);
    binding.thirdRecycler.setAdapter(viewModel.newsAdapter);
    binding.secondRecycler.setLayoutManager(viewModel.creatorLayoutManager);
    binding.secondRecycler.setAdapter(viewModel.creatorAdapter);
    binding.searchInput.setOnEditorActionListener(viewModel.getEditorActionListener());
    // The recent-search list gets the same bounce settings as applyOverScrollBounce, built inline.
    // The creators recycler (secondRecycler) gets no bounce.
    new VerticalOverScrollBounceEffectDecorator(
        new RecyclerViewOverScrollDecorAdapter(binding.firstRecycler), 3f, 1f, -5f);
    applyOverScrollBounce(binding.thirdRecycler);
    applyOverScrollBounce(binding.fourthRecycler);

  }

  protected void setupAccessibility() {
    AccessibilityUtils.setClickActionLabel(binding.backIcon, null);
    AccessibilityUtils.setClickActionLabel(binding.searchIcon, null);
  }

  /**
   * The decorator attaches itself to the recycler's touch handling, so its return value is not
   * kept. It uses forward and backward drag ratios of 3 and 1 and a deceleration factor of -5.
   */
  private void applyOverScrollBounce(AppRecyclerView recyclerView) {
    new VerticalOverScrollBounceEffectDecorator(
        new RecyclerViewOverScrollDecorAdapter(recyclerView), 3f, 1f, -5f);
  }
}
