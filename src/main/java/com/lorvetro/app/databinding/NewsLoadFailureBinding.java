/*
 * Declares the views of a news load failure card: a retry button, a retry message text, and
 * subtitle and title texts. It also holds the protected view model and an abstract setViewModel,
 * which the subclass implements to store and observe that model.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.NewsLoadCardViewModel;

public abstract class NewsLoadFailureBinding extends ViewDataBinding {
  public final Button retryErrorButton;

  public final TextView retryErrorText;
  public final android.widget.TextView subtitle;
  public final android.widget.TextView title;

  protected NewsLoadCardViewModel viewModel;

  /**
   * Views arrive in the order retry button, retry text, subtitle, title, and each is assigned to
   * the field of the same name.
   */
  protected NewsLoadFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryErrorButton, TextView retryErrorText
        , android.widget.TextView subtitle
        , android.widget.TextView title
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
    this.retryErrorButton = retryErrorButton;
    this.retryErrorText = retryErrorText;
  }

  /**
   * Implementations must also register the model so that later changes schedule a rebind.
   */
  public abstract void setViewModel(NewsLoadCardViewModel viewModel);
}
