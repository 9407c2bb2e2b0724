/*
 * Wraps another card inside a deck content card. The view model holds the DeckContentCard, and
 * during inflation the card it carries becomes its own CardView, which is inflated and placed in
 * this card's frame layout. Visible, hidden, destroy and selection callbacks run on this card
 * first and are then passed to the nested view. Whether the card can be dismissed is left wholly
 * to the nested view. The nested view is null until inflateInternal runs, so every forward checks
 * for null first.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardDeckContentBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.deck.DeckContentCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DeckContentCardView extends CardView<CardDeckContentBinding, DeckContentCardViewModel>
    implements DeckContentCardNavigator {


  /**
   * Assigned only in inflateInternal. It is null before inflation, and every lifecycle forward
   * below checks for that.
   */
  private CardView nestedCardView;

  public DeckContentCardView(Card card, CardActivity activity) {
    super(activity);

    nestedCardView = null;
    viewModel.setCard((DeckContentCard) card);
  }

  @Override
  protected DeckContentCardViewModel createViewModel(CardActivity activity) {
    return new DeckContentCardViewModel(this, activity);
  }

  public CardView getNestedCardView() {
    return nestedCardView;
  }

  @Override
  public boolean isDismissible() {
   // Before inflation there is no nested view, so the card is not dismissible. After inflation the
   // answer is whatever the nested card reports.
   return null != nestedCardView && nestedCardView.isDismissible();
  }

  @Override
  public void onVisible() {
    super.onVisible();
    if (null != nestedCardView) {
      nestedCardView.onVisible();
    }
  }

  @Override
  public void onHidden() {
    super.onHidden();
    if (null != nestedCardView) {
      nestedCardView.onHidden();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (null != nestedCardView) {
      nestedCardView.onDestroyView();
    }
  }

  @Override
  public void onSelectedChanged(boolean selected) {
    super.onSelectedChanged(selected);
    if (null != nestedCardView) {
      nestedCardView.onSelectedChanged(selected);
    }
  }

  @NonNull
  @Override
  protected CardDeckContentBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The base call creates this card's own binding, and binding.frameLayout below depends on it,
    // so it must come before the nested view is added.
    super.inflateInternal(inflater, parent, attachToParent);
    // The wrapped card is inflated separately and placed inside this card's container
    nestedCardView = createCardView(viewModel.getCard().getCard(), viewModel.getActivity());
    ViewDataBinding contentBinding = nestedCardView.inflate(inflater, parent);
    // The nested root goes into this card's frame layout, so the inner card is drawn inside this
    // card.
    binding.frameLayout.addView(contentBinding.getRoot());
    bindData();
    return binding;
  }


  @Override
  public int getLayoutId() {
    return R.layout.H;
  }

  @Override
  public void bindData() {

  }

  /**
   * Acts only when the nested card is a NewsCardView. Any other nested type, or no nested view
   * yet, is left alone.
   */
  public void pauseNewsCard() {
    if (nestedCardView instanceof NewsCardView) {
      ((NewsCardView)nestedCardView).onCardStopped();
    }
  }

  /**
   * Like pauseNewsCard, this affects only a nested NewsCardView, whose player it resets.
   */
  public void resumeNewsCard() {
    if (nestedCardView instanceof NewsCardView) {
      ((NewsCardView)nestedCardView).resetPlayer();
    }
  }


}
