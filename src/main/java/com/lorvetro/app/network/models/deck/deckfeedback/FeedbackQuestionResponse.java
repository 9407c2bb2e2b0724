/*
 * Immutable reply to one question: the question id, the chosen answer id and a feedback text,
 * serialized by Gson under question_id, answer_id and feedback.
 */
package com.lorvetro.app.network.models.deck.deckfeedback;

import com.google.gson.annotations.SerializedName;

public class FeedbackQuestionResponse {

    @SerializedName("question_id")
    private final String questionId;

    @SerializedName("answer_id")
    private final String answerId;

    @SerializedName("feedback")
    private final String feedback;

    /**
     * Every field is set only here; null arguments are stored as they are, and Gson omits null
     * fields from its output unless configured to serialize nulls.
     */
    public FeedbackQuestionResponse(String questionId, String answerId, String feedback) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.feedback = feedback;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getQuestionId() {
        return questionId;
    }
}
