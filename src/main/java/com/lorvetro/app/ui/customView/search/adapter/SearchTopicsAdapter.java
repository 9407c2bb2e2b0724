/*
 * Feeds the search screen's topic list. Topic batches are deduplicated by tag and shown one per
 * row as a single tag chip, with one error or empty cell when there is nothing to show and a
 * trailing cell while topicsPage is below topicsPageCount. Unlike the news list, this adapter
 * fetches its own next pages. Tapping the trailing cell sets refreshPending, swaps in a spinner,
 * requests page topicsPage + 1 for the text in the search input and passes the reply to
 * handleResponse. handleResponse writes the paging fields to the view model and calls addTopics,
 * and onTopicClick debounces taps, logs them and opens topic search.
 */
package com.lorvetro.app.ui.customView.search.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.databinding.ItemTagBinding;
import com.lorvetro.app.databinding.ItemTagListLoadingBinding;
import com.lorvetro.app.network.models.search.SearchResponse;
import com.lorvetro.app.network.models.search.Topic;
import com.lorvetro.app.ui.activities.SearchResultActivityStarter;
import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.TagGroup;
import com.lorvetro.app.ui.customView.search.SearchView;
import com.lorvetro.app.ui.customView.search.SearchViewModel;
import com.lorvetro.app.ui.customView.search.viewHolder.EmptyViewHolder;
import com.lorvetro.app.ui.customView.search.viewHolder.TagLoadingViewHolder;
import com.lorvetro.app.ui.customView.search.viewHolder.TagViewHolder;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SearchTopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int VIEW_TYPE_TAG = 0;
  private static final int VIEW_TYPE_EMPTY = 1;
  private static final int VIEW_TYPE_ERROR = 2;
  private static final int VIEW_TYPE_LOADING = 3;

  private SearchView searchView;
  /**
   * HashSet.add returning false means the tag is already shown; only clearAll empties it.
   */
  private Set tagSet = new HashSet(); //Already added tags will be stored here
  private List topics = new ArrayList(); //Actual list of topics to be shown to the user
  /**
   * Set by enableErrorState and reset by clearAll; getItemViewType checks it before anything else.
   */
  private boolean showError = false;
  private long lastClickTime;

  @Inject PreferenceManager preferenceManager;
  @Inject SearchDataRepository searchDataRepository;
  @Inject AnalyticsManager analyticsManager;

  public SearchTopicsAdapter(SearchView searchView) {
    this.searchView = searchView;
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  /**
   * Add topics to the existing list. Only topics whose tag was not added before are added; a set of
   * tags keeps them unique.
   * @param response The topics to be added
   */
  public void addTopics(List<Topic> response) {
    // A null list counts as empty, which leads to the branch that ends paging.
    if (response == null) {
      response = new ArrayList<>();
    }
    int listSize = topics.size();
    for (Topic topic : response) {
      if (tagSet.add(topic.tag)) {
        topics.add(topic);
      }
    }
    // Three outcomes: the first topics after an empty list redraw everything, because row 0 was
    // the empty cell; new topics are inserted at the old end; no new unique tags pushes topicsPage
    // past topicsPageCount.
    if (listSize == 0 && !topics.isEmpty()) {
      // The one-row empty state gives way to the topics.
      notifyDataSetChanged();
    } else if (listSize != topics.size()) {
      notifyItemRangeInserted(listSize, (topics.size() - listSize));
    } else {
      // Nothing new arrived, so stop paging
      searchView.getViewModel().topicsPage =
          searchView.getViewModel().topicsPageCount + 1;
    }
    // The trailing cell now stands after the topics: it goes once paging has ended, else it is
    // bound again.
    if (listSize > 0 && getItemCount() == topics.size()) {
      // With 15 topics shown before and paging ended, getItemCount is 15, so the cell at index 15
      // is removed.
      notifyItemRemoved(topics.size());
    } else {
      // Otherwise the cell at the end is rebound so it shows its current state.
      notifyItemChanged(topics.size());
    }
  }

  /**
   * Taps within 450 ms of the last accepted one are dropped; an out-of-range position opens
   * nothing but still resets the timer.
   */
  public void onTopicClick(int position) {
    long elapsedRealTime = SystemClock.elapsedRealtime();
    if ((elapsedRealTime - lastClickTime) > 450L) {
      lastClickTime = elapsedRealTime;

      Topic topic = null;
      if (position >= 0 && position < topics.size()) {
        topic = (Topic) topics.get(position);
      }
      if (topic != null) {
        SearchViewModel viewModel = searchView.getViewModel();
        analyticsManager
            .sendSearchTopicClicked(topic.tag, topic.label, position, topic.type,
                viewModel.searchId);
        // Opens topic search with the tag, label and type, passing the search id along.
        SearchResultActivityStarter.startTopicSearch((Activity) searchView.getContext(),
            viewModel.searchId, topic.tag, topic.label, topic.type);
      }
    }
  }

  /**
   * Clear all tags from adapter
   */
  public void clearAll() {
    tagSet.clear();
    topics.clear();
    showError = false;
    notifyDataSetChanged();
  }

  /**
   * Handle the error case. Show the error cell
   */
  public void enableErrorState() {
    showError = true;
    notifyDataSetChanged();
  }

  /**
   * Stores the page count and current page before calling addTopics, because addTopics and
   * getItemCount read them. A null response adds nothing, and addTopics then pushes topicsPage
   * past topicsPageCount, which ends paging.
   */
  void handleResponse(SearchResponse response) {
    if (response != null) {
      searchView.getViewModel().topicsPageCount = response.totalPages;
      searchView.getViewModel().topicsPage = response.currentPage;
      List<Topic> topics = response.getTopicsOrdered();

      // An empty result is logged but still goes through addTopics.
      if (Utilities.isCollectionEmpty(topics)) {
        analyticsManager
            .sendSearchError("No Topic Results",
                searchView.getViewModel().searchId);
      }

      addTopics(topics);
    } else {
      addTopics(new ArrayList<>());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == VIEW_TYPE_TAG) {
      return new TagViewHolder(
          (ItemTagBinding) DataBindingUtil.inflate(inflater, R.layout.O3, parent, false),
          this);
    } else if (viewType == VIEW_TYPE_LOADING) {
      return new TagLoadingViewHolder(
          (ItemTagListLoadingBinding) DataBindingUtil
              .inflate(inflater, R.layout.P3, parent, false));
    } else {
      return new EmptyViewHolder(new CustomErrorView(parent.getContext()));
    }
  }

  @Override
  public int getItemCount() {
    if (Utilities.isCollectionEmpty(topics)) {
      //empty state/ error state
      return 1;
    } else {
      // Adding number of topics and extra loading cell
      if (searchView.getViewModel().topicsPage < searchView
          .getViewModel().topicsPageCount) {
        // With 12 topics and topicsPage below topicsPageCount there are 13 rows, and the trailing
        // cell is at index 12.
        return topics.size() + 1;
      } else {
        return topics.size();
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Error wins; position equal to the topic count is the trailing cell.
    if (showError) {
      return VIEW_TYPE_ERROR;
    }
    if (topics.isEmpty()) {
      return VIEW_TYPE_EMPTY;
    }
    if (position == topics.size()) {
      return VIEW_TYPE_LOADING;
    } else {
      return VIEW_TYPE_TAG;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int type = getItemViewType(position);

    if (type == VIEW_TYPE_ERROR) {
      CustomErrorView errorView = ((EmptyViewHolder) holder).errorView;
      errorView
          .showError(R.drawable.x1, R.string.V3, R.string.I6, R.string.N6);
      errorView.getViewModel().setRetryListener(
          () -> searchView.getViewModel()
              .performSearch((String) searchView.getViewModel().searchText.get()));
      errorView.setMatchParent();
      return;
    }
    if (type == VIEW_TYPE_EMPTY) {
      CustomErrorView errorView = ((EmptyViewHolder) holder).errorView;
      errorView.showError(R.drawable.v1, R.string.h2,
          R.string.h2, R.string.o4);
      errorView.setMatchParent();
      return;
    } else if (type == VIEW_TYPE_LOADING) {
      TagLoadingViewHolder loadingViewHolder = (TagLoadingViewHolder) holder;
      ItemTagListLoadingBinding binding = loadingViewHolder.binding;
      // refreshPending, held in the view model, chooses between the spinner shown while a fetch
      // runs and the tap-to-load message, so rebinding shows the right one.
      if (searchView.getViewModel().refreshPending) {
        UIUtils.fadeIn(binding.loadingIndicator);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        binding.messageText.setVisibility(View.GONE);
      } else {
        UIUtils.fadeIn(binding.messageText);
        binding.messageText.setVisibility(View.VISIBLE);
        binding.loadingIndicator.setVisibility(View.GONE);
      }
      if (preferenceManager.isNightMode()) {
        UIUtils
            .setTextColorAlternate(searchView.getContext(), binding.messageText);
      } else {
        binding.messageText.setTextColor(UIUtils.getColorOrZero(
            searchView.getContext(), R.color.N0));
      }
      // Taps within 1000 ms of the previous one are dropped; the fetch starts only after the
      // message fades out and the spinner fades in.
      binding.rootLayout
          .setOnClickListener(new DebouncedClickListener(1000L, () -> {
            searchView.getViewModel().refreshPending = true;
            UIUtils.fadeOutThen(binding.messageText, () -> {
              binding.messageText.setVisibility(View.GONE);
              binding.loadingIndicator.setVisibility(View.VISIBLE);
              UIUtils.fadeInThen(binding.loadingIndicator, () -> {
                // The request uses the search input's current text, runs on the io scheduler and
                // delivers on the main thread where the adapter is changed; the view model keeps
                // the disposable.
                searchView.getViewModel().addDisposable((Disposable) this.searchDataRepository
                    .fetchSearchPage(
                        searchView.getBinding().searchInput
                            .getText().toString(),
                        searchView.getViewModel().topicsPage + 1,
                        searchView.getViewModel().searchId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                    .subscribeWith(new DisposableObserver<SearchResponse>() {

                      @Override
                      public void onNext(SearchResponse searchResponse) {
                        // refreshPending is cleared before handleResponse so that the rebound
                        // trailing cell shows the message state.
                        searchView.getViewModel().refreshPending = false;
                        handleResponse(searchResponse);
                      }

                      @Override
                      public void onComplete() {

                      }

                      @Override
                      public void onError(Throwable e) {
                        // On failure, handleResponse(null) goes through addTopics with nothing
                        // new, which ends paging and removes the trailing cell, and then the
                        // failure is logged.
                        searchView.getViewModel().refreshPending = false;
                        handleResponse(null);

                        reportTopicsError();
                      }

                      private void reportTopicsError() {
                        //Report error
                        analyticsManager.sendSearchError("Topics API Failed",
                            searchView.getViewModel().searchId);
                      }
                    }));
              });
            });
          }));
      return;
    }

    TagGroup tagGroup;
    // Night mode shows bottomTags and day mode shows topTags; the unused group is hidden and the
    // chosen one is made visible below.
    if (preferenceManager.isNightMode()) {
      UIUtils.setBackgroundAlternate(searchView.getContext(), holder.itemView);
      ItemTagBinding binding = ((TagViewHolder) holder).binding;
      tagGroup = binding.bottomTags;
      binding.topTags.setVisibility(View.GONE);
    } else {
      UIUtils.setBackgroundDefault(searchView.getContext(), holder.itemView);
      ItemTagBinding binding = ((TagViewHolder) holder).binding;
      tagGroup = binding.topTags;
      binding.bottomTags.setVisibility(View.GONE);
    }
    tagGroup.setGravity(TagGroup.TagGravity.MIDDLE);
    tagGroup.setVisibility(View.VISIBLE);
    Topic topic = (Topic) topics.get(position);
    // One tag per row with its label HTML-decoded; the first child of the group gets the raw label
    // plus " tab" as its content description.
    tagGroup.setTags(new String[]{Html.fromHtml(topic.label).toString()});
    tagGroup.getChildAt(0).setContentDescription(topic.label + " tab");
    // The last row of the final page gets 20 px top and 200 px bottom padding; other rows are
    // reset to zero because holders are reused.
    if (searchView.getViewModel().topicsPage == searchView
        .getViewModel().topicsPageCount && position == (topics.size() - 1)) {
      tagGroup.setPadding(0, 20, 0, 200);
    } else {
      tagGroup.setPadding(0, 0, 0, 0);
    }
  }
}
