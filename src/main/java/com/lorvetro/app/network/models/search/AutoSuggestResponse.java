/*
 * Gson reads the completion list into AutoSuggest entries, each holding display text, a tag, a
 * hash id and a type string. The list is null when "suggested_entities" is absent, and keeps the
 * server's order otherwise.
 */
package com.lorvetro.app.network.models.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Completions for what the user has typed so far: topics and story titles.
 */
public class AutoSuggestResponse {

    @SerializedName("suggested_entities")
    private List<AutoSuggest> suggestedEntities;

    public List<AutoSuggest> getSuggestedEntities() {
        return suggestedEntities;
    }

    /**
     * All four values are plain strings copied from one JSON entry; none is checked or given a
     * default here.
     */
    public static class AutoSuggest {

        @SerializedName("text")
        private String text;

        @SerializedName("tag")
        private String tag;

        @SerializedName("hash_id")
        private String hashId;

        @SerializedName("type")
        private String type;

        public String getText() {
            return text;
        }

        public String getTag() {
            return tag;
        }

        public String getHashId() {
            return hashId;
        }

        public String getType() {
            return type;
        }
    }
}
