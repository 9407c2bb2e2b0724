/*
 * Turns the two 12-hour times picked on screen into strings via Utilities.formatDateString and
 * wraps them in the notification preference models. It sends them through the user data repository
 * off the main thread. Only a true reply records analytics, stores both strings in preferences and
 * calls onSuccess; a false reply or a thrown error reaches onError instead.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.network.models.notification.NotificationPauseDuration;
import com.lorvetro.app.network.models.notification.NotificationPreference;
import com.lorvetro.app.network.models.notification.NotificationPreferences;
import com.lorvetro.app.ui.base.BaseFragmentVM;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PauseNotificationFragmentVM extends BaseFragmentVM<PauseNotificationFragmentNavigator> {

    /**
     * These fields are package-private so that the members injector in this package can assign
     * them. They stay null until the constructor's inject call.
     */
    UserDataRepository userDataRepository;
    PreferenceManager preferenceManager;
    AnalyticsManager analyticsManager;

    private final Tenant tenant;

    public PauseNotificationFragmentVM(PauseNotificationFragmentNavigator navigator, Context context, Activity activity) {

        super(navigator, context, activity);

        // Must come before the next line, since preferenceManager is null until injection assigns
        // it.
        InShortsApp.getInstance().getAppComponent().inject(this);

        // The tenant is read once, so a later tenant change in preferences is not seen by this
        // instance.
        this.tenant = preferenceManager.getTenant();
    }

    public Tenant getTenant() {

        return tenant;
    }

    public void savePauseDuration(String startTimeFormat, int startTimeHours, int startTimeMinutes,
                                  int durationMinutes, int durationHours, String durationTimeFormat) {

        // Minutes are joined unpadded, so 9, 5 and a marker give "9:5 " followed by the marker.
        // That string is passed with the patterns "hh:mm a" and "HH:mm".
        String formattedStartTime = Utilities.formatDateString(startTimeHours + ":" + startTimeMinutes + " " + startTimeFormat,
                "hh:mm a", "HH:mm");

        // The second time is formatted the same way and is stored below as the pause end time.
        String formattedDuration = Utilities.formatDateString(durationHours + ":" + durationMinutes + " " + durationTimeFormat,
                "hh:mm a", "HH:mm");

        NotificationPauseDuration startDuration = new NotificationPauseDuration(formattedStartTime,
                formattedDuration);

        NotificationPreference topicPreference = new NotificationPreference(startDuration);

        NotificationPreferences preferences = new NotificationPreferences(topicPreference);

        // The request runs on the io scheduler and results arrive on the main thread, where the
        // navigator updates the UI. The subscription is kept in disposables.
        disposables.add(userDataRepository.updateNotificationPreferences(preferences)

                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(saved -> {

                    // If the server returns false, no preference changes and the error
                    // callback runs.
                    if (saved) {
                        analyticsManager.sendNotificationPausedTime(
                                formattedStartTime, formattedDuration, preferenceManager.isNotificationPreferenceEnabled());
                        preferenceManager.setNotificationPauseStartTime(formattedStartTime);
                        preferenceManager.setNotificationPauseEndTime(formattedDuration);

                        data.onSuccess();
                    } else {
                        data.onError((String) null);
                    }

                }, throwable -> {

                    // The failure is logged under a fixed screen tag with the throwable's message,
                    // which may be null, before the screen is told.
                    analyticsManager.sendNotificationPrefUpdateFailed(
                            throwable.getMessage(), "Pause Notification");

                    data.onError(throwable.getMessage());
                }));
    }
}
