/*
 * Fills three fields of NativeImageSliderActivityPresenterImpl, namely analyticsManager,
 * preferenceManager and imageLoadingManager, from matching providers. create and injectMembers
 * each look up a HanselCrashReporter patch for their own signature first; if one is returned, the
 * arguments go to it and it replaces the rest of the method. Otherwise create constructs the
 * injector, and injectMembers throws on a null presenter before resolving each provider once and
 * writing the values into its package-visible fields.
 */
package com.lorvetro.app.mvp.presenters;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class NativeImageSliderActivityPresenterImpl_MembersInjector
    implements MembersInjector<NativeImageSliderActivityPresenterImpl> {

  /**
   * The three providers are stored in the same order as the constructor parameters and the
   * assignments in injectMembers.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<ImageLoadingManager> imageLoadingManagerProvider;

  public NativeImageSliderActivityPresenterImpl_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageLoadingManager> imageLoadingManagerProvider) {
    // Null checks exist only as asserts, so they take effect just when Java assertions are
    // enabled.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert imageLoadingManagerProvider != null;
    this.imageLoadingManagerProvider = imageLoadingManagerProvider;
  }

  /**
   * The patch key lists three Provider parameter types matching this method; a patched result is
   * cast to the injector type and returned.
   */
  public static MembersInjector<NativeImageSliderActivityPresenterImpl> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageLoadingManager> imageLoadingManagerProvider) { Patch patch = HanselCrashReporter.getPatch(NativeImageSliderActivityPresenterImpl_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class);if (patch != null) {return (MembersInjector<NativeImageSliderActivityPresenterImpl>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(NativeImageSliderActivityPresenterImpl_MembersInjector.class).setArguments(new Object[]{analyticsManagerProvider, preferenceManagerProvider, imageLoadingManagerProvider}).toPatchJoinPoint());}  
    return new NativeImageSliderActivityPresenterImpl_MembersInjector(
        analyticsManagerProvider, preferenceManagerProvider, imageLoadingManagerProvider);
  }

  /**
   * The patched branch skips both the null check and the field writes and leaves them to the
   * patch.
   */
  @Override
  public void injectMembers(NativeImageSliderActivityPresenterImpl instance) { Patch patch = HanselCrashReporter.getPatch(NativeImageSliderActivityPresenterImpl_MembersInjector.class, "a", NativeImageSliderActivityPresenterImpl.class);if (patch != null) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());} else{ 
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs once per injectMembers call, so whether the presenter shares an instance with
    // other objects depends on the provider's scope.
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
    instance.imageLoadingManager = imageLoadingManagerProvider.get();
    }}

}
