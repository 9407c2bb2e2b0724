/*
 * Supplies the ListenServiceConnection binding by reading a Context from its provider and passing
 * it to AppModule, which wraps that context's application context in a new connection. Each get()
 * creates a separate connection object.
 */
package com.lorvetro.app.di.modules;

import android.content.Context;

import com.solnotra.sdk.listen.exoplayer.ListenServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideListenServiceConnectionFactory implements Factory<ListenServiceConnection> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideListenServiceConnectionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListenServiceConnection get() {
    return provideListenServiceConnection(contextProvider.get());
  }

  public static AppModule_ProvideListenServiceConnectionFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideListenServiceConnectionFactory(contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context; it throws a NullPointerException
   * if the module returns null.
   */
  public static ListenServiceConnection provideListenServiceConnection(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideListenServiceConnection(context));
  }
}
