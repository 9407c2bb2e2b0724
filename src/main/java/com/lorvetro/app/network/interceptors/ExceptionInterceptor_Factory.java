/*
 * A Dagger factory for ExceptionInterceptor. create hands out one shared factory instance, while
 * get and newInstance build a new interceptor on every call.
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
public final class ExceptionInterceptor_Factory implements Factory<ExceptionInterceptor> {
  @Override
  public ExceptionInterceptor get() {
    return newInstance();
  }

  public static ExceptionInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExceptionInterceptor newInstance() {
    return new ExceptionInterceptor();
  }

  // The holder class is loaded only on first use, so the shared factory is created lazily when
  // create is first called.
  private static final class InstanceHolder {
    static final ExceptionInterceptor_Factory INSTANCE = new ExceptionInterceptor_Factory();
  }
}
