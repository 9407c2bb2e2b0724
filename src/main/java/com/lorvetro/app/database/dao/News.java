/*
 * Holds one news record as a greenDAO entity: a field per stored value, a positional all-values
 * constructor, plain accessors, and a lazily loaded, cached list of related comment records.
 * attachSession must be called before loadComments, because loadComments checks that the DAO is
 * set and then queries through the session. clearComments empties that cache so the next load
 * queries again. Several extra accessors expose existing fields under other names, so one field
 * can be reached through two getters. Three nested comparators sort News lists: by a supplied
 * newsId-to-time map, then by create time; by create time alone; or by position in a supplied id
 * list.
 */
package com.lorvetro.app.database.dao;

import android.text.TextUtils;

import com.lorvetro.app.utils.Utilities;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;

public class News {
    /**
     * A single shared instance built with the no-arg constructor, so every field starts null. It
     * has the same setters as any other instance, so a change made through any reference is seen
     * by every holder of EMPTY.
     */
    public static final News EMPTY=new News();
    /**
     * Row key, passed unchanged to the relation query in loadComments.
     */
    private Long rowId;
    /**
     * Identity string: isNewsIdEmpty tests it, getHashId returns it, and TimeDescendingComparator
     * and HashIdComparator use it as their map lookup key.
     */
    private String newsId;
    private String title;
    private String source;
    private String url;
    /**
     * Boxed like the other counters, so it can be null; callers must check for null before
     * unboxing.
     */
    private Integer commentCount;
    private Long createTime;
    private String imageUrl;
    private String thumbnailUrl;
    private String summary;
    private String author;
    private String category;
    private String tag;
    private String region;
    private String cover;
    private Integer viewCount;
    private Boolean liked;
    private String content;
    /**
     * Written both by setSortOrder and by setLikeCount, so the two setters overwrite each other.
     */
    private Integer sortOrder;
    private String extra;
    private Boolean top;
    private Boolean bookmarked;
    private String shareUrl;
    /**
     * Not a constructor parameter, so it stays null until setQuestion is called.
     */
    private Question question;
    /**
     * Raw list cache for loadComments. Null means "not loaded yet", so a loaded empty list is kept
     * and does not trigger a new query. Writes happen under the lock on this.
     */
    private List comments;
    private Long updateTime;
    private Boolean commentsLoaded;
    private Boolean readFlag;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Set while the entity is attached to a DAO context.
     */
    private transient NewsDao newsDao;
    /**
     * The fields from here on are constructor parameters too; they follow shareUrl in the
     * constructor's argument order.
     */
    private String sourceIcon;
    private String sourceName;
    private String tagLabel;
    private String tagColor;
    private String titleShort;
    private String subtitle;
    private String subContent;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;
    private String ext6;
    private String ext7;
    private Double rating;
    private String ext8;
    private String ext9;
    private String ext10;
    private String ext11;
    private Boolean pinned;
    private String ext12;
    private String layoutStyle;
    private String ext13;
    private String ext14;
    private String ext15;
    private String ext16;
    private String ext17;
    private String ext18;
    private String ext19;
    private String ext20;
    private String ext21;
    private String ext22;
    private Boolean ext23;
    private String ext24;
    private String ext25;
    private Boolean ext26;
    private String ext27;
    private String ext28;
    private String ext29;
    private String ext30;
    private Boolean ext31;
    private String ext32;
    private Boolean ext33;
    private Boolean ext34;
    private Boolean ext35;
    private Boolean ext36;
    private Boolean ext37;
    private Boolean ext38;
    /**
     * Compared against "VIDEO_NEWS" by isVideoNews.
     */
    private String newsType;
    private String ext39;
    private String ext40;
    private String ext41;
    private String ext42;
    private Integer ext43;
    private Boolean ext44;
    private String ext45;
    private String ext46;
    private String ext47;
    private String ext48;
    private Boolean ext49;
    private Boolean ext50;
    private Boolean ext51;
    private Boolean ext52;
    private Long ext53;
    private String ext54;
    private String ext55;
    private String ext56;
    private String ext57;
    private Boolean ext58;
    private String ext59;
    private String ext60;
    private String ext61;
    private String ext62;
    private String ext63;
    private String ext64;
    private String ext65;
    private String ext66;
    private Boolean ext67;
    private String ext68;
    private String ext69;
    private String ext70;
    private String ext71;
    private Boolean ext72;
    private String ext73;
    private String ext74;
    private String ext75;
    private String ext76;
    private String ext77;
    /**
     * Leaves every field null, including the session and the comment cache.
     */
    public News() {
    }

    /**
     * Arguments are positional and must follow this exact order, because many neighbouring
     * parameters share a type and a swap would still compile. bookmarked, question, comments,
     * updateTime, commentsLoaded and readFlag are not parameters and stay null. The session is not
     * set here either, so attachSession is still needed before loadComments.
     */
    public News(Long rowId, String newsId, String title, String source, String url, Integer commentCount, Long createTime, String imageUrl, String thumbnailUrl, String summary, String author, String category, String tag, String region, String cover, Integer viewCount, Boolean liked, String content, Integer sortOrder, String extra, Boolean top, String shareUrl,String sourceIcon, String sourceName, String tagLabel, String tagColor, String titleShort, String subtitle, String subContent, String ext1, String ext2, String ext3, String ext4, String ext5, String ext6,String ext7,Double rating,String ext8,String ext9,String ext10,String ext11,Boolean pinned,String ext12,String layoutStyle,String ext13,String ext14, String ext15, String ext16, String ext17, String ext18, String ext19, String ext20, String ext21, String ext22, Boolean ext23, String ext24, String ext25,Boolean ext26,String ext27,String ext28,String ext29,String ext30, Boolean ext31, String ext32, Boolean ext33,Boolean ext34,Boolean ext35,Boolean ext36,Boolean ext37,Boolean ext38,String newsType,String ext39, String ext40, String ext41, String ext42, Integer ext43, Boolean ext44, String ext45, String ext46, String ext47, String ext48, Boolean ext49, Boolean ext50, Boolean ext51,Boolean ext52, Long ext53,String ext54, String ext55, String ext56, String ext57, Boolean ext58, String ext59, String ext60, String ext61, String ext62,String ext63, String ext64, String ext65, String ext66, Boolean ext67, String ext68, String ext69,String ext70, String ext71, Boolean ext72, String ext73, String ext74,String ext75, String ext76, String ext77) {
        this.rowId = rowId;
        this.newsId = newsId;
        this.title = title;
        this.source = source;
        this.url = url;
        this.commentCount = commentCount;
        this.createTime = createTime;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.summary = summary;
        this.author = author;
        this.category = category;
        this.tag = tag;
        this.region = region;
        this.cover = cover;
        this.viewCount = viewCount;
        this.liked = liked;
        this.content = content;
        this.sortOrder = sortOrder;
        this.extra = extra;
        this.top = top;
        this.shareUrl = shareUrl;
        this.sourceIcon = sourceIcon;
        this.sourceName = sourceName;
        this.tagLabel = tagLabel;
        this.tagColor = tagColor;
        this.titleShort = titleShort;
        this.subtitle = subtitle;
        this.subContent = subContent;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
        this.ext4 = ext4;
        this.ext5 = ext5;
        this.ext6 = ext6;
        this.ext7 = ext7;
        this.rating = rating;
        this.ext8 = ext8;
        this.ext9 = ext9;
        this.ext10 = ext10;
        this.ext11 = ext11;
        this.pinned = pinned;
        this.ext12 = ext12;
        this.layoutStyle = layoutStyle;
        this.ext13 = ext13;
        this.ext14 = ext14;
        this.ext15 = ext15;
        this.ext16 = ext16;
        this.ext17 = ext17;
        this.ext18 = ext18;
        this.ext19 = ext19;
        this.ext20 = ext20;
        this.ext21 = ext21;
        this.ext22 = ext22;
        this.ext23 = ext23;
        this.ext24 = ext24;
        this.ext25 = ext25;
        this.ext26 = ext26;
        this.ext27 = ext27;
        this.ext28 = ext28;
        this.ext29 = ext29;
        this.ext30 = ext30;
        this.ext31 = ext31;
        this.ext32 = ext32;
        this.ext33 = ext33;
        this.ext34 = ext34;
        this.ext35 = ext35;
        this.ext36 = ext36;
        this.ext37 = ext37;
        this.ext38 = ext38;
        this.newsType = newsType;
        this.ext39 = ext39;
        this.ext40 = ext40;
        this.ext41 = ext41;
        this.ext42 = ext42;
        this.ext43 = ext43;
        this.ext44 = ext44;
        this.ext45 = ext45;
        this.ext46 = ext46;
        this.ext47 = ext47;
        this.ext48 = ext48;
        this.ext49 = ext49;
        this.ext50 = ext50;
        this.ext51 = ext51;
        this.ext52 = ext52;
        this.ext53 = ext53;
        this.ext54 = ext54;
        this.ext55 = ext55;
        this.ext56 = ext56;
        this.ext57 = ext57;
        this.ext58 = ext58;
        this.ext59 = ext59;
        this.ext60 = ext60;
        this.ext61 = ext61;
        this.ext62 = ext62;
        this.ext63 = ext63;
        this.ext64 = ext64;
        this.ext65 = ext65;
        this.ext66 = ext66;
        this.ext67 = ext67;
        this.ext68 = ext68;
        this.ext69 = ext69;
        this.ext70 = ext70;
        this.ext71 = ext71;
        this.ext72 = ext72;
        this.ext73 = ext73;
        this.ext74 = ext74;
        this.ext75 = ext75;
        this.ext76 = ext76;
        this.ext77 = ext77;
    }

    public void attachSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // newsDao is derived from the session in the same call, so the two are always set or
        // cleared together; passing null detaches the entity, and loadComments then fails in
        // assertAttached.
        newsDao = daoSession != null ? daoSession.getNewsDao() : null;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getNewsId() {
        return newsId;
    }

    // Accessors under the DAO's property names (NewsDao.Properties) for the columns held in the
    // fields above.
    public String getHashId() {
        // Returns the same newsId field as getNewsId.
        return newsId;
    }

    public String getTenant() {
        // Reads the source field, the same value as getSource.
        return source;
    }

    public Long getCreatedAt() {
        // Reads createTime, the same value as getCreateTime.
        return createTime;
    }

    public String getSourceUrl() {
        // Reads the region field, so it always matches getRegion.
        return region;
    }

    public String getVideoUrl() {
        // Reads the cover field, so it always matches getCover.
        return cover;
    }

    public String getPublisherUserId() {
        // Reads ext48, so it always matches getExt48.
        return ext48;
    }

    public void setLikeCount(Integer likeCount) {
        // Stores into sortOrder; getSortOrder returns the value afterwards.
        this.sortOrder = likeCount;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The same field is also returned by getTenant.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * CreatedTimeDescendingComparator unboxes this value, so it must be non-null for entities
     * sorted there.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The same field is also returned by getSourceUrl.
     */
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The same field is also returned by getVideoUrl.
     */
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the last value given to either setSortOrder or setLikeCount.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Boolean getTop() {
        return top;
    }

    public void setTop(Boolean top) {
        this.top = top;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List loadComments() {
        // The field is read once into a local, so a cached list is returned without taking the
        // lock.
        List result = comments;
        if (result == null) {
            // Throws DaoException before any query if attachSession has not supplied a session.
            assertAttached();
            // The query runs outside the lock, so two threads that both see null may each query.
            // Only the first result to be stored is kept.
            List commentsNew = daoSession.getNewsRelationDao().queryForNews(rowId);
            synchronized (this) {
                // The null check is repeated under the lock so that a list stored by another
                // thread meanwhile is not replaced.
                if(comments == null) {
                    comments = commentsNew;
                }
                // Returns the stored list rather than commentsNew, so every caller gets the same
                // instance as the cache.
                result = comments;
            }
        }
        return result;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void clearComments() {
        // Synchronized on this, like the store in loadComments, so a reset cannot slip between
        // that method's check and its store.
        comments = null;
    }

    public Boolean getBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(Boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Boolean getCommentsLoaded() {
        return commentsLoaded;
    }

    public void setCommentsLoaded(Boolean commentsLoaded) {
        this.commentsLoaded = commentsLoaded;
    }

    public Boolean getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(Boolean readFlag) {
        this.readFlag = readFlag;
    }
    public String getSourceIcon() {
        return sourceIcon;
    }

    public void setSourceIcon(String sourceIcon) {
        this.sourceIcon = sourceIcon;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getTitleShort() {
        return titleShort;
    }

    public void setTitleShort(String titleShort) {
        this.titleShort = titleShort;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getExt6() {
        return ext6;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public String getExt7() {
        return ext7;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public String getExt8() {
        return ext8;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public String getExt9() {
        return ext9;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    public String getExt10() {
        return ext10;
    }

    public void setExt10(String ext10) {
        this.ext10 = ext10;
    }

    public String getExt11() {
        return ext11;
    }

    public void setExt11(String ext11) {
        this.ext11 = ext11;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public String getExt12() {
        return ext12;
    }

    public void setExt12(String ext12) {
        this.ext12 = ext12;
    }

    public String getLayoutStyle() {
        // Holds whatever setLayoutStyle or setDefaultLayoutStyle last wrote; null until one of
        // them runs.
        return layoutStyle;
    }

    public void setLayoutStyle(String layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public void setDefaultLayoutStyle() {
        // Writes the fixed literal "DEFAULT", the same as setLayoutStyle("DEFAULT").
        layoutStyle = "DEFAULT";
    }

    public String getExt13() {
        return ext13;
    }

    public void setExt13(String ext13) {
        this.ext13 = ext13;
    }

    public String getExt14() {
        return ext14;
    }

    public void setExt14(String ext14) {
        this.ext14 = ext14;
    }

    public String getExt15() {
        return ext15;
    }

    public void setExt15(String ext15) {
        this.ext15 = ext15;
    }

    public String getExt16() {
        return ext16;
    }

    public void setExt16(String ext16) {
        this.ext16 = ext16;
    }

    public String getExt17() {
        return ext17;
    }

    public void setExt17(String ext17) {
        this.ext17 = ext17;
    }

    public String getExt18() {
        return ext18;
    }

    public void setExt18(String ext18) {
        this.ext18 = ext18;
    }

    public String getExt19() {
        return ext19;
    }

    public void setExt19(String ext19) {
        this.ext19 = ext19;
    }

    public String getExt20() {
        return ext20;
    }

    public void setExt20(String ext20) {
        this.ext20 = ext20;
    }

    public String getExt21() {
        return ext21;
    }

    public void setExt21(String ext21) {
        this.ext21 = ext21;
    }

    public String getExt22() {
        return ext22;
    }

    public void setExt22(String ext22) {
        this.ext22 = ext22;
    }

    public Boolean getExt23() {
        return ext23;
    }

    public void setExt23(Boolean ext23) {
        this.ext23 = ext23;
    }

    public String getExt24() {
        return ext24;
    }

    public void setExt24(String ext24) {
        this.ext24 = ext24;
    }

    public String getExt25() {
        return ext25;
    }

    public void setExt25(String ext25) {
        this.ext25 = ext25;
    }

    public Boolean getExt26() {
        return ext26;
    }

    public void setExt26(Boolean ext26) {
        this.ext26 = ext26;
    }

    public String getExt27() {
        return ext27;
    }

    public void setExt27(String ext27) {
        this.ext27 = ext27;
    }

    public String getExt28() {
        return ext28;
    }

    public void setExt28(String ext28) {
        this.ext28 = ext28;
    }

    public String getExt29() {
        return ext29;
    }

    public void setExt29(String ext29) {
        this.ext29 = ext29;
    }

    public String getExt30() {
        return ext30;
    }

    public void setExt30(String ext30) {
        this.ext30 = ext30;
    }

    public Boolean getExt31() {
        return ext31;
    }

    public void setExt31(Boolean ext31) {
        this.ext31 = ext31;
    }

    public String getExt32() {
        return ext32;
    }

    public void setExt32(String ext32) {
        this.ext32 = ext32;
    }

    public Boolean getExt33() {
        return ext33;
    }

    public void setExt33(Boolean ext33) {
        this.ext33 = ext33;
    }

    public Boolean getExt34() {
        return ext34;
    }

    public void setExt34(Boolean ext34) {
        this.ext34 = ext34;
    }

    public Boolean getExt35() {
        return ext35;
    }

    public void setExt35(Boolean ext35) {
        this.ext35 = ext35;
    }

    public Boolean getExt36() {
        return ext36;
    }

    public void setExt36(Boolean ext36) {
        this.ext36 = ext36;
    }

    public Boolean getExt37() {
        return ext37;
    }

    public void setExt37(Boolean ext37) {
        this.ext37 = ext37;
    }

    public Boolean getExt38() {
        return ext38;
    }

    public void setExt38(Boolean ext38) {
        this.ext38 = ext38;
    }

    public String getNewsType() {
        // Read by isVideoNews.
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getExt39() {
        return ext39;
    }

    public void setExt39(String ext39) {
        this.ext39 = ext39;
    }

    public String getExt40() {
        return ext40;
    }

    public void setExt40(String ext40) {
        this.ext40 = ext40;
    }

    public String getExt41() {
        return ext41;
    }

    public void setExt41(String ext41) {
        this.ext41 = ext41;
    }

    public String getExt42() {
        return ext42;
    }

    public void setExt42(String ext42) {
        this.ext42 = ext42;
    }

    public Integer getExt43() {
        return ext43;
    }

    public void setExt43(Integer ext43) {
        this.ext43 = ext43;
    }

    public Boolean getExt44() {
        return ext44;
    }

    public void setExt44(Boolean ext44) {
        this.ext44 = ext44;
    }

    public String getExt45() {
        return ext45;
    }

    public void setExt45(String ext45) {
        this.ext45 = ext45;
    }

    public String getExt46() {
        return ext46;
    }

    public void setExt46(String ext46) {
        this.ext46 = ext46;
    }

    public String getExt47() {
        return ext47;
    }

    public void setExt47(String ext47) {
        this.ext47 = ext47;
    }

    public String getExt48() {
        // The same field is also returned by getPublisherUserId.
        return ext48;
    }

    public void setExt48(String ext48) {
        this.ext48 = ext48;
    }

    public Boolean getExt49() {
        return ext49;
    }

    public void setExt49(Boolean ext49) {
        this.ext49 = ext49;
    }

    public Boolean getExt50() {
        return ext50;
    }

    public void setExt50(Boolean ext50) {
        this.ext50 = ext50;
    }

    public Boolean getExt51() {
        return ext51;
    }

    public void setExt51(Boolean ext51) {
        this.ext51 = ext51;
    }

    public Boolean getExt52() {
        return ext52;
    }

    public void setExt52(Boolean ext52) {
        this.ext52 = ext52;
    }

    public Long getExt53() {
        return ext53;
    }

    public void setExt53(Long ext53) {
        this.ext53 = ext53;
    }

    public String getExt54() {
        return ext54;
    }

    public void setExt54(String ext54) {
        this.ext54 = ext54;
    }

    public String getExt55() {
        return ext55;
    }

    public void setExt55(String ext55) {
        this.ext55 = ext55;
    }

    public String getExt56() {
        return ext56;
    }

    public void setExt56(String ext56) {
        this.ext56 = ext56;
    }

    public String getExt57() {
        return ext57;
    }

    public void setExt57(String ext57) {
        this.ext57 = ext57;
    }

    public Boolean getExt58() {
        return ext58;
    }

    public void setExt58(Boolean ext58) {
        this.ext58 = ext58;
    }

    public String getExt59() {
        return ext59;
    }

    public void setExt59(String ext59) {
        this.ext59 = ext59;
    }

    public String getExt60() {
        return ext60;
    }

    public void setExt60(String ext60) {
        this.ext60 = ext60;
    }

    public String getExt61() {
        return ext61;
    }

    public void setExt61(String ext61) {
        this.ext61 = ext61;
    }

    public String getExt62() {
        return ext62;
    }

    public void setExt62(String ext62) {
        this.ext62 = ext62;
    }

    public String getExt63() {
        return ext63;
    }

    public void setExt63(String ext63) {
        this.ext63 = ext63;
    }

    public String getExt64() {
        return ext64;
    }

    public void setExt64(String ext64) {
        this.ext64 = ext64;
    }

    public String getExt65() {
        return ext65;
    }

    public void setExt65(String ext65) {
        this.ext65 = ext65;
    }

    public String getExt66() {
        return ext66;
    }

    public void setExt66(String ext66) {
        this.ext66 = ext66;
    }

    public Boolean getExt67() {
        return ext67;
    }

    public void setExt67(Boolean ext67) {
        this.ext67 = ext67;
    }

    public String getExt68() {
        return ext68;
    }

    public void setExt68(String ext68) {
        this.ext68 = ext68;
    }

    public String getExt69() {
        return ext69;
    }

    public void setExt69(String ext69) {
        this.ext69 = ext69;
    }

    public String getExt70() {
        return ext70;
    }

    public void setExt70(String ext70) {
        this.ext70 = ext70;
    }

    public String getExt71() {
        return ext71;
    }

    public void setExt71(String ext71) {
        this.ext71 = ext71;
    }

    public Boolean getExt72() {
        return ext72;
    }

    public void setExt72(Boolean ext72) {
        this.ext72 = ext72;
    }

    public String getExt73() {
        return ext73;
    }

    public void setExt73(String ext73) {
        this.ext73 = ext73;
    }

    public String getExt74() {
        return ext74;
    }

    public void setExt74(String ext74) {
        this.ext74 = ext74;
    }

    public String getExt75() {
        return ext75;
    }

    public void setExt75(String ext75) {
        this.ext75 = ext75;
    }

    public String getExt76() {
        return ext76;
    }

    public void setExt76(String ext76) {
        this.ext76 = ext76;
    }

    public String getExt77() {
        return ext77;
    }

    public void setExt77(String ext77) {
        this.ext77 = ext77;
    }

    public static boolean isNewsIdEmpty(News news) {
        // TextUtils.isEmpty is true for both a null and a zero-length id, so either counts as
        // empty. The news argument itself must be non-null, or getNewsId throws.
        if(TextUtils.isEmpty(news.getNewsId())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isVideoNews() {
        // The null check comes first, so a null type gives false. The match is exact and
        // case-sensitive: "video_news" gives false.
        return getNewsType() != null && getNewsType().equals("VIDEO_NEWS");
    }

    /**
     * Throws if the entity is not attached to a DAO context.
     */
    private void assertAttached() {
        // Checks only newsDao. attachSession sets newsDao only when it is given a non-null
        // session, so passing this check also means daoSession is set for the query in
        // loadComments.
        if (newsDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Orders by a per-id time from the supplied map, newest first. Equal map times fall back to
     * the create time.
     */
    public static class TimeDescendingComparator implements Comparator<News>{
        /**
         * Looked up by newsId; its values are cast to Long, so any value of another type throws
         * ClassCastException during sorting.
         */
        private Map timeById;

        public TimeDescendingComparator(Map timeById) {
            this.timeById = timeById;
        }

        @Override
        public int compare(News lhs, News rhs) {
            // An id missing from the map, or one mapped to null, is given time 0 through
            // firstNonNull, so such items sort after any item with a positive time.
            long timeLeft = (long) Utilities.firstNonNull((Long) timeById.get(lhs.getNewsId()),0L);
            long timeRight = (long) Utilities.firstNonNull((Long) timeById.get(rhs.getNewsId()),0L);
            // A null create time is likewise treated as 0 for the tie-break.
            long createLeft = (long) Utilities.firstNonNull(lhs.getCreateTime(),0L);
            long createRight = (long) Utilities.firstNonNull(rhs.getCreateTime(),0L);
            if(timeLeft != timeRight) {
                // Larger time first. Example: map {a:200, b:100} gives -1 for (a, b), so a comes
                // before b.
                return timeLeft > timeRight ? -1 : 1;
            }
            // Reached only when the map times are equal, including both 0. The create times are
            // passed right-first, the reverse of the map comparison above.
            return Utilities.compareLongs(createRight,createLeft);
        }
    }

    /**
     * Orders by create time, newest first, with no map and no null fallback.
     */
    public static class CreatedTimeDescendingComparator implements Comparator<News>{

        @Override
        public int compare(News lhs, News rhs) {
            // Auto-unboxing the Long means a null create time on either side throws
            // NullPointerException, so every entity sorted here must carry one.
            long createLeft = lhs.getCreateTime();
            long createRight =rhs.getCreateTime();
            // Example: create times 500 and 300 give -1, so the 500 item comes first; equal times
            // give 0.
            return createLeft> createRight? -1:(createLeft==createRight?0:1);
        }
    }

    /**
     * Orders items by where their newsId appears in a given list of ids.
     */
    public static class HashIdComparator implements Comparator<News>{
        private final int defaultValue;
        /**
         * Maps each id to its position in the list passed to the constructor.
         */
        private Map indexById =new HashMap();

        public HashIdComparator(List idHashes, int defaultValue) {
            this.defaultValue = defaultValue;
            // A null or empty list leaves the map empty, so every item gets defaultValue and the
            // comparator sees them all as equal positions.
            if(!Utilities.isCollectionEmpty(idHashes)) {
                for (int i = 0; i < idHashes.size(); i++) {
                    // Elements are cast to String. If an id appears twice, the later put
                    // overwrites the earlier one, so the last position wins. Example:
                    // ["x","y","x"] maps x to 2 and y to 1.
                    indexById.put((String) idHashes.get(i), i);
                }
            }
        }

        @Override
        public int compare(News lhs, News rhs) {
            // Ids not in the list, including a null newsId, get defaultValue. Example: with ids
            // ["x","y"] and defaultValue 99, x is 0, y is 1 and any other id is 99.
            int indexLeft= (int) Utilities.firstNonNull((Integer) indexById.get(lhs.getNewsId()),defaultValue);
            int indexRight= (int) Utilities.firstNonNull((Integer) indexById.get(rhs.getNewsId()),defaultValue);
            // compareInts receives the two positions, left first.
            return Utilities.compareInts(indexLeft,indexRight);
        }
    }

}
