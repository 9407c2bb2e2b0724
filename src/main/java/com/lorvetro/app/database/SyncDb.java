/*
 * Keeps per-news sync records keyed by hash id in one greenDAO table, with lookups by single or
 * many hash ids, batch storage and deletion. removeOldSyncRecords caps the table by time, keeping
 * the newest rows. Errors are logged, and lookups then return null.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.NewsSync;
import com.lorvetro.app.database.dao.NewsSyncDao;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SyncDb {

    private static final String TAG = "SyncDb";

    NewsSyncDao newsSyncDao;

    public SyncDb(DaoSession session) {
        newsSyncDao = session.getNewsSyncDao();
    }

    // keeps the newest `limit` records and deletes up to 5000 older ones per call
    public void removeOldSyncRecords(int limit) {
        try {
            // Example: limit 1000 and 7500 rows. Sorting newest first and skipping 1000 selects
            // 5000 rows to delete, and the 1500 still over the limit go on a later call.
            int number = (int) newsSyncDao.count();
            if(number > limit) {
                QueryBuilder<NewsSync> qb = newsSyncDao.queryBuilder();
                qb.orderDesc(NewsSyncDao.Properties.Time);
                qb.offset(limit);
                qb.limit(5000);
                List list = qb.list();

                if(!Utilities.isCollectionEmpty(list)) {
                    newsSyncDao.deleteInTx(list);
                }
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in removeOldSyncRecords", e);
        }
    }

    /**
     * null means no match or an error; more than one row with this hash id makes unique() throw,
     * which also ends in null.
     */
    public NewsSync getNewsSync(String hashId) {
        try {
            QueryBuilder<NewsSync> qb = newsSyncDao.queryBuilder();
            qb.where(NewsSyncDao.Properties.HashId.eq(hashId));
            return qb.unique();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewsSync", e);
        }
        return null;
    }

    /**
     * null, not an empty list, signals a failed lookup.
     */
    public List getNewsSyncByHashIds(List hashIds) {
        try {
            List<NewsSync> syncList = DBManager.queryInBatches(
                    ()->newsSyncDao.queryBuilder(),
                    NewsSyncDao.Properties.HashId, hashIds
            );
            return syncList;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNewsSync", e);
        }
        return null;
    }


    /**
     * Empty or null input skips the transaction; existing records with the same key are replaced.
     */
    public void storeNewsSync(List<NewsSync> newsSyncList) {
        try {
            if (!Utilities.isCollectionEmpty(newsSyncList)) {
                newsSyncDao.insertOrReplaceInTx(newsSyncList);
            }
        } catch(Exception e){
            LogUtils.logErrorWithThrowable(TAG, "exception in storeNewsSync", e);
        }
    }

    /**
     * Loads the matching records so deleteInTx has entities, and skips the delete when none are
     * found.
     */
    public void removeSyncForNews(List hashIds) {
        try {
            List<NewsSync> newsSyncList = DBManager.queryInBatches(
                    newsSyncDao::queryBuilder,
                    NewsSyncDao.Properties.HashId, hashIds
            );
            if (!Utilities.isCollectionEmpty(newsSyncList)) {
                newsSyncDao.deleteInTx(newsSyncList);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in removeSyncForNews", e);
        }
    }
}
