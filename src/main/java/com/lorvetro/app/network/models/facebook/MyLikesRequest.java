/*
 * Gson request body for a paged fetch: a string offset and an integer page size, serialized as
 * offset and max_limit.
 */
package com.lorvetro.app.network.models.facebook;

import com.google.gson.annotations.SerializedName;

public class MyLikesRequest {

    @SerializedName("offset")
    private String offset;

    @SerializedName("max_limit")
    private int maxLimit;

    private MyLikesRequest() {
    }

    public MyLikesRequest(String offset, int maxLimit) {
        this.offset = offset;
        this.maxLimit = maxLimit;
    }
}
