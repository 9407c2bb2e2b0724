/*
 * Gson-filled district entry with an image url, turned into the app's District model by convert.
 */
package com.lorvetro.app.network.models.districts;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.models.District;

public class MajorDistrict {
    @SerializedName("idx")
    public String idx;

    @SerializedName("name")
    public String name;

    @SerializedName("name_hindi")
    public String nameHindi;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("rank")
    public Integer rank;

    @SerializedName("switch_language")
    public Boolean switchLanguage;

    /**
     * Always tags the result as District.Type.DISTRICT and passes the fields in the order
     * District's constructor takes them; null fields pass through unchanged.
     */
    public District convert() {
        return new District(idx, District.Type.DISTRICT, name, nameHindi, imageUrl, rank, switchLanguage);
    }

}
