/*
 * Holds one VIDEO_AUTHORS row in memory as plain fields with getters and setters, each a nullable
 * object type so a NULL column stays null.
 */
package com.lorvetro.app.database.dao;

/**
 * Entity mapped to table "VIDEO_AUTHORS".
 */
public class VideoAuthors {

    private String name;
    private String description;
    private String image;
    /**
     * Can be true, false, or null when the column is NULL; VideoAuthorsDao stores it as 1 or 0.
     */
    private Boolean following;
    private Long syncTime;
    private Boolean syncRequired;
    private String authorId;

    /**
     * Sets only the key. Every other field starts null and is written as NULL if the entity is
     * saved as is.
     */
    public VideoAuthors(String authorId) {
        this.authorId = authorId;
    }

    /**
     * Arguments follow the table's column order, with authorId first even though its field is
     * declared last; VideoAuthorsDao.readEntity passes them in this order.
     */
    public VideoAuthors(String authorId, String name, String description, String image, Boolean following, Long syncTime, Boolean syncRequired) {
        this.authorId = authorId;
        this.name = name;
        this.description = description;
        this.image = image;
        this.following = following;
        this.syncTime = syncTime;
        this.syncRequired = syncRequired;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getFollowing() {
        return following;
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    public Boolean getSyncRequired() {
        return syncRequired;
    }

    public void setSyncRequired(Boolean syncRequired) {
        this.syncRequired = syncRequired;
    }

}
