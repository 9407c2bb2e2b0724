/*
 * Fills four fields of HomeActivityPresenterImpl, namely analytics, dataManager, preferences and
 * imageLoader, from four matching providers. As in the other injectors here, create and
 * injectMembers each first ask HanselCrashReporter for a patch keyed by this class, a name string
 * and their parameter types; a returned patch receives the arguments and takes over the call. With
 * no patch, create builds a fresh injector and injectMembers rejects a null instance, then
 * resolves each provider once, in the order below, into the presenter.
 */
package com.lorvetro.app.mvp.presenters;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class HomeActivityPresenterImpl_MembersInjector
    implements MembersInjector<HomeActivityPresenterImpl> {

  /**
   * One provider per injected field; the order here matches the constructor, create and the get
   * calls in injectMembers.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<ImageLoadingManager> imageLoadingManagerProvider;

  public HomeActivityPresenterImpl_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageLoadingManager> imageLoadingManagerProvider) {
    // The asserts guard each provider only when Java assertions are enabled; otherwise a null
    // slips through and fails later at get().
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert imageLoadingManagerProvider != null;
    this.imageLoadingManagerProvider = imageLoadingManagerProvider;
  }

  /**
   * The patch lookup names four Provider parameter types to match this signature; a found patch's
   * result is cast and returned in place of a new injector.
   */
  public static MembersInjector<HomeActivityPresenterImpl> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageLoadingManager> imageLoadingManagerProvider) { Patch patch = HanselCrashReporter.getPatch(HomeActivityPresenterImpl_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class, Provider.class);if (patch != null) {return (MembersInjector<HomeActivityPresenterImpl>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(HomeActivityPresenterImpl_MembersInjector.class).setArguments(new Object[]{analyticsManagerProvider, dataManagerProvider, preferenceManagerProvider, imageLoadingManagerProvider}).toPatchJoinPoint());}  
    return new HomeActivityPresenterImpl_MembersInjector(
        analyticsManagerProvider,
        dataManagerProvider,
        preferenceManagerProvider,
        imageLoadingManagerProvider);
  }

  /**
   * The lookup is keyed by the presenter class as its single parameter type, so it is a separate
   * entry from create's key.
   */
  @Override
  public void injectMembers(HomeActivityPresenterImpl instance) { Patch patch = HanselCrashReporter.getPatch(HomeActivityPresenterImpl_MembersInjector.class, "a", HomeActivityPresenterImpl.class);if (patch != null) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());} else{ 
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target names differ from the provider names: analytics, preferences and imageLoader are
    // the presenter's own package-visible field names, and each provider is asked once per
    // injection.
    instance.analytics = analyticsManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.preferences = preferenceManagerProvider.get();
    instance.imageLoader = imageLoadingManagerProvider.get();
    }}

}
