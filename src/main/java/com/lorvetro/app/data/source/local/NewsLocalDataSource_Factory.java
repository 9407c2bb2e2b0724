/*
 * Dagger factory that builds NewsLocalDataSource from four providers. create() only stores the
 * providers; each get() asks them for the DBManager and the question, relevancy and vendor
 * repositories and passes these to newInstance, which calls the constructor. newInstance can also
 * be called directly by code that already holds the four objects.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.database.DBManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsLocalDataSource_Factory implements Factory<NewsLocalDataSource> {
  /**
   * One provider per constructor argument, kept in the constructor's order.
   */
  private final Provider<DBManager> dbManagerProvider;

  private final Provider<QuestionDataRepository> questionRepositoryProvider;

  private final Provider<RelevancyDataRepository> relevancyRepositoryProvider;

  private final Provider<VendorDataRepository> vendorRepositoryProvider;

  /**
   * Private, so instances come only from create().
   */
  private NewsLocalDataSource_Factory(Provider<DBManager> dbManagerProvider,
      Provider<QuestionDataRepository> questionRepositoryProvider,
      Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<VendorDataRepository> vendorRepositoryProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.relevancyRepositoryProvider = relevancyRepositoryProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
  }

  @Override
  public NewsLocalDataSource get() {
    // Builds a new NewsLocalDataSource on every call, asking each provider again rather than
    // reusing earlier results.
    return newInstance(dbManagerProvider.get(), questionRepositoryProvider.get(), relevancyRepositoryProvider.get(), vendorRepositoryProvider.get());
  }

  public static NewsLocalDataSource_Factory create(Provider<DBManager> dbManagerProvider,
      Provider<QuestionDataRepository> questionRepositoryProvider,
      Provider<RelevancyDataRepository> relevancyRepositoryProvider,
      Provider<VendorDataRepository> vendorRepositoryProvider) {
    return new NewsLocalDataSource_Factory(dbManagerProvider, questionRepositoryProvider, relevancyRepositoryProvider, vendorRepositoryProvider);
  }

  public static NewsLocalDataSource newInstance(DBManager dbManager,
      QuestionDataRepository questionRepository, RelevancyDataRepository relevancyRepository,
      VendorDataRepository vendorRepository) {
    // Arguments go through in the same order the constructor declares them.
    return new NewsLocalDataSource(dbManager, questionRepository, relevancyRepository, vendorRepository);
  }
}
