package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.CustomButtonView;

/**
 * Holds the five views of the deck 9 intro layout. The container is a carbon ConstraintLayout, not
 * the androidx one, so the layout root must use that class.
 */
public abstract class CardViewDeck9IntroBinding extends ViewDataBinding {
    public final CustomButtonView customButtonView;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final carbon.widget.ConstraintLayout constraintLayout;
    public final TextView textView;

  protected CardViewDeck9IntroBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CustomButtonView customButtonView, ImageView imageView1, ImageView imageView2
      , carbon.widget.ConstraintLayout constraintLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customButtonView = customButtonView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
  }

}
