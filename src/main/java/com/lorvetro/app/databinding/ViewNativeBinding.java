/*
 * Declares the views of a native content layout: an included image backdrop binding, an error
 * view, image and text views, several LinearLayouts and a ScrollView. It also holds a
 * CustomNativeViewModel slot that a subclass sets. The constructor stores every view it receives
 * and does nothing else. Which view fills which parameter is decided by the subclass that maps the
 * layout.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.app.ui.customView.CustomNativeViewModel;

public abstract class ViewNativeBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a plain view, so its bindings are run by
   * the owning binding.
   */
  @NonNull
  public final ImageBackdropBinding imageBackdrop;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final CustomErrorView errorView;

  @NonNull
  public final CustomImageView imageView;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLayout;
  public final android.widget.TextView bylineText;
  public final android.widget.LinearLayout contentContainer;
  public final android.view.View contentRoot;
  public final android.view.View logoContainer;
  public final com.lorvetro.app.ui.customView.CustomImageView logoImage;
  public final com.lorvetro.app.ui.customView.CustomErrorView stateView;
  public final android.widget.TextView vendorText;

  /**
   * Written by the subclass's setViewModel and read by its bind pass and its click handler; it may
   * be null.
   */
  protected CustomNativeViewModel viewModel;

  protected ViewNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageBackdropBinding imageBackdrop, CustomErrorView errorView, CustomImageView imageView,
      TextView titleText, LinearLayout topLayout, LinearLayout middleLayout, ScrollView scrollView,
      LinearLayout bottomLayout, TextView subtitleText, TextView captionText,
      ImageView actionImage
        , android.widget.TextView bylineText
        , android.widget.LinearLayout contentContainer
        , android.view.View contentRoot
        , android.view.View logoContainer
        , com.lorvetro.app.ui.customView.CustomImageView logoImage
        , com.lorvetro.app.ui.customView.CustomErrorView stateView
        , android.widget.TextView vendorText
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bylineText = bylineText;
    this.contentContainer = contentContainer;
    this.contentRoot = contentRoot;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.stateView = stateView;
    this.vendorText = vendorText;
    this.imageBackdrop = imageBackdrop;
    this.errorView = errorView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.scrollView = scrollView;
    this.bottomLayout = bottomLayout;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.actionImage = actionImage;
  }
}
