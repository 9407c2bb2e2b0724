/*
 * Abstract binding base holding two ImageView references, a LinearLayout and a
 * SocialActionViewModel slot for a social actions layout. The constructor stores the views as
 * given after the parent records the root and field count.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.SocialActionViewModel;

public abstract class ViewSocialActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Read at click time by the subclass's callbacks; null until set.
   */
  protected SocialActionViewModel mViewModel;

  protected ViewSocialActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView likeButton, ImageView shareButton, LinearLayout actionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeButton = likeButton;
    this.shareButton = shareButton;
    this.actionsLayout = actionsLayout;
  }
}
