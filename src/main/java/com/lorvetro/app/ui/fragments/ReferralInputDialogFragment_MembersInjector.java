/*
 * Sets the dataManager, preferenceManager and analyticsManager fields of a
 * ReferralInputDialogFragment from three providers held by the injector. Callers obtain an
 * injector through create and then call injectMembers, either typed or through the untyped
 * interface method that casts and forwards. Before its own body, each method looks up a patch via
 * HanselCrashReporter.getPatch using this class, "a" and its parameter types. A found patch is
 * applied with the same target and arguments in place of the body. No value is cached between
 * calls: each injection calls get on every provider.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class ReferralInputDialogFragment_MembersInjector
    implements MembersInjector {

    /**
     * Bridges the raw MembersInjector interface to the typed overload. A wrong type throws
     * ClassCastException, and null reaches the typed overload's null check.
     */
    @Override
    public void injectMembers(Object instance) {
        Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment_MembersInjector.class, "a", Object.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
        } else {
            injectMembers((ReferralInputDialogFragment) instance);
        }
    }

  /**
   * Provider order here, data then preference then analytics, is the order create, the constructor
   * and the patch arguments all use.
   */
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ReferralInputDialogFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These checks only take effect with assertions enabled. Without them a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Returns whatever a present patch yields, cast to MembersInjector. Otherwise it builds a fresh
   * injector around the given providers.
   */
  public static MembersInjector<ReferralInputDialogFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
      Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class);
      if (patch != null) {
          // The providers go into the patch's argument array in parameter order, so a patch reads
          // them by that position.
          return (MembersInjector) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ReferralInputDialogFragment_MembersInjector.class).setArguments(new Object[]{dataManagerProvider, preferenceManagerProvider, analyticsManagerProvider}).toPatchJoinPoint());
      }
      return new ReferralInputDialogFragment_MembersInjector(dataManagerProvider, preferenceManagerProvider, analyticsManagerProvider);
  }

  /**
   * Rejects null only when no patch applies. With a patch, the patch alone decides what happens to
   * a null instance.
   */
  public void injectMembers(ReferralInputDialogFragment instance) {
      Patch patch = HanselCrashReporter.getPatch(ReferralInputDialogFragment_MembersInjector.class, "a", ReferralInputDialogFragment.class);
      if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
      } else if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      } else {
          // Assignments run data, preference, analytics. If a provider's get throws, the fields
          // after it keep their previous values.
          instance.dataManager = dataManagerProvider.get();
          instance.preferenceManager = preferenceManagerProvider.get();
          instance.analyticsManager = analyticsManagerProvider.get();
      }
  }

}
