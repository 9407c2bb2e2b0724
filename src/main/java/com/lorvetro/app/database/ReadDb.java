/*
 * Keeps read records and per-card ReadNews entries in two greenDAO tables and serves lookups,
 * pruning and sync queues over them. Reads are keyed by hash id plus a type string, and the
 * helpers for NEWS and CUSTOM_CARD only fix that type. Sync flags drive both the to-be-synced
 * queries and pruning, which deletes only rows already marked synced. Errors are caught and logged
 * inside each method, so callers get empty lists, Read.EMPTY or null instead of exceptions.
 */
package com.lorvetro.app.database;

import android.text.TextUtils;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.database.dao.ReadDao;
import com.lorvetro.app.database.dao.ReadNews;
import com.lorvetro.app.database.dao.ReadNewsDao;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ReadDb {

    ReadDao readDao;
    ReadNewsDao readNewsDao;

    public ReadDb(DaoSession session) {
        this.readDao = session.getReadDao();
        this.readNewsDao = session.getReadNewsDao();
    }

    // A new entry matching a stored one by card and source takes over its id and adds up both times.
    private void mergeReadNews(ReadNews readNews){
        // Only entries that are not yet stored and carry both card and source ids are looked up;
        // anything else is saved unchanged.
        if(readNews != null && readNews.getId() == null &&
                !TextUtils.isEmpty(readNews.getCardId()) &&
                !TextUtils.isEmpty(readNews.getSrcId())) {
            // Two stored rows with the same card and source make unique() throw; nothing here
            // catches it, so saveReadNews logs it and saves none of its batch.
            ReadNews pastRead = readNewsDao.queryBuilder().where(ReadNewsDao.Properties.CardId.eq(readNews.getCardId()),
                    ReadNewsDao.Properties.SrcId.eq(readNews.getSrcId()))
                    .unique();
            // Taking the stored id makes the later insertOrReplace overwrite the stored row, e.g.
            // stored ts 40 and new ts 25 give one row with ts 65; a missing ts counts as 0.
            if(pastRead != null){
                readNews.setId(pastRead.getId());
                readNews.setTs(Utilities.<Long>firstNonNull(pastRead.getTs(), 0l)
                        + Utilities.<Long>firstNonNull(readNews.getTs(), 0l));
            }
        }

    }

    public void deleteOldRead(int threshold) {
        try {
            // The ReadNews pruning below runs under this same Read count check, not under a count
            // of ReadNews rows.
            int count = (int) readDao.count();
            if (count > threshold) {
                // Only synced reads are candidates: newest threshold by session id are kept, then
                // up to 5000 older ones are deleted per call.
                List<Read> reads = readDao.queryBuilder()
                        .where(ReadDao.Properties.Synced.eq(true))
                        .orderDesc(ReadDao.Properties.SessionId)
                        .offset(threshold)
                        .limit(5000)
                        .list();

                if (!Utilities.isCollectionEmpty(reads)) {
                    readDao.deleteInTx(reads);
                }

                // Same rule for ReadNews, ranked by time: synced rows past the newest threshold,
                // at most 5000.
                List<ReadNews> readNews = readNewsDao.queryBuilder()
                        .where(ReadNewsDao.Properties.IsSynced.eq(true))
                        .orderDesc(ReadNewsDao.Properties.Time)
                        .offset(threshold)
                        .limit(5000)
                        .list();

                if(!Utilities.isCollectionEmpty(readNews)){
                    readNewsDao.deleteInTx(readNews);
                }

            }
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in deleteOldRead", e);
        }
    }

    public void deleteReadForNews(List<String> newsIds) {
        try {
            // Deletes reads of every type whose hash id is in the list.
            List<Read> reads = DBManager.<Read>queryInBatches(
                    readDao::queryBuilder, ReadDao.Properties.HashId, newsIds);
            if (!Utilities.isCollectionEmpty(reads)) {
                readDao.deleteInTx(reads);
            }
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in deleteReadForNews", e);
        }
    }

    public Read getCustomCardRead(String hashId) {
        return getRead(hashId, "CUSTOM_CARD");
    }

    public List<Read> getCustomCardReads(List<String> hashIds) {
        return getReads(hashIds, "CUSTOM_CARD");
    }

    public List<Read> getForceReadToBeSynced() {
        List<Read> reads = new ArrayList<>();
        // Cutoff is midnight three days ago; on the 10th at 15:30 it falls on the 7th at 00:00,
        // and only reads with a later feed time are returned whatever their sync flag.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long lastSessionValue = calendar.getTimeInMillis();

        try {
            reads = readDao.queryBuilder()
                    .where(ReadDao.Properties.FeedTime.gt(lastSessionValue))
                    .list();
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in getForceReadToBeSynced", e);
        }
        return reads;
    }

    public List<Read> getLatestReadIds(int limit){
        // On failure the immutable empty list is returned, so callers must not add to it.
        List<Read> reads = Collections.EMPTY_LIST;
        try {
            reads = readDao.queryBuilder()
                    .orderDesc(ReadDao.Properties.FeedTime)
                    .limit(limit)
                    .list();
        }
        catch (Exception e){
            LogUtils.logErrorWithThrowable("ReadDb", "Exception in getLatestReadIds", e);
        }
        return reads;
    }

    public Read getNewsRead(String hashId) {
        return getRead(hashId, "NEWS");
    }

    public List<Read> getNewsReads(List<String> hashIds) {
        return getReads(hashIds, "NEWS");
    }

    public List<Read> getNewsReadCountInTime(int numOfReads, long time) {
        List<Read> reads = null;
        try {
            long count = readDao.count();
            // When the table holds no more than numOfReads rows, every row is returned and time is
            // ignored; e.g. 30 rows with numOfReads 50 returns all 30.
            if (count <= numOfReads) {
                reads = readDao.loadAll();
            }
            else {
                reads = readDao.queryBuilder()
                        .where(ReadDao.Properties.FeedTime.gt(time))
                        .list();
            }
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in getNewsReadCountInTime", e);
        }
        // Null when either query fails.
        return reads;
    }

    public Read getRead(String hashId, String type) {
        Read read = null;
        try {
            read = readDao.queryBuilder().where(ReadDao.Properties.HashId.eq(hashId),
                    ReadDao.Properties.Type.eq(type))
                    .unique();
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in getRead", e);
        }

        // A miss, a duplicate match or a query error all give Read.EMPTY.
        return Utilities.<Read>firstNonNull(read, Read.EMPTY);
    }

    public List<Read> getReads(List<String> hashIds, String type) {
        List<Read> reads = new ArrayList<>();
        try {
            // The type condition is added inside the supplier so every builder it produces filters
            // on this type as well as on the hash ids.
            reads = DBManager.<Read>queryInBatches(
                    () -> readDao.queryBuilder()
                            .where(ReadDao.Properties.Type.eq(type))
                    , ReadDao.Properties.HashId, hashIds);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in getRead", e);
        }
        // A failing query leaves the empty list created above.
        return reads;
    }

    public List<ReadNews> getReadNewsToBeSynced(int limit) {
        List<ReadNews> readNews = new ArrayList<>();
        try {
            // Unordered, so which unsynced rows fill the limit is up to the database.
            readNews = readNewsDao.queryBuilder()
                    .where(ReadNewsDao.Properties.IsSynced.eq(false))
                    .limit(limit)
                    .list();
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in getReadNewsToBeSynced", e);
        }
        return readNews;
    }

    public List<Read> getReadToBeSynced(int limit) {
        List<Read> reads = new ArrayList<>();
        try {
            // Same as getReadNewsToBeSynced, for reads flagged by Synced.
            reads = readDao.queryBuilder()
                    .where(ReadDao.Properties.Synced.eq(false))
                    .limit(limit)
                    .list();
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in getReadToBeSynced", e);
        }
        return reads;
    }

    public void saveReads(List<Read> reads) {
        try {
            // Replaces rows with matching keys in one transaction.
            readDao.insertOrReplaceInTx(reads);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in save", e);
        }
    }

    public void saveReadNews(List<ReadNews> readNews){
        try {
            for (ReadNews read : readNews) {
                // Merging has to happen before the insert so that matching entries take over
                // stored ids and overwrite those rows rather than being added as new ones.
                mergeReadNews(read);
            }
            readNewsDao.insertOrReplaceInTx(readNews);
        }
        catch (Exception e) {
            LogUtils.logErrorWithThrowable("ReadDb", "exception in saveReadNews", e);
        }
    }

}
