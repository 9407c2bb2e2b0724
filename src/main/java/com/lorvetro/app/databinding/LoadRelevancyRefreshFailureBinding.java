/*
 * Holds typed references to the views of a load-failure card layout and the
 * LoadRelevancyRefreshViewModel slot, for LoadRelevancyRefreshFailureBindingImpl to fill. The
 * constructor only stores its arguments, in positional order, and setViewModel is left to the
 * subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel;

public abstract class LoadRelevancyRefreshFailureBinding extends ViewDataBinding {
    protected LoadRelevancyRefreshViewModel mViewModel;
    public final Button button;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvDesc;

  public final android.widget.ImageView ivState;

  public final android.widget.Button btErrorRetry;

    /**
     * Matched by position: the subclass passes slots 3, 4, 2 and 1 for button, imageView,
     * titleText and subtitleText, then slots 5 to 8. Swapping two arguments of the same type still
     * compiles.
     */
    protected LoadRelevancyRefreshFailureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ImageView imageView
        , TextView titleText
        , TextView subtitleText
    , android.widget.TextView tvTitle, android.widget.TextView tvDesc, android.widget.ImageView ivState, android.widget.Button btErrorRetry) {
        super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.ivState = ivState;
    this.btErrorRetry = btErrorRetry;
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(LoadRelevancyRefreshViewModel ViewModel);
}
