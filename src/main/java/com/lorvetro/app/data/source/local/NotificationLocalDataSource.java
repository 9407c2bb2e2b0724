package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.NotificationReceived;

import io.reactivex.Completable;
import io.reactivex.Observable;

import javax.inject.Singleton;

/**
 * Single shared instance that reads and writes received notifications through DBManager.
 */
@Singleton
public class NotificationLocalDataSource {

    private final DBManager dbManager;

    public NotificationLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * The age limit is 24 × 60 × 60 × 1000 = 86400000 ms.
     */
    public Completable deleteExpiredNotifications() {
        // one day in milliseconds
        return Completable.fromAction(() -> dbManager.notificationReceivedDb.deleteOlderThan(86400000L));
    }

    public Observable observeAllNotifications() {
        return Observable.fromCallable(() -> dbManager.notificationReceivedDb.getAll());
    }

    public Observable observeNotifications(String source) {
        return Observable.fromCallable(() -> dbManager.notificationReceivedDb.getNotifications(source));
    }

    public Observable observeReceived(String source) {
        return Observable.fromCallable(() -> dbManager.notificationReceivedDb.getReceived(source));
    }

    /**
     * Reads synchronously on the calling thread, unlike observeReceived.
     */
    public NotificationReceived getReceived(String source) {
        return dbManager.notificationReceivedDb.getReceived(source);
    }

    public Completable saveReceived(NotificationReceived notificationReceived) {
        return Completable.fromAction(() -> dbManager.notificationReceivedDb.save(notificationReceived));
    }
}
