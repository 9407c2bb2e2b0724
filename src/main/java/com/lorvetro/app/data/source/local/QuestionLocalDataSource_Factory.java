/*
 * Dagger factory for QuestionLocalDataSource: create() stores the DBManager provider, and each
 * get() obtains a DBManager from it and builds a new data source through newInstance.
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
public final class QuestionLocalDataSource_Factory implements Factory<QuestionLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private QuestionLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public QuestionLocalDataSource get() {
    // Every call builds another instance with the DBManager the provider returns then.
    return newInstance(dbManagerProvider.get());
  }

  public static QuestionLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new QuestionLocalDataSource_Factory(dbManagerProvider);
  }

  public static QuestionLocalDataSource newInstance(DBManager dbManager) {
    // Lets code that already holds a DBManager build the data source without a provider.
    return new QuestionLocalDataSource(dbManager);
  }
}
