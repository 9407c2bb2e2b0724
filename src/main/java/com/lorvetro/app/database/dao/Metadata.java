/*
 * Holds one entry's data as a mutable set of nullable fields, filled by a long positional
 * constructor, a short constructor for a subset, or single setters, and read back through getters.
 * Two nested comparators order entries. RankComparator uses score alone. MyFeedComparator uses
 * open count first, then, in sort mode 0, an eligibility test built from favorite, pinned, expiry
 * time and last-opened time, and finally score. Neither constructor sets pinned, createdTime,
 * lastOpenedTime or expiryTime. Callers who want an entry to count as eligible must therefore call
 * setPinned and setLastOpenedTime, and may call setExpiryTime, before sorting.
 */
package com.lorvetro.app.database.dao;

import com.lorvetro.app.utils.Utilities;

import java.util.Comparator;

/**
 * Every field has a boxed type, so any of them may be null. Getters return the stored reference
 * and setters assign it without checks, so null handling falls to readers such as the comparators
 * below.
 */
public class Metadata {

    /**
     * Assigned by the long constructor or setRecordId. The short constructor leaves it null.
     */
    private Long recordId;

    private String title;

    private Integer priority;

    private String author;

    private String coverUrl;

    /**
     * Read by both comparators, which pass 0 to Utilities.firstNonNull as the fallback for a null
     * score.
     */
    private Integer score;

    private Integer level;

    /**
     * Read by isEligible, where a true value makes the entry ineligible and a null value is given
     * false as its fallback.
     */
    private Boolean favorite;

    private String language;

    private String filePath;

    private Boolean hidden;

    private String genre;

    private String series;

    private Long sizeBytes;

    private String publisher;

    private String isbn;

    private String format;

    private String subtitle;

    /**
     * The short constructor leaves this null even though it takes an argument named summary. Only
     * the long constructor and setSummary assign it.
     */
    private String summary;

    private String thumbnailUrl;

    private String sourceUrl;

    private String mimeType;

    private String checksum;

    private String copyright;

    private String description;

    private String keywords;

    private String editor;

    private String translator;

    private String illustrator;

    private String coverImagePath;

    private Boolean downloaded;

    private String chapter;

    private String volume;

    private String edition;

    private String region;

    private String category;

    private String tags;

    private String location;

    private String notes;

    private String remarks;

    private String origin;

    private String reviewer;

    private String reference;

    private Boolean locked;

    private String seriesIndex;

    private Boolean archived;

    private String ownerName;

    private String shelf;

    private String folder;

    private String dueDate;

    private String bookmark;

    private String progress;

    private String cachedName;

    /**
     * Primary key of MyFeedComparator, with 0 as the fallback for null. It is compared with right
     * before left, the reverse of the score comparison.
     */
    private Integer openCount;

    private Long modifiedTime;

    private Long accessTime;

    private Integer viewCount;

    private String displayName;

    /**
     * Not a long-constructor parameter, so only setPinned assigns it. isEligible requires it to be
     * true.
     */
    private Boolean pinned;

    private Boolean syncPending;

    private Boolean deleted;

    private Boolean expired;

    private Boolean visible;

    private String sortKey;

    private String cacheKey;

    private String hashKey;

    private String groupKey;

    private String parentKey;

    private String siblingKey;

    private String thumbPath;

    private String coverPath;

    private Boolean printable;

    /**
     * Receives the long constructor's userNote argument or the short constructor's summary
     * argument.
     */
    private String userNote;

    private String barcode;

    private String extraInfo;

    private String lastError;

    /**
     * Neither constructor assigns it; only setCreatedTime does. Among the shown methods, only its
     * getter reads it.
     */
    private Long createdTime;

    /**
     * isEligible requires this to be non-null and strictly below rangeEnd. There is no lower
     * bound, so a value below rangeStart still qualifies. Only setLastOpenedTime assigns it.
     */
    private Long lastOpenedTime;

    /**
     * In isEligible a null value passes the expiry test. Otherwise the value must lie strictly
     * between rangeStart and rangeEnd. Only setExpiryTime assigns it.
     */
    private Long expiryTime;

    /**
     * Arguments are positional and follow the field declaration order, except that pinned,
     * createdTime, lastOpenedTime and expiryTime are not taken and stay null. Many neighbouring
     * parameters share a type, so two swapped arguments still compile. Keep call sites matched to
     * this order.
     */
    public Metadata(Long recordId, String title, Integer priority, String author, String coverUrl, Integer score, Integer level, Boolean favorite, String language, String filePath, Boolean hidden, String genre, String series, Long sizeBytes, String publisher, String isbn, String format, String subtitle, String summary, String thumbnailUrl, String sourceUrl, String mimeType, String checksum, String copyright, String description, String keywords, String editor, String translator, String illustrator, String coverImagePath, Boolean downloaded, String chapter, String volume, String edition, String region, String category, String tags, String location, String notes, String remarks, String origin, String reviewer, String reference, Boolean locked, String seriesIndex, Boolean archived, String ownerName, String shelf, String folder, String dueDate, String bookmark, String progress, String cachedName, Integer openCount, Long modifiedTime, Long accessTime, Integer viewCount, String displayName, Boolean syncPending, Boolean deleted, Boolean expired, Boolean visible, String sortKey, String cacheKey, String hashKey, String groupKey, String parentKey, String siblingKey, String thumbPath, String coverPath, Boolean printable, String userNote, String barcode, String extraInfo, String lastError) {
        this.recordId = recordId;
        this.title = title;
        this.priority = priority;
        this.author = author;
        this.coverUrl = coverUrl;
        this.score = score;
        this.level = level;
        this.favorite = favorite;
        this.language = language;
        this.filePath = filePath;
        this.hidden = hidden;
        this.genre = genre;
        this.series = series;
        this.sizeBytes = sizeBytes;
        this.publisher = publisher;
        this.isbn = isbn;
        this.format = format;
        this.subtitle = subtitle;
        this.summary = summary;
        this.thumbnailUrl = thumbnailUrl;
        this.sourceUrl = sourceUrl;
        this.mimeType = mimeType;
        this.checksum = checksum;
        this.copyright = copyright;
        this.description = description;
        this.keywords = keywords;
        this.editor = editor;
        this.translator = translator;
        this.illustrator = illustrator;
        this.coverImagePath = coverImagePath;
        this.downloaded = downloaded;
        this.chapter = chapter;
        this.volume = volume;
        this.edition = edition;
        this.region = region;
        this.category = category;
        this.tags = tags;
        this.location = location;
        this.notes = notes;
        this.remarks = remarks;
        this.origin = origin;
        this.reviewer = reviewer;
        this.reference = reference;
        this.locked = locked;
        this.seriesIndex = seriesIndex;
        this.archived = archived;
        this.ownerName = ownerName;
        this.shelf = shelf;
        this.folder = folder;
        this.dueDate = dueDate;
        this.bookmark = bookmark;
        this.progress = progress;
        this.cachedName = cachedName;
        this.openCount = openCount;
        this.modifiedTime = modifiedTime;
        this.accessTime = accessTime;
        this.viewCount = viewCount;
        this.displayName = displayName;
        this.syncPending = syncPending;
        this.deleted = deleted;
        this.expired = expired;
        this.visible = visible;
        this.sortKey = sortKey;
        this.cacheKey = cacheKey;
        this.hashKey = hashKey;
        this.groupKey = groupKey;
        this.parentKey = parentKey;
        this.siblingKey = siblingKey;
        this.thumbPath = thumbPath;
        this.coverPath = coverPath;
        this.printable = printable;
        this.userNote = userNote;
        this.barcode = barcode;
        this.extraInfo = extraInfo;
        this.lastError = lastError;
    }

    /**
     * Fills only the listed fields. recordId, summary and every field not named here stay null, so
     * the object has no id until setRecordId runs.
     */
    public Metadata(String title, Integer priority, String author, String coverUrl, Integer score, Integer level, Boolean favorite, String language, String filePath, Boolean hidden, String cachedName, Integer openCount, String summary, String barcode) {
        this.title = title;
        this.priority = priority;
        this.author = author;
        this.coverUrl = coverUrl;
        this.score = score;
        this.level = level;
        this.favorite = favorite;
        this.language = language;
        this.filePath = filePath;
        this.hidden = hidden;
        this.cachedName = cachedName;
        this.openCount = openCount;
        // The argument named summary carries the actions JSON, which the long form stores in
        // userNote.
        this.userNote = summary;
        this.barcode = barcode;
    }

    public String getRegion() {
        return this.region;
    }

    public String getShelf() {
        return this.shelf;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getHashKey() {
        return this.hashKey;
    }

    /**
     * Overwrites whatever the short constructor copied here from its summary argument.
     */
    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public String getCacheKey() {
        return this.cacheKey;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public void setModifiedTime(Long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getLocation() {
        return this.location;
    }

    public void setAccessTime(Long accessTime) {
        this.accessTime = accessTime;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getTags() {
        return this.tags;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSiblingKey() {
        return this.siblingKey;
    }

    public void setIllustrator(String illustrator) {
        this.illustrator = illustrator;
    }

    /**
     * The only way to set pinned. Without a call here getPinned stays null, and isEligible returns
     * false for this entry.
     */
    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public String getFolder() {
        return this.folder;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * A null value, including never calling this, keeps the entry out of the eligible group in
     * MyFeedComparator's mode 0.
     */
    public void setLastOpenedTime(Long lastOpenedTime) {
        this.lastOpenedTime = lastOpenedTime;
    }

    public String getDueDate() {
        return this.dueDate;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public String getDescription() {
        return this.description;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * createdTime is set only here. No comparator reads it.
     */
    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    /**
     * Example with rangeStart 100 and rangeEnd 200: an expiry of 150 keeps the entry eligible,
     * while 100 or 200 excludes it because both bounds are exclusive.
     */
    public void setExpiryTime(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getLastError() {
        return this.lastError;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getCategory() {
        return this.category;
    }

    public void setOpenCount(Integer openCount) {
        this.openCount = openCount;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public String getEdition() {
        return this.edition;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getCopyright() {
        return this.copyright;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public String getSortKey() {
        return this.sortKey;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setSizeBytes(Long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setTranslator(String translator) {
        this.translator = translator;
    }

    public void setSyncPending(Boolean syncPending) {
        this.syncPending = syncPending;
    }

    public String getOrigin() {
        return this.origin;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getGroupKey() {
        return this.groupKey;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getParentKey() {
        return this.parentKey;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setPrintable(Boolean printable) {
        this.printable = printable;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return this.title;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setSeriesIndex(String seriesIndex) {
        this.seriesIndex = seriesIndex;
    }

    /**
     * Returns null for objects built with the short constructor until setRecordId runs.
     */
    public Long getRecordId() {
        return this.recordId;
    }

    public void setDownloaded(Boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getGenre() {
        return this.genre;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Writes the summary field, not userNote, which is where the short constructor's summary
     * argument is stored.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Boolean getDeleted() {
        return this.deleted;
    }

    public void setCachedName(String cachedName) {
        this.cachedName = cachedName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Holds the short constructor's summary argument when the object was built that way.
     */
    public String getUserNote() {
        return this.userNote;
    }

    public Integer getViewCount() {
        return this.viewCount;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getCoverImagePath() {
        return this.coverImagePath;
    }

    public Long getModifiedTime() {
        return this.modifiedTime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    public Long getAccessTime() {
        return this.accessTime;
    }

    /**
     * May return null. Both comparators replace null with 0, so a null score and a score of 0 are
     * compared as the same number.
     */
    public Integer getScore() {
        return this.score;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public String getBarcode() {
        return this.barcode;
    }

    public String getFormat() {
        return this.format;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getIllustrator() {
        return this.illustrator;
    }

    /**
     * Returns null unless setPinned has been called, since neither constructor assigns pinned.
     */
    public Boolean getPinned() {
        return this.pinned;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    /**
     * Null unless setLastOpenedTime has run.
     */
    public Long getLastOpenedTime() {
        return this.lastOpenedTime;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    /**
     * Any value other than true, null included, lets the entry pass the favorite part of
     * isEligible.
     */
    public Boolean getFavorite() {
        return this.favorite;
    }

    public void setSiblingKey(String siblingKey) {
        this.siblingKey = siblingKey;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public Long getCreatedTime() {
        return this.createdTime;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getChapter() {
        return this.chapter;
    }

    /**
     * Null unless setExpiryTime has run, which isEligible accepts as passing the expiry test.
     */
    public Long getExpiryTime() {
        return this.expiryTime;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getVolume() {
        return this.volume;
    }

    public String getProgress() {
        return this.progress;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * May return null. MyFeedComparator uses 0 in its place before comparing.
     */
    public Integer getOpenCount() {
        return this.openCount;
    }

    public String getBookmark() {
        return this.bookmark;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public String getReviewer() {
        return this.reviewer;
    }

    public String getSeries() {
        return this.series;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReference() {
        return this.reference;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public Integer getPriority() {
        return this.priority;
    }

    public Boolean getArchived() {
        return this.archived;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public Long getSizeBytes() {
        return this.sizeBytes;
    }

    public Boolean getExpired() {
        return this.expired;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getTranslator() {
        return this.translator;
    }

    public Boolean getSyncPending() {
        return this.syncPending;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getEditor() {
        return this.editor;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Boolean getLocked() {
        return this.locked;
    }

    public String getPublisher() {
        return this.publisher;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCoverPath() {
        return this.coverPath;
    }

    public String getIsbn() {
        return this.isbn;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public Boolean getPrintable() {
        return this.printable;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getThumbPath() {
        return this.thumbPath;
    }

    public String getSeriesIndex() {
        return this.seriesIndex;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public Boolean getDownloaded() {
        return this.downloaded;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCachedName() {
        return this.cachedName;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    /**
     * The only way to give an id to an object built with the short constructor.
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Boolean getHidden() {
        return this.hidden;
    }

    public Integer getLevel() {
        return this.level;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * Orders by open count, then in mode 0 by eligibility, then by score. Eligibility only breaks
     * ties in open count and never overrides a difference in it.
     */
    public static class MyFeedComparator implements Comparator<Metadata> {

        /**
         * Exclusive lower bound on expiryTime in isEligible. lastOpenedTime is not checked against
         * it.
         */
        private long rangeStart;

        /**
         * Exclusive upper bound on both expiryTime and lastOpenedTime in isEligible.
         */
        private long rangeEnd;

        /**
         * Only the value 0 turns on the eligibility step. Every other value goes straight from
         * open count to score.
         */
        private int sortMode;

        /**
         * The range is not validated. With rangeStart 100 and rangeEnd 101, no whole expiryTime
         * fits strictly between them, so only entries with a null expiry can be eligible.
         */
        public MyFeedComparator(long rangeStart, long rangeEnd, int sortMode) {
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
            this.sortMode = sortMode;
        }

        /**
         * True only when favorite is not true, pinned is true, expiryTime is null or strictly
         * inside the range, and lastOpenedTime is set and below rangeEnd.
         */
        private boolean isEligible(Metadata entry) {
            Long expiryTime = entry.getExpiryTime();
            Long lastOpenedTime = entry.getLastOpenedTime();
            // Example with range 100 to 200: favorite null, pinned true, expiry 150 and last
            // opened 20 is eligible. Expiry 250, or lastOpenedTime null, is not.
            return !Utilities.firstNonNull(entry.getFavorite(), false) && Utilities.firstNonNull(entry.getPinned(), false) && (expiryTime == null || (expiryTime > rangeStart && expiryTime < rangeEnd)) && lastOpenedTime != null && lastOpenedTime < rangeEnd;
        }

        @Override
        public int compare(Metadata left, Metadata right) {
            // Null scores and open counts fall back to 0 before any comparison.
            int leftScore = Utilities.firstNonNull(left.getScore(), 0);
            int rightScore = Utilities.firstNonNull(right.getScore(), 0);
            int leftOpenCount = Utilities.firstNonNull(left.getOpenCount(), 0);
            int rightOpenCount = Utilities.firstNonNull(right.getOpenCount(), 0);
            // Eligibility and score are consulted only when the open counts are equal.
            if (leftOpenCount == rightOpenCount) {
                // In mode 0, entries that are not eligible sort ahead of eligible ones.
                if (sortMode == 0) {
                    // Both sides are tested, and only a mismatch decides the order. When both are
                    // eligible or both are not, control falls through to the score comparison.
                    boolean leftEligible = isEligible(left);
                    boolean rightEligible = isEligible(right);
                    if (leftEligible != rightEligible) {
                        // Example: equal open counts of 4 in mode 0, left eligible and right not,
                        // gives 1, which places left after right regardless of score.
                        return leftEligible ? 1 : -1;
                    }

                }

                // Example: open counts 4 and 4 with no eligibility mismatch, and scores 7 and 2,
                // evaluates compareInts(7, 2). RankComparator gives the same result for these two
                // entries.
                return Utilities.compareInts(leftScore, rightScore);
            } else {
                // Arguments are swapped relative to the score comparison, so open counts order in
                // the opposite direction to scores. Example: left 5 and right 3 evaluates
                // compareInts(3, 5), and eligibility is never checked.
                return Utilities.compareInts(rightOpenCount, leftOpenCount);
            }

        }
    }

    /**
     * Compares by score alone with 0 for null, like MyFeedComparator's last step. The two
     * therefore agree on any pair with equal open counts when sortMode is not 0.
     */
    public static class RankComparator implements Comparator<Metadata> {
        @Override
        public int compare(Metadata metadata, Metadata metadata2) {
            // Every other field, open count and eligibility included, is ignored here.
            return Utilities.compareInts(Utilities.firstNonNull(metadata.getScore(), 0), Utilities.firstNonNull(metadata2.getScore(), 0));
        }
    }
}
