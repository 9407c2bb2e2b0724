/*
 * Fills the analyticsManager and preferenceManager fields of FacebookLoginActivityPresenterImpl
 * from two providers. Both create and injectMembers first ask HanselCrashReporter for a patch
 * matching their own signature; if one comes back, the call and its arguments go to that patch and
 * its result is used. Only when no patch exists does the plain path run: create builds a new
 * injector, and injectMembers rejects a null instance and then pulls one value from each provider
 * into the presenter.
 */
package com.lorvetro.app.mvp.presenters;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class FacebookLoginActivityPresenterImpl_MembersInjector
    implements MembersInjector<FacebookLoginActivityPresenterImpl> {

  /**
   * Providers are kept rather than resolved up front, so each injectMembers call asks them again
   * for a value.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public FacebookLoginActivityPresenterImpl_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * When a patch is found, its result is cast and returned, and no injector is built here.
   */
  public static MembersInjector<FacebookLoginActivityPresenterImpl> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) { Patch patch = HanselCrashReporter.getPatch(FacebookLoginActivityPresenterImpl_MembersInjector.class, "a", Provider.class, Provider.class);if (patch != null) {return (MembersInjector<FacebookLoginActivityPresenterImpl>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FacebookLoginActivityPresenterImpl_MembersInjector.class).setArguments(new Object[]{analyticsManagerProvider, preferenceManagerProvider}).toPatchJoinPoint());}  
    return new FacebookLoginActivityPresenterImpl_MembersInjector(
        analyticsManagerProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(FacebookLoginActivityPresenterImpl instance) { Patch patch = HanselCrashReporter.getPatch(FacebookLoginActivityPresenterImpl_MembersInjector.class, "a", FacebookLoginActivityPresenterImpl.class);if (patch != null) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());} else{ 
    // Only the unpatched path performs this null check; a patched call passes the instance
    // straight to the patch.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These writes reach the presenter's package-visible fields, which is why this class lives in
    // the same package.
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
    }}

}
