package com.lorvetro.app.database.dao;

import android.text.TextUtils;

/**
 * Row of TOPIC_METADATA: paging state of one topic feed. The fields hold the columns under the
 * names the data layer uses: topic is TOPIC_ID, category is TOTAL_PAGES, timestamp is
 * LAST_FETCH_TIME, offset is LAST_POSITION_READ and version is NEWS_RESPONSE_SIZE.
 */
public class TopicMetadata {

    private Long id;
    private String topic;
    private Integer category;
    private Long timestamp;
    private Integer offset;
    private Integer version;
    private String tenant;
    private String region;

    public TopicMetadata() {
    }

    public TopicMetadata(Long id, String topic, Integer category, Long timestamp, Integer offset, Integer version, String tenant, String region) {
        this.id = id;
        this.topic = topic;
        this.category = category;
        this.timestamp = timestamp;
        this.offset = offset;
        this.version = version;
        this.tenant = tenant;
        this.region = region;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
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

    /** TOTAL_PAGES. */
    public Integer getTotalPages() {
        return category;
    }

    /**
     * True for a null or empty topic id, as on the blank instance given for a topic with no
     * stored row. The argument itself must be non-null.
     */
    public static boolean isTitleEmpty(TopicMetadata metadata) {
        return TextUtils.isEmpty(metadata.topic);
    }
}
