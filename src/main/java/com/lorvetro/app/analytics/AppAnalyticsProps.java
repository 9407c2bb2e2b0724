/*
 * Answers the analytics SDK's questions about the app, device, user and session. Most getters read
 * through to PreferenceManager, or to the application from InShortsApp.getInstance(), on every
 * call, so they report current values. The state kept here is a session start time fixed at
 * construction, an optional user id, and a context map. getProperties() lays the context map over
 * AnalyticsManager's base properties; setProperty() and mergeContext() feed that map, and a later
 * write to a key replaces an earlier one.
 */
package com.lorvetro.app.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;

import com.lorvetro.analytics.base.BaseAnalyticsProperties;
import com.lorvetro.analytics.segment.analytics.Properties;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's side of the analytics SDK: device, session and tenant details read from the
 * preferences, and the base event properties from the AnalyticsManager. Context merged in by the
 * SDK and properties set on it are added to every properties object handed out.
 */
public class AppAnalyticsProps implements BaseAnalyticsProperties {

    private final PreferenceManager preferenceManager;
    private final AnalyticsManager analyticsManager;
    private final RxBus rxBus;
    /**
     * Extra event properties; they are applied after the base properties, so a key here wins over
     * the same key from getBaseProperties().
     */
    private final Map<String, Object> context = new HashMap<>();
    /**
     * Taken once when this object is built, so getSessionStartTime() reports that moment for as
     * long as this object lives.
     */
    private final long sessionStartTime = System.currentTimeMillis();
    /**
     * Null until setUserId() is called; getAccountId() falls back to the device id while it is
     * null.
     */
    private String userId;

    public AppAnalyticsProps(PreferenceManager preferenceManager, AnalyticsManager analyticsManager, RxBus rxBus) {
        this.preferenceManager = preferenceManager;
        this.analyticsManager = analyticsManager;
        this.rxBus = rxBus;
    }

    private Context app() {
        return InShortsApp.getInstance();
    }

    @Override
    public String getAdvertisingId() {
        return preferenceManager.getAdvertisingId();
    }

    @Override
    public String getAppName() {
        return String.valueOf(app().getApplicationInfo().loadLabel(app().getPackageManager()));
    }

    @Override
    public int getBuildNumber() {
        try {
            // Any failure, such as the package lookup throwing, yields 0 instead of propagating to
            // the SDK.
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getPlatform() {
        return "android";
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public Properties getProperties() {
        Properties properties = analyticsManager.getBaseProperties();
        // Context entries are copied last, so a context value "screen" = "feed" replaces a base
        // "screen" entry.
        properties.putAll(context);
        return properties;
    }

    @Override
    public void setProperty(String key, String value) {
        context.put(key, value);
    }

    @Override
    public String getLocale() {
        return preferenceManager.getTenant().getLocaleCode();
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public int getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    @Override
    public boolean isFirstLaunch() {
        // Counts of 0 and 1 both give true; 2 or more give false.
        return preferenceManager.getSessionCount() <= 1;
    }

    @Override
    public boolean isOptedOut() {
        return false;
    }

    /**
     * The session continuation time the config sets for the session tracker.
     */
    @Override
    public long getContinueSessionMillis() {
        return preferenceManager.getFlurryContinueSession();
    }

    @Override
    public int getSessionCount() {
        return preferenceManager.getSessionCount();
    }

    @Override
    public long getSessionStartTime() {
        return sessionStartTime;
    }

    @Override
    public String getDeviceId() {
        return preferenceManager.getDeviceId();
    }

    @Override
    public Region getRegion() {
        return preferenceManager.getRegion();
    }

    @Override
    public Tenant getTenant() {
        return preferenceManager.getTenant();
    }

    @Override
    public boolean isDebugBuild() {
        // Masking with FLAG_DEBUGGABLE tests that single bit, so other application flags don't
        // affect the result.
        return (app().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public void mergeContext(Map newContext) {
        // A null map is ignored. Keys of any type become strings through String.valueOf, so a key
        // 5 and a key "5" share one entry, and the later one wins.
        if (newContext != null) {
            for (Object key : newContext.keySet()) {
                context.put(String.valueOf(key), newContext.get(key));
            }
        }
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getAccountId() {
        // Before setUserId(), or after setUserId(null), this returns the device id.
        return userId != null ? userId : preferenceManager.getDeviceId();
    }

    @Override
    public boolean isMixpanelEnabled() {
        return preferenceManager.isMixpanelEnabled();
    }

    /**
     * getIdentifier looks the string up by name at run time; if no such resource exists it returns
     * 0, and getString then throws Resources.NotFoundException.
     */
    @Override
    public String getSegmentWriteKey() {
        // The write key resource that Segment's client reads by name (res/values/start.xml).
        return app().getString(app().getResources().getIdentifier("analytics_write_key", "string", app().getPackageName()));
    }

    @Override
    public String getRegistrationIdToss() {
        return preferenceManager.getNotificationPushId();
    }

    @Override
    public boolean getNotifications() {
        return preferenceManager.isNotificationPreferenceEnabled();
    }
}
