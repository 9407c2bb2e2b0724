/*
 * Backs a search panel: it keeps the layout's observable visibility flags in step and drives the
 * view through the navigator held as `data`, while SearchDataRepository supplies suggestions,
 * stored queries and paged results. enterSearchMode subscribes to the input's text changes for
 * auto-suggest. An IME search action creates a fresh searchId and calls performSearch.
 * performSearch resets every page counter and adapter, then fetches news, topics and creators in
 * one request, and loadNextPage appends later news pages. onLoadComplete returns the panel to its
 * idle state and reloads recent queries. searchDisposable holds at most one suggestion
 * subscription; it is disposed before a new one starts and whenever a search starts or is
 * cancelled.
 */
package com.lorvetro.app.ui.customView.search;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.interfaces.BackPressCallback;
import com.lorvetro.app.network.models.search.AutoSuggestResponse;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerViewScrollListener;
import com.lorvetro.app.ui.customView.search.adapter.RecentSearchAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchCreatorAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchNewsAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchTopicsAdapter;
import com.lorvetro.app.ui.customView.search.adapter.SearchViewPagerAdapter;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragment;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchViewModel extends BaseFrameLayoutVM<SearchViewNavigator> {
    /**
     * Filled by SearchViewModel_MembersInjector during the constructor, as are preferenceManager,
     * searchDataRepository and userDataRepository.
     */
    AnalyticsManager analyticsManager;
    PreferenceManager preferenceManager;
    SearchDataRepository searchDataRepository;
    /**
     * Receives the back press only when no search overlay is active.
     */
    BackPressCallback backPressCallback;
    SearchNewsAdapter newsAdapter;
    SearchTopicsAdapter topicsAdapter;
    SearchCreatorAdapter creatorAdapter;
    /**
     * Layout manager for card list
     */
    LinearLayoutManager newsLayoutManager;
    /**
     * Like newsLayoutManager, scrolled back to position 0 each time applySearchResults applies a
     * fresh result set.
     */
    LinearLayoutManager topicsLayoutManager;
    LinearLayoutManager creatorLayoutManager;
    RecentSearchAdapter recentSearchAdapter;
    /**
     * Only cancelled here, through cancelSuggestTask, and only when non-null.
     */
    AsyncTask suggestTask;
    UserDataRepository userDataRepository;
    CategoriesWithSearchFragment categoriesFragment;
    /**
     * A fresh UUID per submitted text search; the same id travels with that search's requests, its
     * follow-up news pages and every analytics event logged for it.
     */
    public String searchId;
    SearchViewPagerAdapter viewPagerAdapter;
    AppRecyclerViewScrollListener scrollListener;
    /**
     * Page counters are 1-based: performSearch sets all six to 1, and loadNextPage asks for
     * newsPage + 1.
     */
    public int newsPage;
    public int newsPageCount;
    public int topicsPage;
    public int topicsPageCount;

    public int creatorPage;
    public int creatorPageCount;
    /**
     * Set true before recent queries load and set false only when stored queries are found;
     * onClearFocusClick reads it.
     */
    public final ObservableBoolean recentEmpty = new ObservableBoolean(true);
    /**
     * Gates enterSearchMode; resetSearchViews and onClearTextClick clear it, while onLoadComplete
     * and showEmptyResults set it again.
     */
    public final ObservableBoolean searchEnabled = new ObservableBoolean(true);
    public final ObservableBoolean searchOverlayShown = new ObservableBoolean();
    public final ObservableBoolean emptyViewVisible = new ObservableBoolean(false);
    public final ObservableBoolean emptyHintVisible = new ObservableBoolean(false);
    public final ObservableBoolean recentVisible = new ObservableBoolean(true);
    public final ObservableBoolean suggestionsHidden = new ObservableBoolean(true);
    public final ObservableBoolean listVisible = new ObservableBoolean(false);
    public final ObservableBoolean clearButtonVisible = new ObservableBoolean(true);
    public final ObservableBoolean loadingVisible = new ObservableBoolean(true);
    public final ObservableBoolean recentTitleVisible = new ObservableBoolean(true);
    public final ObservableBoolean topicsVisible = new ObservableBoolean(true);
    /**
     * Holds the last query passed to performSearch and stays null until the first search.
     */
    public final ObservableField searchText = new ObservableField();
    /**
     * Decides whether onBackPressed closes the search overlay or passes the press to
     * backPressCallback.
     */
    public boolean searchActive = false;
    public boolean refreshPending = false;

    /**
     * The live auto-suggest subscription, replaced each time observeAutoSuggest runs.
     */
    private DisposableObserver searchDisposable;

    public SearchViewModel(SearchViewNavigator searchViewNavigator, Context context) {
        super(searchViewNavigator, context);
        // The injected fields are null until this call returns, so no member may use them earlier.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Example: typing "a" is filtered out, while "ab" first hides the recent list and then waits
     * 100 ms for typing to settle. switchMap drops the request for any older text, so only the
     * latest text's suggestions reach the adapter.
     */
    private void observeAutoSuggest() {
        // Disposing first keeps two text-change streams from both writing into
        // recentSearchAdapter.
        disposeSearchDisposable();
        // The subscription is kept in searchDisposable for targeted disposal and also passed to
        // addDisposable.
        addDisposable(searchDisposable = (DisposableObserver) data.textChanges()
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(f -> f.length() > 1)
                .doOnNext(f -> {
                    // Only the first qualifying keystroke clears the recent list, because
                    // recentVisible then stays false until onLoadComplete sets it again.
                    if (recentVisible.get()) {
                        recentVisible.set(false);
                        recentSearchAdapter.updateItems(new ArrayList<>(), preferenceManager.isNightMode(), false);
                        recentSearchAdapter.notifyDataSetChanged();
                        recentTitleVisible.set(false);
                    }
                })
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .switchMap(s -> searchDataRepository.searchTopics(s.toString())
                        .onErrorResumeNext(Observable.<AutoSuggestResponse>empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AutoSuggestResponse>() {
                    @Override
                    public void onNext(AutoSuggestResponse autoSuggestResponse) {
                        // Suggestions reuse recentSearchAdapter and pass false as the third
                        // argument, whereas stored recent queries pass true.
                        List<String> suggestions = new ArrayList<>();
                        for (AutoSuggestResponse.AutoSuggest sg : autoSuggestResponse.getSuggestedEntities()) {
                            suggestions.add(sg.getText());
                        }
                        listVisible.set(true);
                        recentSearchAdapter.updateItems(suggestions, preferenceManager.isNightMode(), false);
                        recentSearchAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Safe to call before any subscription exists and to call repeatedly; an already disposed
     * stream is left alone.
     */
    private void disposeSearchDisposable() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    /**
     * Restarts auto-suggest and then loads stored queries. A non-empty list is shown with its
     * title text, while an empty list or a failure falls back to the empty state.
     */
    private void loadRecentSearches() {
        observeAutoSuggest();
        addDisposable(searchDataRepository.getRecentSearchQueries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String>  items) {
                        if (!items.isEmpty()) {
                            showRecentSearches();
                            recentSearchAdapter.updateItems(items, preferenceManager.isNightMode(), true);
                            recentSearchAdapter.notifyDataSetChanged();
                            data.setRecentSearchText(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.b6));
                            recentEmpty.set(false);
                        } else {
                            showRecentEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showRecentEmptyState();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fire-and-forget request on the io scheduler; its subscription is not kept anywhere.
     */
    private void followVendors() {
        userDataRepository.followVendors()
                .subscribeOn(Schedulers.io()).subscribe();
    }

    void cancelSuggestTask() {
        if (suggestTask != null) {
            suggestTask.cancel(true);
        }
    }

    void resetState() {

    }

    public void onCloseClick() {
        data.switchToCreatorsPage();
    }

    /**
     * Hides the list, dims the clear-all text and swaps in the empty-state title before marking
     * recentEmpty.
     */
    void showRecentEmptyState() {
        hideRecentSearches();
        data.setClearAllTextColor(UIUtils.getColorOrZero(context, R.color.l4));
        data.setRecentSearchText(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.m4));
        recentEmpty.set(true);
    }

    /**
     * Consumes only IME_ACTION_SEARCH. It returns true even for an empty query, which then sends
     * nothing. The id is generated before the analytics call and performSearch, so both share it.
     */
    TextView.OnEditorActionListener getEditorActionListener() {
        return (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String query = data.getEditUserSearchText();
                if (!TextUtils.isEmpty(query)) {
                    generateSearchId();
                    analyticsManager.sendSearch("Text", query, data.getEditUserSearchText(), searchId);
                    performSearch(query);
                }
                return true;
            }
            return false;
        };
    }

    /**
     * Refocuses the input with the keyboard and fires followVendors; no stored query is removed
     * here.
     */
    public void onClearHistoryClick() {
        data.focusInputAndShowKeyboard();
        followVendors();
    }

    void generateSearchId() {
        searchId = Utilities.generateUuid();
    }

    /**
     * Leaves searchEnabled false, so enterSearchMode does nothing until onLoadComplete or
     * showEmptyResults enables it again.
     */
    void resetSearchViews() {
        emptyViewVisible.set(false);
        emptyHintVisible.set(false);
        suggestionsHidden.set(true);
        listVisible.set(true);
        recentSearchAdapter.notifyDataSetChanged();
        data.setEditUserSearchFocusableInTouchMode(true);
        searchEnabled.set(false);
    }

    /**
     * Stops any pending suggestion work before switching to the tags page, so a late suggestion
     * cannot repopulate the list after the reset.
     */
    public void onCancelSearch() {
        data.hideKeyboard();
        cancelSuggestTask();
        resetState();
        disposeSearchDisposable();
        data.switchToTagsPage();
        clearButtonVisible.set(false);
        resetSearchViews();
        searchActive = false;
    }

    public void showProgress() {
        data.switchToNewsPage(true);
    }

    /**
     * ignoreElements keeps only the completion signal. Success and failure both end in
     * onLoadComplete, so the panel returns to idle either way.
     */
    public void loadTrendingTopics() {
        addDisposable(searchDataRepository.fetchTrendingRemote(preferenceManager.getTenant(), preferenceManager.getIndiaRegion()).ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        onLoadComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadComplete();
                    }
                }));
    }

    /**
     * Order matters here: the view is told to enter search mode before auto-suggest subscribes.
     * textChanges emits the current text on subscription, so text already two or more characters
     * long fetches suggestions at once.
     */
    public void enterSearchMode() {
        if (searchEnabled.get()) {
            searchActive = true;
            searchOverlayShown.set(true);
            emptyViewVisible.set(false);
            emptyHintVisible.set(false);
            recentVisible.set(false);
            suggestionsHidden.set(true);
            listVisible.set(true);
            recentSearchAdapter.notifyDataSetChanged();
            clearButtonVisible.set(true);
            followVendors();
            data.onEnterSearchMode();
            observeAutoSuggest();
            data.onSearchModeReady();
        }
    }

    /**
     * In search mode, the press restores the last submitted query, which is null if none was
     * submitted, shows the results state and is consumed; otherwise backPressCallback handles it.
     */
    public void onBackPressed() {
        if (searchActive) {
            searchOverlayShown.set(false);
            data.setEditUserSearchText((String) searchText.get());
            showEmptyResults();
            searchActive = false;
            return;
        }
        backPressCallback.onBackPressed();
    }

    /**
     * Hides the clicked view itself and blocks enterSearchMode until searchEnabled is set again.
     */
    public void onClearTextClick(View view) {
        data.setEditUserSearchText("");
        searchEnabled.set(false);

        view.setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard only while no recent queries are shown.
     */
    public void onClearFocusClick() {
        if (recentEmpty.get()) {
            data.hideKeyboard();
        }
    }

    /**
     * The scroll listener is marked as loading before the request, and onNext clears the flag.
     * Example: with newsPage 1 this asks for page 2 under the current searchId, and applyNewsPage
     * then stores the page and total the server reports.
     */
    void loadNextPage(String query) {
        scrollListener.setLoading(true);
        Tenant tenant = preferenceManager.getTenant();
        Region region = preferenceManager.getIndiaRegion();
        addDisposable(searchDataRepository.searchNewsPage(query, newsPage + 1,
                searchId, tenant, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SearchDataRepository.SearchResponseDto>() {
                    @Override
                    public void onNext(SearchDataRepository.SearchResponseDto response) {
                        scrollListener.setLoading(false);
                        if (Utilities.isEmpty(response.getNews())) {
                            analyticsManager.sendSearchError("Shorts API Failed", searchId);
                        }
                        applyNewsPage(response.getNews(),
                                response.getCurrentPage(),
                                response.getTotalPages());
                    }

                    @Override
                    public void onError(Throwable e) {
                        analyticsManager.sendSearchError("Shorts API Failed", searchId);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Saves the query without waiting, swallowing any save error, and disposes the suggestion
     * stream so a late suggestion cannot overwrite results. It then resets every counter to 1 and
     * clears all three adapters before requesting, so old and new results never mix.
     */
    public void performSearch(String query) {
        data.hideKeyboard();
        loadingVisible.set(true);
        suggestionsHidden.set(false);
        searchText.set(query);
        searchDataRepository.saveRecentSearch((String) searchText.get())
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe();
        disposeSearchDisposable();
        data.onSearchStarted();
        searchOverlayShown.set(false);

        newsPage = 1;
        newsPageCount = 1;
        newsAdapter.clearAll();
        topicsPage = 1;
        topicsPageCount = 1;
        topicsAdapter.clearAll();
        creatorPage = 1;
        creatorPageCount = 1;
        creatorAdapter.clear();


        addDisposable(searchDataRepository.searchNewsAndCreators(query,
                searchId, preferenceManager.getTenant(),
                preferenceManager.getIndiaRegion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SearchDataRepository.SearchResponseDto>() {
                    @Override
                    public void onNext(SearchDataRepository.SearchResponseDto response) {
                        applySearchResults(response);
                    }

                    // One failed request marks both the news and the topics lists, and logs a
                    // failure event for each.
                    @Override
                    public void onError(Throwable e) {
                        newsAdapter.showError();
                        topicsAdapter.enableErrorState();
                        creatorAdapter.showLoading();
                        viewPagerAdapter.notifyDataSetChanged();
                        analyticsManager.sendSearchError("Shorts API Failed", searchId);
                        analyticsManager.sendSearchError("Topics API Failed", searchId);
                    }

                    // Runs after onNext on every normal end, so the results-state flags are
                    // applied whether or not anything came back.
                    @Override
                    public void onComplete() {
                        showEmptyResults();
                    }

                }));
    }

    /**
     * Compares the page position with NEWS_VIEW_LIST's ordinal, 0. Every other position, including
     * 1 for CREATOR_VIEW, is logged as "Topics".
     */
    ViewPager.OnPageChangeListener getPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == CustomPagerEnum.NEWS_VIEW_LIST.ordinal()) {
                    analyticsManager.sendSearchTabClicked("Shorts", searchId);
                } else {
                    analyticsManager.sendSearchTabClicked("Topics", searchId);
                }
                data.onTabSelected();
            }
        };
    }

    /**
     * The mirror of hideRecentSearches; recentTitleVisible is false while the list is shown and
     * true while it is hidden.
     */
    void showRecentSearches() {
        recentTitleVisible.set(false);
        listVisible.set(true);
        recentSearchAdapter.notifyDataSetChanged();
        topicsVisible.set(true);
    }

    void hideRecentSearches() {
        recentTitleVisible.set(true);
        listVisible.set(false);
        topicsVisible.set(false);
    }

    /**
     * The adapters were cleared by performSearch, so these add calls fill empty lists. Example:
     * getTotalPages() of 5 sets newsPageCount to 5 and newsPage to 1, so the next loadNextPage
     * asks for page 2.
     */
    void applySearchResults(SearchDataRepository.SearchResponseDto response) {
        if (Utilities.isEmpty(response.getNews())) {
            analyticsManager.sendSearchError("No News Results", searchId);
        }
        if (Utilities.isEmpty(response.getTopicsOrdered())) {
            analyticsManager.sendSearchError("No Topic Results", searchId);
        }
        newsAdapter.addCards(response.getNews());
        topicsAdapter.addTopics(response.getTopicsOrdered());
        creatorAdapter.addCreators(response.getCreators());
        newsLayoutManager.scrollToPosition(0);
        topicsLayoutManager.scrollToPosition(0);
        creatorLayoutManager.scrollToPosition(0);
        newsPageCount = response.getTotalPages();

        newsPage = 1;
        topicsPageCount = response.getTopicPages();
        topicsPage = 1;

        creatorPageCount = response.getCreatorPages();
        creatorPage = 1;
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns every flag to the idle state. recentEmpty is set true here, and loadRecentSearches
     * may flip it to false once stored queries arrive; that call also restarts auto-suggest.
     */
    public void onLoadComplete() {
        data.clearInputAndHide();
        data.showSearchPanel();
        suggestionsHidden.set(true);
        recentVisible.set(true);
        searchOverlayShown.set(false);
        loadingVisible.set(false);
        clearButtonVisible.set(true);
        searchEnabled.set(true);
        recentEmpty.set(true);
        data.switchToNewsPage(false);
        loadRecentSearches();
        data.showKeyboard();
        searchActive = false;
        scrollListener.setLoading(false);
        refreshPending = false;
    }

    /**
     * Leaves the input non-focusable but sets searchEnabled, so enterSearchMode can reopen search
     * from this state.
     */
    void showEmptyResults() {
        data.hideKeyboard();
        loadingVisible.set(false);
        emptyViewVisible.set(true);
        emptyHintVisible.set(true);
        suggestionsHidden.set(false);
        recentVisible.set(false);
        searchOverlayShown.set(false);
        data.setEditUserSearchFocusable(false);
        searchEnabled.set(true);
    }

    /**
     * Declaration order gives each tab its ordinal, which getPageChangeListener compares with the
     * pager position; each constant pairs a view id with a title string resource.
     */
    public enum CustomPagerEnum {

        NEWS_VIEW_LIST(R.id.Yg, R.string.K6),
        CREATOR_VIEW(R.id.Rg, R.string.J6),
        TAG_VIEW(R.id.hh, R.string.L6);

        private int viewId;
        private int titleResId;

        CustomPagerEnum(int viewId, int titleResId) {
            this.viewId = viewId;
            this.titleResId = titleResId;
        }

        public int getViewId() {
            return viewId;
        }

        public int getTitleResId() {
            return titleResId;
        }
    }

    /**
     * Only reapplies the tab titles and theme through the navigator; the search itself is not
     * re-run.
     */
    public void onRetryClick() {
        data.applyTabTitlesAndTheme();
    }

    /**
     * Click of the third tab: shows the tags page, as onCloseClick shows the creators page.
     */
    public void onCloseAction() {
        data.switchToTagsPage();
    }

    /**
     * A null list adds an empty list and leaves the counters untouched. A non-null list, even an
     * empty one, updates both counters and appends.
     */
    void applyNewsPage(List news, int page, int totalPages) {
        if (news != null) {
            newsPageCount = totalPages;
            newsPage = page;
            if (Utilities.isEmpty(news)) {
                analyticsManager.sendSearchError("No News Results", searchId);
            }
            newsAdapter.addCards(news);
        } else {
            newsAdapter.addCards(new ArrayList<>());
        }
    }
}
