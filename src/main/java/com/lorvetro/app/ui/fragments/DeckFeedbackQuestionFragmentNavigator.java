/*
 * Empty callback type the question fragment gives its view model.
 */
package com.lorvetro.app.ui.fragments;

public interface DeckFeedbackQuestionFragmentNavigator {
}
