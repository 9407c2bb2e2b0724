/*
 * Callbacks for an answered feedback question with its chosen value, and for feedback visibility
 * changes.
 */
package com.lorvetro.app.interfaces;

import com.lorvetro.app.network.models.deck.deckfeedback.FeedbackQuestionResponse;

public interface DeckFeedbackListener {
    void onFeedbackAnswered(FeedbackQuestionResponse feedbackQuestionResponse, String value);

    void onFeedbackVisibilityChanged(boolean visible);
}
