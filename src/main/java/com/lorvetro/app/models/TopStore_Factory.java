/*
 * Dagger factory that hands out a new TopStore from the no-argument constructor on every get(),
 * while create() always returns one shared factory.
 */
package com.lorvetro.app.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopStore_Factory implements Factory<TopStore> {
  @Override
  public TopStore get() {
    return newInstance();
  }

  public static TopStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TopStore newInstance() {
    return new TopStore();
  }

  /**
   * The JVM initialises this holder on first use, so the shared factory is built lazily and once.
   */
  private static final class InstanceHolder {
    static final TopStore_Factory INSTANCE = new TopStore_Factory();
  }
}
