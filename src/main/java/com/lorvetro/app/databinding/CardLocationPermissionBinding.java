/*
 * Declares the views for a location-permission card: a title, an icon, a subtitle and two buttons,
 * plus the view-model slot. A concrete subclass finds these views and colours and wires them from
 * the view model.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM;

public abstract class CardLocationPermissionBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Button firstButton;

  public final TextView titleText;

  public final ImageView iconImage;

  public final Button secondButton;

  public final TextView subtitleText;

  /**
   * Holds the current view model. The subclass reads it both when binding and when a button is
   * clicked.
   */
  protected FeedLocationCardVM mViewModel;

  protected CardLocationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, Button firstButton, TextView titleText,
      ImageView iconImage, Button secondButton, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
  }
}
