/*
 * Request body that asks for results of the listed question ids, sent as question_ids.
 */
package com.lorvetro.app.network.models.poll;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollResultsRequest {

    @SerializedName("question_ids")
    private List<String> questionIds;

    public PollResultsRequest() {
    }

    public PollResultsRequest(List<String> questionIds) {
        this.questionIds = questionIds;
    }

    public void setQuestionIds(List<String> questionIds) {
        this.questionIds = questionIds;
    }

}
