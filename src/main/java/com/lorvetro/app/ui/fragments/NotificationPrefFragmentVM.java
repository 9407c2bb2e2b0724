/*
 * Runs the notification settings screen. It flips the master notification switch and single
 * sub-notification toggles by sending a NotificationPreferences update through UserDataRepository,
 * then reports each outcome to the navigator and to analytics. The constructor injects the
 * dependencies before it reads preferenceManager. loadSubNotificationStates must run before
 * updateSubNotification, so that the cached list holds entries whose keys can match. A successful
 * sub-update replaces the matching cached entry and writes the whole list back to preferences as
 * JSON. Requests run on the io scheduler and results are handled on the main thread, with each
 * subscription added to the inherited disposables.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.models.notifications.SubNotificationState;
import com.lorvetro.app.network.models.notification.NotificationPreference;
import com.lorvetro.app.network.models.notification.NotificationPreferences;
import com.lorvetro.app.network.models.notification.SubNotificationsInfo;
import com.lorvetro.app.ui.base.BaseFragmentVM;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationPrefFragmentVM extends BaseFragmentVM<NotificationPrefFragmentNavigator> {

    /**
     * Cached sub-notification states matched by getInfo().getKey(). The list starts empty and
     * loadSubNotificationStates replaces it. It supplies the state to roll back to on failure and
     * is the source written back to preferences after a successful update.
     */
    List<SubNotificationState> subNotificationStates = new ArrayList<>();

    /**
     * Set by the app component's inject call in the constructor, not by any constructor argument.
     */
    UserDataRepository userDataRepository;
    AnalyticsManager analyticsManager;
    PreferenceManager preferenceManager;

    /**
     * Read once from preferences at construction and used to pick the tenant-specific error
     * string.
     */
    private final Tenant tenant;

    public NotificationPrefFragmentVM(NotificationPrefFragmentNavigator navigator,
                                      Context context,
                                      Activity activity) {
        super(navigator, context, activity);
        // Injection must come first, because the next line reads the injected preferenceManager.
        InShortsApp.getInstance().getAppComponent().inject(this);
        this.tenant = preferenceManager.getTenant();
    }

    /**
     * Inverts the stored master preference. The request carries the opposite of the current value,
     * and the navigator is told twice: once with the second argument true when the request starts,
     * and again with false after the server accepts it. Example: a stored true sends false, then
     * on success stores false and sends the notifications-off event.
     */
    public void toggleNotifications(){
        boolean notificationPreference = preferenceManager.isNotificationPreferenceEnabled();
        NotificationPreferences notificationPreferences = new NotificationPreferences(
            new NotificationPreference(!notificationPreference, null));
        this.navigator.onPauseStateChanged(!notificationPreference, true);
        this.disposables.add(
            this.userDataRepository.updateNotificationPreferences(notificationPreferences
                ).doOnError(Throwable::printStackTrace )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // A false result leaves the stored preference unchanged and shows the
                        // error.
                        if(result){
                            // The local preference changes only after the server confirms, so a
                            // false result or an error keeps the stored value.
                            preferenceManager.setNotificationPreferenceEnabled(!notificationPreference);
                            if(!notificationPreference) {
                                analyticsManager.sendNotificationsOn();
                            }
                            else {
                                analyticsManager.sendNotificationsOff();
                            }
                            this.navigator.onPauseStateChanged(!notificationPreference, false);
                        } else {
                            this.navigator.onError(Utilities.getTenantString(
                                context, tenant, R.string.notification_update_error));
                        }}, error -> {
                        // A thrown error, unlike a false result, also logs a failed-update event
                        // with the error message and the source label.
                        analyticsManager.sendNotificationPrefUpdateFailed(error.getMessage(), "Notification Switch");
                        this.navigator.onError(Utilities.getTenantString(
                            context, tenant, R.string.notification_update_error));
                    })
        );
    }

    /**
     * Sends one sub-notification toggle. The state is marked LOADING and shown, then a request is
     * sent holding only this entry's enabled flag, key and label. On success the navigator gets
     * the COMPLETE state; on failure it gets the cached state for the same key. States without
     * info are ignored.
     */
    void updateSubNotification(SubNotificationState subNotificationState){
        if(subNotificationState.getInfo() == null){
            return;
        }

        //last valid subnotification state
        SubNotificationState lastValidSubNotificationState = subNotificationStates.stream().filter(state ->
            state.getInfo() != null
        ).filter(state ->
            Objects.equals(state.getInfo().getKey(), subNotificationState.getInfo().getKey())
        ).findFirst().orElse(null);

        // The cached entry with the same key was looked up before this point, so a rollback sends
        // whatever the cache held. If no cached entry shares the key, the rollback sends null.
        subNotificationState.setState("LOADING");
        this.navigator.onSubNotificationUpdated(subNotificationState);

        // Copies the key and label from the incoming state and takes its enabled flag, so the
        // server receives the toggled value.
        SubNotificationsInfo updatedInfo = new SubNotificationsInfo(
            subNotificationState.isEnabled(),
            subNotificationState.getInfo().getKey(),
            subNotificationState.getInfo().getLabelText());

        //update it in the server
        NotificationPreferences notificationPreferences = new NotificationPreferences(
            new NotificationPreference(
                null,
                null,
                ListUtils.wrapInList(updatedInfo)
            )
        );
        // A false result and an error both hand the cached state back through
        // onSubNotificationToggled. Only an error also sends an analytics event.
        this.disposables.add(
            this.userDataRepository.updateNotificationPreferences(notificationPreferences)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // A false result sends no analytics and restores the last valid state.
                        if(result){
                            // The cache and preferences are updated before the success event is
                            // sent.
                            updateSubNotificationState(subNotificationState);
                            analyticsManager.sendNotificationsToggled(subNotificationState.getInfo().getKey(),
                                subNotificationState.isEnabled(),
                                "notification_settings",
                                true);
                        } else {
                            this.navigator.onSubNotificationToggled(lastValidSubNotificationState);
                        }}, error -> {
                        // The same toggle event is sent, with its last argument false to mark the
                        // failure.
                        analyticsManager.sendNotificationsToggled(subNotificationState.getInfo().getKey(),
                            subNotificationState.isEnabled(),
                            "notification_settings",
                            false);
                        this.navigator.onSubNotificationToggled(lastValidSubNotificationState);
                    })
        );
    }

    public Tenant getTenant() {
        return tenant;
    }

    /**
     * Rebuilds the cache from the JSON stored in preferences. It replaces the list object instead
     * of editing the old one.
     */
    void loadSubNotificationStates(){
        List<SubNotificationsInfo> subNotificationsInfoList = SubNotificationsInfo.Companion.jsonToList(preferenceManager.getPreferenceSubNotifications());
        this.subNotificationStates = SubNotificationState.Companion.subNotificationsInfoListtoNotificationStateList(subNotificationsInfoList);
    }

    /**
     * Puts the given state object in place of each cached entry with the same key and leaves
     * entries without info alone. It then serialises the whole list back to preferences and marks
     * the state COMPLETE for the navigator. If no key matches, the list is unchanged but is still
     * written back.
     */
    private void updateSubNotificationState(SubNotificationState subNotificationState){
        if(subNotificationState.getInfo() == null){
            return;
        }
        subNotificationStates.replaceAll(state -> {
            if(state.getInfo() == null) return state;
            if(Objects.equals(state.getInfo().getKey(), subNotificationState.getInfo().getKey())){
                return subNotificationState;
            }
            return state;
        });
        List<SubNotificationsInfo> subNotificationsInfoList =
            SubNotificationState.Companion.subNotificationsStateListtoSubNotificationsInfoList(subNotificationStates);
        preferenceManager.setPreferenceSubNotifications(SubNotificationsInfo.Companion.listToJson(subNotificationsInfoList));
        subNotificationState.setState("COMPLETE");
        this.navigator.onSubNotificationUpdated(subNotificationState);
    }
}
