/*
 * Fills the six dependency fields of a SpacesCardViewVM through Dagger's MembersInjector
 * interface. The constructor keeps one Provider per dependency. injectMembers then asks each
 * Provider in turn, from the analytics manager through the deck, image, payment and read sources
 * to the spaces repository, and writes each result through its own static method.
 */
package com.lorvetro.app.ui.customView.cardView.spaces;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.DeckDataRepository;
import com.lorvetro.app.data.source.PaymentDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.SpacesDataRepository;
import com.lorvetro.app.utils.ImageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SpacesCardViewVM_MembersInjector implements MembersInjector<SpacesCardViewVM> {
  /**
   * Holding Providers defers creating every dependency until injectMembers runs. Each run calls
   * get() again, so an unscoped binding yields a new object per injection.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DeckDataRepository> deckDataRepositoryProvider;

  private final Provider<ImageUtils> imageUtilsProvider;

  private final Provider<PaymentDataRepository> paymentDataRepositoryProvider;

  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  private final Provider<SpacesDataRepository> spacesDataRepositoryProvider;

  /**
   * The parameter order matches the field and injection order, so a caller must pass the providers
   * in exactly this sequence. Two providers of the same type would not be caught if swapped.
   */
  public SpacesCardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeckDataRepository> deckDataRepositoryProvider,
      Provider<ImageUtils> imageUtilsProvider,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider,
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<SpacesDataRepository> spacesDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deckDataRepositoryProvider = deckDataRepositoryProvider;
    this.imageUtilsProvider = imageUtilsProvider;
    this.paymentDataRepositoryProvider = paymentDataRepositoryProvider;
    this.readDataRepositoryProvider = readDataRepositoryProvider;
    this.spacesDataRepositoryProvider = spacesDataRepositoryProvider;
  }

  @Override
  public void injectMembers(SpacesCardViewVM instance) {
    // All six fields are assigned in this fixed order. A failing get() stops the method, leaving
    // the fields that come after it unset.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDeckDataRepository(instance, deckDataRepositoryProvider.get());
    injectImageUtils(instance, imageUtilsProvider.get());
    injectPaymentDataRepository(instance, paymentDataRepositoryProvider.get());
    injectReadDataRepository(instance, readDataRepositoryProvider.get());
    injectSpacesDataRepository(instance, spacesDataRepositoryProvider.get());
  }

    /**
     * Writes the view model's field directly, so that field must not be private. Any one of these
     * static methods can set a single dependency without touching the others.
     */
    public static void injectAnalyticsManager(SpacesCardViewVM instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectDeckDataRepository(SpacesCardViewVM instance, DeckDataRepository deckDataRepository) {
        instance.deckDataRepository = deckDataRepository;
    }

    /**
     * imageUtils is the only dependency here that is not a repository or the analytics manager. It
     * is supplied the same way.
     */
    public static void injectImageUtils(SpacesCardViewVM instance, ImageUtils imageUtils) {
        instance.imageUtils = imageUtils;
    }

    public static void injectPaymentDataRepository(SpacesCardViewVM instance, PaymentDataRepository paymentDataRepository) {
        instance.paymentDataRepository = paymentDataRepository;
    }

    public static void injectReadDataRepository(SpacesCardViewVM instance, ReadDataRepository readDataRepository) {
        instance.readDataRepository = readDataRepository;
    }

    public static void injectSpacesDataRepository(SpacesCardViewVM instance, SpacesDataRepository spacesDataRepository) {
        instance.spacesDataRepository = spacesDataRepository;
    }
}
