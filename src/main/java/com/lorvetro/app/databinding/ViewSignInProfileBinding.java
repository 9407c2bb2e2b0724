/*
 * Abstract binding base holding nine public, final view references from a sign-in profile layout,
 * among them a ConstraintLayout Group, a Button and several images. It declares no view-model
 * field. Its constructor stores each view as given after the parent records the root and field
 * count.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSignInProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * A constraint Group, so a visibility set on it applies to the views it references rather than
   * to a view of its own.
   */
  @NonNull
  public final Group profileGroup;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final android.widget.ImageView fireIcon;

  protected ViewSignInProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, ImageView badgeImage, TextView subtitleText,
      Group profileGroup, ImageView editImage, TextView infoText, Button signInButton, android.widget.ImageView fireIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
    this.profileGroup = profileGroup;
    this.editImage = editImage;
    this.infoText = infoText;
    this.signInButton = signInButton;
    this.fireIcon = fireIcon;
  }
}
