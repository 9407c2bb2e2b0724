package com.lorvetro.app.network.models.onboarding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A place the user may pick as their location. A place with sub-locations is a region to drill
 * into; one without is final. Ranked places are shown first, highest rank first.
 */
public class LocationsData {

    @SerializedName("idx")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("name_hindi")
    private String nameHindi;

    @SerializedName("rank")
    private Integer rank;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("sub_locations")
    private List<LocationsData> subLocations;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameHindi() {
        return nameHindi;
    }

    public Integer getRank() {
        return rank;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<LocationsData> getSubLocations() {
        return subLocations;
    }
}
