/*
 * Base data binding for a back and forward menu item. It exposes two AppCompatImageView fields and
 * two ImageView fields that a subclass fills through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuBackForwardBinding extends ViewDataBinding {
  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivForward;
  public final android.widget.ImageView backButton;
  public final android.widget.ImageView forwardButton;

  /**
   * Parameters are positional: ivBack and ivForward come first, then backButton and forwardButton,
   * and a subclass must pass its views in that order.
   */
  protected ItemMenuBackForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivForward
        , android.widget.ImageView backButton
        , android.widget.ImageView forwardButton
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
  }
}
