/*
 * Holds ten final references to the views of an intro card, filled once through the constructor by
 * a subclass that finds them in the inflated tree. rootLayout is the carbon ConstraintLayout named
 * by the import, not the androidx class.
 */
package com.lorvetro.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.ui.customView.CustomButtonView;

public abstract class CardViewDeck5IntroBinding extends ViewDataBinding {
  public final CustomButtonView actionButton;

  public final ImageView iconImage1;

  public final ImageView iconImage2;

  public final ProgressBar loadingBar;

  public final ConstraintLayout rootLayout;

  public final TextView messageText;

  @NonNull
  public final android.widget.ProgressBar progressIntroImage;

  @NonNull
  public final android.widget.ImageView imgIntro;

  @NonNull
  public final android.widget.ImageView imgIntroBg;

  @NonNull
  public final android.widget.TextView txtBtnDecline;

  protected CardViewDeck5IntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButtonView actionButton, ImageView iconImage1, ImageView iconImage2,
      ProgressBar loadingBar, ConstraintLayout rootLayout, TextView messageText, android.widget.ProgressBar progressIntroImage, android.widget.ImageView imgIntro, android.widget.ImageView imgIntroBg, android.widget.TextView txtBtnDecline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.progressIntroImage = progressIntroImage;
    this.imgIntro = imgIntro;
    this.imgIntroBg = imgIntroBg;
    this.txtBtnDecline = txtBtnDecline;
  }
}
