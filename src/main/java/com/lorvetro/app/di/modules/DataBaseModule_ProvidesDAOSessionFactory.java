/*
 * Factory for the DaoSession binding. get() pulls the application and the PreferenceManager from
 * their providers, then DataBaseModule opens the database and starts a session; a null session
 * makes checkNotNullFromProvides throw. No instance is kept here, so each get() repeats the whole
 * open-and-session sequence.
 */
package com.lorvetro.app.di.modules;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.DaoSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DataBaseModule_ProvidesDAOSessionFactory implements Factory<DaoSession> {
  private final Provider<InShortsApp> appProvider;

  private final Provider<PreferenceManager> managerProvider;

  private DataBaseModule_ProvidesDAOSessionFactory(Provider<InShortsApp> appProvider,
      Provider<PreferenceManager> managerProvider) {
    this.appProvider = appProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public DaoSession get() {
    // Providers are read in the module's parameter order, application first and then preferences.
    return provideDaoSession(appProvider.get(), managerProvider.get());
  }

  public static DataBaseModule_ProvidesDAOSessionFactory create(Provider<InShortsApp> appProvider,
      Provider<PreferenceManager> managerProvider) {
    return new DataBaseModule_ProvidesDAOSessionFactory(appProvider, managerProvider);
  }

  public static DaoSession provideDaoSession(InShortsApp app, PreferenceManager prefManager) {
    return Preconditions.checkNotNullFromProvides(DataBaseModule.provideDaoSession(app, prefManager));
  }
}
