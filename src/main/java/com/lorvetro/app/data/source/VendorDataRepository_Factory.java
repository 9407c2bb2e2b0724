/*
 * Dagger Factory for VendorDataRepository. It keeps a provider of VendorLocalDataSource, and on
 * each get() it builds a new repository from the provider's current value through newInstance.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.local.VendorLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class VendorDataRepository_Factory implements Factory<VendorDataRepository> {
  private final Provider<VendorLocalDataSource> vendorLocalProvider;

  private VendorDataRepository_Factory(Provider<VendorLocalDataSource> vendorLocalProvider) {
    this.vendorLocalProvider = vendorLocalProvider;
  }

  @Override
  public VendorDataRepository get() {
    // Asks the provider again on each call and returns a new repository each time.
    return newInstance(vendorLocalProvider.get());
  }

  public static VendorDataRepository_Factory create(
      Provider<VendorLocalDataSource> vendorLocalProvider) {
    // The private constructor leaves create as the entry point.
    return new VendorDataRepository_Factory(vendorLocalProvider);
  }

  public static VendorDataRepository newInstance(VendorLocalDataSource vendorLocal) {
    return new VendorDataRepository(vendorLocal);
  }
}
