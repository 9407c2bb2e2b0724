/*
 * Holds the DeckContentCard for DeckContentCardView. The view sets the card in its constructor and
 * reads it back at inflation to build the nested card. Injected dependencies are filled through
 * the app component during construction.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.deck.DeckContentCard;
import com.lorvetro.app.ui.activities.CardActivity;

public class DeckContentCardViewModel extends CardViewModel<DeckContentCardNavigator> {

  private DeckContentCard card;

  public DeckContentCardViewModel(DeckContentCardNavigator viewNavigator, CardActivity cardActivity) {
    super(viewNavigator, cardActivity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public DeckContentCard getCard() {
    return card;
  }

  public void setCard(DeckContentCard card) {
    this.card = card;
  }
}
