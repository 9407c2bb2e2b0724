/*
 * Dagger members injector that fills four manager fields of a NewsCardPresenter from the providers
 * it was built with. create returns a new instance; injectMembers casts its argument and passes it
 * to injectFields, which calls each provider's get once per injection. Each method first asks the
 * crash reporter for a patch and, when one is found, runs it in place of its own body.
 */
package com.lorvetro.app.ui.cardpresenters;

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
public final class NewsCardPresenter_MembersInjector implements MembersInjector
{
  /**
   * Providers are stored, not their values, so every injectFields call asks them again.
   */
  private final Provider<ImageLoadingManager> imageLoadingProvider;

  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<DataManager> dataProvider;

  @Override
  public void injectMembers(Object input)
  {
    // The raw MembersInjector takes Object; the cast below throws ClassCastException for anything
    // but a NewsCardPresenter.
    Patch patch = HanselCrashReporter.getPatch(NewsCardPresenter_MembersInjector.class, "a", new Class[]{Object.class});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{input}).toPatchJoinPoint());
    } else {
      injectFields((NewsCardPresenter)input);
    }
  }

  public NewsCardPresenter_MembersInjector(Provider<ImageLoadingManager> imageLoadingProvider, Provider<PreferenceManager> preferenceProvider, Provider<AnalyticsManager> analyticsProvider, Provider<DataManager> dataProvider) {
    // The asserts check for null only when Java assertions are enabled; otherwise a null provider
    // fails later at get().
    assert imageLoadingProvider != null;
    this.imageLoadingProvider = imageLoadingProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static  MembersInjector<NewsCardPresenter> create(Provider<ImageLoadingManager> imageLoadingProvider, Provider<PreferenceManager> preferenceProvider, Provider<AnalyticsManager> analyticsProvider, Provider<DataManager> dataProvider)
  {
    Patch patch = HanselCrashReporter.getPatch(NewsCardPresenter_MembersInjector.class, "a", new Class[]{Provider.class, Provider.class, Provider.class, Provider.class});
    if (patch != null) {
      // The patch target is the class itself because create is static and has no instance.
      return (MembersInjector)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(NewsCardPresenter_MembersInjector.class).setArguments(new Object[]{imageLoadingProvider, preferenceProvider, analyticsProvider, dataProvider}).toPatchJoinPoint());
    } else {
      return new NewsCardPresenter_MembersInjector(imageLoadingProvider, preferenceProvider, analyticsProvider, dataProvider);
    }
  }

  public void injectFields(NewsCardPresenter instance)
  {
    Patch patch = HanselCrashReporter.getPatch(NewsCardPresenter_MembersInjector.class, "a", new Class[]{NewsCardPresenter.class});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
    } else {
      // A null instance fails fast with a message before any provider is called.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Fields are filled in the order the providers were passed to the constructor.
      instance.imageLoadingManager = imageLoadingProvider.get();
      instance.preferenceManager = preferenceProvider.get();
      instance.analyticsManager = analyticsProvider.get();
      instance.dataManager = dataProvider.get();
    }
  }
}
