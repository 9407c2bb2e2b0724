/*
 * Holds public final references to six views of a card layout: the card, a carbon.widget
 * LinearLayout, a constraint content area and three text views. It has no bound variable.
 * Subclasses fill the fields through the constructor, whose parameter order decides which mapped
 * slot each field receives.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

public abstract class ViewDeckFeedbackFinishedBinding extends ViewDataBinding {
  public final CardView cardView;

  public final LinearLayout linearLayout;

  public final TextView titleView;

  public final ConstraintLayout contentLayout;

  public final TextView bodyView;

  public final TextView footerView;

  protected ViewDeckFeedbackFinishedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout linearLayout, TextView titleView,
      ConstraintLayout contentLayout, TextView bodyView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.linearLayout = linearLayout;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.bodyView = bodyView;
    this.footerView = footerView;
  }
}
