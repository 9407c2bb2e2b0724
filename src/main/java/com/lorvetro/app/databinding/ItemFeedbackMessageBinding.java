/*
 * Declares the view fields of a feedback message item for data binding and offers inflate helpers.
 * A concrete subclass fills the fields from mapped views, and ViewDataBinding handles dirty
 * tracking and rebinding. Both inflate overloads end in inflateInternal with R.layout.k3, which
 * creates the binding object registered for that layout.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;

public abstract class ItemFeedbackMessageBinding extends ViewDataBinding {
  public final ConstraintLayout cardContent;

  public final ConstraintLayout feedbackFooter;

  public final ImageView feedbackImage;

  public final RecyclerView feedbackImageRecycler;

  public final TextView feedbackTitleText;

  public final TextView footerText;

  public final TextView feedbackMessageText;

  /**
   * Protected, so only a subclass constructs it. _localFieldCount is passed through to
   * ViewDataBinding, which uses it to size its observed-field tracking.
   */
  protected ItemFeedbackMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardContent, ConstraintLayout feedbackFooter, ImageView feedbackImage,
      RecyclerView feedbackImageRecycler, TextView feedbackTitleText, TextView footerText,
      TextView feedbackMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContent = cardContent;
    this.feedbackFooter = feedbackFooter;
    this.feedbackImage = feedbackImage;
    this.feedbackImageRecycler = feedbackImageRecycler;
    this.feedbackTitleText = feedbackTitleText;
    this.footerText = footerText;
    this.feedbackMessageText = feedbackMessageText;
  }

  /**
   * Shorthand that fills in the default binding component from DataBindingUtil before delegating
   * to the four-argument overload.
   */
  public static ItemFeedbackMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent is passed through, so inflateInternal decides whether the root is added to
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.k3, parent, attachToParent, component);
  }
}
