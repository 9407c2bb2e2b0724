/*
 * Fills five dependency fields of a SearchResultActivity from Dagger Provider objects. create
 * builds the injector from five providers and the constructor stores them. Each injectMembers call
 * then pulls one value from every provider and writes it into the activity. The untyped
 * injectMembers(Object) only casts and hands over to the typed overload. Each method checks
 * HanselCrashReporter for a patch first and applies it instead of its own body when one is
 * returned.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.network.apis.InshortsApi;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class SearchResultActivity_MembersInjector implements MembersInjector {
  /**
   * Providers are final and are read again on every injectMembers call rather than once at
   * construction.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ImageLoadingManager> imageLoadingManagerProvider;

  private final Provider<InshortsApi.NewsSearchService> newsSearchServiceProvider;

  /**
   * Entry point for the untyped MembersInjector interface. Any instance that is not a
   * SearchResultActivity fails the cast with ClassCastException. Null passes the cast and reaches
   * the null check in the typed overload.
   */
  @Override
  public void injectMembers(Object instance) {

    Patch patch = HanselCrashReporter.getPatch(SearchResultActivity_MembersInjector.class, "a", Object.class);
    if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {instance}).toPatchJoinPoint());
    }else {
  
            // The cast makes overload resolution pick injectMembers(SearchResultActivity), so this
            // method does not call itself again.
            injectMembers((SearchResultActivity) instance);
  
    }
  }

  public SearchResultActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ImageLoadingManager> imageLoadingManagerProvider,
      Provider<InshortsApi.NewsSearchService> newsSearchServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // only fails later, at get() inside injectMembers.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert imageLoadingManagerProvider != null;
    this.imageLoadingManagerProvider = imageLoadingManagerProvider;
    assert newsSearchServiceProvider != null;
    this.newsSearchServiceProvider = newsSearchServiceProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector<SearchResultActivity>,
   * although the class itself implements the raw interface.
   */
  public static MembersInjector<SearchResultActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ImageLoadingManager> imageLoadingManagerProvider,
      Provider<InshortsApi.NewsSearchService> newsSearchServiceProvider) {

    Patch patch = HanselCrashReporter.getPatch(SearchResultActivity_MembersInjector.class, "a", Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
    if (patch != null) {
          // The patch result is cast unchecked; if the patch returns anything that is not a
          // MembersInjector, this line throws ClassCastException.
          return (MembersInjector<SearchResultActivity>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SearchResultActivity_MembersInjector.class).setArguments(new Object[] {analyticsManagerProvider, preferenceManagerProvider, dataManagerProvider, imageLoadingManagerProvider, newsSearchServiceProvider}).toPatchJoinPoint());
    }else {
  
            return new SearchResultActivity_MembersInjector(
                analyticsManagerProvider,
                preferenceManagerProvider,
                dataManagerProvider,
                imageLoadingManagerProvider,
                newsSearchServiceProvider);
          
  
    }
  }

  public void injectMembers(SearchResultActivity instance) {

    Patch patch = HanselCrashReporter.getPatch(SearchResultActivity_MembersInjector.class, "a", SearchResultActivity.class);
    if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {instance}).toPatchJoinPoint());
    }else {
  
            // Throws with a clear message before any field write is attempted.
            if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
            }
            // Providers are queried in field order; if one get() throws, the fields assigned
            // before it keep their new values and the later ones are left untouched.
            instance.analyticsManager = analyticsManagerProvider.get();
            instance.preferenceManager = preferenceManagerProvider.get();
            instance.dataManager = dataManagerProvider.get();
            instance.imageLoadingManager = imageLoadingManagerProvider.get();
            instance.newsSearchService = newsSearchServiceProvider.get();
          
  
    }
  }
}
