/*
 * Fills the dependency fields of a NotificationPermissionV2CardViewVM through Dagger's
 * MembersInjector interface. injectMembers takes an analytics manager and an other-card data
 * repository from their Providers and assigns them in that order.
 */
package com.lorvetro.app.ui.customView.cardView.notification;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.OtherCardDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationPermissionV2CardViewVM_MembersInjector implements MembersInjector<NotificationPermissionV2CardViewVM> {
  /**
   * Providers are kept instead of instances, so every injectMembers call asks them again. Whether
   * it gets the same objects depends on how each provider is bound.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<OtherCardDataRepository> otherCardDataRepositoryProvider;

  public NotificationPermissionV2CardViewVM_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OtherCardDataRepository> otherCardDataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.otherCardDataRepositoryProvider = otherCardDataRepositoryProvider;
  }

  @Override
  public void injectMembers(NotificationPermissionV2CardViewVM instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectOtherCardDataRepository(instance, otherCardDataRepositoryProvider.get());
  }

    /**
     * Assigns the field directly, so the view model's field must not be private. The method can
     * also be called alone to set just this dependency.
     */
    public static void injectAnalyticsManager(NotificationPermissionV2CardViewVM instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectOtherCardDataRepository(NotificationPermissionV2CardViewVM instance, OtherCardDataRepository otherCardDataRepository) {
        instance.otherCardDataRepository = otherCardDataRepository;
    }
}
