/*
 * Registers this device's FCM token with the app backend and applies the topic changes the backend
 * returns. fetchToken stores a fresh Firebase token and calls registerToken. registerToken pairs
 * the stored token with an installation id, then updates the backend record if an object id is
 * saved, or creates a new one otherwise. Each reply goes through handleRegistrationResponse, which
 * may save the object id, applies topic changes and stamps the sync time. If the server asks for a
 * refresh, it deletes the token instead.
 */
package com.lorvetro.app.fcm;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ParseDataRepository;
import com.lorvetro.app.network.models.parse.RegisterGcmResponse;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FcmRegistration {

    private static final String TAG = "FcmRegistration";
    PreferenceManager preferenceManager;
    AnalyticsManager analyticsManager;
    ParseDataRepository parseRepository;

    public FcmRegistration(PreferenceManager preferenceManager, AnalyticsManager analyticsManager, ParseDataRepository parseRepository) {
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
        this.parseRepository = parseRepository;
    }

    /**
     * Only deletes the token; a failure is logged and not retried.
     */
    private void hardRefresh() {
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                LogUtils.logErrorWithThrowable(TAG, "exception in hardRefresh", task.getException());
            }
        });
    }

    /**
     * Each list has its own try block, so a failure while unsubscribing does not block
     * subscribing. Null or empty lists are skipped, and errors are dropped.
     */
    private void updateTopics(RegisterGcmResponse response) {
        if (response != null) {
            try {
                final List<String> channelsToUnsubscribe = response.getChannelsToUnsubscribe();
                if (!Utilities.isCollectionEmpty(channelsToUnsubscribe)) {
                    for (String s : channelsToUnsubscribe) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(s);
                    }
                }
            } catch (Exception ignored) {
            }
            try {
                final List<String> channelsToSubscribe = response.getChannelsToSubscribe();
                if (!Utilities.isCollectionEmpty(channelsToSubscribe)) {
                    for (String s : channelsToSubscribe) {
                        FirebaseMessaging.getInstance().subscribeToTopic(s);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    private boolean handleRegistrationResponse(String token, RegisterGcmResponse response, boolean isUpdate) {
        // The id is saved only on first registration; an update keeps the stored id.
        if (!isUpdate && !TextUtils.isEmpty(response.getObjectId())) {
            preferenceManager.setGcmRegistrationObjectId(response.getObjectId());
        }
        Boolean refreshToken = Utilities.firstNonNull(response.getRefreshToken(), Boolean.FALSE);
        // With the "null" placeholder token, a refresh request is ignored. Otherwise the token is
        // deleted, and the topic changes and sync time are skipped.
        if (!"null".equals(token) && refreshToken) {
            hardRefresh();
            return false;
        }

        updateTopics(response);

        // We successfully registered GCM in server, or we sent a GCM update request
        if (isUpdate || !TextUtils.isEmpty(response.getObjectId())) {
            // A register reply without an object id stamps no time, though its topics were still
            // applied.
            preferenceManager.setGcmTokenSentToServerTime(System.currentTimeMillis());
        }
        analyticsManager.sendNotificationRegistered();
        return true;
    }

    public void fetchToken() {
        // The token is stored first because registerToken reads it from preferences instead of
        // taking it as an argument.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String token = task.getResult();
                preferenceManager.setFcmRegistrationToken(token);
                registerToken();
            } else {
                LogUtils.logError(TAG, "exception in getting instanceId");
            }
        });
    }

    public void registerToken() {
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
            // The token is read inside the callback, so a token saved while the id was pending is
            // the one sent.
            final String gcmOldToken = preferenceManager.getFcmRegistrationToken();
            if (task.isSuccessful()) {
                String uuid = task.getResult();
                // Falls back to the stored installation id, then to a newly generated one that is
                // not saved here.
                if (TextUtils.isEmpty(uuid)) {
                    uuid = preferenceManager.getInstallationId();
                    if (TextUtils.isEmpty(uuid)) {
                        uuid = Utilities.generateUuid();
                    }
                }
                // An absent token becomes the string "null", so the empty check below never fails
                // and a registration is still sent.
                String currentToken = !TextUtils.isEmpty(gcmOldToken) ? gcmOldToken : "null";
                String objectId = preferenceManager.getGcmRegistrationObjectId();

                // This is negative when the stored sync time lies ahead of the clock.
                final long timeSinceLastSync = System.currentTimeMillis() - preferenceManager.getGcmTokenSentToServerTime();
                final boolean confusedTime = timeSinceLastSync < 0;
                if (!confusedTime) {
                    // update gap is stored in hours
                    final long gcmUpdateMillis = preferenceManager.getGcmUpdateGapHours() * 3600000L;
                    final boolean shouldSyncNow = timeSinceLastSync >= gcmUpdateMillis;
                }

                if (!TextUtils.isEmpty(currentToken)) {
                    // A saved object id means the backend already holds a record, so it is
                    // updated; otherwise a new one is registered.
                    if (!TextUtils.isEmpty(objectId)) {
                            // The call runs on the io scheduler and replies are handled in
                            // doOnNext. The empty subscribe handlers keep logged errors from
                            // reaching RxJava's global error handler.
                            parseRepository.updateGcmRegistration(objectId, currentToken, uuid)
                                    .subscribeOn(Schedulers.io())
                                    .doOnNext(registerGcmResponse -> handleRegistrationResponse(currentToken, (RegisterGcmResponse) registerGcmResponse, true))
                                    .doOnError(throwable -> {
                                        LogUtils.logErrorWithThrowable(TAG, "Exception in update gcm token on server", (Throwable) throwable);
                                    }).subscribe(registerGcmResponse -> { }, throwable -> { });

                    } else {
                        parseRepository.registerGcm(currentToken, uuid)
                                .subscribeOn(Schedulers.io())
                                .doOnNext(registerGcmResponse -> handleRegistrationResponse(currentToken, (RegisterGcmResponse) registerGcmResponse, false))
                                .doOnError(throwable -> {
                                    LogUtils.logErrorWithThrowable(TAG, "Exception in register gcm token on server", (Throwable) throwable);
                                }).subscribe(registerGcmResponse -> { }, throwable -> { });
                    }

                }
            } else {
                LogUtils.logErrorWithThrowable(TAG, "unable to get instance id", task.getException());
            }
        });
    }
}
