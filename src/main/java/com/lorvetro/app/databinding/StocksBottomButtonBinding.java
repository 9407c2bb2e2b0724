/*
 * Abstract base for a data binding layout that exposes two text views, a button, a LinearLayout
 * container and two more text views as public fields, plus a protected view model slot. The
 * concrete subclass supplies every view through the constructor and stores the model in viewModel
 * when its variable is set.
 */
package com.lorvetro.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.StocksBottomButtonViewVM;

public abstract class StocksBottomButtonBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final Button actionButton;

  public final LinearLayout buttonContainer;

  @NonNull
  public final android.widget.TextView btnStockWatchlist;

  @NonNull
  public final android.widget.TextView btnViewPortfolio;

  /**
   * This constructor leaves it null; only the subclass's setViewModel assigns it.
   */
  protected StocksBottomButtonViewVM viewModel;

  /**
   * Parameters are filled positionally by the subclass, so reordering them would silently swap
   * views of the same type.
   */
  protected StocksBottomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, Button actionButton, LinearLayout buttonContainer, android.widget.TextView btnStockWatchlist, android.widget.TextView btnViewPortfolio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.btnStockWatchlist = btnStockWatchlist;
    this.btnViewPortfolio = btnViewPortfolio;
  }
}
