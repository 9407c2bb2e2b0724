/*
 * ButterKnife binding for ImageGalleryView. The constructor finds the container, image and loading
 * indicator in the source view, stores them in the target's fields and routes container clicks to
 * onClickItemImageContainer. unbind reverses this once, clearing the fields and the click
 * listener; the binding keeps a reference to the target until then.
 */
package com.lorvetro.app.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.app.R;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class ImageGalleryView_ViewBinding implements Unbinder {
  private ImageGalleryView target;

  private View itemImageContainerView;

  @UiThread
  public ImageGalleryView_ViewBinding(ImageGalleryView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method tied to it.
    view = Utils.findRequiredView(source, R.id.item_image_container, "field 'itemImageContainer' and method 'onClickItemImageContainer'");
    target.itemImageContainer = Utils.castView(view, R.id.item_image_container, "field 'itemImageContainer'", ViewGroup.class);
    // Kept so that unbind can remove the click listener.
    itemImageContainerView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed on the main thread, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // getClass() is the anonymous listener, so the patch is looked up on that class and
        // targets the listener.
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", View.class);
        //Begin: Hansel Instrumentation
        if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked}).toPatchJoinPoint());
                    return;
        }
                //End: Hansel Instrumentation
        
        target.onClickItemImageContainer();
      }
    });
    target.imgNewsListItem = Utils.findRequiredViewAsType(source, R.id.img_news_list_item, "field 'imgNewsListItem'", TouchImageView.class);
    target.imageLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.image_loading_indicator, "field 'imageLoadingIndicator'", AppLoadingIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Patch patch = HanselCrashReporter.getPatch(ImageGalleryView_ViewBinding.class, "a", null);
    //Begin: Hansel Instrumentation
    if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
    }
        //End: Hansel Instrumentation
    
    ImageGalleryView target = this.target;
    // A second unbind throws IllegalStateException, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageContainer = null;
    target.imgNewsListItem = null;
    target.imageLoadingIndicator = null;

    // Detaching the listener stops clicks from reaching the target after unbinding.
    itemImageContainerView.setOnClickListener(null);
    itemImageContainerView = null;
  }
}
