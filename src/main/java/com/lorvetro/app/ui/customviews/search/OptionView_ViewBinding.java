/*
 * Binds an OptionView's ten view fields from a source view and wires the exit image so that a
 * click calls the target's onBackPress. The constructor also keeps the clickable view in
 * exitOptionView, so unbind can remove its listener after nulling the target's fields. Both the
 * click handler and unbind first ask HanselCrashReporter for a patch and run it instead of their
 * default body when one is returned. The default unbind is single-use: a second call throws
 * IllegalStateException.
 */
package com.lorvetro.app.ui.customviews.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class OptionView_ViewBinding implements Unbinder {
  private OptionView target;

  /**
   * Kept only so unbind can detach the click listener. The target's imgExitOption field is nulled
   * in the same pass, so it cannot serve that purpose.
   */
  private View exitOptionView;

  @UiThread
  public OptionView_ViewBinding(OptionView target, View source) {
    this.target = target;

    target.optionsRootView = Utils.a(source, R.id.options_root_view, "field 'optionsRootView'");
    target.optionViewHeader = Utils.a(source, R.id.option_view_header, "field 'optionViewHeader'");
    target.viewSeparator = Utils.a(source, R.id.view_separator, "field 'viewSeparator'");
    // One call result serves both the imgExitOption field and the click listener, which is why the
    // description names both the field and the onBackPress method.
    View view = Utils.a(source, R.id.img_exit_option, "field 'imgExitOption' and method 'onBackPress'");
    target.imgExitOption = Utils.b(view, R.id.img_exit_option, "field 'imgExitOption'", ImageView.class);
    exitOptionView = view;
    // The handler reads target from the constructor parameter, not from this.target, so unbind
    // clearing the field does not change which object it calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // patches are looked up by this anonymous listener class
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", android.view.View.class);
        // With a patch, the patch runs with the listener as target and the clicked view as its
        // single argument, and onBackPress is not called.
        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
        }
        else {
          target.onBackPress();
        }
      }
    });
    // These fields take no part in click handling and are only assigned here and nulled in unbind.
    target.txtOptionTitle = Utils.a(source, R.id.txt_option_title, "field 'txtOptionTitle'", TextView.class);
    target.imgFbProfile = Utils.a(source, R.id.img_fb_profile, "field 'imgFbProfile'", CircleImageView.class);
    target.imgFbProfilePlaceholder = Utils.a(source, R.id.img_fb_profile_placeholder, "field 'imgFbProfilePlaceholder'", ImageView.class);
    target.profileImageButton = Utils.a(source, R.id.profile_image_button, "field 'profileImageButton'");
    target.optionList = Utils.a(source, R.id.options_list, "field 'optionList'", ExpandableListView.class);
    target.accountOptionLayout = Utils.a(source, R.id.account_option_layout, "field 'accountOptionLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Patch patch = HanselCrashReporter.getPatch(OptionView_ViewBinding.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      OptionView target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the field here makes unbind single-use, because a later call reaches the guard
      // above with null and throws IllegalStateException.
      this.target = null;

      target.optionsRootView = null;
      target.optionViewHeader = null;
      target.viewSeparator = null;
      target.imgExitOption = null;
      target.txtOptionTitle = null;
      target.imgFbProfile = null;
      target.imgFbProfilePlaceholder = null;
      target.profileImageButton = null;
      target.optionList = null;
      target.accountOptionLayout = null;

      // Removing the listener stops clicks on the exit view from reaching onBackPress on a target
      // whose fields are now null. The stored view is then dropped too.
      exitOptionView.setOnClickListener(null);
      exitOptionView = null;
    }
  }
}
