/*
 * Dagger factory for NotificationLocalDataSource: create() keeps the DBManager provider, and each
 * get() asks it for a DBManager and builds a new data source through newInstance.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationLocalDataSource_Factory implements Factory<NotificationLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private NotificationLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public NotificationLocalDataSource get() {
    // A new data source on every call, built with whatever DBManager the provider supplies at that
    // moment.
    return newInstance(dbManagerProvider.get());
  }

  public static NotificationLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new NotificationLocalDataSource_Factory(dbManagerProvider);
  }

  public static NotificationLocalDataSource newInstance(DBManager dbManager) {
    // Direct constructor call for code that already holds a DBManager.
    return new NotificationLocalDataSource(dbManager);
  }
}
