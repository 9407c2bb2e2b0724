/*
 * Implements AnalyticsCore by sending each call on to Segment, Firebase, Facebook app events,
 * AppsFlyer, comScore, Flurry or Mixpanel. The constructor reads the Application and the shared
 * BaseAnalyticsProperties from the AnalyticsSDK singleton, then sets each provider up once, with
 * the advertising id as the user identity. Provider handles live in fields: mixpanel and
 * facebookEvents can stay null and are checked before use, and most send methods wrap the provider
 * call in try/catch and only log a failure. trackAll is the shared path for generic events. The
 * other methods each target one provider, often after turning Properties into a Bundle, Map or
 * JSONObject.
 */
package com.lorvetro.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.lorvetro.analytics.base.BaseAnalyticsProperties;
import com.lorvetro.analytics.segment.analytics.Properties;
import com.lorvetro.analytics.segment.analytics.Traits;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class AnalyticsCoreImpl implements AnalyticsCore {
  private final Application application;
  private final BaseAnalyticsProperties properties;
  /**
   * Stays null unless Mixpanel is enabled at construction, and every Mixpanel call checks it, so
   * with Mixpanel off those calls do nothing.
   */
  private MixpanelAPI mixpanel = null;
  /**
   * Both are set by initFacebook and stay null if the Facebook SDK fails to start; calls on
   * facebookLogger run inside try/catch, so the resulting exception is only logged.
   */
  private AppEventsLogger facebookLogger;
  private FacebookStandardEvents facebookEvents;
  int counter = 0;
  private FirebaseAnalytics firebaseAnalytics;

  /**
   * Public alias for trackFacebookEvent, so it goes through FacebookStandardEvents rather than the
   * sanitizing logger path.
   */
  public void trackFacebookEventDirect (String event){
    trackFacebookEvent(event);
  }

  @Override
  public void trackNewsShared(String newsId, String modeType, String source, Tenant tenant){
    try {
      // Only Tenant.HINDI maps to news_hindi; every other tenant, null included, is reported as
      // news_english.
      String contentType = (Tenant.HINDI == tenant) ? "news_hindi" : "news_english";
      Map<String, Object> eventProps = new HashMap();
      eventProps.put("af_content_id", newsId);
      eventProps.put("af_content_type", contentType);
      eventProps.put("title",modeType);
      eventProps.put("af_description", source);
      // Sent to AppsFlyer under the fixed name "News Shared"; any exception while building or
      // sending is logged and swallowed.
      AppsFlyerLib.getInstance().logEvent(application, "News Shared", eventProps);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in appsflyerNewsSharedEvent", e);
    }
  }
  @Override
  public void trackEvent(String eventName, Properties eventProperties) {
    trackAll(eventName, eventProperties, true);
  }

  @Override
  public void updateUserProperties(Activity activity, int sessionIndex){
    // Any session index other than 1 leaves Firebase untouched, so these two user properties are
    // written only on the first session.
    if (sessionIndex == 1) {
      firebaseAnalytics.setUserProperty("deviceId", properties.getAdvertisingId());
      firebaseAnalytics.setUserProperty("firstAppOpen", String.valueOf(properties.getSessionStartTime()));
    }
  }

  @Override
  public void trackNotificationShown(String hashId, String title, String type){
    try {
      // Goes straight to facebookLogger, bypassing FacebookStandardEvents and the name sanitizer.
      Bundle params = new Bundle();
      params.putString("hashId", hashId);
      params.putString("title", title);
      params.putString("type", type);
      facebookLogger.logEvent("Notification Shown", params);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in facebookNotificationShownEvent", e);
    }
  }

  @Override
  public void flushMixpanel(){
    if (mixpanel != null) {
      mixpanel.flush();
    }
  }

  @Override
  public void trackAppsFlyerEvent (String event, Map params) {
    try {
      // params may be null, as the milestone methods pass it; an AppsFlyer exception is logged,
      // not rethrown.
      AppsFlyerLib.getInstance().logEvent(application, event, params);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in appsflyerEvent", e);
    }
  }

  @Override
  public void trackFacebookStandardEvent (String standardEvent) {
    // facebookEvents is null when initFacebook failed, and then the event is dropped without a
    // log.
    if (facebookEvents != null) {
      facebookEvents.logStandardEvent(standardEvent);
    }
  }

  @Override
  public void flushFacebookEvents () {
    if (facebookEvents != null) {
      facebookEvents.flush();
    }
  }

  @Override
  public void trackMixpanelEvent(String eventName, Properties eventProperties){
    // toJsonObject turns every value into a string, so Mixpanel sees 42 as "42".
    JSONObject jsonObject = toJsonObject(eventProperties);
    try {
      if (mixpanel != null) {
        mixpanel.track(eventName, jsonObject);
      }
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "Exception in mixPanelEvent", e);
    }
  }

  public AnalyticsCoreImpl() {
    mixpanel = null;
    this.counter = 0;
    // Both come from the AnalyticsSDK singleton, so AnalyticsSDK.init must already have stored
    // them; it does so before constructing this class.
    this.properties = AnalyticsSDK.getInstance().getProperties();
    this.application = AnalyticsSDK.getInstance().getApplication();

     // The advertising id is the user identity given to Segment, Firebase, AppsFlyer and Mixpanel.
     String advertisingId = properties.getAdvertisingId();
    // Segment, Firebase and Facebook setup each catch and log their own exceptions, so a failure
    // there still lets later providers start; exceptions from the AppsFlyer, comScore, Flurry and
    // Mixpanel setups are not caught here and propagate out of the constructor.
    initSegment(application, advertisingId);
    initFirebase(application, advertisingId);
    initFacebook(application);
    initAppsFlyer(application, advertisingId);
    initComscore(application);
    // Flurry starts only for users who have not opted out, matching the opt-out checks in trackAll
    // and trackFlurryEvent.
    if (!properties.isOptedOut()) {
      initFlurry(application);
    }
    // Checked only here, so changing the flag later neither creates nor removes the Mixpanel
    // instance.
    if (properties.isMixpanelEnabled())
      initMixpanel(application, advertisingId);
  }

  /**
   * The four activity lifecycle callbacks are accepted but do nothing in this implementation.
   */
  @Override
  public void onActivityCreated(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityResumed(Activity activity) {

  }

  private void initSegment(Application application, String advertisingId) {
    try {
      com.lorvetro.analytics.segment.analytics.Analytics segment = new com.lorvetro.analytics.segment.analytics.Analytics.Builder(application,
          properties.getSegmentWriteKey()).trackApplicationLifecycleEvents().build();
      // Registered as the singleton so that trackSegmentEvent and updateSegmentTraits reach this
      // client through Analytics.with rather than through a field.
      com.lorvetro.analytics.segment.analytics.Analytics.setSingletonInstance(segment);
      // Identifies the user by advertising id with language, region, registrationIdToss and
      // notifications traits, and no options.
      segment.identify(advertisingId,
          new Traits().putValue("language", properties.getTenant().getLanguageCode()).putValue("region", properties.getRegion().getCode())
              .putValue("registrationIdToss", properties.getRegistrationIdToss())
              .putValue("notifications", properties.getNotifications()), null);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in initializeSegment", e);
    }
  }

  private void initMixpanel(Application application, String advertisingId) {
    mixpanel = MixpanelAPI.getInstance(application, properties.getDeviceId(), true);
    // Both the event stream and the people profile are identified by the advertising id, so later
    // track and people set calls attach to that user.
    mixpanel.identify(advertisingId);
    mixpanel.getPeople().identify(advertisingId);
  }

  private void initFirebase(Application application, String advertisingId) {
    try {
      // The Firebase user id is the advertising id; androidId is written only when the value read
      // from properties is neither null nor empty.
      firebaseAnalytics = FirebaseAnalytics.getInstance(application);
      firebaseAnalytics.setUserId(advertisingId);
      String androidId = properties.getLocale();
      if (!TextUtils.isEmpty(androidId)) {
        firebaseAnalytics.setUserProperty("androidId", androidId);
      }
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in initializeFirebaseAnalytics", e);
    }
  }

  @Override
  public void setCurrentScreen(String name, Activity activity) {
    // Requires initFirebase to have set firebaseAnalytics.
    firebaseAnalytics.setCurrentScreen(activity, name, null);
  }

  private void initFacebook(Application application) {
    try {
      // The Facebook SDK is initialised before activateApp and before the logger is created, and
      // FacebookStandardEvents wraps that same logger, so both Facebook send paths share one
      // logger.
      FacebookSdk.sdkInitialize(application);
      AppEventsLogger.activateApp(application);
      facebookLogger = AppEventsLogger.newLogger(application);
      facebookEvents = new FacebookStandardEvents(facebookLogger);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in initializeFacebookSdk", e);
    }
  }

  private void initAppsFlyer(Application application, String advertisingId) {
    // Conversion callbacks update the shared properties only on a first launch; the
    // open-attribution and attribution-failure callbacks are empty.
    AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
      public void onConversionDataSuccess(Map<String, Object> conversionData) {
        try {
          if (conversionData != null && !conversionData.isEmpty()) {
            // The flag goes through String.valueOf, so a missing key becomes "null" and parses as
            // false; only "true" in any letter case counts.
            boolean isFirst = Boolean.parseBoolean(String.valueOf(conversionData.get("is_first_launch")));
            if (isFirst) {
              // Stores the campaign value under the media_source value as the key, then merges the
              // whole conversion map into the shared context.
              properties.setProperty(String.valueOf(conversionData.get("media_source")), String.valueOf(conversionData.get("campaign")));
              properties.mergeContext(conversionData);
            }
          }
        } catch (Exception e) {
          properties.setUserId(e.getMessage());
          LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in onConversionDataSuccess", e);
        }

      }

      public void onConversionDataFail(String errorMessage) {
        properties.setUserId(errorMessage);
        LogUtils.logDebug("AnalyticsCore", "exception in onConversionDataFail" + errorMessage);
      }

      public void onAppOpenAttribution(Map<String, String> conversionData) {
      }

      public void onAttributionFailure(String errorMessage) {
      }
    };
    // Order matters: waitForCustomerUserId(true) is set before init and start, so AppsFlyer holds
    // the session until setCustomerIdAndLogSession supplies the advertising id at the end.
    AppsFlyerLib.getInstance().waitForCustomerUserId(true);
    AppsFlyerLib.getInstance().init(properties.getPlatform(), conversionListener, application);
    AppsFlyerLib.getInstance().setDebugLog(false);
    AppsFlyerLib.getInstance().start(application);
    AppsFlyerLib.getInstance().setCustomerIdAndLogSession(advertisingId, application);
  }

  private void initComscore(Application application) {
    ApplicationInfo applicationInfo = application.getApplicationInfo();
    // A labelRes of 0 means the app has no label resource, so the non-localized label is used
    // instead; the publisher configuration is added before Analytics.start.
    int stringId = applicationInfo.labelRes;
    PublisherConfiguration publisherConfiguration = (new PublisherConfiguration.Builder()).publisherId(properties.getOsVersion()).build();
    Analytics.getConfiguration().addClient(publisherConfiguration);
    Analytics.getConfiguration().setApplicationName(stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : application.getString(stringId));
    Analytics.start(application);
  }

  /**
   * Flurry runs with logging and crash capture off; the session continuation window and the
   * account id come from the shared properties.
   */
  private void initFlurry(Application application) {
    (new FlurryAgent.Builder()).withLogEnabled(false).withCaptureUncaughtExceptions(false).withContinueSessionMillis(properties.getContinueSessionMillis()).build(application, properties.getAccountId());
  }

  /**
   * The common Firebase send for every Firebase method except setCurrentScreen and
   * updateUserProperties; exceptions are logged, so a missing firebaseAnalytics only drops the
   * event.
   */
  private void logFirebaseEvent(String eventName, Bundle params) {
    try {
      firebaseAnalytics.logEvent(eventName, params);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in firebaseEvent", e);
    }
  }

  @Override
  public void trackFirebaseEvent(String eventName) {
    logFirebaseEvent(sanitizeEventName(eventName), null);
  }

  /**
   * Only spaces are replaced: "App Opened 7th Day" becomes "App_Opened_7th_Day", all other
   * characters pass through unchanged, and a null name throws NullPointerException.
   */
  private static String sanitizeEventName(String eventName) {
    return eventName.replace(' ', '_');
  }

  @Override
  public void trackFacebookContentView(String contentIdentifier, Tenant language, Properties properties) {
    // Here properties is the parameter, which shadows the field, so these are the caller's event
    // properties; toBundle turns null into an empty Bundle.
    Bundle params = toBundle(properties);
    trackFacebookContentViewed(contentIdentifier, language, params);
  }

  @Override
  public void trackFacebookOpened2ndDay() {
    // The 2nd-day event goes through FacebookStandardEvents, while the 7th-day event below goes
    // through the sanitizing logger path.
    trackFacebookEventDirect("App Opened 2nd Day");

  }

  @Override
  public void trackFacebookOpened7thDay() {
    // Sent through FacebookEventSanitizer to facebookLogger with no parameters.
    trackFacebookEventSanitized("App Opened 7th Day");

  }

  @Override
  public void trackFirebaseOpened90thDay() {
    // The literal names contain spaces, so Firebase receives names such as App_Opened_90th_Day.
    logFirebaseEvent(sanitizeEventName("App Opened 90th Day"), null);
  }

  @Override
  public void trackFirebaseOpened30thDay() {
    logFirebaseEvent(sanitizeEventName("App Opened 30th Day"), null);
  }

  @Override
  public void trackFirebaseOpened14thDay() {
    logFirebaseEvent(sanitizeEventName("App Opened 14th Day"), null);
  }


  /**
   * Writes language, content id and content type into the caller's Bundle in place before logging;
   * a null language or params throws inside the try, is only logged, and nothing is sent.
   */
  public void trackFacebookContentViewed(String contentIdentifier, Tenant language, Bundle params) {
    try {
      params.putString("language", language.getLanguageCode());
      params.putString("fb_content_id", contentIdentifier);
      if (Tenant.HINDI == language) {
        params.putString("fb_content_type", "news_hindi");
      } else {
        params.putString("fb_content_type", "news_english");
      }
      facebookLogger.logEvent("fb_mobile_content_view", params);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in facebookSendContentViewed", e);
    }
  }

  /**
   * Sends the sanitized name with no parameters; unlike trackFacebookEventFiltered it adds no
   * language entry.
   */
  public void trackFacebookEventSanitized(String eventName) {
    try {
      String sanitizedEventName = FacebookEventSanitizer.sanitizeEventName(eventName);
      facebookLogger.logEvent(sanitizedEventName);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in facebookSendEvent", e);
    }

  }

  @Override
  public void trackFacebookEvent(String eventName) {
    if (facebookEvents != null) {
      // The raw name goes to FacebookStandardEvents, and no sanitizing is done in this class on
      // this path.
      facebookEvents.logEvent(eventName);
    }
  }

  @Override
  public void trackFacebookEventWithProperties(String eventName, Properties parameters, Set allowedKeys) {
    // toBundle stores every value as a string before the allowedKeys filter is applied.
    Bundle params = toBundle(parameters);
    trackFacebookEventFiltered(eventName, params, allowedKeys);
  }

  @Override
  public void trackFacebookEventNamed(String standardEvent) {
    if (facebookEvents != null) {
      facebookEvents.logNamedEvent(standardEvent);
    }
  }

  @Override
  public void trackFacebookBundle(Bundle bundle) {
    if (facebookEvents != null) {
      facebookEvents.logBundleEvent(bundle);
    }
  }

  /**
   * Used by trackTimeSpent; passes null as allowedKeys.
   */
  public void trackFacebookEventWithBundle(String eventName, Bundle parameters) {
    trackFacebookEventFiltered(eventName, parameters, null);
  }

  public void trackFacebookEventFiltered(String eventName, Bundle parameters, Set<String> allowedKeys) {
    try {
      Bundle params;
      // The caller's Bundle is copied, so adding language and sanitizing never change it; null
      // parameters start from an empty Bundle.
      if (parameters != null) {
        params = new Bundle(parameters);
      } else {
        params = new Bundle();
      }
      // language always comes from the current tenant and overwrites any language value the caller
      // supplied.
      params.putString("language", properties.getTenant().getLanguageCode());
      String sanitizedEventName = FacebookEventSanitizer.sanitizeEventName(eventName);
      Bundle sanitizedParams = FacebookEventSanitizer.sanitizeParameters(params, allowedKeys);
      facebookLogger.logEvent(sanitizedEventName, sanitizedParams);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in facebookSendEvent", e);
    }

  }

  @Override
  public void trackFacebookPurchase(BigDecimal orderValue, Currency currency, Bundle params) {
    if (facebookEvents != null) {
      facebookEvents.logPurchase(orderValue, currency, params);
    }
  }

  public void trackFlurryEvent(String eventName, Properties eventProperties) {
    // Checked here as well as in trackAll, so callers reaching this method directly also honour
    // opt-out.
    if (properties.isOptedOut()) {
      return;
    }
    // Flurry gets at most 10 string-valued parameters and the name with spaces turned into
    // underscores.
    Map<String, String> params = toLimitedMap(eventProperties);
    FlurryAgent.logEvent(sanitizeEventName(eventName), params);
  }

  public void trackSegmentEvent(String eventName, Properties eventProperties) {
    try {
      com.lorvetro.analytics.segment.analytics.Analytics instance = com.lorvetro.analytics.segment.analytics.Analytics.with(application.getApplicationContext());
      instance.track(eventName, eventProperties);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in segmentEvent", e);
    }

  }

  @Override
  public void trackAll(String eventName, Properties eventProperties, boolean toMixpanel) {
    // Segment and Flurry get the properties before the Mixpanel merge, so only Mixpanel sees the
    // shared properties.
    trackSegmentEvent(eventName, eventProperties);
    if (!properties.isOptedOut()) {
      trackFlurryEvent(eventName, eventProperties);
    }
    if (toMixpanel) {
      // putAll merges into the caller's own Properties object, so the caller sees the added keys
      // after this returns.
      eventProperties.putAll(properties.getProperties());
      trackMixpanelEvent(eventName, eventProperties);
    }
  }

  @Override
  public void trackFirebaseEventWithBundle(String eventName, Bundle parameters) {
    logFirebaseEvent(sanitizeEventName(eventName), parameters);
  }

  // Collects at most 10 properties, leaving out the common ones listed below
  private static Map toLimitedMap(Properties eventProperties) {
    int count = 0;
    Map params = new HashMap(10);
    String[] custom = {"timestamp", "networkType", "ads", "sessionCount", "sessionId", "firstAppOpen", "latitude", "longitude", "locality", "adminArea", "subAdminArea", "postalCode", "districtCode", "deviceName", "appVersionCode", "notifications", "hdImage", "nightMode", "autoplay", "category"};
    Set<? extends Map.Entry> entries = eventProperties.entrySet();
    // Values are stored as String.valueOf text, and the order follows the entry set's iteration.
    for (Map.Entry entry : entries) {
      String key = (String) entry.getKey();
      boolean skip = false;
      // Exact, case-sensitive comparison against the 20 excluded names.
      for (int i = 0; i < 20; i++) {
        if (custom[i].equals(key)) {
          skip = true;
          break;
        }
      }
      if (!skip) {
        params.put(key, String.valueOf(entry.getValue()));
        count++;
      }
      // The limit is checked after each entry, so with 12 eligible entries the first 10 in
      // iteration order are kept and the last 2 are dropped.
      if (count == 10) {
        break;
      }
    }
    return params;
  }

  /**
   * Each value becomes its String.valueOf text, so null becomes "null"; a JSONException on one key
   * is logged, and the remaining keys are still added.
   */
  private static JSONObject toJsonObject(Properties eventProperties) {
    JSONObject properties = new JSONObject();
    Set<String> keys = eventProperties.keySet();
    for (String key : keys) {
      try {
        properties.put(key, String.valueOf(eventProperties.get(key)));
      } catch (JSONException e) {
        LogUtils.logErrorWithThrowable("AnalyticsCore", "Exception in getMixPanelProperties", e);
      }
    }
    return properties;
  }

  private static Bundle toBundle(Properties eventProperties) {
    // Null properties give an empty Bundle, and every value is stored as a string.
    Bundle params = new Bundle();
    if (eventProperties != null) {
      Set<? extends Map.Entry> entries = eventProperties.entrySet();
      for (Map.Entry entry : entries) {
        params.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
      }
    }
    return params;
  }

  @Override
  public void updateMixpanelUserProperties(){
    // The JSON is built even when Mixpanel is off, but it is only sent when mixpanel exists.
    JSONObject userProperties = new JSONObject();
    try {
      userProperties.put("swipesUp", properties.getBuildNumber());
      userProperties.put("swipesDown", properties.getScreenDensity());
      userProperties.put("total_news_read", properties.getSessionCount());

      if (mixpanel != null) {
        mixpanel.getPeople().set(userProperties);
      }
    } catch (JSONException e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "Exception in setMixPanelUserProperties", e);
    }
  }

  @Override
  public void trackAppOpened14thDay(){
    // Goes only to AppsFlyer, with null parameters.
    trackAppsFlyerEvent("App Opened 14th Day", null);
  }

  @Override
  public void trackFirebaseOpened7thDay(){
    logFirebaseEvent(sanitizeEventName("App Opened 7th Day"), null);
  }

  @Override
  public void trackTimeSpent(int cardPosition, String category, long timeSpent){
    // The same type and timeSpent values go into a Bundle for Firebase and Facebook and into a Map
    // for AppsFlyer.
    Bundle params = new Bundle();
    Map properties = new HashMap();
    params.putString("type", category);
    properties.put("type", category);
    params.putLong("timeSpent", timeSpent);
    properties.put("timeSpent", Long.valueOf(timeSpent));
    // Position 3 gives "TimeSpent-Front 3 Position" for AppsFlyer and Facebook and
    // "TimeSpent_Front_3_Position" for Firebase, which has no spaces left for sanitizeEventName to
    // replace.
    String appsFlyerKey = String.format(Locale.getDefault(), "TimeSpent-Front %d Position", Integer.valueOf(cardPosition));
    String firebaseKey = String.format(Locale.getDefault(), "TimeSpent_Front_%d_Position", Integer.valueOf(cardPosition));
    logFirebaseEvent(sanitizeEventName(firebaseKey), params);
    trackAppsFlyerEvent(appsFlyerKey, properties);
    // The Facebook path copies params before adding language, so the Bundle already sent to
    // Firebase is not altered.
    trackFacebookEventWithBundle(appsFlyerKey, params);
  }

  @Override
  public void updateSegmentTraits(Traits userTraits){
    try {
      com.lorvetro.analytics.segment.analytics.Analytics instance = com.lorvetro.analytics.segment.analytics.Analytics.with(application.getApplicationContext());
      // Traits go to the Segment client registered in initSegment, and failures are only logged.
      instance.identify(userTraits);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in segmentTraits", e);
    }
  }

  @Override
  public void trackFirebaseOpened2ndDay(){
    logFirebaseEvent(sanitizeEventName("App Opened 2nd Day"), null);
  }

  @Override
  public void trackAppsFlyerOpened2ndDay(){
    // AppsFlyer milestone names keep their spaces; only the Firebase names are converted.
    trackAppsFlyerEvent("App Opened 2nd Day", null);
  }

  @Override
  public void trackAppsFlyerOpened7thDay(){
    trackAppsFlyerEvent("App Opened 7th Day", null);
  }

  @Override
  public void trackAppsFlyerOpened30thDay(){
    trackAppsFlyerEvent("App Opened 30th Day", null);
  }

  @Override
  public void trackAppsFlyerOpened90thDay(){
    trackAppsFlyerEvent("App Opened 90th Day", null);
  }

  @Override
  public void trackAppsFlyerFirstOpen(Application application) {
    try {
      // Uses the Application passed in rather than the stored one, and the event has no
      // parameters.
      AppsFlyerLib.getInstance().logEvent(application, "First App Open", null);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in appsflyerFirstAppOpenEvent", e);
    }
  }

  @Override
  public void trackAppShared(String source, String destination){
    try {
      Map<String, Object> eventProps = new HashMap();
      eventProps.put("source", source);
      // The destination is sent under af_description, while source keeps its own key.
      eventProps.put("af_description", destination);
      AppsFlyerLib.getInstance().logEvent(application, "Share App", eventProps);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("AnalyticsCore", "exception in appsflyerAppSharedEvent", e);
    }
  }
}
