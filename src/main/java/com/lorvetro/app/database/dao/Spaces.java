package com.lorvetro.app.database.dao;

/**
 * Row of SPACES: one stored item (itemId, itemState) of a type. For custom cards itemId is the
 * card type and itemState its JSON; getSpaceId and getLiveBlogUrl give them under the names the
 * app cache uses.
 */
public class Spaces {

    private Long id;
    private String itemType;
    private String itemId;
    private String itemState;
    private Long updatedAt;

    public Spaces() {
    }

    public Spaces(Long id, String itemType, String itemId, String itemState, Long updatedAt) {
        this.id = id;
        this.itemType = itemType;
        this.itemId = itemId;
        this.itemState = itemState;
        this.updatedAt = updatedAt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemState() {
        return itemState;
    }

    public void setItemState(String itemState) {
        this.itemState = itemState;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSpaceId() {
        return itemId;
    }

    public String getLiveBlogUrl() {
        return itemState;
    }
}
