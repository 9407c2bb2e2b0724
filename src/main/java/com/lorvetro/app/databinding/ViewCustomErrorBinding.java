/*
 * Declares the views of an error panel (a button, an image, a progress bar and two text views) as
 * public final references. It also holds the CustomErrorViewModel slot that a subclass fills and
 * binds. The constructor passes the root and the local field count up to ViewDataBinding and
 * stores each view.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.CustomErrorViewModel;

public abstract class ViewCustomErrorBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected CustomErrorViewModel mModel;

  protected ViewCustomErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageView, ProgressBar progressBar, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
