/*
 * Base data binding for a search result row. It exposes the root, left and right icons, title and
 * URL texts and a bottom separator, followed by a second group of view fields declared after them.
 * A subclass supplies every field from its mapped array through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemListSearchBinding extends ViewDataBinding {
  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final RelativeLayout rlRoot;

  public final TextView tvTitle;

  public final TextView tvUrl;

  public final View viewBottomSeparator;
  public final android.view.View divider;
  public final android.widget.ImageView leftIcon;
  public final android.widget.ImageView rightIcon;
  public final android.view.View rootLayout;
  public final android.widget.TextView subtitleText;
  public final android.widget.TextView titleText;

  /**
   * Twelve view parameters map to the twelve fields by position. Several share a type, so swapping
   * two arguments in the subclass call would compile and put the wrong views in the fields.
   */
  protected ItemListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, RelativeLayout rlRoot, TextView tvTitle, TextView tvUrl,
      View viewBottomSeparator
        , android.view.View divider
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.view.View rootLayout
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.viewBottomSeparator = viewBottomSeparator;
  }
}
