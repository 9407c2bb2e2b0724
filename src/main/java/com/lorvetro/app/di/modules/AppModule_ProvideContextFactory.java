/*
 * Stateless factory for the Context binding; each get() returns what InShortsApp.getInstance()
 * yields, the same object the application binding supplies, typed as a Context.
 */
package com.lorvetro.app.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  @Override
  public Context get() {
    return provideContext();
  }

  public static AppModule_ProvideContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Context provideContext() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideContext());
  }

  /**
   * Created once, when the JVM initialises this holder on the first create() call.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideContextFactory INSTANCE = new AppModule_ProvideContextFactory();
  }
}
