/*
 * Feeds the search screen's news list. Each incoming card batch is deduplicated by news id and
 * kept three ways: news only, video only, and one mixed list that drives the rows. getItemCount
 * and getItemViewType read isErrorState, displayedCards and the view model's newsPage and
 * newsPageCount to choose between a single error or empty cell, or the card rows plus a trailing
 * loading row while more pages remain. onBindViewHolder fills each row from the card at its
 * position, sizing image and text from display metrics. onNewsClick debounces taps, logs them and
 * opens the result screen with every card received and the paging state, and clearAll resets
 * everything for a new query.
 */
package com.lorvetro.app.ui.customView.search.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.ItemListLoadingBinding;
import com.lorvetro.app.databinding.ItemListSearchBinding;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.ui.activities.SearchResultActivityStarter;
import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.search.SearchView;
import com.lorvetro.app.ui.customView.search.SearchViewModel;
import com.lorvetro.app.ui.customView.search.viewHolder.EmptyViewHolder;
import com.lorvetro.app.ui.customView.search.viewHolder.NewsLoadingViewHolder;
import com.lorvetro.app.ui.customView.search.viewHolder.NewsViewHolder;
import com.lorvetro.app.ui.customView.search.viewHolder.VideoNewsViewHolder;
import com.lorvetro.app.utils.DateUtils;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.YoutubeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SearchNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Row kinds returned by getItemViewType and switched on in onCreateViewHolder and
   * onBindViewHolder; ERROR and EMPTY both use EmptyViewHolder.
   */
  private static final int VIEW_TYPE_NEWS = 0;
  private static final int VIEW_TYPE_EMPTY = 1;
  private static final int VIEW_TYPE_ERROR = 2;
  private static final int VIEW_TYPE_LOADING = 3;
  private static final int VIEW_TYPE_VIDEO = 4;

  private SearchView searchView;
  private Set newsUrls = new HashSet(); //Already added news ids will be stored here
  private Set videoUrls = new HashSet(); //Already added video news ids will be stored here
  /**
   * Shared by news and video cards, so one id appears at most once in displayedCards whichever
   * kind carries it, while newsUrls and videoUrls each track only their own kind.
   */
  private Set cardUrls = new HashSet(); //Already added card ids will be stored here
  /**
   * Every card received, unfiltered and with repeats, in arrival order; it is not used for rows
   * but is handed whole to the result screen in onNewsClick.
   */
  private List allCards = new ArrayList();
  private List displayedCards = new ArrayList(); //Actual list of news and video to be shown to the user
  private List newsCards = new ArrayList(); //List of filtered news
  private List videoCards = new ArrayList(); //List of filtered video news
  private boolean isErrorState = false; //Set it to true when the error needs to be shown.
  /**
   * elapsedRealtime of the last accepted click; it starts at 0, so the first click passes the 450
   * ms check.
   */
  private long lastClickTime;
  /**
   * Set by the Dagger component inside the constructor; binding and click handling use them, so
   * they must not be reached before construction ends.
   */
  @Inject ImageUtils imageUtils;
  @Inject PreferenceManager preferenceManager;
  @Inject AnalyticsManager analyticsManager;

  public SearchNewsAdapter(SearchView searchView) {
    this.searchView = searchView;
    // Injection runs after searchView is stored.
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  /**
   * Get only news cards from a card list.
   * @param cards All cards
   * @return News cards from the response
   */
  private static List<NewsCardData> filterNewsCards(List<CardData> cards) {
    // Returns a new list that keeps input order; null or empty input gives an empty list.
    List<NewsCardData> newnewsCardsList = new ArrayList<NewsCardData>();
    if (!Utilities.isCollectionEmpty(cards)) {
      for (CardData card : cards) {
        if (card instanceof NewsCardData) {
          newnewsCardsList.add((NewsCardData) card);
        }
      }
    }
    return newnewsCardsList;
  }

  /**
   * Keeps only NewsCardData and VideoNewsCardData in input order and drops other CardData kinds;
   * this mixed list is what feeds displayedCards.
   */
  private static List<CardData> filterMixedCards(List<CardData> cards) {
    List<CardData> newnewsCardsList = new ArrayList<CardData>();
    if (!Utilities.isCollectionEmpty(cards)) {
      for (CardData card : cards) {
        if (card instanceof NewsCardData || card instanceof VideoNewsCardData) {
          newnewsCardsList.add(card);
        }
      }
    }
    return newnewsCardsList;
  }

  /**
   * Returns the video cards in input order as a new list, empty for null or empty input.
   */
  private static List<VideoNewsCardData> filterVideoCards(List<CardData> cards) {
    List<VideoNewsCardData> newnewsCardsList = new ArrayList<VideoNewsCardData>();
    if (!Utilities.isCollectionEmpty(cards)) {
      for (CardData card : cards) {
        if (card instanceof VideoNewsCardData) {
          newnewsCardsList.add((VideoNewsCardData) card);
        }
      }
    }
    return newnewsCardsList;
  }

  private int getImageSize() {
    // Thumbnail size of 64 dp in pixels for this display, passed to getImageUrlForWidth so the
    // requested image fits the row.
    return Utilities
        .dpToPxWithMetrics(64, searchView.getResources().getDisplayMetrics());
  }

  private int getTextPadding() {
    // 14 dp in pixels, handed to wrapTextToWidth as padding.
    return Utilities
        .dpToPxWithMetrics(14, searchView.getResources().getDisplayMetrics());
  }

  private int getTextWidth() {
    DisplayMetrics metrics = searchView.getResources().getDisplayMetrics();
    // If 79 dp comes to 237 px, a 1080 px wide screen leaves 843 px for the wrapped text.
    return metrics.widthPixels - Utilities.dpToPxWithMetrics(79, metrics);
  }

  /**
   * Add cards to the existing list. This method will add only unique cards by maintaining set of card id's .
   * @param cards The new cards which needs to be added
   */
  public void addCards(List<CardData> cards) {
    // A null batch counts as empty, so it still reaches the branch below that ends paging.
    if (cards == null) {
      cards = new ArrayList<>();
    }
    // Growth is measured on displayedCards, the rows actually shown, and is counted before anything
    // is added.
    int listSize = displayedCards.size();

    // allCards takes the batch before deduplication, so repeated ids stay in it.
    allCards.addAll(cards);

    List<NewsCardData> filteredNewsCards = filterNewsCards(cards);
    List<VideoNewsCardData> filteredVideoCards = filterVideoCards(cards);

    List<CardData> filteredRegularCards = filterMixedCards(cards);

    for (NewsCardData item : filteredNewsCards) {
      // HashSet.add returns false for an id already seen, so only the first card for each id is
      // kept.
      if (newsUrls.add(item.news.getNewsId())) {
        newsCards.add(item);
      }
    }

    for (VideoNewsCardData item : filteredVideoCards) {
      if (videoUrls.add(item.news.getNewsId())) {
        videoCards.add(item);
      }
    }

    // displayedCards follows batch order, with news and video mixed as they arrived.
    for (CardData item : filteredRegularCards) {
      if (item instanceof NewsCardData) {
        if (cardUrls.add(((NewsCardData) item).news.getNewsId())) {
          displayedCards.add(item);
        }
      } else if (item instanceof VideoNewsCardData) {
        if (cardUrls.add(((VideoNewsCardData) item).news.getNewsId())) {
          displayedCards.add(item);
        }
      }
    }

    // Three outcomes: the first cards after an empty list redraw everything, because row 0 changes
    // from the empty cell to a card; new cards after existing ones are inserted at the old end; a
    // batch with no new unique cards ends paging.
    if (listSize == 0 && !displayedCards.isEmpty()) {
      // The one-row empty state gives way to the cards.
      notifyDataSetChanged();
    } else if (listSize != displayedCards.size()) {
      // With 10 rows shown and 4 new unique cards, rows 10 to 13 are inserted.
      notifyItemRangeInserted(listSize, (displayedCards.size() - listSize));
    } else {
      // Nothing new arrived, so stop paging
      searchView.getViewModel().newsPage =
          searchView.getViewModel().newsPageCount + 1;
    }
    // Rebinds the row at the old size, which before the batch was the loading cell, so that row
    // redraws after the change.
    notifyItemChanged(listSize);

  }

  /**
   * Taps within 450 ms of the last accepted one are ignored; a position outside displayedCards,
   * such as the loading row, opens nothing but still resets the timer.
   */
  public void onNewsClick(int position) {
    long elapsedRealTime = SystemClock.elapsedRealtime();
    if ((elapsedRealTime - lastClickTime) > 450L) {
      lastClickTime = elapsedRealTime;

      String newsId = null;
      if (position >= 0 && position < displayedCards.size()) {
        CardData cardData = (CardData) displayedCards.get(position);
        if (cardData instanceof NewsCardData) {
          newsId = ((NewsCardData) cardData).news.getNewsId();
        } else if (cardData instanceof VideoNewsCardData) {
          newsId = ((VideoNewsCardData) cardData).news.getNewsId();
        }
      }

      if (newsId != null) {
        SearchViewModel viewModel = searchView.getViewModel();
        analyticsManager.sendSearchNewsClicked(newsId, position, viewModel.searchId);

        // Passes the unfiltered allCards with the current page and page count so the result screen
        // can go on from where this list stopped.
        SearchResultActivityStarter
            .startTextSearchWithState((Activity) searchView.getContext(),
                viewModel.searchId, (String) viewModel.searchText.get(), newsId,
                viewModel.newsPage, allCards, viewModel.newsPageCount);
      }
    }
  }

  /**
   * Clear all cards from adapter
   */
  public void clearAll() {
    // All sets and lists are cleared together so deduplication starts fresh; the view model's
    // paging fields are left untouched.
    newsUrls.clear();
    videoUrls.clear();
    cardUrls.clear();
    allCards.clear();
    newsCards.clear();
    videoCards.clear();
    displayedCards.clear();

    isErrorState = false;
    notifyDataSetChanged();
  }

  /**
   * Handle the error case. Show only the error cell
   */
  public void showError() {
    // Cards are kept; getItemCount then reports one row and every position maps to the error type
    // until clearAll.
    isErrorState = true;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // News and video rows share one layout and binding type but get different holders; error and
    // empty each get a fresh CustomErrorView.
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == VIEW_TYPE_NEWS) {
      return new NewsViewHolder(
          (ItemListSearchBinding) DataBindingUtil.inflate(inflater, R.layout.q3, parent, false),
          this);
    } else if (viewType == VIEW_TYPE_VIDEO) {
      return new VideoNewsViewHolder(
          (ItemListSearchBinding) DataBindingUtil.inflate(inflater, R.layout.q3, parent, false),
          this);
    } else if (viewType == VIEW_TYPE_LOADING) {
      return new NewsLoadingViewHolder(
          (ItemListLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.p3, parent, false));
    } else {
      return new EmptyViewHolder(new CustomErrorView(parent.getContext()));
    }
  }

  @Override
  public int getItemCount() {
    SearchViewModel viewModel = searchView.getViewModel();
    // With no cards the single cell is the empty view, because getItemViewType checks for empty
    // before loading.
    if (isErrorState || displayedCards.isEmpty()) {
      // Only the error cell or the empty cell
      return 1;
    } else {
      // Adding number of cards and extra loading cell
      if (viewModel.newsPage < viewModel.newsPageCount) {
        // With 20 cards and newsPage below newsPageCount there are 21 rows, and the loading cell
        // is at index 20.
        return displayedCards.size() + 1;
      } else {
        return displayedCards.size();
      }
    }
  }

  @Override
  public int getItemViewType(int position) {

    // Error takes precedence; a position equal to the card count is the trailing loading row,
    // which exists only when getItemCount added it.
    if (isErrorState) {
      return VIEW_TYPE_ERROR;
    }
    if (displayedCards.isEmpty()) {
      return VIEW_TYPE_EMPTY;
    } else {
      if (position == displayedCards.size()) {
        return VIEW_TYPE_LOADING;
      } else {
        // Anything that is not NewsCardData is treated as video; addCards puts only these two
        // kinds into displayedCards.
        if (displayedCards.get(position) instanceof NewsCardData) {
          return VIEW_TYPE_NEWS;
        }
        return VIEW_TYPE_VIDEO;
      }

    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Night mode is read once per bind and chooses every drawable and color below, so a change
    // shows as rows rebind.
    final boolean nightMode = preferenceManager.isNightMode();

    // The type is recomputed from current state rather than read from the holder, so it has to
    // agree with what onCreateViewHolder built.
    int type = getItemViewType(position);
    if (type == VIEW_TYPE_ERROR) {
      CustomErrorView errorView = ((EmptyViewHolder) holder).errorView;
      errorView
          .showError(R.drawable.x1, R.string.V3, R.string.I6, R.string.M6);
      // Retry reruns the search through the view model with the current search text.
      errorView.getViewModel().setRetryListener(
          () -> searchView.getViewModel()
              .performSearch((String) searchView.getViewModel().searchText.get()));
      errorView.setMatchParent();
    } else if (type == VIEW_TYPE_EMPTY) {
      CustomErrorView errorView = ((EmptyViewHolder) holder).errorView;
      errorView.showError(R.drawable.v1, R.string.h2,
          R.string.h2, R.string.n4);
      errorView.setMatchParent();
    } else if (type == VIEW_TYPE_LOADING) {
      NewsLoadingViewHolder loadingViewHolder = (NewsLoadingViewHolder) holder;
      ItemListLoadingBinding binding = loadingViewHolder.binding;
      UIUtils.fadeIn(binding.loadingIndicator);
    } else if (type == VIEW_TYPE_NEWS) {
      NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
      ItemListSearchBinding binding = newsViewHolder.binding;

      NewsCardData cardData = (NewsCardData) displayedCards.get(position);

      // The news text is HTML-decoded and then wrapped to the getTextWidth width using the
      // holder's typeface and getTextPadding.
      binding.subtitleText.setText(StringUtils
          .wrapTextToWidth(Html.fromHtml(cardData.news.getImageUrl()).toString(),
              newsViewHolder.typeface, getTextPadding(), getTextWidth()));

      // Left icon: the video icon when the news has a YouTube video, no image when both cover and
      // Ext69 are empty, otherwise the other icon pair.
      if (YoutubeUtils.hasYoutubeVideo(cardData.news)) {
        binding.leftIcon.setImageResource(nightMode ? R.drawable.e2 : R.drawable.d2);
      } else {
        if (TextUtils.isEmpty(cardData.news.getCover())
            && TextUtils.isEmpty(cardData.news.getExt69())) {
          binding.leftIcon.setImageBitmap(null);
        } else {
          binding.leftIcon.setImageResource(nightMode ? R.drawable.A1 : R.drawable.z1);
        }
      }
      binding.rightIcon.setBackgroundResource(nightMode ? R.drawable.m3 : R.drawable.n3);

      // Prefers the raw URL and falls back to the card's image URL, then adjusts the request to
      // the 64 dp size and the HD preference.
      String imageUrl = StringUtils
          .firstNonEmpty(cardData.getRawUrl(), cardData.getImageUrl());

      imageUrl = imageUtils
          .getImageUrlForWidth(imageUrl, getImageSize(), preferenceManager.isHdImagePreferenceEnabled());

      // Glide loads the image centre-cropped into rightIcon.
      GlideApp.with(searchView.getContext()).load(imageUrl).centerCrop()
          .into(binding.rightIcon);

      if (nightMode) {
        UIUtils.setTextColorAlternate(searchView.getContext(), binding.subtitleText);
        binding.rootLayout.setBackgroundResource(R.drawable.a4);
        binding.divider.setBackgroundResource(R.color.s7);
      } else {
        UIUtils.setTextColorDefault(searchView.getContext(), binding.subtitleText);
        binding.rootLayout.setBackgroundResource(R.drawable.Z3);
        binding.divider.setBackgroundResource(R.color.t7);
      }

      // The title is a relative time; the preference chooses between two DateUtils formats, both
      // given the tenant, and with no creation time the title is not set.
      if (cardData.getCreatedAt() != null) {
        if (preferenceManager.isUseNewTimeStrings()) {
          binding.titleText.setText(DateUtils
              .getTimeSinceDayEnglish(cardData.getCreatedAt(), preferenceManager.getTenant()));
        } else {
          binding.titleText.setText(DateUtils
              .getTimeAgoEnglish(cardData.getCreatedAt(), preferenceManager.getTenant()));
        }
      }
    } else if (type == VIEW_TYPE_VIDEO) {
      VideoNewsViewHolder newsViewHolder = (VideoNewsViewHolder) holder;
      ItemListSearchBinding binding = newsViewHolder.binding;

      VideoNewsCardData cardData = (VideoNewsCardData) displayedCards.get(position);

      binding.subtitleText.setText(StringUtils
          .wrapTextToWidth(Html.fromHtml(cardData.news.getImageUrl()).toString(),
              newsViewHolder.typeface, getTextPadding(), getTextWidth()));

      // Video rows always show the video icon and fall back to the thumbnail URL; otherwise they
      // bind like news rows.
      binding.leftIcon.setImageResource(nightMode ? R.drawable.e2 : R.drawable.d2);

      binding.rightIcon.setBackgroundResource(nightMode ? R.drawable.m3 : R.drawable.n3);

      String imageUrl = StringUtils
          .firstNonEmpty(cardData.getRawUrl(), cardData.getThumbnailUrl());

      imageUrl = imageUtils
          .getImageUrlForWidth(imageUrl, getImageSize(), preferenceManager.isHdImagePreferenceEnabled());

      GlideApp.with(searchView.getContext()).load(imageUrl).centerCrop()
          .into(binding.rightIcon);

      if (nightMode) {
        UIUtils.setTextColorAlternate(searchView.getContext(), binding.subtitleText);
        binding.rootLayout.setBackgroundResource(R.drawable.a4);
        binding.divider.setBackgroundResource(R.color.s7);
      } else {
        UIUtils.setTextColorDefault(searchView.getContext(), binding.subtitleText);
        binding.rootLayout.setBackgroundResource(R.drawable.Z3);
        binding.divider.setBackgroundResource(R.color.t7);
      }

      if (cardData.getCreatedAt() != null) {
        if (preferenceManager.isUseNewTimeStrings()) {
          binding.titleText.setText(DateUtils
              .getTimeSinceDayEnglish(cardData.getCreatedAt(), preferenceManager.getTenant()));
        } else {
          binding.titleText.setText(DateUtils
              .getTimeAgoEnglish(cardData.getCreatedAt(), preferenceManager.getTenant()));
        }
      }
    }
  }
}
