/*
 * Injects a FacebookLoginActivity's presenter, preference manager, data manager and analytics
 * manager from four Dagger providers. create builds the injector around the providers, and the
 * typed injectMembers calls get() on each provider and writes the result into the matching field
 * of the given activity. The untyped injectMembers casts its argument and delegates to the typed
 * one.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.mvp.presenters.FacebookLoginActivityPresenterImpl;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class FacebookLoginActivity_MembersInjector implements MembersInjector {
  /**
   * Each provider is asked again on every injection, so whether two activities share an object
   * depends on how that provider is scoped.
   */
  private final Provider<FacebookLoginActivityPresenterImpl> presenterProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public FacebookLoginActivity_MembersInjector(
      Provider<FacebookLoginActivityPresenterImpl> presenterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later, at injection, with a NullPointerException.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Factory that returns a new injector over the four providers unless a patch supplies the
   * result.
   */
  public static MembersInjector<FacebookLoginActivity> create(
      Provider<FacebookLoginActivityPresenterImpl> presenterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {

      Patch hanselIncludePatch = HanselCrashReporter.getPatch(FacebookLoginActivity_MembersInjector.class, "a", new Class[]{Provider.class,Provider.class,Provider.class,Provider.class});
      if (hanselIncludePatch != null) {
          return (MembersInjector<FacebookLoginActivity>) hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(hanselIncludePatch.getClassForPatch()).setMethod(hanselIncludePatch.getMethodForPatch())
                  .setTarget(FacebookLoginActivity_MembersInjector.class)
                  .setArguments(new Object[]{presenterProvider,preferenceManagerProvider,dataManagerProvider,analyticsManagerProvider})
                  .toPatchJoinPoint());
      } else {
          return new FacebookLoginActivity_MembersInjector(presenterProvider, preferenceManagerProvider, dataManagerProvider, analyticsManagerProvider);
      }
    }

  @Override
  public void injectMembers(Object instance) {
      Patch hanselIncludePatch = HanselCrashReporter.getPatch(FacebookLoginActivity_MembersInjector.class, "a", new Class[]{Object.class});
      if (hanselIncludePatch != null) {
          hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(hanselIncludePatch.getClassForPatch())
                  .setMethod(hanselIncludePatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance})
                  .toPatchJoinPoint());
      } else {
          // The typed overload does its own patch lookup, so this path checks for a patch twice.
          injectMembers((FacebookLoginActivity)instance);
      }
  }

  /**
   * Fields are assigned in the order presenter, preference manager, data manager, analytics
   * manager; if one provider's get() throws, the fields after it are left untouched.
   */
  public void injectMembers(FacebookLoginActivity instance) {

      Patch hanselIncludePatch = HanselCrashReporter.getPatch(FacebookLoginActivity_MembersInjector.class, "a", new Class[]{FacebookLoginActivity.class});
      if (hanselIncludePatch != null) {
          hanselIncludePatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(hanselIncludePatch.getClassForPatch())
                  .setMethod(hanselIncludePatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance})
                  .toPatchJoinPoint());
      } else {
          // A null activity is rejected before any provider is asked for a value.
          if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
          }
          instance.presenter = presenterProvider.get();
          instance.preferenceManager = preferenceManagerProvider.get();
          instance.dataManager = dataManagerProvider.get();
          instance.analyticsManager = analyticsManagerProvider.get();
      }

  }
}
