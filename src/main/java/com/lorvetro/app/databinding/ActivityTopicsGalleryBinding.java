/*
 * Holds typed references to the topics gallery's title, divider, root layout and list. It has no
 * variables. ActivityTopicsGalleryBindingImpl fills these from slots 1, 2, 0 and 3.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTopicsGalleryBinding extends ViewDataBinding {

  public final TextView titleText;

  public final View divider;

  public final ConstraintLayout rootLayout;

  public final RecyclerView galleryList;

  protected ActivityTopicsGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, View divider, ConstraintLayout rootLayout,
      RecyclerView galleryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.galleryList = galleryList;
  }

}
