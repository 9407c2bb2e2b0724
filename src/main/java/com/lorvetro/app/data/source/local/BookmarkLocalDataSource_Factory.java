/*
 * Dagger factory that builds BookmarkLocalDataSource from an injected DBManager provider. create
 * wraps the provider, get resolves a DBManager and passes it to newInstance, and newInstance calls
 * the constructor directly.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarkLocalDataSource_Factory implements Factory<BookmarkLocalDataSource> {
  private final Provider<DBManager> dbManagerProvider;

  private BookmarkLocalDataSource_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public BookmarkLocalDataSource get() {
    // A fresh BookmarkLocalDataSource is built on every call, so any single-instance reuse has to
    // come from the component holding this factory.
    return newInstance(dbManagerProvider.get());
  }

  public static BookmarkLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider) {
    return new BookmarkLocalDataSource_Factory(dbManagerProvider);
  }

  public static BookmarkLocalDataSource newInstance(DBManager dbManager) {
    return new BookmarkLocalDataSource(dbManager);
  }
}
