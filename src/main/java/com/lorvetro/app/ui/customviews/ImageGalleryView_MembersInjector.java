/*
 * Dagger members injector that fills ImageGalleryView's two @Inject fields from providers. create
 * builds it from the two providers; injectMembers hands off to injectFields, which reads each
 * provider on every call and assigns the results straight to the fields. Every method except the
 * constructor first looks up a HanselCrashReporter patch and runs that instead when one exists.
 */
package com.lorvetro.app.ui.customviews;

import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@HanselInclude
public final class ImageGalleryView_MembersInjector implements MembersInjector<ImageGalleryView> {
  /**
   * get() is called once per injection; whether that yields a shared or a fresh object depends on
   * the provider.
   */
  private final Provider<ImageLoadingManager> imageLoadingManagerProvider;
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ImageGalleryView_MembersInjector(
      Provider<ImageLoadingManager> imageLoadingManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails when injection calls get().
    assert imageLoadingManagerProvider != null;
    this.imageLoadingManagerProvider = imageLoadingManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<ImageGalleryView> create(
      Provider<ImageLoadingManager> imageLoadingManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    // A patch here returns the injector itself; the target is the class because the method is
    // static.
    Patch patch = HanselCrashReporter.getPatch(ImageGalleryView_MembersInjector.class, "a", Provider.class, Provider.class);
    //Begin: Hansel Instrumentation
    if (patch != null) {
            return (MembersInjector<ImageGalleryView>)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ImageGalleryView_MembersInjector.class).setArguments(new Object[]{imageLoadingManagerProvider, preferenceManagerProvider}).toPatchJoinPoint());
    }
        //End: Hansel Instrumentation
    
    return new ImageGalleryView_MembersInjector(
        imageLoadingManagerProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(ImageGalleryView instance) {
    // This key lists Object as the parameter type, so it is looked up separately from the
    // injectFields key, which lists ImageGalleryView.
    Patch patch = HanselCrashReporter.getPatch(ImageGalleryView_MembersInjector.class, "a", Object.class);
    //Begin: Hansel Instrumentation
    if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
            return;
    }
        //End: Hansel Instrumentation
    
    injectFields(instance);
  }

  public void injectFields(ImageGalleryView instance) {
    Patch patch = HanselCrashReporter.getPatch(ImageGalleryView_MembersInjector.class, "a", ImageGalleryView.class);
    //Begin: Hansel Instrumentation
    if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instance}).toPatchJoinPoint());
            return;
    }
        //End: Hansel Instrumentation
    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoadingManager = imageLoadingManagerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
  }
}
