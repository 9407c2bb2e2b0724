/*
 * A Dagger-generated members injector that fills BottomBarViewModel's five dependency fields.
 * injectMembers takes one instance from each provider in a fixed order and hands it to a static
 * helper. Each helper writes the package-private field directly and can also be called alone to
 * set just that field.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.VendorDataRepository;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.stocks.StocksManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BottomBarViewModel_MembersInjector implements MembersInjector<BottomBarViewModel> {
  /**
   * One provider per injected field; whether get() returns a shared or a fresh instance is up to
   * the provider.
   */
  private final Provider<QuestionDataRepository> questionDataRepositoryProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<LiveScoreManager> liveScoreManagerProvider;
  private final Provider<VendorDataRepository> vendorDataRepositoryProvider;
  private final Provider<StocksManager> stocksManagerProvider;

  public BottomBarViewModel_MembersInjector(
      Provider<QuestionDataRepository> questionDataRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LiveScoreManager> liveScoreManagerProvider,
      Provider<VendorDataRepository> vendorDataRepositoryProvider,
      Provider<StocksManager> stocksManagerProvider) {
    this.questionDataRepositoryProvider = questionDataRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.liveScoreManagerProvider = liveScoreManagerProvider;
    this.vendorDataRepositoryProvider = vendorDataRepositoryProvider;
    this.stocksManagerProvider = stocksManagerProvider;
  }

  /**
   * Calls get() on each provider once per injection, then assigns the results in the order listed.
   */
  @Override
  public void injectMembers(BottomBarViewModel instance) {
    injectQuestionDataRepository(instance, questionDataRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectLiveScoreManager(instance, liveScoreManagerProvider.get());
    injectVendorDataRepository(instance, vendorDataRepositoryProvider.get());
    injectStocksManager(instance, stocksManagerProvider.get());
  }

  public static void injectQuestionDataRepository(BottomBarViewModel instance,
      QuestionDataRepository questionDataRepository) {
    // A direct field write works because the injector is in the same package as the field.
    instance.questionDataRepository = questionDataRepository;
  }

  public static void injectPreferenceManager(BottomBarViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectLiveScoreManager(BottomBarViewModel instance,
      LiveScoreManager liveScoreManager) {
    instance.liveScoreManager = liveScoreManager;
  }

  public static void injectVendorDataRepository(BottomBarViewModel instance,
      VendorDataRepository vendorDataRepository) {
    instance.vendorDataRepository = vendorDataRepository;
  }

  public static void injectStocksManager(BottomBarViewModel instance,
      StocksManager stocksManager) {
    instance.stocksManager = stocksManager;
  }
}
