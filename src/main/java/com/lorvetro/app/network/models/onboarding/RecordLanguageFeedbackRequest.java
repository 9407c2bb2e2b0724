package com.lorvetro.app.network.models.onboarding;

import com.google.gson.annotations.SerializedName;

/**
 * The language feedback is recorded as a poll answer: the poll is named by questionId and the
 * chosen language by option.
 */
public class RecordLanguageFeedbackRequest {

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("option")
    private String option;

    public RecordLanguageFeedbackRequest(String questionId, String option) {
        this.questionId = questionId;
        this.option = option;
    }
}
