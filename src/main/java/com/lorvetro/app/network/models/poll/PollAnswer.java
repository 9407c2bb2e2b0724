/*
 * Gson model of one poll option's result, made up of its tag and its percent and count as sent by
 * the server.
 */
package com.lorvetro.app.network.models.poll;

import com.google.gson.annotations.SerializedName;

public class PollAnswer {

    @SerializedName("tag")
    private String tag;

    /**
     * Taken as given from the payload and never computed from answeredCount here.
     */
    @SerializedName("answered_percent")
    private int answeredPercent;

    @SerializedName("answered_count")
    private int answeredCount;

    public PollAnswer() {
    }

    public PollAnswer(String tag, int answeredPercent, int answeredCount) {
        this.tag = tag;
        this.answeredPercent = answeredPercent;
        this.answeredCount = answeredCount;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public int getAnsweredPercent() {
        return answeredPercent;
    }

    public String getTag() {
        return tag;
    }


}
