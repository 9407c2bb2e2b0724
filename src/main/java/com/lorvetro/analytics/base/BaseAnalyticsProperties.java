/*
 * Declares what an analytics implementation must report about the device, app build, session,
 * locale, region, tenant and account, along with opt-out, Mixpanel and notification flags. Most
 * members are getters; setProperty, mergeContext and setUserId are the only mutators, and
 * mergeContext takes a raw Map, so its key and value types go unchecked at compile time.
 */
package com.lorvetro.analytics.base;

import com.lorvetro.analytics.segment.analytics.Properties;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.Map;

public interface BaseAnalyticsProperties {

    String getAdvertisingId();

    String getAppName();

    int getBuildNumber();

    String getPlatform();

    String getCountry();

    Properties getProperties();

    void setProperty(String key, String value);

    String getLocale();

    String getOsVersion();

    int getScreenDensity();

    boolean isFirstLaunch();

    boolean isOptedOut();

    long getContinueSessionMillis();

    int getSessionCount();

    long getSessionStartTime();

    String getDeviceId();

    Region getRegion();

    Tenant getTenant();

    boolean isDebugBuild();

    void mergeContext(Map newContext);

    void setUserId(String userId);

    String getAccountId();

    boolean isMixpanelEnabled();

    String getSegmentWriteKey();

    String getRegistrationIdToss();

    boolean getNotifications();
}
