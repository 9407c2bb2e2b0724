/*
 * Gson model of one price entry, built by the JSON reader or by the constructor, with read-only
 * getters. Every numeric field is boxed, so a key missing from the JSON leaves that getter
 * returning null rather than zero.
 */
package com.lorvetro.app.network.models.stocks;

import com.google.gson.annotations.SerializedName;

public class StocksItemNetwork {

    @SerializedName("id")
    String id;

    /**
     * The JSON key "label" fills name, and the JSON key "name" fills label below, so getName and
     * getLabel return the opposite keys.
     */
    @SerializedName("label")
    String name;

    @SerializedName("name")
    String label;

    @SerializedName("price")
    Double price;

    /**
     * priceStr is read separately from price, so the text shown and the numeric price come from
     * two keys and are not derived from each other.
     */
    @SerializedName("price_str")
    String priceStr;

    @SerializedName("fluctuation")
    Float fluctuation;

    @SerializedName("image")
    String image;

    @SerializedName("updated_at")
    Long updatedAt;

    public StocksItemNetwork(String id, String name, String label, Double price, String priceStr, Float fluctuation, String image, Long updatedAt) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.price = price;
        this.priceStr = priceStr;
        this.fluctuation = fluctuation;
        this.image = image;
        this.updatedAt = updatedAt;
    }

    public Float getFluctuation() {
        return fluctuation;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }
}
