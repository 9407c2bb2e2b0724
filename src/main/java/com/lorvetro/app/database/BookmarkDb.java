/*
 * Keeps the local bookmark rows keyed by hash id, each with a bookmarked flag, a synced flag, a
 * time and a type. setBookmarked writes a change as unsynced with the current time.
 * getBookmarksToBeSynced hands the newest unsynced rows to a sync step, save writes rows back, and
 * the two delete methods prune rows marked synced. Every method catches and logs its own
 * exceptions, so callers see null, an empty list or no effect instead of an exception.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.Bookmark;
import com.lorvetro.app.database.dao.BookmarkDao;
import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BookmarkDb {
    BookmarkDao bookmarkDao;

    public BookmarkDb(DaoSession daoSession) {
        this.bookmarkDao = daoSession.getBookmarkDao();
    }

    /**
     * The size check counts every row, synced or not, but only synced rows are deleted. Synced
     * rows are sorted newest first, and those past the first allowedBookmarksCount are removed, at
     * most 1000 per call. Example: allowed 500, 700 rows of which 650 are synced, deletes the 150
     * oldest synced rows; unsynced rows are never touched.
     */
    public void deleteOldSyncedBookmarks(int allowedBookmarksCount) {
        try {
            if ((int) bookmarkDao.count() > allowedBookmarksCount) {
                List<Bookmark> likes = bookmarkDao.queryBuilder()
                        .where(BookmarkDao.Properties.Synced.eq(true))
                        .orderDesc(BookmarkDao.Properties.Time)
                        .offset(allowedBookmarksCount)
                        .limit(1000)
                        .list();
                if (!Utilities.isCollectionEmpty(likes)) {
                    bookmarkDao.deleteInTx(likes);
                }
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("BookmarkDb", "exception in deleteOldSyncedBookmarks", ex);
        }
    }

    /**
     * Removes only rows that are both un-bookmarked and synced, so an un-bookmark still unsynced
     * stays available to getBookmarksToBeSynced.
     */
    public void deleteSyncedUnBookmarks() {
        try {
            List<Bookmark> unLikes = bookmarkDao.queryBuilder()
                    .where(BookmarkDao.Properties.Bookmarked.eq(false))
                    .where(BookmarkDao.Properties.Synced.eq(true))
                    .list();
            if (!Utilities.isCollectionEmpty(unLikes)) {
                bookmarkDao.deleteInTx(unLikes);
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("BookmarkDb", "exception in deleteSyncedUnBookmarks", ex);
        }
    }

    /**
     * greenDAO's unique() gives null for no match and throws for several matches; both end in null
     * here, the second after logging.
     */
    public Bookmark getBookmark(String hashId) {
        Bookmark bookmark = null;
        try {
            bookmark = bookmarkDao.queryBuilder()
                    .where(BookmarkDao.Properties.HashId.eq(hashId))
                    .unique();
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("BookmarkDb", "exception in getBookmark", ex);
        }
        return bookmark;
    }

    public List<Bookmark> getBookmarksByHashIds(List<String> hashIds) {
        return getBookmarksByHashIds(hashIds, false);
    }

    /**
     * Each batch gets a fresh builder from the lambda and queryInBatches adds the hash-id IN
     * clause. With sortByTime the newest-first order holds within each batch of ids, not across
     * batches, because batch results are appended one after another.
     */
    public List<Bookmark> getBookmarksByHashIds(List<String> hashIds, boolean sortByTime) {
        List<Bookmark> result = new ArrayList<>();

        try {
            result = DBManager.queryInBatches(() -> {
                QueryBuilder<Bookmark> queryBuilder = bookmarkDao.queryBuilder();
                if (sortByTime) {
                    queryBuilder.orderDesc(BookmarkDao.Properties.Time);
                }
                return queryBuilder;
            }, BookmarkDao.Properties.HashId, hashIds);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("BookmarkDb", "exception in getBookmarkByHashIds", ex);
        }

        return result;
    }

    public List<Bookmark> getBookmarksToBeSynced(int batchLimit) {
        List<Bookmark> bookmarks = new ArrayList<>();

        try {
            bookmarks = bookmarkDao.queryBuilder()
                    .where(BookmarkDao.Properties.Synced.eq(false))
                    .orderDesc(BookmarkDao.Properties.Time)
                    .limit(batchLimit)
                    .list();
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("BookmarkDb", "exception in getBookmarksToBeSynced", ex);
        }

        return bookmarks;
    }


    /**
     * Returns true only when the write threw, so false means success; insertOrReplaceInTx writes
     * all rows in one transaction.
     */
    public boolean save(List<Bookmark> bookmarks) {
        boolean isSaveFailed = false;
        try {
            bookmarkDao.insertOrReplaceInTx(bookmarks);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("BookmarkDb", "exception in save", ex);
            isSaveFailed = true;
        }
        return isSaveFailed;
    }

    /**
     * An existing row keeps its id, so insertOrReplace overwrites it, while a new row gets a null
     * id and the DAO assigns one. Either way the row becomes unsynced with the current time, which
     * puts it first for getBookmarksToBeSynced. The type argument is used only for a new row.
     */
    public void setBookmarked(String hashId, boolean bookmarked, String type) {
        try {
            long currentTime = System.currentTimeMillis();
            Bookmark currentBookmark = getBookmark(hashId);

            if (currentBookmark == null) {
                currentBookmark = new Bookmark(null, hashId, bookmarked, currentTime, false, type);
            } else {
                currentBookmark.setBookmarked(bookmarked);
                currentBookmark.setSynced(false);
                currentBookmark.setTime(currentTime);
            }

            bookmarkDao.insertOrReplace(currentBookmark);

        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("BookmarkDb", "exception in setNewsBookmarked", ex);
        }
    }
}
