/*
 * Declares the one analytics interface the app calls: generic events, events for a single provider
 * (AppsFlyer, Facebook, Firebase, Mixpanel), app-open milestone events from the 2nd to the 90th
 * day, user property and trait updates, screen names, flushes and activity lifecycle hooks.
 * Callers get an implementation from AnalyticsSDK's LiveData after init.
 */
package com.lorvetro.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorvetro.analytics.segment.analytics.Properties;
import com.lorvetro.analytics.segment.analytics.Traits;
import com.lorvetro.core.Tenant;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;
import java.util.Set;

public interface AnalyticsCore {
  void trackNewsShared(String newsId, String modeType, String source, Tenant tenant);

  /**
   * Same as trackAll with Mixpanel included.
   */
  void trackEvent(String eventName, Properties eventProperties);

  /**
   * In the implementation only sessionIndex 1 records anything; any other value does nothing.
   */
  void updateUserProperties(Activity activity, int sessionIndex);

  void trackNotificationShown(String hashId, String title, String type);

  void flushMixpanel();

  void trackAppsFlyerEvent(String event, Map params);

  void trackFacebookStandardEvent(String standardEvent);

  void flushFacebookEvents();

  void trackMixpanelEvent(String eventName, Properties eventProperties);

  void onActivityCreated(Activity activity);

  void trackFirebaseEvent(String eventName);

  void trackFirebaseEventWithBundle(String eventName, Bundle parameters);

  void trackAppOpened14thDay();

  void trackFirebaseOpened7thDay();

  void updateMixpanelUserProperties();

  void trackFacebookPurchase(BigDecimal orderValue, Currency currency, Bundle params);

  /**
   * Sends one event to several providers; the boolean decides whether Mixpanel also gets it, with
   * the shared properties merged in.
   */
  void trackAll(String eventName, Properties eventProperties, boolean toMixpanel);

  void trackFacebookEvent(String eventName);

  void trackAppsFlyerFirstOpen(Application application);

  void trackAppShared(String source, String destination);

  void trackFirebaseOpened14thDay();

  /**
   * allowedKeys is passed to the Facebook parameter sanitizer together with the converted
   * properties.
   */
  void trackFacebookEventWithProperties(String eventName, Properties parameters, Set allowedKeys);

  void setCurrentScreen(String name, Activity activity);

  void trackFacebookEventNamed(String standardEvent);

  void trackFacebookBundle(Bundle bundle);

  void trackAppsFlyerOpened2ndDay();

  void onActivityPaused(Activity activity);

  void onActivityResumed(Activity activity);

  void onActivityStopped(Activity activity);

  void trackFacebookContentView(String contentIdentifier, Tenant language, Properties properties);

  void trackAppsFlyerOpened30thDay();

  void trackTimeSpent(int cardPosition, String category, long timeSpent);

  void trackAppsFlyerOpened7thDay();

  void trackFacebookOpened2ndDay();

  void trackFacebookOpened7thDay();

  void trackFirebaseOpened90thDay();

  void trackFirebaseOpened30thDay();

  void updateSegmentTraits(Traits userTraits);

  void trackAppsFlyerOpened90thDay();

  void trackFirebaseOpened2ndDay();
}
