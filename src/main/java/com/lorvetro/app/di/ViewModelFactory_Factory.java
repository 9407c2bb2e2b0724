/*
 * Supplies ViewModelFactory instances by reading a map from its provider and passing it to the
 * ViewModelFactory constructor; provider and map are raw types here.
 */
package com.lorvetro.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider mapProvider;

  private ViewModelFactory_Factory(
      Provider mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelFactory get() {
    // The provider is read on every get(), so each call builds a new ViewModelFactory around
    // whatever map the provider returns at that moment.
    return newInstance((Map) mapProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider mapProvider) {
    return new ViewModelFactory_Factory(mapProvider);
  }

  public static ViewModelFactory newInstance(
      Map map) {
    return new ViewModelFactory(map);
  }
}
