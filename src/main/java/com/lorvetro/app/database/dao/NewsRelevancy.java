package com.lorvetro.app.database.dao;

import org.greenrobot.greendao.DaoException;

/**
 * Row of NEWS_RELEVANCY: the tag whose _id is tagId, at rank, for the news HASH_ID. getTag
 * resolves the to-one tag and needs the entity attached to a session.
 */
public class NewsRelevancy {

    private Long id;
    private String hashId;
    private int rank;
    private long tagId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private RelevancyTag tag;
    private transient Long tag__resolvedKey;

    public NewsRelevancy() {
    }

    public NewsRelevancy(Long id, String hashId, int rank, long tagId) {
        this.id = id;
        this.hashId = hashId;
        this.rank = rank;
        this.tagId = tagId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-one relationship, resolved on first access. */
    public RelevancyTag getTag() {
        long __key = this.tagId;
        if (tag__resolvedKey == null || !tag__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RelevancyTag tagNew = daoSession.getRelevancyTagDao().load(__key);
            synchronized (this) {
                tag = tagNew;
                tag__resolvedKey = __key;
            }
        }
        return tag;
    }

    /**
     * TAG_ID is NOT NULL, so a null tag is refused.
     */
    public void setTag(RelevancyTag tag) {
        if (tag == null) {
            throw new DaoException("To-one property 'tagId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.tag = tag;
            tagId = tag.getId();
            tag__resolvedKey = tagId;
        }
    }
}
