/*
 * Fills four manager fields of an EmbeddedVideoPlayer from providers supplied at creation. create
 * builds an injector from the four providers, and injectMembers forwards to injectPlayer.
 * injectPlayer calls each provider's get() and writes the result into the matching field of the
 * instance. Each of the three methods first asks for a registered patch; if one is found, it
 * applies the patch and skips its own body.
 */
package com.lorvetro.app.ui.customviews;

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
public final class EmbeddedVideoPlayer_MembersInjector implements MembersInjector<EmbeddedVideoPlayer> {
  /**
   * Each provider is asked anew on every injection, so whether two players share one manager
   * depends on the provider, not on this class.
   */
  private final Provider<AnalyticsManager> analyticsManager;

  private final Provider<DataManager> dataManager;

  private final Provider<PreferenceManager> preferenceManager;

  private final Provider<ImageLoadingManager> imageLoadingManager;

  public EmbeddedVideoPlayer_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<DataManager> dataManagerProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<ImageLoadingManager> imageLoadingManagerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException at get().
    assert analyticsManagerProvider != null;
    this.analyticsManager = analyticsManagerProvider;
    assert dataManagerProvider != null;
    this.dataManager = dataManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManager = preferenceManagerProvider;
    assert imageLoadingManagerProvider != null;
    this.imageLoadingManager = imageLoadingManagerProvider;
  }

  public static MembersInjector<EmbeddedVideoPlayer> create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<DataManager> dataManagerProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<ImageLoadingManager> imageLoadingManagerProvider) {
    // A registered hot patch, if any, runs instead of this body.
    final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoPlayer_MembersInjector.class, "a"
    , Provider.class, Provider.class, Provider.class, Provider.class);

    if (patch != null) {
      // There is no instance in this static method, so the class literal is passed as the patch
      // target. The patch's return value is cast to the injector type and returned in place of a
      // new instance.
      return  (MembersInjector<EmbeddedVideoPlayer>)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(EmbeddedVideoPlayer_MembersInjector.class).setArguments(new Object[]{analyticsManagerProvider, dataManagerProvider, preferenceManagerProvider, imageLoadingManagerProvider}).toPatchJoinPoint());
    }

    return new EmbeddedVideoPlayer_MembersInjector(
        analyticsManagerProvider, dataManagerProvider, preferenceManagerProvider, imageLoadingManagerProvider);    
  }

  @Override
  public void injectMembers(EmbeddedVideoPlayer instance) {
    // All three lookups use the same name string and differ only in the parameter classes given:
    // Object here, EmbeddedVideoPlayer in injectPlayer, four Providers in create.
    final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoPlayer_MembersInjector.class, "a"
    , Object.class);

    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
      return;
    }

    this.injectPlayer(instance);
  }

  public void injectPlayer(EmbeddedVideoPlayer instance) {
    final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoPlayer_MembersInjector.class, "a"
    , EmbeddedVideoPlayer.class);

    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
      return;
    }

    // Null is rejected before any provider is called, so no get() runs for a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManager.get();
    instance.dataManager = dataManager.get();
    instance.preferenceManager = preferenceManager.get();
    instance.imageLoadingManager = imageLoadingManager.get();
  }
}
