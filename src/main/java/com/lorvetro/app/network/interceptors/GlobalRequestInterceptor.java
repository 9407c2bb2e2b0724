/*
 * Adds device, app, location, attribution and session headers to every request before passing it
 * on. Most values are read from PreferenceManager each time a request is intercepted. Activity
 * state and notification settings come from the application instance. A few headers are added only
 * when their value is present or when a Firebase user is logged in.
 */
package com.lorvetro.app.network.interceptors;

import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalRequestInterceptor implements Interceptor {

    /**
     * Supplies every per-request value: device ids, location, tenant, region, attribution fields,
     * the session count and user ids.
     */
    private final PreferenceManager preferenceManager;

    public GlobalRequestInterceptor(final PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    /**
     * Reads the system setting on each request, so a change to notification permission shows up on
     * the next call. The result is the text "true" or "false".
     */
    private String notificationsEnabled() {
        NotificationManagerCompat notificationsManager = NotificationManagerCompat.from(InShortsApp.getInstance().getApplicationContext());
        return String.valueOf(notificationsManager.areNotificationsEnabled());
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // Reports whether the app currently has started activities. This lets the server tell
        // foreground requests apart from other traffic.
        final String activeRefresh = InShortsApp.getInstance().hasStartedActivities() ? "true" : "false";
        Request request = chain.request();
        // addHeader appends to the headers that are already there, so a header of the same name
        // set by the caller is kept alongside this one. Missing district values are sent as empty
        // strings, and a missing tenant falls back to ENGLISH.
        Request.Builder requestBuilder = request.newBuilder()
                .addHeader("X-DEVICE-ID", preferenceManager.getDeviceId())
                .addHeader("X-OS-TYPE", "ANDROID")
                .addHeader("X-OS-VERSION", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("X-APP-VERSION", String.valueOf(934))
                .addHeader("X-ACTIVE-REFRESH", activeRefresh)
                .addHeader("X-LATITUDE", String.valueOf(preferenceManager.getUserLatitude()))
                .addHeader("X-LONGITUDE", String.valueOf(preferenceManager.getUserLongitude()))
                .addHeader("X-APP-LOCATION", Utilities.firstNonNull(preferenceManager.getCurrentDistrict(), ""))
                .addHeader("X-SUB-DISTRICT-CODE", Utilities.firstNonNull(preferenceManager.getCurrentSubDistrict(), ""))
                .addHeader("x-selected-tenant", Utilities.firstNonNull(preferenceManager.getTenant(), Tenant.ENGLISH).getEnumName())
                .addHeader("X-REGION-ID", preferenceManager.getIndiaRegion().getCode())
                .addHeader("X-TIMEZONE", TimeZone.getDefault().getID())
                .addHeader("X-APPSFLYER-CAMPAIGN", Utils.encodeHeaderValue(preferenceManager.getAppsflyerCampaign()))
                .addHeader("X-APPSFLYER-MEDIA-SOURCE", Utils.encodeHeaderValue(preferenceManager.getAppsflyerMediaSource()))
                .addHeader("X-SESSION-COUNT", String.valueOf(preferenceManager.getSessionCount()))
                .addHeader("X-NOTIFICATION-ENABLED", notificationsEnabled())
                .addHeader("X-APPSFLYER-ADSET", Utils.encodeHeaderValue(preferenceManager.getAppsflyerAdset()))
                .addHeader("X-APPSFLYER-ADID", Utils.encodeHeaderValue(preferenceManager.getAppsflyerAdid()))
                .addHeader("X-APPSFLYER-AD", Utils.encodeHeaderValue(preferenceManager.getAppsflyerCampaignAdgroupName()));
        // The push id header is left out entirely when no id is stored.
        if (preferenceManager.getNotificationPushId() != null) {
            requestBuilder.addHeader("X-PUSH-ID",
                    Utils.encodeHeaderValue(preferenceManager.getNotificationPushId()));
        }
        final String androidId = preferenceManager.getAndroidId();
        // TextUtils.isEmpty treats both null and "" as absent, so neither produces a header.
        if (!TextUtils.isEmpty(androidId)) {
            requestBuilder.addHeader("X-ANDROID-ID",
                    Utils.encodeHeaderValue(androidId));
        }
        // The user id is sent only when a Firebase user is logged in and a non-empty id is stored.
        // Both checks must pass.
        if (FirebaseUserUtils.isLoggedIn()) {
            final String firebaseUserId = preferenceManager.getFirebaseUserId();
            if (!TextUtils.isEmpty(firebaseUserId)) {
                requestBuilder.addHeader("X-USER-ID", firebaseUserId);
            }
        }
        return chain.proceed(requestBuilder.build());
    }
}
