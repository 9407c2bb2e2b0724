/*
 * Base data binding for an insights item that exposes its root ConstraintLayout and one ImageView,
 * both supplied by a subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInsightsBinding extends ViewDataBinding {
  public final ConstraintLayout clRoot;

  public final ImageView iconImage;

  protected ItemInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.iconImage = iconImage;
  }
}
