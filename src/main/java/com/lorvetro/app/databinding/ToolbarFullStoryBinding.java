/*
 * Holds final handles to the full-story toolbar's views: the Toolbar root, a title, a progress
 * bar, and action, back and share buttons. ToolbarFullStoryBindingImpl finds these views and
 * passes them to the protected constructor. No view model field is declared, so the binding only
 * exposes views.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFullStoryBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton shareButton;

  /**
   * Argument order differs from the field order (backButton comes before shareButton), so the
   * Impl's casts must follow this signature.
   */
  protected ToolbarFullStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, Button actionButton, TextView titleText, ProgressBar progressBar,
      ImageButton backButton, ImageButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.backButton = backButton;
    this.shareButton = shareButton;
  }
}
