/*
 * Holds one stored header topic as thirty nullable column values, and lazily loads the
 * HeaderTopicRelation rows linked to it. Values come in through the full constructor or the
 * setters. attachSession then connects the object to a DaoSession. getTopics uses that session's
 * HeaderTopicRelationDao to query relations by relationKey and caches the resulting list, so it
 * needs an attached session unless a list is already cached. Several getters read a field that
 * another getter also returns, so one setter can change more than one getter's result.
 */
package com.lorvetro.app.database.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class HeaderTopic {

    /**
     * Boxed key that stays null until the constructor or setKey assigns it. Every column field
     * here is a nullable wrapper rather than a primitive, so any getter may return null.
     */
    private Long key;
    private String title;
    private String code;
    private String category;
    private String author;
    private Integer sortOrder;
    private String imageUrl;
    private String summary;
    private String iconUrl;
    private String subtitle;
    private String extra;
    private String linkUrl;
    private String typeName;
    private Boolean enabled;
    private Boolean visible;
    /**
     * Value passed to the relation query in getTopics. Changing it after the list is cached does
     * not reload the list, because loading happens only while topics is null.
     */
    private String relationKey;
    private Boolean flagged;
    private String bannerUrl;
    private String tag;
    private String note;
    private Boolean hidden;
    private String shareUrl;
    private String content;
    private String pageUrl;
    private Boolean pinned;
    private Boolean locked;
    private Boolean favorite;
    private Boolean recommended;
    private Boolean selected;
    private String remark;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used to check whether the entity is attached. */
    private transient HeaderTopicDao dao;
    /**
     * Cache for getTopics. Null means not yet loaded, so the first access runs the query and later
     * accesses return the same list object.
     */
    private List<HeaderTopicRelation> topics;

    /**
     * Leaves every field null, including daoSession and dao, so getTopics throws until
     * attachSession is called with a session.
     */
    public HeaderTopic() {
    }

    /**
     * Assigns the thirty arguments to the fields in their declaration order. It does not set the
     * session, dao or topics cache, so an object built this way is still detached.
     */
    public HeaderTopic(Long key, String title, String code, String category, String author, Integer sortOrder, String imageUrl, String summary, String iconUrl, String subtitle, String extra, String linkUrl, String typeName, Boolean enabled, Boolean visible, String relationKey, Boolean flagged, String bannerUrl, String tag, String note, Boolean hidden, String shareUrl, String content, String pageUrl, Boolean pinned, Boolean locked, Boolean favorite, Boolean recommended, Boolean selected, String remark) {
        this.key = key;
        this.title = title;
        this.code = code;
        this.category = category;
        this.author = author;
        this.sortOrder = sortOrder;
        this.imageUrl = imageUrl;
        this.summary = summary;
        this.iconUrl = iconUrl;
        this.subtitle = subtitle;
        this.extra = extra;
        this.linkUrl = linkUrl;
        this.typeName = typeName;
        this.enabled = enabled;
        this.visible = visible;
        this.relationKey = relationKey;
        this.flagged = flagged;
        this.bannerUrl = bannerUrl;
        this.tag = tag;
        this.note = note;
        this.hidden = hidden;
        this.shareUrl = shareUrl;
        this.content = content;
        this.pageUrl = pageUrl;
        this.pinned = pinned;
        this.locked = locked;
        this.favorite = favorite;
        this.recommended = recommended;
        this.selected = selected;
        this.remark = remark;
    }

    /**
     * Passing null detaches the entity: dao becomes null, so a later getTopics call with no cached
     * list throws DaoException.
     */
    public void attachSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // __throwIfDetached tests dao, while getTopics reaches the relation DAO through
        // daoSession. Setting both here from the same session keeps the two in step.
        dao = daoSession != null ? daoSession.getHeaderTopicDao() : null;
    }

    /**
     * getTopics is the only caller, so detachment matters only when loading relations. Plain
     * getters and setters work with no session.
     */
    private void __throwIfDetached() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public Boolean getHidden() {
        return hidden;
    }

    public String getTag() {
        return tag;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRelationKey() {
        return relationKey;
    }

    public String getCategory() {
        return category;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setRecommended(Boolean recommended) {
        this.recommended = recommended;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setFlagged(Boolean flagged) {
        this.flagged = flagged;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getLocked() {
        return locked;
    }

    // Accessors under the DAO's property names (HeaderTopicDao.Properties) for the columns held
    // in the fields above: tenant, screenType (open type), cardStyle (layout), priority
    // (position), type (deep-link type), subType (source) and label (search query).
    public String getTenantName() {
        // Returns the same field as getImageUrl, so after setImageUrl("a") both return "a".
        return imageUrl;
    }

    public String getOpenType() {
        return typeName;
    }

    public String getLayoutType() {
        return bannerUrl;
    }

    /**
     * Reads the same field as getSortOrder. After setSortOrder(3) both return 3, and both return
     * null if the field was never set.
     */
    public Integer getPosition() {
        return sortOrder;
    }

    public String getDeeplinkType() {
        return category;
    }

    public String getSource() {
        return author;
    }

    public String getSearchQuery() {
        return code;
    }

    public String getStyleDistribution() {
        return tag;
    }

    /**
     * Reads locked, so setLocked changes this result and getLocked's together.
     */
    public Boolean getAdsEnabled() {
        return locked;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getExtra() {
        return extra;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * To-many relationship, resolved lazily on first access.
     */
    public List<HeaderTopicRelation> getTopics() {
        // A null cache is the only trigger for loading. A non-null list from the query, even an
        // empty one, is cached and not queried again.
        if (topics == null) {
            // Throws DaoException when no session is attached. It is reached only before the first
            // successful load, so a cached list stays readable after detaching.
            __throwIfDetached();
            HeaderTopicRelationDao targetDao = daoSession.getHeaderTopicRelationDao();
            // The query runs outside the lock, so two threads arriving together may both query.
            // The check below decides which result is kept.
            List<HeaderTopicRelation> topicsNew = targetDao._queryHeaderTopic_Topics(relationKey);
            synchronized (this) {
                // Checked again under the lock so that a list already stored by another thread is
                // not replaced. The later thread's query result is discarded, and it returns the
                // stored list.
                if(topics == null) {
                    topics = topicsNew;
                }
            }
        }
        return topics;
    }

    public void setRelationKey(String relationKey) {
        this.relationKey = relationKey;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Boolean getRecommended() {
        return recommended;
    }

    public Long getKey() {
        return key;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getFlagged() {
        return flagged;
    }

    public String getCode() {
        return code;
    }

    public String getNote() {
        return note;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public String getRemark() {
        return remark;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Reads the same field as getPosition, so setSortOrder changes both results.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    public Boolean getVisible() {
        return visible;
    }

    public String getSummary() {
        return summary;
    }

    public String getTypeName() {
        return typeName;
    }

}
