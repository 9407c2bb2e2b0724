/*
 * Stores and deletes feed id rows and lists one tenant and region's rows minus up to two excluded
 * ids; every method logs and swallows its exceptions.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.FeedId;
import com.lorvetro.app.database.dao.FeedIdDao;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FeedIdDb {

    FeedIdDao feedIdDao;

    public FeedIdDb(DaoSession session) {
        feedIdDao = session.getFeedIdDao();
    }

    public void deleteFeedIds(List<FeedId> feedIds) {

        try {
            if (!Utilities.isCollectionEmpty(feedIds)) {
                feedIdDao.deleteInTx(feedIds);
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in deleteFeedIds", ex);
        }
    }

    /**
     * Tenant and region must match exactly, without the null fallback used in DBManager's filters.
     * A null exclusion adds no condition. Under SQL rules a row with a null feed id fails a notEq
     * test, so such rows drop out whenever an exclusion is given. On error the empty list is
     * returned.
     */
    public List<FeedId> getFeedIdsExcept(String feedIdExcept1, String feedIdExcept2, Tenant tenant, Region region) {
        List<FeedId> feedIds = new ArrayList<>();

        try {
            QueryBuilder<FeedId> queryBuilder = feedIdDao.queryBuilder().where(FeedIdDao.Properties.Tenant.eq(tenant.getLanguageCode()))
                    .where(FeedIdDao.Properties.Region.eq(region.getCode()));

            if (feedIdExcept1 != null) {
                queryBuilder.where(FeedIdDao.Properties.FeedId.notEq(feedIdExcept1));
            }

            if (feedIdExcept2 != null) {
                queryBuilder.where(FeedIdDao.Properties.FeedId.notEq(feedIdExcept2));
            }

            feedIds = queryBuilder.list();
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in getFeedIdsExcept", ex);
        }

        return feedIds;
    }

    /**
     * A null argument is ignored; otherwise a row with the same key is replaced.
     */
    public void storeFeedId(FeedId feedId) {
        if (feedId != null) {
            try {
                feedIdDao.insertOrReplace(feedId);
            } catch (Exception ex) {
                LogUtils.logErrorWithThrowable("ReadDb", "exception in storeFeedId", ex);
            }
        }
    }
}
