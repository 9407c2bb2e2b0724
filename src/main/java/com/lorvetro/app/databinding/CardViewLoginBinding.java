/*
 * Declares final fields for the views of a login card, including a phone number entry view and a
 * verification view. Each is set once from the constructor, which a subclass calls with views
 * found in the inflated tree.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.login.PhoneNumberLoginView;
import com.lorvetro.app.ui.customView.login.PhoneNumberVerificationView;

public abstract class CardViewLoginBinding extends ViewDataBinding {

    public final ConstraintLayout constraintLayoutOne;

    public final ConstraintLayout constraintLayoutTwo;

    public final ConstraintLayout constraintLayoutRoot;

    public final ImageView imageViewOne;

    public final ImageView imageViewTwo;

    public final ImageView imageViewThree;

    public final PhoneNumberVerificationView verificationView;

    public final PhoneNumberLoginView phoneLoginView;

    public final TextView textViewOne;

    public final TextView textViewTwo;

  /**
   * Passed as the last constructor argument but assigned first. The assignment order has no
   * effect, since every field is an independent final reference.
   */
  public final android.widget.ImageView imgMain;

    protected CardViewLoginBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final ConstraintLayout constraintLayoutOneArg,
        final ConstraintLayout constraintLayoutTwoArg,
        final ConstraintLayout constraintLayoutRootArg, final ImageView imageViewOneArg,
        final ImageView imageViewTwoArg, final ImageView imageViewThreeArg,
        final PhoneNumberVerificationView verificationViewArg,
        final PhoneNumberLoginView phoneLoginViewArg, final TextView textViewOneArg,
        final TextView textViewTwoArg
    , android.widget.ImageView imgMain) {
        // Each parameter ending in Arg fills the field of the same name without the suffix, and a
        // view missing from the layout arrives as null. The subclass passes 0 as _localFieldCount,
        // so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
    this.imgMain = imgMain;
        this.constraintLayoutOne = constraintLayoutOneArg;
        this.constraintLayoutTwo = constraintLayoutTwoArg;
        this.constraintLayoutRoot = constraintLayoutRootArg;
        this.imageViewOne = imageViewOneArg;
        this.imageViewTwo = imageViewTwoArg;
        this.imageViewThree = imageViewThreeArg;
        this.verificationView = verificationViewArg;
        this.phoneLoginView = phoneLoginViewArg;
        this.textViewOne = textViewOneArg;
        this.textViewTwo = textViewTwoArg;
    }
}
