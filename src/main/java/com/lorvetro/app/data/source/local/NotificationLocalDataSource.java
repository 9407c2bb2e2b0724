/*
 * Wraps the received-notification table of DBManager in RxJava types. Lookups are Observables that
 * query when subscribed and emit one result, and writes are Completables, except getReceived,
 * which queries at once on the calling thread.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.NotificationReceived;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class NotificationLocalDataSource {

    private final DBManager dbManager;

    public NotificationLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public Completable deleteExpiredNotifications() {
        // one day in milliseconds
        return Completable.fromAction(() -> dbManager.notificationReceivedDb.removeOlderThan(86400000L));
    }

    public Observable<List<NotificationReceived>> observeAllNotifications() {
        // One-shot despite the name: fromCallable emits the list once and completes, so later
        // changes are not pushed to the subscriber.
        return Observable.fromCallable(() -> dbManager.notificationReceivedDb.getAll());
    }

    public Observable<List<NotificationReceived>> observeNotifications(String groupId) {
        return Observable.fromCallable(() -> dbManager.notificationReceivedDb.getVisibleByGroupId(groupId));
    }

    public Observable<NotificationReceived> observeReceived(String pushId) {
        return Observable.fromCallable(() -> dbManager.notificationReceivedDb.getByPushId(pushId));
    }

    public NotificationReceived getReceived(String source) {
        // Same lookup as observeReceived, but synchronous; the argument is passed on as the push
        // id.
        return dbManager.notificationReceivedDb.getByPushId(source);
    }

    public Completable saveReceived(NotificationReceived notificationReceived) {
        // Saving goes through update, and nothing is written until the Completable is subscribed.
        return Completable.fromAction(() -> dbManager.notificationReceivedDb.update(notificationReceived));
    }
}
