/*
 * Carries one video item as a CardData subclass, with its title, media links, times, author id and
 * read flag, and can be tied to a greenDAO session. attachDaoSession stores the session and
 * fetches the VideoOpinionDao from it. setAuthors sets the related VideoAuthors and copies its id
 * into both authorId and cachedAuthorId. The session, the DAO and the cached author id are
 * transient, so Java serialization drops them while the authors object is kept.
 */
package com.lorvetro.app.database.dao;

import android.text.TextUtils;

import com.lorvetro.app.models.cards.CardData;

public class VideoOpinion extends CardData {

    private String title;
    private String thumbnailImage;
    private String videoUrl;
    private String description;
    private Long publishTime;
    private String id;
    private Long syncTime;
    private String authorId;
    private Boolean read;
    private String shareUrl;

    private transient VideoOpinionDao dao;
    private transient DaoSession daoSession;
    private VideoAuthors authors;
    /**
     * Mirrors authorId only when setAuthors runs; setAuthorId on its own leaves it unchanged.
     */
    private transient String cachedAuthorId;

    /**
     * A shared instance built by the no-argument constructor, so every field is null and isIdEmpty
     * returns true for it.
     */
    public static final VideoOpinion EMPTY = new VideoOpinion();

    public VideoOpinion() {
    }

    /**
     * Parameter order differs from the field order: shareUrl comes before syncTime, and authorId
     * comes last. read and authors are left null.
     */
    public VideoOpinion(String id,
                        String title,
                        String thumbnailImage,
                        String videoUrl,
                        String description,
                        Long publishTime,
                        String shareUrl,
                        Long syncTime,
                        String authorId) {
        this.id = id;
        this.title = title;
        this.thumbnailImage = thumbnailImage;
        this.videoUrl = videoUrl;
        this.description = description;
        this.publishTime = publishTime;
        this.shareUrl = shareUrl;
        this.syncTime = syncTime;
        this.authorId = authorId;
    }

    /**
     * True when the id is null or empty, as it is for EMPTY. The argument itself must not be null.
     */
    public static boolean isIdEmpty(VideoOpinion videoOpinion) {
        return TextUtils.isEmpty(videoOpinion.id);
    }

    /**
     * Passing null clears both the session and the DAO; otherwise the DAO is taken from the
     * session.
     */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.dao = daoSession != null ? daoSession.getVideoOpinionDao() : null;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Boolean getRead() {
        return read;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the to-one relationship and keeps the author id in sync with it.
     */
    public void setAuthors(VideoAuthors authors) {
        // The three fields are written under the instance lock, so code locking the same object
        // sees authors, authorId and cachedAuthorId change together. A null argument sets all
        // three to null.
        synchronized (this) {
            this.authors = authors;
            authorId = authors == null ? null : authors.getAuthorId();
            cachedAuthorId = authorId;
        }
    }

}
