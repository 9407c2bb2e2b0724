/*
 * Gson request body naming an article by its hash id together with the list of receiver hashes.
 * Both fields are set only through the public two-argument constructor.
 */
package com.lorvetro.app.network.models.broadcast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsBroadcastRequest {

    @SerializedName("receiver_hash_list")
    private List<String> receiverList;

    @SerializedName("article_hash_id")
    private String articleHashId;

    private NewsBroadcastRequest() {
    }

    public NewsBroadcastRequest(List<String> receiverList, String articleHashId) {
        this.receiverList = receiverList;
        this.articleHashId = articleHashId;
    }
}
