/*
 * Declares final fields for the views of a notification permission card, among them frames,
 * images, a progress bar and an error text. Each is set once by the constructor from views a
 * subclass found in the inflated tree. There are no setters, so a binding's view references never
 * change after construction.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewNotificationPermissionV2Binding extends ViewDataBinding {

    public final FrameLayout frameLayoutOne;

    public final FrameLayout frameLayoutTwo;

    public final ConstraintLayout constraintLayoutOne;

    public final ConstraintLayout constraintLayoutTwo;

    public final ImageView imageViewOne;

    public final ImageView imageViewTwo;

    public final ProgressBar progressBar;

    public final TextView textViewOne;

    public final TextView textViewTwo;

    public final TextView textViewThree;

  /**
   * containerMain, imgBackground, imgTop and txtError come as the last four constructor arguments
   * and are assigned before the others. The order of these assignments does not matter.
   */
  public final android.widget.FrameLayout containerMain;

  public final android.widget.ImageView imgBackground;

  public final android.widget.ImageView imgTop;

  public final android.widget.TextView txtError;

    protected CardViewNotificationPermissionV2Binding(final Object _bindingComponent,
        final View _root, final int _localFieldCount, final FrameLayout frameLayoutOneArg,
        final FrameLayout frameLayoutTwoArg, final ConstraintLayout constraintLayoutOneArg,
        final ConstraintLayout constraintLayoutTwoArg, final ImageView imageViewOneArg,
        final ImageView imageViewTwoArg, final ProgressBar progressBarArg,
        final TextView textViewOneArg, final TextView textViewTwoArg, final TextView textViewThreeArg
    , android.widget.FrameLayout containerMain, android.widget.ImageView imgBackground, android.widget.ImageView imgTop, android.widget.TextView txtError) {
        // The Arg suffix separates each parameter from the field it fills; for example,
        // progressBarArg is stored in progressBar. The subclass passes 0 as the local field count
        // because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = containerMain;
    this.imgBackground = imgBackground;
    this.imgTop = imgTop;
    this.txtError = txtError;
        this.frameLayoutOne = frameLayoutOneArg;
        this.frameLayoutTwo = frameLayoutTwoArg;
        this.constraintLayoutOne = constraintLayoutOneArg;
        this.constraintLayoutTwo = constraintLayoutTwoArg;
        this.imageViewOne = imageViewOneArg;
        this.imageViewTwo = imageViewTwoArg;
        this.progressBar = progressBarArg;
        this.textViewOne = textViewOneArg;
        this.textViewTwo = textViewTwoArg;
        this.textViewThree = textViewThreeArg;
    }
}
