/*
 * Gives screens access to received notifications stored locally and to two remote notification
 * endpoints. Reads return Observables from the local store and writes return Completables.
 * markAsRead and addIfAbsent each combine a read with a save. getNotificationsByType and
 * markAsRead handle a missing type before the local store is queried.
 */
package com.lorvetro.app.data.source;

import android.text.TextUtils;

import com.lorvetro.app.data.source.local.NotificationLocalDataSource;
import com.lorvetro.app.data.source.remote.NotificationRemoteDataSource;
import com.lorvetro.app.database.dao.NotificationReceived;
import com.lorvetro.app.network.models.notification.NotificationModel;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class NotificationDataRepository
{
    private final NotificationLocalDataSource localDataSource;

    private final NotificationRemoteDataSource remoteDataSource;

    public NotificationDataRepository(
            NotificationLocalDataSource localDataSource,
            NotificationRemoteDataSource remoteDataSource)
    {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    public Completable clearNotifications()
    {
        return localDataSource.deleteExpiredNotifications();
    }

    public Observable<List<NotificationReceived>> getNotifications()
    {
        return localDataSource.observeAllNotifications();
    }

    public Observable<List<NotificationReceived>> getNotificationsByType(String notificationType)
    {
        // A null type yields one empty list instead of a store query; an empty string is not
        // caught here and goes to the store.
        if (notificationType == null) {
            return Observable.just(Collections.<NotificationReceived>emptyList());
        }
        return localDataSource.observeNotifications(notificationType);
    }

    public Observable<NotificationReceived> observeNotifications(String notificationType)
    {
        return localDataSource.observeReceived(notificationType);
    }

    public NotificationReceived getNotification(String notificationType)
    {
        return localDataSource.getReceived(notificationType);
    }

    public Completable markAsRead(String notificationType)
    {
        // A null or empty type completes at once without touching the store.
        if (TextUtils.isEmpty(notificationType)) {
            return Completable.complete();
        }
        // Each emitted record that has content is hidden and saved again; records with empty
        // content are skipped. The Completable finishes when the observed stream does.
        return observeNotifications(notificationType)
                .filter(notificationReceived -> !NotificationReceived.isContentEmpty(notificationReceived))
                .flatMapCompletable(notificationReceived -> {
                    notificationReceived.setVisible(false);
                    return localDataSource.saveReceived(notificationReceived);
                });
    }

    public Observable fetchNotificationsRemote()
    {
        return remoteDataSource.getParseNotifications();
    }

    public Observable<NotificationModel> fetchNotificationsLatest()
    {
        return remoteDataSource.getUserStreakPoll();
    }

    public Completable saveNotification(NotificationReceived notificationReceived)
    {
        return localDataSource.saveReceived(notificationReceived);
    }

    /**
     * Emits false when a stored notification already has this content. Otherwise it saves a new
     * record holding only the content and emits true once the save completes. The check runs again
     * for every list the local store emits.
     */
    public Observable<Boolean> addIfAbsent(String text)
    {
        return getNotifications()
                .flatMap(notificationReceiveds -> {
                    for (NotificationReceived notificationReceived : notificationReceiveds) {
                        if (notificationReceived.getContent().equals(text)) {
                            return Observable.just(false);
                        }
                    }
                    NotificationReceived notificationReceived = new NotificationReceived(null, text, null,
                            null, null, null,
                            null, null, null,
                            null, null, null);
                    return (saveNotification(notificationReceived).andThen(Observable.just(true)));
                });
    }
}
