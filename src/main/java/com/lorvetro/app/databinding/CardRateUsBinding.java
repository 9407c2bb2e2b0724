/*
 * Keeps five views as public final fields: a button, the enclosing ConstraintLayout, a title, an
 * icon and a description. It also holds the RateUsCardViewModel that the subclass binds. The
 * constructor assigns each view once and passes the binding component, root and observed-field
 * count to ViewDataBinding.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.RateUsCardViewModel;

public abstract class CardRateUsBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ConstraintLayout cardLayout;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView descriptionText;

  /**
   * Null until setModel runs; the subclass reads it both for the text colours and for the click
   * actions.
   */
  protected RateUsCardViewModel mModel;

  protected CardRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout cardLayout, TextView titleText, ImageView iconImage,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }
}
