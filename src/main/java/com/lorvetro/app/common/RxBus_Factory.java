/*
 * Supplies RxBus instances for Dagger through one shared, stateless factory object, and each get()
 * builds a new bus.
 */
package com.lorvetro.app.common;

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
public final class RxBus_Factory implements Factory<RxBus> {
  @Override
  public RxBus get() {
    return newInstance();
  }

  public static RxBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Returns a new RxBus on every call, so any sharing of one bus must come from a scope applied
  // outside this factory.
  public static RxBus newInstance() {
    return new RxBus();
  }

  // The holder class is loaded on the first create() call, which gives a lazily built single
  // factory without locking.
  private static final class InstanceHolder {
    static final RxBus_Factory INSTANCE = new RxBus_Factory();
  }
}
