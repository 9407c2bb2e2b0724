/*
 * Sets up the process-wide Universal Image Loader singleton and hands out shared display option
 * sets. Creating an instance stores the context and runs initImageLoader, which configures the
 * singleton only if it is not yet initialised and uses the fade-in options as its default. The
 * three static getters build their DisplayImageOptions on first call and return that same object
 * afterwards. cancelImageLoad uses the stored context's screen size to cancel a pending load for a
 * URL. Each method except the constructor first applies a HanselCrashReporter patch when one is
 * returned and then skips its own body.
 */
package com.lorvetro.app.common;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude public class ImageLoadingManager {
    /**
     * Used for the loader configuration, the connectivity check and the screen metrics in
     * cancelImageLoad.
     */
    private Context context;
    /**
     * Static caches shared by every instance, null until their getter first runs.
     */
    private static DisplayImageOptions fadeInOptions;
    private static DisplayImageOptions defaultOptions;
    private static DisplayImageOptions noResetOptions;

    public ImageLoadingManager(Context context) {
        this.context = context;
        // Runs on every construction: only the first one configures the singleton, but the
        // network-speed check repeats each time.
        initImageLoader();
    }

    public ImageLoader getImageLoader() {

      final Patch patch = HanselCrashReporter.getPatch(ImageLoadingManager.class, "a", null);
      if (patch != null) {
        return (ImageLoader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
      } else {
              // Returns the singleton, not anything owned by this instance, so every
              // ImageLoadingManager gives back the same loader.
              return ImageLoader.getInstance();
          }

    }

    public void initImageLoader() {

      final Patch patch = HanselCrashReporter.getPatch(ImageLoadingManager.class, "b", null);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
        return;
      } else {
              try {
                // init is skipped once the singleton is set up, so the loader keeps the first
                // instance's context and configuration.
                if (!ImageLoader.getInstance().isInited()) {
                    // Also fills the static fadeInOptions cache as a side effect.
                    DisplayImageOptions options = getFadeInOptions();


                    // Caps the disk cache at 200 files and runs queued tasks first in, first out.
                    // The fade-in options become the default for display calls that pass none.
                    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)

                            .diskCacheFileCount(200)
                            .tasksProcessingOrder(QueueProcessingType.FIFO)
                            .defaultDisplayImageOptions(options)

                            .build();
                    ImageLoader.getInstance().init(config);
                }

                // Sits outside the isInited check, so a later construction on a slow connection
                // still turns slow-network handling on. Nothing here turns it back off on a fast
                // connection.
                if (!Connectivity.isConnectedFast(context)) {
                    ImageLoader.getInstance().handleSlowNetwork(true);
                }
            } catch (Exception e) {
                // Any failure in configuration or in the connectivity check is logged and
                // swallowed, so construction does not fail because of it.
                LogUtils.logError("ImageLoadingManager", "exception in initUIL()", e);
            }
          }

    }

    public static DisplayImageOptions getFadeInOptions() {

      final Patch patch = HanselCrashReporter.getPatch(ImageLoadingManager.class, "c", null);
      if (patch != null) {
        return (DisplayImageOptions) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(ImageLoadingManager.class)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
      } else {
              if (fadeInOptions == null) {
            // Caches in memory and on disk and clears the target before loading. It fades in over
            // 700 ms only for images fetched from the network, not for those from disk or memory.
            fadeInOptions =
                    new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .resetViewBeforeLoading(true)
                            .displayer(new FadeInBitmapDisplayer(700, true, false, false))
                            .build();
        }
        return fadeInOptions;
          }

    }



    public static DisplayImageOptions getDefaultOptions() {

      final Patch patch = HanselCrashReporter.getPatch(ImageLoadingManager.class, "d", null);
      if (patch != null) {
        return (DisplayImageOptions) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(ImageLoadingManager.class)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
      } else {
              if (defaultOptions == null) {
            // Same caching and reset as the fade-in set, but with no displayer set, so the
            // library's default display is used.
            defaultOptions =
                    new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .resetViewBeforeLoading(true)
                            .build();
        }
        return defaultOptions;
          }

    }

    public static DisplayImageOptions getNoResetOptions() {

      final Patch patch = HanselCrashReporter.getPatch(ImageLoadingManager.class, "e", null);
      if (patch != null) {
        return (DisplayImageOptions) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(ImageLoadingManager.class)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
      } else {
              if (noResetOptions == null) {
            // The only difference from the default set: the target keeps its current image instead
            // of being cleared before the new one loads.
            noResetOptions =
                    new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .resetViewBeforeLoading(false)
                            .build();
        }
        return noResetOptions;
          }

    }


    private void cancelImageLoadForSize(String url, DisplayMetrics displayMetrics) {

      final Patch patch = HanselCrashReporter.getPatch(ImageLoadingManager.class, "a", String.class, DisplayMetrics.class);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{url,  displayMetrics})
                .toPatchJoinPoint());
        return;
      } else {
              // Any exception, for example from a null displayMetrics, is swallowed, so a failed
              // cancel never reaches the caller.
              try {
                // With no view to measure, the whole screen size is used; a 1080x1920 display
                // gives ImageSize(1080, 1920) with CROP scaling.
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                ImageSize size = new ImageSize(width, height);

                NonViewAware imageAware = new NonViewAware(url, size, ViewScaleType.CROP);
                getImageLoader().cancelDisplayTask(imageAware);

            } catch (Exception ignored) {
                //Ignore exception in case
            }
          }

    }

    public void cancelImageLoad(String url) {

      final Patch patch = HanselCrashReporter.getPatch(ImageLoadingManager.class, "a", String.class);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{url})
                .toPatchJoinPoint());
        return;
      } else {
              try {
                // A null context throws inside the try and is ignored, so the call then does
                // nothing.
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                cancelImageLoadForSize(url,metrics);

            } catch (Exception ignored) {
                //Ignore exception in case
            }
          }

    }
}
