/*
 * Holds one district list entry, either a real district or a SELECT_MORE placeholder. It has
 * mutable fields, plain accessors and a conversion into the network model.
 */
package com.lorvetro.app.models;

import com.lorvetro.app.network.models.districts.DistrictNetwork;

public class District {


    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * as well as through the accessors.
     */
    Type type;
    String idx;
    String name;
    String nameHindi;
    String imageUrl;
    Integer rank;
    Boolean changeLanguage;

    /**
     * The no-arg form builds the SELECT_MORE placeholder and leaves every other field null.
     */
    public District() {
        this.type = Type.SELECT_MORE;
    }

    /**
     * The type argument replaces the DISTRICT value set just before it. The stored type is always
     * whatever the caller passes, including null.
     */
    public District(String idx, Type type, String name, String nameHindi, String imageUrl, Integer rank, Boolean changeLanguage) {
        this.type = Type.DISTRICT;
        this.idx = idx;
        this.type = type;
        this.name = name;
        this.nameHindi = nameHindi;
        this.imageUrl = imageUrl;
        this.rank = rank;
        this.changeLanguage = changeLanguage;
    }

    /**
     * Copies idx, name, nameHindi, rank and changeLanguage into a new DistrictNetwork. The type
     * and imageUrl are not carried over.
     */
    public DistrictNetwork convert() {
        return new DistrictNetwork(idx, name, nameHindi, rank, changeLanguage);
    }

    public Boolean getChangeLanguage() {
        return changeLanguage;
    }

    public String getIdx() {
        return idx;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public Type getType() {
        return type;
    }

    public void setChangeLanguage(Boolean changeLanguage) {
        this.changeLanguage = changeLanguage;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHindi(String nameHindi) {
        this.nameHindi = nameHindi;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        DISTRICT,
        SELECT_MORE
    }
}
