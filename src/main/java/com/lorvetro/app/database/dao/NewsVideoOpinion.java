/*
 * Plain entity holding one NEWS_VIDEO_OPINION row, with boxed fields so each column can be null,
 * plus a session link that NewsVideoOpinionDao sets when it attaches the entity.
 */
package com.lorvetro.app.database.dao;

public class NewsVideoOpinion {

    private Long id;
    private String hashId;
    private String videoId;
    private Integer rank;

    public NewsVideoOpinion(Long id, String hashId, String videoId, Integer rank) {
        this.id = id;
        this.hashId = hashId;
        this.videoId = videoId;
        this.rank = rank;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDaoSession(DaoSession daoSession) {
        // A null session clears both links; otherwise the session's NewsVideoOpinionDao is cached
        // alongside it.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNewsVideoOpinionDao() : null;
    }

    public String getHashId() {
        return hashId;
    }

    public Long getId() {
        return id;
    }

    public Integer getRank() {
        return rank;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Transient, so Java serialization skips the session links.
     */
    private transient DaoSession daoSession;
    private transient NewsVideoOpinionDao myDao;
}
