/*
 * A Dagger factory for RequestDeduplicationInterceptor, which takes no dependencies. create
 * returns a single lazily created factory, and get or newInstance build a new interceptor each
 * time.
 */
package com.lorvetro.app.network.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestDeduplicationInterceptor_Factory implements Factory<RequestDeduplicationInterceptor> {
  @Override
  public RequestDeduplicationInterceptor get() {
    return newInstance();
  }

  public static RequestDeduplicationInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestDeduplicationInterceptor newInstance() {
    return new RequestDeduplicationInterceptor();
  }

  // The holder class is initialised on first access, which makes the shared factory a lazy
  // singleton.
  private static final class InstanceHolder {
    static final RequestDeduplicationInterceptor_Factory INSTANCE = new RequestDeduplicationInterceptor_Factory();
  }
}
