/*
 * Shows a deck card: it starts a deck fetch through its view model, shows a load-more card while
 * the fetch status changes, and, once the view model's fetch-success callback calls
 * onDeckCardSelected, replaces the frame layout's content with a cover view chosen by the deck's
 * cover type. Every cover gets a listener from createInteractionListener, whose deck callbacks
 * build a new DeckCardData for the tapped deck, carrying the current deck's id as cover hash id,
 * and ask the activity to open it. The wasResumed flag decides when hiding or deselection logs a
 * deck view. inflateInternal has to run before any child view is built, since it stores the
 * inflater they use.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardDeckBinding;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.models.cards.deck.DeckCoverCard;
import com.lorvetro.app.models.cards.deck.DeckCoverCard2;
import com.lorvetro.app.models.cards.deck.DeckCoverCard3;
import com.lorvetro.app.models.cards.deck.DeckCoverCard4;
import com.lorvetro.app.models.cards.deck.DeckCoverCard5;
import com.lorvetro.app.models.cards.deck.DeckCoverCard6;
import com.lorvetro.app.models.cards.deck.DeckCoverCard7;
import com.lorvetro.app.models.cards.deck.DeckCoverCard8;
import com.lorvetro.app.models.cards.deck.DeckCoverCard9;
import com.lorvetro.app.network.models.deck.deckv3.DeckCoverV2Data;
import com.lorvetro.app.network.models.notification.NotificationToastInfo;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.customView.cardView.deck.Deck7CoverCardView;

import java.util.List;

public class DeckCardView extends CardView<CardDeckBinding, DeckCardViewModel> implements DeckCardNavigator {

  /**
   * Kept from inflateInternal so that showLoadMore and onDeckCardSelected can inflate child card
   * views into the frame layout later; it is null until then.
   */
  private LayoutInflater inflater;
  /**
   * Set by the typed cover branches of onDeckCardSelected and cleared by its default branch. getCoverRect and selection
   * forwarding read it.
   */
  private CardView coverView;
  /**
   * Created on the first fetch status and reused afterwards, so later states only go to
   * updateState.
   */
  private LoadMoreCardView loadMoreView;
  /**
   * True while this card is selected, and also after onDestroyView. A log in onHidden or on
   * deselection happens only while it is true, and both paths then clear it, so another log needs
   * a new selection or onDestroyView first.
   */
  private boolean wasResumed;

  /**
   * The card has to be a DeckCard, or the cast throws ClassCastException. setDeckCard also passes
   * the deck model to the fetch manager before bindData starts a fetch.
   */
  public DeckCardView(Card card, CardActivity activity) {
    super(activity);
    wasResumed = false;
    viewModel.setDeckCard((DeckCard) card);
  }

  @Override
  public void bindData() {
    // Observed with the activity as lifecycle owner, so status updates stop reaching this view
    // once the activity is destroyed.
    viewModel.getFetchStatus().observe(viewModel.getActivity(), this::showLoadMore);
    // Clears the skipped mark on the deck model before loading, as a new selection also does.
    viewModel.setSkipped(false);
    // Fetches without the retry flag. The result arrives later through the view model's fetch
    // listener, not as a return value.
    viewModel.loadDeck();
  }

  /**
   * The first call creates a LoadMoreCard view, inflates it and makes it the only child of the
   * frame layout. Later calls only pass the new state to that same view.
   */
  private void showLoadMore(LoadMoreCard.State state) {
    if (loadMoreView != null) {
      loadMoreView.updateState(state);
    } else {
      loadMoreView =
          (LoadMoreCardView) CardView.createCardView(new LoadMoreCard(state, false), viewModel.getActivity());
      ViewDataBinding loadMoreBinding = loadMoreView.inflate(inflater, binding.frameLayout);
      // Clears whatever the frame held, so the load-more view is shown alone.
      binding.frameLayout.removeAllViews();
      binding.frameLayout.addView(loadMoreBinding.getRoot());
    }

  }

  @Override
  public int getLayoutId() {
    return R.layout.card_deck;
  }

  @Override
  protected DeckCardViewModel createViewModel(CardActivity activity) {
    return new DeckCardViewModel(this, activity);
  }

  @Override
  public void onHidden() {
    super.onHidden();
    // Logs only if the card was selected, or its view destroyed, since the last log.
    if (wasResumed) {
      viewModel.logDeckView();
    }
    wasResumed = false;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Arms logging, so the next onHidden or deselection records a deck view even without a new
    // selection.
    wasResumed = true;
  }

  @Override
  public void onSelectedChanged(boolean selected) {
    // The default branch of onDeckCardSelected leaves coverView null, so that cover gets no
    // selection changes.
    if (coverView != null) {
      coverView.onSelectedChanged(selected);
    }

    if (selected) {
      viewModel.setSkipped(false);
    }

    // Deselecting while the flag is set logs a view. The flag then takes the new value, so
    // selecting arms logging and deselecting disarms it.
    if (wasResumed && !selected) {
      viewModel.logDeckView();
    }

    wasResumed = selected;
  }

  /**
   * Gives the visible area of a V2 cover, or the header area of a V3 cover. Any other cover type,
   * or no cover yet, gives null, so callers must handle null.
   */
  public Rect getCoverRect() {
    if (coverView instanceof DeckItemCoverCardView2) {
      return ((DeckItemCoverCardView2) coverView).getVisibleRect();
    } else if (coverView instanceof DeckItemCoverCardView3) {
      return ((DeckItemCoverCardView3) coverView).getHeaderVisibleRect();
    }
    return null;
  }

  @Override
  protected CardDeckBinding inflateInternal(LayoutInflater inflater, ViewGroup container,
      boolean attachToRoot) {
    // The base call fills binding. The inflater is stored before bindData because a status
    // delivered while observing may already need it to build the load-more view.
    super.inflateInternal(inflater, container, attachToRoot);
    this.inflater = inflater;
    bindData();
    return binding;
  }

  public void refreshDeck() {
    // True marks the fetch as a retry (STATE_RETRY). That flag is used only for covers other
    // than V1.
    viewModel.fetchDeck(true);
  }

  //region DeckCardNavigator implementation

  @Override
  public void onCardClicked() {

  }

  @Override
  public void onDeckCardSelected(DeckCard deckCard) {
    // Removes the load-more view or an earlier cover before the new cover is added.
    binding.frameLayout.removeAllViews();

    // Compared with CoverType enum names. A null or unknown type matches no branch and falls to
    // the default cover.
    String coverType = deckCard.getModel().getDeckCoverType();
    if (DeckCoverV2Data.CoverType.DECK_V2.name().equals(coverType)) {
      // DeckV2
      coverView = CardView.createCardView(
          new DeckCoverCard2(deckCard.getModel(), deckCard.getDeckId()), viewModel.getActivity());
      ((DeckItemCoverCardView2) coverView).setInteractionListener(createInteractionListener());
      // This local binding shadows the field; this.binding is the deck card's own layout, which
      // holds the frame.
      ViewDataBinding binding = coverView.inflate(inflater, this.binding.frameLayout);
      this.binding.frameLayout.addView(binding.getRoot());
    } else if (DeckCoverV2Data.CoverType.DECK_V3.name().equals(coverType)) {
      // DeckV3
      coverView = CardView.createCardView(new DeckCoverCard3(deckCard.getModel()), viewModel.getActivity());
      ((DeckItemCoverCardView3) coverView).setDeckInteractionListener(createInteractionListener());
      ViewDataBinding binding = coverView.inflate(inflater, this.binding.frameLayout);
      this.binding.frameLayout.addView(binding.getRoot());
    } else if (DeckCoverV2Data.CoverType.DECK_V4.name().equals(coverType)) {
      // DeckV4
      coverView = CardView.createCardView(new DeckCoverCard4(deckCard.getModel()), viewModel.getActivity());
      ((Deck4CoverCardView)coverView).setDeckInteractionListener(createInteractionListener());
      ViewDataBinding binding = coverView.inflate(inflater, this.binding.frameLayout);
      this.binding.frameLayout.addView(binding.getRoot());
    } else if (DeckCoverV2Data.CoverType.DECK_V5.name().equals(coverType)) {
      // DeckV5
      coverView = CardView.createCardView(new DeckCoverCard5(deckCard.getModel()), viewModel.getActivity());
      ((Deck5CoverCardView)coverView).setInteractionListener(createInteractionListener());
      ViewDataBinding binding = coverView.inflate(inflater, this.binding.frameLayout);
      this.binding.frameLayout.addView(binding.getRoot());
    } else if (DeckCoverV2Data.CoverType.DECK_V6.name().equals(coverType)) {
      // DeckV6
      coverView = CardView.createCardView(new DeckCoverCard6(deckCard.getModel()), viewModel.getActivity());
      ((Deck6CoverCardView)coverView).setDeckInteractionListener(createInteractionListener());
      ViewDataBinding binding = coverView.inflate(inflater, this.binding.frameLayout);
      this.binding.frameLayout.addView(binding.getRoot());
    } else if (DeckCoverV2Data.CoverType.DECK_V7.name().equals(coverType)) {
      // DeckV7
      coverView = CardView.createCardView(new DeckCoverCard7(deckCard.getModel()), viewModel.getActivity());
      ((Deck7CoverCardView)coverView).setDeckInteractionListener(createInteractionListener());
      ViewDataBinding binding = coverView.inflate(inflater, this.binding.frameLayout);
      this.binding.frameLayout.addView(binding.getRoot());
    } else if (DeckCoverV2Data.CoverType.DECK_V8.name().equals(coverType)) {
      coverView = CardView.createCardView(new DeckCoverCard8(deckCard.getModel()), viewModel.getActivity());
      ((Deck8CoverCardView)coverView).setInteractionListener(createInteractionListener());
      ViewDataBinding binding = coverView.inflate(inflater, this.binding.frameLayout);
      this.binding.frameLayout.addView(binding.getRoot());
    } else if (DeckCoverV2Data.CoverType.DECK_V9.name().equals(coverType)) {
      coverView = CardView.createCardView(new DeckCoverCard9(deckCard.getModel()), viewModel.getActivity());
      ((Deck9CoverCardView)coverView).setDeckInteractionListener(createInteractionListener());
      ViewDataBinding binding = coverView.inflate(inflater, this.binding.frameLayout);
      this.binding.frameLayout.addView(binding.getRoot());
    } else {
      // The default cover is not kept as the current cover view
      coverView = null;
      // createCardView has to return a DeckItemCoverCardView for a DeckCoverCard, or this cast
      // throws.
      DeckItemCoverCardView itemCoverView = (DeckItemCoverCardView) CardView.createCardView(
          new DeckCoverCard(deckCard.getModel()), viewModel.getActivity());
      itemCoverView.setInteractionListener(createInteractionListener());
      ViewDataBinding binding = itemCoverView.inflate(inflater, this.binding.frameLayout);
      this.binding.frameLayout.addView(binding.getRoot());

      // Posts an UpdateCoverText event with this deck's id and progress on the bus.
      viewModel.updateCoverText();
    }
  }

  /**
   * Each callback except onRefresh does nothing while the current deck has no model. Otherwise it
   * builds a DeckCardData for the given deck id that reuses the current deck's cover data and
   * takes the current deck's id as cover hash id, then opens it. The flag given to openDeckCard is
   * true for open, share and click, and the negated current state for toggles and updates.
   */
  private DeckCardView.DeckInteractionListener createInteractionListener() {
    return new DeckInteractionListener() {
      @Override
      public void onDeckOpen(String deckId, String deckTitle, String category) {
        if (viewModel.getDeckCard().getModel() != null) {
          DeckCardData deckCardData = viewModel.getDeckCard().getModel();
          String coverHashId = deckCardData.getDeckId();
          // For example, tapping deck b inside cover deck a opens a card with id b and cover hash
          // id a.
          DeckCardData coverDeckCardData = new DeckCardData(deckId, deckCardData.getDeckCoverV2Data(), deckTitle, category);
          coverDeckCardData.setCoverHashId(coverHashId);
          viewModel.getActivity().openDeckCard(new DeckCard(coverDeckCardData), true);
        }
      }

      @Override
      public void onSubscribeToggle(String deckId, String deckTitle, String category, Boolean currentSubscriptionState, String subscriptionId) {
        if (viewModel.getDeckCard().getModel() != null) {
          DeckCardData deckCardData = viewModel.getDeckCard().getModel();
          String coverHashId = deckCardData.getDeckId();
          DeckCardData coverDeckCardData = new DeckCardData(deckId, deckCardData.getDeckCoverV2Data(), deckTitle, category);
          coverDeckCardData.setCoverHashId(coverHashId);
          coverDeckCardData.setSubscriptionId(subscriptionId);
          // A current state of true passes false. A null state throws NullPointerException when it
          // is unboxed.
          viewModel.getActivity().openDeckCard(new DeckCard(coverDeckCardData), !currentSubscriptionState);
        }
      }

      @Override
      public void onFollowToggle(String deckId, String deckTitle, String category, Boolean currentFollowState) {
        if (viewModel.getDeckCard().getModel() != null) {
          DeckCardData deckCardData = viewModel.getDeckCard().getModel();
          String coverHashId = deckCardData.getDeckId();
          DeckCardData coverDeckCardData = new DeckCardData(deckId, deckCardData.getDeckCoverV2Data(), deckTitle, category);
          coverDeckCardData.setCoverHashId(coverHashId);
          viewModel.getActivity().openDeckCard(new DeckCard(coverDeckCardData), !currentFollowState);
        }
      }

      @Override
      public void onShare(String deckId, String deckTitle, String category) {
        if (viewModel.getDeckCard().getModel() != null) {
          DeckCardData deckCardData = viewModel.getDeckCard().getModel();
          String coverHashId = viewModel.getDeckCard().getModel().getDeckId();
          DeckCardData coverDeckCardData = new DeckCardData(deckId, deckCardData.getDeckCoverV2Data(), deckTitle, category);
          coverDeckCardData.setCoverHashId(coverHashId);
          viewModel.getActivity().openDeckCard(new DeckCard(coverDeckCardData), true);
        }
      }

      @Override
      public void onBookmarkToggle(String deckId, String deckTitle, String category, Boolean currentBookmarkState) {
        if (viewModel.getDeckCard().getModel() != null) {
          DeckCardData deckCardData = viewModel.getDeckCard().getModel();
          String coverHashId = deckCardData.getDeckId();
          DeckCardData coverDeckCardData = new DeckCardData(deckId, deckCardData.getDeckCoverV2Data(), deckTitle, category);
          coverDeckCardData.setCoverHashId(coverHashId);
          viewModel.getActivity().openDeckCard(new DeckCard(coverDeckCardData), !currentBookmarkState);
        }
      }

      @Override
      public void onSubscriptionChanged(String deckId, String deckTitle, String category, Boolean currentSubscriptionState, String subscriptionId) {
        if (viewModel.getDeckCard().getModel() != null) {
          DeckCardData deckCardData = viewModel.getDeckCard().getModel();
          String coverHashId = deckCardData.getDeckId();
          DeckCardData coverDeckCardData = new DeckCardData(deckId, deckCardData.getDeckCoverV2Data(), deckTitle, category);
          coverDeckCardData.setCoverHashId(coverHashId);
          coverDeckCardData.setSubscriptionId(subscriptionId);
          viewModel.getActivity().openDeckCard(new DeckCard(coverDeckCardData), !currentSubscriptionState);
        }
      }

      @Override
      public void onDeckClick(String deckId, String deckTitle, String category) {
        if (viewModel.getDeckCard().getModel() != null) {
          DeckCardData deckCardData = viewModel.getDeckCard().getModel();
          String coverHashId = deckCardData.getDeckId();
          DeckCardData coverDeckCardData = new DeckCardData(deckId, deckCardData.getDeckCoverV2Data(), deckTitle, category);
          coverDeckCardData.setCoverHashId(coverHashId);
          viewModel.getActivity().openDeckCard(new DeckCard(coverDeckCardData), true);
        }
      }

      @Override
      public void onDeckUpdate(String deckId, List staticCardDataList, List allDecks, String deckTitle, String category, Boolean currentSubscriptionState, String subscriptionId, NotificationToastInfo notificationToastInfo) {
        if (viewModel.getDeckCard().getModel() != null) {
          DeckCardData deckCardData = viewModel.getDeckCard().getModel();
          String coverHashId = deckCardData.getDeckId();
          DeckCardData coverDeckCardData = new DeckCardData(deckId, deckCardData.getDeckCoverV2Data(), deckTitle, category);
          // Unlike the simpler callbacks, this one also copies the static card list, the deck list
          // and the toast info onto the new data.
          coverDeckCardData.setSubscriptionId(subscriptionId);
          coverDeckCardData.setCoverHashId(coverHashId);
          coverDeckCardData.setStaticCardDataList(staticCardDataList);
          coverDeckCardData.setAllDecks(allDecks);
          coverDeckCardData.setNotificationToastInfo(notificationToastInfo);
          viewModel.getActivity().openDeckCard(new DeckCard(coverDeckCardData), !currentSubscriptionState);
        }
      }

      @Override
      public void onSubscriptionUpdate(String deckId, String deckTitle, String category, Boolean currentSubscriptionState, String subscriptionId) {
        if (viewModel.getDeckCard().getModel() != null) {
          DeckCardData deckCardData = viewModel.getDeckCard().getModel();
          String coverHashId = deckCardData.getDeckId();
          DeckCardData coverDeckCardData = new DeckCardData(deckId, deckCardData.getDeckCoverV2Data(), deckTitle, category);
          coverDeckCardData.setCoverHashId(coverHashId);
          coverDeckCardData.setSubscriptionId(subscriptionId);
          viewModel.getActivity().openDeckCard(new DeckCard(coverDeckCardData), !currentSubscriptionState);
        }
      }

      @Override
      public void onRefresh() {
        // Reopens the current deck card itself, unchanged, with true and without the null-model
        // check.
        viewModel.getActivity().openDeckCard(viewModel.getDeckCard(), true);
      }

      @Override
      public void onDeckDataUpdate(String deckId, List staticCardDataList, List allDecks, String deckTitle, String category, Boolean currentSubscriptionState, String subscriptionId, NotificationToastInfo notificationToastInfo) {
        if (viewModel.getDeckCard().getModel() != null) {
          DeckCardData deckCardData = viewModel.getDeckCard().getModel();
          String coverHashId = deckCardData.getDeckId();
          DeckCardData coverDeckCardData = new DeckCardData(deckId, deckCardData.getDeckCoverV2Data(), deckTitle, category);
          coverDeckCardData.setSubscriptionId(subscriptionId);
          coverDeckCardData.setCoverHashId(coverHashId);
          coverDeckCardData.setStaticCardDataList(staticCardDataList);
          coverDeckCardData.setAllDecks(allDecks);
          coverDeckCardData.setNotificationToastInfo(notificationToastInfo);
          viewModel.getActivity().openDeckCard(new DeckCard(coverDeckCardData), !currentSubscriptionState);
        }
      }
    };
  }

  //endregion

  public interface DeckInteractionListener {
    /**
     * Callbacks from cover views. deckId, deckTitle and category describe the deck acted on; each
     * Boolean is read as its current state and negated by this class's listener.
     */
    void onDeckOpen(String deckId, String deckTitle, String category);
    void onSubscribeToggle(String deckId, String deckTitle, String category,
                           Boolean currentSubscriptionState, String subscriptionId);
    void onFollowToggle(String deckId, String deckTitle, String category,
                        Boolean currentFollowState);
    void onShare(String deckId, String deckTitle, String category);
    void onBookmarkToggle(String deckId, String deckTitle, String category,
                          Boolean currentBookmarkState);
    void onSubscriptionChanged(String deckId, String deckTitle, String category,
                               Boolean currentSubscriptionState, String subscriptionId);
    void onDeckClick(String deckId, String deckTitle, String category);
    void onDeckUpdate(String deckId, List staticCardDataList, List deckList, String deckTitle, String category,
                      Boolean currentSubscriptionState, String subscriptionId, NotificationToastInfo notificationToastInfo);
    void onSubscriptionUpdate(String deckId, String deckTitle, String category,
                               Boolean currentSubscriptionState, String subscriptionId);
    /**
     * Takes no deck arguments; this class's listener reopens the current deck card.
     */
    void onRefresh();

    void onDeckDataUpdate(String deckId, List staticCardDataList, List deckList, String deckTitle, String category,
                          Boolean currentSubscriptionState, String subscriptionId, NotificationToastInfo notificationToastInfo);
  }
}
