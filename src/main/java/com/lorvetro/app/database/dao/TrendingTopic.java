/*
 * Holds one trending-topic row as mutable fields that TrendingTopicDao fills through the
 * ten-argument constructor or the setters and reads back through the getters. All fields but
 * position correspond to table columns, in the same order as the constructor's parameters;
 * position lives only in memory.
 */
package com.lorvetro.app.database.dao;

/**
 * Row of TRENDING_TOPIC. source tells the list a row belongs to ("TRENDING_TOPIC" or
 * "USER_PREFERENCE"). position is not stored; callers set it for display order.
 */
public class TrendingTopic {

    private Long id;
    /**
     * Stored in a NOT NULL column, so it must be set before the entity is inserted or updated.
     */
    private String tag;
    private String label;
    private String type;
    private String source;
    /**
     * A boxed Integer, so an unset priority stays null both here and in the column.
     */
    private Integer priority;
    private String tenant;
    private String region;
    private String imageUrl;
    private String nightImageUrl;
    /**
     * transient keeps it out of Java serialization; TrendingTopicDao never binds or reads it, so
     * it holds 0 on freshly loaded rows until setPosition is called.
     */
    private transient int position;

    public TrendingTopic() {
    }

    /**
     * Parameter order follows the column ordinals 0 to 9 and leaves out position; several
     * parameters are adjacent Strings, so a swapped pair still compiles.
     */
    public TrendingTopic(Long id, String tag, String label, String type, String source, Integer priority, String tenant, String region, String imageUrl, String nightImageUrl) {
        this.id = id;
        this.tag = tag;
        this.label = label;
        this.type = type;
        this.source = source;
        this.priority = priority;
        this.tenant = tenant;
        this.region = region;
        this.imageUrl = imageUrl;
        this.nightImageUrl = nightImageUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNightImageUrl() {
        return nightImageUrl;
    }

    public void setNightImageUrl(String nightImageUrl) {
        this.nightImageUrl = nightImageUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
