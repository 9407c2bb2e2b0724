package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.Read;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

/**
 * Single shared instance that reads and writes read markers through dbManager.readDb.
 */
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

    public Completable markAsRead(int id) {
        return Completable.fromAction(() -> dbManager.readDb.markAsRead(id));
    }

    public Observable observeAllReads() {
        return Observable.fromCallable(() -> dbManager.readDb.getAllReads());
    }

    public Observable observeReadsByType(int type) {
        return Observable.fromCallable(() -> dbManager.readDb.getReadsByType(type));
    }

    public Observable observeReadsSince(int type, long creationTime) {
        return Observable.fromCallable(() -> dbManager.readDb.getReadsSince(type, creationTime));
    }

    public Observable observeReadsOfType(int localType) {
        return Observable.fromCallable(() -> dbManager.readDb.getReadsOfType(localType));
    }

    /**
     * Returns the list directly on the calling thread, unlike observeReadsOfType.
     */
    public List observeReadsOfTypeValue(int localType) {
        return dbManager.readDb.getReadsOfType(localType);
    }

    public Observable observeReadCount(int localType) {
        return Observable.fromCallable(() -> dbManager.readDb.getReadCount(localType));
    }

    public Observable observeIsRead(String hashId) {
        // A hash id counts as read when getRead returns anything other than the Read.EMPTY
        // sentinel, compared by reference.
        return Observable.fromCallable(() -> dbManager.readDb.getRead(hashId) != Read.EMPTY);
    }

    //region Writes.
    public Completable saveReads(List<Read> readList) {
        return Completable.fromAction(() -> dbManager.readDb.saveReads(readList));
    }

    public Completable deleteReads(List<Read> readList) {
        return Completable.fromAction(() -> dbManager.readDb.deleteReads(readList));
    }
    //endregion
}
