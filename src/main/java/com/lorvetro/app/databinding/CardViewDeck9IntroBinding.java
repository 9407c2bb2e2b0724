/*
 * Holds final references to the ten views of the deck 9 intro card. The constructor passes the
 * binding component, root and observable field count to ViewDataBinding and stores each view in
 * the field of the same name, without checking it.
 */
package com.lorvetro.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.CustomButtonView;

public abstract class CardViewDeck9IntroBinding extends ViewDataBinding {
    public final CustomButtonView customButtonView;
    public final ImageView imageView1;
    public final ImageView imageView2;
    /**
     * Typed as carbon's ConstraintLayout, not the androidx one. CardViewDeck9IntroBindingImpl
     * passes slot 0 here.
     */
    public final carbon.widget.ConstraintLayout constraintLayout;
    public final TextView textView;

    @NonNull
    public final com.lorvetro.app.ui.customView.CustomButtonView btnAccept;

    @NonNull
    public final android.view.View viewBackground;

    @NonNull
    public final android.widget.ImageView imgIntroBg;

    @NonNull
    public final android.widget.ImageView imgIntro;

    @NonNull
    public final android.widget.TextView txtBtnDecline;

  /**
   * Parameter order must match the argument order in the subclass: the five numbered views first,
   * then the five id-named views.
   */
  protected CardViewDeck9IntroBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CustomButtonView customButtonView, ImageView imageView1, ImageView imageView2
      , carbon.widget.ConstraintLayout constraintLayout, TextView textView, com.lorvetro.app.ui.customView.CustomButtonView btnAccept, android.view.View viewBackground, android.widget.ImageView imgIntroBg, android.widget.ImageView imgIntro, android.widget.TextView txtBtnDecline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customButtonView = customButtonView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.btnAccept = btnAccept;
    this.viewBackground = viewBackground;
    this.imgIntroBg = imgIntroBg;
    this.imgIntro = imgIntro;
    this.txtBtnDecline = txtBtnDecline;
  }

}
