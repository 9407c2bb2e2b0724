/*
 * Keeps local like records for news items keyed by hash id, each with a liked flag, a synced flag
 * and a time. The records follow the same lifecycle as bookmarks: stored, fetched in batches while
 * unsynced, then pruned once synced. Unlike BookmarkDb, the list getters return null, not an empty
 * list, when their query throws.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.NewsLiked;
import com.lorvetro.app.database.dao.NewsLikedDao;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

public class LikeDb {
    DaoSession daoSession;

    NewsLikedDao newsLikedDao;

    public LikeDb(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.newsLikedDao = daoSession.getNewsLikedDao();
    }

    /**
     * The check counts every row, but only synced rows past the newest allowedSavedLikes by time
     * are deleted, up to 1000 per call. Example: allowed 200 with 250 synced rows deletes the
     * oldest 50; if only 150 of the 250 are synced, nothing is deleted.
     */
    public void deleteOldSyncedLikes(int allowedSavedLikes) {
        try {
            if ((int) newsLikedDao.count() > allowedSavedLikes) {
                List<NewsLiked> likes = newsLikedDao.queryBuilder()
                        .where(NewsLikedDao.Properties.Synced.eq(true))
                        .orderDesc(NewsLikedDao.Properties.Time)
                        .offset(allowedSavedLikes)
                        .limit(1000)
                        .list();
                if (!Utilities.isCollectionEmpty(likes)) {
                    newsLikedDao.deleteInTx(likes);
                }
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("LikeDb", "exception in deleteOldSyncedLikes", ex);
        }
    }

    /**
     * Removes only rows that are both unliked and synced, so an unlike still waiting to be sent is
     * kept.
     */
    public void deleteSyncedUnlikes() {
        try {
            List<NewsLiked> unLikes = newsLikedDao.queryBuilder()
                    .where(NewsLikedDao.Properties.Liked.eq(false))
                    .where(NewsLikedDao.Properties.Synced.eq(true))
                    .list();
            if (!Utilities.isCollectionEmpty(unLikes)) {
                newsLikedDao.deleteInTx(unLikes);
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("LikeDb", "exception in deleteSyncedUnlikes", ex);
        }
    }

    /**
     * No match or a query error gives null; several matches make unique() throw, which also ends
     * in null.
     */
    public NewsLiked getNewsLiked(String hashId) {
        NewsLiked newsLiked = null;

        try {
            newsLiked = newsLikedDao.queryBuilder()
                    .where(NewsLikedDao.Properties.HashId.eq(hashId))
                    .unique();
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("LikeDb", "exception in getNewsLiked", ex);
        }

        return newsLiked;
    }

    /**
     * Returns null, not an empty list, if a batch query throws.
     */
    public List<NewsLiked> getNewsLikedByHashIds(List<String> hashIds) {
        List<NewsLiked> newsLikes = null;
        try {
            newsLikes = DBManager.queryInBatches(() -> newsLikedDao.queryBuilder(), NewsLikedDao.Properties.HashId, hashIds);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("LikeDb", "exception in getNewsLiked", ex);
        }

        return newsLikes;
    }

    /**
     * A null synced flag counts as unsynced. There is no ordering, so which rows fill the batch
     * limit is not fixed.
     */
    public List<NewsLiked> getNewsLikedToBeSynced(int batchLimit) {
        List<NewsLiked> newsLiked = null;

        try {
            newsLiked = newsLikedDao.queryBuilder()
                    .whereOr(NewsLikedDao.Properties.Synced.isNull(), NewsLikedDao.Properties.Synced.eq(false))
                    .limit(batchLimit)
                    .list();
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("LikeDb", "exception in getNewsLikedToBeSynced", ex);
        }

        return newsLiked;
    }

    /**
     * Deletes only synced records for the given ids, looked up in batches of up to 800 ids;
     * unsynced records for those ids are kept.
     */
    public void removeLikeRecordsForNews(List<String> hashIds) {
        try {
            List<NewsLiked> newsLikes = DBManager.queryInBatches(() -> {
                return newsLikedDao.queryBuilder().where(NewsLikedDao.Properties.Synced.eq(true));
            }, NewsLikedDao.Properties.HashId, hashIds);

            if (!Utilities.isCollectionEmpty(newsLikes)) {
                newsLikedDao.deleteInTx(newsLikes);
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("LikeDb", "exception in removeLikeRecordsForNews", ex);
        }
    }

    /**
     * An empty list is skipped; otherwise all rows are written in one transaction, replacing rows
     * with the same key.
     */
    public void storeNewsLiked(List<NewsLiked> newsLiked) {
        try {
            if (!Utilities.isCollectionEmpty(newsLiked)) {
                newsLikedDao.insertOrReplaceInTx(newsLiked);
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("LikeDb", "exception in storeNewsLiked", ex);
        }
    }
}
