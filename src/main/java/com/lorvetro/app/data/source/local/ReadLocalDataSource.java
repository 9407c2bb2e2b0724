/*
 * Tracks which stories were read through DBManager's readDb. Read and ReadNews rows are saved,
 * pruned and picked up in limited batches for syncing, and lookups are Observables that query on
 * subscription, except getReadNewsToBeSynced, which returns at once.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.database.dao.ReadNews;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class ReadLocalDataSource {

    private final DBManager dbManager;

    /**
     * Constructor.
     *
     * @param dbManager {@link DBManager} DBManager instance
     */
    public ReadLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public Completable deleteOldRead(int threshold) {
        // The threshold is passed unchanged to readDb.deleteOldRead, and nothing is deleted until
        // subscription.
        return Completable.fromAction(() -> dbManager.readDb.deleteOldRead(threshold));
    }

    public Observable<List<Read>> observeForceReadToBeSynced() {
        return Observable.fromCallable(() -> dbManager.readDb.getForceReadToBeSynced());
    }

    public Observable<List<Read>> observeLatestReadIds(int limit) {
        return Observable.fromCallable(() -> dbManager.readDb.getLatestReadIds(limit));
    }

    public Observable<List<Read>> observeReadsSince(int numOfReads, long creationTime) {
        // Arguments go to getNewsReadCountInTime in the same order, count first and creation time
        // second.
        return Observable.fromCallable(() -> dbManager.readDb.getNewsReadCountInTime(numOfReads, creationTime));
    }

    public Observable<List<ReadNews>> observeReadNewsToBeSynced(int limit) {
        return Observable.fromCallable(() -> dbManager.readDb.getReadNewsToBeSynced(limit));
    }

    /**
     * Returns the list directly on the calling thread, unlike observeReadNewsToBeSynced.
     */
    public List<ReadNews> getReadNewsToBeSynced(int limit) {
        return dbManager.readDb.getReadNewsToBeSynced(limit);
    }

    public Observable<List<Read>> observeReadToBeSynced(int limit) {
        return Observable.fromCallable(() -> dbManager.readDb.getReadToBeSynced(limit));
    }

    public Observable<Boolean> observeIsRead(String hashId) {
        // Compares by identity: any returned object other than the exact Read.EMPTY instance
        // counts as read, even one equal to it.
        return Observable.fromCallable(() -> dbManager.readDb.getNewsRead(hashId) != Read.EMPTY);
    }

    //region Writes.
    public Completable saveReads(List<Read> readList) {
        // The whole list is written by one readDb call when the Completable is subscribed.
        return Completable.fromAction(() -> dbManager.readDb.saveReads(readList));
    }

    public Completable saveReadNews(List<ReadNews> readNewsList) {
        return Completable.fromAction(() -> dbManager.readDb.saveReadNews(readNewsList));
    }
    //endregion
}
