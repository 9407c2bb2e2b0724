/*
 * Wraps a greenDAO session's TossReceived, TossSeen and NewsTossed DAOs in per-table query, store
 * and cleanup methods keyed by news code. The constructor pulls the three DAOs from the session
 * once, and every later method works only through those fields. Lookups over several news codes go
 * through DBManager.queryWhereIn, which is given an initializer that creates a query builder for
 * the table. The cleanup methods chain these pieces: removeOldNewsTossed selects NewsTossed rows,
 * collects their news codes, and feeds them to the list lookups so that the matching received and
 * seen rows go too. Facebook cleanup and resetToss touch all three tables.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.models.contact.ContactType;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nis_main_db.DaoSession;
import nis_main_db.NewsTossed;
import nis_main_db.NewsTossedDao;
import nis_main_db.TossReceived;
import nis_main_db.TossReceivedDao;
import nis_main_db.TossSeen;
import nis_main_db.TossSeenDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * This class is used to handle the queries related to toss table
 */
@HanselInclude
public class TossDb {

    /**
     * Every public method catches Exception and logs it through LogUtils instead of rethrowing, so
     * callers learn of a failure only through a return value (false, null or 0) or not at
     * all.
     */
    DaoSession daoSession;

    /**
     * Taken from the session once in the constructor; every method below works through these three
     * DAOs rather than asking the session again.
     */
    TossReceivedDao tossReceivedDao;
    TossSeenDao tossSeenDao;
    NewsTossedDao newsTossedDao;


    /**
     * The session is dereferenced here outside any try block, so unlike the other methods a
     * failing or null session throws to the caller instead of being logged.
     */
    public TossDb(DaoSession daoSession) {
        this.daoSession = daoSession;
        tossReceivedDao = daoSession.getTossReceivedDao();
        tossSeenDao = daoSession.getTossSeenDao();
        newsTossedDao = daoSession.getNewsTossedDao();
    }

    /**
     * Returns true when the call completed and false when it threw, as storeNewsTossed does.
     */
    public boolean updateTossReceived(TossReceived tossReceived) {
        // The record is passed to the DAO unchanged; any exception is reported only as the false
        // return.
        try {
            tossReceivedDao.b(tossReceived);
        } catch (Exception e) {
            LogUtils.logException("TossDb", "exception in updateTossReceived", e);
            return false;
        }

        return true;
    }

    public void updateTossSeenList(Collection<TossSeen> tossSeenCollection) {
        try {
            // An empty collection skips the DAO call entirely. Since the method returns nothing, a
            // caller cannot tell a logged failure from success.
            if (!Utilities.isEmpty(tossSeenCollection)) {
                tossSeenDao.a(tossSeenCollection);
            }
        } catch (Exception e) {
            LogUtils.logException("TossDb", "exception in updateTossSeenList", e);
        }
    }

    /**
     * Returns the list of TossSeen for the specified news code.
     * If no record is found then returns empty list.
     *
     * @param newsCode is used to get the tossSeenList from the database
     */

    public List<TossSeen> getTossSeenForNews(String newsCode) {
        // Starts as null, so when the query throws the caller receives null rather than an empty
        // list.
        List<TossSeen> tossSeenList = null;
        try {
            QueryBuilder<TossSeen> queryBuilder = tossSeenDao.queryBuilder()
                    .where(TossSeenDao.Properties.NewsCode.a(newsCode));
            tossSeenList = queryBuilder.c();
        } catch (Exception e) {
            LogUtils.logException("TossDb", "caught exception in getTossSeenForNews()", e);
        }
        return tossSeenList;
    }


    public List<TossSeen> getTossSeenForNews(List<String> newsCodeList) {
        List<TossSeen> tossSeenList = null;
        try {
            // The anonymous initializer gives DBManager a way to create a TossSeen query builder
            // on demand, paired with the NewsCode property and the codes to match.
            tossSeenList = DBManager.queryWhereIn(new DBManager.QueryBuilderInitializer<TossSeen>() {
                                           @Override
                                           public QueryBuilder<TossSeen> createQueryBuilder() {
                                               return tossSeenDao.queryBuilder();
                                           }
                                       }, TossSeenDao.Properties.NewsCode, newsCodeList
            );
        } catch (Exception e) {
            LogUtils.logException("TossDb", "exception in getTossSeenForNews", e);
        }
        return tossSeenList;
    }


    public int getTossSeenCountForNews(String newsCode) {

        // Stays 0 when the query throws, so a failure looks the same as a news code with no seen
        // records.
        int tossSeenCount = 0;
        try {
            QueryBuilder<TossSeen> queryBuilder = tossSeenDao.queryBuilder()
                    .where(TossSeenDao.Properties.NewsCode.a(newsCode));
            // The long count from the query is narrowed to int before it is returned.
            tossSeenCount = (int) queryBuilder.count();
        } catch (Exception e) {
            LogUtils.logException("TossDb", "caught exception in getTossSeenCountForNews", e);
        }
        return tossSeenCount;
    }


    public int getTossReceivedCountForNews(String newsCode) {

        // As with the seen count, 0 is returned both for no matching rows and for a logged
        // failure.
        int tossReceivedCount = 0;
        try {
            QueryBuilder<TossReceived> queryBuilder = tossReceivedDao.queryBuilder()
                    .where(TossReceivedDao.Properties.NewsCode.a(newsCode));
            tossReceivedCount = (int) queryBuilder.count();
        } catch (Exception e) {
            LogUtils.logException("TossDb", "caught exception in getTossReceivedCountForNews", e);
        }
        return tossReceivedCount;
    }


    public List<TossReceived> getTossReceivedForNews(List<String> newsCodeList) {
        // Null on failure, the same convention as the TossSeen list lookup.
        List<TossReceived> tossReceivedList = null;
        try {
            tossReceivedList = DBManager.queryWhereIn(new DBManager.QueryBuilderInitializer<TossReceived>() {
                                               @Override
                                               public QueryBuilder<TossReceived> createQueryBuilder() {
                                                   return tossReceivedDao.queryBuilder();
                                               }
                                           }, TossReceivedDao.Properties.NewsCode, newsCodeList
            );
        } catch (Exception e) {
            LogUtils.logException("TossDb", "exception in getTossReceivedForNews", e);
        }
        return tossReceivedList;
    }


    public void removeTossRecordsForNews(List<String> newsCodeList) {

        // Seen and received removals sit in separate try blocks, so an exception while clearing
        // TossSeen rows is logged and the TossReceived removal below still runs.
        try {

            List<TossSeen> tossSeens = DBManager.queryWhereIn(new DBManager.QueryBuilderInitializer<TossSeen>() {
                                                       @Override
                                                       public QueryBuilder<TossSeen> createQueryBuilder() {
                                                           return tossSeenDao.queryBuilder();
                                                       }
                                                   }, TossSeenDao.Properties.NewsCode, newsCodeList


            );


            // The delete call is made only when the lookup returned rows.
            if (!Utilities.isEmpty(tossSeens)) {
                tossSeenDao.b(tossSeens);
            }
        } catch (Exception e) {
            LogUtils.logException("TossDb", "caught exception in removeTossRecordsForNews", e);
        }



        // Runs whatever happened in the block above, with the same code list.
        try {

            List<TossReceived> tossReceived = DBManager.queryWhereIn(new DBManager.QueryBuilderInitializer<TossReceived>() {
                                                              @Override
                                                              public QueryBuilder<TossReceived> createQueryBuilder() {
                                                                  return tossReceivedDao.queryBuilder();
                                                              }
                                                          }, TossReceivedDao.Properties.NewsCode, newsCodeList
            );


            if (!Utilities.isEmpty(tossReceived)) {
                tossReceivedDao.b(tossReceived);
            }
        } catch (Exception e) {
            LogUtils.logException("TossDb", "caught exception in removeTossRecordsForNews", e);
        }


    }


    /**
     * This function is used to remove the old toss records.
     */

    public void removeOldTossRecords() {
        try {

            // Counted once up front. With 1199 rows the table is left untouched, while 1200 or
            // more triggers the timestamp-ordered query below.
            long tossSeenCount = tossSeenDao.count();
            // cleanup starts at 1200 records and keeps the first 1000 by timestamp order
            if (tossSeenCount >= 1200L) {
                QueryBuilder<TossSeen> queryBuilder = tossSeenDao.queryBuilder()
                        .b(TossSeenDao.Properties.Timestamp);
                queryBuilder.b(1000);
                queryBuilder.a((int) tossSeenCount);
                List<TossSeen> tossSeens = queryBuilder.c();
                if (!Utilities.isEmpty(tossSeens)) {
                    tossSeenDao.b(tossSeens);
                }
            }
        } catch (Exception e) {
            LogUtils.logException("TossDb", "caught exception in removeOldTossRecords", e);
        }

        // Its own try block, so a failure in the TossSeen cleanup does not stop this one. The
        // threshold here is 150 rows.
        try {
            long tossReceivedCount = tossReceivedDao.count();
            // cleanup starts at 150 records and keeps the first 100 by timestamp order
            if (tossReceivedCount >= 150L) {
                QueryBuilder<TossReceived> queryBuilder = tossReceivedDao.queryBuilder()
                        .b(TossReceivedDao.Properties.Timestamp);
                queryBuilder.b(100);
                queryBuilder.a((int) tossReceivedCount);
                List<TossReceived> tossSeens = queryBuilder.c();
                if (!Utilities.isEmpty(tossSeens)) {
                    tossReceivedDao.b(tossSeens);
                }
            }
        } catch (Exception e) {
            LogUtils.logException("TossDb", "caught exception in removeOldTossRecords", e);
        }
    }


    /**
     * This api is used to remove old tossed news.
     * Also delete toss records corresponding to older news
     *
     * @param maxCount number of tossed news records to keep
     */
    public void removeOldNewsTossed(int maxCount) {

        try {
            // Despite its name, this variable counts NewsTossed rows. It is compared as an int:
            // with maxCount 50, 50 rows do nothing and 51 rows run the query.
            long tossReceivedCount = newsTossedDao.count();
            if ((int) tossReceivedCount > maxCount) {
                QueryBuilder<NewsTossed> queryBuilder = newsTossedDao.queryBuilder()
                        .b(NewsTossedDao.Properties.Timestamp)
                        .b(maxCount)
                        .a(1000);
                List<NewsTossed> tossedList = queryBuilder.c();
                if (!Utilities.isEmpty(tossedList)) {
                    newsTossedDao.b(tossedList);
                    // The news codes of the selected rows drive the follow-up removal of their
                    // TossReceived and TossSeen records.
                    List<String> newsCodeList = new ArrayList<>();
                    for (NewsTossed newsTossed : tossedList) {
                        newsCodeList.add(newsTossed.getNewsCode());
                    }

                    // These helpers catch their own exceptions and return null. A failed lookup
                    // therefore just skips that table's deletion instead of aborting the method.
                    List<TossReceived> tossReceivedList = getTossReceivedForNews(newsCodeList);
                    if (!Utilities.isEmpty(tossReceivedList)) {
                        tossReceivedDao.b(tossReceivedList);
                    }

                    List<TossSeen> tossSeenList = getTossSeenForNews(newsCodeList);
                    if (!Utilities.isEmpty(tossSeenList)) {
                        tossSeenDao.b(tossSeenList);
                    }
                }
            }

        } catch (Exception e) {

            LogUtils.logException("TossDb", "caught exception in removeOldNewsTossed", e);
        }

    }


    /**
     * This api is used to store the news which is tossed by the user
     *
     * @param newsCode code of the tossed news
     */
    public boolean storeNewsTossed(String newsCode) {

        try {
            // Built with a null first argument, the given code, 0 and the current time in
            // milliseconds.
            NewsTossed newsTossed = new NewsTossed(null, newsCode, 0, System.currentTimeMillis());
            newsTossedDao.b(newsTossed);
        } catch (Exception e) {
            LogUtils.logException("TossDb", "exception in storeNewsTossed", e);
            return false;

        }

        return true;
    }


    /**
     * Unlike storeNewsTossed, this returns nothing, so a failure only shows up in the log.
     */
    public void updateNewsTossed(NewsTossed newsTossed) {

        try {
            newsTossedDao.b(newsTossed);
        } catch (Exception e) {
            LogUtils.logException("TossDb", "exception in storeNewsTossed", e);
        }
    }


    public boolean storeNewsTossed(List<NewsTossed> newsTossedList) {

        try {
            // An empty list skips the DAO call and still returns true.
            if (!Utilities.isEmpty(newsTossedList)) {
                newsTossedDao.a(newsTossedList);
            }
        } catch (Exception e) {
            LogUtils.logException("TossDb", "exception in storeNewsTossed", e);
            return false;
        }
        return true;
    }


    /**
     * This api is used to get the news tossed for given newsCode
     *
     * @param newsCode code of the news
     * @return the matching record, or null if the query fails
     */

    public NewsTossed getNewsTossed(String newsCode) {

        NewsTossed newsTossed = null;

        try {
            QueryBuilder<NewsTossed> queryBuilder = newsTossedDao.queryBuilder()
                    .where(NewsTossedDao.Properties.NewsCode.a(newsCode));
            // The single-result query's value is returned as is; a thrown query leaves it null.
            newsTossed = queryBuilder.d();
        } catch (Exception e) {
            LogUtils.logException("TossDb", "exception in getNewsTossed", e);
        }

        return newsTossed;

    }


    public List<NewsTossed> getNewsTossed(List<String> newsCodeList) {

        // Null on failure, the same convention as the other list lookups.
        List<NewsTossed> newsTossedList = null;

        try {
            newsTossedList = DBManager.queryWhereIn(new DBManager.QueryBuilderInitializer<NewsTossed>() {
                                             @Override
                                             public QueryBuilder<NewsTossed> createQueryBuilder() {
                                                 return newsTossedDao.queryBuilder();
                                             }
                                         }, NewsTossedDao.Properties.NewsCode, newsCodeList
            );
        } catch (Exception e) {
            LogUtils.logException("TossDb", "exception in getNewsTossed", e);
        }

        return newsTossedList;

    }

    /**
     * This api is used to cleanup toss data specific to facebook users
     */
    public void removeTossSeenDataForFacebookUsers() {
        try {
            // Every NewsTossed row is loaded, then one TossSeen query runs per row, so the work
            // grows with the number of tossed news.
            List<NewsTossed> tossedList = newsTossedDao.loadAll();
            List<TossSeen> tossSeenDeleteList = new ArrayList<>();
            List<NewsTossed> tossedUpdateList = new ArrayList<>();
            if (!Utilities.isEmpty(tossedList)) {
                for (NewsTossed newsTossed : tossedList) {
                    String newsCode = newsTossed.getNewsCode();
                    // Utilities.getOrDefault supplies 0 as the fallback for the stored count.
                    int currentCount = Utilities.getOrDefault(newsTossed.getCount(), 0);
                    // Matches on the ordinal of ContactType.FACEBOOK together with the news code.
                    // Reordering that enum would change which stored rows match.
                    List<TossSeen> tossSeenList = tossSeenDao.queryBuilder().
                            where(TossSeenDao.Properties.ContactType.a(ContactType.FACEBOOK.ordinal()), TossSeenDao.Properties.NewsCode.a(newsCode)).c();
                    if (!Utilities.isEmpty(tossSeenList)) {
                        tossSeenDeleteList.addAll(tossSeenList);
                        // Each deleted seen row lowers the count by one, with a floor of zero. For
                        // example, count 5 with 3 rows gives 2, and count 2 with 4 rows gives 0.
                        currentCount = Math.max(0, currentCount - tossSeenList.size());
                        // Only changed counts are queued. A count already at 0 with matching rows
                        // stays 0, so its rows are deleted but the NewsTossed record is not
                        // rewritten.
                        if (currentCount != Utilities.getOrDefault(newsTossed.getCount(), 0)) {
                            newsTossed.setCount(currentCount);
                            tossedUpdateList.add(newsTossed);
                        }
                    }
                }

                // Deletions and updates are batched after the loop and share one try block. An
                // exception during the loop therefore writes neither batch.
                if (!Utilities.isEmpty(tossSeenDeleteList)) {
                    tossSeenDao.b(tossSeenDeleteList);
                }

                if (!Utilities.isEmpty(tossedUpdateList)) {
                    newsTossedDao.a(tossedUpdateList);
                }
            }

        } catch (Exception e) {

            LogUtils.logException("TossDb", "exception in removeTossSeenDataForFacebookUsers", e);
        }
    }


    /**
     * This api is used to reset sent, received and sent count
     */
    public void resetToss() {

        try {
            // All three calls share one try block. If an earlier call throws, the later tables are
            // not processed.
            tossSeenDao.g();
            tossReceivedDao.g();
            newsTossedDao.g();
        } catch (Exception e) {
            LogUtils.logException("TossDb", "exception in resetToss", e);
        }
    }
}
