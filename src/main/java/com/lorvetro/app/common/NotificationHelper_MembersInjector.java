/*
 * Fills five dependency fields of a NotificationHelper from javax.inject providers kept since
 * construction. The static factory builds the injector; the Object overload casts and forwards to
 * the typed one, which rejects null and assigns each field from its provider's get(). Every method
 * first asks HanselCrashReporter.getPatch for a replacement keyed by class, name and parameter
 * types, and when one exists only patch.apply runs, with the target and arguments.
 */
package com.lorvetro.app.common;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.database.DBManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class NotificationHelper_MembersInjector implements MembersInjector {
  /**
   * Providers, not values, are stored, so every injection calls get() again.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ImageLoadingManager> imageLoadingManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DBManager> dbManagerProvider;

  public NotificationHelper_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageLoadingManager> imageLoadingManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DBManager> dbManagerProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // later at get().
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert imageLoadingManagerProvider != null;
    this.imageLoadingManagerProvider = imageLoadingManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  /**
   * Builds an injector over the given providers, unless a patch supplies the returned injector
   * instead.
   */
  public static MembersInjector<NotificationHelper> a(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageLoadingManager> imageLoadingManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DBManager> dbManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(NotificationHelper_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
    if (patch != null) {
      return (MembersInjector<NotificationHelper>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(NotificationHelper_MembersInjector.class).setArguments(new Object[]{analyticsManagerProvider, preferenceManagerProvider, imageLoadingManagerProvider, dataManagerProvider, dbManagerProvider}).toPatchJoinPoint());
    } else {
      return new NotificationHelper_MembersInjector(analyticsManagerProvider, preferenceManagerProvider, imageLoadingManagerProvider, dataManagerProvider, dbManagerProvider);
    }
  }

  @Override
  public void a(Object instance) {
    Patch patch = HanselCrashReporter.getPatch(NotificationHelper_MembersInjector.class, "a", Object.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
    } else {
      a((NotificationHelper) instance);
    }
  }

  public void a(NotificationHelper instance) {
    Patch patch = HanselCrashReporter.getPatch(NotificationHelper_MembersInjector.class, "a", NotificationHelper.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
    } else {
      // Null is rejected before any provider is called.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Fields are written directly, so they must stay visible from this package; they fill in
      // this order, and an exception from a get() leaves later fields unset.
      instance.analyticsManager = analyticsManagerProvider.get();
      instance.preferenceManager = preferenceManagerProvider.get();
      instance.imageLoadingManager = imageLoadingManagerProvider.get();
      instance.dataManager = dataManagerProvider.get();
      instance.dbManager = dbManagerProvider.get();
    }
  }
}
