/*
 * Callback the feedback view model invokes after submission succeeds.
 */
package com.lorvetro.app.ui.activities;

public interface DeckFeedbackActivityNavigator {
    void onFeedbackCompleted();
}
