/*
 * Holds one poll choice as a label and tag pair mapped to JSON. The two-argument constructor takes
 * the tag before the label.
 */
package com.lorvetro.app.network.models.news;

import com.google.gson.annotations.SerializedName;

public class PollOption {
    @SerializedName("label")
    private String label;

    @SerializedName("tag")
    private String tag;

    public PollOption(){}

    public PollOption(String tag, String label){
        this.tag = tag;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
    public String getTag() {
        return tag;
    }

}
