/*
 * Stateless factory for the InShortsApp binding, so one shared instance serves every caller. Each
 * get() reads InShortsApp.getInstance() again through AppModule and throws a NullPointerException
 * if that returns null.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.application.InShortsApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideApplicationFactory implements Factory<InShortsApp> {
  @Override
  public InShortsApp get() {
    return provideApplication();
  }

  public static AppModule_ProvideApplicationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InShortsApp provideApplication() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideApplication());
  }

  /**
   * Holder class defers creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideApplicationFactory INSTANCE = new AppModule_ProvideApplicationFactory();
  }
}
