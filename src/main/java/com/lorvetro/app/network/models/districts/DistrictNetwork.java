/*
 * District record from a search reply, with an id, an English and a Hindi name, a rank and a
 * language-switch flag, held in public boxed fields that stay null when a key is missing.
 */
package com.lorvetro.app.network.models.districts;

import com.google.gson.annotations.SerializedName;

public class DistrictNetwork {
    @SerializedName("idx")
    public String idx;
    @SerializedName("name")
    public String name;
    @SerializedName("name_hindi")
    public String nameHindi;
    @SerializedName("rank")
    public Integer rank;
    @SerializedName("switch_language")
    public Boolean switchLanguage;

    public DistrictNetwork(String idx, String name, String nameHindi, Integer rank, Boolean switchLanguage) {
        this.idx = idx;
        this.name = name;
        this.nameHindi = nameHindi;
        this.rank = rank;
        this.switchLanguage = switchLanguage;
    }
}
