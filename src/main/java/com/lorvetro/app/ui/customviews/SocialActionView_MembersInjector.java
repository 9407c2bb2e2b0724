/*
 * Injects three dependencies into a SocialActionView: it holds one provider each for the analytics
 * manager, data manager and preference manager, and its a methods copy one value from each
 * provider into the view's fields. The static a builds an instance, and the Object overload casts
 * and delegates to the typed one. Each method except the constructor first looks up a
 * HanselCrashReporter patch and runs it instead of its own body.
 */
package com.lorvetro.app.ui.customviews;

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
public final class SocialActionView_MembersInjector implements MembersInjector {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SocialActionView_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // These asserts check only when assertions are enabled at runtime; otherwise a null provider
    // is stored as is.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<SocialActionView> a(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    Patch patch = HanselCrashReporter.getPatch(SocialActionView_MembersInjector.class, "a", Provider.class,
        Provider.class, Provider.class);
    if (patch != null) {
      return (MembersInjector) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(SocialActionView_MembersInjector.class)
          .setArguments(new Object[]{analyticsManagerProvider, dataManagerProvider, preferenceManagerProvider})
          .toPatchJoinPoint());
    }

    // Built straight from the three providers; the constructor's asserts are the only checks
    // applied to them.
    return new SocialActionView_MembersInjector(
        analyticsManagerProvider, dataManagerProvider, preferenceManagerProvider);
  }

  @Override
  public void a(Object instance) {
    Patch patch = HanselCrashReporter.getPatch(SocialActionView_MembersInjector.class, "a", Object.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance})
          .toPatchJoinPoint());
    } else {
      // A null instance passes the cast and reaches the null check in the typed overload, while an
      // object of any other type throws ClassCastException here.
      a((SocialActionView) instance);
    }
  }

  public void a(SocialActionView instance) {
    Patch patch = HanselCrashReporter.getPatch(SocialActionView_MembersInjector.class, "a", SocialActionView.class);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance})
          .toPatchJoinPoint());
    } else {
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Each call asks every provider for a value once, in this order, so whether views share
      // instances depends on how each provider is scoped.
      instance.analyticsManager = analyticsManagerProvider.get();
      instance.dataManager = dataManagerProvider.get();
      instance.preferenceManager = preferenceManagerProvider.get();
    }
  }

}
