/*
 * Pairs a deck id with a list of FeedbackQuestionResponse entries for Gson to serialize under the
 * deck_id and answers keys; the list is kept as the caller passed it.
 */
package com.lorvetro.app.network.models.deck.deckfeedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeckSubmitFeedback {

    @SerializedName("deck_id")
    private String deckId;

    @SerializedName("answers")
    private List<FeedbackQuestionResponse> answers;

    public DeckSubmitFeedback() {
    }

    public DeckSubmitFeedback(String deckId, List<FeedbackQuestionResponse> answers) {
        this.deckId = deckId;
        this.answers = answers;
    }

    public List<FeedbackQuestionResponse> getAnswers() {
        return answers;
    }

    public String getDeckId() {
        return deckId;
    }
}
