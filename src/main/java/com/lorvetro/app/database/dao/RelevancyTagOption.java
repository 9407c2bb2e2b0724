/*
 * Plain data holder for one RELEVANCY_TAG_OPTION row. RelevancyTagOptionDao fills it through the
 * six-argument constructor and reads it back through the getters when binding statements.
 */
package com.lorvetro.app.database.dao;

/**
 * Row of RELEVANCY_TAG_OPTION: one option (type, label, message) offered for the tag whose _id is
 * tagId.
 */
public class RelevancyTagOption {

    /**
     * Null until insert; the DAO then copies the new row id in.
     */
    private Long id;
    private String type;
    private String message;
    private String label;
    /**
     * Boxed, so an unset flag stays null and is stored as NULL.
     */
    private Boolean disabled;
    /**
     * A primitive, so it is never null and defaults to 0 on a new object; the DAO always binds it
     * to the NOT NULL TAG_ID column.
     */
    private long tagId;

    public RelevancyTagOption() {
    }

    public RelevancyTagOption(Long id, String type, String message, String label, Boolean disabled, long tagId) {
        this.id = id;
        this.type = type;
        this.message = message;
        this.label = label;
        this.disabled = disabled;
        this.tagId = tagId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }
}
