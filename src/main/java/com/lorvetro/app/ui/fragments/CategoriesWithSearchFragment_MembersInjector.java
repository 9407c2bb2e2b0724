/*
 * Injects five dependencies into a CategoriesWithSearchFragment through Dagger's MembersInjector
 * contract. create builds the injector from five providers, the constructor stores them, and
 * injectMembers hands the object to injectFragment, which takes one value from each provider and
 * writes it straight into the fragment's fields. Each method here first asks HanselCrashReporter
 * for a patch. When one is returned, the call is routed to patch.apply and the method's own body
 * is skipped.
 */
package com.lorvetro.app.ui.fragments;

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
public final class CategoriesWithSearchFragment_MembersInjector
        implements MembersInjector {
  /**
   * Set once in the constructor and read only in injectFragment, where get() is called once per
   * injection.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ImageLoadingManager> imageLoadingManagerProvider;

  private final Provider<InshortsApi.NewsSearchService> newsSearchServiceProvider;

    /**
     * Takes an untyped Object, so the cast below throws ClassCastException for anything that is
     * not a CategoriesWithSearchFragment.
     */
    @Override
    public void injectMembers(Object obj)
    {
        // The lookup is keyed by this class, the name string and the parameter types. A non-null
        // patch gets this injector and the argument as its join point, and no injection happens
        // here.
        Patch patch = HanselCrashReporter.getPatch(CategoriesWithSearchFragment_MembersInjector.class, "a", new Class[]{Object.class});
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                            obj
                    }).toPatchJoinPoint());
                } else {
                      injectFragment((CategoriesWithSearchFragment)obj);
}
    }

  /**
   * The asserts check only when JVM assertions are enabled. Otherwise a null provider is stored
   * without complaint and fails only when injectFragment calls get() on it.
   */
  public CategoriesWithSearchFragment_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ImageLoadingManager> imageLoadingManagerProvider,
      Provider<InshortsApi.NewsSearchService> newsSearchServiceProvider) {
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert imageLoadingManagerProvider != null;
    this.imageLoadingManagerProvider = imageLoadingManagerProvider;
    assert newsSearchServiceProvider != null;
    this.newsSearchServiceProvider = newsSearchServiceProvider;
  }

  /**
   * On the patched path, whatever the patch returns is cast to MembersInjector. A patch returning
   * another type fails here with ClassCastException.
   */
  public static MembersInjector<CategoriesWithSearchFragment> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ImageLoadingManager> imageLoadingManagerProvider,
      Provider<InshortsApi.NewsSearchService> newsSearchServiceProvider) {
    Patch patch = HanselCrashReporter.getPatch(CategoriesWithSearchFragment_MembersInjector.class, "a", new Class[]{Provider.class,Provider.class,Provider.class,Provider.class,Provider.class});
                // The target is the Class object rather than an instance because create is static.
                return patch != null ? (MembersInjector)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CategoriesWithSearchFragment_MembersInjector.class).setArguments(new Object[]{
                            preferenceManagerProvider, dataManagerProvider, analyticsManagerProvider, imageLoadingManagerProvider, newsSearchServiceProvider
                    }).toPatchJoinPoint()) : new CategoriesWithSearchFragment_MembersInjector(
        preferenceManagerProvider,
        dataManagerProvider,
        analyticsManagerProvider,
        imageLoadingManagerProvider,
        newsSearchServiceProvider);
}

  /**
   * Writes the fragment's non-private fields directly, in a fixed order: preferences, data,
   * analytics, image loading, then the search service. A provider that throws leaves the earlier
   * fields set and the later ones untouched.
   */
  public void injectFragment(CategoriesWithSearchFragment instance) {
        Patch patch = HanselCrashReporter.getPatch(CategoriesWithSearchFragment_MembersInjector.class, "a", new Class[]{CategoriesWithSearchFragment.class});
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                                instance
                        }).toPatchJoinPoint());
                    } else {
                          // The null check comes before any provider is called, so a null instance
                          // never triggers provider work.
                          if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.preferenceManager = preferenceManagerProvider.get();
      instance.dataManager = dataManagerProvider.get();
      instance.analyticsManager = analyticsManagerProvider.get();
      instance.imageLoadingManager = imageLoadingManagerProvider.get();
      instance.newsSearchService = newsSearchServiceProvider.get();
}
  }
}
