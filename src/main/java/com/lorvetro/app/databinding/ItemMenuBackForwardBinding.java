package com.lorvetro.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the back and forward icons. This base class gives no field for the root, only these two
 * children.
 */
public abstract class ItemMenuBackForwardBinding extends ViewDataBinding {
  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivForward;

  protected ItemMenuBackForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivForward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivForward = ivForward;
  }
}
