/*
 * Declares the views of a vendor info layout: a follow button, an avatar, a badge image, a
 * container frame, two text labels and a relevancy image. The concrete subclass finds each view in
 * the inflated hierarchy and passes it to the protected constructor. Every field is final, so a
 * view cannot be swapped after construction.
 */
package com.lorvetro.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.ui.customView.creator.CreatorFollowButton;

public abstract class ViewVendorInfoBinding extends ViewDataBinding {
  public final CreatorFollowButton followButton;

  public final ShapeableImageView avatar;

  public final ImageView badge;

  public final FrameLayout container;

  public final TextView name;

  public final TextView subtitle;

  @NonNull
  public final android.widget.ImageView buttonRelevancy;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding before the views
   * are stored; the subclass passes 0 for the count.
   */
  protected ViewVendorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreatorFollowButton followButton, ShapeableImageView avatar, ImageView badge,
      FrameLayout container, TextView name, TextView subtitle, android.widget.ImageView buttonRelevancy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.avatar = avatar;
    this.badge = badge;
    this.container = container;
    this.name = name;
    this.subtitle = subtitle;
    this.buttonRelevancy = buttonRelevancy;
  }
}
