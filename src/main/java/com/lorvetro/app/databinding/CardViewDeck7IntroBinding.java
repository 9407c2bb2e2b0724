/*
 * Holds final references to the six views of the Deck7 intro card. CardViewDeck7IntroBindingImpl
 * sets them once through the protected constructor, and there is no view model field.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewDeck7IntroBinding extends ViewDataBinding {
  public final ConstraintLayout cardLayout;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final carbon.widget.ConstraintLayout carbonLayout;

  public final TextView titleText;

  /**
   * Parameter order must match the positional casts in CardViewDeck7IntroBindingImpl's super call;
   * carbonLayout receives slot 0 there.
   */
  protected CardViewDeck7IntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, carbon.widget.ConstraintLayout carbonLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.carbonLayout = carbonLayout;
    this.titleText = titleText;
  }
}
