/*
 * Holds the views of a capsule-style vendor layout: a follow button, a card, an avatar and a name
 * label. The subclass fills the card from slot 0 of its bindings array, the slot the other
 * bindings use for their root layout.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.ui.customView.creator.CreatorFollowButton;

public abstract class ViewVendorInfoCapsuleBinding extends ViewDataBinding {
  public final CreatorFollowButton followButton;

  public final MaterialCardView card;

  public final ShapeableImageView avatar;

  public final TextView name;

  protected ViewVendorInfoCapsuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreatorFollowButton followButton, MaterialCardView card, ShapeableImageView avatar,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.card = card;
    this.avatar = avatar;
    this.name = name;
  }
}
