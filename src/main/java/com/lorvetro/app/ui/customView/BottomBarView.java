/*
 * Shows one bottom area under a news or video card and switches among seven child views (ad, poll,
 * live score, deck, vendor interest, stocks button, stocks bar) according to the view model's
 * bottomViewType. showNewsCard or showVideoNewsCard must run first: each calls bindViews, which
 * caches the children from the binding, wires them to the hosting CardActivity and sizes them.
 * setupNews then updates the view model for the card, recomputes heights and leaves one child
 * visible and bound, with the social action bar gone. The stocksShown flag records whether the
 * bottom views are revealed; the reveal and hide animation listeners switch the active child
 * through setVisibilityOf.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.databinding.BottomBarBinding;
import com.lorvetro.app.events.QuestionEvents;
import com.lorvetro.app.models.BottomBarAnalyticsData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.cardView.VideoNewsCardView;
import com.lorvetro.app.ui.customView.deck.bottomBar.DeckView;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreView;
import com.lorvetro.app.ui.customView.stocks.bottomBar.StocksBottomBarView;
import com.lorvetro.app.ui.customView.vendor.userinterest.VendorUserInterestView;
import com.lorvetro.app.utils.Utilities;

import static com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType.BANNER_AD_CTA;
import static com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType.BANNER_AD_CUBE;
import static com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType.BANNER_AD_LARGE;
import static com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType.DECK;
import static com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType.DEFAULT;
import static com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType.LIVE_SCORE;
import static com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType.POLL;
import static com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType.STOCKS;
import static com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType.STOCK_BUTTON;
import static com.lorvetro.app.ui.customView.BottomBarViewModel.BottomViewType.VENDOR_USER_INTEREST;

public class BottomBarView extends BaseFrameLayout<BottomBarBinding, BottomBarViewModel>
    implements BottomBarViewNavigator {

  /**
   * The child view fields stay null until bindViews copies them from the binding. The methods that
   * use them assume showNewsCard or showVideoNewsCard has already run.
   */
  AdView adView;

  /**
   * Assigned only in showNewsCard; setBottomViewsShown checks it for null, while onDataChanged
   * calls it directly.
   */
  NewsCardView newsCardView;

  VideoNewsCardView videoNewsCardView;

  PollView pollView;

  CardActivity cardActivity;

  SocialActionView socialActionView;

  LiveScoreView liveScoreView;

  DeckView deckView;
  VendorUserInterestView vendorUserInterestView;

  StocksBottomButtonView stocksBottomButtonView;
  StocksBottomBarView stocksBottomBarView;
  /**
   * The poll bar height minus the R.dimen.T0 padding for POLL, otherwise equal to bottomBarHeight.
   * It is written by updateViewHeights and by showBottomView.
   */
  private int contentHeight;
  /**
   * Holds the height most recently applied to the bottom children.
   */
  private int bottomBarHeight;
  /**
   * True while the bottom views are revealed. onCardClicked toggles it through
   * setBottomViewsShown, and resetState clears it.
   */
  private boolean stocksShown;

  public BottomBarView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Static entry point that lets the animation listeners in this package reach the private
   * applyViewVisibility. visibility is a View constant, such as 0 for VISIBLE or 8 for GONE.
   */
  static void setVisibilityOf(BottomBarView bottomBarView,
      int visibility) {

    bottomBarView.applyViewVisibility(visibility);
  }

  /**
   * Changes only the child that matches the current bottom type. DEFAULT and the three banner ad
   * types all share adView, and a type not listed in the switch changes nothing.
   */
  private void applyViewVisibility(int visibility) {

    switch (getBottomViewType()) {

      case DECK:
        getBinding().deckView.setVisibility(visibility);
        break;

      case POLL:
        getBinding().pollView.setVisibility(visibility);
        break;

      case LIVE_SCORE:
        getBinding().liveScoreView.setVisibility(visibility);
        break;

      case DEFAULT:
      case BANNER_AD_CUBE:
      case BANNER_AD_CTA:
      case BANNER_AD_LARGE:
        getBinding().adView.setVisibility(visibility);
        break;

      case VENDOR_USER_INTEREST:
        getBinding().vendorUserInterestView.setVisibility(visibility);
        break;

      case STOCK_BUTTON:
        getBinding().stocksBottomButtonView.setVisibility(visibility);
        break;

      case STOCKS:
        getBinding().stocksBottomBarView.setVisibility(visibility);
        break;
    }
  }

  /**
   * Picks one height resource for the current bottom type and applies it to every child, not just
   * the visible one, so each child is already sized when the type changes. For example, POLL gives
   * R.dimen.R0 to all eight targets, including the ad's CTA view.
   */
  private void updateViewHeights() {
    DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();

    int bottomBarHeight;

    if (viewModel.bottomViewType == POLL) {
      bottomBarHeight = displayAgent.getDimensionPixelSize(getContext(), R.dimen.R0);
    } else if (viewModel.bottomViewType == DECK) {
      bottomBarHeight = displayAgent.getDimensionPixelSize(getContext(), R.dimen.h);
    } else if (viewModel.bottomViewType == LIVE_SCORE) {
      // Height depends on the live score template
      bottomBarHeight = displayAgent.getDimensionPixelSize(getContext(), getLiveScoreHeightDimen());
    } else if (viewModel.bottomViewType == STOCK_BUTTON) {
      bottomBarHeight = displayAgent.getDimensionPixelSize(getContext(), R.dimen.n1);
    } else if (viewModel.bottomViewType == STOCKS) {
      bottomBarHeight = displayAgent.getDimensionPixelSize(getContext(), R.dimen.m1);
    } else if (viewModel.bottomViewType == BANNER_AD_LARGE
        || viewModel.bottomViewType == BANNER_AD_CUBE
        || viewModel.bottomViewType == BANNER_AD_CTA) {
      bottomBarHeight = displayAgent.getDimensionPixelSize(getContext(), R.dimen.b);
    } else {
      bottomBarHeight = displayAgent.getDimensionPixelSize(getContext(), R.dimen.j1);
    }

    Utilities.setViewHeight(pollView, bottomBarHeight);
    Utilities.setViewHeight(liveScoreView, bottomBarHeight);
    Utilities.setViewHeight(adView, bottomBarHeight);
    Utilities.setViewHeight(adView.getBinding().ctaView, bottomBarHeight);
    Utilities.setViewHeight(deckView, bottomBarHeight);
    Utilities.setViewHeight(vendorUserInterestView, bottomBarHeight);
    Utilities.setViewHeight(stocksBottomButtonView, bottomBarHeight);
    Utilities.setViewHeight(stocksBottomBarView, bottomBarHeight);
    this.bottomBarHeight = bottomBarHeight;

    // For polls the content height is reduced by the R.dimen.T0 size
    int pollContentHeight = bottomBarHeight;
    // Worked case: a 300 px poll bar with 20 px of T0 padding gives a contentHeight of 280. Every
    // other type keeps contentHeight equal to the bar height.
    if (viewModel.bottomViewType == POLL) {
      int cardPadding = displayAgent.getDimensionPixelSize(getContext(), R.dimen.T0);
      pollContentHeight -= cardPadding;
    }
    this.contentHeight = pollContentHeight;

    // With the fixed-height preference, the social action bar uses R.dimen.h1. Otherwise it
    // matches the content height, so on a poll it is shorter than the bar by the T0 padding.
    int socialActionHeight = viewModel.preferenceManager.hasFixedSocialActionHeight() ?
        displayAgent.getDimensionPixelSize(getContext(), R.dimen.h1) : pollContentHeight;
    Utilities.setViewHeight(socialActionView, socialActionHeight);
  }

  private CardActivity getCardActivity() {
    // The cast assumes this view was inflated with a CardActivity as its Context; any other
    // Context throws ClassCastException.
    return (CardActivity) getContext();
  }

  private int getLiveScoreHeightDimen() {
    return LiveScoreView.getTemplateDimen(viewModel.liveScoreManager.getMatchLiveData());
  }

  @Override public int getLayoutId() {
    return R.layout.z;
  }

  @Override public BottomBarViewModel createViewModel() {
    return new BottomBarViewModel(this, getContext());
  }

  @Override protected void onInitialized() {
    super.onInitialized();

    // With this set to false, the FrameLayout measures only children that are not GONE, so hidden
    // bottom views do not affect its size.
    setMeasureAllChildren(false);
  }

  public void onViewAttachedHook() {

  }

  public void onDetachHook() {

  }

  /**
   * Records on the card which bottom type is shown, together with its bottom headline and footer
   * campaign, and passes null for the third field. It reads bottomViewType, so setupNews calls it
   * only after updateForCard.
   */
  void setAnalyticsData(NewsCard card) {
    card.setBottomBarAnalyticsData(new BottomBarAnalyticsData(
        viewModel.bottomViewType.name(), card.getModel()
        .getBottomHeadline(), null, card.getModel().getFooterCampaign()
    )
    );
  }

  /**
   * Re-reads every child from the binding and rewires it to the activity on each call.
   * updateViewHeights must stay last because it uses the fields assigned here, including adView's
   * binding.
   */
  private void bindViews() {
    cardActivity = getCardActivity();

    AdView adView = this.adView = getBinding().adView;

    pollView = getBinding().pollView;

    socialActionView = getBinding().socialActionView;

    liveScoreView = getBinding().liveScoreView;

    deckView = getBinding().deckView;
    vendorUserInterestView = getBinding().vendorUserInterestView;
    stocksBottomButtonView = getBinding().stocksBottomButtonView;
    stocksBottomBarView = getBinding().stocksBottomBarView;

    adView.setActivity(cardActivity);
    pollView.initViews();
    liveScoreView.setCardActivity(cardActivity);
    stocksBottomBarView.setActivity(cardActivity);
    deckView.setActivity(cardActivity);

    updateViewHeights();
  }

  /**
   * Entry point for regular cards: binds the children, keeps the card view and binds the social
   * action bar to the activity, the card view and this view. The bar's content is filled in by a
   * later setupNews or refreshNews.
   */
  public void showNewsCard(NewsCardView newsCardView) {
    bindViews();
    this.newsCardView = newsCardView;
    socialActionView.bind(cardActivity, newsCardView, this);
  }

  public void showVideoNewsCard(VideoNewsCardView videoNewsCardView) {

    bindViews();
    this.videoNewsCardView = videoNewsCardView;
    // From here on, every setupNews call takes the video branch; nothing in this class sets the
    // flag back to false.
    viewModel.isVideoCard = true;
  }

  public void refreshLiveScore() {
    // Live data is rebound only while LIVE_SCORE is the active type; other types ignore the call.
    if (viewModel.bottomViewType == LIVE_SCORE) {
      liveScoreView.bindResponse();
    }
  }

  public void refreshSocialAction() {
    // Resets before redrawing so the social action bar drops its old state before it refreshes.
    socialActionView.onReset();
    socialActionView.refreshView();
  }

  public void resetSocialAction() {
    socialActionView.onReset();
  }

  @Override public void onDataChanged() {
    // Navigator callback from the view model. It forwards to the card view that showNewsCard
    // stored.
    newsCardView.refreshNews();
  }

  public void setBottomBackground(Drawable backgroundDrawable) {

    // A null drawable leaves the current background as it is.
    if (backgroundDrawable == null) {
      return;
    }

    // Each type sends the drawable to its own child. LIVE_SCORE, STOCK_BUTTON and STOCKS receive
    // no background here.
    if (viewModel.bottomViewType == POLL) {
      pollView.loadBackground(backgroundDrawable);
    } else if (viewModel.bottomViewType == DEFAULT
        || viewModel.bottomViewType == BANNER_AD_LARGE
        || viewModel.bottomViewType == BANNER_AD_CTA
        || viewModel.bottomViewType == BANNER_AD_CUBE) {
      adView.onBackgroundLoaded(backgroundDrawable);
    } else if (viewModel.bottomViewType == DECK) {
      deckView.setBackgroundImage(backgroundDrawable);
    } else if (viewModel.bottomViewType == VENDOR_USER_INTEREST) {
      vendorUserInterestView.setBlurredBackground(backgroundDrawable);
    }
  }

  /**
   * Returns to the collapsed state: clears stocksShown, unpins the stocks bar, resets the ad,
   * hides the social action bar and restores poll opacity. The children's visibility is left
   * unchanged.
   */
  public void resetState() {

    stocksShown = false;
    stocksBottomBarView.setPinned(false);
    adView.resetAd();
    socialActionView.setVisibility(View.GONE);
    pollView.setAlpha(1f);
  }

  public void pauseAd() {
    adView.onPause();
  }

  public void resumeAd() {
    adView.onResume();
  }

  /**
   * With show false, it collapses: hides the social action bar, restores full alpha, makes the
   * active child visible again and unpins the stocks bar. With show true, it pins STOCKS, opens
   * the stock button's portfolio when that button is visible, and asks the activity for its news
   * overlay.
   */
  public void setBottomViewsShown(boolean show) {
    this.stocksShown = show;
    if (!show) {
      socialActionView.setVisibility(View.GONE);
      deckView.setAlpha(1.0f);
      pollView.setAlpha(1.0f);
      liveScoreView.setAlpha(1.0f);
      adView.setAlpha(1.0f);
      stocksBottomButtonView.setAlpha(1.0f);
      stocksBottomBarView.setAlpha(1.0f);

      // Restores only the child for the current type, undoing the GONE that the reveal animation
      // set when it ended.
      applyViewVisibility(View.VISIBLE);
      stocksBottomBarView.setPinned(false);
    } else {
      if (stocksBottomButtonView.getVisibility() == View.VISIBLE) {
        stocksBottomButtonView.setPortfolioVisibility(true);
      }
      if (viewModel.bottomViewType == STOCKS) {
        stocksBottomBarView.setPinned(true);
      }
      // At most one of these five flags is true. DEFAULT, the banner ad types and
      // VENDOR_USER_INTEREST pass all of them as false.
      boolean isPoll = viewModel.bottomViewType == POLL;
      boolean isLiveScore = viewModel.bottomViewType == BottomViewType.LIVE_SCORE;
      boolean isDeck = viewModel.bottomViewType == BottomViewType.DECK;
      boolean isStockButtonType = viewModel.bottomViewType == STOCK_BUTTON;
      boolean isStocksType = viewModel.bottomViewType == STOCKS;

      // The overlay is skipped when showNewsCard has never stored a card view.
      if (newsCardView != null) {
        newsCardView.getViewModel().getActivity()
            .showNewsOverlay(isPoll, isLiveScore, isDeck, isStockButtonType, isStocksType);
      }
      // View analytics are sent only when the live score child is currently visible.
      if (liveScoreView.getVisibility() == View.VISIBLE) {
        liveScoreView.getViewModel().sendViewAnalytics();
      }
    }
  }

  public boolean isStocksBarExpanded() {
    // Because of short-circuiting, playExpandPulse runs only when the stocks bar exists and is
    // visible, and its return value becomes the result.
    return stocksBottomBarView != null && stocksBottomBarView.getVisibility() == VISIBLE && stocksBottomBarView.playExpandPulse();
  }

  public void onPollAnswerError(QuestionEvents.AnswerError event) {

    // Poll events are ignored unless POLL is the active type.
    if (viewModel.bottomViewType == POLL) {
      pollView.onAnswerError(event);
    }
  }

  public void onPollQuestionsUpdated(QuestionEvents.QuestionsUpdated event) {

    if (viewModel.bottomViewType == POLL) {
      pollView.onQuestionsUpdated(event);
    }
  }

  public void onRelevancyChanged(RelevancyDataRepository.RelevancyChanged relevancyChanged) {
    socialActionView.onRelevancyChanged(relevancyChanged);
  }

  public boolean isStocksBarOpen() {
    // Follows the same short-circuit rule as isStocksBarExpanded, but with showPugmarks as the
    // final check.
    return stocksBottomBarView != null && stocksBottomBarView.getVisibility() == VISIBLE && stocksBottomBarView.showPugmarks();
  }

  public void showBottomBar() {
    setVisibility(View.VISIBLE);
  }

  /**
   * The bar has no loading view of its own: ending the card's progress leaves the bar shown.
   */
  public void hideProgress() {
    showBottomBar();
  }

  /**
   * A tap on the card reveals the bottom views, or collapses them when they are shown.
   */
  public void onCardClicked() {
    setBottomViewsShown(!stocksShown);
  }

  public void refreshAd() {
    // Only DEFAULT triggers loadAdIfNeeded; the banner ad types do not load here.
    if (viewModel.bottomViewType == DEFAULT) {
      adView.getViewModel().loadAdIfNeeded();
    }
  }

  /**
   * For STOCKS, reloads the data and expands again if the views were revealed. A non-video card
   * whose model bottom type is "STOCKS" but is shown as another type is rebound through setupNews
   * once stocks have content.
   */
  public void onStocksUpdated() {
    if (viewModel.bottomViewType == STOCKS) {
      stocksBottomBarView.refreshContent();
      // Re-pins after the refresh so that a revealed bar stays expanded with the new content.
      if (stocksShown) {
        stocksBottomBarView.setPinned(true);
      }
    } else if (viewModel.newsCard != null && !viewModel.isVideoCard
        && "STOCKS".equals(viewModel.newsCard.getModel() != null
            ? viewModel.newsCard.getModel().getBottomType() : null)
        && viewModel.stocksManager.hasContent()) {
      // Uses the card that the view model last recorded. A card with a null model never gets here,
      // because its bottom type is compared as null.
      setupNews(viewModel.newsCard);
    }
  }

  // Navigator callbacks
  @Override
  public void showBottomView(BottomViewType type) {

    // Navigator callback that sizes only adView: R.dimen.b for the banner types and j1 otherwise.
    // It gives the social action bar the fixed h1 height without checking the preference that
    // updateViewHeights reads, and it does not change any visibility.
    DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();

    int bottomBarHeight;

    if (type.equals(BANNER_AD_LARGE) || type.equals(BANNER_AD_CUBE)
        || type.equals(BANNER_AD_CTA)) {
      bottomBarHeight = displayAgent.getDimensionPixelSize(getContext(), R.dimen.b);
    } else {
      bottomBarHeight = displayAgent.getDimensionPixelSize(getContext(), R.dimen.j1);
    }

    Utilities.setViewHeight(adView, bottomBarHeight);

    // Content height and bottom bar height are the same here
    this.contentHeight = bottomBarHeight;
    this.bottomBarHeight = bottomBarHeight;

    int socialActionHeight = displayAgent.getDimensionPixelSize(getContext(), R.dimen.h1);
    Utilities.setViewHeight(socialActionView, socialActionHeight);
  }

  @Override
  public void onRefresh() {
    // Hides the whole bar; showBottomBar or hideProgress makes it visible again.
    setVisibility(View.GONE);
  }

  public void onBottomBarAttached() {

  }

  public int getAdViewTop() {
    // Returns the top of the active type's child in its parent's coordinates. DEFAULT, the banner
    // types and any unlisted type fall back to adView.
    if (getBottomViewType() == DECK) {
      return getBinding().deckView.getTop();
    } else if (getBottomViewType() == POLL) {
      return getBinding().pollView.getTop();
    } else if (getBottomViewType() == BottomViewType.LIVE_SCORE) {
      return getBinding().liveScoreView.getTop();
    } else if (getBottomViewType() == VENDOR_USER_INTEREST) {
      return getBinding().vendorUserInterestView.getTop();
    } else if (getBottomViewType() == STOCK_BUTTON) {
      return getBinding().stocksBottomButtonView.getTop();
    } else if (getBottomViewType() == STOCKS) {
      return getBinding().stocksBottomBarView.getTop();
    }
    return getBinding().adView.getTop();
  }

  public BottomViewType getBottomViewType() {
    return viewModel.bottomViewType;
  }

  public boolean getSocialActionViewState() {
    // True while the social action bar is visible, which the reveal animation sets when it starts
    // and the hide animation clears when it ends.
    return socialActionView.getVisibility() == View.VISIBLE;
  }

  public void clearAllViews() {
    // Releases the social action, poll, deck and live score children; the ad and stocks views are
    // not touched here.
    socialActionView.close();
    pollView.resetView();
    deckView.cleanup();
    liveScoreView.cleanup();
  }

  public void refreshNews() {
    // Does nothing until the view model has recorded a card.
    if (viewModel.newsCard != null) {
      setupNews(viewModel.newsCard);
    }
  }

  /**
   * The card must be a NewsCard in regular mode, or a VideoNewsCard after showVideoNewsCard has
   * run; otherwise the cast throws ClassCastException.
   */
  public void setupNews(Card card) {

    // Regular news cards

    if (!viewModel.isVideoCard) {
      NewsCard tempNewsCard = (NewsCard) card;
      // Runs before anything below that reads bottomViewType or newsCard, so the analytics,
      // heights and branch choice all refer to this card.
      viewModel.updateForCard(tempNewsCard);
      // Clears the ad analytics first, then attaches the bottom bar analytics for this card.
      tempNewsCard.setAdAnalyticsData(null);
      setAnalyticsData(tempNewsCard);

      updateViewHeights();
      socialActionView.setup(tempNewsCard.getModel());

      // Reset visibility and alpha
      socialActionView.setVisibility(View.GONE);
      // Restores full opacity on every child, in case a hide animation left one faded.
      pollView.setAlpha(1f);
      deckView.setAlpha(1f);
      liveScoreView.setAlpha(1f);
      adView.setAlpha(1f);
      vendorUserInterestView.setAlpha(1f);
      stocksBottomButtonView.setAlpha(1f);
      stocksBottomBarView.setAlpha(1f);
      // Unpins for every type except STOCKS so that no pinned state carries over to another type;
      // the STOCKS branch pins again only when stocksShown is true.
      if (viewModel.bottomViewType != STOCKS) {
        stocksBottomBarView.setPinned(false);
      }

      if (viewModel.bottomViewType == POLL) {
        adView.setVisibility(View.GONE);
        liveScoreView.setVisibility(View.GONE);
        deckView.setVisibility(View.GONE);
        vendorUserInterestView.setVisibility(View.GONE);

        stocksBottomButtonView.setVisibility(View.GONE);
        stocksBottomBarView.setVisibility(View.GONE);
        pollView.setVisibility(View.VISIBLE);

        // POLL also clears any loaded ad, because adView is hidden for this type.
        adView.clearAd();
        pollView.setup(tempNewsCard.getModel());
      } else if (viewModel.bottomViewType == DECK) {
        pollView.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        liveScoreView.setVisibility(View.GONE);
        vendorUserInterestView.setVisibility(View.GONE);
        stocksBottomButtonView.setVisibility(View.GONE);
        stocksBottomBarView.setVisibility(View.GONE);
        deckView.setVisibility(View.VISIBLE);
        // The deck gets this view along with the card.
        deckView.bindCard(tempNewsCard, this);
      } else if (viewModel.bottomViewType == LIVE_SCORE) {
        pollView.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        deckView.setVisibility(View.GONE);
        vendorUserInterestView.setVisibility(View.GONE);
        stocksBottomButtonView.setVisibility(View.GONE);
        stocksBottomBarView.setVisibility(View.GONE);
        liveScoreView.setVisibility(View.VISIBLE);
        liveScoreView.setup(tempNewsCard);
      } else if (viewModel.bottomViewType == VENDOR_USER_INTEREST) {
        pollView.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        liveScoreView.setVisibility(View.GONE);
        deckView.setVisibility(View.GONE);
        stocksBottomButtonView.setVisibility(View.GONE);
        stocksBottomBarView.setVisibility(View.GONE);
        vendorUserInterestView.setVisibility(View.VISIBLE);
        vendorUserInterestView.setup(tempNewsCard);
      } else if (viewModel.bottomViewType == STOCK_BUTTON) {
        pollView.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        liveScoreView.setVisibility(View.GONE);
        deckView.setVisibility(View.GONE);
        vendorUserInterestView.setVisibility(View.GONE);
        stocksBottomBarView.setVisibility(View.GONE);
        stocksBottomButtonView.setVisibility(View.VISIBLE);
        // If any link is null the button is shown without new data.
        if (viewModel.newsCard != null && viewModel.newsCard.getModel() != null
            && viewModel.newsCard.getModel().news != null) {
          stocksBottomButtonView.bindData(
                  viewModel.newsCard.getModel().news.getExt71(),
                  viewModel.newsCard.getModel().getFooterClickActionId(),
                  viewModel.newsCard.getModel().getFooterClickActionType(),
                  viewModel.newsCard.getModel().getRedirectButtonText(),
                  viewModel.newsCard.getModel().getRedirectButtonSubText()
          );
        }

      } else if (viewModel.bottomViewType == STOCKS) {
        pollView.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        liveScoreView.setVisibility(View.GONE);
        deckView.setVisibility(View.GONE);
        vendorUserInterestView.setVisibility(View.GONE);
        stocksBottomButtonView.setVisibility(View.GONE);
        stocksBottomBarView.setVisibility(View.VISIBLE);
        stocksBottomBarView.setup(tempNewsCard);
        // A card bound while the views are revealed starts pinned, which matches what
        // setBottomViewsShown(true) does.
        if (stocksShown) {
          stocksBottomBarView.setPinned(true);
        }
      } else {
        // This fallback covers DEFAULT, the banner ad types and any other unlisted type, all of
        // which are served by adView.
        pollView.setVisibility(View.GONE);

        liveScoreView.setVisibility(View.GONE);
        deckView.setVisibility(View.GONE);
        vendorUserInterestView.setVisibility(View.GONE);
        stocksBottomButtonView.setVisibility(View.GONE);
        stocksBottomBarView.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
        // Resets the poll before binding so that no earlier poll state stays behind the ad.
        pollView.resetView();
        adView.bindCard(tempNewsCard, this);
      }
    } else {

      // Video news cards
      VideoNewsCard tempNewsCard = (VideoNewsCard) card;
      // Video cards always use adView, whatever bottomViewType is. They get no bottom bar
      // analytics and no social action setup.
      viewModel.updateForCard(tempNewsCard);
      tempNewsCard.setAdAnalyticsData(null);

      updateViewHeights();

      // Reset visibility and alpha
      socialActionView.setVisibility(View.GONE);
      pollView.setAlpha(1f);
      deckView.setAlpha(1f);
      liveScoreView.setAlpha(1f);
      adView.setAlpha(1f);
      vendorUserInterestView.setAlpha(1f);
      stocksBottomButtonView.setAlpha(1f);
      stocksBottomBarView.setAlpha(1f);

      pollView.setVisibility(View.GONE);
      liveScoreView.setVisibility(View.GONE);
      deckView.setVisibility(View.GONE);
      vendorUserInterestView.setVisibility(View.GONE);
      stocksBottomButtonView.setVisibility(View.GONE);
      stocksBottomBarView.setVisibility(View.GONE);
      // Unpins unconditionally, because the stocks bar is never shown for a video card.
      stocksBottomBarView.setPinned(false);

      adView.setVisibility(View.VISIBLE);
      pollView.resetView();
      adView.bindCard(tempNewsCard, this);
    }
  }
}
