/*
 * Binds eleven views of a NativeImageSliderActivity's layout to the activity's fields. It also
 * wires the exit-gallery image to the activity's onClickExitImageGallery through a debouncing
 * click listener. The constructor resolves every view from source and keeps the clickable one in
 * exitImageGalleryView so unbind can detach its listener. unbind clears the fields and the
 * listener and may succeed only once. Both unbind and the click handler first ask
 * HanselCrashReporter for a patch and run it instead of their body when one is found.
 */
package com.lorvetro.app.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.ImageGalleryViewPager;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class NativeImageSliderActivity_ViewBinding implements Unbinder {
  private NativeImageSliderActivity target;

  /**
   * The listener set on this view captures target, so leaving it attached would keep the activity
   * reachable from the view. Holding the view lets unbind remove it.
   */
  private View exitImageGalleryView;

  @UiThread
  public NativeImageSliderActivity_ViewBinding(final NativeImageSliderActivity target, View source) {
    this.target = target;

    // Fields bound with plain findRequiredView are typed as View, so only their presence is
    // checked. The AsType lookups also check the class.
    target.nativeImageSliderContainer = Utils.findRequiredView(source, R.id.native_image_slider_container, "field 'nativeImageSliderContainer'");
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_backgorund, "field 'imgBackground'", ImageView.class);
    View view;
    // The view is fetched untyped first so the same reference can be cast into the field and also
    // receive the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_exit_image_gallery, "field 'imgExitImageGallery' and method 'onClickExitImageGallery'");
    target.imgExitImageGallery = Utils.castView(view, R.id.img_exit_image_gallery, "field 'imgExitImageGallery'", ImageView.class);
    exitImageGalleryView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks arriving right after an accepted
    // one, so a quick burst of taps reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The key uses this.getClass(), which is the anonymous listener class, and the patch
        // targets the listener rather than the binding.
        Patch patch = HanselCrashReporter.getPatch(this.getClass(), "a", View.class);
        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {clickedView}).toPatchJoinPoint());
        } else {
          // clickedView is not passed on, because the handler takes no arguments.
          target.onClickExitImageGallery();
        }
      }
    });
    target.txtImageGalleryCounter = Utils.findRequiredViewAsType(source, R.id.txt_image_gallery_counter, "field 'txtImageGalleryCounter'", TextView.class);
    target.layoutNewsGallery = Utils.findRequiredView(source, R.id.layout_news_gallery, "field 'layoutNewsGallery'");
    target.viewPagerImageGallery = Utils.findRequiredViewAsType(source, R.id.view_pager_image_gallery, "field 'viewPagerImageGallery'", ImageGalleryViewPager.class);
    target.layoutImageGalleryDescription = Utils.findRequiredView(source, R.id.layout_image_gallery_description, "field 'layoutImageGalleryDescription'");
    target.txtNewsTitle = Utils.findRequiredViewAsType(source, R.id.txt_news_title, "field 'txtNewsTitle'", TextView.class);
    target.txtImageDescription = Utils.findRequiredViewAsType(source, R.id.txt_image_description, "field 'txtImageDescription'", TextView.class);
    target.viewHeaderBackground = Utils.findRequiredView(source, R.id.view_header_background, "field 'viewHeaderBackground'");
    target.viewFooterBackground = Utils.findRequiredView(source, R.id.view_footer_background, "field 'viewFooterBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a patch applies, neither the fields nor the click listener are cleared by this method.
    Patch patch = HanselCrashReporter.getPatch(NativeImageSliderActivity_ViewBinding.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      NativeImageSliderActivity target = this.target;
      // this.target is nulled before any clearing, so a second unbind throws here instead of
      // dereferencing the already-nulled exitImageGalleryView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.nativeImageSliderContainer = null;
      target.imgBackground = null;
      target.imgExitImageGallery = null;
      target.txtImageGalleryCounter = null;
      target.layoutNewsGallery = null;
      target.viewPagerImageGallery = null;
      target.layoutImageGalleryDescription = null;
      target.txtNewsTitle = null;
      target.txtImageDescription = null;
      target.viewHeaderBackground = null;
      target.viewFooterBackground = null;

      // Without this, the view would keep the listener and, through it, the activity. Nulling the
      // field afterwards lets the binding release the view too.
      exitImageGalleryView.setOnClickListener(null);
      exitImageGalleryView = null;
    }
  }
}
