/*
 * Callbacks implemented by PollLayout for delivering poll cards, opening or sharing a card, and
 * redrawing its state.
 */
package com.lorvetro.app.ui.customView.discover.polls;

import com.lorvetro.app.models.NewsCardData;

import java.util.List;

public interface PollLayoutNavigator {

  void setPollCards(List<NewsCardData> cards);

  void openCard(int position);

  void render();

  void shareCard();
}
