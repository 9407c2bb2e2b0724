/*
 * Supplies PaymentDataRepository instances for Dagger from a single payment remote-source
 * provider. Each get() resolves the provider again and builds a new repository. The constructor is
 * private, so create() is the entry point, and newInstance() builds from a source already in hand.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.remote.PaymentRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentDataRepository_Factory implements Factory<PaymentDataRepository> {
  private final Provider<PaymentRemoteDataSource> remoteDataSourceProvider;

  private PaymentDataRepository_Factory(
      Provider<PaymentRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PaymentDataRepository get() {
    // Resolves the remote source anew on every call before constructing the repository.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static PaymentDataRepository_Factory create(
      Provider<PaymentRemoteDataSource> remoteDataSourceProvider) {
    return new PaymentDataRepository_Factory(remoteDataSourceProvider);
  }

  public static PaymentDataRepository newInstance(PaymentRemoteDataSource remoteDataSource) {
    return new PaymentDataRepository(remoteDataSource);
  }
}
