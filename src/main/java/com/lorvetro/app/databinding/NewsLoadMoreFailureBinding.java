/*
 * Declares the views of a load-more failure card, together with the protected view model and the
 * abstract setViewModel that its subclass implements to store and observe that model.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;

public abstract class NewsLoadMoreFailureBinding extends ViewDataBinding {
  public final Button retryButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView messageText;

  protected LoadMoreCardViewModel viewModel;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvDesc;

  public final android.widget.ImageView ivState;

  public final android.widget.Button btErrorRetry;

  /**
   * Each argument is assigned to the field of the same name, so a subclass must pass views in
   * parameter order; the order of the assignments does not matter.
   */
  protected NewsLoadMoreFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, ImageView iconImage, TextView titleText, TextView messageText, android.widget.TextView tvTitle, android.widget.TextView tvDesc, android.widget.ImageView ivState, android.widget.Button btErrorRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.ivState = ivState;
    this.btErrorRetry = btErrorRetry;
    this.retryButton = retryButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Implementations are expected to register the model so its changes schedule a rebind.
   */
  public abstract void setViewModel(LoadMoreCardViewModel viewModel);
}
