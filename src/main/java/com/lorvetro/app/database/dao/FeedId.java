/*
 * Holds one FEED_ID row as mutable fields that FeedIdDao binds and fills. feedId is expected
 * non-null, while tenant and region may be null, and id stays null until FeedIdDao writes back the
 * row id after an insert.
 */
package com.lorvetro.app.database.dao;

public class FeedId {
    private Long id;
    private String feedId;
    private String tenant;
    private String region;

    public FeedId(Long id, String feedId, String tenant, String region) {
        this.id = id;
        this.feedId = feedId;
        this.tenant = tenant;
        this.region = region;
    }

    public String getFeedId() {
        return feedId;
    }

    public Long getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }

    public String getTenant() {
        return tenant;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }
}
