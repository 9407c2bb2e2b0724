/*
 * Empty navigator: the feedback-finished view model has no callbacks for its view.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DeckFeedbackFinishedViewNavigator {

}
