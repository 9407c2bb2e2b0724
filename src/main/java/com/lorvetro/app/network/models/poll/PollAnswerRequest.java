/*
 * Request body for submitting a poll answer: question id, chosen option and optional comment.
 */
package com.lorvetro.app.network.models.poll;

import com.google.gson.annotations.SerializedName;

public class PollAnswerRequest {

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("option")
    private String option;

    @SerializedName("comment")
    private String comment;

    public PollAnswerRequest() {
    }

    /**
     * comment is absent here and set only through setComment. Gson omits null fields by default,
     * so the comment key is left out unless it is set.
     */
    public PollAnswerRequest(String questionId, String option) {
        this.questionId = questionId;
        this.option = option;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

}
