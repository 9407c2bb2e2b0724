/*
 * Connects an OptionItemView to children of a source view and later detaches them. The constructor
 * gives each of ten target fields the result of a Utils call keyed by a resource id on the source
 * view, and unbind sets all ten back to null so the target stops holding those views. On its
 * default path unbind works once, because a second call finds no target and throws. When
 * HanselCrashReporter returns a patch, that patch runs in place of the whole default unbind body.
 */
package com.lorvetro.app.ui.customviews.option;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorvetro.app.R;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class OptionItemView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released, which the unbind guard checks.
   */
  private OptionItemView target;

  @UiThread
  public OptionItemView_ViewBinding(OptionItemView target, View source) {
    this.target = target;

    // Each result goes straight into a field of the target, so those fields must be visible from
    // this package. The quoted text names the field that the call is for.
    target.optionRootView = Utils.a(source, R.id.option_root_view, "field 'optionRootView'");
    target.imgOptionIcon = Utils.a(source, R.id.img_option_icon, "field 'imgOptionIcon'", ImageView.class);
    target.viewSeparator = Utils.a(source, R.id.view_separator, "field 'viewSeparator'");
    target.txtOptionName = Utils.a(source, R.id.txt_option_name, "field 'txtOptionName'", TextView.class);
    target.txtSubOptionName = Utils.a(source, R.id.txt_sub_option_name, "field 'txtSubOptionName'", TextView.class);
    target.layoutOptionStatus = Utils.a(source, R.id.layout_option_status, "field 'layoutOptionStatus'");
    target.txtCurrentOptionValue = Utils.a(source, R.id.txt_current_option_value, "field 'txtCurrentOptionValue'", TextView.class);
    target.optionSwitchButton = Utils.a(source, R.id.option_switch_button, "field 'optionSwitchButton'", SwitchButton.class);
    target.progressLoadingIndicator = Utils.a(source, R.id.progress_loading_indicator, "field 'progressLoadingIndicator'");
    target.arrowDown = Utils.a(source, R.id.arrow_down, "field 'arrowDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Looks up a replacement by this class and a method name string. If one exists, it runs with
    // this binding as target and no arguments, and the clearing below is skipped, so target stays
    // set.
    Patch patch = HanselCrashReporter.getPatch(OptionItemView_ViewBinding.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      // The target is copied to a local first because the field is cleared next and the local is
      // still needed for the nulling below. A repeat call finds null here and throws.
      OptionItemView target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling every bound field lets the views be released even while the target itself stays
      // reachable.
      target.optionRootView = null;
      target.imgOptionIcon = null;
      target.viewSeparator = null;
      target.txtOptionName = null;
      target.txtSubOptionName = null;
      target.layoutOptionStatus = null;
      target.txtCurrentOptionValue = null;
      target.optionSwitchButton = null;
      target.progressLoadingIndicator = null;
      target.arrowDown = null;
    }
  }
}
