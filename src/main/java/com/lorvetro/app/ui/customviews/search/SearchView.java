/*
 * Drives a full-screen search panel: a text box with recent searches and live suggestions, then a
 * two-page pager that shows news results and topic results, each with paged loading. The host
 * calls init to hand over the managers, reset to open the panel and close to hide it, while
 * onFinishInflate builds every adapter and listener up front. Text changes go through textWatcher
 * to a background suggestion lookup. Submitting text or tapping a suggestion runs search, which
 * clears paging state and the seen-id sets and starts one combined request that fills both
 * adapters. After that, reaching the end of the news list fetches the next news page, and tapping
 * the topics footer fetches the next topic page. Paging counters, the seen-id and seen-tag sets,
 * sessionId, searchMode and loadingMore are fields shared by the outer view and both inner
 * adapters.
 */
package com.lorvetro.app.ui.customviews.search;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.interfaces.BackPressCallback;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.network.models.search.AutoSuggestResponse;
import com.lorvetro.app.network.models.search.SearchResponse;
import com.lorvetro.app.network.models.search.Topic;
import com.lorvetro.app.tasks.SearchAllTask;
import com.lorvetro.app.tasks.SearchTask;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.adapters.SearchRecyclerAdapter;
import com.lorvetro.app.ui.animation.interfaces.OnAnimationCompleteInterface;
import com.lorvetro.app.ui.customviews.AppLoadingIndicator;
import com.lorvetro.app.ui.customviews.CustomErrorView;
import com.lorvetro.app.ui.customviews.TagGroup;
import com.lorvetro.app.ui.customviews.app_recycler_view.AppRecyclerOverScrollInterface;
import com.lorvetro.app.ui.customviews.app_recycler_view.AppRecyclerView;
import com.lorvetro.app.ui.customviews.app_recycler_view.AppRecyclerViewScrollListener;
import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragment;
import com.lorvetro.app.ui.listeners.DebouncedOnClickListener;
import com.lorvetro.app.utils.KeyboardUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

import nis_main_db.News;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Implements ErrorMessageInterface so that the retry button in either adapter's network-error row
 * calls back into onRetry, which reruns the last query.
 */
@HanselInclude
public class SearchView extends FrameLayout implements CustomErrorView.ErrorMessageInterface {

    /**
     * Starting page number for both news and topics. search sets page and total to this value, so
     * with 1 < 1 false no footer row shows and no next-page request fires until real totals
     * arrive.
     */
    private final int defaultPage = 1;
    Tenant tenant;
    /**
     * Last submitted query. onBackPress writes it back into the box, onRetry reruns it, and news
     * clicks pass it to the result screen.
     */
    String query;
    SearchRecyclerAdapter suggestionAdapter;
    /**
     * At most one suggestion lookup is meant to be live: afterTextChanged calls cancelSuggestions
     * before it creates the next task.
     */
    AsyncTask<Void, Void, List<String>> suggestTask;
    SearchTask searchTask;
    /**
     * True from a tap on the topics footer until that page's response arrives. The footer binding
     * reads it to pick between the spinner and the "more" text, so a rebind in the middle of a
     * load still shows the spinner.
     */
    boolean loadingMore = false;
    @BindView(R.id.txt_clear_all)
    TextView txtClearAll;
    @BindView(R.id.tv_recent_search)
    TextView tvRecentSearch;
    @BindView(R.id.txt_no_recent_search)
    TextView tvNoRecentSearch;
    @BindView(R.id.img_no_recent_search)
    ImageView imgNoRecentSearch;
    @BindView(R.id.recent_searches_container)
    View recentSearches;
    @BindView(R.id.suggestions_recycler_view)
    AppRecyclerView recyclerViewSearchSuggestion;
    @BindView(R.id.recent_search_header)
    View recentSearchHeader;
    @BindView(R.id.rv_news_result)
    AppRecyclerView rvNewsResult;
    @BindView(R.id.rv_tag_result)
    AppRecyclerView rvTagResult;
    @BindView(R.id.ll_tabs)
    View tabLayout;
    @BindView(R.id.ll_news_tab)
    TabView newsTab;
    @BindView(R.id.ll_tag_tab)
    TabView tagTab;
    @BindView(R.id.edt_user_search)
    EditText edtUserSearch;
    @BindView(R.id.ll_user_search_input)
    View userSearchInput;
    @BindView(R.id.img_clear_search)
    ImageView imgClearContent;
    @BindView(R.id.vp_categories)
    ViewPager viewPager;
    @BindView(R.id.no_recent_search)
    View noRecentSearch;
    @BindView(R.id.img_search_back)
    ImageView imgExitSearch;
    @BindView(R.id.search_news_root)
    View newsSearchRoot;
    @BindView(R.id.pb_search)
    AppLoadingIndicator progressBarSearch;
    /**
     * Last loaded news page and the total reported by the server. The adapter keeps a loading
     * footer only while newsPage < newsTotalPages, and setting newsPage above the total is how
     * paging is stopped.
     */
    int newsPage, newsTotalPages;
    LinearLayoutManager newsLayoutManager;
    LinearLayoutManager tagLayoutManager;
    /**
     * Seen news ids and seen topic tags. search replaces both with new sets, and the adapters add
     * an item only when its id or tag is added to the set for the first time, so repeats across
     * pages are dropped.
     */
    Set<String> newsIds, topicTags;
    NewsAdapter newsAdapter;
    int topicPage, topicTotalPages;
    TopicsAdapter topicsAdapter;
    /**
     * Created in onFinishInflate. It is removed before every setText made by code in search and
     * close, so writing the query into the box does not start a suggestion lookup; it is added
     * again when the box becomes editable.
     */
    TextWatcher textWatcher;
    /**
     * Set by newSessionId before each search the user starts. All analytics events, page requests
     * and result-screen launches for that query carry the same value.
     */
    String sessionId;
    DataManager dataManager;
    PreferenceManager preferenceManager;
    AnalyticsManager analyticsManager;
    ImageLoadingManager imageLoadingManager;
    /**
     * True while the user has reopened the box for editing from the results layout. onBackPress
     * uses it to go back to results instead of leaving the panel.
     */
    public boolean searchMode = false;
    List<String> recentSearchItems;
    private BackPressCallback backPressCallback;
    private Unbinder unbinder;
    private CategoriesWithSearchFragment fragment;
    private AppRecyclerViewScrollListener scrollListener;
    /**
     * Assigned from the background thread in doInBackground, not from the UI thread.
     */
    Call<AutoSuggestResponse> autoSuggestCall;
    /**
     * The latest next-page request for topics. cancelTopicsMore cancels it when a new search
     * starts or the panel closes.
     */
    Call<SearchResponse> topicsCall;
    boolean nightMode;
    private SearchAllTask searchAllTask;

    /**
     * Inflates no layout. The bound views, adapters and listeners stay unset, so the other methods
     * need the XML constructor path.
     */
    public SearchView(Context context) {
        super(context);
    }

    /**
     * Inflates the panel layout with attachToRoot true, so its children become children of this
     * FrameLayout; onFinishInflate later binds them by id.
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_category_with_search, this, true);
    }

    /**
     * Must run before reset, search or any tap, because those use the managers without null
     * checks. The fragment is read only by isCategoryHidden.
     */
    public void init(BackPressCallback backPressCallback, CategoriesWithSearchFragment fragment, DataManager dataManager, PreferenceManager
            preferenceManager, AnalyticsManager analyticsManager, ImageLoadingManager imageLoadingManager) {
        this.backPressCallback = backPressCallback;
        this.fragment = fragment;
        this.dataManager = dataManager;
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
        this.imageLoadingManager = imageLoadingManager;
    }

    /**
     * Opens the panel in its starting state. refreshTexts runs first because it loads tenant, and
     * both applyTheme and showRecentSearches read it. Depends on scrollListener, which
     * onFinishInflate creates.
     */
    public void reset() {
        setVisibility(VISIBLE);
        refreshTexts();
        applyTheme();
        recentSearchHeader.setVisibility(VISIBLE);
        imgClearContent.setVisibility(GONE);
        progressBarSearch.setVisibility(GONE);
        edtUserSearch.setVisibility(VISIBLE);
        selectNewsPage(false);
        edtUserSearch.requestFocus();
        showRecentSearches();
        KeyboardUtils.showKeyboard(getContext(), edtUserSearch);
        searchMode = false;
        // Both loading flags are cleared so that a page load left running by the previous session
        // does not carry over into the new one.
        scrollListener.loading = false;
        loadingMore = false;
    }

    /**
     * Reloads tenant from preferences and relabels every static text in that tenant's language,
     * then returns the pager to the news page and refreshes it.
     */
    public void refreshTexts() {
        tenant = preferenceManager.getTenant();
        tvRecentSearch.setText(Utilities.getLocalizedString(getContext(), tenant, R.string.recent_search_hint));
        tvNoRecentSearch.setText(Utilities.getLocalizedString(getContext(), tenant, R.string.no_recent_searches));
        txtClearAll.setText(Utilities.getLocalizedString(getContext(), tenant, R.string.clear_all));
        edtUserSearch.setHint(Utilities.getLocalizedString(getContext(), tenant, R.string.search_hint));
        selectNewsPage(false);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Reads night mode once into the field that the adapters also use when binding rows. Indexing
     * values() by NEWS_VIEW_LIST.ordinal() yields NEWS_VIEW_LIST itself, so each tab gets its own
     * enum title.
     */
    private void applyTheme() {
        nightMode = preferenceManager.isNightMode();
        newsTab.setTabTextAndTheme(Utilities.getLocalizedString(getContext(),
                tenant,
                CustomPagerEnum.values()[CustomPagerEnum.NEWS_VIEW_LIST.ordinal()].getTitleRes()), nightMode);
        tagTab.setTabTextAndTheme(Utilities.getLocalizedString(getContext(),
                tenant,
                CustomPagerEnum.values()[CustomPagerEnum.TAG_VIEW.ordinal()].getTitleRes()), nightMode);
        if (nightMode) {
            userSearchInput.setBackgroundResource(R.drawable.search_header_night);
            UIUtils.setImageTint(getContext(), imgExitSearch, R.color.search_back_night);
            UIUtils.applyNightTheme(getContext(), newsSearchRoot);
            UIUtils.applyNightTheme(getContext(), edtUserSearch);
            txtClearAll.setTextColor(UIUtils.getColor(getContext(), R.color.white));
            UIUtils.applyNightTheme(getContext(), tvNoRecentSearch);
            UIUtils.applyNightTheme(getContext(), imgClearContent);
            imgNoRecentSearch.setImageResource(R.drawable.ic_dark_nothing_here);
        } else {
            userSearchInput.setBackgroundResource(R.drawable.search_header_day);
            UIUtils.setImageTint(getContext(), imgExitSearch, R.color.search_back_day);
            UIUtils.applyDayTheme(getContext(), newsSearchRoot);
            UIUtils.applyDayTheme(getContext(), edtUserSearch);
            txtClearAll.setTextColor(UIUtils.getColor(getContext(), R.color.darkBlue));
            UIUtils.applyDayTheme(getContext(), tvNoRecentSearch);
            UIUtils.applyDayTheme(getContext(), imgClearContent);
            imgNoRecentSearch.setImageResource(R.drawable.ic_empty);
        }
    }

    CustomPagerAdapter pagerAdapter;

    /**
     * Moves only when the page differs. updateTabSelection is still called, because
     * onPageSelected, which also syncs the tabs, does not fire when the pager stays on the same
     * page.
     */
    void selectNewsPage(boolean animate) {
        final int pagePosition = CustomPagerEnum.NEWS_VIEW_LIST.ordinal();
        if (viewPager.getCurrentItem() != pagePosition) {
            viewPager.setCurrentItem(pagePosition, animate);
        }
        updateTabSelection();
    }

    /**
     * Same as selectNewsPage for the topics page, always with animation, since it is reached only
     * from a tab tap.
     */
    void selectTagPage() {
        final int pagePosition = CustomPagerEnum.TAG_VIEW.ordinal();
        if (viewPager.getCurrentItem() != pagePosition) {
            viewPager.setCurrentItem(pagePosition, true);
        }
        updateTabSelection();
    }

    /**
     * Any page other than news counts as the tag page, so exactly one tab ends up selected.
     */
    void updateTabSelection() {
        if (viewPager.getCurrentItem() == CustomPagerEnum.NEWS_VIEW_LIST.ordinal()) {
            tagTab.deselectTab();
            newsTab.selectTab();
        } else {
            newsTab.deselectTab();
            tagTab.selectTab();
        }
    }

    /**
     * Removing the watcher before adding it keeps exactly one registration, because
     * addTextChangedListener would otherwise register the same watcher a second time.
     */
    void showRecentSearches() {
        edtUserSearch.removeTextChangedListener(textWatcher);
        edtUserSearch.addTextChangedListener(textWatcher);
        recentSearchItems = dataManager.getRecentSearches();
        // A null or empty store shows the empty state: Clear all is disabled and greyed, and a tap
        // on the root hides the keyboard.
        if (recentSearchItems != null && recentSearchItems.size() > 0) {
            hideNoRecent();
            suggestionAdapter.updateSuggestions(recentSearchItems, tenant, nightMode, true);
            suggestionAdapter.notifyDataSetChanged();
            tvRecentSearch.setText(Utilities.getLocalizedString(getContext(), tenant, R.string.recent_search_hint));
            // Drops the hide-keyboard handler that an earlier empty state may have installed on
            // the root.
            newsSearchRoot.setOnClickListener(null);
        } else {
            showNoRecent();
            txtClearAll.setEnabled(false);
            txtClearAll.setTextColor(UIUtils.getColor(getContext(), R.color.lightGray));
            tvRecentSearch.setText(Utilities.getLocalizedString(getContext(), tenant, R.string.recent_search_empty_hint));
            newsSearchRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideKeyboard(getContext(), edtUserSearch);
                }
            });
        }
    }

    /**
     * Stops suggestion, combined-search and topic-page work before hiding. The watcher is removed
     * before the text is cleared so that clearing does not start a new lookup. showSuggestions
     * leaves the suggestion layout in place for the next open.
     */
    public void close() {
        KeyboardUtils.hideKeyboard(getContext(), edtUserSearch);
        cancelSuggestions();
        cancelSearchAll();
        cancelTopicsMore();

        edtUserSearch.removeTextChangedListener(textWatcher);
        edtUserSearch.setText("");
        edtUserSearch.setVisibility(GONE);

        showSuggestions();
        setVisibility(GONE);
        searchMode = false;
    }

    /**
     * cancel(true) may also interrupt the background thread. A cancelled AsyncTask gets
     * onCancelled instead of onPostExecute, so late results from it are never shown.
     */
    void cancelSuggestions() {
        if (suggestTask != null) {
            suggestTask.cancel(true);
        }
    }

    /**
     * Hands the combined-search task to DataManager.cancelTask.
     */
    private void cancelSearchAll() {
        DataManager.cancelTask(searchAllTask);
    }

    private void cancelTopicsMore() {
        if (topicsCall != null) {
            topicsCall.cancel();
        }
    }

    /**
     * Starts a new search. The query is saved to recent searches and written into the box with the
     * watcher detached. Making the box non-focusable turns it into a tappable label. Paging is
     * reset to page 1 of 1 with fresh seen-sets, every earlier request is cancelled, and one
     * combined task then fetches news and topics together.
     */
    void search(String query) {
        KeyboardUtils.hideKeyboard(getContext(), edtUserSearch);
        progressBarSearch.setVisibility(VISIBLE);

        recentSearches.setVisibility(GONE);

        this.query = query;
        dataManager.saveRecentSearch(this.query);
        edtUserSearch.removeTextChangedListener(textWatcher);
        edtUserSearch.setFocusable(false);
        edtUserSearch.setText(this.query);

        viewPager.setCurrentItem(CustomPagerEnum.NEWS_VIEW_LIST.ordinal(), false);
        imgClearContent.setVisibility(GONE);

        // With page and total both at 1, both adapters show no footer until showSearchResults
        // stores the real totals.
        newsPage = defaultPage;
        newsTotalPages = defaultPage;
        newsIds = new HashSet<>();
        newsAdapter.clearNews();

        topicPage = defaultPage;
        topicTotalPages = defaultPage;
        topicTags = new HashSet<>();
        topicsAdapter.clearTopics();

        cancelSuggestions();
        DataManager.cancelTask(searchTask);
        scrollListener.loading = false;
        cancelSearchAll();
        cancelTopicsMore();
        loadingMore = false;

        // Tenant and region are read at call time, and sessionId is whatever the caller set: a
        // fresh one from the text or suggestion paths, the old one from onRetry.
        searchAllTask = new SearchAllTask(InShortsApp.getInstance(), this.query, sessionId, preferenceManager.getTenant(), preferenceManager.getRegion(),
                new SearchAllTask.Callback() {
                    @Override
                    public void onResult(boolean success,
                                         List<CardData> newsData,
                                         List<Topic> topics,
                                         int newsTotalPages,
                                         int topicTotalPages) {
                        showResultsView();
                        // On failure both adapters switch to their null-list error state, view
                        // type 2, which shows a network error with retry. Both failures are
                        // reported to analytics.
                        if (!success) {
                            newsAdapter.showNewsError();
                            topicsAdapter.showTopicsError();
                            pagerAdapter.notifyDataSetChanged();
                            reportShortsFailure();
                            reportTopicsFailure();
                        } else {
                            showSearchResults(newsData, topics, newsTotalPages, topicTotalPages);
                        }
                    }
                });
        searchAllTask.start();
    }

    /**
     * Fills both adapters from the combined result. It logs empty news and empty topics as
     * separate analytics events.
     */
    void showSearchResults(List<CardData> newsData, List<Topic> topics, int newsTotalPages, int topicTotalPages) {
        if (Utilities.isEmpty((Collection<?>) newsData)) {
            reportNoNewsResults();
        }
        if (Utilities.isEmpty((Collection<?>) topics)) {
            reportNoTopicResults();
        }
        // addNews may push newsPage past the total when nothing new was added. The assignments
        // below then overwrite that: for example, an empty first page with 3 total pages leaves
        // newsPage 1 and total 3, and the empty list still shows as a single "no results" row.
        newsAdapter.addNews(newsData);
        topicsAdapter.addTopics(topics);
        // Both lists go back to the top so that a new query does not open partway down the
        // previous results.
        newsLayoutManager.scrollToPosition(0);
        tagLayoutManager.scrollToPosition(0);

        this.newsTotalPages = newsTotalPages;
        newsPage = defaultPage;

        this.topicTotalPages = topicTotalPages;
        topicPage = defaultPage;

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Switches to the results layout. Tapping the now non-focusable box enters edit mode:
     * searchMode becomes true, the results and tabs hide, the suggestion list returns without the
     * recent header, and the watcher is attached again so typing fetches suggestions.
     */
    void showResultsView() {
        KeyboardUtils.hideKeyboard(getContext(), edtUserSearch);

        progressBarSearch.setVisibility(GONE);

        viewPager.setVisibility(VISIBLE);
        tabLayout.setVisibility(VISIBLE);

        recentSearches.setVisibility(GONE);

        recyclerViewSearchSuggestion.setVisibility(GONE);

        imgClearContent.setVisibility(GONE);

        edtUserSearch.setFocusable(false);
        edtUserSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchMode = true;
                imgClearContent.setVisibility(VISIBLE);

                viewPager.setVisibility(GONE);
                tabLayout.setVisibility(GONE);

                recentSearchHeader.setVisibility(GONE);

                recentSearches.setVisibility(VISIBLE);

                recyclerViewSearchSuggestion.setVisibility(VISIBLE);
                suggestionAdapter.notifyDataSetChanged();

                edtUserSearch.setFocusableInTouchMode(true);
                edtUserSearch.setVisibility(View.VISIBLE);
                edtUserSearch.requestFocus();
                edtUserSearch.addTextChangedListener(textWatcher);
                KeyboardUtils.forceShowKeyboard(getContext(), edtUserSearch);
            }
        });
    }

    /**
     * The reverse of showResultsView, except that recentSearchHeader is left as it is. The click
     * listener is cleared so that taps simply focus the now focusable box.
     */
    public void showSuggestions() {
        viewPager.setVisibility(GONE);
        tabLayout.setVisibility(GONE);

        recentSearches.setVisibility(VISIBLE);

        recyclerViewSearchSuggestion.setVisibility(VISIBLE);
        suggestionAdapter.notifyDataSetChanged();

        edtUserSearch.setFocusableInTouchMode(true);
        edtUserSearch.setOnClickListener(null);
    }

    /**
     * Shows the empty-history view in place of the list; the Clear all state is handled by the
     * caller.
     */
    private void showNoRecent() {
        noRecentSearch.setVisibility(VISIBLE);
        recyclerViewSearchSuggestion.setVisibility(GONE);
    }

    /**
     * Shows the list again and enables Clear all, which showRecentSearches had disabled in the
     * empty case.
     */
    private void hideNoRecent() {
        noRecentSearch.setVisibility(GONE);

        recyclerViewSearchSuggestion.setVisibility(VISIBLE);
        suggestionAdapter.notifyDataSetChanged();
        txtClearAll.setEnabled(true);
    }

    /**
     * Back arrow. In edit mode it restores the last query text and returns to the results layout.
     * Otherwise it hands the back press to the host through backPressCallback.
     */
    @OnClick(R.id.img_search_back)
    public void onBackPress() {
        if (searchMode) {
            imgClearContent.setVisibility(GONE);

            edtUserSearch.setText(query);

            showResultsView();
            searchMode = false;
        } else {
            backPressCallback.onBackPressed();
        }
    }

    /**
     * Empties the stored history, then reset redraws the panel, which now takes the empty branch
     * of showRecentSearches.
     */
    @OnClick(R.id.txt_clear_all)
    void clearAllText() {
        recentSearchItems = new ArrayList<>();
        dataManager.clearRecentSearches();
        reset();
    }

    /**
     * Empties the box and hides the clear button. When the watcher is attached, the empty keyword
     * then makes the lookup task fall back to showing recent searches.
     */
    @OnClick(R.id.img_clear_search)
    void clearSearchText(View imgClear) {
        edtUserSearch.setText("");
        edtUserSearch.setOnClickListener(null);
        imgClear.setVisibility(GONE);
    }

    /**
     * Runs after the constructor's inflation. ButterKnife binding has to come first, because every
     * step below uses the bound views. The font is loaded once from assets and applied to the box
     * and to Clear all.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        unbinder = ButterKnife.bind(this);
        Typeface mTypeface = TypefaceUtils.load(getResources().getAssets(), "fonts/Roboto-Light.ttf");
        edtUserSearch.setTypeface(mTypeface);
        txtClearAll.setTypeface(mTypeface);
        // A suggestion or recent tap searches only while the fragment's category area is hidden.
        // The analytics call logs the typed text for live suggestions and an empty string for
        // recent ones.
        suggestionAdapter = new SearchRecyclerAdapter(getContext()) {
            @Override
            public void onSuggestionClicked(String suggestion, boolean recent) {
                if (SearchView.this.isCategoryHidden()) {
                    SearchView.this.newSessionId();
                    SearchView.this.analyticsManager.logSearch("Suggested", suggestion, recent ? "" : edtUserSearch.getText().toString(), sessionId);
                    search(suggestion);
                }
            }
        };
        newsLayoutManager = new LinearLayoutManager(getContext());

        recyclerViewSearchSuggestion.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewSearchSuggestion.setAdapter(suggestionAdapter);

        // The pager's pages are existing children of this view found by id, not newly inflated
        // views.
        pagerAdapter = new CustomPagerAdapter(this);

        viewPager.setAdapter(pagerAdapter);
        // Swipes and tab taps both land here. The selection is logged by tab name and the tab
        // highlight is synced.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == CustomPagerEnum.NEWS_VIEW_LIST.ordinal()) {
                    analyticsManager.logSearchTabSelected("Shorts", sessionId);
                } else {
                    analyticsManager.logSearchTabSelected("Topics", sessionId);
                }
                updateTabSelection();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tagTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTagPage();
            }
        });

        newsTab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                selectNewsPage(true);
            }
        });
        tagLayoutManager = new LinearLayoutManager(getContext());

        topicsAdapter = new TopicsAdapter();
        rvTagResult.setLayoutManager(tagLayoutManager);
        rvTagResult.setAdapter(topicsAdapter);

        newsAdapter = new NewsAdapter();
        rvNewsResult.setLayoutManager(newsLayoutManager);
        rvNewsResult.setAdapter(newsAdapter);
        // Next page of news when the list scrolls to its end, only while newsPage <
        // newsTotalPages. For example, with page 1 of 3 it requests page 2 using the box text,
        // which search set to the query, and after the response newsPage becomes 2. The loading
        // flag is set before the request and cleared in the callback.
        scrollListener = rvNewsResult.setOverScrollListener(new AppRecyclerOverScrollInterface() {
            @Override
            public void onReachedEnd(Object data) {
                if (newsPage < newsTotalPages) {
                    scrollListener.loading = true;
                    DataManager.cancelTask(searchTask);

                    Tenant tenantId = preferenceManager.getTenant();
                    Region regionId = preferenceManager.getRegion();
                    searchTask = SearchTask.newKeywordSearch(edtUserSearch.getText().toString(),
                            newsPage + 1,
                            sessionId,
                            tenantId,
                            regionId,
                            new SearchTask.Callback() {
                                @Override
                                public void onResults(List<CardData> newsItems, int pageNum, int totalPages) {
                                    scrollListener.loading = false;
                                    // A null or empty page is reported as an API failure.
                                    // showNewsPage then stops further paging for that case.
                                    if (Utilities.isEmpty((Collection<?>) newsItems)) {
                                        reportShortsFailure();
                                    }
                                    showNewsPage(newsItems, pageNum, totalPages);
                                }
                            });
                    searchTask.start();
                }
            }
        });

        // Handles the keyboard's search action. Empty text is ignored but the action is still
        // consumed. A non-empty submit gets a new session id and is logged as a text search before
        // search runs. Other actions return false so the default handling applies.
        edtUserSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String userSearch = edtUserSearch.getText().toString();
                    if (!TextUtils.isEmpty(userSearch)) {
                        newSessionId();
                        analyticsManager.logSearch("Text", userSearch, edtUserSearch.getText().toString(), sessionId);
                        search(userSearch);
                    }
                    return true;
                }
                return false;
            }
        });


        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyword is trimmed, so input made only of spaces counts as empty: the clear
                // button hides and the lookup falls back to recent searches.
                String keyword = editable.toString().trim();
                final int length = keyword.length();
                if (length < 1) {
                    imgClearContent.setVisibility(GONE);
                } else if (imgClearContent.getVisibility() != VISIBLE) {
                    imgClearContent.setVisibility(VISIBLE);
                }

                // Each text change cancels the previous lookup and starts a new task, so only the
                // newest keyword's results reach the list.
                cancelSuggestions();

                suggestTask = new AsyncTask<Void, Void, List<String>>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // On the first non-empty keyword while the recent header is still showing,
                        // the header, the recent items and the empty-history view are all cleared
                        // before suggestions arrive. Once the header is gone this block is skipped
                        // for later keystrokes.
                        if(recentSearchHeader.getVisibility() != GONE &&  length >= 1){
                            recentSearchHeader.setVisibility(GONE);
                            suggestionAdapter.updateSuggestions(new ArrayList<String>(), tenant, nightMode, false);
                            suggestionAdapter.notifyDataSetChanged();
                            noRecentSearch.setVisibility(GONE);
                        }
                    }

                    @Override
                    protected List<String> doInBackground(Void... params) {
                        // A blocking Retrofit call on the background thread. The result stays null
                        // for an empty keyword, an unsuccessful response, or any exception,
                        // including a failure while reading the body, which the catch swallows.
                        List<String> suggestions = null;

                        if (length >= 1) {
                            autoSuggestCall = dataManager.getAutoSuggest(keyword);
                            try {
                                Response<AutoSuggestResponse> autoSuggestResponse = autoSuggestCall.execute();
                                if (autoSuggestResponse != null && autoSuggestResponse.isSuccessful()) {
                                    AutoSuggestResponse suggestResponse = autoSuggestResponse.body();
                                    List<String> results = new ArrayList<>();
                                    for (AutoSuggestResponse.AutoSuggest s : suggestResponse.getSuggestedEntities()) {
                                        results.add(s.getText());
                                    }
                                    suggestions = results;
                                }
                            } catch (Exception e) {
                                //Exception not to be handled
                            }
                        }

                        return suggestions;
                    }

                    @Override
                    protected void onPostExecute(List<String> suggestions) {
                        super.onPostExecute(suggestions);
                        if (suggestions != null) {
                            recyclerViewSearchSuggestion.setVisibility(VISIBLE);
                            suggestionAdapter.updateSuggestions(suggestions, tenant, nightMode, false);
                            suggestionAdapter.notifyDataSetChanged();
                        } else if (length < 1) {
                            recentSearchHeader.setVisibility(VISIBLE);
                            showRecentSearches();
                        }
                    }
                };
                suggestTask.execute();
            }
        };

        // Bounce effect on the suggestion list; the two result lists get the same decorator
        // through attachOverScroll, which differs only in its last argument.
        new VerticalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(recyclerViewSearchSuggestion), 0.8f, 1f, 3f);
        attachOverScroll(rvNewsResult);
        attachOverScroll(rvTagResult);
    }

    private void attachOverScroll(AppRecyclerView recycler){
        new VerticalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(recycler), 0.8f, 1F, 7f);
    }

    /**
     * Appends one news page. The totals are stored before addNews, so its stop rule compares
     * against the new total. A null page adds nothing, and addNews then sets newsPage past the
     * total: for example, page 2 of 5 failing sets newsPage to 6, the footer row disappears and no
     * further request is made.
     */
    void showNewsPage(List<CardData> newsItems, int pageNum, int totalPages) {
        if (newsItems != null) {
            newsTotalPages = totalPages;
            newsPage = pageNum;
            if (Utilities.isEmpty((Collection<?>) newsItems)) {
                reportNoNewsResults();
            }
            newsAdapter.addNews(newsItems);
        } else {
            newsAdapter.addNews(new ArrayList<CardData>());
        }
    }

    /**
     * Topic counterpart of showNewsPage; the local topicPage list hides the field of the same name
     * inside this method. A null response stops topic paging in the same way.
     */
    void showTopicPage(SearchResponse response) {
        if (response != null) {
            topicTotalPages = response.totalPages;
            topicPage = response.currentPage;
            List<Topic> topicPage = response.getTopicsOrdered();
            if (Utilities.isEmpty((Collection<?>) topicPage)) {
                reportNoTopicResults();
            }
            topicsAdapter.addTopics(topicPage);
        } else {
            topicsAdapter.addTopics(new ArrayList<Topic>());
        }
    }

    /**
     * Releases the ButterKnife bindings made in onFinishInflate.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Retry from an error row reruns the last query with the current sessionId, without creating a
     * new session.
     */
    @Override
    public void onRetry() {
        search(query);
    }

    /**
     * Returns the bound input bar, which is null before binding and after unbinding.
     */
    public View getUserSearchInput() {
        return userSearchInput;
    }

    public View getRecentSearches() {
        return recentSearches;
    }

    /**
     * Depth-first: sets the flag on the view, then recurses into every child when it is a
     * ViewGroup, so the whole subtree ends with the same enabled state.
     */
    public static void setViewTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                setViewTreeEnabled(viewGroup.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Holds both a light and a dark TagGroup. The topic binding shows the one that matches night
     * mode and hides the other.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_group_list_item)
        TagGroup tagGroup;
        @BindView(R.id.tag_group_list_item_dark)
        TagGroup tagGroupDark;
        @BindView(R.id.view_root_tag)
        View view;
        final Typeface typeface;

        TagViewHolder(View itemView, Resources res) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            typeface = TypefaceUtils.load(res.getAssets(), "fonts/Roboto-Light.ttf");
            tagGroupDark.setTypeface(typeface);
            tagGroup.setTypeface(typeface);
        }
    }

    /**
     * Used for both the error type 2 and the empty type 1. The CustomErrorView is built in code,
     * so it needs no binding.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {
        CustomErrorView errorView;

        EmptyHolder(CustomErrorView itemView) {
            super(itemView);
            errorView = itemView;
        }
    }

    /**
     * News footer row whose indicator is animated in on bind while more pages remain.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_load_more)
        AppLoadingIndicator appLoadingIndicator;
        @BindView(R.id.view_root_loading)
        View rootView;
        final Typeface typeface;

        public LoadingViewHolder(View itemView, Resources res) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            typeface = TypefaceUtils.load(res.getAssets(), "fonts/Roboto-Light.ttf");
        }
    }


    /**
     * Topics footer row: it shows either the "more" text or the spinner, and a tap on it fetches
     * the next page.
     */
    static class TagLoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_tag_load_more)
        AppLoadingIndicator appLoadingIndicator;
        @BindView(R.id.view_root_tag_loading)
        View rootView;
        @BindView(R.id.txt_load_more_tags)
        TextView txtMore;
        final Typeface typeface;

        public TagLoadingViewHolder(View itemView, Resources res) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            typeface = TypefaceUtils.load(res.getAssets(), "fonts/Roboto-Light.ttf");
            txtMore.setTypeface(typeface);
        }
    }


    /**
     * A single news row: title, date, thumbnail, media-type icon and bottom divider.
     */
    static class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_search)
        TextView tvTitle;
        @BindView(R.id.tv_date_search)
        TextView tvDate;
        @BindView(R.id.img_news_search)
        ImageView tmgNewsPic;
        @BindView(R.id.img_news_type)
        ImageView imgNewsType;
        @BindView(R.id.view_news_search_item)
        View rootView;
        @BindView(R.id.view_border_bottom)
        View viewLine;
        final Typeface typeface;

        public NewsViewHolder(View itemView, Resources res) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            typeface = TypefaceUtils.load(res.getAssets(), "fonts/Roboto-Light.ttf");
            tvTitle.setTypeface(typeface);
            tvDate.setTypeface(typeface);
        }
    }

    /**
     * Serves pages that already exist: instantiateItem looks up the enum's view id inside the
     * panel, so page positions equal enum ordinals and the count is the number of constants.
     */
    @HanselInclude
    private static class CustomPagerAdapter extends PagerAdapter {
        View contentView;

        CustomPagerAdapter(View view) {
            contentView = view;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            CustomPagerEnum customPagerEnum = CustomPagerEnum.values()[position];
            return contentView.findViewById(customPagerEnum.getViewId());
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            return CustomPagerEnum.values().length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check, because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Declaration order fixes the pager positions; NEWS_VIEW_LIST.ordinal() and TAG_VIEW.ordinal()
     * are used as page indexes throughout the view.
     */
    @HanselInclude
    private enum CustomPagerEnum {
        NEWS_VIEW_LIST(R.id.rv_news_result, R.string.search_pager_title_news),
        TAG_VIEW(R.id.rv_tag_result, R.string.search_pager_title_tag);

        private int viewId;
        private int titleRes;

        CustomPagerEnum(int viewId, int titleRes) {
            this.viewId = viewId;
            this.titleRes = titleRes;
        }

        public int getViewId() {
            return viewId;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * Keeps the raw server cards, which go whole to the result screen, apart from the deduplicated
     * News items it displays. Row layout: a single empty or error row, or the items plus an
     * optional loading footer.
     */
    @HanselInclude
    private class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<CardData> newsItems = new ArrayList<>(); //Cache of all news from server
        List<News> filteredNews = new ArrayList<>(); //Filtered news items which has to be shown to user
        long lastClickTime;

        /*Converts CardData coming from server to News item for UI display*/
        List<News> filterNews(List<CardData> items) {
            List<News> newsList = new ArrayList<>();
            if (!Utilities.isEmpty(items)) {
                for (CardData item : items) {
                    if (item instanceof News) {
                        newsList.add((News) item);
                    }
                }
            }
            return newsList;
        }

        /**
         * Example: with 10 rows shown, a page of 10 cards with 8 News, 2 of which are already in
         * newsIds, adds 6 and signals an insert at 10 for 6. If nothing new is added, newsPage is
         * set above the total, which drops the footer. The final removal notice is at oldSize,
         * where the footer row sat before the insert.
         */
        public void addNews(List<CardData> newsItems) {
            if (newsItems == null) {
                newsItems = new ArrayList<>();
            }
            int oldSize;
            // A null list is the error state set by showNewsError; it is replaced with an empty
            // list before appending.
            if (filteredNews != null) {
                oldSize = filteredNews.size();
            } else {
                filteredNews = new ArrayList<>();
                oldSize = 0;
            }
            // The cache keeps every card in server order, including other card types and repeats
            // that the display filter drops.
            this.newsItems.addAll(newsItems); //Add all news item to cache
            //Keep only the News items of the results
            List<News> filteredItems = filterNews(newsItems);
            for (News item : filteredItems) { //Skip news already shown
                if (newsIds.add(item.getNewsId())) {
                    filteredNews.add(item);
                }
            }
            //Animate news items
            if (oldSize != filteredNews.size()) {
                notifyItemRangeInserted(oldSize, filteredNews.size() - oldSize);
            } else {
                //we don't need to show more results
                newsPage = 1 + newsTotalPages;
            }
            notifyItemRemoved(oldSize);
        }

        /*Clear News items from adapter*/
        public void clearNews() {
            newsItems = new ArrayList<>();
            filteredNews = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // A null list is the error state from showNewsError; type 2 binds a network-error view
            // with a retry button.
            if (filteredNews == null) {
                return 2;
            }
            //1 - Empty list view type
            //3 - Loading list view type
            //0 - News item view type
            return filteredNews.size() == 0 ? 1 : position == filteredNews.size() ? 3 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Types 1 and 2 both fall through to the error-view holder; only their binding
            // differs.
            Resources res = getResources();
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_search, parent, false);
                return new NewsViewHolder(v, res);
            } else if (viewType == 3) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_loading, parent, false);
                return new LoadingViewHolder(v, res);
            } else {
                CustomErrorView errorView = new CustomErrorView(parent.getContext());
                return new EmptyHolder(errorView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The type is recomputed from position, so the cast for each branch matches the holder
            // that onCreateViewHolder made for that type.
            int viewType = getItemViewType(position);
            if (viewType == 2) {
                ((EmptyHolder) holder).errorView
                        .showError(R.drawable.ic_error, R.string.native_btn_text,
                                R.string.search_network_error_title,
                                R.string.search_short_network_error_body);
                ((EmptyHolder) holder).errorView.setErrorMessageInterface(SearchView.this);
                ((EmptyHolder) holder).errorView.setMatchParent();
            } else if (viewType == 1) {
                ((EmptyHolder) holder).errorView.showError(R.drawable.ic_empty,
                        R.string.empty,
                        R.string.empty,
                        R.string.no_short_search_result);
                ((EmptyHolder) holder).errorView.setMatchParent();
            } else if (viewType == 3) {
                UIUtils.animateIn(((LoadingViewHolder) holder).appLoadingIndicator);
            } else {
                NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                News news = filteredNews.get(position);

                TextView title = newsViewHolder.tvTitle;
                Typeface typeface = newsViewHolder.typeface;
                // HTML in the title is reduced to plain text, then shaped by
                // Utilities.getTitleText with the row's font, a 14 dp size and the width from
                // getTextWidth.
                String titleText = Html.fromHtml(news.getTitle()).toString();
                int fontSize = getTitleSize();
                CharSequence string = Utilities.getTitleText(titleText, typeface, fontSize, getTextWidth());
                title.setText(string);

                //update icons
                News FILTER_NEWS = news;
                // Video items get a play icon; otherwise a gallery icon appears if either gallery
                // field is non-empty, and the icon is cleared for a recycled row that had one.
                if (Utilities.isVideoNews(FILTER_NEWS)) {
                    newsViewHolder.imgNewsType.setImageResource(nightMode ? R.drawable.ic_play_small_dark : R.drawable.ic_play_small);
                } else {
                    if (TextUtils.isEmpty(FILTER_NEWS.getGalleryImages()) && TextUtils.isEmpty(FILTER_NEWS.getGalleryUrl())) {
                        newsViewHolder.imgNewsType.setImageBitmap(null);
                    } else {
                        newsViewHolder.imgNewsType.setImageResource(nightMode ? R.drawable.ic_gallery_small_dark : R.drawable.ic_gallery_small);
                    }
                }

                // Falls back to the full image when there is no thumbnail, then asks for a copy
                // sized to the 64 dp image height.
                String newsPicUrl = news.getThumbnailUrl();
                if (TextUtils.isEmpty(newsPicUrl)) {
                    newsPicUrl = news.getImageUrl();
                }
                int height = getImageSize();
                String url = Utilities.getResizedImageUrl(newsPicUrl, height);
                // The placeholder is set as the background when loading starts and when it fails;
                // a loaded bitmap is drawn as the image on top of it.
                imageLoadingManager.getImageLoader().displayImage(url, newsViewHolder.tmgNewsPic, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        setPlaceholder(newsViewHolder.tmgNewsPic, nightMode);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        setPlaceholder(newsViewHolder.tmgNewsPic, nightMode);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });

                // The listener is set again on every bind, because the holder may be recycled from
                // another position.
                setItemClickListener((NewsViewHolder) holder, position);

                if (nightMode) {
                    UIUtils.applyNightTheme(getContext(), newsViewHolder.tvTitle);
                    newsViewHolder.rootView.setBackgroundResource(R.drawable.selector_search_item_night);
                    newsViewHolder.viewLine.setBackgroundResource(R.color.search_news_border_dark);
                } else {
                    UIUtils.applyDayTheme(getContext(), newsViewHolder.tvTitle);
                    newsViewHolder.rootView.setBackgroundResource(R.drawable.selector_search_item_day);
                    newsViewHolder.viewLine.setBackgroundResource(R.color.search_news_border_day);
                }

                // The date is written only when a creation time is present.
                if (filteredNews.get(position).getCreatedAt() != null) {
                    newsViewHolder.tvDate.setText(Utilities.getFormattedTime(news.getCreatedAt().longValue(), tenant));
                }
            }
        }

        /**
         * Taps within 450 ms of the last accepted tap on any row of this adapter are ignored: a
         * tap at 1000 ms is accepted, and one at 1300 ms is dropped since 300 is not above 450.
         * The position is captured at bind time and bounds-checked, so newsId stays null if the
         * list has changed since.
         */
        private void setItemClickListener(NewsViewHolder newsViewHolder, final int position) {
            newsViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentClickTime = SystemClock.elapsedRealtime();
                    if (currentClickTime - lastClickTime > 450) {
                        lastClickTime = currentClickTime;

                        String newsId = null;
                        if (position >= 0 && position < filteredNews.size()) {
                            News news = filteredNews.get(position);
                            if (news != null) {
                                newsId = news.getNewsId();
                            }
                        }

                        // The result screen gets the whole raw card cache and the paging state, so
                        // it can page on from where this list stopped.
                        SearchResultActivity.startForNews((Activity) getContext(),
                                sessionId,
                                query,
                                newsId,
                                newsPage,
                                newsItems,
                                newsTotalPages);

                        trackNewsClick(position, newsId);
                    }
                }
            });
        }

        /**
         * Applied as a background, so a bitmap later set as the image replaces what shows in front
         * of it.
         */
        void setPlaceholder(ImageView view, boolean nightMode) {
            view.setBackgroundResource(nightMode ? R.drawable.ic_placeholder_dark : R.drawable.ic_placeholder);
        }

        /**
         * Example: 20 items at page 1 of 3 gives 21 rows, and the last one is type 3 because its
         * position equals the list size; at page 3 of 3 it gives 20; an empty list gives 1 row.
         */
        @Override
        public int getItemCount() {
            return Utilities.isEmpty((Collection<?>) filteredNews) ? 1 : newsPage < newsTotalPages ? filteredNews.size() + 1 : filteredNews.size();
        }

        /**
         * Setting the list to null makes getItemViewType return 2, the retry error row.
         */
        public void showNewsError() {
            filteredNews = null;
            notifyDataSetChanged();
        }

        private int getImageSize() {
            // Image height of 64 dp in pixels, used to request a resized image.
            return Utilities.dpToPx(64f, getResources().getDisplayMetrics());
        }

        private int getTitleSize() {
            return Utilities.dpToPx(14f, getResources().getDisplayMetrics());
        }

        /**
         * Title width is the screen width less 79 dp for the rest of the row; at a density of 3,
         * 79 dp is 237 px, so a 1080 px screen gives 843 px.
         */
        private int getTextWidth() {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            return metrics.widthPixels - Utilities.dpToPx(79f, metrics);
        }
    }

    /**
     * Same row model as the news adapter, keyed by topic tag through topicTags. More pages are
     * fetched by tapping the footer, not by scrolling.
     */
    @HanselInclude
    private class TopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<Topic> topics = new ArrayList<>();
        long lastClickTime;

        TopicsAdapter() {
        }

        /**
         * Example: 12 topics shown and a page with 5 topics, 1 of whose tags was already seen,
         * adds 4 and signals an insert at 12 for 4. A page that adds none, or a null page, sets
         * topicPage above the total, which removes the footer.
         */
        void addTopics(List<Topic> topics) {
            if (topics == null) {
                topics = new ArrayList<>();
            }
            int oldSize;
            if (this.topics != null) {
                oldSize = this.topics.size();
            } else {
                this.topics = new ArrayList<>();
                oldSize = 0;
            }

            for (Topic topic : topics) {
                if (topicTags.add(topic.tag)) {
                    this.topics.add(topic);
                }
            }
            if (oldSize != this.topics.size()) {
                notifyItemRangeInserted(oldSize, this.topics.size() - oldSize);
            } else {
                //we don't need to show more results
                topicPage = 1 + topicTotalPages;
            }
            notifyItemRemoved(oldSize);
        }

        public void clearTopics() {
            topics = new ArrayList<>();
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // A null list is the error state from showTopicsError; type 2 binds a network-error
            // row with retry.
            if (topics == null) {
                return 2;
            }
            //1 - Empty list view type
            //3 - Loading list view type
            //0 - Tag item view type
            return topics.size() == 0 ? 1 : position == topics.size() ? 3 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Resources res = getResources();
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
                return new TagViewHolder(v, res);
            } else if (viewType == 3) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_list_loading, parent, false);
                return new TagLoadingViewHolder(v, res);
            } else {
                CustomErrorView errorView = new CustomErrorView(parent.getContext());
                return new EmptyHolder(errorView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The type is recomputed from position, so each cast matches the holder created for
            // that type.
            int viewType = getItemViewType(position);
            if (viewType == 2) {
                ((EmptyHolder) holder).errorView
                        .showError(R.drawable.ic_error, R.string.native_btn_text,
                                R.string.search_network_error_title,
                                R.string.search_tag_network_error_body);
                ((EmptyHolder) holder).errorView.setErrorMessageInterface(SearchView.this);
                ((EmptyHolder) holder).errorView.setMatchParent();
            } else if (viewType == 1) {
                ((EmptyHolder) holder).errorView.showError(R.drawable.ic_empty,
                        R.string.empty,
                        R.string.empty,
                        R.string.no_tag_search_result);
                ((EmptyHolder) holder).errorView.setMatchParent();
            } else if (viewType == 3) {
                // While a page is loading the footer shows the spinner; otherwise it shows the
                // "more" text.
                if (loadingMore) {
                    UIUtils.animateIn(((TagLoadingViewHolder) holder).appLoadingIndicator);
                    ((TagLoadingViewHolder) holder).appLoadingIndicator.setVisibility(VISIBLE);
                    ((TagLoadingViewHolder) holder).txtMore.setVisibility(GONE);
                } else {
                    UIUtils.animateIn(((TagLoadingViewHolder) holder).txtMore);
                    ((TagLoadingViewHolder) holder).txtMore.setVisibility(VISIBLE);
                    ((TagLoadingViewHolder) holder).appLoadingIndicator.setVisibility(GONE);
                }

                // Only night mode goes through the theme helper; day mode sets the text colour
                // directly.
                if (nightMode) {
                    UIUtils.applyNightTheme(getContext(), ((TagLoadingViewHolder) holder).txtMore);
                } else {
                    ((TagLoadingViewHolder) holder).txtMore.setTextColor(UIUtils.getColor(getContext(), R.color.darkBlue));
                }

                ((TagLoadingViewHolder) holder).rootView.setOnClickListener(new DebouncedOnClickListener(1000) {
                    @Override
                    public void onDebouncedClick(View view) {
                        // loadingMore is set before the animations so that a rebind during them
                        // draws the spinner. The text fades out, then the spinner fades in, and
                        // only after both finish is the next page requested.
                        loadingMore = true;
                        UIUtils.hideWithAnimation(((TagLoadingViewHolder) holder).txtMore, new OnAnimationCompleteInterface() {
                            @Override
                            public void onAnimationComplete() {
                                ((TagLoadingViewHolder) holder).txtMore.setVisibility(GONE);
                                ((TagLoadingViewHolder) holder).appLoadingIndicator.setVisibility(VISIBLE);
                                UIUtils.showWithAnimation(((TagLoadingViewHolder) holder).appLoadingIndicator,
                                        new OnAnimationCompleteInterface() {
                                            @Override
                                            public void onAnimationComplete() {
                                                // Requests the page after topicPage for the current
                                                // box text. A new query or close cancels the
                                                // request.
                                                topicsCall = dataManager
                                                        .searchNews(edtUserSearch.getText().toString(), topicPage + 1, sessionId);
                                                topicsCall.enqueue(new Callback<SearchResponse>() {
                                                            @Override
                                                            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                                                                // Any answer clears loadingMore. An unsuccessful
                                                                // response goes through showTopicPage(null), which
                                                                // stops topic paging and logs a topics failure.
                                                                loadingMore = false;
                                                                if (response != null && response.isSuccessful()) {
                                                                    showTopicPage(response.body());
                                                                } else {
                                                                    showTopicPage(null);
                                                                    reportFailure();
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call<SearchResponse> call, Throwable t) {
                                                                // A call cancelled through cancelTopicsMore returns
                                                                // without touching any state.
                                                                if (call.isCanceled()) {
                                                                    return;
                                                                }
                                                                loadingMore = false;
                                                                showTopicPage(null);
                                                                reportFailure();
                                                            }

                                                            private void reportFailure(){
                                                                reportTopicsFailure();
                                                            }
                                                        });
                                            }
                                        });
                            }
                        });
                    }
                });
            } else {
                // Theme and text are set on every bind, because recycled holders may carry the
                // other mode or another topic.
                setTagViewTheme((TagViewHolder) holder, nightMode);
                TagGroup tagGroup;

                if (nightMode) {
                    tagGroup = ((TagViewHolder) holder).tagGroupDark;
                    ((TagViewHolder) holder).tagGroup.setVisibility(GONE);
                } else {
                    tagGroup = ((TagViewHolder) holder).tagGroup;
                    ((TagViewHolder) holder).tagGroupDark.setVisibility(GONE);
                }
                tagGroup.setGravity(TagGroup.TagGravity.MIDDLE);
                tagGroup.setVisibility(VISIBLE);
                // The label may hold HTML; it is reduced to plain text before it becomes the tag.
                Spanned htmlText = Html.fromHtml(topics.get(position).label);
                tagGroup.setTags(htmlText.toString());
                setTagClickListener(tagGroup, position);

                //set padding in case of last tag
                if (topicPage == topicTotalPages && position == topics.size() - 1) {
                    // Padding is in pixels and applies only to the last topic once the final page
                    // has loaded: with page 2 of 2 and 15 topics, row 14 gets it.
                    tagGroup.setPadding(0, 20, 0, 200);
                } else {
                    // Reset on every other row, since a recycled holder may still carry the
                    // last-row padding.
                    tagGroup.setPadding(0, 0, 0, 0);
                }
            }
        }

        /**
         * Taps within 450 ms of the previous accepted tap are ignored. The topic comes from the
         * bound position, not from the tag string passed in, and its tag, label and type open the
         * result screen.
         */
        private void setTagClickListener(TagGroup tagGroup, final int topicPosition) {
            tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(String tag) {
                    long currentClickTime = SystemClock.elapsedRealtime();
                    if (currentClickTime - lastClickTime > 450) {
                        lastClickTime = currentClickTime;

                        //Open result for particular topic
                        Topic topic = topics.get(topicPosition);
                        trackTopicClick(topicPosition, topic);
                        SearchResultActivity.startForTopic((Activity) getContext(), sessionId, topic.tag, topic.label, topic.type);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Same rule as the news adapter: one row when empty, and a footer row added while
            // topicPage < topicTotalPages.
            return Utilities.isEmpty((Collection<?>) topics) ? 1
                    : topicPage < topicTotalPages ? topics.size() + 1
                    : topics.size();
        }

        /**
         * A null list makes every row type 2, a single retry error row.
         */
        public void showTopicsError() {
            topics = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Applies the day or night theme to the whole tag row view.
     */
    private void setTagViewTheme(final TagViewHolder holder, boolean nightMode) {
        if (nightMode) {
            UIUtils.applyNightTheme(getContext(), holder.itemView);
        } else {
            UIUtils.applyDayTheme(getContext(), holder.itemView);
        }
    }

    /**
     * Analytics helpers; each logs a fixed event name under the current sessionId.
     */
    void reportShortsFailure() {
        analyticsManager.logSearchEvent("Shorts API Failed", sessionId);
    }

    private void reportNoNewsResults() {
        analyticsManager.logSearchEvent("No News Results", sessionId);
    }

    void reportTopicsFailure() {
        analyticsManager.logSearchEvent("Topics API Failed", sessionId);
    }

    private void reportNoTopicResults() {
        analyticsManager.logSearchEvent("No Topic Results", sessionId);
    }

    /**
     * Logs the topic's tag and type with the tapped row position.
     */
    void trackTopicClick(int position, Topic topic) {
        analyticsManager.logTopicClick(topic.tag, position, topic.type, sessionId);
    }

    /**
     * Logs the tapped row position with the news id, which can be null when the position was out
     * of range.
     */
    void trackNewsClick(int position, String newsId) {
        analyticsManager.logNewsClick(newsId, position, sessionId);
    }

    /**
     * Called only before a user starts a search, from text submit or a suggestion tap. Paging,
     * retry and result clicks reuse the same id.
     */
    void newSessionId() {
        sessionId = Utilities.generateSessionId();
    }

    public boolean isCategoryHidden() {
        // False when init has not supplied a fragment. It is true only while the fragment's
        // category area is GONE, and suggestion taps are ignored otherwise.
        return fragment != null && fragment.llCategoryMain.getVisibility() == View.GONE;
    }
}
