/*
 * Pairs a relevancy string with a list of RelevancyTagNetwork entries, read by Gson from the keys
 * relevancy and relevancy_tags; the class only stores them and returns them.
 */
package com.lorvetro.app.network.models.relevancy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelevancyMeta {
    @SerializedName("relevancy")
    public String relevancy;
    @SerializedName("relevancy_tags")
    public List<RelevancyTagNetwork> relevancyTags;

    public RelevancyMeta(String relevancy, List<RelevancyTagNetwork> relevancyTags) {

        this.relevancy = relevancy;
        this.relevancyTags = relevancyTags;
    }

    public String getRelevancy() {
        return relevancy;
    }

    public List<RelevancyTagNetwork> getRelevancyTags() {
        return relevancyTags;
    }
}
