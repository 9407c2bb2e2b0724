/*
 * Keeps one lazily created process-wide instance that stores the Application and shared properties
 * and publishes a single AnalyticsCore through LiveData. init must run first, because
 * AnalyticsCoreImpl reads both values back from this singleton while it is being built.
 */
package com.lorvetro.analytics;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvetro.analytics.base.BaseAnalyticsProperties;

public class AnalyticsSDK {
  private static volatile AnalyticsSDK ourInstance = null;
  private static final Object lock = AnalyticsSDK.class;
  private Application application;
  private BaseAnalyticsProperties properties;
  private final MutableLiveData<AnalyticsCore> coreLiveData = new MutableLiveData<>();

  public static AnalyticsSDK getInstance() {
    if (ourInstance == null) {
      synchronized (lock) {
        if (ourInstance == null) {
          ourInstance = new AnalyticsSDK();
        }
      }
    }
    return ourInstance;
  }

  /**
   * initialize analytics with the application and its properties
   */
  public AnalyticsSDK init(Application application, BaseAnalyticsProperties properties) {
    // Set before the core is built because its constructor reads them; a later init replaces them
    // but keeps the existing core.
    this.application = application;
    this.properties = properties;

    synchronized (lock) {
      if (coreLiveData.getValue() == null) {
        // LiveData.setValue must run on the main thread, so init must be called there.
        coreLiveData.setValue(new AnalyticsCoreImpl());
      }
    }
    return this;
  }

  /**
   * get a reference to analytics.
   *
   * @return analytics to store and use
   */
  public LiveData<AnalyticsCore> getCoreLiveData() {
    return coreLiveData;
  }

  Application getApplication() {
    return application;
  }

  public BaseAnalyticsProperties getProperties() {
    return properties;
  }
}
