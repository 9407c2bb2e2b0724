package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one search result row. viewBottomSeparator is typed as a plain View, so any view class
 * in the layout fits it.
 */
public abstract class ItemListSearchBinding extends ViewDataBinding {
  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final RelativeLayout rlRoot;

  public final TextView tvTitle;

  public final TextView tvUrl;

  public final View viewBottomSeparator;

  protected ItemListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, RelativeLayout rlRoot, TextView tvTitle, TextView tvUrl,
      View viewBottomSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.viewBottomSeparator = viewBottomSeparator;
  }
}
