/*
 * Plain holder for four vendor strings, set through the constructor or the setters and read back
 * through matching getters; no field is checked, defaulted or derived.
 */
package com.lorvetro.app.database.dao;

/**
 * Row of VENDOR: a content creator, keyed by vendorId.
 */
public class Vendor {

    private String vendorId;
    private String name;
    private String imageUrl;
    private String type;

    public Vendor() {
    }

    /**
     * Arguments run id, name, image URL, type; all four are Strings, so swapped arguments still
     * compile.
     */
    public Vendor(String vendorId, String name, String imageUrl, String type) {
        this.vendorId = vendorId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
