/*
 * Gson model of a poll results reply. It holds two PollResult lists read from poll_list and
 * poll_response_results, and either list may be null when its key is absent.
 */
package com.lorvetro.app.network.models.poll;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollResultsResponse {

    @SerializedName("poll_list")
    private List<PollResult> pollList;

    @SerializedName("poll_response_results")
    private List<PollResult> pollResponseResultList;

    public PollResultsResponse() {
    }

    public PollResultsResponse(List<PollResult> pollList, List<PollResult> pollResponseResultList) {
        this.pollList = pollList;
        this.pollResponseResultList = pollResponseResultList;
    }

    public List<PollResult> getPollList() {
        return pollList;
    }

    public List<PollResult> getPollResponseResultList() {
        return pollResponseResultList;
    }

}
