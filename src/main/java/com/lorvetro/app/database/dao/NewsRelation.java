package com.lorvetro.app.database.dao;

/**
 * Row of NEWS_RELATION: one related story (relatedHashId, rank) of the NEWS row whose _id is
 * newsId. uid is the key; callers build it from the related hash id and the news row id.
 */
public class NewsRelation {

    private String uid;
    private Integer rank;
    private String relatedHashId;
    private Long createdAt;
    private long newsId;

    public NewsRelation() {
    }

    public NewsRelation(String uid, Integer rank, String relatedHashId, Long createdAt, long newsId) {
        this.uid = uid;
        this.rank = rank;
        this.relatedHashId = relatedHashId;
        this.createdAt = createdAt;
        this.newsId = newsId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getRelatedHashId() {
        return relatedHashId;
    }

    public void setRelatedHashId(String relatedHashId) {
        this.relatedHashId = relatedHashId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }
}
