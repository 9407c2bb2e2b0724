/*
 * Holds typed references to the views of a load-success card layout and its
 * LoadRelevancyRefreshViewModel slot. The constructor only stores its arguments, and a subclass
 * supplies setViewModel and fills the views.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel;

public abstract class LoadRelevancyRefreshSuccessBinding extends ViewDataBinding {
    /**
     * Protected so that a subclass can read the model set through setViewModel; it is null until
     * then.
     */
    protected LoadRelevancyRefreshViewModel mViewModel;
    public final ImageView imageViewOne;
    public final Group groupOne;
    public final Group groupTwo;
    public final ImageView imageViewTwo;
    public final TextView textViewOne;
    public final LinearLayout linearLayout;
    public final ImageView imageViewThree;
    public final TextView textViewTwo;
    public final TextView textViewThree;
    public final TextView textViewFour;
    public final TextView textViewFive;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvDesc;

  public final android.widget.TextView swipeUp;

    /**
     * Arguments are matched by position, and several share a type. A subclass passing views in a
     * different order therefore still compiles but fills the wrong fields. tvTitle, tvDesc and
     * swipeUp come last, after the eleven leading views.
     */
    protected LoadRelevancyRefreshSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewOne
        , Group groupOne
        , Group groupTwo
        , ImageView imageViewTwo
        , TextView textViewOne
        , LinearLayout linearLayout
        , ImageView imageViewThree
        , TextView textViewTwo
        , TextView textViewThree
        , TextView textViewFour
        , TextView textViewFive
    , android.widget.TextView tvTitle, android.widget.TextView tvDesc, android.widget.TextView swipeUp) {
        // The third argument is the number of observable local fields the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.swipeUp = swipeUp;
        this.imageViewOne = imageViewOne;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.imageViewTwo = imageViewTwo;
        this.textViewOne = textViewOne;
        this.linearLayout = linearLayout;
        this.imageViewThree = imageViewThree;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
    }

    public abstract void setViewModel(LoadRelevancyRefreshViewModel ViewModel);
}
