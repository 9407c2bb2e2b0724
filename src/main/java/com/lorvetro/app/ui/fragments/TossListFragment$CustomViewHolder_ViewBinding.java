/*
 * Connects a toss-reader row's six views to the matching fields of a CustomViewHolder: the
 * constructor looks each one up in the row view by resource id, and unbind sets them all back to
 * null. The target reference marks the binding as live, so without a patch a binding can be
 * cleared only once.
 */
package com.lorvetro.app.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class TossListFragment$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how an already
   * cleared binding is detected.
   */
  private TossListFragment.CustomViewHolder target;

  @UiThread
  public TossListFragment$CustomViewHolder_ViewBinding(TossListFragment.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given class,
    // and the quoted field name is what that error reports; contactImageContainer uses
    // findRequiredView and stays a plain View.
    target.contactNameFirstLetter = Utils.findRequiredViewAsType(source, R.id.contact_name_first_letter, "field 'contactNameFirstLetter'", TextView.class);
    target.contactImageBackground = Utils.findRequiredViewAsType(source, R.id.contact_image_background, "field 'contactImageBackground'", ImageView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'contactImage'", CircleImageView.class);
    target.contactImageContainer = Utils.findRequiredView(source, R.id.contact_image_container, "field 'contactImageContainer'");
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When getPatch returns a patch for key "a" with no parameter types, that patch runs instead
    // of the body below and the fields are left bound.
    Patch patch = HanselCrashReporter.getPatch(TossListFragment$CustomViewHolder_ViewBinding.class, "a",null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
      return;
    }
    TossListFragment.CustomViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactNameFirstLetter = null;
    target.contactImageBackground = null;
    target.contactImage = null;
    target.contactImageContainer = null;
    target.contactName = null;
    target.contactNumber = null;
  }
}
