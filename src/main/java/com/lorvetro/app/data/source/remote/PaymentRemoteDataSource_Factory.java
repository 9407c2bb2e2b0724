/*
 * Dagger Factory for PaymentRemoteDataSource. create wraps a PaymentApiService provider, and each
 * get call pulls a service from that provider and passes it through newInstance to the
 * constructor.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.PaymentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PaymentRemoteDataSource_Factory implements Factory<PaymentRemoteDataSource> {
  private final Provider<PaymentApiService> postApiProvider;

  private PaymentRemoteDataSource_Factory(Provider<PaymentApiService> postApiProvider) {
    this.postApiProvider = postApiProvider;
  }

  /**
   * Returns a new PaymentRemoteDataSource on every call. The factory holds only the provider,
   * never a built instance.
   */
  @Override
  public PaymentRemoteDataSource get() {
    return newInstance(postApiProvider.get());
  }

  public static PaymentRemoteDataSource_Factory create(
      Provider<PaymentApiService> postApiProvider) {
    return new PaymentRemoteDataSource_Factory(postApiProvider);
  }

  public static PaymentRemoteDataSource newInstance(PaymentApiService instance) {
    return new PaymentRemoteDataSource(instance);
  }
}
