/*
 * Declares final fields for the views of a header card with a title, subtitle and check image, set
 * once from the constructor. A subclass supplies the views it found in the inflated tree, and any
 * that are missing arrive as null.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewNavigateNextHeaderBinding extends ViewDataBinding {

    public final ImageView imageViewOne;

    public final ImageView imageViewTwo;

    public final ConstraintLayout rootLayout;

    public final LinearLayout linearLayoutOne;

    public final FrameLayout frameLayout;

    public final LinearLayout linearLayoutTwo;

    public final TextView textViewOne;

    public final TextView textViewTwo;

    public final TextView textViewThree;

  /**
   * txtTitle, txtSubtitle and imgCheck come as the last three constructor arguments and are
   * assigned before the other fields. The order of these independent assignments has no effect.
   */
  public final android.widget.TextView txtTitle;

  public final android.widget.TextView txtSubtitle;

  public final android.widget.ImageView imgCheck;

    protected CardViewNavigateNextHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewOne
        , ImageView imageViewTwo
        , ConstraintLayout rootLayout
        , LinearLayout linearLayoutOne
        , FrameLayout frameLayout
        , LinearLayout linearLayoutTwo
        , TextView textViewOne
        , TextView textViewTwo
        , TextView textViewThree
    , android.widget.TextView txtTitle, android.widget.TextView txtSubtitle, android.widget.ImageView imgCheck) {
        // The subclass passes 0 here, so no observable slots are reserved.
        super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
    this.imgCheck = imgCheck;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.rootLayout = rootLayout;
        this.linearLayoutOne = linearLayoutOne;
        this.frameLayout = frameLayout;
        this.linearLayoutTwo = linearLayoutTwo;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
    }
}
