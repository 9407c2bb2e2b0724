/*
 * Reads and writes received-push records through greenDAO: lookup by group or by push id, a full
 * load, an age-based purge and an insert-or-replace. Every method catches and logs exceptions. The
 * queries then fall back to an empty list or NotificationReceived.EMPTY, and update returns true
 * when the write fails.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.NotificationReceived;
import com.lorvetro.app.database.dao.NotificationReceivedDao;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Contains helper methods to interact with notification received table
 */
public class NotificationReceivedDb {
    private static final String TAG = "NrDb";

    /* dao */
    NotificationReceivedDao notificationReceivedDao;

    public NotificationReceivedDb(DaoSession daoSession) {
        notificationReceivedDao = daoSession.getNotificationReceivedDao();
    }

    // get visible notifications for given group_id
    public List<NotificationReceived> getVisibleByGroupId(String groupId) {
        // The two where clauses are combined with AND, so only rows of this group that are marked
        // visible are returned.
        List<NotificationReceived> notifications = new ArrayList<>();
        try {
            return notificationReceivedDao.queryBuilder()
                    .where(NotificationReceivedDao.Properties.GroupId.eq(groupId))
                    .where(NotificationReceivedDao.Properties.Visible.eq(true))
                    .list();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getVisibleNotificationReceivedByGroupId()", e);
        }
        return notifications;
    }

    // gets record with the requested push-id
    public NotificationReceived getByPushId(String pushId) {
        NotificationReceived notificationReceived = null;
        try {
            QueryBuilder<NotificationReceived> qb = notificationReceivedDao.queryBuilder();
            qb.where(NotificationReceivedDao.Properties.PushId.eq(pushId));
            // unique() throws when more than one row shares the push id; that case is logged and
            // EMPTY is returned.
            notificationReceived = qb.unique();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNotificationReceived()", e);
        }
        // A missing or failed lookup gives NotificationReceived.EMPTY, never null.
        return Utilities.firstNonNull(notificationReceived, NotificationReceived.EMPTY);
    }

    public List<NotificationReceived> getAll() {
        List<NotificationReceived> receivedArrayList = new ArrayList<>();
        try {
            // On failure, the empty list created above is returned instead.
            return notificationReceivedDao.loadAll();
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getNotificationReceived()", e);
        }
        return receivedArrayList;
    }

    /**
     * Clears data older than provided duration (in millis).
     * @param duration the duration beyond which data is considered obsolete
     */
    public void removeOlderThan(long duration) {
        try {
            // For example, a duration of 86400000 at a current time of 1000000000000 gives a
            // boundary of 999913600000, and rows with Time strictly below it are purged.
            long boundary = System.currentTimeMillis() - duration;
            QueryBuilder<NotificationReceived> qb = notificationReceivedDao.queryBuilder();
            qb.where(NotificationReceivedDao.Properties.Time.lt(boundary));
            List<NotificationReceived> obsolete = qb.list();
            // This check skips the delete call when nothing is old enough.
            if (!Utilities.isCollectionEmpty(obsolete)) {
                notificationReceivedDao.deleteInTx(obsolete);
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in removeNotificationReceived", e);
        }
    }

    // inserts given push info into db table
    public boolean update(NotificationReceived received) {
        try {
            // Any existing row with the same key is replaced.
            notificationReceivedDao.insertOrReplace(received);
            return false;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(TAG, "exception in updateNotificationReceived", e);

            return true;
        }
    }
}
