/*
 * Holds one bookmark row: a hashId, nullable bookmarked and synced flags, a time and a card type.
 * A nested comparator sorts bookmarks with the largest time first.
 */
package com.lorvetro.app.database.dao;

import com.lorvetro.app.utils.Utilities;

import java.util.Comparator;

/**
 * Bookmark entity mapped to table "BOOKMARK".
 */
public class Bookmark {

    private Long id;
    private String hashId;
    private Boolean bookmarked;
    private Long time;
    private Boolean synced;
    private String cardType;

    public Bookmark(Long id, String hashId, Boolean bookmarked, Long time, Boolean synced, String cardType) {
        this.id = id;
        this.hashId = hashId;
        this.bookmarked = bookmarked;
        this.time = time;
        this.synced = synced;
        this.cardType = cardType;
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

    public Boolean getBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(Boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Puts larger time values first and treats a missing time as 0. For times 200, null and 100
     * the order is 200, 100, null. Comparing with a branch instead of subtracting the two longs
     * avoids overflow when the values are far apart.
     */
    public static class TimeDescendingComparator implements Comparator<Bookmark> {

        @Override
        public int compare(Bookmark bookmark1, Bookmark bookmark2) {
            long a = Utilities.firstNonNull(bookmark1.getTime(), 0L);
            long b = Utilities.firstNonNull(bookmark2.getTime(), 0L);
            if (a != b) {
                return a > b ? -1 : 1;
            }
            return 0;
        }
    }
}
