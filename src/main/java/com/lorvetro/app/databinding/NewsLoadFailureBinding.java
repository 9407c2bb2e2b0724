package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;

/**
 * Base for the feed load error card: a retry button and a message text. The view model is supplied
 * through the abstract setter.
 */
public abstract class NewsLoadFailureBinding extends ViewDataBinding {
  public final Button retryErrorButton;

  public final TextView retryErrorText;

  protected NewsLoadCardViewModel viewModel;

  protected NewsLoadFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryErrorButton, TextView retryErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryErrorButton = retryErrorButton;
    this.retryErrorText = retryErrorText;
  }

  /**
   * Implementations register the model for change notifications and schedule a rebind.
   */
  public abstract void setViewModel(NewsLoadCardViewModel viewModel);
}
